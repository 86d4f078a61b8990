/*
 * Ad settings read once at construction: the ads-removed flag from SettingsStore and the banner
 * and interstitial unit ids from string resources. Because the flag is final, an existing instance
 * does not see a later purchase; only a new AdConfig does.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import fr.dravidex.ndm_guitare.R;

/**
 * Configuration des annonces : actives tant que l'achat qui les retire (adsRemoved) n'est pas
 * enregistre.
 */
public final class AdConfig {
    public final boolean adsRemoved;
    public final String bannerAdUnitId;
    public final String interstitialAdUnitId;

    public AdConfig(Context context) {
        this.adsRemoved = new SettingsStore(context).load().adsRemoved;
        this.bannerAdUnitId = context.getString(R.string.ad_banner_unit_id);
        this.interstitialAdUnitId = context.getString(R.string.ad_interstitial_unit_id);
    }

    public final boolean isAdEnabled() {
        return !adsRemoved;
    }

    public final AdSize getAdSize() {
        // The banner size is always the fixed standard banner.
        return AdSize.BANNER;
    }

    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
}
