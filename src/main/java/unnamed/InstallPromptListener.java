package unnamed;

import android.content.DialogInterface;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

// A FAIRE (placeholder)
public final class InstallPromptListener implements DialogInterface.OnClickListener {
    public InstallPromptListener(DicoAccordsActivity activity, String packageName) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
