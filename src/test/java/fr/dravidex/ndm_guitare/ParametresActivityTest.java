/*
 * Checks the preference screen. Summaries follow the stored notation and note count, and a
 * non-numeric notation value leaves the current setting in place. Choices made on the screen reach
 * a JeuActivity built afterwards, through the default shared preferences read by SettingsStore.
 * One test uses LabelFormatter alone to compare note names under notations 1 and 2.
 */
package fr.dravidex.ndm_guitare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GameParams;
import unnamed.LabelFormatter;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ParametresActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ParametresActivity ouvrir() {
        return Robolectric.buildActivity(ParametresActivity.class).setup().get();
    }

    @Test
    public void lEcranResumeLaNotationEtLeNombreChoisis() {
        // The values are committed before the screen opens, so the summaries come from stored
        // values.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_typekey), "2")
                .putString(context.getString(R.string.pref_countkey), "3").commit();
        ParametresActivity activity = ouvrir();
        assertEquals("Latine (Do, Ré, Mi…)", activity.findPreference(context.getString(R.string.pref_typekey)).getSummary());
        assertEquals("3 notes", activity.findPreference(context.getString(R.string.pref_countkey)).getSummary());
    }

    @Test
    public void uneValeurNonNumeriqueEstIgnoree() {
        ParametresActivity activity = ouvrir();
        ((ListPreference) activity.findPreference(context.getString(R.string.pref_typekey))).setValue("2");
        // Setting the list value through the preference makes typeSetting follow, here to 2.
        assertEquals(2, activity.typeSetting);
        // Writing "x" straight into the preferences leaves typeSetting and the summary on the
        // Latin choice. SettingsStore.load, however, reads noteType 1 for the same stored value.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_typekey), "x").commit();
        assertEquals(2, activity.typeSetting);
        assertEquals("Latine (Do, Ré, Mi…)", activity.findPreference(context.getString(R.string.pref_typekey)).getSummary());
        assertEquals(1, new SettingsStore(context).load().noteType);
    }

    @Test
    public void unParametreChangeAtteintLeJeu() {
        ParametresActivity activity = ouvrir();
        ((ListPreference) activity.findPreference(context.getString(R.string.pref_typekey))).setValue("2");
        ((CheckBoxPreference) activity.findPreference(SettingsStore.KEY_SOUND)).setChecked(false);
        ((CheckBoxPreference) activity.findPreference(SettingsStore.KEY_VIBRATION)).setChecked(true);
        ((CheckBoxPreference) activity.findPreference(SettingsStore.KEY_MIRRORED)).setChecked(true);
        GameParams params = new GameParams();
        params.exerciseType = 1;
        params.ruleType = 1;
        // The game is built after the preference changes. Its first button reading "Do" shows the
        // Latin notation reached it.
        JeuActivity jeu = Robolectric.buildActivity(JeuActivity.class,
                new Intent(context, JeuActivity.class).putExtra("ParametreJeu", params)).setup().get();
        assertEquals("Do", jeu.buttons.get(0).getText().toString());
        assertFalse(jeu.soundEnabled);
        assertTrue(jeu.vibrationEnabled);
        // Cordes inversees : le Mi aigu (corde 0) est dessine sur la derniere ligne.
        assertEquals(5, jeu.modeCatalog.getDegree(0).position);
    }

    @Test
    public void lesNomsDesNotesSuiventLaNotation() {
        // Notation 1 gives letter names with sharp/flat pairs, and notation 2 gives Latin names.
        // format turns "F_d" into a note name and returns "Penta_Maj" unchanged.
        assertEquals("C#/Db", new LabelFormatter(context, 1).noteName(2));
        assertEquals("Do#/Réb", new LabelFormatter(context, 2).noteName(2));
        assertEquals("Si", new LabelFormatter(context, 2).noteName(12));
        assertEquals("Fa#/Solb", new LabelFormatter(context, 2).format("F_d"));
        assertEquals("Penta_Maj", new LabelFormatter(context, 1).format("Penta_Maj"));
    }
}
