/*
 * Defines the database schema for the seven entity tables and the entry point for using it.
 * createAllTables and dropAllTables apply the same table list to a Database; OpenHelper calls
 * createAllTables when the file is first created, and DevOpenHelper rebuilds everything on a
 * version change. A DaoMaster registers one config per DAO class in daoConfigMap, and each
 * newSession hands that map to a fresh DaoSession, which builds the DAO instances. newDevSession
 * chains these steps into a writable session.
 */
package com.melsaren.secondoffice.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 69): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 69;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables already present are left alone, so this can run on an
        // existing file; OpenHelper.onCreate passes false because the file is new.
        ExamEndDao.createTable(db, ifNotExists);
        LastPostionDao.createTable(db, ifNotExists);
        OneCumpterTypeDao.createTable(db, ifNotExists);
        SecondExamDao.createTable(db, ifNotExists);
        StudyDayDao.createTable(db, ifNotExists);
        UserInfoModeDao.createTable(db, ifNotExists);
        ZhtModeDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ExamEndDao.dropTable(db, ifExists);
        LastPostionDao.dropTable(db, ifExists);
        OneCumpterTypeDao.dropTable(db, ifExists);
        SecondExamDao.dropTable(db, ifExists);
        StudyDayDao.dropTable(db, ifExists);
        UserInfoModeDao.dropTable(db, ifExists);
        ZhtModeDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION makes the platform helper compare it with the version stored
            // in the file and call onUpgrade when they differ, e.g. stored 68 against 69.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            DaoMaster.createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row of every table is lost; ifExists true keeps the drop from failing on a
            // table the old schema lacked, and the following onCreate recreates all seven empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registered DAO class must also appear in DaoSession's constructor, which looks its
        // config up in daoConfigMap.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ExamEndDao.class);
        registerDaoClass(LastPostionDao.class);
        registerDaoClass(OneCumpterTypeDao.class);
        registerDaoClass(SecondExamDao.class);
        registerDaoClass(StudyDayDao.class);
        registerDaoClass(UserInfoModeDao.class);
        registerDaoClass(ZhtModeDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope means entities loaded with the same key in one session are the same object
        // until the session is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper means a file at an older schema version is wiped, not
        // migrated.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

}
