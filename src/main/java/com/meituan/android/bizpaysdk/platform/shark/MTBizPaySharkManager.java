package com.meituan.android.bizpaysdk.platform.shark;

/**
 * Whether the cashier's requests currently go through the Shark (NV) channel; the cashier page
 * turns it on or off and the monitors report it.
 */
public final class MTBizPaySharkManager {

    public static final MTBizPaySharkManager INSTANCE = new MTBizPaySharkManager();

    private volatile boolean useShark;

    private MTBizPaySharkManager() {
    }

    public void setUseSharkNetwork(boolean useShark) {
        this.useShark = useShark;
    }

    public boolean isUsingShark() {
        return useShark;
    }
}
