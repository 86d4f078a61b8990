package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

// A FAIRE (placeholder)
public final class PlayListener implements View.OnClickListener {
    public PlayListener(DicoAccordsActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
