/*
 * Holds a result code and an optional Intent, and is Parcelable so it can be stored in a Bundle.
 * The parcel layout is the code, then a 0/1 presence flag, then the Intent only when the flag is
 * 1. The Parcel constructor reads the fields in the same order that writeToParcel writes them, so
 * the two must change together. toString prints RESULT_OK and RESULT_CANCELED by name.
 */
package activity.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.PathBuilder;

@SuppressLint({"BanParcelableUsage"})
public final class ActivityResult implements Parcelable {
    public static final Creator<ActivityResult> CREATOR = new Creator() {
        @Override
        public ActivityResult createFromParcel(Parcel source) {
            return new ActivityResult(source);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
    public final int resultCode;
    public final Intent data;

    @Override
    public String toString() {
        StringBuilder sb = PathBuilder.create("ActivityResult{resultCode=");
        switch(resultCode) {
            case Activity.RESULT_OK:
                sb.append("RESULT_OK");
                break;
            case Activity.RESULT_CANCELED:
                sb.append("RESULT_CANCELED");
                break;
            // Any other code, such as a custom one, prints as its number.
            default:
                sb.append(resultCode);
        }

        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel in) {
        resultCode = in.readInt();
        // A flag of 0 means no Intent was written, so data stays null; any other value reads the
        // Intent that follows.
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }

    }
}
