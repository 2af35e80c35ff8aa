/*
 * Shows a three-level category picker and returns the chosen category to the caller. onCreate
 * hides the fourth list of the inherited linkage screen. getData fetches the category tree over
 * the network and, on a non-null response, hands it to executeData and then builds the first,
 * second and third levels in that order. handleBack reads the current selection at each level,
 * picks the id of the deepest selected leaf and a dash-joined path of names, and finishes with
 * them as an OK result under the keys "id" and "pathName".
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import android.view.View;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.me.category.CategoryLinkageActivity;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingCategoryGetResponse;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingCategoryGetService;

import java.util.ArrayList;

public class PoiCategoryListActivity extends CategoryLinkageActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("2b527ca598d3d72449f9b34cf1bfd8db");
    }

    @Override // com.sankuai.wme.me.category.CategoryLinkageActivity
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fba7b4f0b149f23a0605a158a7f0c82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fba7b4f0b149f23a0605a158a7f0c82");
            return;
        }
        // Super runs first; the fourth-level list and the third divider are then hidden so only
        // three levels show, matching the three levels built in getData.
        super.onCreate(bundle);
        this.mLvLinkageFour.setVisibility(View.GONE);
        this.thirdDivider.setVisibility(View.GONE);
    }

    @Override // com.sankuai.wme.me.category.CategoryLinkageActivity
    public void getData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ff39a7b0a3ae6e72a650b9203a8fb9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ff39a7b0a3ae6e72a650b9203a8fb9c");
        } else {
            // The result arrives in onSuccess; a null response or null data leaves the lists as
            // they were, with no error shown here.
            WMNetwork.request(WMNetwork.getService(PoiSettingCategoryGetService.class).getPoiSettingCategory(), new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    PoiSettingCategoryGetResponse poiSettingCategoryGetResponse = (PoiSettingCategoryGetResponse) baseResponse;
                    Object[] objArr2 = {poiSettingCategoryGetResponse};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "6241b88f8a1a6d214033df6509fc81e4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "6241b88f8a1a6d214033df6509fc81e4");
                    } else if (poiSettingCategoryGetResponse != null && poiSettingCategoryGetResponse.data != null) {
                        // The data is handed over first, then the three levels are built top to
                        // bottom.
                        PoiCategoryListActivity.this.executeData((ArrayList) poiSettingCategoryGetResponse.data);
                        PoiCategoryListActivity.this.getFirstClassification();
                        PoiCategoryListActivity.this.getSecendClassification();
                        PoiCategoryListActivity.this.getThridClassification();
                    }
                }

                private void handleCategoryResponse(PoiSettingCategoryGetResponse poiSettingCategoryGetResponse) {
                    Object[] objArr2 = {poiSettingCategoryGetResponse};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "6241b88f8a1a6d214033df6509fc81e4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "6241b88f8a1a6d214033df6509fc81e4");
                    } else if (poiSettingCategoryGetResponse == null || poiSettingCategoryGetResponse.data == null) {
                    } else {
                        PoiCategoryListActivity.this.executeData((ArrayList) poiSettingCategoryGetResponse.data);
                        PoiCategoryListActivity.this.getFirstClassification();
                        PoiCategoryListActivity.this.getSecendClassification();
                        PoiCategoryListActivity.this.getThridClassification();
                    }
                }
            }, getNetWorkTag());
        }
    }

    @Override // com.sankuai.wme.me.category.CategoryLinkageActivity
    public void handleBack() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ccfaa64b1305cf7efaa9d50ea2528337", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ccfaa64b1305cf7efaa9d50ea2528337");
            return;
        }
        // With these defaults, a selection with no leaf gives id -1, and the path stays empty if
        // no level has a valid selection.
        String str = "";
        long j = -1;
        // The size check keeps the stored selection index inside the list, so a level whose list
        // is null or shorter than the index is skipped. The id is overwritten at each deeper level
        // that is a leaf, so the result is the deepest selected leaf.
        if (this.mSpCategoryLevel1 != null && this.mSpCategoryLevel1.size() > this.mFirstSelect) {
            if (this.mSpCategoryLevel1.get(this.mFirstSelect).isLeaf == 1) {
                j = this.mSpCategoryLevel1.get(this.mFirstSelect).id;
            }
            str = this.mSpCategoryLevel1.get(this.mFirstSelect).name;
        }
        if (this.mSelectCategory2 != null && this.mSelectCategory2.size() > this.mSecondSelect) {
            if (this.mSelectCategory2.get(this.mSecondSelect).isLeaf == 1) {
                j = this.mSelectCategory2.get(this.mSecondSelect).id;
            }
            // Example: level one "Food" (not a leaf), level two "Snacks" (leaf, id 12) and no
            // third list give id 12 and path "Food-Snacks"; if level one is skipped, the path
            // starts with a dash.
            str = str + "-" + this.mSelectCategory2.get(this.mSecondSelect).name;
        }
        if (this.mSelectCategory3 != null && this.mSelectCategory3.size() > this.mThirdSelect) {
            if (this.mSelectCategory3.get(this.mThirdSelect).isLeaf == 1) {
                j = this.mSelectCategory3.get(this.mThirdSelect).id;
            }
            str = str + "-" + this.mSelectCategory3.get(this.mThirdSelect).name;
        }
        Intent intent = new Intent();
        // The id is put as a long, so readers must use getLongExtra.
        intent.putExtra("id", j);
        intent.putExtra("pathName", str);
        // -1 is Activity.RESULT_OK; finish returns the id and path to the activity that started
        // this one for a result.
        setResult(-1, intent);
        finish();
    }
}
