/*
 * Holds a list of key/value statistic entries, each with a count and a state that starts at 0;
 * nothing here fills or reads the entries.
 */
package com.sankuai.meituan.mtlive.player.library.bean;

import java.util.ArrayList;

public final class StatsGroup {

    public static final class StatsItem {
        public String key;

        public String value;

        public int count;

        public int state = 0;

    }

    public ArrayList<StatsItem> items;

    private StatsGroup(ArrayList<StatsItem> items) {
        this.items = items;
    }

    private ArrayList<StatsItem> getItems() {
        return items;
    }
}
