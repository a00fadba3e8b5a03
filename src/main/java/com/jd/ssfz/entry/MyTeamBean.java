/*
 * Read-only holder for a team screen: header strings plus a list of ArrayBean members, with only
 * getters and every figure kept as a String.
 */
package com.jd.ssfz.entry;

import java.util.List;

/**
 * A user's team: header figures and a page of the directly invited members.
 */
public class MyTeamBean {
    private String name;
    private String phone;
    private String level;
    private String query;
    /**
     * Counts and amounts are Strings, so the caller must parse them before doing any arithmetic or
     * sorting.
     */
    private String number;
    private String three_amount;
    private String num;
    private String amount_zhi;
    private List<ArrayBean> array;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLevel() {
        return level;
    }

    public String getQuery() {
        return query;
    }

    public String getNumber() {
        return number;
    }

    public String getThree_amount() {
        return three_amount;
    }

    public String getNum() {
        return num;
    }

    public String getAmount_zhi() {
        return amount_zhi;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show in this bean.
     */
    public List<ArrayBean> getArray() {
        return array;
    }

    /**
     * One member row; its ids and flags are Strings too, so a check such as is_realname compares
     * text, not numbers.
     */
    public static class ArrayBean {
        private String userid;
        private String truename;
        private String is_realname;
        private String health;
        private String created_at;
        private String levelid;

        public String getUserid() {
            return userid;
        }

        public String getTruename() {
            return truename;
        }

        public String getIs_realname() {
            return is_realname;
        }

        public String getHealth() {
            return health;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getLevelid() {
            return levelid;
        }
    }
}
