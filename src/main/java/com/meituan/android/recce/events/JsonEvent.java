/*
 * Event base whose data() is a JSON object holding name() under "name" and getPayload() under
 * "data"; data() is final, so subclasses cannot change this format.
 */
package com.meituan.android.recce.events;

import com.meituan.android.recce.utils.RecceJsonUtils;

public abstract class JsonEvent extends RecceEventFactory {
    public JsonEvent(int viewTag) {
        super(viewTag, 166);
    }

    /**
     * 从派发子类获取剩余data
     */
    public abstract String getPayload();


    @Override
    public final String data() {
        RecceJsonUtils.Builder param = new RecceJsonUtils.Builder();
        param.put("name", name());
        param.put("data", getPayload());

        return param.jsonObject.toString();
    }
}
