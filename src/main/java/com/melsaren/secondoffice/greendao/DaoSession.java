/*
 * Holds one instance of each of the seven DAOs for a single database and a single identity-scope
 * policy. The constructor copies each DAO's shared config from the map built by DaoMaster, gives
 * the copy its own identity scope, creates the DAO on it, and registers it under its entity class
 * so generic session calls can find the right DAO. clear() empties every scope, and the getters
 * return the DAOs built here.
 */
package com.melsaren.secondoffice.greendao;

import com.melsaren.secondoffice.mode.ExamEnd;
import com.melsaren.secondoffice.mode.LastPostion;
import com.melsaren.secondoffice.mode.OneCumpterType;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.mode.StudyDay;
import com.melsaren.secondoffice.mode.UserInfoMode;
import com.melsaren.secondoffice.mode.ZhtMode;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; the identity scope each one carries is what clear()
     * resets.
     */
    private final DaoConfig examEndDaoConfig;
    private final DaoConfig lastPostionDaoConfig;
    private final DaoConfig oneCumpterTypeDaoConfig;
    private final DaoConfig secondExamDaoConfig;
    private final DaoConfig studyDayDaoConfig;
    private final DaoConfig userInfoModeDaoConfig;
    private final DaoConfig zhtModeDaoConfig;

    private final ExamEndDao examEndDao;
    private final LastPostionDao lastPostionDao;
    private final OneCumpterTypeDao oneCumpterTypeDao;
    private final SecondExamDao secondExamDao;
    private final StudyDayDao studyDayDao;
    private final UserInfoModeDao userInfoModeDao;
    private final ZhtModeDao zhtModeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the scope created here private to this session, so two sessions never
        // share cached entities. The map must contain every DAO class, as DaoMaster's constructor
        // ensures; a missing one would make get return null and clone throw NullPointerException.
        examEndDaoConfig = daoConfigMap.get(ExamEndDao.class).clone();
        // With IdentityScopeType.Session the config keeps a cache from key to entity; with None no
        // cache is kept.
        examEndDaoConfig.initIdentityScope(type);

        lastPostionDaoConfig = daoConfigMap.get(LastPostionDao.class).clone();
        lastPostionDaoConfig.initIdentityScope(type);

        oneCumpterTypeDaoConfig = daoConfigMap.get(OneCumpterTypeDao.class).clone();
        oneCumpterTypeDaoConfig.initIdentityScope(type);

        secondExamDaoConfig = daoConfigMap.get(SecondExamDao.class).clone();
        secondExamDaoConfig.initIdentityScope(type);

        studyDayDaoConfig = daoConfigMap.get(StudyDayDao.class).clone();
        studyDayDaoConfig.initIdentityScope(type);

        userInfoModeDaoConfig = daoConfigMap.get(UserInfoModeDao.class).clone();
        userInfoModeDaoConfig.initIdentityScope(type);

        zhtModeDaoConfig = daoConfigMap.get(ZhtModeDao.class).clone();
        zhtModeDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready, and each receives this session so it
        // can reach the session's other DAOs.
        examEndDao = new ExamEndDao(examEndDaoConfig, this);
        lastPostionDao = new LastPostionDao(lastPostionDaoConfig, this);
        oneCumpterTypeDao = new OneCumpterTypeDao(oneCumpterTypeDaoConfig, this);
        secondExamDao = new SecondExamDao(secondExamDaoConfig, this);
        studyDayDao = new StudyDayDao(studyDayDaoConfig, this);
        userInfoModeDao = new UserInfoModeDao(userInfoModeDaoConfig, this);
        zhtModeDao = new ZhtModeDao(zhtModeDaoConfig, this);

        // Registration maps an entity class to its DAO, letting a call such as insert(entity) on
        // the session pick the DAO from the object's class.
        registerDao(ExamEnd.class, examEndDao);
        registerDao(LastPostion.class, lastPostionDao);
        registerDao(OneCumpterType.class, oneCumpterTypeDao);
        registerDao(SecondExam.class, secondExamDao);
        registerDao(StudyDay.class, studyDayDao);
        registerDao(UserInfoMode.class, userInfoModeDao);
        registerDao(ZhtMode.class, zhtModeDao);
    }
    
    public void clear() {
        // Clearing drops cached entities, so later loads build fresh objects from the database
        // instead of returning ones held from before; rows themselves are untouched.
        examEndDaoConfig.clearIdentityScope();
        lastPostionDaoConfig.clearIdentityScope();
        oneCumpterTypeDaoConfig.clearIdentityScope();
        secondExamDaoConfig.clearIdentityScope();
        studyDayDaoConfig.clearIdentityScope();
        userInfoModeDaoConfig.clearIdentityScope();
        zhtModeDaoConfig.clearIdentityScope();
    }

    public ExamEndDao getExamEndDao() {
        return examEndDao;
    }

    public LastPostionDao getLastPostionDao() {
        return lastPostionDao;
    }

    public OneCumpterTypeDao getOneCumpterTypeDao() {
        return oneCumpterTypeDao;
    }

    public SecondExamDao getSecondExamDao() {
        return secondExamDao;
    }

    public StudyDayDao getStudyDayDao() {
        return studyDayDao;
    }

    public UserInfoModeDao getUserInfoModeDao() {
        return userInfoModeDao;
    }

    public ZhtModeDao getZhtModeDao() {
        return zhtModeDao;
    }

}
