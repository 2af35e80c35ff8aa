package com.meituan.android.bizpaysdk.delegate;

import java.util.ArrayList;

/**
 * Told when the cashier's resources could not be loaded.
 */
public interface MTBizPayResourceLoadFailedDelegate {

    /**
     * Core bundles (the cashier cannot run without them) failed to load.
     */
    void coreResourceLoadFailed(ArrayList<String> bundleNameList, String errMsg);

    /**
     * Other bundles failed to load.
     */
    void normalResourceLoadFailed(ArrayList<String> bundleNameList, String errMsg);

    /**
     * The cashier's main frame failed to load.
     */
    void mainFrameLoadFailed(String errMsg);
}
