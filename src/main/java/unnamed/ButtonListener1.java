package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

// A FAIRE (placeholder)
public final class ButtonListener1 implements View.OnClickListener {
    public ButtonListener1(DicoAccordsActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
