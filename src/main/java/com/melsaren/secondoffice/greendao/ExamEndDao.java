/*
 * Maps ExamEnd objects to rows of the EXAM_END table and back. The column order fixed in
 * Properties is shared by createTable, the bind methods' parameter indexes (one higher) and the
 * cursor offsets in the read methods, so a column added in one place must go at the same position
 * in all. A null id on insert lets SQLite pick the row id, which updateKeyAfterInsert then writes
 * back into the entity.
 */
package com.melsaren.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melsaren.secondoffice.mode.ExamEnd;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXAM_END".
*/
public class ExamEndDao extends AbstractDao<ExamEnd, Long> {

    public static final String TABLENAME = "EXAM_END";

    /**
     * Properties of entity ExamEnd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, matching both the column position and the cursor
         * offset; only Id is the primary key, and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fraction = new Property(1, int.class, "fraction", false, "FRACTION");
        public final static Property Second = new Property(2, int.class, "second", false, "SECOND");
        public final static Property Date = new Property(3, long.class, "date", false, "DATE");
    }


    public ExamEndDao(DaoConfig config) {
        super(config);
    }
    
    public ExamEndDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's row id, so an insert without a value gets a
        // number chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_END\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FRACTION\" INTEGER NOT NULL ," + // 1: fraction
                "\"SECOND\" INTEGER NOT NULL ," + // 2: second
                "\"DATE\" INTEGER NOT NULL );"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_END\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamEnd entity) {
        // Clearing first sets every parameter to NULL, so an id left unbound below goes in as NULL
        // rather than a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when id is null, so the column gets NULL and SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFraction());
        stmt.bindLong(3, entity.getSecond());
        stmt.bindLong(4, entity.getDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamEnd entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFraction());
        stmt.bindLong(3, entity.getSecond());
        stmt.bindLong(4, entity.getDate());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key comes from the first
        // of them; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    @Override
    public ExamEnd readEntity(Cursor cursor, int offset) {
        // With offset 0 the fields come from columns 0 to 3; with offset 4, as when this entity
        // follows another's columns in one row, they come from 4 to 7.
        ExamEnd entity = new ExamEnd(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // fraction
            cursor.getInt(offset + 2), // second
            cursor.getLong(offset + 3) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExamEnd entity, int offset) {
        // Fills an existing entity instead of creating one, so an object already held can be
        // refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFraction(cursor.getInt(offset + 1));
        entity.setSecond(cursor.getInt(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExamEnd entity, long rowId) {
        // rowId is the id SQLite chose, e.g. 12 when the largest existing id is 11; setting it
        // makes the entity usable for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExamEnd entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamEnd entity) {
        // Expects a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }
    
}
