package unnamed;

import java.util.HashMap;

/**
 * Remplit une table code d'accord -> identifiant de ressource, quatre entrees a la fois.
 */
public final class ValuesFiller {
    public static void putFour(int id1, HashMap map, String code1, int id2, String code2, int id3, String code3, int id4, String code4) {
        map.put(code1, id1);
        map.put(code2, id2);
        map.put(code3, id3);
        map.put(code4, id4);
    }
}
