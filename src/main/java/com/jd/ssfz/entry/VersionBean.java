/*
 * Read-only version record holding a version string, a url and a note.
 */
package com.jd.ssfz.entry;

public class VersionBean {
    private String version;
    private String url;
    private String note;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getNote() {
        return note;
    }
}
