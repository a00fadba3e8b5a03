/*
 * Builds the form maps that the models send through HttpProxy. Requests made after login start
 * from withToken, which creates a fresh map holding the saved token, and then add their own
 * fields. The version, send-code, register, login and forget-password maps carry no token. Every
 * number is converted to a String, because the form post takes only String values.
 */
package com.jd.ssfz.mvp.base;

import com.jd.ssfz.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The form parameters of each request. Requests of a logged-in user carry the saved token.
 */
public class GetParamUtil {

    /**
     * Creates a new HashMap on each call, so callers can add fields without touching another
     * request's map.
     */
    private static Map<String, String> withToken() {
        Map<String, String> map = new HashMap<>();
        // Reads the token from SPUtils under SpMsg.TOKEN, with "" as the default; the cast
        // requires the stored value to be a String.
        map.put("token", (String) SPUtils.get(SpMsg.TOKEN, ""));
        return map;
    }

    public static Map<String, String> getVersionParam() {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        return map;
    }

    public static Map<String, String> sendCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    public static Map<String, String> register(String phone, String code, String pwd, String inviteCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", pwd);
        map.put("invite_code", inviteCode);
        return map;
    }

    /**
     * The device id lets the server tell a later login from another device.
     */
    public static Map<String, String> getLoginParam(String phone, String pwd, String deviceId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", pwd);
        map.put("device_id", deviceId);
        return map;
    }

    public static Map<String, String> forgetPwd(String phone, String code, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", pwd);
        return map;
    }

    /**
     * This method and the five below return only the token, each in its own map.
     */
    public static Map<String, String> getPulilc() {
        return withToken();
    }

    public static Map<String, String> getMain() {
        return withToken();
    }

    public static Map<String, String> getMine() {
        return withToken();
    }

    public static Map<String, String> getWallet() {
        return withToken();
    }

    public static Map<String, String> getShare() {
        return withToken();
    }

    public static Map<String, String> getSendImgParam() {
        return withToken();
    }

    /**
     * sort 1 = time, 2 = number; sort_type 1 = descending, 2 = ascending.
     */
    public static Map<String, String> getDisplace(int page, String search, int sort, int sortType) {
        // For example, page 2, sort 1 and sortType 2 give page "2", sort "1" and sort_type "2":
        // sorted by time, ascending.
        Map<String, String> map = withToken();
        map.put("page", String.valueOf(page));
        map.put("search", search);
        map.put("sort", String.valueOf(sort));
        map.put("sort_type", String.valueOf(sortType));
        return map;
    }

    public static Map<String, String> buyHealthMarket(int payType, String id, String pwd) {
        Map<String, String> map = withToken();
        // Sent as a decimal String, so 1 becomes "1".
        map.put("pay_type", String.valueOf(payType));
        map.put("id", id);
        map.put("password", pwd);
        return map;
    }

    public static Map<String, String> myHealth(int limit, int page) {
        Map<String, String> map = withToken();
        // Both values are sent as decimal Strings.
        map.put("limit", String.valueOf(limit));
        map.put("page", String.valueOf(page));
        return map;
    }

    public static Map<String, String> drawMyHealth(String id) {
        Map<String, String> map = withToken();
        map.put("id", id);
        return map;
    }

    public static Map<String, String> getIncome(int page) {
        Map<String, String> map = withToken();
        map.put("page", String.valueOf(page));
        return map;
    }

    /**
     * An empty userid asks for the user's own team.
     */
    public static Map<String, String> getMyTeam(int page, String userid) {
        Map<String, String> map = withToken();
        map.put("page", String.valueOf(page));
        map.put("userid", userid);
        return map;
    }

    public static Map<String, String> getPay(String userid) {
        Map<String, String> map = withToken();
        map.put("userid", userid);
        return map;
    }

    /**
     * money is passed on exactly as given, with no parsing or rounding here.
     */
    public static Map<String, String> subPay(String password, String money, String userid) {
        Map<String, String> map = withToken();
        map.put("password", password);
        map.put("money", money);
        map.put("userid", userid);
        return map;
    }

    /**
     * type 1 = payments made, 2 = payments received.
     */
    public static Map<String, String> getCollectionRecord(int page, int type) {
        // For example, page 1 and type 2 ask for the first page of payments received.
        Map<String, String> map = withToken();
        map.put("page", String.valueOf(page));
        map.put("type", String.valueOf(type));
        return map;
    }

    public static Map<String, String> realName(String idNumber, String realName, String strip) {
        Map<String, String> map = withToken();
        map.put("id_number", idNumber);
        map.put("real_name", realName);
        map.put("strip", strip);
        return map;
    }
}
