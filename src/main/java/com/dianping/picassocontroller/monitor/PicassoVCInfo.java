/*
 * Holder of monitoring data for one view controller: request entries keyed by string, each pairing
 * a string with a long, the callback id of the first request, and a list of pairs of long values
 * for precompute timing.
 */
package com.dianping.picassocontroller.monitor;

import android.util.Pair;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * VC监控信息
 */
public class PicassoVCInfo {
    static {
        Paladin.record(-2629260187761377753L);
    }

    public volatile String firstRequestUrlCallBackId = "";
    public Hashtable<String, Pair<String, Long>> requestUrls = new Hashtable<>();

    public volatile ArrayList<Pair<Long, Long>> preComputeTimeList = new ArrayList<>();
    public PicassoVCInfo() {

    }

    /**
     * Empties both collections in place; firstRequestUrlCallBackId keeps its value.
     */
    public void clear(){
        if (requestUrls != null) {
            requestUrls.clear();
        }
        if (preComputeTimeList != null) {
            preComputeTimeList.clear();
        }
    }
}
