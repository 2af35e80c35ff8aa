/*
 * Declares an event channel for recording page, module view, click, edit, order and pay events,
 * each carrying a lab map of extra fields, plus reading and updating string environment values and
 * a sequence number. Only signatures are given, so call order and null handling rest with
 * implementations.
 */
package com.meituan.android.common.statistics.channel;

import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;

import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

public interface EventChannel2 {

    /**
     * Unlike writeAutoPageDisappear, this takes the name of the page that appears as well as the
     * one being left.
     */
    void writePageDisappear(String disappearPageName, String appearPageName, Map<String, Object> lab);

    void writeModelView(String pageName, String modelName, Map<String, Object> lab, String referName, int position);

    void writeModelClick(@NonNull String disappearPageName, String clickName, Map<String, Object> lab, String referName, int position);

    void writeModeViewMergable(@NonNull String disappearPageName, String clickName, Map<String, Object> lab, String referName);

    /**
     * Takes the same parameters as writeModeViewMergable plus one boolean flag; writeBizPay has
     * the same shape.
     */
    void writeBizOrder(@NonNull String disappearPageName, String clickName, Map<String, Object> lab, String referName,
            boolean isOrderConvert);

    void writeBizPay(@NonNull String disappearPageName, String clickName, Map<String, Object> lab, String referName,
            boolean isPayConvert);

    void writeAutoPageDisappear(@NonNull String disappearPageName, Map<String, Object> lab);

    void writeModelEdit(String editName, String pageName, Map<String, Object> lab, String submitName, boolean isSubmitSuccess);

    Map<String, String> getAllEnvironment();

    long getSeq();

    void reportCacheEventListAfterPv(Queue<EventCache.CachedEvent> cachedEventList, JSONObject json, boolean hadTableExist);

    String getEnvironment();

    String getEnvironment(String key);

    /**
     * Overloaded to take either a key alone or a key with a value.
     */
    boolean updateEnvironment(String key);

    boolean updateEnvironment(String key, String value);

    void write(String eventNode, EventInfo eventLocal);

    /**
     * Takes the event's fields one by one, unlike write, which takes a prebuilt EventInfo.
     */
    void writeEvent(String eventType, EventName eventName,
                    Map<String, Object> lab, String nm, String vLab, String eLab, String sLab, String fLab);

}
