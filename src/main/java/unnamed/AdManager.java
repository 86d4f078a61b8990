package unnamed;

import android.app.Activity;

// A FAIRE (placeholder)
public final class AdManager {
    private static AdManager instance;
    public Activity activity;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public final void initialize() {
    }

    public final void refresh() {
    }

    public final ProductInfo getProduct(String id) {
        return null;
    }

    public final boolean isPurchased(String id) {
        return false;
    }
}
