/*
 * Holds one course: sum, cover, datumUrl, datumCode and name strings; int num, unit and deadline;
 * and a list of chapters. The data nests three levels deep. course lists CourseBean chapters, and
 * each chapter lists EmphasisVoListBean items that hold an emphasis text, an int minutes and a
 * video URL. Every level has getters only.
 */
package com.melsaren.secondoffice.model;

import java.io.Serializable;
import java.util.List;

/**
 * 选择题精讲课程。通过 Bundle 传给介绍页，所以连同内部类都是 Serializable。
 */
public class MultipleChoiceVideo implements Serializable {

    private int pid;
    private String sum;
    private String cover;
    private String datumUrl;
    private String datumCode;
    private String name;
    private int num;
    private int unit;
    private int deadline;
    /**
     * Serializing this object also serializes the list. The list's runtime type and every element
     * must therefore be serializable, or Java serialization fails with NotSerializableException.
     */
    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    public String getCover() {
        return cover;
    }

    public String getDatumCode() {
        return datumCode;
    }

    public String getDatumUrl() {
        return datumUrl;
    }

    public int getDeadline() {
        return deadline;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getPid() {
        return pid;
    }

    public String getSum() {
        return sum;
    }

    public int getUnit() {
        return unit;
    }

    public static class CourseBean implements Serializable {

        private String title;
        private List<EmphasisVoListBean> emphasisVoList;

        public List<EmphasisVoListBean> getEmphasisVoList() {
            return emphasisVoList;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Static nested and Serializable like the classes around it, so it can be serialized
         * without an enclosing instance.
         */
        public static class EmphasisVoListBean implements Serializable {

            private String emphasis;
            private int minutes;
            private String video;

            public String getEmphasis() {
                return emphasis;
            }

            public int getMinutes() {
                return minutes;
            }

            public String getVideo() {
                return video;
            }
        }
    }
}
