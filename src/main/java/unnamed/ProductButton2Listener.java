package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.BoutiqueActivity;

// A FAIRE (placeholder)
public final class ProductButton2Listener implements View.OnClickListener {
    public ProductButton2Listener(BoutiqueActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
