package com.meituan.android.yoda.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The history-address check's prompt: how many addresses to pick (selectcnt), the hint shown above
 * the list, and the addresses offered.
 */
public class Geolocation implements Serializable {
    public int selectcnt;
    public String hint;
    public List<Item> items;
}
