/*
 * Turns the chord challenge seek bar position into OptionsActivity.chordCount and refreshes the
 * count label.
 */
package unnamed;

import android.widget.SeekBar;

import fr.dravidex.ndm_guitare.OptionsActivity;

/**
 * Barre du defi accords : la position choisit le nombre d'accords.
 */
public final class ChordChallengeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final OptionsActivity activity;

    public ChordChallengeSeekListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The position indexes the shared NoteChallengeSeekListener.COUNTS table, so the bar's
        // maximum must stay within that table; the label is refreshed with kind 2.
        activity.chordCount = NoteChallengeSeekListener.COUNTS[progress];
        activity.setCountLabel(activity.accordLabel, 2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
