/*
 * Summarizes exam results: num, average and degreeCompletion as strings, maxScore as an int, and a
 * list of past results. Each HistoryAchievementBean holds int isPass, score and time values plus a
 * createTime string. All fields have getters only.
 */
package com.melsaren.secondoffice.model;

import java.util.List;

/**
 * 成绩单：考试次数、平均分、最高分、完成度和历次成绩
 */
public class TranscriptBeans {

    private int num;
    /**
     * average and degreeCompletion are kept as strings, so any numeric comparison must parse them
     * first.
     */
    private String average;
    private int maxScore;
    private String degreeCompletion;
    private List<HistoryAchievementBean> historyAchievement;

    public String getAverage() {
        return average;
    }

    public String getDegreeCompletion() {
        return degreeCompletion;
    }

    public List<HistoryAchievementBean> getHistoryAchievement() {
        return historyAchievement;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getNum() {
        return num;
    }

    public static class HistoryAchievementBean {

        private int isPass;
        private int score;
        private int time;
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public int getIsPass() {
            return isPass;
        }

        public int getScore() {
            return score;
        }

        public int getTime() {
            return time;
        }
    }
}
