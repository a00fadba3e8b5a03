/*
 * Builds every endpoint once, at class load, from HOST. Each URL is HOST followed by a relative
 * path, so HOST must end with "/"; without it, the host would run straight into the path.
 * DOMAIN_URL drops at most one trailing "/": "x/" gives "x" and "x//" gives "x/". Setting the
 * property after the class has loaded has no effect, because every field is static final.
 */
package com.jd.ssfz.mvp.base;

/**
 * Server addresses. The one setting is the system property ssfz.server (the backend stand-in in
 * stubs/server on this machine by default).
 */
public class BaseUrl {
    /**
     * Read once from the system property, falling back to the built-in default when the property
     * is unset.
     */
    public static final String HOST = System.getProperty("ssfz.server", "http://127.0.0.1:8080/");
    /** Images are joined as DOMAIN_URL + "/" + path. */
    public static final String DOMAIN_URL = HOST.endsWith("/") ? HOST.substring(0, HOST.length() - 1) : HOST;

    /**
     * With HOST "h/", this gives "h/api/version".
     */
    public static final String VERSION_UPDATE_URL = HOST + "api/version";
    public static final String SEND_CODE_URL = HOST + "api/send_code";
    public static final String REGISTER_URL = HOST + "api/register";
    public static final String LOGIN_URL = HOST + "api/login";
    public static final String FORGET_PWD_URL = HOST + "api/forget_pwd";
    public static final String MAIN_URL = HOST + "api/main";
    public static final String MINE_URL = HOST + "api/mine";
    public static final String WALLET_URL = HOST + "api/wallet";
    public static final String SHARE_URL = HOST + "api/share";
    public static final String DISPLACE_URL = HOST + "api/trade";
    public static final String HEARLTH_MARKET_URL = HOST + "api/machine/market";
    public static final String BUY_HEARLTH_MARKET_URL = HOST + "api/machine/buy";
    public static final String BUY_MY_HEARLTH_URL = HOST + "api/machine/mine";
    public static final String MY_HEARLTH_RECEIVE_URL = HOST + "api/machine/draw";
    public static final String INCOME_URL = HOST + "api/income";
    public static final String MY_TEAM_URL = HOST + "api/team";
    public static final String PAY_URL = HOST + "api/pay/info";
    public static final String SUB_PAY_URL = HOST + "api/pay/submit";
    public static final String COLLECTION_RECORD_URL = HOST + "api/pay/records";
    public static final String GET_REAL_INFO_URL = HOST + "api/realname/info";
    public static final String REAL_NAME_URL = HOST + "api/realname/submit";
    public static final String IMAGE_URL = HOST + "api/upload";
}
