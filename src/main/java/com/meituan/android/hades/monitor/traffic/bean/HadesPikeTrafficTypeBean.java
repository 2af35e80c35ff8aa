package com.meituan.android.hades.monitor.traffic.bean;

import java.util.HashSet;

/**
 * The pikeId_channel entries seen for one date and process.
 */
public class HadesPikeTrafficTypeBean {
    public String date;
    public String process;
    public HashSet<String> pikeHashSet;
}
