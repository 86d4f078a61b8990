package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.OptionsActivity;

// A FAIRE (placeholder)
public final class StartClickListener implements View.OnClickListener {
    public StartClickListener(OptionsActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
