/*
 * Holds a user's id, name, picture, sex, description and token behind getters only. With no
 * setters and no constructor arguments, its fields can be filled only by reflection, as a JSON
 * mapper does.
 */
package com.melsaren.secondoffice.model;

/**
 * 用户资料，也以 JSON 存在 SharedPreferences 的 "user" 中
 */
public class UserInfo {

    private int userId;
    private String name;
    private String pic;
    private int sex;
    private String desc;
    private String token;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }
}
