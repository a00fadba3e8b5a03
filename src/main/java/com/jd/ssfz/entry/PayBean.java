package com.jd.ssfz.entry;

/**
 * The payee shown on the pay screen.
 */
public class PayBean {
    /**
     * Filled only by deserialization; null if the response omits it.
     */
    private String username;

    public String getUsername() {
        return username;
    }
}
