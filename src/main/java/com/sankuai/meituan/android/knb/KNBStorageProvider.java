package com.sankuai.meituan.android.knb;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * The stores of KNB's own data.
 */
public class KNBStorageProvider {

    /**
     * @return the store of the offline bundle configs ("knb_offline_config" channel, shared by the
     *         main and web processes)
     */
    public static CIPStorageCenter getOfflineConfigStorage() {
        return CIPStorageCenter.instance(KNBWebManager.getContext(), "knb_offline_config", CIPStorageCenter.MODE_MULTI_PROCESS);
    }
}
