package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;
import fr.dravidex.ndm_guitare.R;

/**
 * Ouvre la page du magasin de l'application a installer.
 */
public final class InstallPromptListener implements DialogInterface.OnClickListener {
    public final DicoAccordsActivity activity;
    public final String packageName;

    public InstallPromptListener(DicoAccordsActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        openStorePage(activity, packageName);
    }

    /**
     * Ouvre la page de packageName dans le magasin, ou dit qu'aucun magasin n'est disponible.
     */
    public static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException exception) {
            // Aucun magasin ne sait ouvrir la page
            Toast.makeText(activity, activity.getString(R.string.chords_directory_toast_message_no_market), Toast.LENGTH_LONG).show();
        }
    }
}
