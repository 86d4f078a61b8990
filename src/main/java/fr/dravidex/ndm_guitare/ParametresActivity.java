package fr.dravidex.ndm_guitare;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.GameSettings;
import unnamed.SettingsStore;

/**
 * Activity Parametres.
 */

public class ParametresActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Reference a l'application context.
     */
    public Context appContext;
    /**
     * Settings: type d'affichage notes.
     */
    public int typeSetting;
    /**
     * Setting: nombre d'affichage notes.
     */
    public int countSetting;

    /**
     * Loads the preference screen and fills in the current summaries.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before refreshSummaries, or findPreference finds nothing.
        addPreferencesFromResource(R.xml.preferences);
        // SettingsStore in refreshSummaries(true) needs this context, so it is set first.
        appContext = ParametresActivity.this.getApplicationContext();

        // recharger les parametres et les resumes.
        refreshSummaries(true);
    }


    /**
     * The change listener is only registered between onResume and onPause.
     */
    @Override
    public final void onPause() {
        //unregister listener
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // set les listes de listeners .
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        try {
            // Type de notes
            if (key.equals(getString(R.string.pref_typekey))) {
                // Values are stored as strings. A non-numeric value throws and the previous
                // setting is kept.
                typeSetting = Integer.valueOf(sharedPreferences.getString(key, "1"));
            }
            // nombre de notes
            if (key.equals(getString(R.string.pref_countkey))) {
                countSetting = Integer.valueOf(sharedPreferences.getString(key, "1"));
            }
        } catch (NumberFormatException nfe) {
            // valeur ignoree
        }
        // met a jour les etiquettes de donnee
        refreshSummaries(false);
    }

    /**
     * Actualiser l'affichage du resume de la preference.
     * @param fromInstance Si recharger les valeurs depuis les parametres enregistres.
     */
    public final void refreshSummaries(boolean fromInstance) {

        // true reloads both settings from SettingsStore and ignores the current fields.
        if (fromInstance) {
            SettingsStore settings = new SettingsStore(appContext);
            GameSettings gameset = settings.load();
            typeSetting = gameset.noteType;
            countSetting = gameset.noteCount;
        }

        // reference a la liste types d'affichage notes.
        ListPreference notetypes = (ListPreference) findPreference(getString(R.string.pref_typekey));
        // la liste d'entrees dans le tableau string
        String[] r = getResources().getStringArray(R.array.note_types);
        // si valide.
        if (typeSetting - 1 < r.length) {
            // index a base 0
            String ts = r[typeSetting - 1];
            // definir le resume
            notetypes.setSummary(ts);
        }

        // Nombre d'affichage des notes
        ListPreference note_count = (ListPreference) findPreference(getString(R.string.pref_countkey));
        String[] s = getResources().getStringArray(R.array.note_counts);
        // Settings are 1-based, so a count of 3 shows entry 2. A value past the array's end leaves
        // the summary as it was.
        if (countSetting - 1 < s.length) {
            // index a base 0
            String cs = s[countSetting - 1];
            // definir le resume pour l'affichage
            note_count.setSummary(cs);
        }
    }

}
