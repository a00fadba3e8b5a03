package com.jd.ssfz.entry;

import java.util.List;

/**
 * Wallet tab: array = links (top grid), ar = coins (center list), arr = accounts (bottom grid).
 */
public class WalletBean {
    private List<ArrayBean> array;
    private List<ArBean> ar;
    private List<ArrBean> arr;

    public List<ArrayBean> getArray() {
        return array;
    }

    public List<ArBean> getAr() {
        return ar;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    /**
     * ArrBean adds nothing to ArBean, so coin and account rows are read through the same getters;
     * only this link type lacks name and price.
     */
    public static class ArrayBean {
        private String photo;
        private String url;

        public String getPhoto() {
            return photo;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ArBean {
        private String photo;
        private String name;
        /**
         * A string; parse it before any arithmetic or comparison.
         */
        private String dollar_price;

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getDollar_price() {
            return dollar_price;
        }
    }

    /** An account: the same fields as a coin. */
    public static class ArrBean extends ArBean {
    }
}
