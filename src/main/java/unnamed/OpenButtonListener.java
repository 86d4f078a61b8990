package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.BoutiqueActivity;

// A FAIRE (placeholder)
public final class OpenButtonListener implements View.OnClickListener {
    public OpenButtonListener(BoutiqueActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
