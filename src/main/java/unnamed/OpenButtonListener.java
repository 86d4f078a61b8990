package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import fr.dravidex.ndm_guitare.BoutiqueActivity;
import fr.dravidex.ndm_guitare.R;

/**
 * Bouton qui ouvre la page de l'application dans le magasin.
 */
public final class OpenButtonListener implements View.OnClickListener {
    private final BoutiqueActivity activity;

    public OpenButtonListener(BoutiqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException exception) {
            // Aucun magasin ne sait ouvrir la page
            Toast.makeText(activity, activity.getString(R.string.chords_directory_toast_message_no_market), Toast.LENGTH_LONG).show();
        }
    }
}
