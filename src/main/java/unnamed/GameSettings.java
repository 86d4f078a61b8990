package unnamed;

/**
 * Parametres de l'utilisateur, lus et ecrits par SettingsStore.
 */
public final class GameSettings {
    /** Notation des noms de notes (1 anglo-saxonne, 2 latine). */
    public int noteType = 1;
    public int noteCount = 1;
    public boolean soundEnabled = true;
    public boolean vibrationEnabled;
    public boolean successSound = true;
    public boolean errorSound = true;
    /** 2 melange les boutons de notes, toute autre valeur garde leur ordre. */
    public int positionMode = 1;
    /** Ordre des cordes de la manche inverse (gaucher). */
    public boolean mirrored;
    public boolean adsRemoved;
    public int interstitialCount;
}
