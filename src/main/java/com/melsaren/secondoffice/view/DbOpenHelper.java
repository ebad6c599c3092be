package com.melsaren.secondoffice.view;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.melsaren.secondoffice.greendao.DaoMaster;
import com.melsaren.secondoffice.greendao.LastPostionDao;
import com.melsaren.secondoffice.greendao.OneCumpterTypeDao;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.greendao.StudyDayDao;
import com.melsaren.secondoffice.greendao.UserInfoModeDao;
import com.melsaren.secondoffice.greendao.ZhtModeDao;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper whose upgrade path migrates the listed tables with MigrationHelper instead of simply
 * recreating the schema.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper copies each listed table aside, drops and recreates all tables, then
        // restores the columns that still match. A DAO missing from the list below is not carried
        // over.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifExists) {
                DaoMaster.createAllTables(db, ifExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, UserInfoModeDao.class, ZhtModeDao.class, StudyDayDao.class, SecondExamDao.class, LastPostionDao.class, OneCumpterTypeDao.class);
    }
}
