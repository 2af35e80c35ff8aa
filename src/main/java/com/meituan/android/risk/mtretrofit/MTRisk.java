package com.meituan.android.risk.mtretrofit;

import android.content.Context;

import com.meituan.android.risk.mtretrofit.strategy.RiskStrategyManager;

// Entry point of the risk component: says whether the risk interceptors are switched on for a network stack.
public final class MTRisk {

    public enum NETWORK {
        MT,
        MAPI
    }

    // True when the remote risk config enables the component for this network stack.
    public static boolean a(Context context, NETWORK network) {
        return RiskStrategyManager.getInstance().isRiskEnabled(context, network);
    }
}
