package fr.dravidex.ndm_guitare;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Rappels plein ecran de l'interstitiel, rattaches au rappel de chargement qui l'a recu.
 */
public final class FullScreenContentListener extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public FullScreenContentListener(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
