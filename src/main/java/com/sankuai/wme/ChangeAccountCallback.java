/*
 * Carries a list of HornData router entries together with a RemoteMappingType in public mutable
 * fields, with no logic of its own.
 */
package com.sankuai.wme;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.data.HornData;

import java.util.ArrayList;

public final class ChangeAccountCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6860437073669670803L);
    }

    public ArrayList<HornData.HornRouterData> routerDataList;
    public RemoteMappingType mappingType;
}
