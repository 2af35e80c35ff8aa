/*
 * Turns the poster entities of a list response into PosterListItem rows. toPosterItems walks the
 * input in order and calls toPosterItem once per entity, which builds a fresh item and copies ten
 * fields across by direct assignment. The output keeps the input order, and when no patch is
 * installed the returned list is never null. Both methods first let PatchProxy return a patched
 * result instead.
 */
package com.sankuai.meituan.retail.health.poster.list.utils;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.health.poster.list.bean.PosterListItem;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class PosterListConverter {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(-3709410593026419526L);
    }

    private static PosterListItem toPosterItem(RetailListPosterResponse.ListPosterEntity.Poster posterEntity) {
        // A null target is passed because the method is static; when PatchProxy reports a patch,
        // its result replaces the copy below.
        if (PatchProxy.isSupport(new Object[]{posterEntity}, null, changeQuickRedirect, true, "e3a7edbc163a35e72410f17449675670", 4611686018427387904L)) {
            return (PosterListItem) PatchProxy.accessDispatch(new Object[]{posterEntity}, null, changeQuickRedirect, true, "e3a7edbc163a35e72410f17449675670");
        }
        // Each call builds a new item, so rows never share state; a null posterEntity throws
        // NullPointerException at the first field read.
        PosterListItem posterListItem = new PosterListItem();
        posterListItem.posterId = posterEntity.posterId;
        posterListItem.title = posterEntity.picUrl;
        posterListItem.displayMode = posterEntity.sequence;
        // The entity's valid value lands in status, the field PosterListItem's isShelve checks
        // read.
        posterListItem.status = posterEntity.valid;
        posterListItem.position = posterEntity.status;
        posterListItem.imageUrl = posterEntity.statusDescribe;
        posterListItem.posterType = posterEntity.spuCount;
        posterListItem.startDate = posterEntity.date;
        posterListItem.endDate = posterEntity.time;
        posterListItem.weekDesc = posterEntity.week;
        return posterListItem;
    }

    @NonNull
    public static List<PosterListItem> toPosterItems(final List<RetailListPosterResponse.ListPosterEntity.Poster> posterEntityList) {
        if (PatchProxy.isSupport(new Object[]{posterEntityList}, null, changeQuickRedirect, true, "f2fef93731eb17b8ade3018f0aefad80", 4611686018427387904L)) {
            return (List<PosterListItem>) PatchProxy.accessDispatch(new Object[]{posterEntityList}, null, changeQuickRedirect, true, "f2fef93731eb17b8ade3018f0aefad80");
        }
        // Created before the emptiness check so that input CollectionUtil.isEmpty rejects still
        // yields an empty, mutable list rather than null.
        List<PosterListItem> posterItemList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(posterEntityList)) {
            // Three entities in give three items out at the same indices; a null element is handed
            // to toPosterItem as is.
            for (RetailListPosterResponse.ListPosterEntity.Poster posterEntity : posterEntityList) {
                PosterListItem posterListItem = PosterListConverter.toPosterItem(posterEntity);
                posterItemList.add(posterListItem);
            }
        }
        return posterItemList;
    }
}
