package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.BoutiqueActivity;

// A FAIRE (placeholder)
public final class ProductButton5Listener implements View.OnClickListener {
    public ProductButton5Listener(BoutiqueActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
