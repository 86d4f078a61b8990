package unnamed;

import android.view.View;
import android.widget.AdapterView;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

// A FAIRE (placeholder)
public final class TonicSelectListener implements AdapterView.OnItemSelectedListener {
    public TonicSelectListener(DicoAccordsActivity activity) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
