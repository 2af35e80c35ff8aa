/*
 * Poster goods picker built on the shared select-goods screen: it enables multi-select within the
 * minimum and maximum counts from DecorationConfigManager and returns the chosen goods to its
 * caller. onCreate reads the poster id, a list position and any preselected goods from the intent,
 * including a JSON goods list when the isTheme extra is present. The data source requests
 * categories and goods pages for that poster id. Each category response has its goods list
 * replaced by the preselected goods, which are counted per tag. confirmGoods returns either a JSON
 * string of SpuVoBean objects (isTheme path) or the parcelable list plus position, then finishes.
 */
package com.sankuai.wme.decoration.poster;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.BulletinView;
import com.sankuai.wme.decoration.base.BaseSelectGoodsActivity;
import com.sankuai.wme.decoration.base.SelectGoodsControllerBuilder;
import com.sankuai.wme.decoration.base.SelectGoodsViewController;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.model.GoodsSpuResponse;
import com.sankuai.wme.decoration.model.SelectGoodsCategoryResponse;
import com.sankuai.wme.decoration.poster.model.PosterGoodsApi;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproductapi.data.SpuVoBean;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class PosterSelectGoodsActivity extends BaseSelectGoodsActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Poster whose categories and goods are requested; 0 until onCreate finds key_poster_id.
     */
    private long mPosterId;
    /**
     * Returned to the caller under key_position in the non-isTheme result; -1 when the intent
     * carries no position.
     */
    private int mPosition;
    @Nullable
    private ArrayList<WmProductSpuVo> selectedProducts;
    /**
     * Set from the isTheme extra; Boolean.parseBoolean gives true only for "true" in any letter
     * case, and this flag picks the JSON result format in confirmGoods.
     */
    private boolean mIsFromFlutterPage = false;

    static {
        com.meituan.android.paladin.b.a("eb90d7057e3ba3f5b849d554408544a9");
    }

    public PosterSelectGoodsActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch takes over, the defaults below are skipped, so selectedProducts stays null
        // and mPosition stays 0 unless the patch sets them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6404669824a3ea2e6756f469cd3edc24", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6404669824a3ea2e6756f469cd3edc24");
            return;
        }
        this.mPosterId = 0L;
        this.selectedProducts = new ArrayList<>();
        this.mPosition = -1;
    }

    @Override
    @NonNull
    public SelectGoodsControllerBuilder createSelectGoodsControllerBuilder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab1662426531074740897cb7d841c079", 4611686018427387904L)) {
            return (SelectGoodsControllerBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab1662426531074740897cb7d841c079");
        }
        DecorationConfigManager config = DecorationConfigManager.getInstance();
        // Multi-select bounded by the configured minimum and maximum, the same two numbers shown
        // in the bulletin in onCreate.
        return super.createSelectGoodsControllerBuilder().setMinCount(config.getMinCount()).setMaxCount(config.getMaxCount()).setSingleSelect(false);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7cd2c253c26b547ae605b3df3fc9d51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7cd2c253c26b547ae605b3df3fc9d51");
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Each extra is read only when present, so a missing key keeps the default set in the
        // constructor.
        if (intent.hasExtra("key_poster_id")) {
            this.mPosterId = intent.getLongExtra("key_poster_id", 0L);
        }
        if (intent.hasExtra("products")) {
            // Replaces the default empty list; Android returns null here if the extra holds some
            // other type.
            this.selectedProducts = intent.getParcelableArrayListExtra("products");
        }
        if (intent.hasExtra("key_position")) {
            this.mPosition = intent.getIntExtra("key_position", -1);
        }
        try {
            // The data extra is parsed only when isTheme is present: Gson turns each JSON object
            // of the array into a WmProductSpuVo, which is appended after any goods from the
            // products extra.
            if (intent.getStringExtra("isTheme") != null) {
                this.mIsFromFlutterPage = Boolean.parseBoolean(intent.getStringExtra("isTheme"));
                String stringExtra = intent.getStringExtra("data");
                // Malformed data throws here or while reading an element; the catch below logs it,
                // and goods already appended and the flag set above are kept.
                JSONArray jSONArray = new JSONArray(stringExtra);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    WmProductSpuVo wmProductSpuVo = new Gson().fromJson(jSONObject.toString(), WmProductSpuVo.class);
                    this.selectedProducts.add(wmProductSpuVo);
                }
            }
        } catch (Exception e) {
            LogUtils.error("PosterSelectGoodsActivity", e);
        }
        BulletinView bulletinView = (BulletinView) findViewById(R.id.goods_bulletin);
        DecorationConfigManager config = DecorationConfigManager.getInstance();
        // Fills the bulletin text with the configured counts; for example, a minimum of 3 and a
        // maximum of 10 become the two format arguments of shop_poster_bulletin_content.
        bulletinView.setContent(getString(R.string.shop_poster_bulletin_content, new Object[]{Integer.valueOf(config.getMinCount()), Integer.valueOf(config.getMaxCount())}));
    }

    @Override
    @NonNull
    public SelectGoodsViewController.GoodsDataSource createSelectGoodsApi() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80228bba57643ad008153ad03ee37263", 4611686018427387904L)) {
            return (SelectGoodsViewController.GoodsDataSource) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80228bba57643ad008153ad03ee37263");
        }
        // The base controller pulls both categories and goods pages through this data source, and
        // each request is scoped to mPosterId as read when the request is made.
        return new SelectGoodsViewController.GoodsDataSource() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Observable<GoodsSpuResponse> requestGoodsPage(long j, int i) {
                Object[] objArr2 = {Long.valueOf(j), Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // Forwards j and i to PosterGoodsApi.requestGoodsList with mPosterId placed
                // between them.
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "465ce6fcdc82b6d3250bc17e236e0217", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "465ce6fcdc82b6d3250bc17e236e0217") : PosterGoodsApi.requestGoodsList(j, PosterSelectGoodsActivity.this.mPosterId, i);
            }

            @Override
            public final Observable<SelectGoodsCategoryResponse> requestCategories() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // Categories for the poster pass through the Func1 below, which can change them
                // before subscribers see them.
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "d1c3e84ef8112aba69161d8881e4e671", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "d1c3e84ef8112aba69161d8881e4e671") : PosterGoodsApi.requestCategories(PosterSelectGoodsActivity.this.mPosterId).map(new Func1<SelectGoodsCategoryResponse, SelectGoodsCategoryResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Applies the same count attachment as call; the response comes back unchanged
                    // when there are no preselected goods, when data is null, or when isSuccess is
                    // false.
                    private SelectGoodsCategoryResponse attachRecommendCounts(SelectGoodsCategoryResponse selectGoodsCategoryResponse) {
                        Object[] objArr3 = {selectGoodsCategoryResponse};
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "139abd5332039b04a88ad912d3d0bcd6", 4611686018427387904L)) {
                            return (SelectGoodsCategoryResponse) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "139abd5332039b04a88ad912d3d0bcd6");
                        }
                        ArrayList arrayList = PosterSelectGoodsActivity.this.selectedProducts;
                        if (!CollectionUtils2.isEmpty(arrayList)) {
                            SelectGoodsCategoryResponse.CategoryData categoryData = selectGoodsCategoryResponse.data;
                            if (categoryData != null && selectGoodsCategoryResponse.isSuccess()) {
                                // The server's goods list is replaced by the preselected list
                                // itself, so the response and this activity share one list object.
                                categoryData.spuList = arrayList;
                                List<WmProductTagVo> list = categoryData.tags;
                                // Example: preselected goods with tagIds 5, 5 and 7 give counts
                                // {5: 2, 7: 1}; a tag 5 without subtags gets 2, a tag 9 gets 0,
                                // and a parent whose subtags are 5 and 7 sets them to 2 and 1.
                                LongSparseArray longSparseArray = new LongSparseArray(arrayList.size());
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) it.next();
                                    long j = wmProductSpuVo.tagId;
                                    longSparseArray.put(j, Integer.valueOf(((Integer) longSparseArray.get(j, 0)).intValue() + 1));
                                }
                                for (WmProductTagVo wmProductTagVo : list) {
                                    List<WmProductTagVo> list2 = wmProductTagVo.subWmProductTagVos;
                                    if (!CollectionUtils2.isEmpty(list2)) {
                                        for (WmProductTagVo wmProductTagVo2 : list2) {
                                            wmProductTagVo2.recommendSpuCount = ((Integer) longSparseArray.get(wmProductTagVo2.id, 0)).intValue();
                                        }
                                    } else {
                                        wmProductTagVo.recommendSpuCount = ((Integer) longSparseArray.get(wmProductTagVo.id, 0)).intValue();
                                    }
                                }
                                return selectGoodsCategoryResponse;
                            }
                            return selectGoodsCategoryResponse;
                        }
                        return selectGoodsCategoryResponse;
                    }

                    @Override // rx.functions.Func1
                    public final SelectGoodsCategoryResponse call(SelectGoodsCategoryResponse selectGoodsCategoryResponse) {
                        SelectGoodsCategoryResponse selectGoodsCategoryResponse2 = selectGoodsCategoryResponse;
                        Object[] objArr3 = {selectGoodsCategoryResponse2};
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "139abd5332039b04a88ad912d3d0bcd6", 4611686018427387904L)) {
                            return (SelectGoodsCategoryResponse) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "139abd5332039b04a88ad912d3d0bcd6");
                        }
                        ArrayList arrayList = PosterSelectGoodsActivity.this.selectedProducts;
                        if (!CollectionUtils2.isEmpty(arrayList)) {
                            SelectGoodsCategoryResponse.CategoryData categoryData = selectGoodsCategoryResponse2.data;
                            // Failed responses, or responses without data, pass through untouched,
                            // and their goods list is not replaced.
                            if (categoryData != null && selectGoodsCategoryResponse2.isSuccess()) {
                                categoryData.spuList = arrayList;
                                List<WmProductTagVo> list = categoryData.tags;
                                // Count the preselected goods per tag id and show the count on each (sub)tag
                                LongSparseArray longSparseArray = new LongSparseArray(arrayList.size());
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) it.next();
                                    long j = wmProductSpuVo.tagId;
                                    // The sparse array is keyed by tagId; get with default 0 lets
                                    // the first occurrence of a tag start counting from zero.
                                    longSparseArray.put(j, Integer.valueOf(((Integer) longSparseArray.get(j, 0)).intValue() + 1));
                                }
                                // A parent tag with subtags keeps its recommendSpuCount as
                                // received and only its subtags are set; a tag without subtags is
                                // set directly, and tags that match no preselected good get 0.
                                for (WmProductTagVo wmProductTagVo : list) {
                                    List<WmProductTagVo> list2 = wmProductTagVo.subWmProductTagVos;
                                    if (!CollectionUtils2.isEmpty(list2)) {
                                        for (WmProductTagVo wmProductTagVo2 : list2) {
                                            wmProductTagVo2.recommendSpuCount = ((Integer) longSparseArray.get(wmProductTagVo2.id, 0)).intValue();
                                        }
                                    } else {
                                        wmProductTagVo.recommendSpuCount = ((Integer) longSparseArray.get(wmProductTagVo.id, 0)).intValue();
                                    }
                                }
                            }
                        }
                        // The same response object is returned after being changed in place.
                        return selectGoodsCategoryResponse2;
                    }
                });
            }
        };
    }

    @Override
    public void confirmGoods(ArrayList<WmProductSpuVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b0c60eb0db316d43c8aaa2674f7509a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b0c60eb0db316d43c8aaa2674f7509a");
            return;
        }
        // The base class handles the confirmation first; then a tracking event is sent, and only
        // after that is the result for the caller built.
        super.confirmGoods(arrayList);
        OceanTracker.build(this, "c_ec0e16jk", "b_rakbgiq5").prepare().report();
        if (this.mIsFromFlutterPage) {
            Intent intent = new Intent();
            ArrayList arrayList2 = new ArrayList();
            // With no goods chosen the list stays empty and Gson writes it as "[]".
            if (!CollectionUtils2.isEmpty(arrayList)) {
                Iterator<WmProductSpuVo> it = arrayList.iterator();
                while (it.hasNext()) {
                    WmProductSpuVo next = it.next();
                    SpuVoBean spuVoBean = new SpuVoBean();
                    spuVoBean.id = next.id;
                    spuVoBean.tagId = next.tagId;
                    spuVoBean.monthSale = next.monthSale;
                    spuVoBean.name = next.name;
                    spuVoBean.productUrl = next.getPicUrl();
                    spuVoBean.secondTagId = next.secondTagId;
                    // Prices become strings by concatenation with "", so a value such as 12.5
                    // becomes "12.5".
                    spuVoBean.skuMaxPrice = next.skuMaxPrice + "";
                    spuVoBean.price = next.price + "";
                    spuVoBean.stock = next.stock;
                    arrayList2.add(spuVoBean);
                }
            }
            intent.putExtra("resultData", new Gson().toJson(arrayList2));
            // -1 is Activity.RESULT_OK; the goods go back as one JSON string under resultData.
            setResult(-1, intent);
        } else {
            Intent intent2 = new Intent();
            intent2.putParcelableArrayListExtra("products", arrayList);
            // Returns the position received in onCreate, or -1 if none was sent.
            intent2.putExtra("key_position", this.mPosition);
            setResult(-1, intent2);
        }
        // The result must be set before finish so that it reaches the caller.
        finish();
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Adds nothing beyond the patch hook; without a patch it only runs the base onDestroy.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a195359ebb2d1dc3a4b0f4c7a71c2622", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a195359ebb2d1dc3a4b0f4c7a71c2622");
        } else {
            super.onDestroy();
        }
    }
}
