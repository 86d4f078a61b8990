package fr.dravidex.ndm_guitare;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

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

import fr.dravidex.ndm_guitare.graphisme.MancheView;

import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.PartnerAppListener;
import unnamed.Chord;
import unnamed.ChordLibrary;
import unnamed.ChordMapper;
import unnamed.ChordNote;
import unnamed.ChordSelectListener;
import unnamed.GameSettings;
import unnamed.GuitarDatabaseHelper;
import unnamed.InstallPromptListener;
import unnamed.Item;
import unnamed.LabelAdapter;
import unnamed.LabelFormatter;
import unnamed.ModeCatalog;
import unnamed.NextChordListener;
import unnamed.PlaybackTask;
import unnamed.PlayListener;
import unnamed.PrevChordListener;
import unnamed.SettingsStore;
import unnamed.SoundPlayer;

/**
 * Chord dictionary screen. The user picks a chord type and a tonic from two lists, and the notes
 * of that chord are drawn on the fretboard view. It can be opened with a "Code" extra that
 * preselects the chord matching that code. It can also pass the current chord code to another
 * installed app.
 */
public class DicoAccordsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    // Référence vers le contexte de données
    public Context appContext;
    // Référence vers les préférences de l'application
    public SettingsStore settings;
    // Référence vers le titre de la fenêtre
    public String title;
    // Liste des notes d'un accord
    public ArrayList<Item> tabNotes;
    // Générateur de notes pour l'emploi des notations
    public LabelFormatter noteNamer;
    // Référence vers le gestionnaire d'accords
    public ChordLibrary chordManager;
    // Référence vers la fabrique de modes
    public ModeCatalog chordFactory;
    // Liste des noms d'accords affichés
    public ArrayList<Item> chords;
    // Liste des identifiants de tonique affichés
    public ArrayList<Integer> tonicIds;
    // Indique le code explicite de l'accord recherché
    public String chordCode;
    // Indique si le code d'accord explicite reste à traiter
    public boolean codePending;
    // Générateur de sons pour la lecture de modes
    public SoundPlayer player;
    // Indique que les notes peuvent être affichées avec leur nom
    public boolean notationEnabled;
    // Référence vers les contrôles de la manche
    public MancheView fretboard;
    // Listes déroulantes des accords et des toniques
    public Spinner chordSpinner, tonicSpinner;
    // Bannière publicitaire
    public AdView adView;
    // Publicité interstitielle
    public InterstitialAd interstitialAd;

    /*
     * Procédure principale appelée lors de l'ouverture de la fenêtre
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Exécute la procédure de la classe parente
        super.onCreate(savedInstanceState);

        // Définit le fichier de mise en page à utiliser pour la fenêtre
        setContentView(R.layout.activity_dico_accords);

        // Mémorise une référence vers le contexte de l'application
        appContext = getApplicationContext();

        // Mémorise une référence vers les préférences de l'application
        settings = new SettingsStore(appContext);

        // Initialise le suivi statistique
        FirebaseAnalytics.getInstance(this);

        // Mémorise le titre de la fenêtre
        title = DicoAccordsActivity.this.getString(R.string.chords_directory_activity_name);

        // Associe une barre d'outils personnalisée à la fenêtre
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must come before getSupportActionBar() so that the returned bar is backed by this
        // toolbar.
        setSupportActionBar(toolbar);

        // Récupère la barre d'outils du système
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Définit le titre de la fenêtre
            actionBar.setTitle(title);
            actionBar.show();
        }

        // Lit les paramètres transmis par la fenêtre appelante
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, no code is looked up. With extras, the "Code" string ("" when absent) is
        // taken and marked pending; refreshTabNotes applies it once and then clears the flag.
        // openPackage sends the chord code under this same key.
        if (bundle == null) {
            // Mémorise le code explicite de l'accord demandé
            chordCode = "";
            // Aucun code explicite à traiter
            codePending = false;
        } else {
            // Mémorise le code explicite de l'accord demandé
            chordCode = bundle.getString("Code", "");
            // Le code explicite reste à traiter
            codePending = true;
        }

        // Crée la liste des notes à afficher
        tabNotes = new ArrayList<>();

        // Détermine si la notation des notes de musique est active
        GameSettings gameSettings = settings.load();
        // Notation settings are read only here. onResume does not reload them, so the labels built
        // below keep the notation in force when the screen was created. Chord labels are
        // left-aligned and padded to at least 20 characters, tonic labels to 30. For example, a
        // 3-character chord label gets 17 trailing spaces; longer labels are kept whole.
        notationEnabled = gameSettings.mirrored;

        // Prépare le générateur de noms de notes avec tenue en compte de la notation des notes de musique
        noteNamer = new LabelFormatter(appContext, gameSettings.noteType);

        // Crée une instance de la gestionnaire d'accords
        chordManager = new ChordLibrary(appContext, notationEnabled);
        // Prépare une instance de la fabrique de modes
        chordFactory = new ModeCatalog(notationEnabled);
        // Assemble une liste des accords disponibles
        chords = Item.createAll(true);
        // Assemble une liste des toniques disponibles
        tonicIds = ChordLibrary.createQualityList();

        // Retrouve l'instance du contrôle de la manche
        fretboard = findViewById(R.id.manche_biton);
        // Retrouve l'instance du contrôle de la liste des accords
        chordSpinner = findViewById(R.id.chord_spinner);
        // Retrouve l'instance du contrôle de la liste des toniques
        tonicSpinner = findViewById(R.id.tonic_spinner);

        // Crée une liste de chaînes pour récupérer les libellés des accords
        ArrayList<String> listeAccords = new ArrayList<>();

        // Parcourt la liste dont il faut faire un tableau
        for(int index = 0; index < this.chords.size(); index++) {
            // Ajoute un libellé formaté au tableau
            listeAccords.add(String.format("%-20s", noteNamer.noteName(this.chords.get(index).note)));
        }

        // Crée une liste de chaînes pour récupérer les libellés des toniques
        ArrayList<String> listeToniques = new ArrayList<>();

        // Parcourt la liste dont il faut faire un tableau
        for(int index = 0; index < this.tonicIds.size(); index++) {
            // Ajoute un libellé formaté au tableau
            listeToniques.add(String.format("%-30s", this.chordManager.getQualityLabel(tonicIds.get(index))));
        }

        // Crée une instance de l'adapteur de libellés pour la liste déroulante
        LabelAdapter chordAdapteur = new LabelAdapter(appContext, listeAccords);

        // Associe l'adapteur à la liste déroulante
        chordSpinner.setAdapter(chordAdapteur);

        // Définit les gestionnaires d'évènements de la liste déroulante
        chordSpinner.setOnItemSelectedListener(new ChordSelectListener(this));

        // Crée une instance de l'adapteur de libellés pour la liste déroulante
        LabelAdapter tonicAdapteur = new LabelAdapter(appContext, listeToniques);

        // Associe l'adapteur à la liste déroulante
        tonicSpinner.setAdapter(tonicAdapteur);

        // Définit les gestionnaires d'évènements de la liste déroulante
        tonicSpinner.setOnItemSelectedListener(new ChordSelectListener(this));

        // Initialise l'affichage des notes sur la manche
        refreshTabNotes();

        // Définit le paramétrage d'affichage de la manche
        fretboard.setParametreManche(3);

        // Associe le bouton de lecture à son action
        ImageButton playImageButton = findViewById(R.id.play_mode);
        // The preceding refreshTabNotes() call must stay after both spinners receive their
        // adapters. It reads their selected positions and uses them as indexes into chords and
        // tonicIds, so both lists must be non-empty.
        playImageButton.setOnClickListener(new PlayListener(this));

        // Associe l'action du bouton de l'accord précédent
        ImageButton plusImageButton = findViewById(R.id.chord_mode_prev);
        plusImageButton.setOnClickListener(new PrevChordListener(this));

        // Associe l'action du bouton de l'accord suivant
        ImageButton minusImageButton = findViewById(R.id.chord_mode_next);
        minusImageButton.setOnClickListener(new NextChordListener(this));

        Button playGuitarManButton = findViewById(R.id.bt_fb_amigo);
        playGuitarManButton.setOnClickListener(new PartnerAppListener(this, getString(R.string.dico_paquet_partenaire_1)));

        Button playDoodledButton = findViewById(R.id.bt_doodled);
        playDoodledButton.setOnClickListener(new PartnerAppListener(this, getString(R.string.dico_paquet_partenaire_2)));

        Button playGuitarToolsButton = findViewById(R.id.bt_playguitartools);
        playGuitarToolsButton.setOnClickListener(new PartnerAppListener(this, getString(R.string.dico_paquet_partenaire_3)));

        // Détermine si une bannière publicitaire doit être affichée
        final AdConfig adConfig = new AdConfig(appContext);
        // The interstitial is requested only inside this branch, so with ads disabled neither the
        // banner nor the interstitial is loaded.
        if (adConfig.isAdEnabled()) {
            adView = new AdView(this);
            adView.setAdUnitId(adConfig.bannerAdUnitId);
            adView.setAdSize(adConfig.getAdSize());

            // Insère la bannière dans le conteneur
            LinearLayout adLayout = findViewById(R.id.ad_banner);
            adLayout.addView(adView);

            // Prépare la requête publicitaire
            AdRequest adRequest = adConfig.buildAdRequest();

            // Charge la publicité
            adView.loadAd(adRequest);

            // Prépare la requête publicitaire
            AdRequest interstitialRequest = adConfig.buildAdRequest();

            // Lance le chargement de l'interstitiel publicitaire
            InterstitialAd.load(this, adConfig.interstitialAdUnitId, interstitialRequest, new InterstitialAdLoadCallback() {
                /*
                 * Procédure appelée si le chargement de la publicité a réussi
                 * @param _interstitialAd Référence vers la publicité interstitielle chargée
                 */
                @Override
                public void onAdLoaded(final InterstitialAd _interstitialAd) {
                    // Mémorise la publicité interstitielle chargée
                    interstitialAd = _interstitialAd;

                    // Définit l'objet rappelé en cas d'évènements déclenchés par la publicité interstitielle
                    _interstitialAd.setFullScreenContentCallback(new FullScreenContentListener(this));

                    // Lit les préférences de l'application
                    SettingsStore applicationPrefs = new SettingsStore(appContext);

                    // Récupère la disposition de l'écran de l'appareil
                    int screenSize = appContext.getResources().getConfiguration().screenLayout;

                    // Initialise la décision d'afficher la publicité interstitielle
                    boolean showAd = true;

                    // Vérifie que la publicité n'a pas été désactivée et que la publicité interstitielle a été préparée
                    if (!applicationPrefs.load().adsRemoved && interstitialAd != null) {
                        // Lit les préférences du jeu
                        GameSettings gameSettings = applicationPrefs.load();
                        // Lit le nombre de chargements de l'interstitiel
                        int nbInfos = gameSettings.interstitialCount;

                        // Tant que le seuil n'est pas dépassé, compte le chargement sans afficher la publicité
                        if (nbInfos <= 5) {
                            // The counter counts loads, not displays. Stored values 0 to 5 are
                            // each raised by one without showing the ad, so the first six loads
                            // are silent. Once the value reaches 6 it is no longer increased, and
                            // every later load shows the ad. Nothing is counted or shown while
                            // adsRemoved is set.
                            gameSettings.interstitialCount = nbInfos + 1;
                            // Saved at once so the count persists across screen openings.
                            applicationPrefs.save(gameSettings);
                            showAd = false;
                        }

                        // Vérifie si la publicité interstitielle doit être affichée
                        if (showAd) {
                            // Affiche la publicité
                            interstitialAd.show(DicoAccordsActivity.this);
                        }
                    }
                }

                /*
                 * Procédure appelée si le chargement de la publicité a échoué
                 * @param adError Référence vers les détails de l'erreur survenue lors du chargement de la publicité interstitielle
                 */
                @Override
                public void onAdFailedToLoad(final LoadAdError adError) {
                    // Initialise l'interstitiel publicitaire
                    interstitialAd = null;
                }
            });
        }
    }

    // Méthode appelée après la création de la fenêtre et avant son exécution
    @Override
    public final void onStart() {
        super.onStart();
    }

    // Méthode appelée lors de l'apparition de la fenêtre au premier plan
    @Override
    public final void onResume() {
        // Exécute la procédure de la classe parente
        super.onResume();

        // Vérifie si le générateur de sons n'a pas déjà été créé
        if (player == null) {
            // Prépare le générateur de sons
            player = new SoundPlayer(appContext);

            // Récupère le son du mode
            int modeId = chordFactory.soundSet;

            // Crée une instance de la procédure audio
            PlaybackTask playbackTask = new PlaybackTask(player, modeId);

            // Prépare le fil d'exécution de la procédure audio
            Thread playbackThread = new Thread(playbackTask);

            // Démarre son exécution
            playbackThread.start();
        }

        // Repasse la bannière publicitaire au premier plan
        if (null != adView) {
            // Resumes the banner paused in onPause.
            adView.resume();
        }
    }

    /*
     * Met à jour les notes de l'accord sélectionné affichées sur la manche
     */
    public final void refreshTabNotes() {
        // Récupère l'instance du contrôle de la liste des accords
        chordSpinner = findViewById(R.id.chord_spinner);
        // Récupère l'instance du contrôle de la liste des toniques
        tonicSpinner = findViewById(R.id.tonic_spinner);

        // Vide la liste des notes affichées
        tabNotes.clear();

        // Vérifie si un code explicite reste à traiter
        if (codePending && !chordCode.isEmpty()) {
            // Vide la liste des notes de l'accord courant
            chordManager.chordNotes.clear();
            // Annule l'accord courant
            chordManager.currentChord = null;

            // Récupère le contexte du gestionnaire d'accords
            Context chordContext = chordManager.context;

            // Ouvre la base de données des accords
            SQLiteDatabase database = new GuitarDatabaseHelper(chordContext).getWritableDatabase();

            // Recherche les accords dont le code correspond au code explicite
            ArrayList chordList = new ArrayList<>(ChordMapper.fromCursor(database.query("ndm_guitare_accord",
                    new String[]{"ID_ACCORD", "CODE_ACCORD", "FKIDMAITRE_ACCORD", "NOTE_ACCORD", "TYPE_ACCORD",
                    "RESSOURCE_ACCORD"}, "CODE_ACCORD LIKE ?", new String[]{chordCode}, null, null, null)));

            // Ferme la base de données
            database.close();

            // Vérifie si un accord correspond au paramètre saisi
            if (!chordList.isEmpty()) {
                // Mémorise le premier accord trouvé et charge ses notes
                chordManager.currentChord = (Chord) chordList.get(0);
                // Only the first row returned by the LIKE lookup is used. In SQLite LIKE, "%" and
                // "_" inside the code act as wildcards, and ASCII letters match regardless of
                // case, so several chords can match. No order is requested, so the database
                // decides which row comes first. When nothing matches, a toast is shown and the
                // spinners keep their selection. If the found chord's mode or tonic is absent from
                // the lists, the first entry of that list is selected. The pending flag is cleared
                // after one attempt, whether or not a chord was found.
                chordManager.loadChordNotes();
            } else {
                // Informe l'utilisateur qu'aucun accord ne correspond au paramètre saisi
                Toast.makeText(chordContext, chordContext.getString(R.string.tunings_directory_toast_message_nothing_found), Toast.LENGTH_SHORT).show();
            }

            // Vérifie si un accord correspond au paramètre saisi
            if(chordManager.currentChord != null) {
                // Mémorise la gamme recherchée
                int modeId = chordManager.currentChord.root;
                // Mémorise la tonique de l'accord recherché
                int tonicId = chordManager.currentChord.quality;

                // Initialise le recherche de de la position de l'accord dans la liste
                int chordIndex = 0;

                // Initialise le statut de recherche de l'accord
                boolean chordFound = false;

                // Parcourt les noms d'accords tant qu'aucun identifiant d'accord n'a été trouvé
                for(int i = 0; !chordFound && i < this.chords.size(); i++) {
                    // Vérifie si l'identifiant de la gamme est le bon
                    if(this.chords.get(i).note == modeId) {
                        // Met à jour l'index de recherche
                        chordIndex = i;
                        // Arrête le recherche de l'accord
                        chordFound = true;
                    }
                }

                // Initialise la recherche de de la position de la tonique dans la liste
                int tonicIndex = 0;

                // Initialise le statut de recherche de la tonique
                boolean tonicFound = false;

                // Parcourt les identifiants de toniques tant que l'identifiant correspondant n'a pas été trouvé
                for(int i = 0; !tonicFound && i < this.tonicIds.size(); i++) {
                    // Vérifie si l'identifiant de la note est le bon
                    if(this.tonicIds.get(i) == tonicId) {
                        // Met à jour l'index de recherche
                        tonicIndex = i;
                        // Arrête le recherche de la tonique
                        tonicFound = true;
                    }
                }

                // Sélectionne l'accord dans la liste
                chordSpinner.setSelection(chordIndex);

                // Sélectionne la note dans la liste
                tonicSpinner.setSelection(tonicIndex);
            }
        }

        // Mémorise que le code explicite a été traité, même vide
        codePending = false;

        // Repère l'index de sélection de l'accord
        int chordIndex = chordSpinner.getSelectedItemPosition();
        // Récupère la référence de l'accord correspondant
        Item chordItem = chords.get(chordIndex);

        // Repère l'index de sélection de la tonique
        int tonicIndex = tonicSpinner.getSelectedItemPosition();
        // Récupère l'identifiant de la tonique sélectionnée
        int tonicId = tonicIds.get(tonicIndex);

        // Charge l'accord dans la gestionnaire d'accords
        chordManager.loadChord(chordItem.note, tonicId);

        // Crée une copie de la liste des notes de l'accord courant
        ArrayList<ChordNote> chordNotes = new ArrayList<>(chordManager.chordNotes);

        // Parcourt les notes de l'accord pour les charger dans la liste à afficher
        for(int index = 0; index < chordNotes.size(); index++) {
            // Charge la note courante de l'accord
            ChordNote chordNote = chordNotes.get(index);

            // Cherche la note dans la gamme à partir de son index
            Item item = new Item(chordFactory.getDegree(chordNote.degree).getItem(chordNote.index));

            // Vérifie si un accord est en cours de traitement
            if(chordManager.currentChord != null) {
                // Vérifie si la note correspond à l'accord
                if (item.note == chordManager.currentChord.root) {
                    // Marque l'état particulier de la note
                    item.state = 5;
                }
            }

            // Enregistre le type de la note dans une variable
            int noteType = chordNote.type;

            // Sélectionne le genre d'affichage selon le type de la note
            switch (noteType) {
                // Note roles 0, 1 and 2 become display kinds 1, 2 and 3, one higher than the role.
                case 0:
                    item.kind = 1;
                    break;
                case 1:
                    item.kind = 2;
                    break;
                case 2:
                    item.kind = 3;
                    break;
                // Any other role leaves kind as the Item constructor set it.
                default:
                    // Aucune action
                    break;
            }

            // Crée le texte d'annotation de la note
            String text = chordNote.label;
            // Vérifie si un texte a été défini pour la note courante
            if (!text.isEmpty()) {
                // Ajoute le texte supplémentaire à la note affichée
                item.label = text;
            }

            // Ajoute la note à la liste des notes affichées
            tabNotes.add(item);
        }

        // Retrouve l'instance du contrôle de la manche
        fretboard = findViewById(R.id.manche_biton);

        // Charge la liste des notes à afficher sur la manche
        fretboard.setTabNote(tabNotes);

        // Rafraîchit l'affichage de la manche
        fretboard.invalidate();
    }
    /*
     * Ouvre une autre application installée
     * @param packageName Identifiant du package d'installation de l'application demandée
     */
    public final void openPackage(String packageName) {
        // Lit le gestionnaire de paquets de l'application courante
        PackageManager packageManager = appContext.getPackageManager();

        // Récupère l'intent de lancement de l'application demandée
        Intent newAppIntent = packageManager.getLaunchIntentForPackage(packageName);

        // Vérifie si l'application demandée n'est pas installée
        if(null == newAppIntent) {
            // The app is not installed, so a dialog offers installation through
            // InstallPromptListener. If building or showing the dialog throws, the no_market toast
            // is shown instead.
            try {
                // Prépare une boîte de dialogue d'information
                AlertDialog.Builder dialogueBuilder = new AlertDialog.Builder(this);

                // Personnalise les propriétés de la boîte de dialogue
                String message = this.getString(R.string.chords_directory_toast_message_app_not_installed);
                dialogueBuilder.setMessage(message);
                dialogueBuilder.setCancelable(false);

                // Définit le libellé du bouton de validation et son action
                dialogueBuilder.setPositiveButton(this.getString(R.string.button_ok), new InstallPromptListener(this, packageName));

                // Définit le libellé du bouton d'annulation et son action
                dialogueBuilder.setNegativeButton(this.getString(R.string.button_cancel), new CancelDialogListener());

                // Prépare l'instance de la boîte de dialogue finale
                AlertDialog alertDialog = dialogueBuilder.create();

                // Affiche la boîte de dialogue
                alertDialog.show();
            } catch (Exception exception) {
                // Informe l'utilisateur de l'échec de l'action
                Toast.makeText(appContext, this.getString(R.string.chords_directory_toast_message_no_market), Toast.LENGTH_LONG).show();
            }
        } else {
            // Any exception raised in this block ends in the no_app toast rather than leaving the
            // method.
            try {
                Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                // Required because the intent is started from the application context rather than
                // from an activity. Without this flag, startActivity throws on Android.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If the target activity is already at the top of its task, that instance is
                // reused instead of a new one being stacked.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Référence le nom du paquet de l'application appelée
                String packageAndClass = packageName + ".DicoAccordsActivity";

                // The chord code travels under the "Code" key, the same key onCreate reads, so the
                // target screen can preselect the chord.
                Bundle extras = new Bundle();

                // Transmet le code de l'accord courant
                extras.putString("Code", chordManager.currentChord.code);

                launchIntent.putExtras(extras);

                // The class name is the package name plus ".DicoAccordsActivity"; for example,
                // "a.b.c" targets "a.b.c.DicoAccordsActivity". The target app must have an
                // activity with that exact name.
                launchIntent.setComponent(new ComponentName(packageName, packageAndClass));
                appContext.startActivity(launchIntent);
            } catch (Exception exception) {
                // Informe l'utilisateur de l'échec de l'action
                Toast.makeText(appContext, this.getString(R.string.chords_directory_toast_message_no_app), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the sound player before closing the screen.
     */
    @Override
    public final void onBackPressed() {
        // Vérifie si le générateur de sons a été créé
        if (player != null) {
            // Libère le générateur de sons
            player.release();
        }

        // Ferme la fenêtre
        finish();
    }

    /*
     * Procédure appelée à la création du menu
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Crée dans la barre des actions un menu à partir du fichier de ressource
        getMenuInflater().inflate(R.menu.menu_chords_directory, menu);

        // Déclare vouloir traiter la création du menu
        return true;
    }
    /*
     * Procédure appelée d'actualisation du menu
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Exécute la procédure de la classe parente
        boolean displayMenu = super.onPrepareOptionsMenu(menu);

        // Autorise l'affichage du menu
        return displayMenu;
    }

    /**
     * The settings item opens ParametresActivity on top of this screen. Because notation is read
     * only in onCreate, changes made there do not reach this screen's labels when it resumes. The
     * home arrow closes the screen, and a null item is reported as not handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem itemMenu) {
        // Initialise le statut de traitement de l'action demandée
        boolean actioned = false;

        // Vérifie que l'item de menu système existe
        if (null != itemMenu) {
            // Sélectionne le traitement à exécuter selon l'action demandée
            switch (itemMenu.getItemId()) {
                // Option du menu de configuration
                case R.id.action_settings:
                    // Lance la fenêtre des préférences de l'application
                    startActivity(new Intent(appContext, ParametresActivity.class));
                    // Action gérée
                    actioned = true;
                    break;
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
                    break;
            }
        }

        // Renvoi le statut de prise ne compte de l'action demandée
        return actioned;
    }
    /*
     * Procédure appelée lors de la destruction de la fenêtre
     */
    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy(). The player is released and its
        // reference cleared.
        if (null != adView) {
            adView.destroy();
        }

        // Vérifie si le générateur de sons a été créé
        if (player != null) {
            // Libère le générateur de sons
            player.release();
            // Clearing the reference makes the null checks in the other callbacks skip the
            // released instance.
            player = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (null != adView) {
            // Pauses the banner before super.onPause(), while the activity is still resumed.
            adView.pause();
        }

        // Lance la procédure de la classe parente
        super.onPause();

        // Vérifie si le générateur de sons a été créé
        if (player != null) {
            // Libère le générateur de sons
            player.release();
            // The player is released and cleared on every pause. onResume therefore creates a new
            // SoundPlayer and starts a new playback thread each time the screen comes back.
            player = null;
        }
    }

    /*
     * Procédure appelée lorsque la fenêtre n'est plus visible
     */
    @Override
    public final void onStop() {
        super.onStop();

        // Vérifie si le générateur de sons a été créé
        if (player != null) {
            // Libère le générateur de sons
            player.release();
            // Guarded by the null check, so this does nothing when onPause has already released
            // and cleared the player.
            player = null;
        }
    }
}
