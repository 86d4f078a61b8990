package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import fr.dravidex.ndm_guitare.BoutiqueActivity;
import unnamed.store.BillingService;

/**
 * Gestionnaire partage des achats : il demande au magasin les details des produits et les achats
 * possedes, et lance l'achat d'un produit pour la fenetre que les ecrans lui confient.
 */
public final class AdManager {
    // Identifiants des huit produits de la boutique, avant StringDecoder
    private static final String[] PRODUCT_IDS = {"nod", "secnonnanoitavitcased", "onorhcsetunimkcap", "ifededomsepytkcap",
            "sdroccaifededomsepytkcap", "7sdroccaepytkcap", "guasdroccaepytkcap", "midsdroccaepytkcap"};
    private static AdManager instance;
    public Activity activity;
    // Details des produits connus du magasin, par identifiant
    private final Map<String, ProductInfo> products = new HashMap<>();
    // Identifiants des produits achetes
    private final Set<String> purchases = new HashSet<>();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public final void initialize() {
        refresh();
    }

    // Redemande au magasin les details des produits et les achats possedes
    public final void refresh() {
        products.clear();
        purchases.clear();
        for (String code : PRODUCT_IDS) {
            String id = StringDecoder.decode(activity, code);
            products.put(id, new ProductInfo(id, BillingService.getPrice(id)));
            if (BillingService.isOwned(id)) {
                purchases.add(id);
            }
        }
    }

    public final ProductInfo getProduct(String id) {
        return products.get(id);
    }

    public final boolean isPurchased(String id) {
        return purchases.contains(id);
    }

    // Lance l'achat du produit ; la reponse du magasin rafraichit la boutique
    public final void purchase(String id) {
        BillingService.purchase(id, (productId, paid) -> {
            refresh();
            if (activity instanceof BoutiqueActivity) {
                ((BoutiqueActivity) activity).refreshProducts(true);
            }
        });
    }
}
