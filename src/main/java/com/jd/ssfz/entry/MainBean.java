/*
 * Holds home-page entries as the ary1 list, each entry with a name and a picture value, both
 * strings.
 */
package com.jd.ssfz.entry;

import java.util.List;

/**
 * Home page: its entries.
 */
public class MainBean {
    private List<Ary1Bean> ary1;

    public List<Ary1Bean> getAry1() {
        return ary1;
    }

    public static class Ary1Bean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
