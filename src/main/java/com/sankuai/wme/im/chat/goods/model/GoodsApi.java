/*
 * Builds the two goods requests on top of IMGoodsService. fetchCategories asks for every category
 * with no parameters. fetchSpuList asks for one page of items in a category, sending a form of
 * fixed filter values plus the page number, category id and the page size from IMGoodsService.
 * Both return the service's Observable unchanged to the caller.
 */
package com.sankuai.wme.im.chat.goods.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class GoodsApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4059886763349467660L);
    }

    public static Observable<SelectGoodsCategoryResponse> fetchCategories() {
        // When PatchProxy reports a registered replacement for this method, the call goes to it
        // and its result is returned instead of running the body below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4a0e4db1c3647aab161368d4e2fc3c19", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4a0e4db1c3647aab161368d4e2fc3c19");
        }
        IMGoodsService service = WMNetwork.getService(IMGoodsService.class);
        return service.getGoodsProductAllTag();
    }

    /**
     * page goes into pageNum and categoryId into tagId. The other fields are the same constants on
     * every call, so each page holds at most IMGoodsService.PAGE_SIZE (20) items.
     */
    public static Observable<GoodsSpuResponse> fetchSpuList(long categoryId, int page) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), new Integer(page)}, null, changeQuickRedirect, true, "e5c429468f138e84a554ff835679bbd0", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(categoryId), new Integer(page)}, null, changeQuickRedirect, true, "e5c429468f138e84a554ff835679bbd0");
        }
        IMGoodsService service = WMNetwork.getService(IMGoodsService.class);
        // The entries are sent as form fields by the @FieldMap endpoint, so the map's order does
        // not matter.
        Map<String, Object> param = new HashMap<>();
        param.put("inRecycleBin", 0);
        param.put("sellStatus", -1);
        param.put("recommendType", 0);
        param.put("pageSize", IMGoodsService.PAGE_SIZE);
        param.put("pageNum", page);
        param.put("tagId", categoryId);
        param.put("posterId", 0);
        return service.getGoodsSpuInTag(param);
    }
}
