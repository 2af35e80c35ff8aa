/*
 * Flattens a group space bean into an ordered run of adapter items. The run is an announcement
 * item (type 1), a type 2 item from createDividerItem and a type 3 item from createSpacerItem. It
 * ends with either one type 5 item from createEmptyItem or one type 4 item per file. Only the
 * first element of the input list is read, and later elements are ignored. Each private helper
 * builds one piece, and convert fixes their order.
 */
package com.sankuai.meituan.retail.presenter.data_converter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceBean;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;

import java.util.ArrayList;
import java.util.List;

public final class GroupSpaceConverter implements MultiTypeAdapter2.DataConverter<IMGroupSpaceBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-541774854115051505L);
    }

    @Override
    public final List<MultiTypeAdapter2.Item> convert(List<IMGroupSpaceBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect reported by PatchProxy replaces the whole conversion with its dispatched
        // result.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb0c2eb55dccf4db10ff44e605c0a719",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "eb0c2eb55dccf4db10ff44e605c0a719");
        }
        List<MultiTypeAdapter2.Item> arrayList = new ArrayList<>();
        // Both an empty list and a null first element give an empty result, so no announcement or
        // divider is produced in that case.
        if (CollectionUtils2.isEmpty(list) || list.get(0) == null) {
            return arrayList;
        }
        IMGroupSpaceBean iMGroupSpaceBean = list.get(0);
        // Once a first bean exists, the announcement, divider and spacer are the first three items
        // whatever the file state.
        arrayList.add(getAnnouncementItem(iMGroupSpaceBean));
        arrayList.add(createDividerItem());
        arrayList.add(createSpacerItem());
        // A missing files model or a totalCount of zero selects the single empty item. For
        // example, totalCount 3 with three non-null files gives announcement, divider, spacer and
        // three file items, six in all.
        if (iMGroupSpaceBean == null || iMGroupSpaceBean.getFilesModel() == null || iMGroupSpaceBean.getFilesModel().totalCount == 0) {
            arrayList.add(createEmptyItem());
        } else {
            arrayList.addAll(getFileItems(iMGroupSpaceBean));
        }
        return arrayList;
    }

    private MultiTypeAdapter2.Item getAnnouncementItem(IMGroupSpaceBean iMGroupSpaceBean) {
        Object[] objArr = {iMGroupSpaceBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a56b161d7662d9196226417d5b4ae941",
                4611686018427387904L)) {
            return (MultiTypeAdapter2.Item) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "a56b161d7662d9196226417d5b4ae941");
        }
        // The item wraps whatever getAnnouncementModel returns, with no null check, so the payload
        // is the announcement model rather than the whole bean.
        return new MultiTypeAdapter2.Item(1, iMGroupSpaceBean.getAnnouncementModel());
    }

    private MultiTypeAdapter2.Item createDividerItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45a424956aad9c312ae2ff6b298cc672",
                4611686018427387904L)) {
            return (MultiTypeAdapter2.Item) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "45a424956aad9c312ae2ff6b298cc672");
        }
        return new MultiTypeAdapter2.Item(2, null);
    }

    private MultiTypeAdapter2.Item createSpacerItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "56618bca29a5126030bae08e3624ddf3",
                4611686018427387904L)) {
            return (MultiTypeAdapter2.Item) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "56618bca29a5126030bae08e3624ddf3");
        }
        return new MultiTypeAdapter2.Item(3, null);
    }

    private MultiTypeAdapter2.Item createEmptyItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30e9b0e671a13bc6f78a811d5db930de",
                4611686018427387904L)) {
            return (MultiTypeAdapter2.Item) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "30e9b0e671a13bc6f78a811d5db930de");
        }
        // In this converter, view type 5 appears only in the branch with no files.
        return new MultiTypeAdapter2.Item(5, null);
    }

    /**
     * Called only after convert has confirmed that getFilesModel is non-null, since the files
     * model is dereferenced here without a check.
     */
    private List<MultiTypeAdapter2.Item> getFileItems(IMGroupSpaceBean iMGroupSpaceBean) {
        Object[] objArr = {iMGroupSpaceBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c28b75e756c45d25bb36f6c2963efc6b",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "c28b75e756c45d25bb36f6c2963efc6b");
        }
        List<IMGroupSpaceFileBean.FileItem> list = iMGroupSpaceBean.getFilesModel().fileList;
        List<MultiTypeAdapter2.Item> arrayList = new ArrayList<>();
        // Items come from the entries of fileList, not from totalCount, so the number of file
        // items equals the number of non-null entries in fileList.
        for (IMGroupSpaceFileBean.FileItem fileItem : list) {
            if (fileItem != null) {
                // Same view type 4 and FileItem payload as GroupSpaceFileConverter produces for
                // its files.
                arrayList.add(new MultiTypeAdapter2.Item(4, fileItem));
            }
        }
        return arrayList;
    }
}
