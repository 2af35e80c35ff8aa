/*
 * Converts a files bean into adapter items of view type 4, one per non-null file entry, reading
 * only the first bean of the input list. GroupSpaceConverter produces the same type and payload
 * for its files.
 */
package com.sankuai.meituan.retail.presenter.data_converter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;

import java.util.ArrayList;
import java.util.List;

public final class GroupSpaceFileConverter implements MultiTypeAdapter2.DataConverter<IMGroupSpaceFileBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-94172482673852627L);
    }

    @Override
    public final List<MultiTypeAdapter2.Item> convert(List<IMGroupSpaceFileBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3b48ca6030a236d25ed7abc5a8ca263",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "c3b48ca6030a236d25ed7abc5a8ca263");
        }
        List<MultiTypeAdapter2.Item> arrayList = new ArrayList<>();
        // An empty list or a null first bean gives an empty list, and any beans after the first
        // are never read.
        if (CollectionUtils2.isEmpty(list) || list.get(0) == null) {
            return arrayList;
        }
        IMGroupSpaceFileBean iMGroupSpaceFileBean = list.get(0);
        // A null or empty fileList also yields an empty list, with no placeholder item.
        if (CollectionUtils2.isEmpty(iMGroupSpaceFileBean.fileList)) {
            return arrayList;
        }
        for (IMGroupSpaceFileBean.FileItem fileItem : iMGroupSpaceFileBean.fileList) {
            // Null files are skipped, so five entries with two nulls produce three items.
            if (fileItem != null) {
                arrayList.add(new MultiTypeAdapter2.Item(4, fileItem));
            }
        }
        return arrayList;
    }
}
