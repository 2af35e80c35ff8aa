package com.meituan.android.pin.bosswifi.tracker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The bids, cids and values EventHookManager listens for. createDefault() gives the built-in
 * lists, which are empty: no analytics event is hooked until ids are added here.
 */
public final class BidCidLists {
    public final List<String> bids = new ArrayList<>();
    public final List<String> cids = new ArrayList<>();
    public final List<String> values = new ArrayList<>();

    public static BidCidLists createDefault() {
        return new BidCidLists();
    }
}
