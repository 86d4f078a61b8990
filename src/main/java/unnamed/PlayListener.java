/*
 * Click handler that sounds the chord shown in the dictionary by playing, for each item in the
 * activity's tabNotes, the sample for its note at that item's octave.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

/**
 * Joue ensemble les notes de l'accord affiche.
 */
public final class PlayListener implements View.OnClickListener {
    public final DicoAccordsActivity activity;

    public PlayListener(DicoAccordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // While the activity has no player, the click does nothing.
        if (activity.player != null) {
            for (Item item : activity.tabNotes) {
                activity.player.play(SoundPlayer.sampleFor(item.note), item.octave);
            }
        }
    }
}
