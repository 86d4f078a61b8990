/*
 * Robolectric tests of the home screen. They set its exercise and rule spinners, click its
 * buttons, then read the intent the activity would start; for the options screen they build that
 * activity from the intent. The first test walks all sixteen exercise and rule pairs, checking the
 * GameParams sent and which option rows each pair shows, and the second checks the dictionary
 * button and the settings menu item.
 */
package fr.dravidex.ndm_guitare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GameParams;

@RunWith(RobolectricTestRunner.class)
public class AccueilActivityTest {

    @Test
    public void chaqueExerciceEtRegleOuvreLesOptionsAvecTitreEtLignes() {
        AccueilActivity accueil = Robolectric.buildActivity(AccueilActivity.class).setup().get();
        int[] titres = {R.string.options_title_classic, R.string.options_title_chrono, R.string.options_title_notes, R.string.options_title_chords};
        // Exercise and rule numbers start at 1 while spinner positions start at 0, hence the minus
        // one when selecting.
        for (int exercice = 1; exercice <= 4; exercice++) {
            for (int regle = 1; regle <= 4; regle++) {
                ((Spinner) accueil.findViewById(R.id.accueil_exercice)).setSelection(exercice - 1);
                ((Spinner) accueil.findViewById(R.id.accueil_regle)).setSelection(regle - 1);
                // The click packs the current selections into a GameParams under the
                // "ParametreJeu" key; getNextStartedActivity takes the oldest started intent, so
                // each pass reads the one its own click produced.
                accueil.findViewById(R.id.accueil_jouer).performClick();
                Intent intent = shadowOf(accueil).getNextStartedActivity();
                GameParams params = (GameParams) intent.getSerializableExtra("ParametreJeu");
                assertEquals(exercice, params.exerciseType);
                assertEquals(regle, params.ruleType);

                OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class, intent).setup().get();
                // The title depends only on the rule: rule 3, for example, expects
                // options_title_notes whatever the exercise.
                assertEquals(options.getString(titres[regle - 1]), options.getSupportActionBar().getTitle());
                // Les exercices de notes choisissent une corde, ceux d'accords une qualite.
                boolean notes = exercice <= 2;
                // Exercises 1 and 2 show the level row and hide the string row, 3 and 4 the
                // reverse; the timer row shows for rule 2 only and the note row for rule 4 only.
                assertEquals(notes ? View.VISIBLE : View.GONE, options.levelRow.getVisibility());
                assertEquals(notes ? View.GONE : View.VISIBLE, options.stringRow.getVisibility());
                assertEquals(regle == 2 ? View.VISIBLE : View.GONE, options.timerRow.getVisibility());
                assertEquals(regle == 4 ? View.VISIBLE : View.GONE, options.noteRow.getVisibility());
            }
        }
    }

    @Test
    public void leDictionnaireEtLesParametresSOuvrent() {
        AccueilActivity accueil = Robolectric.buildActivity(AccueilActivity.class).setup().get();
        accueil.findViewById(R.id.accueil_dico).performClick();
        assertEquals(DicoAccordsActivity.class.getName(), shadowOf(accueil).getNextStartedActivity().getComponent().getClassName());
        // clickMenuItem fires the action bar item as if the user had chosen it from the menu.
        shadowOf(accueil).clickMenuItem(R.id.action_settings);
        assertEquals(ParametresActivity.class.getName(), shadowOf(accueil).getNextStartedActivity().getComponent().getClassName());
    }
}
