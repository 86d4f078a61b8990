/*
 * End screen that reads the score extras and the GameParams from the Intent. It shows hits,
 * misses, the rounded percentage and, for the survival rule, the time held, then stores one score
 * row. The display runs on every creation, while the insert runs only on the first one, keyed on
 * the saved state bundle.
 */
package fr.dravidex.ndm_guitare;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Calendar;

import unnamed.GameParams;
import unnamed.GuitarDatabaseHelper;

/**
 * Ecran de fin : lit les extras de JeuActivity.openEndScreen, affiche le resultat et enregistre
 * la partie comme une ligne de ndm_guitare_scores.
 */
public class FinDeJeuActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fin_de_jeu);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(getString(R.string.fin_titre));
        }
        // Precondition: the starting Intent carries these extras, because extras and params are
        // used below without a null check.
        Bundle extras = getIntent().getExtras();
        GameParams params = (GameParams) extras.getSerializable("ParametreJeu");
        int nbOK = extras.getInt("score_nbOK");
        int nbNOK = extras.getInt("score_nbNOK");
        // The percentage is rounded to a whole number, for example 66.67 becomes 67, and that same
        // value is both shown and saved.
        long pourcentage = Math.round(extras.getDouble("score_pourcentage"));
        long debut = extras.getLong("timestampDebModeSurvie");
        // Read once so that the elapsed survival time and the DATEHEURE column use the same
        // instant.
        long maintenant = Calendar.getInstance().getTimeInMillis();
        // Temps tenu en survie (regle 3), en secondes ; 0 si le decompte n'etait pas fini
        long secondes = params.ruleType == 3 && debut > 0 ? (maintenant - debut) / 1000 : 0;
        ((TextView) findViewById(R.id.fin_bonnes)).setText(getString(R.string.fin_bonnes, nbOK));
        ((TextView) findViewById(R.id.fin_mauvaises)).setText(getString(R.string.fin_mauvaises, nbNOK));
        ((TextView) findViewById(R.id.fin_pourcentage)).setText(getString(R.string.fin_pourcentage, pourcentage));
        // The time line is shown only for the survival rule; for other rules it keeps the
        // visibility set in the layout.
        if (params.ruleType == 3) {
            TextView temps = findViewById(R.id.fin_temps);
            temps.setText(getString(R.string.fin_temps, secondes));
            temps.setVisibility(View.VISIBLE);
        }
        // Une seule ligne par partie : pas de nouvel enregistrement quand l'ecran est recree
        if (bundle == null) {
            ContentValues values = new ContentValues();
            // Each column is filled from the params or from the figures computed above; the player
            // name column is left blank.
            values.put("DATEHEURE_SCORES", maintenant);
            values.put("TYPEJEU_SCORES", params.exerciseType);
            values.put("MODEJEU_SCORES", params.ruleType);
            values.put("NUMEROCORDE_SCORES", params.stringNumber);
            values.put("FKIDGAMME_SCORES", params.scaleId);
            values.put("NBMINUTECHRONO_SCORES", params.chronoMinutes);
            values.put("NBOK_SCORES", nbOK);
            values.put("NBNOK_SCORES", nbNOK);
            values.put("POURCENTAGE_SCORES", pourcentage);
            values.put("NBSECONDE_SCORES", secondes);
            values.put("NOMJOUEUR_SCORES", "");
            values.put("OPTTYPEACCORDS_SCORES", params.chordTypes);
            // The connection is opened for this single insert and closed right after, on the UI
            // thread.
            SQLiteDatabase db = new GuitarDatabaseHelper(this).getWritableDatabase();
            db.insert("ndm_guitare_scores", null, values);
            db.close();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes this screen, returning to whatever activity lies beneath it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
