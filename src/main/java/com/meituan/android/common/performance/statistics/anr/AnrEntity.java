package com.meituan.android.common.performance.statistics.anr;

/**
 * One detected ANR, as kept in the tb_anr table: the main thread's stack, the other threads' stacks, the
 * activity on screen and the app's environment at that moment.
 */
public class AnrEntity {
    private String mainThread;
    private String otherThreads;
    private String activity;
    private String guid;
    private String version;
    private String uuid;
    private String net;
    private String ch;
    private long city;
    private long ts;

    public String getMainThread() {
        return mainThread;
    }

    public void setMainThread(String mainThread) {
        this.mainThread = mainThread;
    }

    public String getOtherThreads() {
        return otherThreads;
    }

    public void setOtherThreads(String otherThreads) {
        this.otherThreads = otherThreads;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public long getCity() {
        return city;
    }

    public void setCity(long city) {
        this.city = city;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
