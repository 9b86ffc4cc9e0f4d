/*
 * Abstract base for a parcel that frames its data in keyed fields. A writer calls startField
 * before each field's data and closeField after the last, a reader jumps with findField, and copy
 * opens a second cursor over the same data.
 */
package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the field-framed parcels: keeps the reflection caches that every copy shares.
 */
public abstract class ParcelBase {

    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> classes;

    public ParcelBase(ArrayMap<String, Method> readMethods,
                      ArrayMap<String, Method> writeMethods,
                      ArrayMap<String, Class> classes) {
        // The maps are stored as given, not copied, so subclasses that pass them on share one
        // cache.
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    /** A parcel over the same data, starting at the current position. */
    public abstract ParcelBase copy();

    /** Starts writing the field with this key. */
    public abstract void startField(int key);

    /** Moves to the field with this key; false when it is not there. */
    public abstract boolean findField(int key);

    /** Ends the field being written. */
    public abstract void closeField();
}
