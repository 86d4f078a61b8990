package unnamed;

import android.widget.SeekBar;

import fr.dravidex.ndm_guitare.OptionsActivity;

/**
 * Barre du defi notes : la position choisit le nombre de notes.
 */
public final class NoteChallengeSeekListener implements SeekBar.OnSeekBarChangeListener {
    /** Nombre du defi pour chaque position de barre, la table que les options restaurent. */
    public static final int[] COUNTS = {5, 10, 20, 50, 100, 200, 300, 400, 500};
    public final OptionsActivity activity;

    public NoteChallengeSeekListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.noteCount = COUNTS[progress];
        activity.setCountLabel(activity.noteLabel, 2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
