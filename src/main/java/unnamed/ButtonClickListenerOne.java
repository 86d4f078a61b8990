package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.OptionsActivity;

// A FAIRE (placeholder)
public final class ButtonClickListenerOne implements View.OnClickListener {
    public ButtonClickListenerOne(OptionsActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
