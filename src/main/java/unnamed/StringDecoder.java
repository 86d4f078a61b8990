package unnamed;

import android.content.Context;

/**
 * Les identifiants de produits passent par ici avant d'etre demandes au magasin. Aucun n'est
 * decode : la chaine est rendue telle quelle, et le magasin connait les produits sous ces memes
 * identifiants.
 */
public final class StringDecoder {
    public static String decode(Context context, String s) {
        return s;
    }
}
