package fr.dravidex.ndm_guitare.graphisme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;

import unnamed.Item;

/**
 * La manche de guitare du jeu et du dictionnaire d'accords : six cordes (ligne = Item.degree),
 * les cases 0 (a vide) a 12, et chaque note revelee a sa corde et sa case, avec son etiquette.
 */
public class MancheView extends View {
    // Couleurs selon l'etat de la note (2 faux, 3 juste, 4 en attente, 5 tonique)
    private static final int[] COULEURS_ETAT = {0, 0, 0xFFC62828, 0xFF2E7D32, 0xFFEF6C00, 0xFF000000};
    // Couleurs selon le genre d'une note d'accord (1 tonique, 2 tierce, 3 autre), 0 pour une note simple
    private static final int[] COULEURS_GENRE = {0xFF37474F, 0xFF000000, 0xFF1565C0, 0xFF616161};
    // Taille de dessin de la manche, connue avant la mise en page
    public int neckWidth;
    public int neckHeight;
    // Notes a afficher
    public ArrayList<Item> tabNote = new ArrayList<>();
    // Parametre d'affichage donne par les appelants (3 pour les deux)
    public int parametreManche;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MancheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        neckWidth = metrics.widthPixels;
        neckHeight = Math.min(metrics.widthPixels * 2 / 5, metrics.heightPixels / 2);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTabNote(ArrayList<Item> items) {
        tabNote = items;
    }

    public void setParametreManche(int parametre) {
        parametreManche = parametre;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(neckWidth, widthMeasureSpec), resolveSize(neckHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        neckWidth = w;
        neckHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Une colonne par case, la case 0 avant le sillet ; une ligne par corde
        float colonne = neckWidth / 13f, ligne = neckHeight / 6f;
        paint.setColor(0xFFDB9B6B);
        canvas.drawRect(colonne, 0, neckWidth, neckHeight, paint);
        paint.setColor(0xFFCCCCCC);
        for (int frette = 1; frette <= 13; frette++) {
            paint.setStrokeWidth(frette == 1 ? 8 : 3);
            canvas.drawLine(colonne * frette, 0, colonne * frette, neckHeight, paint);
        }
        paint.setColor(0xFF000000);
        paint.setStrokeWidth(3);
        for (int corde = 0; corde < 6; corde++) {
            canvas.drawLine(0, ligne * (corde + 0.5f), neckWidth, ligne * (corde + 0.5f), paint);
        }
        paint.setTextSize(ligne * 0.45f);
        for (Item item : tabNote) {
            if (item.revealed) {
                float x = colonne * (item.index + 0.5f), y = ligne * (item.degree + 0.5f);
                paint.setColor(item.state >= 2 ? COULEURS_ETAT[item.state] : COULEURS_GENRE[item.kind]);
                canvas.drawCircle(x, y, Math.min(colonne, ligne) * 0.42f, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(item.label, x, y + paint.getTextSize() / 3, paint);
            }
        }
    }
}
