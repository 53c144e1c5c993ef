/*
 * Keeps the app's data in one SQLite file. createDatabase builds that file from the asset script
 * only when it is missing, and openDatabase then opens it read-write. Every query and update goes
 * through the database field that openDatabase sets, which stays null before that call. Queries
 * map cursor rows to StatusItem objects or to id lists by column position. Favourite flags are
 * written straight to the file, so they survive a reopen.
 */
package app.status;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The categories and their statuses, in an SQLite database built on first run from the script
 * assets/status.sql. Tables: category(id, title, image, fav) and status(id, category_id,
 * dataName, fav); fav is 1 for a favourite.
 */
public class StatusDatabase {
    public static final String DB_NAME = "status.db";
    public static final String SCRIPT = "status.sql";

    /** The column of table status that holds the text; R.string.data holds the same name. */
    public static String dataName = "marathi";

    public Context context;
    public SQLiteDatabase database;

    public StatusDatabase(Context context) {
        this.context = context;
    }

    public static void setDataName(String name) {
        dataName = name;
    }

    /**
     * Builds the database from the script when it does not exist yet. An existing one is left
     * alone, so the favourites set in it last.
     */
    public void createDatabase() {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        // openOrCreateDatabase cannot create the file while the databases folder is missing, as it
        // may be on first run.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try (InputStream in = context.getAssets().open(SCRIPT)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Splits where a semicolon is followed by optional whitespace and a newline, and drops
            // the semicolon; \s* also swallows blank lines. For example, "CREATE TABLE
            // t(x);\n\nINSERT INTO t VALUES(1);\n " gives "CREATE TABLE t(x)", "INSERT INTO t
            // VALUES(1)" and " ", and the blank check skips the last one.
            for (String statement : out.toString("UTF-8").split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/" + SCRIPT, e);
        } finally {
            db.close();
        }
    }

    public void openDatabase() {
        // There is no CREATE flag here, so this throws unless createDatabase has already built the
        // file.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    public ArrayList<StatusItem> getStatuses() {
        return categories("SELECT id, title, image, fav FROM category ORDER BY id");
    }

    public ArrayList<StatusItem> getFavorites() {
        return categories("SELECT id, title, image, fav FROM category WHERE fav = 1 ORDER BY id");
    }

    /**
     * Reads only category.fav. Status flags never set it, so it can stay true after every status
     * favourite is removed.
     */
    public boolean hasFavorites() {
        return exists("SELECT 1 FROM category WHERE fav = 1");
    }

    public boolean hasFavorites(int categoryId) {
        return exists("SELECT 1 FROM status WHERE fav = 1 AND category_id = ?", String.valueOf(categoryId));
    }

    public boolean hasAnyFavorites() {
        return exists("SELECT 1 FROM status WHERE fav = 1");
    }

    /**
     * category_id is bound as text, and the column's integer affinity still makes it match.
     */
    public ArrayList<Integer> getStatusIds(int categoryId) {
        return ids("SELECT id FROM status WHERE category_id = ? ORDER BY id", String.valueOf(categoryId));
    }

    public ArrayList<Integer> getFavoriteIds(int categoryId) {
        return ids("SELECT id FROM status WHERE category_id = ? AND fav = 1 ORDER BY id", String.valueOf(categoryId));
    }

    /**
     * Returns null for an unknown id, and title and image stay null. The text column is whatever
     * dataName holds at the time, pasted into the SQL, so a setDataName call changes what later
     * reads return.
     */
    public StatusItem getStatus(int id) {
        try (Cursor c = database.rawQuery("SELECT id, " + dataName + ", fav FROM status WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            StatusItem item = new StatusItem();
            item.id = c.getInt(0);
            item.text = c.getString(1);
            item.favorite = c.getInt(2);
            return item;
        }
    }

    /** table is "status" or "category". */
    public void addFavorite(int id, String table) {
        setFavorite(id, table, 1);
    }

    public void removeFavorite(int id, String table) {
        setFavorite(id, table, 0);
    }

    /**
     * An unknown id updates no row and raises nothing. table goes into the SQL as a name, so only
     * the two table names fit.
     */
    public void setFavorite(int id, String table, int favorite) {
        ContentValues values = new ContentValues();
        values.put("fav", favorite);
        database.update(table, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The query must select id, title, image and fav in that order, because the columns are read
     * by position.
     */
    public ArrayList<StatusItem> categories(String sql) {
        ArrayList<StatusItem> items = new ArrayList<>();
        try (Cursor c = database.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StatusItem item = new StatusItem();
                item.id = c.getInt(0);
                item.title = c.getString(1);
                item.image = c.getString(2);
                item.favorite = c.getInt(3);
                items.add(item);
            }
        }
        return items;
    }

    public ArrayList<Integer> ids(String sql, String... args) {
        ArrayList<Integer> ids = new ArrayList<>();
        try (Cursor c = database.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    /**
     * Returns true when the query gives at least one row, which is all the SELECT 1 queries need.
     */
    public boolean exists(String sql, String... args) {
        try (Cursor c = database.rawQuery(sql, args)) {
            return c.moveToFirst();
        }
    }
}
