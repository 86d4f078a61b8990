package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import fr.dravidex.ndm_guitare.JeuActivity;
import fr.dravidex.ndm_guitare.OptionsActivity;

/**
 * Complete les parametres du jeu avec les options choisies, les enregistre, puis lance le jeu et
 * ferme les options.
 */
public final class GameStartThread extends Thread {
    public final OptionsActivity activity;
    /** Position dans la liste des cordes (0 toutes les cordes). */
    public final int levelPos;
    /** Position dans la liste des gammes (0 aucune gamme). */
    public final int chordPos;

    public GameStartThread(OptionsActivity activity, int levelPos, int chordPos) {
        this.activity = activity;
        this.levelPos = levelPos;
        this.chordPos = chordPos;
    }

    @Override
    public void run() {
        final GameParams params = activity.gameParams;
        params.stringNumber = levelPos;
        // La position 0 est "-" : la gamme de la position p est l'entree p - 1 du catalogue.
        params.scaleId = chordPos > 0 ? activity.typeCatalog.getTypes().get(chordPos - 1).id : 0;
        params.chronoMinutes = activity.timerCount;
        params.noteChallengeCount = activity.noteCount;
        params.chordChallengeCount = activity.chordCount;

        // enregistrer les parametres : la ligne lue a l'ouverture, sinon une nouvelle.
        ContentValues values = new ContentValues();
        values.put("TYPEJEU_PARAMETREJEU", params.exerciseType);
        values.put("MODEJEU_PARAMETREJEU", params.ruleType);
        values.put("OPTNUMCORDE_PARAMETREJEU", params.stringNumber);
        values.put("OPTFKIDGAMME_PARAMETREJEU", params.scaleId);
        values.put("OPTNBMINUTECHRONO_PARAMETREJEU", params.chronoMinutes);
        values.put("OPTNBNOTEDEFI_PARAMETREJEU", params.noteChallengeCount);
        values.put("OPTNBACCORDDEFI_PARAMETREJEU", params.chordChallengeCount);
        values.put("OPTTYPEACCORDS_PARAMETREJEU", params.chordTypes);
        SQLiteDatabase db = new GuitarDatabaseHelper(activity).getWritableDatabase();
        if (params.id > 0) {
            db.update("ndm_guitare_parametrejeu", values, "ID_PARAMETREJEU = ?", new String[]{String.valueOf(params.id)});
        } else {
            params.id = (int) db.insert("ndm_guitare_parametrejeu", null, values);
        }
        db.close();

        // lancer le jeu sur le fil de l'interface.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, JeuActivity.class);
                intent.putExtra("ParametreJeu", params);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }
}
