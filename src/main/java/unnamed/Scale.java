package unnamed;

/**
 * Une ligne de ndm_guitare_gamme.
 */
public final class Scale {
    /** ID_GAMME. */
    public int id;
    /** CODE_GAMME, par exemple "C_Penta_Maj". */
    public String code;
    /** NOTE_GAMME : la tonique, 1 = C ... 12 = B. */
    public int note;
    /** TYPE_GAMME : 1 Penta_Maj, 2 Penta_Min, 3 Blues, 4 Maj, 5 Min_Med_Desc. */
    public int type;
    /** RESSOURCE_GAMME. */
    public int resource;
}
