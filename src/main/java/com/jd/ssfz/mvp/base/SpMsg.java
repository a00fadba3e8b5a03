package com.jd.ssfz.mvp.base;

/**
 * Keys of the saved settings and of the intent extras.
 */
public class SpMsg {
    /**
     * GetParamUtil reads TOKEN for every logged-in request; changing this value leaves an already
     * saved token unfound.
     */
    public static final String TOKEN = "token";
    public static final String USERNAME = "username";
    public static final String USERPASSWORD = "userpassword";
    public static final String LANG = "lang";
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
}
