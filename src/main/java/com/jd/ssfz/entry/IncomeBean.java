/*
 * Holds a list of income rows, each with an event type, a creation time and an amount, all as
 * strings read through getters.
 */
package com.jd.ssfz.entry;

import java.util.List;

public class IncomeBean {
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public static class ArrayBean {
        private String event_type;
        private String created_at;
        private String amount;

        public String getEvent_type() {
            return event_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAmount() {
            return amount;
        }
    }
}
