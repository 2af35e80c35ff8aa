package com.meituan.android.common.locate.model;

/**
 * One cell tower as the SDK records it: network codes, GSM/LTE/NR cell ids, CDMA ids and
 * position, signal strength and radio type, with the times the SDK saw it (elapsed realtime ms,
 * nanoTimeStamp in ns) and the ages it keeps for it (ms).
 */
public class MTCellInfo {

    public int mcc;
    public int mnc;
    public long lac;
    public long cid;
    public long sid;
    public long nid;
    public long bid;
    public long cdmalat;
    public long cdmalon;
    public long rss;
    public int pci;
    public int tac;
    public int ci;
    public long nci;
    public String radio_type;

    public long nanoTimeStamp;
    public long createTimeStamp;
    public long firstTimeStamp;
    public int cgiage;
    public long firstAge;

    /** The same tower: same radio type, network and ids. */
    public static boolean compareCellEqual(MTCellInfo a, MTCellInfo b) {
        if (a == null || b == null) {
            return false;
        }
        boolean sameType = a.radio_type == null ? b.radio_type == null : a.radio_type.equals(b.radio_type);
        return sameType && a.mcc == b.mcc && a.mnc == b.mnc && a.lac == b.lac && a.cid == b.cid
                && a.sid == b.sid && a.nid == b.nid && a.bid == b.bid && a.tac == b.tac && a.ci == b.ci
                && a.pci == b.pci && a.nci == b.nci;
    }
}
