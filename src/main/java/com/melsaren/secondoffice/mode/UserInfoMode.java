/*
 * Entity holding only a nullable Long id. UserInfoModeDao creates it from rows through the
 * one-argument constructor and fills in id after insert.
 */
package com.melsaren.secondoffice.mode;

/**
 * 表 USER_INFO_MODE 的一行，只有主键
 */
public class UserInfoMode {

    private Long id;

    public UserInfoMode(Long id) {
        this.id = id;
    }

    public UserInfoMode() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
