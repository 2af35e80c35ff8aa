/*
 * Converts OfflineConfig to and from JSON strings for CIPStorage through the Util helpers; an
 * anonymous TypeToken subclass captures the target type that parsing needs.
 */
package com.dianping.titans.offline.utils;

import com.dianping.titans.offline.bean.OfflineConfig;
import com.dianping.titans.service.Util;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.ObjectStringConverter;

public class OfflineConfigSerializer implements ObjectStringConverter<OfflineConfig> {
    @Override
    public OfflineConfig deserializeFromString(String json) {
        return (OfflineConfig) Util.fromJson(json, new TypeToken<OfflineConfig>() {}.getType());
    }

    @Override
    public String serializeAsString(OfflineConfig entity) {
        return Util.toJsonString(entity);
    }
}
