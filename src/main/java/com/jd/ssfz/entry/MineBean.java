/*
 * Holds the mine tab's answer: two strings, five LinkBean fields that each pair a number with a
 * URL, and a list of rows that each carry a name, a picture and a URL.
 */
package com.jd.ssfz.entry;

import java.util.List;

/**
 * Mine tab: name, phone, three counters with their pages, info and guide pages, the list rows.
 */
public class MineBean {
    private String username;
    private String phone;
    /**
     * thc, pcc, cardnum, ary1 and ary2 all share LinkBean, so each offers the same num and url
     * pair.
     */
    private LinkBean thc;
    private LinkBean pcc;
    private LinkBean cardnum;
    private LinkBean ary1;
    private LinkBean ary2;
    private List<ListBean> list;

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public LinkBean getThc() {
        return thc;
    }

    public LinkBean getPcc() {
        return pcc;
    }

    public LinkBean getCardnum() {
        return cardnum;
    }

    public LinkBean getAry1() {
        return ary1;
    }

    public LinkBean getAry2() {
        return ary2;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class LinkBean {
        /**
         * num is a string, so a counter must be parsed before any arithmetic.
         */
        private String num;
        private String url;

        public String getNum() {
            return num;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ListBean {
        private String name;
        private String pic;
        private String url;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
