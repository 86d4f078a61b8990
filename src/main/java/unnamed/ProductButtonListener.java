package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.BoutiqueActivity;

/**
 * Bouton d'un produit de la boutique : lance son achat.
 */
public final class ProductButtonListener implements View.OnClickListener {
    private final BoutiqueActivity activity;
    // Identifiant du produit, avant StringDecoder
    private final String productId;

    public ProductButtonListener(BoutiqueActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().purchase(StringDecoder.decode(activity.getApplicationContext(), productId));
    }
}
