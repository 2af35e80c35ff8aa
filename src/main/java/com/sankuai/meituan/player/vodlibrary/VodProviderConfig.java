/*
 * Chooses which player provider to use from an A/B test group and keeps the choice in static state
 * shared across the process. USED_PROVIDER starts as the in-house value, and loadAbTestProvider
 * may replace it with the group read under AB_TEST_KEY. resolveProviderType and getProviderPair
 * read whatever value is current, so they reflect the experiment only after loadAbTestProvider has
 * run.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.abtestv2.AbTestManager;
import com.sankuai.meituan.mtlive.core.ProviderFlag;

public final class VodProviderConfig {

    public static final String AB_TEST_KEY = "ab_group_mtlive_provider_config";
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String MT_VALUE;
    private static final String TX_VALUE;
    private static final String KS_VALUE;

    /**
     * Public and not final, so other code can also overwrite the choice directly.
     */
    public static String USED_PROVIDER;
    public static int USED_PROVIDER_TYPE;
    public static int ONLINE_TX_PROVIDER_TYPE;
    public static int ONLINE_KS_PROVIDER_TYPE;

    static {
        Paladin.record(-1524989084384175104L);
        MT_VALUE = "mtlive_provider_mt";
        TX_VALUE = "mtlive_provider_tx";
        KS_VALUE = "mtlive_provider_ks";
        USED_PROVIDER = MT_VALUE;
        USED_PROVIDER_TYPE = 3;
        ONLINE_TX_PROVIDER_TYPE = 2;
        ONLINE_KS_PROVIDER_TYPE = 1;
    }

    /**
     * context is only checked for null and is not otherwise used. A null or empty group leaves the
     * current provider untouched, while any non-empty group is stored as it is, even one that
     * matches none of the three known values.
     */
    public static void loadAbTestProvider(Context context) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, redirect, true, "50a711eefbff2eb78e1d19200d0f8c14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, "50a711eefbff2eb78e1d19200d0f8c14");
        } else if (context != null) {
            String provider = AbTestManager.getInstance().getGroup(AB_TEST_KEY);
            if (!TextUtils.isEmpty(provider)) {
                USED_PROVIDER = provider;
            }
        }
    }

    @NonNull
    public static Pair<String, String> getProviderPair() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "c7065eb0cf316c0dd1b90e59aa879170", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(new Object[0], null, redirect, true, "c7065eb0cf316c0dd1b90e59aa879170");
        }
        // Returns the experiment key paired with the current provider as a new Pair on each call,
        // e.g. (ab_group_mtlive_provider_config, mtlive_provider_mt) before any group is loaded.
        return new Pair<>(AB_TEST_KEY, USED_PROVIDER);
    }

    public static String getProviderName() {
        return USED_PROVIDER;
    }

    public static boolean isEnabled() {
        return true;
    }

    // Maps the configured provider name to its player type; unknown names fall back to the given type.
    public static int resolveProviderType(int fallback) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(fallback)}, null, redirect, true, "22fcd8cc9822fd2c50f3689a82a41409", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(fallback)}, null, redirect, true, "22fcd8cc9822fd2c50f3689a82a41409")).intValue();
        }
        // Example: the group mtlive_provider_ks gives ProviderFlag.KSVOD_PLAYER, while a group
        // such as mtlive_provider_x matches none of the three checks and the call returns
        // fallback.
        if (MT_VALUE.equals(USED_PROVIDER)) {
            return ProviderFlag.IN_HOUSE_PLAYER;
        }
        if (TX_VALUE.equals(USED_PROVIDER)) {
            return ProviderFlag.TENCENT_PLAYER;
        }
        return KS_VALUE.equals(USED_PROVIDER) ? ProviderFlag.KSVOD_PLAYER : fallback;
    }
}
