/*
 * Exercises the options screen shown before a game. Each test opens it for an exercise and rule,
 * checks which option rows show, moves spinners and seek bars, presses start, and reads back the
 * GameParams in the intent for JeuActivity. Choices are expected to persist: reopening the screen
 * restores them, and a second start rewrites a single stored row. Purchases granted through
 * BillingService widen the choices. One test builds a Playlist directly to check that a scale
 * limits the asked notes.
 */
package fr.dravidex.ndm_guitare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.ChordNote;
import unnamed.GameParams;
import unnamed.GuitarDatabaseHelper;
import unnamed.Item;
import unnamed.Playlist;
import unnamed.store.BillingService;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

    /**
     * Runs after each test and calls setOwned with no codes, so products granted in one test are
     * not seen by the next.
     */
    @After
    public void noPurchase() {
        BillingService.setOwned();
    }

    private static GameParams params(int exerciseType, int ruleType) {
        GameParams p = new GameParams();
        p.exerciseType = exerciseType;
        p.ruleType = ruleType;
        return p;
    }

    /**
     * After setup the main looper is idled so posted work finishes before any view is read.
     */
    private static OptionsActivity open(int exerciseType, int ruleType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionsActivity.class)
                .putExtra("ParametreJeu", params(exerciseType, ruleType));
        OptionsActivity a = Robolectric.buildActivity(OptionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Clique sur Commencer et rend les parametres de l'intent qui lance le jeu. */
    private static GameParams start(OptionsActivity a) throws InterruptedException {
        // The loading panel must show at once. The game intent only appears later, which the loop
        // below polls for.
        a.findViewById(R.id.optionspage_start).performClick();
        assertTrue(a.loadingPanel.isShown());
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each time. Work
        // finishing off the main thread thus gets roughly five seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) {
                assertEquals(JeuActivity.class.getName(), next.getComponent().getClassName());
                // Launching the game also finishes the options screen.
                assertTrue(a.isFinishing());
                return (GameParams) next.getSerializableExtra("ParametreJeu");
            }
            Thread.sleep(10);
        }
        throw new AssertionError("jeu non lance");
    }

    @Test
    public void eachRuleAndExerciseShowsItsRows() {
        // regle, exercice, puis corde, gamme, qualite, chrono, defi notes, defi accords affiches.
        int[][] cases = {{1, 1, 1, 1, 0, 0, 0, 0}, {1, 3, 0, 0, 1, 0, 0, 0},
                {2, 1, 1, 1, 0, 1, 0, 0}, {2, 3, 0, 0, 1, 1, 0, 0},
                {3, 1, 1, 1, 0, 0, 0, 0}, {3, 3, 0, 0, 1, 0, 0, 0},
                {4, 1, 1, 1, 0, 0, 1, 0}, {4, 3, 0, 0, 1, 0, 0, 1}};
        int[] titles = {R.string.options_title_classic, R.string.options_title_chrono,
                R.string.options_title_notes, R.string.options_title_chords};
        // For example, {4, 3, 0, 0, 1, 0, 0, 1} means rule 4 with exercise 3 shows only the
        // quality and chord-count rows.
        for (int[] c : cases) {
            // open takes the exercise first, so c[1] comes before c[0].
            OptionsActivity a = open(c[1], c[0]);
            View[] rows = {a.levelRow, a.chordRow, a.stringRow, a.timerRow, a.noteSeekRow, a.accordRow};
            for (int i = 0; i < rows.length; i++) {
                assertEquals(Arrays.toString(c) + " ligne " + i, c[i + 2] == 1, rows[i].isShown());
            }
            // Titles are indexed by rule minus one.
            assertEquals(a.getString(titles[c[0] - 1]), a.getSupportActionBar().getTitle());
            assertTrue(!a.loadingPanel.isShown() && a.startButton.isShown());
        }
        OptionsActivity a = open(1, 1);
        // The level spinner has seven entries: all strings first, then one per string starting
        // with E. The scale spinner has 36, from position 1 up to 35.
        assertEquals(7, a.levelSpinner.getCount());
        assertEquals("Toutes les cordes", a.levelSpinner.getItemAtPosition(0).toString().trim());
        assertEquals("E", a.levelSpinner.getItemAtPosition(1).toString().trim());
        assertEquals(36, a.chordSpinner.getCount());
        assertEquals("C pentatonique majeure", a.chordSpinner.getItemAtPosition(1).toString().trim());
        assertEquals("B mineure mélodique descendante", a.chordSpinner.getItemAtPosition(35).toString().trim());
        // sans achat, seules les qualites 1 et 2.
        assertEquals(2, a.gameTypeSpinner.getCount());
    }

    @Test
    public void noteGameStartsWithItsOptionsAndReopensWithThem() throws Exception {
        OptionsActivity a = open(1, 2);
        // Under rule 2 the timer bar starts at progress 0, which reads one minute. Progress 1
        // reads two.
        assertEquals("1 minute", a.timerLabel.getText().toString());
        a.levelSpinner.setSelection(3);
        a.chordSpinner.setSelection(13); // A_Penta_Min, ID 13
        a.timerSeekBar.setProgress(1);
        assertEquals("2 minutes", a.timerLabel.getText().toString());
        GameParams p = start(a);
        // Level position 3 gives string 3, and scale position 13 gives scale id 13.
        assertEquals(Arrays.asList(1, 2, 3, 13, 2), Arrays.asList(p.exerciseType, p.ruleType, p.stringNumber, p.scaleId, p.chronoMinutes));

        // Reopening with the same exercise and rule restores all three controls and the label.
        a = open(1, 2);
        assertEquals(3, a.levelSpinner.getSelectedItemPosition());
        assertEquals(13, a.chordSpinner.getSelectedItemPosition());
        assertEquals(1, a.timerSeekBar.getProgress());
        assertEquals("2 minutes", a.timerLabel.getText().toString());
        // "-" : aucune gamme ; le deuxieme depart reecrit la meme ligne.
        a.chordSpinner.setSelection(0);
        assertEquals(0, start(a).scaleId);
        // The parameter table holds one row after two starts.
        assertEquals(1, DatabaseUtils.queryNumEntries(new GuitarDatabaseHelper(a).getReadableDatabase(),
                "ndm_guitare_parametrejeu"));
        assertEquals(0, open(1, 2).chordSpinner.getSelectedItemPosition());
    }

    @Test
    public void chordChallengeStartsWithItsOptionsAndReopensWithThem() throws Exception {
        OptionsActivity a = open(3, 4);
        // The chord bar reads 5 at its starting progress and 50 at progress 3.
        assertEquals("5 accords", a.accordLabel.getText().toString());
        a.accordSeekBar.setProgress(3);
        assertEquals("50 accords", a.accordLabel.getText().toString());
        // Quality position 1 becomes chordTypes 2. The idle lets the selection handler run before
        // start.
        a.gameTypeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        GameParams p = start(a);
        assertEquals(Arrays.asList(3, 4, 50, 2), Arrays.asList(p.exerciseType, p.ruleType, p.chordChallengeCount, p.chordTypes));

        a = open(3, 4);
        assertEquals(3, a.accordSeekBar.getProgress());
        assertEquals("50 accords", a.accordLabel.getText().toString());
        assertEquals(1, a.gameTypeSpinner.getSelectedItemPosition());
    }

    @Test
    public void noteChallengeBarSetsTheCount() throws Exception {
        OptionsActivity a = open(2, 4);
        assertEquals("5 notes", a.noteLabel.getText().toString());
        // Progress 4 on the note bar means 100 notes. The same progress is restored on reopening.
        a.noteSeekBar.setProgress(4);
        assertEquals("100 notes", a.noteLabel.getText().toString());
        assertEquals(100, start(a).noteChallengeCount);
        assertEquals(4, open(2, 4).noteSeekBar.getProgress());
    }

    @Test
    public void purchasesAddQualitiesAndMinutes() throws Exception {
        // achats : accords augmentes (code 6) et chronometre long.
        BillingService.setOwned("guasdroccaepytkcap", "onorhcsetunimkcap");
        OptionsActivity a = open(4, 2);
        // With both purchases there are three qualities and the help button replaces the info
        // button. Quality position 2 gives code 6, and timer progress 4 gives 5 minutes.
        assertEquals(3, a.gameTypeSpinner.getCount());
        assertTrue(a.helpButton.isShown() && !a.infoButton.isShown());
        a.gameTypeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        a.timerSeekBar.setProgress(4);
        assertEquals("5 minutes", a.timerLabel.getText().toString());
        GameParams p = start(a);
        assertEquals(Arrays.asList(6, 5), Arrays.asList(p.chordTypes, p.chronoMinutes));
    }

    @Test
    public void aScaleAsksOnlyItsNotes() {
        // ID_GAMME et notes (1 = C ... 12 = B) : C_Penta_Maj, A_Penta_Min, E_Blues, G_Maj, D_Min_Med_Desc.
        int[][] scales = {{1, 1, 3, 5, 8, 10}, {13, 10, 1, 3, 5, 8}, {17, 5, 8, 10, 11, 12, 3},
                {26, 8, 10, 12, 1, 3, 5, 7}, {30, 3, 5, 6, 8, 10, 11, 1}};
        // Each row holds a scale id followed by its notes. The notes become the expected set, and
        // a playlist for exercise 1, rule 1 is built with that scale.
        for (int[] s : scales) {
            Set<Integer> expected = new HashSet<>();
            for (int i = 1; i < s.length; i++) {
                expected.add(s[i]);
            }
            GameParams p = params(1, 1);
            p.scaleId = s[0];
            Playlist playlist = new Playlist(RuntimeEnvironment.getApplication(), p, false);
            for (Item item : playlist.items) {
                assertTrue(s[0] + ": " + item.note, expected.contains(item.note));
            }
            Set<Integer> placed = new HashSet<>();
            // Each typeCatalog note points into catalog by degree and index. The notes reached
            // this way must equal the scale's set exactly, so every scale note is placed and no
            // other is.
            for (ChordNote n : playlist.typeCatalog.notes) {
                placed.add(playlist.catalog.getDegree(n.degree).getItem(n.index).note);
            }
            assertEquals(expected, placed);
        }
    }

    @Test
    public void shopPromptsOfferTheShop() {
        OptionsActivity a = open(1, 4);
        // Each of the three buttons opens a dialog. Its positive button, once the looper is idled,
        // must start BoutiqueActivity.
        for (View b : new View[]{a.helpButton, a.infoButton, a.shopButton}) {
            b.performClick();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BoutiqueActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
