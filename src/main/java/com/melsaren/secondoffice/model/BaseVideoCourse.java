/*
 * Serializable course record with price and time strings, int counters, and two lists: course
 * chapters, each a CourseBean holding VideoListBean items, and TeacherInfoBean entries. Because
 * the top class and all three nested classes implement Serializable, a whole instance including
 * its lists can be written as one object graph, provided the stored List implementations are
 * serializable too. None of the four classes declares a serialVersionUID. The runtime therefore
 * derives one from each class's shape, and any field change can stop older serialized data from
 * being read.
 */
package com.melsaren.secondoffice.model;

import java.io.Serializable;
import java.util.List;

public class BaseVideoCourse implements Serializable {

    /**
     * pid and id default to 0, which cannot be told apart from a real value of 0.
     */
    private int pid;
    private int id;
    private String name;
    private String cover;
    /**
     * price is a string, so the caller must parse it before any comparison or arithmetic.
     */
    private String price;
    private String datumCode;
    /**
     * deadline, unit and num are plain ints with no range check. Negative values are stored as
     * given.
     */
    private int deadline;
    private int unit;
    private int num;
    /**
     * isDiscounts is an int rather than a boolean, so values other than 0 and 1 are kept
     * unchanged.
     */
    private int isDiscounts;
    private String datumUrl;
    /**
     * sum and now are strings and are never converted or compared here.
     */
    private String sum;
    private String now;
    private String evaluate;
    private String videoUrl;
    /**
     * startTime and stopTime are unparsed strings. Nothing checks that stopTime comes after
     * startTime.
     */
    private String startTime;
    private String stopTime;
    private String videoCover;
    /**
     * Both lists start null until their setters run.
     */
    private List<CourseBean> course;
    private List<TeacherInfoBean> teacherInfo;

    /**
     * Returns the held list itself, so changes made through it alter this object.
     */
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

    public String getEvaluate() {
        return evaluate;
    }

    public int getId() {
        return id;
    }

    public int getIsDiscounts() {
        return isDiscounts;
    }

    public String getName() {
        return name;
    }

    public String getNow() {
        return now;
    }

    public int getNum() {
        return num;
    }

    public int getPid() {
        return pid;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getSum() {
        return sum;
    }

    public List<TeacherInfoBean> getTeacherInfo() {
        return teacherInfo;
    }

    public int getUnit() {
        return unit;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDatumCode(String datumCode) {
        this.datumCode = datumCode;
    }

    public void setDatumUrl(String datumUrl) {
        this.datumUrl = datumUrl;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDiscounts(int isDiscounts) {
        this.isDiscounts = isDiscounts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setTeacherInfo(List<TeacherInfoBean> teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Static nested class, so it holds no hidden reference to an enclosing BaseVideoCourse.
     * Serializing a CourseBean therefore writes only its own title and videoList.
     */
    public static class CourseBean implements Serializable{

        private String title;
        private List<VideoListBean> videoList;

        public String getTitle() {
            return title;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * Nested two levels deep; code outside this file names it
         * BaseVideoCourse.CourseBean.VideoListBean.
         */
        public static class VideoListBean implements Serializable{

            /**
             * Nothing here checks that parent_id matches the id of any other entry.
             */
            private int parent_id;
            private int level;
            private int id;
            private String content;
            private String url;
            /**
             * minute is an int, so any fractional length is lost.
             */
            private int minute;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public int getMinute() {
                return minute;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getUrl() {
                return url;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * All seven fields are strings, including num and score, so any numeric handling is left to
     * the reader.
     */
    public static class TeacherInfoBean implements Serializable{
        private String name;
        private String num;
        private String pic;
        private String digest;
        private String desc;
        private String score;
        private String teachingTime;

        public String getDesc() {
            return desc;
        }

        public String getDigest() {
            return digest;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public String getScore() {
            return score;
        }

        public String getTeachingTime() {
            return teachingTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTeachingTime(String teachingTime) {
            this.teachingTime = teachingTime;
        }
    }
}
