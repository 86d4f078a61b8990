package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Session de base de donnees : le contexte et la connexion ouverte sur laquelle ecrire.
 */
public final class DbSession {
    public final Context context;
    public SQLiteDatabase db;

    public DbSession(Context context) {
        this.context = context;
    }
}
