package unnamed;

import android.view.View;
import android.widget.Spinner;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

/**
 * Choisit l'accord precedent de la liste (le dernier avant le premier) ; la liste redessine la manche.
 */
public final class PrevChordListener implements View.OnClickListener {
    public final DicoAccordsActivity activity;

    public PrevChordListener(DicoAccordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Spinner spinner = activity.chordSpinner;
        spinner.setSelection((spinner.getSelectedItemPosition() + spinner.getCount() - 1) % spinner.getCount());
    }
}
