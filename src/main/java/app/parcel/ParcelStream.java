/*
 * Writes and reads keyed fields in an Android Parcel, each one framed by an int size followed by
 * an int key. startField closes any open field, records where the new one begins, and writes a
 * size placeholder and the key; closeField later goes back and patches that size. findField walks
 * the frames from readPos, jumping by each stored size, until it meets the key or judges it
 * passed. copy makes a nested stream over the same parcel that starts at its current position,
 * shares the method and class maps, and has a deeper indent.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import app.util.PathBuilder;

import java.lang.reflect.Method;

/**
 * Stream-based implementation of ParcelBase.
 */
public class ParcelStream extends ParcelBase {

    public final Parcel parcel;
    public final String indent;
    public final int size;
    public final int startPosition;

    /**
     * Maps each started key to the parcel offset of its size slot, so closeField can go back to
     * that slot.
     */
    public final SparseIntArray positions = new SparseIntArray();
    public int currentKey = -1;
    public int readPos = 0;
    public int currentValue = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public ParcelStream(Parcel parcel, int startPosition, int size, String indent,
                        ArrayMap<String, Method> readMethods,
                        ArrayMap<String, Method> writeMethods,
                        ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);

        this.parcel = parcel;
        this.startPosition = startPosition;
        this.size = size;
        readPos = startPosition;
        this.indent = indent;
    }

    @Override
    public ParcelBase copy() {
        // If nothing has been read yet, the nested stream ends at this stream's size; otherwise it
        // ends at readPos.
        return new ParcelStream(parcel, parcel.dataPosition(), readPos == startPosition ? size : readPos,
                PathBuilder.concat(new StringBuilder(), indent, "  "),
                readMethods, writeMethods, classes);
    }

    @Override
    public void startField(int key) {
        closeField();
        currentKey = key;
        int startPos = parcel.dataPosition();
        positions.put(currentKey, startPos);
        // Placeholder for the size, which closeField overwrites once the field body is written.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public boolean findField(int key) {
        while (readPos < size) {
            if (currentValue == key) return true;
            // Keys are compared as decimal strings, not as numbers: with current 9 and key 10, "9"
            // sorts after "10", so the search stops here and returns false.
            if ((String.valueOf(currentValue)).compareTo(String.valueOf(key)) > 0) return false;
            parcel.setDataPosition(readPos);
            int valueSize = parcel.readInt();
            currentValue = parcel.readInt();
            // valueSize includes both header ints, because closeField measures from the size slot;
            // adding it moves readPos to the next frame.
            readPos += valueSize;
        }
        return currentValue == key;
    }

    @Override
    public void closeField() {
        if (currentKey >= 0) {
            int startPos = positions.get(currentKey);
            int pos = parcel.dataPosition();
            // The size runs from the size slot to the current end, header included: an 8-byte
            // header and a 4-byte body give 12.
            int size = pos - startPos;
            parcel.setDataPosition(startPos);
            parcel.writeInt(size);
            parcel.setDataPosition(pos);
        }
    }
}
