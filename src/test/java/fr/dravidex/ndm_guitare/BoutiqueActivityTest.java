/*
 * Robolectric tests of the shop screen, with BillingService's owned products set before each test.
 * They check the eight price labels and buttons, the store-page button with and without an
 * activity to handle it, a purchase that comes back unpaid, a product shown as bought, and the
 * product whose ownership saves adsRemoved and removes the ad banner.
 */
package fr.dravidex.ndm_guitare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.GameSettings;
import unnamed.SettingsStore;
import unnamed.store.BillingService;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueActivityTest {
    private static final int[] BUTTONS = {R.id.product_button_1, R.id.product_button_2, R.id.product_button_3, R.id.product_button_4,
            R.id.product_button_5, R.id.product_button_6, R.id.product_button_7, R.id.product_button_8};
    private static final int[] PRICES = {R.id.price_label_1, R.id.price_label_2, R.id.price_label_3, R.id.price_label_4,
            R.id.price_label_5, R.id.price_label_6, R.id.price_label_7, R.id.price_label_8};

    @Before
    public void resetStore() {
        // Runs before every test so each starts from the same owned-products state; the tests that
        // need an owned product name it themselves.
        BillingService.setOwned();
    }

    private static BoutiqueActivity open() {
        return Robolectric.buildActivity(BoutiqueActivity.class).setup().get();
    }

    /**
     * Counts the children of the ad_banner container: 1 while a banner shows, 0 once ads are
     * removed, as the tests below expect.
     */
    private static int banners(BoutiqueActivity shop) {
        return ((ViewGroup) shop.findViewById(R.id.ad_banner)).getChildCount();
    }

    @Test
    public void shopOpensWithEightPricedProductsAndAds() {
        // Un adsRemoved reste d'un achat qui n'est plus possede est remis a faux
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        // A stale adsRemoved of true is saved before the shop opens; with nothing owned, opening
        // the shop must turn it back to false.
        GameSettings settings = store.load();
        settings.adsRemoved = true;
        store.save(settings);
        BoutiqueActivity shop = open();
        for (int i = 0; i < 8; i++) {
            // While nothing is owned, every product shows the same price text in parentheses and
            // keeps its button enabled.
            assertEquals("(0,99 €)", ((TextView) shop.findViewById(PRICES[i])).getText().toString());
            assertTrue(shop.findViewById(BUTTONS[i]).isEnabled());
        }
        assertFalse(store.load().adsRemoved);
        assertEquals(1, banners(shop));
    }

    @Test
    public void openButtonOpensTheAppPageInTheStore() {
        BoutiqueActivity shop = open();
        shop.findViewById(R.id.shop_bt_open).performClick();
        // The first click starts a view intent on the store page for the app's own package name.
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=fr.dravidex.ndm_guitare", intent.getDataString());
        // Sans magasin pour ouvrir la page, un message et la boutique reste ouverte
        shadowOf(shop.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity fail for an intent no activity resolves, so
        // this second click takes the no-market path.
        shop.findViewById(R.id.shop_bt_open).performClick();
        assertEquals(shop.getString(R.string.chords_directory_toast_message_no_market), ShadowToast.getTextOfLatestToast());
        assertFalse(shop.isFinishing());
    }

    @Test
    public void productButtonRunsThePurchaseToItsUnpaidAnswer() {
        BoutiqueActivity shop = open();
        // The label is blanked first, so the assertion below proves the shop refilled it from the
        // purchase answer.
        shop.priceLabel3.setText("");
        shop.findViewById(R.id.product_button_3).performClick();
        // La reponse du magasin a rafraichi la boutique : le produit reste a acheter
        assertEquals("(0,99 €)", shop.priceLabel3.getText().toString());
        assertTrue(shop.productButton3.isEnabled());
        // The unpaid answer leaves the product unrecorded in AdManager.
        assertFalse(AdManager.getInstance().isPurchased("onorhcsetunimkcap"));
    }

    @Test
    public void recordedPurchaseShowsItsProductBought() {
        // Marking product 3 as owned before opening makes the shop show its button disabled with
        // the bought background and check mark, while product 4 stays buyable and the banner still
        // shows.
        BillingService.setOwned("onorhcsetunimkcap");
        BoutiqueActivity shop = open();
        ImageButton bought = shop.findViewById(R.id.product_button_3);
        assertFalse(bought.isEnabled());
        assertEquals(R.drawable.shop_button_bought, shadowOf(bought.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.restart_check_mark, shadowOf(bought.getDrawable()).getCreatedFromResId());
        assertTrue(shop.findViewById(R.id.product_button_4).isEnabled());
        assertEquals(1, banners(shop));
    }

    @Test
    public void secondProductStoresAdsRemovedAndStopsTheAds() {
        // Owning this product saves adsRemoved as true, turns AdConfig's ads off and leaves the
        // banner container empty.
        BillingService.setOwned("secnonnanoitavitcased");
        BoutiqueActivity shop = open();
        assertFalse(shop.findViewById(R.id.product_button_2).isEnabled());
        assertTrue(new SettingsStore(shop).load().adsRemoved);
        assertFalse(new AdConfig(shop).isAdEnabled());
        assertEquals(0, banners(shop));
    }
}
