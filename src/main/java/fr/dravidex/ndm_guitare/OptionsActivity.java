package fr.dravidex.ndm_guitare;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import unnamed.GuitarDatabaseHelper;
import unnamed.ScreenUtils;
import unnamed.TypeCatalog;
import unnamed.GameSettings;
import unnamed.ModeCatalog;
import unnamed.GameStartThread;
import unnamed.StringDecoder;
import unnamed.ChronoSeekListener;
import unnamed.LabelFormatter;
import unnamed.NoteChallengeSeekListener;
import unnamed.SettingsStore;
import unnamed.ChordChallengeSeekListener;
import unnamed.LabelAdapter;
import unnamed.AdConfig;
import unnamed.StartClickListener;
import unnamed.GameTypeSelectListener;
import unnamed.ShopDialogListener;
import unnamed.TypeEntry;
import unnamed.AdManager;
import unnamed.GameParams;

/**
 * Activite Options Parametres Jeu.
 */

public class OptionsActivity extends AppCompatActivity {

    /**
     * Application context.
     */
    public Context appContext;
    /**
     * Parametres Jeu.
     */
    public GameParams gameParams;
    /**
     * Titre du Parametres Jeu.
     */
    public String title;
    /**
     * Si son permis.
     */
    public boolean soundEnabled;
    /**
     * Remplisseur de labels.
     */
    public LabelFormatter labelFormatter;
    /**
     * Liste de TypeAcccord dans l'application.
     */
    public TypeCatalog typeCatalog;
    /**
     * Liste des niveaux dans l'application.
     */
    public ModeCatalog modeCatalog;
    /**
     * Les parametres pour l'utilisateur.
     */
    public SettingsStore settingsStore;

    /**
     * Liste de codes de type de jeu. Les clef pour la Spinner des types de jeu.
     */
    public ArrayList<Integer> gameTypeCodes;

    /* Elements de vue */
    /**
     * Bouton d'activer le jeu selon des parametres selectionnes par utilisateur.
     */
    public Button startButton;
    /**
     * Panneau de chargement.
     */
    public LinearLayout loadingPanel;
    /**
     * Titre de la page.
     */
    public TextView headerText;
    /**
     * Ligne de la liste de niveaux pour le type de jeu.
     */
    public LinearLayout levelRow;
    /**
     * Spinner de niveaux des accords.
     */
    public Spinner levelSpinner;
    /**
     * Ligne de la liste des types des accords.
     */
    public LinearLayout chordRow;
    /**
     * Spinner de types des accords.
     */
    public Spinner chordSpinner;
    /**
     * Ligne du nombre de cordes de la guitare.
     */
    public LinearLayout stringRow;
    /**
     * Spinner de mode de jeu.
     */
    public Spinner gameTypeSpinner;
    /**
     * Ligne de la duree limite du chronometre.
     */
    public LinearLayout timerRow;
    /**
     * Entitee Label pour la duree du chronometre.
     */
    public TextView timerLabel;
    /**
     * SeekBar pour selectionner la duree du chronometre.
     */
    public SeekBar timerSeekBar;
    /**
     * Ligne de la configuration defi note.
     */
    public LinearLayout noteRow;
    /**
     * Ligne du label et du SeekBar defi note.
     */
    public LinearLayout noteSeekRow;
    /**
     * Ligne du label et du SeekBar defi accord.
     */
    public LinearLayout accordRow;
    /**
     * Texte du defi note.
     */
    public TextView noteLabel;
    /**
     * Texte du defi accord.
     */
    public TextView accordLabel;
    /**
     * SeekBar pour selectionner le defi note.
     */
    public SeekBar noteSeekBar;
    /**
     * SeekBar pour selectionner le defi accord.
     */
    public SeekBar accordSeekBar;
    /**
     * Bouton masque quand les trois achats correspondants sont detectes.
     */
    public ImageButton helpButton;
    /**
     * Bouton masque quand l'achat correspondant est detecte.
     */
    public ImageButton infoButton;
    /**
     * Bouton masque quand l'achat correspondant au type de jeu est detecte.
     */
    public ImageButton shopButton;
    /**
     * AdBanner.
     */
    public AdView adView;
    /**
     * Annonce interstitielle.
     */
    public InterstitialAd interstitialAd;

    /**
     * Valeur max du chronometre.
     */
    public int timerMax;
    /**
     * Valeur max du defi note.
     */
    public int noteMax;
    /**
     * Nombres d'accords max.
     */
    public int chordMax;

    /**
     * Selection du temps chronometre (defaut).
     */
    public int timerCount;
    /**
     * Selection du nombre de notes (defaut).
     */
    public int noteCount;
    /**
     * Selection du nombre d'accords (defaut).
     */
    public int chordCount;

    /**
     * Builds the options screen for the game mode in the "ParametreJeu" extra. The intent must
     * carry extras, or extras is null and the read below throws.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        appContext = getApplicationContext();

        //settings
        settingsStore = new SettingsStore(appContext);

        //pubs
        AdManager.getInstance().activity = this;
        // The activity is handed to the shared AdManager before refresh, and the purchase checks
        // below read from that same instance.
        AdManager.getInstance().refresh();

        // init analytics.
        FirebaseAnalytics.getInstance(this);

        // recevoir extra parametres jeu.
        Bundle extras = getIntent().getExtras();
        gameParams = (GameParams) extras.getSerializable("ParametreJeu");

        // titre de page.
        switch (gameParams.ruleType) {
            // Modes 1 to 4 each get a title. Any other mode leaves title null, and that null is
            // still passed to the bar below.
            case 1:
                title = getString(R.string.options_title_classic);
                break;
            case 2:
                title = getString(R.string.options_title_chrono);
                break;
            case 3:
                title = getString(R.string.options_title_notes);
                break;
            case 4:
                title = getString(R.string.options_title_chords);
                break;
            default:
                break;
        }

        // titre
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar returns a bar backed by this toolbar only after this call.
        setSupportActionBar(tb);

        // fleche-retour dans la gestion du titre
        final ActionBar actionBar = getSupportActionBar();
        // The bar can be null if no support bar is set, so the calls below are skipped then.
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title); // titre de page dans la barre superieure.
            actionBar.show();
        }

        // initialiser les limites de jeu.
        // Each limit is a count of seek bar positions, and a bar gets max = limit - 1. The default
        // 2 gives positions 0 and 1; the timer purchase raises it to 5, giving 0 to 4.
        timerMax = 2;
        // Raised to 9 by the note purchase, giving positions 0 to 8. This matches the nine saved
        // counts 5 to 500 mapped further down.
        noteMax = 5;
        chordMax = 5;

        /* Selection defauts */
        timerCount = 1;
        // Seek bar progress p stands for a count of p + 1. setCountLabel raises the note and chord
        // counts to at least 5 once their label is shown.
        noteCount = 1;
        chordCount = 1;

        // obtenir parametres pour l'utilisateur.
        GameSettings settings = settingsStore.load();
        soundEnabled = settings.soundEnabled;

        // Obtenir le remplisseur de labels et la liste de TypeAcccord.
        labelFormatter = new LabelFormatter(appContext, settings.noteType);
        // Both catalogs depend on mirrored, so they are built only after the user settings are
        // read.
        typeCatalog = new TypeCatalog(appContext, settings.mirrored);
        modeCatalog = new ModeCatalog(settings.mirrored);

        // Initialisation
        // chaque vue avec les parametres pour l'utilisateur.
        bindViews();

        // obtenir les achats abonnement.
        boolean extraModesOwned = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "7sdroccaepytkcap"));
        // Keys go through StringDecoder before lookup. Each flag both hides buttons and decides
        // which game types the type spinner offers.
        boolean stringsModeOwned = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "guasdroccaepytkcap"));
        boolean introModeOwned = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "midsdroccaepytkcap"));
        // masquer le bouton quand les trois achats sont detectes.
        if (extraModesOwned && stringsModeOwned && introModeOwned) {
            // helpButton comes from bindViews above; the purchase checks would hit null fields if
            // they ran before it.
            helpButton.setVisibility(View.GONE);
        }
        boolean timerPackOwned = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "onorhcsetunimkcap"));
        // plus de duree pour le chronometre, masquer le bouton.
        if (timerPackOwned) {
            // Five timer positions instead of two.
            timerMax = 5;
            infoButton.setVisibility(View.GONE);
        }
        boolean notePackOwned = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "ifededomsepytkcap"));
        if (notePackOwned) {
            noteMax = 9;
            // masquer le bouton pour les types de jeu 1 et 2.
            int idt = gameParams.exerciseType;
            // Game types 1 and 2 use the note challenge, so only this purchase hides the shop
            // button for them.
            if (idt == 1 || idt == 2) {
                shopButton.setVisibility(View.GONE);
            }

        }
        boolean chordPackOwned = AdManager.getInstance().isPurchased(StringDecoder.decode(getApplicationContext(), "sdroccaifededomsepytkcap"));
        if (chordPackOwned) {
            chordMax = 9;
            // masquer le bouton pour les types de jeu 3 et 4.
            int idt = gameParams.exerciseType;
            // Game types 3 and 4 use the chord challenge. Either pack can hide the same shop
            // button, but only for its own types.
            if (idt == 3 || idt == 4) {
                shopButton.setVisibility(View.GONE);
            }

        }
        // hauteur de l'ecran * 2 / 3
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // Integer division runs first. 1001 / 3 * 2 = 666, while 1001 * 2 / 3 would give 667.
        headerText.setHeight(screenHeight / 3 * 2);

        // Panneau de chargement
        loadingPanel.setVisibility(LinearLayout.GONE);

        /* Spinner niveau des accords */
        ArrayList<String> levelsArr = new ArrayList<String>();
        // Position 0 is a caption row, so level spinner position p maps to modeCatalog entry p -
        // 1. %-20s pads on the right with spaces and never shortens longer text.
        levelsArr.add(String.format("%-20s", getString(R.string.options_levlabel)));
        for (int z = 0; z < modeCatalog.degreeCount; z++) {
            String labelLevel = modeCatalog.getDegree(z).label;
            labelLevel = String.format("%-20s", labelFormatter.format(labelLevel));
            levelsArr.add(labelLevel);
        }
        LabelAdapter levelAdapter = new LabelAdapter(appContext, levelsArr);
        levelSpinner.setAdapter(levelAdapter);

        /* Spinner type des accords */
        ArrayList<String> chordsArr = new ArrayList<String>();
        // "-" takes position 0, so a chord spinner position is the catalog index + 1. The saved
        // value is restored below with the same + 1.
        chordsArr.add("-");
        ArrayList<TypeEntry> typesArr = typeCatalog.getTypes();

        for (int z = 0; z < typesArr.size(); z++) {
            // entree de type
            String labelChord = typesArr.get(z).label; // obtenir type label.
            labelChord = labelFormatter.format(labelChord);
            String desc = typesArr.get(z).descriptor; // obtenir type format.
            desc = typeCatalog.formatDescriptor(desc);
            // completer label.
            labelChord = labelChord + " " + desc;
            // Pads to at least 30 characters so rows line up. Longer labels are kept whole.
            labelChord = String.format("%-30s", labelChord);
            chordsArr.add(labelChord); // enregistrer dans la liste.
        }
        LabelAdapter chordAdapter = new LabelAdapter(appContext, chordsArr);
        chordSpinner.setAdapter(chordAdapter);

        /* Obtenir la liste de types de jeu utilisables. */
        ArrayList<String> gameTypes = new ArrayList<String>();
        // gameTypeCodes runs parallel to gameTypes: spinner position i means code
        // gameTypeCodes.get(i). Codes are only added when owned, so position and code differ. With
        // only the strings purchase, position 2 is code 6.
        gameTypeCodes = new ArrayList<Integer>();
        gameTypes.add(getString(R.string.options_gtclassic));
        gameTypeCodes.add(1);
        gameTypes.add(getString(R.string.options_gtchrono));
        gameTypeCodes.add(2);
        // si les abonnements inclus
        if (extraModesOwned) {
            gameTypes.add(getString(R.string.options_gtnotes));
            gameTypeCodes.add(3);
            gameTypes.add(getString(R.string.options_gtchords));
            gameTypeCodes.add(4);
            gameTypes.add(getString(R.string.options_gttrain));
            gameTypeCodes.add(5);
        }
        if (stringsModeOwned) {
            gameTypes.add(getString(R.string.options_gtstrings));
            gameTypeCodes.add(6);
        }
        if (introModeOwned) {
            gameTypes.add(getString(R.string.options_gtnlearn));
            gameTypeCodes.add(7);
        }


        LabelAdapter gtypeAdapter = new LabelAdapter(appContext, gameTypes);
        gameTypeSpinner.setAdapter(gtypeAdapter);
        // Position 0 is always code 1, which is never gated by a purchase.
        gameTypeSpinner.setSelection(0); // initialiser par defaut

        // condition quand la vue Affichage ID_MODE.
        // rendez les vues non pertinent invisible.
        switch (gameParams.ruleType) {
            case 2:
                timerSeekBar.setMax(timerMax - 1);
                timerSeekBar.setProgress(timerCount - 1);
                // The listener is attached after setProgress, so the initial progress does not
                // reach it.
                timerSeekBar.setOnSeekBarChangeListener(new ChronoSeekListener(this));
                // Because the listener missed the initial progress, the label is filled here
                // directly.
                setCountLabel(timerLabel, 1); // met a jour le texte signal

                // masquer ligne du defi note
                noteRow.setVisibility(LinearLayout.GONE);

                // condition pour types de jeu.
                switch (gameParams.exerciseType) {
                    case 1:
                    case 2:
                        stringRow.setVisibility(LinearLayout.GONE);
                        break;
                    case 3:
                    case 4:
                        levelRow.setVisibility(LinearLayout.GONE);
                        chordRow.setVisibility(LinearLayout.GONE);
                        break;
                }
                break;
            case 3:
                // masquer ligne du Mode chrono
                timerRow.setVisibility(LinearLayout.GONE);
                // masquer ligne du defi note
                noteRow.setVisibility(LinearLayout.GONE);
                // condition pour types de jeu.
                switch (gameParams.exerciseType) {
                    case 1:
                    case 2:
                        stringRow.setVisibility(LinearLayout.GONE);
                        break;
                    case 3:
                    case 4:
                        levelRow.setVisibility(LinearLayout.GONE);
                        chordRow.setVisibility(LinearLayout.GONE);
                        break;
                }
                break;
            // The first switch sets up the matching challenge bar, and the second hides the other
            // one with its rows.
            case 4:
                // actualiser de la valeur SeekBar selon le type de jeu
                switch (gameParams.exerciseType) {
                    case 1:
                    case 2:
                        // Gives 5 positions by default or 9 with the note purchase.
                        noteSeekBar.setMax(noteMax - 1);
                        noteSeekBar.setProgress(noteCount - 1);
                        noteSeekBar.setOnSeekBarChangeListener(new NoteChallengeSeekListener(this));
                        // Also lifts noteCount to 5, so the label shows 5 and not the default 1.
                        setCountLabel(noteLabel, 2); // mettre a jour les texte de l'etiquette.
                        break;
                    case 3:
                    case 4:
                        // Gives 5 positions by default or 9 with the chord purchase.
                        accordSeekBar.setMax(chordMax - 1);
                        accordSeekBar.setProgress(chordCount - 1);
                        accordSeekBar.setOnSeekBarChangeListener(new ChordChallengeSeekListener(this));
                        setCountLabel(accordLabel, 2); // met a jour le texte de l'etiquette.
                        break;
                }

                // masquer ligne du Mode chrono
                timerRow.setVisibility(LinearLayout.GONE);
                // etat du jeu
                switch (gameParams.exerciseType) {
                    case 1:
                    case 2:
                        stringRow.setVisibility(LinearLayout.GONE);
                        accordRow.setVisibility(LinearLayout.GONE);
                        // Seek row
                        accordSeekBar.setVisibility(LinearLayout.GONE);
                        accordLabel.setVisibility(LinearLayout.GONE);
                        break;
                    case 3:
                    case 4:
                        levelRow.setVisibility(LinearLayout.GONE);
                        chordRow.setVisibility(LinearLayout.GONE);
                        // Seek row
                        noteSeekRow.setVisibility(LinearLayout.GONE);
                        noteSeekBar.setVisibility(LinearLayout.GONE);
                        noteLabel.setVisibility(LinearLayout.GONE);
                        break;
                }
                break;
            case 1:
                // masquer ligne du defi note
                noteRow.setVisibility(LinearLayout.GONE);
                // masquer ligne du Mode chrono
                timerRow.setVisibility(LinearLayout.GONE);
                // condition pour le type de jeu.
                switch (gameParams.exerciseType) {
                    // masquer ligne du nombre de cordes.
                    case 1:
                    case 2:
                        stringRow.setVisibility(LinearLayout.GONE);
                        break;
                    // masquer lignes des niveaux et des accords.
                    case 3:
                    case 4:
                        levelRow.setVisibility(LinearLayout.GONE);
                        chordRow.setVisibility(LinearLayout.GONE);
                        break;
                }
                break;
        }
        // relier a nouveau les vues.
        bindViews();

        // Obtenir la liste de parametres sauvegarde.
        SQLiteDatabase db = new GuitarDatabaseHelper(this).getWritableDatabase();

        // columns recherches et mis dans cursor_params_fetch
        String[] col_params_names_arr = new String[]{"ID_PARAMETREJEU", "TYPEJEU_PARAMETREJEU", "MODEJEU_PARAMETREJEU",
                "OPTNUMCORDE_PARAMETREJEU", "OPTFKIDGAMME_PARAMETREJEU", "OPTNBMINUTECHRONO_PARAMETREJEU", "OPTNBNOTEDEFI_PARAMETREJEU",
                "OPTNBACCORDDEFI_PARAMETREJEU", "OPTTYPEACCORDS_PARAMETREJEU"};

        // question avec differents champs de recherche.
        String selection = "TYPEJEU_PARAMETREJEU = \"" + gameParams.exerciseType + "\" AND " + "MODEJEU_PARAMETREJEU = \"" + gameParams.ruleType + "\"" ;
        // obtenir les resultats de requete.
        Cursor cursor_params_fetch = db.query("ndm_guitare_parametrejeu",
                col_params_names_arr,
                selection,
                null, null, null, null);

        // Performer requete et obtenir la liste de matches.
        ArrayList<GameParams> matches = new ArrayList<> ();

        if (cursor_params_fetch.getCount() != 0) {

            // aller au premier resultat.
            cursor_params_fetch.moveToFirst();

            // A do/while is used because the cursor already sits on the first row, and a nonzero
            // count guarantees that row exists.
            do {
                // definir parametres jeu a partir du curseur de la liste des matches.
                GameParams row =  new GameParams();

                // Column indexes follow the order of col_params_names_arr, so the array and these
                // reads must change together.
                row.id = cursor_params_fetch.getInt(0);
                row.exerciseType = cursor_params_fetch.getInt(1);
                row.ruleType = cursor_params_fetch.getInt(2);
                row.stringNumber = cursor_params_fetch.getInt(3);
                row.scaleId = cursor_params_fetch.getInt(4);
                row.chronoMinutes = cursor_params_fetch.getInt(5);
                row.noteChallengeCount = cursor_params_fetch.getInt(6);
                row.chordChallengeCount = cursor_params_fetch.getInt(7);
                row.chordTypes = cursor_params_fetch.getInt(8);

                // ajouter l'objet en liste.
                matches.add(row);

            } while (cursor_params_fetch.moveToNext()); // obtenir l'element suivant dans la liste de curseurs.
        }

        // The cursor is closed before the database that owns it.
        cursor_params_fetch.close(); // liberer les ressources curseurs.
        ArrayList<GameParams> savedParams = new ArrayList(matches);

        db.close(); // fermer BDD

        // charger parametres sauvegarde.
        if (!savedParams.isEmpty()) {
            // obtenir l'element de liste de resultats de requete
            GameParams mp = savedParams.get(0);
            // Only the first matching row is used, and its id is copied into gameParams.
            gameParams.id = mp.id;
            // A stored 1 gives position 0, a stored 2 gives position 1, and any other value falls
            // back to 0.
            switch (mp.chordTypes) {
                case 1:
                    gameTypeSpinner.setSelection(0);
                    break;
                case 2:
                    gameTypeSpinner.setSelection(1);
                    break;
                default:
                    gameTypeSpinner.setSelection(0);
                    break;
            }
            // The stored value is used as the spinner position as is. Position 0 is the caption
            // row.
            levelSpinner.setSelection(mp.stringNumber);
            // The + 1 skips the "-" entry at position 0.
            chordSpinner.setSelection(typeCatalog.indexOf(mp.scaleId) + 1);
            // Minutes are stored 1-based, so 1 minute gives progress 0.
            timerSeekBar.setProgress(mp.chronoMinutes - 1);
            // The counts 5, 10, 20, 50, 100, 200, 300, 400 and 500 map to progress 0 to 8. Any
            // other value leaves the progress unchanged. SeekBar clamps to its max, so 200
            // (progress 5) shows as 4 when the max is 4.
            switch (mp.noteChallengeCount) {
                case 5:
                    noteSeekBar.setProgress(0);
                    break;
                case 10:
                    noteSeekBar.setProgress(1);
                    break;
                case 20:
                    noteSeekBar.setProgress(2);
                    break;
                case 50:
                    noteSeekBar.setProgress(3);
                    break;
                case 100:
                    noteSeekBar.setProgress(4);
                    break;
                case 200:
                    noteSeekBar.setProgress(5);
                    break;
                case 300:
                    noteSeekBar.setProgress(6);
                    break;
                case 400:
                    noteSeekBar.setProgress(7);
                    break;
                case 500:
                    noteSeekBar.setProgress(8);
                    break;
            }
            // Same mapping as the note counts, applied to the chord bar.
            switch (mp.chordChallengeCount) {
                case 5:
                    accordSeekBar.setProgress(0);
                    break;
                case 10:
                    accordSeekBar.setProgress(1);
                    break;
                case 20:
                    accordSeekBar.setProgress(2);
                    break;
                case 50:
                    accordSeekBar.setProgress(3);
                    break;
                case 100:
                    accordSeekBar.setProgress(4);
                    break;
                case 200:
                    accordSeekBar.setProgress(5);
                    break;
                case 300:
                    accordSeekBar.setProgress(6);
                    break;
                case 400:
                    accordSeekBar.setProgress(7);
                    break;
                case 500:
                    accordSeekBar.setProgress(8);
                    break;
            }
        }

        // initialiser la vue pour afficher les data
        startButton = (Button) findViewById(R.id.optionspage_start); // vue
        startButton.setOnClickListener(new StartClickListener(this)); // click

        /* Type de jeu Nouveau */
        gameTypeSpinner = (Spinner) findViewById(R.id.optionspage_gametypespinner);
        // This listener is attached only after the saved selection above has been applied.
        gameTypeSpinner.setOnItemSelectedListener(new GameTypeSelectListener(this));

        helpButton = (ImageButton) findViewById(R.id.optionspage_helpbutton);
        helpButton.setOnClickListener(new ShopDialogListener(this));
        infoButton = (ImageButton) findViewById(R.id.optionspage_infobutton);
        infoButton.setOnClickListener(new ShopDialogListener(this));
        shopButton = (ImageButton) findViewById(R.id.optionspage_shopbutton);
        shopButton.setOnClickListener(new ShopDialogListener(this));

        // pubs
        AdConfig adConfig = new AdConfig(OptionsActivity.this.getApplicationContext());

        // With ads off the method ends here. adView then stays null, which the lifecycle methods
        // check.
        if (!adConfig.isAdEnabled()) {
            return;
        }
        // banniere d'annonces
        adView = new AdView(this);
        adView.setAdUnitId(adConfig.bannerAdUnitId);
        adView.setAdSize(adConfig.getAdSize());
        LinearLayout layout = findViewById(R.id.optionspage_adbanner);
        layout.addView(adView);

        // demande et pubs banniere qui charge.
        AdRequest adRequest = adConfig.buildAdRequest();
        adView.loadAd(adRequest);

        // interstitial ad
        AdRequest adRequest2 = adConfig.buildAdRequest();
        InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // annonce stockee.
                interstitialAd = ad; // copie locale.
                // Inside the anonymous class, this is the load callback, not the activity.
                ad.setFullScreenContentCallback(new FullScreenContentListener(this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The field is null until a load succeeds, so any use must check it.
                interstitialAd = null;
            }
        };
        // Loading runs asynchronously; interstitialAd is set later in onAdLoaded.
        InterstitialAd.load(this, adConfig.interstitialAdUnitId, adRequest2,loadCallback);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // adView is null when ads are disabled.
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public final void onPause() {
        if (adView != null) {
            // The banner is paused before the activity's own pause.
            adView.pause();
        }
        super.onPause();

    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public final void onBackPressed() {
        // The Up arrow from the action bar also ends up here.
        finish();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Charger le menu; ceci ajoute des elements si present dans la barre d'action.
        getMenuInflater().inflate(R.menu.menu_options, menu);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Gere les clics sur les elements de la barre d'action.
        if (item != null) {
            switch (item.getItemId()) {

                case R.id.action_settings:
                    // Opens the preferences screen; this activity stays on the stack.
                    Intent settingsIntent = new Intent(appContext, ParametresActivity.class);
                    startActivity(settingsIntent);
                    return true;
                case android.R.id.home:
                    onBackPressed();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        }
        return false;
    }

    /**
     * Obtenir des ressources de disposition de linkage.
     */
    public final void bindViews() {
        // Looks up every view field except startButton. Calling it again only reassigns the same
        // fields.
        loadingPanel = (LinearLayout) findViewById(R.id.optionspage_loadingpanel);
        headerText = (TextView) findViewById(R.id.optionspage_headertext);
        levelRow = (LinearLayout) findViewById(R.id.optionspage_levelrow);
        levelSpinner = (Spinner) findViewById(R.id.optionspage_levels);
        chordRow = (LinearLayout) findViewById(R.id.optionspage_chordrow);
        chordSpinner = (Spinner) findViewById(R.id.optionspage_chordslist);
        stringRow = (LinearLayout) findViewById(R.id.optionspage_rowstringset);
        gameTypeSpinner = (Spinner) findViewById(R.id.optionspage_gametypespinner);
        timerRow = (LinearLayout) findViewById(R.id.optionspage_rowtimer);
        timerLabel = (TextView) findViewById(R.id.optionspage_timerlabel);
        timerSeekBar = (SeekBar) findViewById(R.id.optionspage_timerseekbar);
        noteRow = (LinearLayout) findViewById(R.id.optionspage_rownotes);
        noteSeekRow = (LinearLayout) findViewById(R.id.optionspage_noteseekrow);
        noteLabel = (TextView) findViewById(R.id.optionspage_noteslabel);
        noteSeekBar = (SeekBar) findViewById(R.id.optionspage_noteseekbar);
        accordRow = (LinearLayout) findViewById(R.id.optionspage_accordseekrow);
        accordLabel = (TextView) findViewById(R.id.optionspage_accordslabel);
        accordSeekBar = (SeekBar) findViewById(R.id.optionspage_accordseekbar);
        helpButton = (ImageButton) findViewById(R.id.optionspage_helpbutton);
        infoButton = (ImageButton) findViewById(R.id.optionspage_infobutton);
        shopButton = (ImageButton) findViewById(R.id.optionspage_shopbutton);
    }

    /**
     * Mettre en place le texte d'etiquette pour cet index pour le Mode de Jeu.
     *
     * @param label Vue to change text to.
     * @param index 1 pour le chronometre, 2 pour le defi (notes ou accords selon le type de jeu).
     */
    public final void setCountLabel(TextView label, int index) {
        StringBuilder sb = new StringBuilder();
        switch (index) {
            // chronometre
            case 1:
                // The plural unit is used above 1; exactly 1 takes the singular string.
                if (timerCount > 1) {
                    sb.append(timerCount).append(" ").append(getString(R.string.options_seektwounit));
                } else {
                    sb.append(timerCount).append(" ").append(getString(R.string.options_seektwounit_single));
                }
                break;
            // defi
            case 2:
                switch (gameParams.exerciseType) {
                    // defi notes
                    case 1:
                    case 2:
                        // The field itself is raised, not just the text, so a count of 1 becomes 5
                        // for later readers.
                        if (noteCount < 5) {
                            noteCount = 5;
                        }
                        if (noteCount > 1) {
                            sb.append(noteCount).append(" ").append(getString(R.string.options_seekclassicunit));
                        } else {
                            sb.append(noteCount).append(" ").append(getString(R.string.options_seekclassicunit_single));
                        }
                        break;
                    // defi accords
                    case 3:
                    case 4:
                        // borne bas
                        if (chordCount < 5) {
                            chordCount = 5;
                        }
                        if (chordCount > 1) {
                            sb.append(chordCount).append(" ").append(getString(R.string.options_seekaccordsunit));
                        } else {
                            sb.append(chordCount).append(" ").append(getString(R.string.options_seekaccordsunit_single));
                        }
                        break;
                    // Game types outside 1 to 4 leave the label text as it was.
                    default:
                        return;
                }
                break;
            default:
                // Indexes other than 1 and 2 change nothing.
                return;
        }
        // fixer le texte de l'unite
        label.setText(sb.toString());
    }

    /**
     * Confirmation dialog: the yes choice opens BoutiqueActivity, and cancel closes the dialog and
     * nothing more.
     */
    public final void showShopDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String message = getString(R.string.global_dialog_shopshort);
        builder.setMessage(message);
        builder.setCancelable(false);

        // onclick listener to set paramaters for button.
        DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // go to shop
                Intent shopIntent = new Intent(appContext, BoutiqueActivity.class);
                // The shop opens without a transition animation.
                shopIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(shopIntent);

            }
        };

        builder.setPositiveButton(getString(R.string.global_choice_yes), positiveClickListener);
        builder.setNegativeButton(getString(R.string.global_choice_cancel), new CancelClickListener());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reads the selections, swaps the options for the loading panel, then hands off to
     * GameStartThread.
     */
    public static void startGame(OptionsActivity activity) {

        // liens vers vue,
        activity.startButton = (Button) activity.findViewById(R.id.optionspage_start);
        activity.bindViews();

        // positions selectionnees dans les spinners.
        int levelPos = activity.levelSpinner.getSelectedItemPosition();
        int chordPos = activity.chordSpinner.getSelectedItemPosition();

        // A GONE button takes no clicks, so the start cannot be triggered again while loading.
        activity.startButton.setVisibility(View.GONE);
        // masquer les lignes d'options
        activity.levelRow.setVisibility(LinearLayout.GONE);
        activity.chordRow.setVisibility(LinearLayout.GONE);
        activity.stringRow.setVisibility(LinearLayout.GONE);
        activity.stringRow.setVisibility(LinearLayout.GONE);
        activity.timerRow.setVisibility(LinearLayout.GONE);
        activity.noteRow.setVisibility(LinearLayout.GONE);

        /* Afficher panneau de chargement std. */
        activity.loadingPanel.setVisibility(LinearLayout.VISIBLE);

        /* nouveau Demarrage LoadingThread */
        GameStartThread thread = new GameStartThread(activity, levelPos, chordPos);
        // The thread gets the activity itself and the raw spinner positions.
        thread.start(); // execute thread.
    }
}
