// Stand-in du service de paiement du magasin d'applications (aucun registre ne le sert) : il donne
// le prix de chaque produit demande, repond "non paye" a tout achat, et ne possede que les achats
// qu'un test enregistre.
package unnamed.store;

import java.util.HashSet;
import java.util.Set;

public final class BillingService {
    /** Reponse du magasin a une demande d'achat. */
    public interface PurchaseListener {
        void onPurchaseFinished(String productId, boolean paid);
    }

    private static final Set<String> owned = new HashSet<>();

    /** Prix affiche du produit. */
    public static String getPrice(String productId) {
        return "0,99 €";
    }

    /** Vrai si le produit a ete achete. */
    public static boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    /** Lance l'achat du produit : il n'est jamais paye. */
    public static void purchase(String productId, PurchaseListener listener) {
        listener.onPurchaseFinished(productId, false);
    }

    /** Pour les tests seulement : les produits possedes, a la place des precedents. */
    public static void setOwned(String... productIds) {
        owned.clear();
        java.util.Collections.addAll(owned, productIds);
    }
}
