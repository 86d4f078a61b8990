package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

// A FAIRE (placeholder)
public final class DbSession {
    public SQLiteDatabase db;

    public DbSession(Context context) {
    }
}
