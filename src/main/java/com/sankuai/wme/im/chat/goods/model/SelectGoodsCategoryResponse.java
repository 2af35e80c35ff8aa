/*
 * Typed response for the category request, whose payload is a list of WmProductTagVo.
 */
package com.sankuai.wme.im.chat.goods.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.chat.goods.bean.WmProductTagVo;

import java.util.List;

public class SelectGoodsCategoryResponse extends WmBaseResponse<List<WmProductTagVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9156416539982922724L);
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72edc5d8b67e17b62215db59ef1987fd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72edc5d8b67e17b62215db59ef1987fd")).booleanValue();
        }
        // This is stricter than the base check: a code of 0 with no data still counts as failure.
        // A caller that passes isSuccess can therefore read data without a null check.
        return super.isSuccess() && data != null;
    }
}
