/*
 * Groups a main PhfOrderDetailVO with a list of sub-order details, a hint and a title, and parses
 * the whole tree from JSON in parsePhfOrderVO.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class PhfOrderVO implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7924964846788000699L);
    }

    public static final long serialVersionUID = -7443793258716916826L;

    public String phfOrderAcceptHint;

    public String phfOrderTitle;

    public PhfOrderDetailVO mainOrderVO;

    public List<PhfOrderDetailVO> subOrderVOList;

    /**
     * Returns null for a null or empty string; otherwise a new Gson fills mainOrderVO and
     * subOrderVOList in one pass. JSON lacking those keys leaves them null, so readers must check
     * before use.
     */
    public static PhfOrderVO parsePhfOrderVO(String phfOrderVOStr) {
        if (PatchProxy.isSupport(new Object[]{phfOrderVOStr}, null, changeQuickRedirect, true, "fd41954805ec0bae91d49558f2e7fcdf", 4611686018427387904L)) {
            return (PhfOrderVO) PatchProxy.accessDispatch(new Object[]{phfOrderVOStr}, null, changeQuickRedirect, true, "fd41954805ec0bae91d49558f2e7fcdf");
        }
        if (!TextUtils.isEmpty(phfOrderVOStr)) {
            return new Gson().fromJson(phfOrderVOStr, PhfOrderVO.class);
        }
        return null;
    }
}
