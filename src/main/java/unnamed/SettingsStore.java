/*
 * Maps GameSettings to and from the default shared preferences. load starts from a fresh
 * GameSettings, so its field values act as defaults for any key not yet stored, and save writes
 * every field back in one editor. Note type, note count and position are kept as strings, the form
 * list preferences store, so load reads them through readInt while the booleans and the
 * interstitial count use native reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import fr.dravidex.ndm_guitare.R;

/**
 * Lit et ecrit GameSettings dans les preferences partagees que l'ecran des parametres ecrit. Les
 * valeurs des listes y sont des chaines.
 */
public final class SettingsStore {
    public static final String KEY_SOUND = "pref_son";
    public static final String KEY_VIBRATION = "pref_vibration";
    public static final String KEY_SUCCESS_SOUND = "pref_son_succes";
    public static final String KEY_ERROR_SOUND = "pref_son_erreur";
    public static final String KEY_POSITION = "pref_position";
    public static final String KEY_MIRRORED = "pref_gaucher";
    public static final String KEY_ADS_REMOVED = "pubs_retirees";
    public static final String KEY_INTERSTITIAL_COUNT = "nb_interstitiels";

    public final Context context;
    public final SharedPreferences preferences;

    /**
     * The preferences are the default file PreferenceManager gives for this context, the same one
     * a settings screen built on that manager writes.
     */
    public SettingsStore(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final GameSettings load() {
        GameSettings settings = new GameSettings();
        // These two keys are string resources rather than constants, so they are resolved through
        // the context on every load and save.
        settings.noteType = readInt(context.getString(R.string.pref_typekey), settings.noteType);
        settings.noteCount = readInt(context.getString(R.string.pref_countkey), settings.noteCount);
        settings.positionMode = readInt(KEY_POSITION, settings.positionMode);
        settings.soundEnabled = preferences.getBoolean(KEY_SOUND, settings.soundEnabled);
        settings.vibrationEnabled = preferences.getBoolean(KEY_VIBRATION, settings.vibrationEnabled);
        settings.successSound = preferences.getBoolean(KEY_SUCCESS_SOUND, settings.successSound);
        settings.errorSound = preferences.getBoolean(KEY_ERROR_SOUND, settings.errorSound);
        settings.mirrored = preferences.getBoolean(KEY_MIRRORED, settings.mirrored);
        settings.adsRemoved = preferences.getBoolean(KEY_ADS_REMOVED, settings.adsRemoved);
        // The interstitial count is stored as a plain int, not a string, so it is read with getInt
        // here and written with putInt in save.
        settings.interstitialCount = preferences.getInt(KEY_INTERSTITIAL_COUNT, settings.interstitialCount);
        return settings;
    }

    public final void save(GameSettings settings) {
        // All fields go into a single edit, so one save never leaves some keys updated and others
        // stale; apply updates the in-memory values at once and writes to disk later.
        preferences.edit()
                .putString(context.getString(R.string.pref_typekey), String.valueOf(settings.noteType))
                .putString(context.getString(R.string.pref_countkey), String.valueOf(settings.noteCount))
                .putString(KEY_POSITION, String.valueOf(settings.positionMode))
                .putBoolean(KEY_SOUND, settings.soundEnabled)
                .putBoolean(KEY_VIBRATION, settings.vibrationEnabled)
                .putBoolean(KEY_SUCCESS_SOUND, settings.successSound)
                .putBoolean(KEY_ERROR_SOUND, settings.errorSound)
                .putBoolean(KEY_MIRRORED, settings.mirrored)
                .putBoolean(KEY_ADS_REMOVED, settings.adsRemoved)
                .putInt(KEY_INTERSTITIAL_COUNT, settings.interstitialCount)
                .apply();
    }

    /**
     * Une valeur de liste non numerique est ignoree : la valeur par defaut reste.
     */
    public final int readInt(String key, int defaultValue) {
        // A missing key yields the default turned into a string, which parses back to itself; a
        // stored "7" gives 7, while a stored "abc" throws and also falls back to the default.
        try {
            return Integer.parseInt(preferences.getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }
}
