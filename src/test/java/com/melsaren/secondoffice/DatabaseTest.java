/*
 * Checks the app's greenDAO database. For levels 12 and 5, every bundled question must point
 * through title_type at exactly one OneCumpterType row, and the categories reached must be exactly
 * types 1, 2 and 3. The second test marks questions as errors by setting IsError and ErrorTime,
 * writes them back, and counts them with queries that filter on error flag, day, category and
 * level. Those counts hold only if no question was already marked as an error when the test
 * starts.
 */
package com.melsaren.secondoffice;

import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.greendao.DaoSession;
import com.melsaren.secondoffice.greendao.OneCumpterTypeDao;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.mode.OneCumpterType;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.util.CommonUtils;

import org.junit.Test;

import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The app's own database: the bundled question bank, and the error-book filter the screens use. */
public class DatabaseTest extends AppTest {

    @Test
    public void bundledBankHoldsQuestionsAndCategoriesOfBothLevels() {
        DaoSession session = AppApplication.getDaoSession();
        // The loop covers only the two levels, 12 and 5. Each level must have at least one
        // question.
        for (int level : new int[]{12, 5}) {
            List<SecondExam> exams = session.getSecondExamDao().queryBuilder()
                    .where(SecondExamDao.Properties.Level.eq(level)).list();
            assertFalse(exams.isEmpty());
            TreeSet<Integer> categoryTypes = new TreeSet<>();
            for (SecondExam exam : exams) {
                // a question's title_type is the id of its category (DoExerciseFragment)
                List<OneCumpterType> category = session.getOneCumpterTypeDao().queryBuilder()
                        .where(OneCumpterTypeDao.Properties.Id.eq(exam.getTitle_type())).list();
                // Each question must match exactly one category row. Both a missing and a
                // duplicated category id fail here.
                assertEquals(1, category.size());
                categoryTypes.add(category.get(0).getType());
                assertNotNull(exam.getAnswer());
            }
            // The TreeSet drops duplicates and sorts, so the string equals "[1, 2, 3]" only when
            // the level's questions reach exactly those three category types.
            assertEquals("[1, 2, 3]", categoryTypes.toString());
        }
    }

    @Test
    public void errorBookFilterCountsOnlyErrorsOfTheLevel() {
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        // Today's date in the same yyyy-MM-dd form as the stored ErrorTime strings, since the day
        // filter compares them as equal strings.
        String today = CommonUtils.formatDate("yyyy-MM-dd", new Date());
        List<SecondExam> level12 = dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(12)).list();
        List<SecondExam> level5 = dao.queryBuilder().where(SecondExamDao.Properties.Level.eq(5)).list();
        // Marks three questions: the first and the last of level 12 (today and a past day) and the
        // first of level 5 (today).
        markError(dao, level12.get(0), today);
        markError(dao, level12.get(level12.size() - 1), "2020-01-01");
        markError(dao, level5.get(0), today);

        // the queries of ErrorAndCollectActivity.refreshCounts
        assertEquals(2, dao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1),
                SecondExamDao.Properties.Level.eq(12)).list().size());
        List<SecondExam> todays = dao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1),
                SecondExamDao.Properties.ErrorTime.eq(today), SecondExamDao.Properties.Level.eq(12)).list();
        // The past-day error drops out, so only the first level-12 question matches today.
        assertEquals(1, todays.size());
        assertEquals(level12.get(0).getId(), todays.get(0).getId());
        // A count of 1 requires the last level-12 question to sit in a different category from the
        // first.
        assertEquals(1, dao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1),
                SecondExamDao.Properties.Title_type.eq(level12.get(0).getTitle_type()),
                SecondExamDao.Properties.Level.eq(12)).list().size());
    }

    /**
     * Sets the error flag and day on the entity, then writes the whole row back with update.
     */
    private static void markError(SecondExamDao dao, SecondExam exam, String day) {
        exam.setIsError(1);
        exam.setErrorTime(day);
        dao.update(exam);
    }
}
