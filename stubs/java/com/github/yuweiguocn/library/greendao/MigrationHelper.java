// Stand-in for MigrationHelper of GreenDaoUpgradeHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper), which
// no registry serves: keeps the rows of the given DAOs' tables across a schema upgrade.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    /**
     * Copies each table's rows into a temporary table, lets the listener drop and recreate all
     * tables, then copies back the columns that still exist. A new NOT NULL column without a
     * default gets 0 (or '' in a text column).
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{table});
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            cursor.close();
            if (exists) {
                db.execSQL("DROP TABLE IF EXISTS " + quote(table + "_TEMP"));
                db.execSQL("CREATE TEMPORARY TABLE " + quote(table + "_TEMP") + " AS SELECT * FROM " + quote(table));
                tables.add(table);
            }
        }

        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);

        for (String table : tables) {
            String temp = table + "_TEMP";
            Set<String> oldColumns = new HashSet<>();
            Cursor old = db.rawQuery("PRAGMA table_info(" + quote(temp) + ")", null);
            while (old.moveToNext()) {
                oldColumns.add(old.getString(old.getColumnIndex("name")));
            }
            old.close();

            List<String> into = new ArrayList<>();
            List<String> select = new ArrayList<>();
            Cursor now = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
            while (now.moveToNext()) {
                String column = now.getString(now.getColumnIndex("name"));
                if (oldColumns.contains(column)) {
                    into.add(quote(column));
                    select.add(quote(column));
                } else if (now.getInt(now.getColumnIndex("notnull")) == 1 && now.isNull(now.getColumnIndex("dflt_value"))) {
                    into.add(quote(column));
                    select.add(now.getString(now.getColumnIndex("type")).toUpperCase().contains("TEXT") ? "''" : "0");
                }
            }
            now.close();

            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO " + quote(table) + " (" + String.join(", ", into) + ") SELECT "
                        + String.join(", ", select) + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
