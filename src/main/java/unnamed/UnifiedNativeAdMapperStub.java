/*
 * Dispatches incoming binder calls for a native ad mapper interface, by transaction code, to
 * getters and actions on NativeAdMapperDelegate, and writes each result into the reply parcel.
 * Every handled call writes a no-exception marker before its value, so the reader can check the
 * status before reading data. The stub casts itself to NativeAdMapperDelegate, so a concrete
 * subclass must also be of that type or each handled call throws ClassCastException. Codes 2
 * through 25 are handled, and any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public abstract class UnifiedNativeAdMapperStub extends RemoteBinder implements UnifiedNativeAdMapper {
    public UnifiedNativeAdMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        String str;
        switch (i) {
            case 2:
                str = ((NativeAdMapperDelegate) this).getHeadline();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 3:
                List images = ((NativeAdMapperDelegate) this).getImages();
                parcel2.writeNoException();
                parcel2.writeList(images);
                return true;
            case 4:
                str = ((NativeAdMapperDelegate) this).getBody();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 5:
                IInterface icon = ((NativeAdMapperDelegate) this).getIcon();
                parcel2.writeNoException();
                // Interfaces are written as strong binders, so the caller gets a live reference
                // rather than a copy; a null icon goes out as a null binder.
                parcel2.writeStrongInterface(icon);
                return true;
            case 6:
                str = ((NativeAdMapperDelegate) this).getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 7:
                str = ((NativeAdMapperDelegate) this).getAdvertiser();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 8:
                double starRating = ((NativeAdMapperDelegate) this).getStarRating();
                parcel2.writeNoException();
                parcel2.writeDouble(starRating);
                return true;
            case 9:
                str = ((NativeAdMapperDelegate) this).getStore();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 10:
                str = ((NativeAdMapperDelegate) this).getPrice();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 11:
                IInterface videoController = ((NativeAdMapperDelegate) this).getVideoController();
                parcel2.writeNoException();
                parcel2.writeStrongInterface(videoController);
                return true;
            case 12:
                parcel2.writeNoException();
                // Code 12 calls nothing on the delegate and always replies with a null interface.
                parcel2.writeStrongInterface(null);
                return true;
            case 13:
                IInterface adChoicesContent = ((NativeAdMapperDelegate) this).getAdChoicesContent();
                parcel2.writeNoException();
                parcel2.writeStrongInterface(adChoicesContent);
                return true;
            case 14:
                IInterface mediaView = ((NativeAdMapperDelegate) this).getMediaView();
                parcel2.writeNoException();
                parcel2.writeStrongInterface(mediaView);
                return true;
            case 15:
                IInterface nativeAdView = ((NativeAdMapperDelegate) this).getNativeAdView();
                parcel2.writeNoException();
                parcel2.writeStrongInterface(nativeAdView);
                return true;
            case 16:
                Bundle extras = ((NativeAdMapperDelegate) this).getExtras();
                parcel2.writeNoException();
                // Zero is passed as the parcelable write flags; writeTypedObject also records
                // whether extras is null, so the reader can tell an absent bundle from an empty
                // one.
                parcel2.writeTypedObject(extras, 0);
                return true;
            case 17:
                boolean overrideImpressionRecording = ((NativeAdMapperDelegate) this).getOverrideImpressionRecording();
                parcel2.writeNoException();
                // Booleans travel as ints: true is written as 1 and false as 0.
                parcel2.writeInt(overrideImpressionRecording ? 1 : 0);
                return true;
            case 18:
                boolean overrideClickHandling = ((NativeAdMapperDelegate) this).getOverrideClickHandling();
                parcel2.writeNoException();
                parcel2.writeInt(overrideClickHandling ? 1 : 0);
                return true;
            case 19:
                ((NativeAdMapperDelegate) this).recordImpression();
                parcel2.writeNoException();
                return true;
            case 20:
                ((NativeAdMapperDelegate) this).handleClick(ParcelHelper.readObjectWrapper(parcel, parcel));
                parcel2.writeNoException();
                return true;
            case 21:
                ((NativeAdMapperDelegate) this).trackViews(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), ParcelHelper.readObjectWrapper(parcel, parcel));
                parcel2.writeNoException();
                return true;
            case 22:
                ((NativeAdMapperDelegate) this).untrackView(ParcelHelper.readObjectWrapper(parcel, parcel));
                parcel2.writeNoException();
                return true;
            case 23:
                // Codes 23 to 25 reply with a float each, for the media aspect ratio, the current
                // time and the duration.
                float aspectRatio = ((NativeAdMapperDelegate) this).getMediaContentAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(aspectRatio);
                return true;
            case 24:
                float currentTime = ((NativeAdMapperDelegate) this).getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            case 25:
                float duration = ((NativeAdMapperDelegate) this).getDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(duration);
                return true;
            default:
                // Unknown codes, including 0, 1 and anything above 25, return false and write
                // nothing to the reply.
                return false;
        }
    }
}
