package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.BoutiqueActivity;

/**
 * Bouton qui ouvre la page de l'application dans le magasin.
 */
public final class OpenButtonListener implements View.OnClickListener {
    private final BoutiqueActivity activity;

    public OpenButtonListener(BoutiqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InstallPromptListener.openStorePage(activity, activity.getPackageName());
    }
}
