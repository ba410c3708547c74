/*
 * Carries one OrientationType through an Android Parcel as an int type code. writeToParcel writes
 * the code, the Parcel constructor maps it back through OrientationType.getByteValue, and CREATOR
 * lets Android rebuild instances and arrays.
 */
package app.sdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

public class OrientationParcel implements Parcelable {

    public OrientationType orientationType;

    public OrientationParcel() { }

    public OrientationParcel(Parcel parcel) {
        // Reads exactly the one int that writeToParcel writes, so both sides must change together
        // if a field is added.
        orientationType = OrientationType.getByteValue(parcel.readInt());
    }

    public static final Creator<OrientationParcel> CREATOR =
            new Creator<OrientationParcel>() {
                @Override
                public OrientationParcel createFromParcel(Parcel source) {
                    return new OrientationParcel(source);
                }

                @Override
                public OrientationParcel[] newArray(int size) {
                    return new OrientationParcel[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null orientation is written as the Unknown code, so an int is written in every case.
        dest.writeInt(orientationType == null ? OrientationType.Unknown.getType() : orientationType.getType());
    }
}
