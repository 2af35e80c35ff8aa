package com.meituan.android.risk.mapi;

import android.content.Context;

import com.meituan.android.risk.mapi.strategy.RiskStrategyManager;

// Entry point of the MAPI risk component (the original class is absent; written like
// com.meituan.android.risk.mtretrofit.MTRisk): says whether the risk interceptors are switched on
// for a network stack.
public final class MTRisk {

    public enum NETWORK {
        MT,
        MAPI
    }

    // True when the remote risk config makes the component available for this network stack.
    public static boolean a(Context context, NETWORK network) {
        return RiskStrategyManager.getInstance().isAvailable(context, network);
    }
}
