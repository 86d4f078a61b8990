package fr.dravidex.ndm_guitare;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.Drawables;
import unnamed.GameSettings;
import unnamed.OpenButtonListener;
import unnamed.ProductButtonListener;
import unnamed.ProductInfo;
import unnamed.SettingsStore;
import unnamed.StringDecoder;

/**
 * Shop screen. It lists eight products with their prices, disables the ones whose details are
 * unavailable or that are already bought, and shows a banner ad when the ad configuration allows
 * it.
 */
public class BoutiqueActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    // Référence vers le contexte de données
    public Context appContext;
    // Référence vers les préférences de l'application
    public SettingsStore settings;
    // Référence vers le titre de la fenêtre
    public String title;
    // Boutons et libellés de prix des produits
    public ImageButton productButton1, productButton2, productButton3, productButton4, productButton5, productButton6, productButton7, productButton8;
    /**
     * These labels and the product buttons are assigned by refreshProducts, not when the activity
     * is built. They stay null until its first call.
     */
    public TextView priceLabel1, priceLabel2, priceLabel3, priceLabel4, priceLabel5, priceLabel6, priceLabel7, priceLabel8;
    // Bannière publicitaire
    public AdView adView;

    /*
     * Procédure principale appelée lors de l'ouverture de la fenêtre
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Exécute la procédure de la classe parente
        super.onCreate(savedInstanceState);

        // Définit le fichier de mise en page à utiliser pour la fenêtre
        setContentView(R.layout.activity_boutique);

        // Mémorise une référence vers le contexte de l'application
        appContext = getApplicationContext();
        // Mémorise une référence vers les préférences de l'application
        settings = new SettingsStore(appContext);

        // Associe la fenêtre au gestionnaire partagé et l'initialise
        AdManager.getInstance().activity = this;
        // The activity is stored on the shared manager before initialize() runs, so the manager
        // already holds this activity when it starts.
        AdManager.getInstance().initialize();

        // Initialise le suivi statistique
        FirebaseAnalytics.getInstance(this);

        // Mémorise le titre de la fenêtre
        title = BoutiqueActivity.this.getString(R.string.shop_activity_name);

        // Associe une barre d'outils personnalisée à la fenêtre
        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar() is only read after this call, so it returns the bar backed by this
        // toolbar. It can still be null, which the check below tolerates.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Définit le titre de la fenêtre
            actionBar.setTitle(title);
            actionBar.show();
        }

        // Mémorise les références des contrôles et affiche l'état des produits
        refreshProducts(false);

        // Associe une action au clic sur chaque bouton de produit
        productButton1.setOnClickListener(new ProductButtonListener(this, "nod"));
        // These listener calls come after refreshProducts(false) because that call fills the
        // button fields. Moved earlier, they would dereference null fields. They run once; later
        // refreshes find the same view objects again, so the listeners stay attached.
        productButton2.setOnClickListener(new ProductButtonListener(this, "secnonnanoitavitcased"));
        productButton3.setOnClickListener(new ProductButtonListener(this, "onorhcsetunimkcap"));
        productButton4.setOnClickListener(new ProductButtonListener(this, "ifededomsepytkcap"));
        productButton5.setOnClickListener(new ProductButtonListener(this, "sdroccaifededomsepytkcap"));
        productButton6.setOnClickListener(new ProductButtonListener(this, "7sdroccaepytkcap"));
        productButton7.setOnClickListener(new ProductButtonListener(this, "guasdroccaepytkcap"));
        productButton8.setOnClickListener(new ProductButtonListener(this, "midsdroccaepytkcap"));

        // The open button has no field and is not looked up by refreshProducts, so it is bound
        // only here.
        Button btOpen = findViewById(R.id.shop_bt_open);
        btOpen.setOnClickListener(new OpenButtonListener(this));

        // Détermine si une bannière publicitaire doit être affichée
        final AdConfig adConfig = new AdConfig(appContext);
        // The banner exists only when the configuration allows it. Otherwise adView stays null,
        // and every lifecycle method below checks for null before using it.
        if (adConfig.isAdEnabled()) {
            adView = new AdView(this);
            // Unit id and size are set before the view is loaded, which the ads library requires
            // before loadAd.
            adView.setAdUnitId(adConfig.bannerAdUnitId);
            adView.setAdSize(adConfig.getAdSize());

            // Insère la bannière dans le conteneur
            LinearLayout adLayout = findViewById(R.id.ad_banner);
            // The banner is added as a child of the ad_banner container, which the layout must
            // provide as a LinearLayout.
            adLayout.addView(adView);

            // Prépare la requête publicitaire
            AdRequest adRequest = adConfig.buildAdRequest();

            // Charge la publicité
            adView.loadAd(adRequest);
        }
    }

    // Méthode appelée après la création de la fenêtre et avant son exécution
    @Override
    public final void onStart() {
        super.onStart();
    }
    /*
     * Procédure appelée lors de l'enregistrement de l'état de la fenêtre
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Exécute la procédure de la classe parente
        super.onSaveInstanceState(savedInstanceState);
    }
    /**
     * Procédure appelée après onStart(), lors de la restauration d'une fenêtre gelée
     * @param savedInstanceState Référence vers un paquet de données contenant l'état de l'instance de la fenêtre
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Exécute la procédure de la classe parente
        super.onRestoreInstanceState(savedInstanceState);
    }
    /*
     * Procédure appelée lors du retour de la fenêtre au premier plan
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Repasse la bannière publicitaire au premier plan
        if (null != adView) {
            // Resumes the banner paused in onPause.
            adView.resume();
        }

        // Runs again each time the screen returns to the foreground, so a purchase completed while
        // it was hidden shows up as bought. reloadPage is false, so this never recreates the
        // activity.
        refreshProducts(false);
    }
    /*
     * Procédure appelée lorsque la fenêtre est cachée
     */
    @Override
    public final void onPause() {
        // The banner is paused before super.onPause(), while the activity is still in its resumed
        // state.
        if (null != adView) {
            adView.pause();
        }

        super.onPause();
    }
    /*
     * Procédure appelée lorsque la fenêtre n'est plus visible
     */
    @Override
    public final void onStop() {
        super.onStop();
    }
    /*
     * Procédure appelée lors de la destruction de la fenêtre
     */
    @Override
    public final void onDestroy() {
        // The banner is only created when ads are enabled, so null means there is nothing to
        // destroy.
        if (null != adView) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /*
     * Procédure appelée lors de l'action de retour
     */
    @Override
    public final void onBackPressed() {
        // Ferme la fenêtre
        finish();
    }
    /*
     * Procédure appelée à la création du menu
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Déclare vouloir traiter la création du menu
        return true;
    }

    /**
     * Only the toolbar's home arrow is handled here; it closes the screen through onBackPressed. A
     * null item is reported as not handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem itemMenu) {
        // Initialise le statut de traitement de l'action demandée
        boolean actioned = false;

        // Vérifie que l'item de menu système existe
        if (null != itemMenu) {
            // Sélectionne le traitement à exécuter selon l'action demandée
            switch (itemMenu.getItemId()) {
                // Option de l'action de retour
                case android.R.id.home:
                    // Appelle la procédure de traitement
                    onBackPressed();
                    // Action gérée
                    actioned = true;
                    break;
                // Par défaut, au cas où l'action n'est pas identifiée
                default:
                    // Exécute le traitement par défaut
                    actioned = super.onOptionsItemSelected(itemMenu);
                    // Any other item goes to the superclass, and its result is returned unchanged.
                    break;
            }
        }

        // Renvoi le statut de prise ne compte de l'action demandée
        return actioned;
    }

    /**
     * Looks up the product views again and sets each button from the manager's product details and
     * purchase state. A null ProductInfo means the product is unavailable: its button is disabled
     * and grayed, and its price label is left unchanged. Otherwise the price is shown in
     * parentheses; for example, a price "0,99 €" becomes "(0,99 €)". Products 2 to 8 are also
     * checked for purchase. Product 1 never is, so its button stays enabled whenever its details
     * exist. A bought product is disabled and shows the bought background with a check mark. When
     * reloadPage is true and the second product is bought, the activity is recreated after the
     * settings are saved.
     */
    public final void refreshProducts(final boolean reloadPage) {
        // Retrouve les composants d'affichage des images boutons
        productButton1 = findViewById(R.id.product_button_1);
        // findViewById returns the same view objects on each call while the content view is
        // unchanged. Repeating these lookups therefore keeps the listeners set in onCreate.
        productButton2 = findViewById(R.id.product_button_2);
        productButton3 = findViewById(R.id.product_button_3);
        productButton4 = findViewById(R.id.product_button_4);
        productButton5 = findViewById(R.id.product_button_5);
        productButton6 = findViewById(R.id.product_button_6);
        productButton7 = findViewById(R.id.product_button_7);
        productButton8 = findViewById(R.id.product_button_8);
        // Récupère les composants d'affichage des libellés de prix
        priceLabel1 = findViewById(R.id.price_label_1);
        priceLabel2 = findViewById(R.id.price_label_2);
        priceLabel3 = findViewById(R.id.price_label_3);
        priceLabel4 = findViewById(R.id.price_label_4);
        priceLabel5 = findViewById(R.id.price_label_5);
        priceLabel6 = findViewById(R.id.price_label_6);
        priceLabel7 = findViewById(R.id.price_label_7);
        priceLabel8 = findViewById(R.id.price_label_8);
        // Lit les informations détaillées sur le produit d'identifiant explicite
        final ProductInfo productInfo1 = AdManager.getInstance().getProduct(StringDecoder.decode(getApplicationContext(), "nod"));
        // Each product's identifier literal is decoded here and decoded again from the same
        // literal for isPurchased below. The two literals of a product must stay identical, or the
        // price shown and the purchase state would refer to different products.
        final ProductInfo productInfo2 = AdManager.getInstance().getProduct(StringDecoder.decode(getApplicationContext(), "secnonnanoitavitcased"));
        final ProductInfo productInfo3 = AdManager.getInstance().getProduct(StringDecoder.decode(getApplicationContext(), "onorhcsetunimkcap"));
        final ProductInfo productInfo4 = AdManager.getInstance().getProduct(StringDecoder.decode(getApplicationContext(), "ifededomsepytkcap"));
        final ProductInfo productInfo5 = AdManager.getInstance().getProduct(StringDecoder.decode(getApplicationContext(), "sdroccaifededomsepytkcap"));
        final ProductInfo productInfo6 = AdManager.getInstance().getProduct(StringDecoder.decode(getApplicationContext(), "7sdroccaepytkcap"));
        final ProductInfo productInfo7 = AdManager.getInstance().getProduct(StringDecoder.decode(getApplicationContext(), "guasdroccaepytkcap"));
        final ProductInfo productInfo8 = AdManager.getInstance().getProduct(StringDecoder.decode(getApplicationContext(), "midsdroccaepytkcap"));
        // Vérifie si les informations essentielles sur le produit sont ok
        if (null != productInfo1) {
            // Initialise l'activation du bouton
            productButton1.setEnabled(true);
            // Ajoute le prix du produit au libellé
            priceLabel1.setText(String.format("(%s)", productInfo1.price));
        } else {
            // Désactive le bouton
            productButton1.setEnabled(false);
            // Modifie son aspect pour indiquer qu'il est inactif
            productButton1.setBackgroundColor(Color.GRAY);
        }
        // Vérifie si les informations essentielles sur le produit sont ok
        if (null != productInfo2) {
            // Initialise l'activation du bouton
            productButton2.setEnabled(true);
            // Ajoute le prix du produit au libellé
            priceLabel2.setText(String.format("(%s)", productInfo2.price));

            // Lit les informations sur l'achat
            final boolean bought = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "secnonnanoitavitcased"));

            // Vérifie si l'achat a été effectué
            if (bought) {
                // Désactive le bouton
                productButton2.setEnabled(false);

                // Modifie son aspect pour indiquer qu'il est inactif
                productButton2.setBackgroundResource(R.drawable.shop_button_bought);
                // The second product's purchase state is also written to the settings as
                // adsRemoved: true in this branch and false in the else branch. This happens on
                // every refresh in which its details are available. When its details are missing,
                // the stored flag keeps its previous value. recreate() runs onCreate again,
                // including the banner setup. Lifecycle callers pass false because passing true
                // from onCreate would recreate the screen again on every creation while the
                // product is bought.
                productButton2.setImageDrawable(Drawables.load(getResources(), R.drawable.restart_check_mark, null));

                // Crée une instance des préférences
                GameSettings gameSettings = settings.load();
                // Enregistre la nouvelle valeur de désactivation des publicités
                gameSettings.adsRemoved = true;
                // Mémorise les nouvelles préférences
                settings.save(gameSettings);

                // Vérifie s'il faut rafraîchir la page
                if (reloadPage) {
                    // Relance la page pour prendre en compte l'action de l'utilisateur
                    this.recreate();
                }
            } else {
                // Crée une instance des préférences
                GameSettings gameSettings = settings.load();
                // Enregistre la nouvelle valeur de désactivation des publicités
                gameSettings.adsRemoved = false;
                // Mémorise les nouvelles préférences
                settings.save(gameSettings);
            }
        } else {
            // Désactive le bouton
            productButton2.setEnabled(false);
            // Modifie son aspect pour indiquer qu'il est inactif
            productButton2.setBackgroundColor(Color.GRAY);
        }
        // Vérifie si les informations essentielles sur le produit sont ok
        if (null != productInfo3) {
            // Initialise l'activation du bouton
            productButton3.setEnabled(true);
            // Ajoute le prix du produit au libellé
            priceLabel3.setText(String.format("(%s)", productInfo3.price));

            // Lit les informations sur l'achat
            final boolean bought = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "onorhcsetunimkcap"));

            // Vérifie si l'achat a été effectué
            if (bought) {
                // Désactive le bouton
                productButton3.setEnabled(false);

                // Modifie son aspect pour indiquer qu'il est inactif
                productButton3.setBackgroundResource(R.drawable.shop_button_bought);
                // Same pattern as the second product, without any settings update.
                productButton3.setImageDrawable(Drawables.load(getResources(), R.drawable.restart_check_mark, null));
            }
        } else {
            // Désactive le bouton
            productButton3.setEnabled(false);
            // Modifie son aspect pour indiquer qu'il est inactif
            productButton3.setBackgroundColor(Color.GRAY);
        }
        // Vérifie si les informations essentielles sur le produit sont ok
        if (null != productInfo4) {
            // Initialise l'activation du bouton
            productButton4.setEnabled(true);
            // Ajoute le prix du produit au libellé
            priceLabel4.setText(String.format("(%s)", productInfo4.price));

            // Lit les informations sur l'achat
            final boolean bought = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "ifededomsepytkcap"));

            // Vérifie si l'achat a été effectué
            if (bought) {
                // Désactive le bouton
                productButton4.setEnabled(false);

                // Modifie son aspect pour indiquer qu'il est inactif
                productButton4.setBackgroundResource(R.drawable.shop_button_bought);
                productButton4.setImageDrawable(Drawables.load(getResources(), R.drawable.restart_check_mark, null));
            }
        } else {
            // Désactive le bouton
            productButton4.setEnabled(false);
            // Modifie son aspect pour indiquer qu'il est inactif
            productButton4.setBackgroundColor(Color.GRAY);
        }
        // Vérifie si les informations essentielles sur le produit sont ok
        if (null != productInfo5) {
            // Initialise l'activation du bouton
            productButton5.setEnabled(true);
            // Ajoute le prix du produit au libellé
            priceLabel5.setText(String.format("(%s)", productInfo5.price));

            // Lit les informations sur l'achat
            final boolean bought = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "sdroccaifededomsepytkcap"));

            // Vérifie si l'achat a été effectué
            if (bought) {
                // Désactive le bouton
                productButton5.setEnabled(false);

                // Modifie son aspect pour indiquer qu'il est inactif
                productButton5.setBackgroundResource(R.drawable.shop_button_bought);
                productButton5.setImageDrawable(Drawables.load(getResources(), R.drawable.restart_check_mark, null));
            }
        } else {
            // Désactive le bouton
            productButton5.setEnabled(false);
            // Modifie son aspect pour indiquer qu'il est inactif
            productButton5.setBackgroundColor(Color.GRAY);
        }
        // Vérifie si les informations essentielles sur le produit sont ok
        if (null != productInfo6) {
            // Initialise l'activation du bouton
            productButton6.setEnabled(true);
            // Ajoute le prix du produit au libellé
            priceLabel6.setText(String.format("(%s)", productInfo6.price));

            // Lit les informations sur l'achat
            final boolean bought = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "7sdroccaepytkcap"));

            // Vérifie si l'achat a été effectué
            if (bought) {
                // Désactive le bouton
                productButton6.setEnabled(false);

                // Modifie son aspect pour indiquer qu'il est inactif
                productButton6.setBackgroundResource(R.drawable.shop_button_bought);
                productButton6.setImageDrawable(Drawables.load(getResources(), R.drawable.restart_check_mark, null));
            }
        } else {
            // Désactive le bouton
            productButton6.setEnabled(false);
            // Modifie son aspect pour indiquer qu'il est inactif
            productButton6.setBackgroundColor(Color.GRAY);
        }
        // Vérifie si les informations essentielles sur le produit sont ok
        if (null != productInfo7) {
            // Initialise l'activation du bouton
            productButton7.setEnabled(true);
            // Ajoute le prix du produit au libellé
            priceLabel7.setText(String.format("(%s)", productInfo7.price));

            // Lit les informations sur l'achat
            final boolean bought = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "guasdroccaepytkcap"));

            // Vérifie si l'achat a été effectué
            if (bought) {
                // Désactive le bouton
                productButton7.setEnabled(false);

                // Modifie son aspect pour indiquer qu'il est inactif
                productButton7.setBackgroundResource(R.drawable.shop_button_bought);
                productButton7.setImageDrawable(Drawables.load(getResources(), R.drawable.restart_check_mark, null));
            }
        } else {
            // Désactive le bouton
            productButton7.setEnabled(false);
            // Modifie son aspect pour indiquer qu'il est inactif
            productButton7.setBackgroundColor(Color.GRAY);
        }
        // Vérifie si les informations essentielles sur le produit sont ok
        if (null != productInfo8) {
            // Initialise l'activation du bouton
            productButton8.setEnabled(true);
            // Ajoute le prix du produit au libellé
            priceLabel8.setText(String.format("(%s)", productInfo8.price));

            // Lit les informations sur l'achat
            final boolean bought = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "midsdroccaepytkcap"));

            // Vérifie si l'achat a été effectué
            if (bought) {
                // Désactive le bouton
                productButton8.setEnabled(false);

                // Modifie son aspect pour indiquer qu'il est inactif
                productButton8.setBackgroundResource(R.drawable.shop_button_bought);
                productButton8.setImageDrawable(Drawables.load(getResources(), R.drawable.restart_check_mark, null));
            }
        } else {
            // Désactive le bouton
            productButton8.setEnabled(false);
            // Modifie son aspect pour indiquer qu'il est inactif
            productButton8.setBackgroundColor(Color.GRAY);
        }
    }
}
