package unnamed;

import android.content.DialogInterface;

import fr.dravidex.ndm_guitare.JeuActivity;

// A FAIRE (placeholder)
public final class QuitConfirmListener implements DialogInterface.OnClickListener {
    public QuitConfirmListener(JeuActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
