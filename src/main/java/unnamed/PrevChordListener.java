package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

// A FAIRE (placeholder)
public final class PrevChordListener implements View.OnClickListener {
    public PrevChordListener(DicoAccordsActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
