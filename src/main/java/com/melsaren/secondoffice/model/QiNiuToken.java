/*
 * Holds one token string, which is exposed through a getter only.
 */
package com.melsaren.secondoffice.model;

public class QiNiuToken {

    private String token;

    public String getToken() {
        return token;
    }
}
