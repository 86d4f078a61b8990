package unnamed;

import android.view.View;
import android.widget.AdapterView;

import fr.dravidex.ndm_guitare.OptionsActivity;

// A FAIRE (placeholder)
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public SpinnerSelectListener(OptionsActivity activity) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
