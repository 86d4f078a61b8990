/*
 * Drives the game screen under Robolectric. Each test builds the activity from serialized game
 * parameters, moves the main looper forward by fixed amounts of simulated time, clicks answer
 * buttons, and checks the score, feedback colour, item states and the intent that opens the end
 * screen. The helpers expect a fixed order: start waits out the opening delay, and answer waits
 * 2.1 s after its click so the next question is ready for the following call. Further tests cover
 * the notation toggle, dictation sound playback, the help menu, and the end screen storing one
 * score row.
 */
package fr.dravidex.ndm_guitare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import unnamed.Chord;
import unnamed.GameParams;
import unnamed.GameSettings;
import unnamed.GuitarDatabaseHelper;
import unnamed.Item;
import unnamed.LabelFormatter;
import unnamed.SettingsStore;
import unnamed.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class JeuActivityTest {
    /**
     * Runs every main-looper task posted within the given span of simulated milliseconds. All
     * timing in this class goes through here, so no test depends on real time.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Sets a one-minute chrono and challenge counts of 3 notes or chords, with chord type code 2.
     * Rules 2 and 4 in the big test rely on these numbers: 3 answers end a rule-4 challenge, and
     * one minute bounds the rule-2 time check.
     */
    static GameParams params(int exercise, int rule) {
        GameParams p = new GameParams();
        p.exerciseType = exercise;
        p.ruleType = rule;
        p.chronoMinutes = 1;
        p.noteChallengeCount = 3;
        p.chordChallengeCount = 3;
        p.chordTypes = 2;
        return p;
    }

    static JeuActivity start(int exercise, int rule) {
        Intent intent = new Intent().putExtra("ParametreJeu", params(exercise, rule));
        JeuActivity a = Robolectric.buildActivity(JeuActivity.class, intent).setup().get();
        // The wait depends only on the rule: 1100 ms for rule 1 and 7100 ms otherwise. A test that
        // needs a different wait, such as dictation under rule 1, must idle again itself.
        idle(rule == 1 ? 1100 : 7100); // decompte de 6 s, puis la question jouee des dictees
        return a;
    }

    /** Repond juste ou faux par les boutons, puis verifie score, manche et retour. */
    static void answer(JeuActivity a, boolean right, String msg) {
        // The counters are read before the click, so the checks below prove that exactly one of
        // them moved, by one.
        int ok = a.playlist.rightAnswers, nok = a.playlist.wrongAnswers;
        LabelFormatter f = new LabelFormatter(a, a.notationMode);
        String expected;
        Button button = null;
        Item asked = null;
        // Exercises 1 and 2 ask the note of the current item, which must be in state 4. Only
        // exercise 1 shows that item before the answer. Exercises 3 and 4 ask a chord instead.
        if (a.gameParams.exerciseType <= 2) {
            asked = a.playlist.getCurrentItem();
            assertEquals(msg, 4, asked.state);
            assertEquals(msg, a.gameParams.exerciseType == 1, asked.revealed);
            // A wrong answer picks note 3, or note 1 when note 1 is asked, so the chosen note
            // always differs from the asked one.
            int note = right ? asked.note : asked.note == 1 ? 3 : 1;
            int k = a.noteValues.indexOf(note);
            if (k < 0) { // note alteree : le bouton de la note naturelle du dessous, alterations montrees
                a.notationToggle.setChecked(true);
                // For example, a note 2 with no button of its own uses the button listed for note
                // 1, after the toggle is switched on.
                k = a.noteValues.indexOf(note - 1);
            }
            button = a.buttons.get(k);
            // The feedback must begin with the asked note's name, even when the clicked note was
            // wrong.
            expected = f.noteName(asked.note);
        } else {
            Chord chord = a.playlist.source.currentChord;
            assertEquals(msg, a.gameParams.exerciseType == 3, a.playlist.items.get(0).revealed);
            // Walks the four buttons through buttonOrder and keeps the last one whose chord equals
            // the current chord (right answer) or differs from it (wrong answer).
            for (int i = 0; i < 4; i++) {
                if (a.chords.get(a.buttonOrder.get(i)).equals(chord) == right) button = a.buttons.get(i);
            }
            expected = f.noteName(chord.root) + " ";
            for (Item item : a.playlist.items) {
                // Before the answer, items that are the chord's root are in state 5 and every
                // other item is in state 1.
                assertEquals(msg, item.note == chord.root ? 5 : 1, item.state);
            }
        }
        assertTrue(msg, button.isEnabled());
        button.performClick();
        assertEquals(msg, ok + (right ? 1 : 0), a.playlist.rightAnswers);
        assertEquals(msg, nok + (right ? 0 : 1), a.playlist.wrongAnswers);
        TextView feedback = a.findViewById(R.id.jeu_reponse);
        assertTrue(msg, feedback.getText().toString().startsWith(expected));
        assertEquals(msg, a.getColor(right ? R.color.jeu_succes : R.color.jeu_erreur), feedback.getCurrentTextColor());
        // A note item ends in state 3 when right and 2 when wrong, and is revealed either way. In
        // exercise 4 only the first chord item is checked, and it must now be revealed.
        if (asked != null) {
            assertEquals(msg, right ? 3 : 2, asked.state);
            assertTrue(msg, asked.revealed);
        } else if (a.gameParams.exerciseType == 4) {
            assertTrue(msg, a.playlist.items.get(0).revealed);
        }
        // Rule 3 shows no score line here. Otherwise the line reads right answers over answers
        // given, e.g. "Score : 1 / 2" after one right and one wrong.
        if (a.gameParams.ruleType != 3) {
            String score = "Score : " + a.playlist.rightAnswers + " / " + a.playlist.answerCount;
            assertTrue(msg, ((TextView) a.findViewById(R.id.jeu_score)).getText().toString().startsWith(score));
        }
        // Lets 2.1 s pass so the next question is in place before any further answer.
        idle(2100);
    }

    @Test
    public void everyExerciseUnderEveryRuleEndsAsItsRuleSays() {
        // Covers all 16 exercise/rule pairs with one right then one wrong answer. The tag
        // "ex/rule", e.g. "4/2", names the failing pair.
        for (int ex = 1; ex <= 4; ex++) {
            for (int rule = 1; rule <= 4; rule++) {
                String msg = ex + "/" + rule;
                JeuActivity a = start(ex, rule);
                answer(a, true, msg);
                assertFalse(msg, a.isFinishing());
                answer(a, false, msg);
                // Only rule 3 finishes on the first wrong answer.
                assertEquals(msg, rule == 3, a.isFinishing());
                // Rule 1 has no end of its own. Ten idle minutes leave it running, and it stops
                // only through the quit menu item confirmed in its dialog.
                if (rule == 1) {
                    idle(600000);
                    assertFalse(msg, a.isFinishing());
                    shadowOf(a).clickMenuItem(R.id.action_quitter);
                    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                    idle(0);
                } else if (rule == 2) {
                    // Simulated time so far is 7.1 s at start plus two 2.1 s pauses, which is 11.3
                    // s. After the 6 s countdown about 55 s of the minute remain, inside the 40–60
                    // window. Idling one more minute runs the chrono out.
                    int left = Integer.parseInt(a.chronoValueText.getText().toString());
                    assertTrue(msg, left > 40 && left < 60);
                    idle(60000);
                } else if (rule == 4) {
                    // With a count of 3, this third answer ends the rule-4 challenge, which is why
                    // its end intent carries 2 right answers.
                    answer(a, true, msg);
                }
                assertTrue(msg, a.isFinishing());
                Intent end = shadowOf(a).getNextStartedActivity();
                assertEquals(msg, FinDeJeuActivity.class.getName(), end.getComponent().getClassName());
                // Every rule reports one wrong answer. Only rule 3 also passes a positive start
                // timestamp for its survival timing.
                assertEquals(msg, rule == 4 ? 2 : 1, end.getIntExtra("score_nbOK", -1));
                assertEquals(msg, 1, end.getIntExtra("score_nbNOK", -1));
                assertEquals(msg, rule == 3, end.getLongExtra("timestampDebModeSurvie", -1) > 0);
            }
        }
    }

    /** Le texte tel qu'il s'affiche, apres la transformation en capitales s'il y en a une. */
    static String shown(TextView view) {
        // Applies the view's transformation, such as capitals, when one is set. The text is thus
        // compared as drawn, not as stored.
        TransformationMethod method = view.getTransformationMethod();
        return (method == null ? view.getText() : method.getTransformation(view.getText(), view)).toString();
    }

    @Test
    public void alterationToggleShowsItsStringsAsWritten() {
        JeuActivity a = start(1, 1);
        assertEquals("Nat.", shown(a.notationToggle));
        a.notationToggle.setChecked(true);
        assertEquals("#/b", shown(a.notationToggle));
    }

    @Test
    public void chordDictationPlaysItsFirstChord() {
        // For chord dictation under rules 1 and 2, each note of the chord must have had its sample
        // played during the start wait. Each note maps to a resource through sampleFor.
        for (int rule : new int[]{1, 2}) {
            JeuActivity a = start(4, rule);
            ShadowSoundPool pool = shadowOf(a.soundPlayer.pool);
            for (Item item : a.playlist.items) {
                assertTrue(rule + " " + item.note, pool.wasResourcePlayed(SoundPlayer.SAMPLES[SoundPlayer.sampleFor(item.note)]));
            }
        }
    }

    @Test
    public void dictationWithoutSoundWarnsInsteadOfTheAnswerLabel() {
        // Sound is switched off in the stored settings before either activity is built. The
        // reading exercise still shows its answer label.
        GameSettings settings = new GameSettings();
        settings.soundEnabled = false;
        new SettingsStore(RuntimeEnvironment.getApplication()).save(settings);
        JeuActivity reading = start(1, 1);
        assertEquals(View.VISIBLE, reading.answerLabelText.getVisibility());
        // The controller is kept so the same dictation activity can be paused and resumed around
        // the settings change.
        ActivityController<JeuActivity> controller = Robolectric.buildActivity(JeuActivity.class,
                new Intent().putExtra("ParametreJeu", params(2, 1))).setup();
        idle(1100);
        JeuActivity dictation = controller.get();
        assertEquals(View.GONE, dictation.answerLabelText.getVisibility());
        assertEquals(dictation.getString(R.string.jeu_son_requis), dictation.summaryText.getText().toString());
        // Le son remis dans les parametres, la partie reprend avec le libelle et sans l'avertissement
        controller.pause();
        settings.soundEnabled = true;
        new SettingsStore(RuntimeEnvironment.getApplication()).save(settings);
        controller.resume();
        assertEquals(View.VISIBLE, dictation.answerLabelText.getVisibility());
        assertEquals(View.VISIBLE, dictation.feedbackText.getVisibility());
        assertEquals("", dictation.summaryText.getText().toString());
    }

    @Test
    public void helpItemOpensTheRules() {
        JeuActivity a = start(1, 1);
        // The help item must start AideActivity. Building that activity from the same intent
        // checks that the rules text mentions "Survie".
        shadowOf(a).clickMenuItem(R.id.action_aide);
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(AideActivity.class.getName(), help.getComponent().getClassName());
        AideActivity aide = Robolectric.buildActivity(AideActivity.class, help).setup().get();
        assertTrue(((TextView) aide.findViewById(R.id.aide_texte)).getText().toString().contains("Survie"));
    }

    @Test
    public void endScreenShowsTheResultAndStoresOneScoreRow() {
        // The end screen is built directly for rules 3 and 4, each with 3 right, 1 wrong and 75 %.
        for (int rule : new int[]{3, 4}) {
            Intent intent = new Intent().putExtra("ParametreJeu", params(4, rule)).putExtra("score_nbOK", 3)
                    .putExtra("score_nbNOK", 1).putExtra("score_pourcentage", 75.0)
                    .putExtra("timestampDebModeSurvie", System.currentTimeMillis() - 42500);
            FinDeJeuActivity fin = Robolectric.buildActivity(FinDeJeuActivity.class, intent).setup().get();
            assertEquals("Bonnes réponses : 3", ((TextView) fin.findViewById(R.id.fin_bonnes)).getText().toString());
            assertEquals("Mauvaises réponses : 1", ((TextView) fin.findViewById(R.id.fin_mauvaises)).getText().toString());
            assertEquals("Réussite : 75 %", ((TextView) fin.findViewById(R.id.fin_pourcentage)).getText().toString());
            TextView temps = fin.findViewById(R.id.fin_temps);
            // The elapsed-time line shows only for rule 3.
            assertEquals(rule == 3 ? View.VISIBLE : View.GONE, temps.getVisibility());
            SQLiteDatabase db = new GuitarDatabaseHelper(fin).getReadableDatabase();
            // The query filters on the rule because both loop passes share one database. Each pass
            // must find exactly one row for its rule.
            Cursor c = db.rawQuery("SELECT TYPEJEU_SCORES, MODEJEU_SCORES, NBOK_SCORES, NBNOK_SCORES, POURCENTAGE_SCORES,"
                    + " NBSECONDE_SCORES, OPTTYPEACCORDS_SCORES FROM ndm_guitare_scores WHERE MODEJEU_SCORES = ?", new String[]{"" + rule});
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The start was 42.5 s ago, so rule 3 stores 42 whole seconds and rule 4 stores 0. The
            // last field is the chord type code 2 from params.
            assertEquals("4 " + rule + " 3 1 75 " + (rule == 3 ? 42 : 0) + " 2", c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2)
                    + " " + c.getInt(3) + " " + c.getLong(4) + " " + c.getLong(5) + " " + c.getInt(6));
            c.close();
            db.close();
        }
    }
}
