package unnamed;

import android.widget.SeekBar;

import fr.dravidex.ndm_guitare.OptionsActivity;

/**
 * Barre du defi accords : la position choisit le nombre d'accords.
 */
public final class SeekListenerThree implements SeekBar.OnSeekBarChangeListener {
    public final OptionsActivity activity;

    public SeekListenerThree(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.mode5Count = SeekListenerOne.COUNTS[progress];
        activity.setCountLabel(activity.accordLabel, 2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
