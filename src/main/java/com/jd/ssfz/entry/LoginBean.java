/*
 * Holds the token returned by login, readable only through its getter.
 */
package com.jd.ssfz.entry;

public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
