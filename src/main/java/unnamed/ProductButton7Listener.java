package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.BoutiqueActivity;

// A FAIRE (placeholder)
public final class ProductButton7Listener implements View.OnClickListener {
    public ProductButton7Listener(BoutiqueActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
