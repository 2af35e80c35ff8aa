package com.sankuai.xm.imui.common.entity;

/**
 * An @ mention in a group message: the mentioned users (or {@code -1} for everyone) and the name
 * shown after the @.
 */
public class AtInfo {

    private final long[] uids;
    private final String name;

    public AtInfo(long uid, String name) {
        this(new long[]{uid}, name);
    }

    public AtInfo(long[] uids, String name) {
        this.uids = uids == null ? new long[0] : uids.clone();
        this.name = name;
    }

    public long[] getUids() {
        return uids.clone();
    }

    public String getName() {
        return name;
    }
}
