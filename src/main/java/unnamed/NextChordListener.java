package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

// A FAIRE (placeholder)
public final class NextChordListener implements View.OnClickListener {
    public NextChordListener(DicoAccordsActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
