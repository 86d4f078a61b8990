package unnamed;

import android.os.VibrationEffect;

/**
 * Vibrations du jeu (API 26 et plus).
 */
public final class VibrationEffects {
    /** Impulsion de 50 ms, comme la vibration des anciens appareils. */
    public static VibrationEffect shortPulse() {
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
