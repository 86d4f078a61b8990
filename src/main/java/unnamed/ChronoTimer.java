package unnamed;

import android.os.CountDownTimer;

import fr.dravidex.ndm_guitare.JeuActivity;

// A FAIRE (placeholder)
public final class ChronoTimer extends CountDownTimer {
    public ChronoTimer(JeuActivity activity, long millis) {
        super(millis, 1000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
