/*
 * Mutable holder with only the implicit no-argument constructor: two ints, id and type, and three
 * strings, codeUrl, qqKey and qqstr. All start as 0 or null until set, and no setter checks its
 * value.
 */
package com.melsaren.secondoffice.mode;

public class StudyWeChatrOrQQ {
    private String codeUrl;
    private int id;
    private int type;
    private String qqKey;
    private String qqstr;

    public String getCodeUrl() {
        return codeUrl;
    }

    public int getId() {
        return id;
    }

    public String getQqKey() {
        return qqKey;
    }

    public String getQqstr() {
        return qqstr;
    }

    public int getType() {
        return type;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQqKey(String qqKey) {
        this.qqKey = qqKey;
    }

    public void setQqstr(String qqstr) {
        this.qqstr = qqstr;
    }

    public void setType(int type) {
        this.type = type;
    }
}
