/*
 * Callback that receives clean records for resources deleted under one business.
 */
package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.bean.DDResourceCleanData;

import java.util.List;

public interface ResourceCleanupCallback {
    void onResourcesCleaned(List<DDResourceCleanData> cleanDataList);
}
