// Stand-in for the outside library's native ad mapper type (not served by any registry).
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface NativeAdMapperDelegate {
    String getHeadline();
    List getImages();
    String getBody();
    IInterface getIcon();
    String getCallToAction();
    String getAdvertiser();
    double getStarRating();
    String getStore();
    String getPrice();
    IInterface getVideoController();
    IInterface getAdChoicesContent();
    IInterface getMediaView();
    IInterface getNativeAdView();
    Bundle getExtras();
    boolean getOverrideImpressionRecording();
    boolean getOverrideClickHandling();
    void recordImpression();
    void handleClick(IObjectWrapper view);
    void trackViews(IObjectWrapper view, IObjectWrapper clickables, IObjectWrapper nonClickables);
    void untrackView(IObjectWrapper view);
    float getMediaContentAspectRatio();
    float getCurrentTime();
    float getDuration();
}
