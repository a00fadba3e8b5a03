/*
 * Holds the trade tab's answer as fields read through getters, with no setters. The buy orders sit
 * two levels down, as list.array.
 */
package com.jd.ssfz.entry;

import java.util.List;

/**
 * Trade tab: price and change, the rules for selling, totals, page URLs and a page of buy orders.
 */
public class DisplaceBean {
    /**
     * The only numeric field. Every other scalar, prices and amounts included, is a string that
     * callers must parse before any arithmetic.
     */
    private int is_trade;
    private String is_time;
    private String is_message;
    private String price;
    private String percentage;
    private String status;
    private String fee;
    private String today_amount;
    private String count;
    private String buy_url;
    private String auth_url;
    private String list_url;
    private String place_url;
    private String phone;
    /**
     * An object that wraps the order array rather than the array itself, so reaching the orders
     * takes getList().getArray().
     */
    private ListBean list;

    public int getIs_trade() {
        return is_trade;
    }

    public String getIs_time() {
        return is_time;
    }

    public String getIs_message() {
        return is_message;
    }

    public String getPrice() {
        return price;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getStatus() {
        return status;
    }

    public String getFee() {
        return fee;
    }

    public String getToday_amount() {
        return today_amount;
    }

    public String getCount() {
        return count;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public String getAuth_url() {
        return auth_url;
    }

    public String getList_url() {
        return list_url;
    }

    public String getPlace_url() {
        return place_url;
    }

    public String getPhone() {
        return phone;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * Holds only the order array of one page.
     */
    public static class ListBean {
        private List<ArrayBean> array;

        public List<ArrayBean> getArray() {
            return array;
        }

        /**
         * One buy order: price per coin, amount still wanted, money = amount x price, purchase =
         * the most one sale may fill.
         */
        public static class ArrayBean {
            private String id;
            private String username;
            private String price;
            private String amount;
            private String money;
            /**
             * With price 1.5 and amount 10, money reads 15. All three stay strings, so relating
             * them needs parsing first.
             */
            private String purchase;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getPrice() {
                return price;
            }

            public String getAmount() {
                return amount;
            }

            public String getMoney() {
                return money;
            }

            public String getPurchase() {
                return purchase;
            }
        }
    }
}
