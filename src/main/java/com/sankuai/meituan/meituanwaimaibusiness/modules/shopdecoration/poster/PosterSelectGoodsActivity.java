/*
 * Lets a merchant choose the goods for a poster by overriding hooks of BaseSelectGoodsActivity.
 * onCreate reads the poster id and any preselected products from the launching intent. The data
 * source built in createSelectGoodsApi reads both fields each time it loads, not when it is built.
 * Category and per-tag goods requests go to ShopDecorationService with the poster id. When the
 * poster id is 0 and products were passed in, the category reply is rewritten to hold those
 * products and their per-tag counts. onPublish returns the final list in a result intent and
 * closes the screen. Every method first offers its call to PatchProxy, which can take it over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsControllerBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsViewController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.base.BaseSelectGoodsActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend.SortGoodsFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.GoodsSpuResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.SelectGoodsCategoryResponse;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.poster.model.PosterGoodsApi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.widget.BulletinView;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PosterSelectGoodsActivity extends BaseSelectGoodsActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Poster id from the key_poster_id extra; it stays 0 when the extra is absent, and 0 is the
     * only value that lets preselected products be injected into the category reply.
     */
    private long mPosterId = 0;
    /**
     * Products from the products extra; null unless onCreate finds that extra.
     */
    @Nullable
    private ArrayList<WmProductSpuVo> selectedProducts;

    /**
     * Does nothing beyond handing construction to a PatchProxy redirect when one is installed.
     */
    public PosterSelectGoodsActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d000963d9fd6aa47a9ba6e9c0d20f25b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d000963d9fd6aa47a9ba6e9c0d20f25b", new Class[0], Void.TYPE);
        }
    }

    @Override
    @NonNull
    public SelectGoodsViewController.GoodsDataSource createSelectGoodsApi() {
        // Returns a new anonymous data source on each call; it keeps no state of its own and reads
        // mPosterId and selectedProducts from the activity at request time.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68e18a283f3f311648b7a4e1cff4509e", 4611686018427387904L, new Class[0], SelectGoodsViewController.GoodsDataSource.class) ? (SelectGoodsViewController.GoodsDataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68e18a283f3f311648b7a4e1cff4509e", new Class[0], SelectGoodsViewController.GoodsDataSource.class) : new SelectGoodsViewController.GoodsDataSource() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Observable<SelectGoodsCategoryResponse> loadCategoryData() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a82e732fdecc8200f2145c4b601f579f", 4611686018427387904L, new Class[0], Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a82e732fdecc8200f2145c4b601f579f", new Class[0], Observable.class);
                }
                // Read here, at request time, so the id set in onCreate is the one sent.
                long posterId = PosterSelectGoodsActivity.this.mPosterId;
                // Unless PosterGoodsApi's redirect takes the call, the categories are requested
                // with recommend type 3 when the config enables the new recommend type and 2
                // otherwise, together with the poster id.
                Observable categoryObservable = PatchProxy.isSupport(new Object[]{new Long(posterId)}, null, PosterGoodsApi.changeQuickRedirect, true, "f82b939a6c3a71caa27b738fc283f777", 4611686018427387904L, new Class[]{Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(posterId)}, null, PosterGoodsApi.changeQuickRedirect, true, "f82b939a6c3a71caa27b738fc283f777", new Class[]{Long.TYPE}, Observable.class) : WMNetwork.getService(ShopDecorationService.class).getGoodsProductAllTag(0, -1, ShopDecorationConfig.getInstance().useNewRecommendType() ? 3 : 2, posterId);
                return categoryObservable.map(new Func1<SelectGoodsCategoryResponse, SelectGoodsCategoryResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final SelectGoodsCategoryResponse call(SelectGoodsCategoryResponse selectGoodsCategoryResponse) {
                        if (PatchProxy.isSupport(new Object[]{selectGoodsCategoryResponse}, this, changeQuickRedirect, false, "f6de189365984f9dde8e3af40b631b5e", 4611686018427387904L, new Class[]{SelectGoodsCategoryResponse.class}, SelectGoodsCategoryResponse.class)) {
                            return (SelectGoodsCategoryResponse) PatchProxy.accessDispatch(new Object[]{selectGoodsCategoryResponse}, this, changeQuickRedirect, false, "f6de189365984f9dde8e3af40b631b5e", new Class[]{SelectGoodsCategoryResponse.class}, SelectGoodsCategoryResponse.class);
                        }
                        List<WmProductSpuVo> list = PosterSelectGoodsActivity.this.selectedProducts;
                        // Only a new poster with preselected goods shows them in the categories
                        if (PosterSelectGoodsActivity.this.mPosterId != 0 || CollectionUtils2.isEmpty(list)) {
                            return selectGoodsCategoryResponse;
                        }
                        // A failed reply, or one with no data, passes through unchanged even when
                        // preselected goods exist.
                        if (selectGoodsCategoryResponse.data != null && selectGoodsCategoryResponse.isSuccess()) {
                            SelectGoodsCategoryResponse.SelectGoodsCategoryData selectGoodsCategoryData = selectGoodsCategoryResponse.data;
                            // The server's goods list is replaced outright by the preselected
                            // products.
                            selectGoodsCategoryData.spuList = list;
                            List<WmProductTagVo> c = selectGoodsCategoryData.tags;
                            // Number of preselected goods per tag id
                            LongSparseArray<Integer> longSparseArray = new LongSparseArray<>(list.size());
                            for (WmProductSpuVo wmProductSpuVo : list) {
                                // Counting example: preselected goods with tag ids 5, 5 and 7 give
                                // 5 → 2 and 7 → 1; a tag id that never appears reads as 0 through
                                // the default in get.
                                longSparseArray.put(wmProductSpuVo.tagId, Integer.valueOf(longSparseArray.get(wmProductSpuVo.tagId, 0).intValue() + 1));
                            }
                            // A tag that has sub-tags gets counts only on its sub-tags, and its
                            // own recommendSpuCount keeps the value the server sent. A tag with no
                            // sub-tags gets its own count. With the counts above, a leaf tag 7
                            // gets 1 and any other leaf gets 0.
                            for (WmProductTagVo wmProductTagVo : c) {
                                List<WmProductTagVo> list2 = wmProductTagVo.subWmProductTagVos;
                                if (!CollectionUtils2.isEmpty(list2)) {
                                    for (WmProductTagVo wmProductTagVo2 : list2) {
                                        wmProductTagVo2.recommendSpuCount = longSparseArray.get(wmProductTagVo2.id, 0).intValue();
                                    }
                                } else {
                                    wmProductTagVo.recommendSpuCount = longSparseArray.get(wmProductTagVo.id, 0).intValue();
                                }
                            }
                        }
                        return selectGoodsCategoryResponse;
                    }
                });
            }

            @Override
            public final Observable<GoodsSpuResponse> loadGoodsData(long j, int i) {
                if (PatchProxy.isSupport(new Object[]{new Long(j), new Integer(i)}, this, changeQuickRedirect, false, "ccc575ef5117fbf3193ab38d315335b7", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(j), new Integer(i)}, this, changeQuickRedirect, false, "ccc575ef5117fbf3193ab38d315335b7", new Class[]{Long.TYPE, Integer.TYPE}, Observable.class);
                }
                long posterId = PosterSelectGoodsActivity.this.mPosterId;
                // Unless PosterGoodsApi's redirect takes the call, a paged request for one tag is
                // built below: j is sent as tagId and i as pageNum.
                if (PatchProxy.isSupport(new Object[]{new Long(j), new Long(posterId), new Integer(i)}, null, PosterGoodsApi.changeQuickRedirect, true, "de2522ae9fe20db252d34cd20ebf8fce", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE}, Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(j), new Long(posterId), new Integer(i)}, null, PosterGoodsApi.changeQuickRedirect, true, "de2522ae9fe20db252d34cd20ebf8fce", new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE}, Observable.class);
                }
                // Filter values are fixed: inRecycleBin 0, sellStatus -1 and a page size of 20;
                // only the tag, page and poster id vary between calls.
                Map<String, Object> map = new HashMap<>();
                map.put("inRecycleBin", 0);
                map.put("sellStatus", -1);
                // Chosen the same way as in the category request, from the current config.
                map.put("recommendType", ShopDecorationConfig.getInstance().useNewRecommendType() ? 3 : 2);
                map.put("pageSize", 20);
                map.put("pageNum", i);
                map.put("tagId", j);
                map.put("posterId", posterId);
                return WMNetwork.getService(ShopDecorationService.class).getGoodsSpuInTag(map);
            }
        };
    }

    @Override
    @NonNull
    public SelectGoodsControllerBuilder createSelectGoodsControllerBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f20bc1e9eb6fde72e08daf14f489c341", 4611686018427387904L, new Class[0], SelectGoodsControllerBuilder.class)) {
            return (SelectGoodsControllerBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f20bc1e9eb6fde72e08daf14f489c341", new Class[0], SelectGoodsControllerBuilder.class);
        }
        DecorationConfigManager shopDecorationConfig = DecorationConfigManager.getInstance();
        // Starts from the base builder and replaces its minimum and maximum selection counts with
        // the DecorationConfigManager values. These are the same values onCreate shows in the
        // bulletin. It also passes false to setEnabled.
        return super.createSelectGoodsControllerBuilder().setMinCount(shopDecorationConfig.getMinCount()).setMaxCount(shopDecorationConfig.getMaxCount()).setEnabled(false);
    }

    @Override
    public SortGoodsFragment createSortGoods(ArrayList<WmProductSpuVo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "13fa9099b5e7de6733dd53bbe2d3a68e", 4611686018427387904L, new Class[]{ArrayList.class}, SortGoodsFragment.class)) {
            return (SortGoodsFragment) PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "13fa9099b5e7de6733dd53bbe2d3a68e", new Class[]{ArrayList.class}, SortGoodsFragment.class);
        }
        // Sends one tracking event per call, before the sort fragment is created.
        OceanTracker.create(this, "c_ec0e16jk", "b_rakbgiq5").build().send();
        // The fragment receives the chosen list together with the poster save label.
        return SortGoodsFragment.newInstance(arrayList, getString(R.string.shop_poster_save_goods));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "92ac1a3de9c0a9a33877e4af12189b5a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "92ac1a3de9c0a9a33877e4af12189b5a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Both extras are optional; the hasExtra checks keep the field defaults, 0 and null, when
        // they are absent.
        if (intent.hasExtra("key_poster_id")) {
            this.mPosterId = intent.getLongExtra("key_poster_id", 0L);
        }
        if (intent.hasExtra("products")) {
            this.selectedProducts = intent.getParcelableArrayListExtra("products");
        }
        // The bulletin format gets the configured minimum and maximum in that order; for example,
        // a config of 1 and 6 inserts 1 first and then 6.
        DecorationConfigManager shopDecorationConfig = DecorationConfigManager.getInstance();
        ((BulletinView) findViewById(R.id.goods_bulletin)).setContent(getString(R.string.shop_poster_bulletin_content, Integer.valueOf(shopDecorationConfig.getMinCount()), Integer.valueOf(shopDecorationConfig.getMaxCount())));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fb8ceac902f555177417d5e60ac0211", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fb8ceac902f555177417d5e60ac0211", new Class[0], Void.TYPE);
        } else {
            // Adds nothing to the base teardown apart from the patch check.
            super.onDestroy();
        }
    }

    @Override
    public void onPublish(List<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "76687ea7c0cc3e758fa3f65e42340235", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "76687ea7c0cc3e758fa3f65e42340235", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The cast requires the caller to pass an ArrayList. The list is put under the products
        // key, the same key onCreate reads, so a screen opened with this result can start from it.
        ArrayList<? extends Parcelable> arrayList = (ArrayList) list;
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("products", arrayList);
        // -1 is Activity.RESULT_OK; finish() then closes the screen so the caller receives the
        // list.
        setResult(-1, intent);
        finish();
    }
}
