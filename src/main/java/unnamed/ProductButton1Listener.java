package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.BoutiqueActivity;

// A FAIRE (placeholder)
public final class ProductButton1Listener implements View.OnClickListener {
    public ProductButton1Listener(BoutiqueActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
