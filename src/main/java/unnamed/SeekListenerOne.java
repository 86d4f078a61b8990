package unnamed;

import android.widget.SeekBar;

import fr.dravidex.ndm_guitare.OptionsActivity;

// A FAIRE (placeholder)
public final class SeekListenerOne implements SeekBar.OnSeekBarChangeListener {
    public SeekListenerOne(OptionsActivity activity) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
