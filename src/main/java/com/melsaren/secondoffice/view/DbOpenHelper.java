/*
 * Opens the greenDAO database and, when it is first created, fills it from a JSON asset holding
 * exam categories and questions. onCreate builds the tables through the parent class and parses
 * the asset. It then inserts both lists, one transaction each, through a session bound to the same
 * database. onUpgrade hands six DAO tables to MigrationHelper, which drops and recreates tables
 * through the listener given to it; the asset import is not repeated on upgrade.
 */
package com.melsaren.secondoffice.view;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.melsaren.secondoffice.greendao.DaoMaster;
import com.melsaren.secondoffice.greendao.DaoSession;
import com.melsaren.secondoffice.greendao.LastPostionDao;
import com.melsaren.secondoffice.greendao.OneCumpterTypeDao;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.greendao.StudyDayDao;
import com.melsaren.secondoffice.greendao.UserInfoModeDao;
import com.melsaren.secondoffice.greendao.ZhtModeDao;
import com.melsaren.secondoffice.mode.OneCumpterType;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.util.AssetReader;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

public class DbOpenHelper extends DaoMaster.OpenHelper {
    private final Context context;

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
    }

    /**
     * 新建数据库时从 assets/question_bank.json 导入考点分类和题库
     */
    @Override
    public void onCreate(Database db) {
        // The tables must exist before the inserts below.
        super.onCreate(db);
        String json = AssetReader.readJson(context, "question_bank.json");
        // If the asset cannot be read, the database is created with empty tables.
        if (json == null) {
            return;
        }
        Gson gson = new Gson();
        // Expects a top-level object with arrays under "types" and "exams".
        JsonObject bank = JsonParser.parseString(json).getAsJsonObject();
        DaoSession session = new DaoMaster(db).newSession();
        List<OneCumpterType> types = gson.fromJson(bank.get("types"), new TypeToken<List<OneCumpterType>>() {
        }.getType());
        session.getOneCumpterTypeDao().insertInTx(types);
        List<SecondExam> exams = new ArrayList<>();
        for (JsonElement element : bank.getAsJsonArray("exams")) {
            // 文件中选项写成数组，表中存的是它的 JSON 文本
            JsonObject exam = element.getAsJsonObject();
            // For example, a selection of ["A","B"] is replaced by the string "[\"A\",\"B\"]"
            // before Gson maps the object to SecondExam.
            exam.addProperty("selection", exam.get("selection").toString());
            exams.add(gson.fromJson(exam, SecondExam.class));
        }
        session.getSecondExamDao().insertInTx(exams);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Runs instead of onCreate on a version change, so existing installs keep their migrated
        // rows rather than being reseeded from the asset.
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
