/*
 * Gson-serializable record of one main-process start that keeps the pid both as a string flag and
 * as an int; MainProcessActiveRecorder compares the flag and returns mainPid.
 */
package com.meituan.android.hades.monitor.risk;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

@Keep
public class MainProcessActiveRecord {

    static {
        Paladin.record(6174016448571583610L);
    }

    @SerializedName("flag")
    public String flag;

    @SerializedName("mainPid")
    public int mainPid;

    public MainProcessActiveRecord(String flag, int mainPid) {
        this.flag = flag;
        this.mainPid = mainPid;
    }
}
