/*
 * A dialog button listener whose only action is to cancel the dialog it belongs to, closing it
 * without further effect.
 */
package fr.dravidex.ndm_guitare;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
