/*
 * Robolectric tests of the chord dictionary. Each opens the activity, with or without a "Code"
 * extra, lets the main looper run posted work, then reads the notes drawn on the neck view. They
 * cover the default chord, the spinners and previous and next buttons, playback rates, code
 * lookup, partner app buttons and the interstitial count kept in settings.
 */
package fr.dravidex.ndm_guitare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeSet;
import java.util.stream.Collectors;

import fr.dravidex.ndm_guitare.graphisme.MancheView;
import unnamed.GameSettings;
import unnamed.Item;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class DicoAccordsActivityTest {
    /**
     * A null code sends no extra at all, which differs from an empty one; idling the main looper
     * runs work posted during setup before the neck is read.
     */
    private static DicoAccordsActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DicoAccordsActivity.class);
        if (code != null) {
            intent.putExtra("Code", code);
        }
        DicoAccordsActivity activity = Robolectric.buildActivity(DicoAccordsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Les notes dessinees sur la manche, puis celles marquees tonique (1 = C ... 12 = B). */
    private static String drawn(DicoAccordsActivity activity) {
        // TreeSets sort and drop duplicates, so a note drawn on several strings counts once and
        // the result string compares the same on every run.
        TreeSet<Integer> notes = new TreeSet<>(), roots = new TreeSet<>();
        for (Item item : ((MancheView) activity.findViewById(R.id.manche_biton)).tabNote) {
            notes.add(item.note);
            if (item.state == 5) {
                roots.add(item.note);
            }
        }
        return notes + " " + roots;
    }

    private static void click(DicoAccordsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Le bouton OK du dernier dialogue. */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnCMajor() {
        assertEquals("[1, 5, 8] [1]", drawn(open(null)));
    }

    @Test
    public void listsAndButtonsRedrawTheChord() {
        DicoAccordsActivity activity = open(null);
        // Moving tonicSpinner to position 1 keeps root 1 but draws note 4 instead of 5.
        activity.tonicSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1, 4, 8] [1]", drawn(activity));
        // Avant C vient B (la liste boucle), puis apres B revient C
        click(activity, R.id.chord_mode_prev);
        assertEquals("[3, 7, 12] [12]", drawn(activity));
        // From the last entry, two next clicks pass back through the first to the second, which
        // draws [2, 5, 9] with root 2.
        click(activity, R.id.chord_mode_next);
        click(activity, R.id.chord_mode_next);
        assertEquals("[2, 5, 9] [2]", drawn(activity));
    }

    @Test
    public void playSoundsTheChordNotes() throws InterruptedException {
        DicoAccordsActivity activity = open(null);
        // Les echantillons se chargent sur un autre fil
        for (int i = 0; i < 200 && activity.player.soundIds[13] == 0; i++) {
            // Polls up to 200 times every 10 ms, about two seconds, until sample 13, the last one
            // loaded, has an id, so the play click comes after loading.
            Thread.sleep(10);
        }
        click(activity, R.id.play_mode);
        // C3 et C4, E4, G3 et G4 : une octave au-dessus de l'echantillon le joue deux fois plus vite
        ShadowSoundPool pool = shadowOf(activity.player.pool);
        String rates = "";
        for (int sample : new int[]{R.raw.son_note_01, R.raw.son_note_05, R.raw.son_note_08, R.raw.son_note_02}) {
            rates += pool.getResourcePlaybacks(sample).stream().map(playback -> playback.rate).collect(Collectors.toList());
        }
        // Each sample's recorded rates are concatenated: note 1 at 1.0 and 2.0, note 5 at 2.0,
        // note 8 at 1.0 and 2.0, and note 2 never, since it is not in the chord; rate 2.0 is 2 to
        // the power of octave 4 minus 3.
        assertEquals("[1.0, 2.0][2.0][1.0, 2.0][]", rates);
    }

    @Test
    public void codeExtraSelectsThatChord() {
        // The code "E_Min_7_1" selects position 4 in both spinners and draws four notes with root
        // 5.
        DicoAccordsActivity activity = open("E_Min_7_1");
        assertEquals(4, activity.chordSpinner.getSelectedItemPosition());
        assertEquals(4, activity.tonicSpinner.getSelectedItemPosition());
        assertEquals("[3, 5, 8, 12] [5]", drawn(activity));
    }

    @Test
    public void emptyCodeLeavesTheListsRedrawing() {
        // An empty code selects nothing, so the spinners keep driving the drawing.
        DicoAccordsActivity activity = open("");
        activity.chordSpinner.setSelection(2);
        activity.tonicSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[3, 6, 10] [3]", drawn(activity));
        // Des extras sans la cle "Code" : aucun code a chercher
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DicoAccordsActivity.class).putExtra("Autre", 1);
        assertEquals("[1, 5, 8] [1]", drawn(Robolectric.buildActivity(DicoAccordsActivity.class, intent).setup().get()));
    }

    @Test
    public void unknownCodeKeepsTheLists() {
        // An unknown code shows the nothing-found toast and leaves both spinners at 0, so the
        // default chord stays drawn.
        DicoAccordsActivity activity = open("X_Y_1");
        assertEquals(activity.getString(R.string.tunings_directory_toast_message_nothing_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.chordSpinner.getSelectedItemPosition());
        assertEquals(0, activity.tonicSpinner.getSelectedItemPosition());
        assertEquals("[1, 5, 8] [1]", drawn(activity));
    }

    @Test
    public void absentPartnerAppOffersTheStore() {
        DicoAccordsActivity activity = open(null);
        // The click opens a dialog whose OK button starts the store page for the package named by
        // dico_paquet_partenaire_2.
        click(activity, R.id.bt_doodled);
        ok();
        assertEquals("market://details?id=" + activity.getString(R.string.dico_paquet_partenaire_2),
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Sans magasin pour ouvrir la page
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking on, the second partner button's OK can start nothing and shows
        // the no-market toast instead.
        click(activity, R.id.bt_fb_amigo);
        ok();
        assertEquals(activity.getString(R.string.chords_directory_toast_message_no_market), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lInterstitielCompteSesChargementsEtSAfficheDesLeSeptieme() {
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        // The saved count rises by one per opening up to 6, and the seventh opening leaves it at
        // 6.
        for (int ouverture = 1; ouverture <= 7; ouverture++) {
            open(null);
            assertEquals(Math.min(ouverture, 6), store.load().interstitialCount);
        }
        GameSettings settings = store.load();
        settings.adsRemoved = true;
        settings.interstitialCount = 0;
        // With adsRemoved saved as true, the next opening leaves the count at 0.
        store.save(settings);
        open(null);
        assertEquals(0, store.load().interstitialCount);
    }
}
