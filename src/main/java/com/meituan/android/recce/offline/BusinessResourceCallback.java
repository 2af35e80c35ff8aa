/*
 * Receives the result of an offline package check and passes it on, together with the business ID
 * it was built with, to RecceOfflineManager2.completeFetch.
 */
package com.meituan.android.recce.offline;

/**
 * @Description: 离线包检查结果回调
 */
public final class BusinessResourceCallback implements OfflineCheckCallback {

    public final String businessId;

    /**
     * Returns the interface type, so callers need no reference to this class.
     */
    private static OfflineCheckCallback create(String businessId) {
        return new BusinessResourceCallback(businessId);
    }

    public BusinessResourceCallback(String businessId) {
        this.businessId = businessId;
    }

    @Override
    public void onChecked(boolean available, RecceOfflineFile offlineFile) {
        RecceOfflineManager2.completeFetch(businessId, available, offlineFile);
    }
}
