package com.jd.ssfz.entry;

import java.util.List;

/**
 * The user's machines: total power and a page of owned machines.
 */
public class MyHealthBean {
    /**
     * Total power across all machines, as text.
     */
    private String health;
    private List<ArrayBean> array;

    public String getHealth() {
        return health;
    }

    public List<ArrayBean> getArray() {
        return array;
    }

    /**
     * day = days run, time = days left, has = output drawn so far, todaylin "1" = drawn today.
     */
    public static class ArrayBean {
        private String id;
        private String pic;
        private String name;
        private String extension_time;
        /**
         * Example: day 10 and time 20 mean ten days run and twenty days left.
         */
        private String day;
        private String has;
        private String time;
        private String todaylin;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getExtension_time() {
            return extension_time;
        }

        public String getDay() {
            return day;
        }

        public String getHas() {
            return has;
        }

        public String getTime() {
            return time;
        }

        public String getTodaylin() {
            return todaylin;
        }
    }
}
