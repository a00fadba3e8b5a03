/*
 * Read-only view of a user's real-name record, with only getters; status is an int while real_type
 * is a String.
 */
package com.jd.ssfz.entry;

/**
 * Real-name request: status 0 none, 1 under review, 2 approved; real_type "1" = trading blocked,
 * realson its reason.
 */
public class RealNameBean {
    private String real_name;
    private String id_number;
    /**
     * If it is never assigned it stays 0, which reads as the "none" state.
     */
    private int status;
    private String id_car_cove1;
    private String id_car_cove2;
    private String strip;
    /**
     * A String, so the blocked check is "1".equals(real_type), which also copes with null.
     */
    private String real_type;
    private String realson;

    public String getReal_name() {
        return real_name;
    }

    public String getId_number() {
        return id_number;
    }

    public int getStatus() {
        return status;
    }

    public String getId_car_cove1() {
        return id_car_cove1;
    }

    public String getId_car_cove2() {
        return id_car_cove2;
    }

    public String getStrip() {
        return strip;
    }

    public String getReal_type() {
        return real_type;
    }

    public String getRealson() {
        return realson;
    }
}
