/*
 * Click handler for a partner app button: it keeps the dictionary activity and a package name, and
 * on each click passes that name to the activity's openPackage.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_guitare.DicoAccordsActivity;

/**
 * Bouton d'une application partenaire : l'ouvre sur l'accord courant.
 */
public final class PartnerAppListener implements View.OnClickListener {
    public final DicoAccordsActivity activity;
    public final String packageName;

    public PartnerAppListener(DicoAccordsActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        activity.openPackage(packageName);
    }
}
