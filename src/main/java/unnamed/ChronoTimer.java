package unnamed;

import android.os.CountDownTimer;

import fr.dravidex.ndm_guitare.JeuActivity;

/**
 * Chronometre du mode 2 : affiche les secondes restantes, puis termine la partie comme le menu
 * Terminer.
 */
public final class ChronoTimer extends CountDownTimer {
    public final JeuActivity activity;

    public ChronoTimer(JeuActivity activity, long millis) {
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.chronoValueText.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.setRoundVisible(false);
        new QuitConfirmListener(activity).onClick(null, 0);
    }
}
