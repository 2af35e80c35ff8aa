/*
 * Turns a list of poster items from a list response into PosterListItem beans, one per input, in
 * the same order. convertToBeans walks the input and hands each element to convertToBean, which
 * copies selected fields into a new bean. Both methods first ask PatchProxy whether a replacement
 * is registered. If one is, they return its result instead of running their own body.
 */
package com.sankuai.meituan.retail.poster.list.utils;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.poster.list.bean.PosterListItem;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class PosterListConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1917101798764853735L);
    }

    @NonNull
    public static List<PosterListItem> convertToBeans(List<RetailListPosterResponse.ListPosterEntity.PosterItem> posterEntities) {
        Object[] objArr = {posterEntities};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement, its result is returned and the loop
        // below never runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3f41783b06c792dffd533e0c9df7cc66", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3f41783b06c792dffd533e0c9df7cc66");
        }
        List<PosterListItem> beans = new ArrayList<>();
        if (!CollectionUtil.isEmpty(posterEntities)) {
            for (RetailListPosterResponse.ListPosterEntity.PosterItem entity : posterEntities) {
                beans.add(convertToBean(entity));
            }
        }
        return beans;
    }

    private static PosterListItem convertToBean(RetailListPosterResponse.ListPosterEntity.PosterItem entity) {
        Object[] objArr = {entity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2228391e08f886964ee2ddf0088d7da3", 4611686018427387904L)) {
            return (PosterListItem) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2228391e08f886964ee2ddf0088d7da3");
        }
        // Each target field takes exactly one source field. description and displayState are not
        // assigned, so they keep their defaults: null, and 2.
        PosterListItem bean = new PosterListItem();
        bean.id = entity.posterId;
        bean.name = entity.picUrl;
        bean.type = entity.sequence;
        bean.status = entity.valid;
        bean.showStyle = entity.status;
        bean.imageUrl = entity.statusDescribe;
        bean.sortOrder = entity.spuCount;
        bean.picUrl = entity.date;
        bean.thumbnailUrl = entity.time;
        bean.previewUrl = entity.week;
        return bean;
    }
}
