/*
 * Holds the machine list answer as one array of rows, each row a set of string fields read through
 * getters.
 */
package com.jd.ssfz.entry;

import java.util.List;

/**
 * Machines for sale.
 */
public class HealthMarketBean {
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    /**
     * Every field is a string, money and contract_time included, so any number shown or compared
     * must be parsed first.
     */
    public static class ArrayBean {
        private String id;
        private String pic;
        private String name;
        private String money;
        private String pcc;
        private String contract_time;
        private String health;
        private String purchaserestriction;
        /**
         * purchaserestriction and nac are kept as given; nothing here interprets them.
         */
        private String nac;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getPcc() {
            return pcc;
        }

        public String getContract_time() {
            return contract_time;
        }

        public String getHealth() {
            return health;
        }

        public String getPurchaserestriction() {
            return purchaserestriction;
        }

        public String getNac() {
            return nac;
        }
    }
}
