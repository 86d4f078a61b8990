package unnamed;

import android.view.View;
import android.widget.Spinner;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

/**
 * Choisit l'accord suivant de la liste (le premier apres le dernier) ; la liste redessine la manche.
 */
public final class NextChordListener implements View.OnClickListener {
    public final DicoAccordsActivity activity;

    public NextChordListener(DicoAccordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Spinner spinner = activity.chordSpinner;
        spinner.setSelection((spinner.getSelectedItemPosition() + 1) % spinner.getCount());
    }
}
