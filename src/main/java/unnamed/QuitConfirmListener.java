/*
 * Positive answer of the end-game dialog: it cancels whichever of the game's four countdown timers
 * exist, then asks the game activity to open its end screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import fr.dravidex.ndm_guitare.JeuActivity;

/**
 * Confirmation du menu Terminer : arrete les minuteurs et ouvre l'ecran de fin.
 */
public final class QuitConfirmListener implements DialogInterface.OnClickListener {
    public final JeuActivity activity;

    public QuitConfirmListener(JeuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any of the timers may be null, so each is checked before cancel; cancelling before
        // opening the end screen keeps none of them ticking or finishing afterwards.
        for (CountDownTimer timer : new CountDownTimer[]{activity.countdownTimer, activity.chronoTimer, activity.nextRoundTimer, activity.playbackTimer}) {
            if (timer != null) {
                timer.cancel();
            }
        }
        activity.openEndScreen();
    }
}
