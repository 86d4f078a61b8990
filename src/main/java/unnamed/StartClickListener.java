/*
 * Start button handler of the options screen: each click calls the static
 * OptionsActivity.startGame with the activity it was built with.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.OptionsActivity;

/**
 * Bouton de demarrage du jeu.
 */
public final class StartClickListener implements View.OnClickListener {
    public final OptionsActivity activity;

    public StartClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OptionsActivity.startGame(activity);
    }
}
