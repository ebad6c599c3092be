/*
 * Wraps a list of review rows. Each row holds the author's picture and name, a creation time, an
 * int evaluate and content text, all with getters only.
 */
package com.melsaren.secondoffice.model;

import java.util.List;

/**
 * 课程评价列表
 */
public class Comment {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userPic;
        private String userName;
        private String createTime;
        /**
         * Stored as a raw int, and this class places no range on it.
         */
        private int evaluate;
        private String content;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
