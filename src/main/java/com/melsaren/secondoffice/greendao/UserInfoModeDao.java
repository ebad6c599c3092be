/*
 * Maps UserInfoMode objects to the USER_INFO_MODE table, whose only column is the integer key _id.
 * AbstractDao drives the process: the bindValues overloads bind that key at position 1, and
 * readKey and readEntity read it from cursor offset+0. updateKeyAfterInsert then copies the id
 * that SQLite assigned back into the entity.
 */
package com.melsaren.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melsaren.secondoffice.mode.UserInfoMode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO_MODE".
*/
public class UserInfoModeDao extends AbstractDao<UserInfoMode, Long> {

    /**
     * Must equal the quoted name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "USER_INFO_MODE";

    /**
     * Properties of entity UserInfoMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public UserInfoModeDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no other columns, each row is only a row id, and inserting an entity whose id is
        // null yields a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_MODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_MODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoMode entity) {
        // A null id leaves position 1 unbound, so it is written as NULL and SQLite picks the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoMode entity) {
        // Must bind exactly as the DatabaseStatement overload above does.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL column instead of a number, so null remains the marker for no
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfoMode readEntity(Cursor cursor, int offset) {
        UserInfoMode entity = new UserInfoMode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfoMode entity, int offset) {
        // Refreshes an existing object in place. For example, a row with _id 3 sets the entity's
        // id to 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfoMode entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfoMode entity) {
        // Returns null for a null entity, whereas hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoMode entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this type.
        return true;
    }
    
}
