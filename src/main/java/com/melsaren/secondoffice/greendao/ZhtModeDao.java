/*
 * Maps ZhtMode objects to the ZHT_MODE table for greenDAO's AbstractDao. The table key is the
 * nullable Long ids, stored in _id. id, level and type are separate NOT NULL int columns, while
 * title and descVideoUrl are nullable text. Every method follows the Properties order, where
 * ordinal n becomes bind position n+1 and cursor offset+n. So ids is ordinal 0, position 1 and
 * offset+0, and type is ordinal 5, position 6 and offset+5. updateKeyAfterInsert, getKey and
 * hasKey all work on ids, not on id.
 */
package com.melsaren.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melsaren.secondoffice.mode.ZhtMode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZHT_MODE".
*/
public class ZhtModeDao extends AbstractDao<ZhtMode, Long> {

    public static final String TABLENAME = "ZHT_MODE";

    /**
     * Properties of entity ZhtMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ids, not Id, is the primary key that AbstractDao uses to find, update and delete rows.
         */
        public final static Property Ids = new Property(0, Long.class, "ids", true, "_id");
        /**
         * A plain int column kept apart from the key. It has no uniqueness constraint, so several
         * rows may share one id value.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property DescVideoUrl = new Property(4, String.class, "descVideoUrl", false, "DESC_VIDEO_URL");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
    }


    public ZhtModeDao(DaoConfig config) {
        super(config);
    }
    
    public ZhtModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns match the three primitive int fields, which bindValues always
        // binds. The text columns accept NULL when a string is null.
        db.execSQL("CREATE TABLE " + constraint + "\"ZHT_MODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ids
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"TITLE\" TEXT ," + // 2: title
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"DESC_VIDEO_URL\" TEXT ," + // 4: descVideoUrl
                "\"TYPE\" INTEGER NOT NULL );"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZHT_MODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZhtMode entity) {
        // Example: ids null, id 7, title "A", level 2, descVideoUrl null and type 1 bind 7, "A", 2
        // and 1 at positions 2, 3, 4 and 6. Positions 1 and 5 stay NULL, so SQLite assigns _id and
        // DESC_VIDEO_URL is stored as NULL.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
        // Primitive fields are bound without a check, since an int can never be null.
        stmt.bindLong(2, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getLevel());
 
        String descVideoUrl = entity.getDescVideoUrl();
        if (descVideoUrl != null) {
            stmt.bindString(5, descVideoUrl);
        }
        stmt.bindLong(6, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZhtMode entity) {
        // Must stay in step with the DatabaseStatement overload above and bind the same six
        // positions.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
        stmt.bindLong(2, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getLevel());
 
        String descVideoUrl = entity.getDescVideoUrl();
        if (descVideoUrl != null) {
            stmt.bindString(5, descVideoUrl);
        }
        stmt.bindLong(6, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, and a NULL there is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZhtMode readEntity(Cursor cursor, int offset) {
        // Only the key and the two text columns are checked for NULL. The int columns are NOT NULL
        // in the schema, so getInt reads them directly.
        ZhtMode entity = new ZhtMode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ids
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // descVideoUrl
            cursor.getInt(offset + 5) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZhtMode entity, int offset) {
        // Overwrites all six fields of an existing object, using the same offsets as the
        // constructor path.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setDescVideoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZhtMode entity, long rowId) {
        // Puts the generated row id into ids, so hasKey becomes true and later updates target this
        // row.
        entity.setIds(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZhtMode entity) {
        if(entity != null) {
            return entity.getIds();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZhtMode entity) {
        // Expects a non-null entity and tests ids, the key field.
        return entity.getIds() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
