/*
 * Cancels whichever dialog it is attached to, as with the shop dialog's cancel button in
 * OptionsActivity.
 */
package fr.dravidex.ndm_guitare;

import android.content.DialogInterface;

/**
 * ActivityDialog Click Annulation.
 */

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Cancel rather than dismiss, so any cancel listener on the dialog also runs.
        dialog.cancel();
    }
}
