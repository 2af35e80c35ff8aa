package com.meituan.android.httpdns;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DnsRecords by domain, kept in memory and, when a context is given, in SharedPreferences so they
 * outlive the process. Expiry is left to the caller.
 */
public final class AndroidDnsStore {

    private static final String PREFS_NAME = "httpdns_records";

    private final Map<String, DnsRecord> records = new ConcurrentHashMap<>();
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AndroidDnsStore(Context context) {
        preferences = context == null ? null
                : context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public DnsRecord get(String domain) {
        DnsRecord record = records.get(domain);
        if (record == null && preferences != null) {
            String json = preferences.getString(domain, null);
            if (json != null) {
                try {
                    record = gson.fromJson(json, DnsRecord.class);
                } catch (JsonSyntaxException e) {
                    IpListUtils.logThrowable(e);
                }
                if (record != null) {
                    records.put(domain, record);
                }
            }
        }
        return record;
    }

    public void put(DnsRecord record) {
        records.put(record.getDomain(), record);
        if (preferences != null) {
            preferences.edit().putString(record.getDomain(), gson.toJson(record)).apply();
        }
    }

    public void clear() {
        records.clear();
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }
}
