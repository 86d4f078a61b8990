/*
 * Keeps gameParams.chordTypes in step with the chord quality spinner, so the value GameStartThread
 * saves is the last selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import fr.dravidex.ndm_guitare.OptionsActivity;

/**
 * Liste des qualites d'accord : garde le code de la position choisie.
 */
public final class GameTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final OptionsActivity activity;

    public GameTypeSelectListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes gameTypeCodes, which must list its codes in the same order as the
        // spinner entries.
        activity.gameParams.chordTypes = activity.gameTypeCodes.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
