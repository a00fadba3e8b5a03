/*
 * Read-only pair of an invite code and a url, with getters only.
 */
package com.jd.ssfz.entry;

public class ShareBean {
    private String invite_code;
    private String url;

    public String getInvite_code() {
        return invite_code;
    }

    public String getUrl() {
        return url;
    }
}
