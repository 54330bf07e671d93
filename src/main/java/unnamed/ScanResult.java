/*
 * Parcelable with no fields: writeToParcel writes nothing and CREATOR reads nothing, so
 * unparceling always yields a fresh ScanResult that is a separate instance. describeContents is 0
 * because no file descriptors are involved.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScanResult implements Parcelable {
    public static final Creator<ScanResult> CREATOR = new Creator<>() {
        @Override
        public ScanResult createFromParcel(Parcel source) {
            return new ScanResult();
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
