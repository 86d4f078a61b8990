package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

// A FAIRE (placeholder)
public final class ScaleRowParser {
    public static ArrayList<Scale> parse(Cursor cursor) {
        return new ArrayList<>();
    }
}
