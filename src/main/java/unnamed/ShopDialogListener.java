package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.OptionsActivity;

/**
 * Les trois invitations a la boutique : proposer d'ouvrir la boutique.
 */
public final class ShopDialogListener implements View.OnClickListener {
    public final OptionsActivity activity;

    public ShopDialogListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showShopDialog();
    }
}
