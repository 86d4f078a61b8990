package unnamed;

import android.view.View;
import android.widget.AdapterView;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

/**
 * Les deux listes deroulantes du dictionnaire redessinent l'accord choisi sur la manche.
 */
public final class ChordSelectListener implements AdapterView.OnItemSelectedListener {
    public final DicoAccordsActivity activity;

    public ChordSelectListener(DicoAccordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Les selections que refreshTabNotes fait pour le code explicite ne le relancent pas
        if (!activity.codePending) {
            activity.refreshTabNotes();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
