/*
 * Narrows the inherited category picker to subcategories of one main category. onCreate takes the
 * main category id from the launching intent before running the parent setup. getData sends that
 * id as the "tag" parameter, prepends a "none" choice to the returned list, and builds the three
 * levels from it. Selection handling and the returned result come unchanged from
 * PoiCategoryListActivity.
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.me.category.SpCategory;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingSecondCategoryGetService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PoiSecondCategoryListActivity extends PoiCategoryListActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Main category id from the intent's "tag" extra; it stays 0 if there are no extras, and
     * Bundle.getLong also gives 0 for a missing key.
     */
    private long mMainCategoryId;

    static {
        PaladinResolver.register("1c8c6446699993b4ccc2f1b554c3bb91");
    }

    @Override // com.sankuai.wme.me.restaurant.myrestaurant.PoiCategoryListActivity, com.sankuai.wme.me.category.CategoryLinkageActivity
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df370247eed8b85d504ff149969a77a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df370247eed8b85d504ff149969a77a3");
            return;
        }
        // Read before super.onCreate so the id is already set during the parent's setup.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.mMainCategoryId = extras.getLong("tag");
        }
        super.onCreate(bundle);
    }

    @Override // com.sankuai.wme.me.restaurant.myrestaurant.PoiCategoryListActivity, com.sankuai.wme.me.category.CategoryLinkageActivity
    public void getData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a2fc9633e9f242daba1f1fe5d7e4facb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a2fc9633e9f242daba1f1fe5d7e4facb");
            return;
        }
        // The id is sent as a string, e.g. 42 becomes "42" under "tag"; with no extra, "0" is
        // sent.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("tag", String.valueOf(this.mMainCategoryId));
        WMNetwork.request(WMNetwork.getService(PoiSettingSecondCategoryGetService.class).getPoiSettingSecondCategory(hashMap), new ResponseCallback<BaseResponse<ArrayList<SpCategory>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<ArrayList<SpCategory>> baseResponse) {
                Object[] objArr2 = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fd8b19beba72ceeed26d03425c7103fb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fd8b19beba72ceeed26d03425c7103fb");
                    return;
                }
                // As in the parent, a null response or null data leaves the lists unchanged.
                if (baseResponse != null && baseResponse.data != null) {
                    ArrayList<SpCategory> arrayList = baseResponse.data;
                    // The response list is changed in place: a "none" entry with id -1 goes at
                    // index 0, so it is the first choice, and its id equals the -1 handleBack
                    // reports when no leaf is selected.
                    arrayList.add(0, SpCategory.createSpCategory(-1L, PoiSecondCategoryListActivity.this.getString(R.string.none), 1, 1));
                    PoiSecondCategoryListActivity.this.executeData(arrayList);
                    PoiSecondCategoryListActivity.this.getFirstClassification();
                    PoiSecondCategoryListActivity.this.getSecendClassification();
                    PoiSecondCategoryListActivity.this.getThridClassification();
                }
            }
        }, getNetWorkTag());
    }
}
