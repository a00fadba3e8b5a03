package com.jd.ssfz.entry;

import java.util.List;

/**
 * Payment records of one type: username is the other side of the payment.
 */
public class CollectionRecordBean {
    /**
     * One page of at most 10 rows. CollectionRecordActivity takes a shorter page as the last one.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public static class ArrayBean {
        private String username;
        private String created_at;
        /**
         * The amount, as text.
         */
        private String change_val;

        public String getUsername() {
            return username;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getChange_val() {
            return change_val;
        }
    }
}
