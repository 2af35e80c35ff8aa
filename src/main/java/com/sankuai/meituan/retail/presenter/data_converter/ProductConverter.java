/*
 * Wraps each non-null product from the input list in an adapter item of view type 1, keeping input
 * order, and returns an empty list for null or empty input.
 */
package com.sankuai.meituan.retail.presenter.data_converter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

public final class ProductConverter implements MultiTypeAdapter2.DataConverter<WmProductSpuVo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7443507867934565979L);
    }

    @Override
    public final List<MultiTypeAdapter2.Item> convert(List<WmProductSpuVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect reported by PatchProxy returns its dispatched result in place of the loop
        // below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "131c51e32388a930b4e2f6339d8b9389",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "131c51e32388a930b4e2f6339d8b9389");
        }
        List<MultiTypeAdapter2.Item> arrayList = new ArrayList<>();
        if (CollectionUtils2.isEmpty(list)) {
            return arrayList;
        }
        for (WmProductSpuVo wmProductSpuVo : list) {
            // Null products are dropped rather than wrapped, so the result can be shorter than the
            // input.
            if (wmProductSpuVo != null) {
                arrayList.add(new MultiTypeAdapter2.Item(1, wmProductSpuVo));
            }
        }
        return arrayList;
    }
}
