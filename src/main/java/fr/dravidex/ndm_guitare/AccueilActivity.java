/*
 * Home screen that turns the two spinner choices into a new GameParams and hands it to the options
 * screen. Other buttons and the menu lead to the chord dictionary and the settings screen. The
 * play button reads the spinners only when it is clicked, so whatever is selected at that moment
 * goes into the params.
 */
package fr.dravidex.ndm_guitare;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.GameParams;

/**
 * Ecran d'accueil : choix de l'exercice et de la regle, puis les options du jeu ; acces au
 * dictionnaire d'accords et, par le menu, aux parametres.
 */
public class AccueilActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accueil);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        Spinner exercices = findViewById(R.id.accueil_exercice);
        Spinner regles = findViewById(R.id.accueil_regle);
        findViewById(R.id.accueil_jouer).setOnClickListener(view -> {
            // Les positions des listes sont les codes a base 0.
            GameParams gameParams = new GameParams();
            // For example, exercise position 2 becomes exercise type 3 (chord reading), and rule
            // position 0 becomes rule 1 (training).
            gameParams.exerciseType = exercices.getSelectedItemPosition() + 1;
            gameParams.ruleType = regles.getSelectedItemPosition() + 1;
            // The params travel under the "ParametreJeu" extra, the same key FinDeJeuActivity
            // reads back; GameParams implements Serializable, which is what lets it ride in the
            // Intent.
            startActivity(new Intent(this, OptionsActivity.class).putExtra("ParametreJeu", gameParams));
        });
        findViewById(R.id.accueil_dico).setOnClickListener(view -> startActivity(new Intent(this, DicoAccordsActivity.class)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_accueil, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, ParametresActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
