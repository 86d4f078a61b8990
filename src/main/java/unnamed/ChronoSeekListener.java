/*
 * Writes the chrono seek bar choice into OptionsActivity.timerCount, which GameStartThread later
 * copies into chronoMinutes.
 */
package unnamed;

import android.widget.SeekBar;

import fr.dravidex.ndm_guitare.OptionsActivity;

/**
 * Barre du chronometre : la position p donne p + 1 minutes.
 */
public final class ChronoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final OptionsActivity activity;

    public ChronoSeekListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding 1 keeps the minimum at one minute: position 0 gives 1 minute and position 4 gives
        // 5.
        activity.timerCount = progress + 1;
        activity.setCountLabel(activity.timerLabel, 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
