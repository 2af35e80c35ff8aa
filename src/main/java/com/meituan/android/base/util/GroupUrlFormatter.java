/*
 * Builds an identifier string for the "group" key from values held in SystemInfo. It fills the
 * fixed URL_FORMAT template, then adds the device token and the session tag after their own letter
 * markers, each only when it is non-empty.
 */
package com.meituan.android.base.util;

import android.text.TextUtils;

import com.meituan.android.base.SystemInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupUrlFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(641758636366861127L);
    }

    /**
     * Five %s slots, in this order: the literal "group", the experiment group, the uuid, the
     * optional category part and the union id.
     */
    public static final String URL_FORMAT = "A%sB%sC%s%sE%s";

    private static String buildGroupUrl(int cateFlag) {
        Object[] objArr = {Integer.valueOf(cateFlag)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the dispatched result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f5e6f66fffb57be3d39d0f3a32f95829", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f5e6f66fffb57be3d39d0f3a32f95829");
        }
        // A non-positive cateFlag leaves the fourth slot empty. For example, flag 3 with group g,
        // uuid u and union n gives AgroupBgCuD3En, while flag 0 gives AgroupBgCuEn.
        String url = String.format(URL_FORMAT, "group", SystemInfo.experimentGroup, SystemInfo.uuid, cateFlag > 0 ? "D" + cateFlag : "", SystemInfo.unionId);
        if (!TextUtils.isEmpty(SystemInfo.deviceToken)) {
            url = url + "G" + SystemInfo.deviceToken;
        }
        // The token is always appended before the tag, so when both are present the string ends
        // ...G<token>H<tag>.
        return !TextUtils.isEmpty(SystemInfo.sessionTag) ? url + "H" + SystemInfo.sessionTag : url;
    }
}
