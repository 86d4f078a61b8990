// Stand-in for the outside library's parcel reading helper (not served by any registry).
package unnamed;

import android.os.Parcel;

public final class ParcelHelper {
    /** Reads one wrapped-object binder from data; source is the same parcel. */
    public static ObjectWrapper readObjectWrapper(Parcel data, Parcel source) {
        return ObjectWrapper.Stub.asInterface(data.readStrongBinder());
    }
}
