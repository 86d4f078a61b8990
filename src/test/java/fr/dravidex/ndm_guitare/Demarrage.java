/*
 * Builds the home activity through its full lifecycle, walks the decor view depth-first to print
 * texts, then draws the decor view into a bitmap and writes it as a PNG file.
 */
package fr.dravidex.ndm_guitare;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Demarrage de l'application sous Robolectric (commande de demarrage du README, hors des tests) :
 * lance l'activite d'accueil, affiche les textes de son ecran et en ecrit une capture,
 * target/accueil.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrage {

    @Test
    public void demarrer() throws Exception {
        AccueilActivity activity = Robolectric.buildActivity(AccueilActivity.class).setup().get();
        View racine = activity.getWindow().getDecorView();
        afficherTextes(racine);
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode on the class
        // lets draw render real pixels into it.
        Bitmap capture = Bitmap.createBitmap(racine.getWidth(), racine.getHeight(), Bitmap.Config.ARGB_8888);
        racine.draw(new Canvas(capture));
        // The target directory must already exist or the stream throws and the run fails;
        // try-with-resources closes the file in either case.
        try (FileOutputStream sortie = new FileOutputStream("target/accueil.png")) {
            capture.compress(Bitmap.CompressFormat.PNG, 100, sortie);
        }
        System.out.println("Capture : target/accueil.png");
    }

    private static void afficherTextes(View vue) {
        // A view that is not visible is skipped with its whole subtree, so texts inside hidden or
        // gone containers are never printed.
        if (vue.getVisibility() != View.VISIBLE) {
            return;
        }
        if (vue instanceof TextView && ((TextView) vue).getText().length() > 0) {
            System.out.println(((TextView) vue).getText());
        }
        if (vue instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
                afficherTextes(((ViewGroup) vue).getChildAt(i));
            }
        }
    }
}
