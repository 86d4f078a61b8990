// Stand-in for the outside library's parcel reading helper (not served by any registry).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelHelper {
    /** Reads one wrapped-object binder from data; source is the same parcel. */
    public static IObjectWrapper readObjectWrapper(Parcel data, Parcel source) {
        return IObjectWrapper.Stub.asInterface(data.readStrongBinder());
    }
}
