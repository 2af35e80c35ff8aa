package com.sankuai.meituan.wmnetwork.retrofit;

import java.util.ArrayList;

/**
 * Holds the network calls recorded for the debug list (NetworkDataActivity). Written from its
 * caller (not the original); the list is handed out as is, so the screen's clear empties it too.
 */
public final class NetworkRecordManager {
    private static final NetworkRecordManager INSTANCE = new NetworkRecordManager();
    private final ArrayList<NetworkRecord> records = new ArrayList<>();

    private NetworkRecordManager() {
    }

    public static NetworkRecordManager getInstance() {
        return INSTANCE;
    }

    public void addRecord(NetworkRecord record) {
        records.add(record);
    }

    public ArrayList<NetworkRecord> getRecords() {
        return records;
    }

    public void clearRecords() {
        records.clear();
    }
}
