/*
 * Lets the user pick goods for a boss-recommend list and submit the choice. The base select-goods
 * activity receives a data source that loads categories and paged goods from BossRecommendApi, and
 * it calls confirmGoods with the chosen items. confirmGoods records click tracking, turns the item
 * ids into strings, shows a progress indicator and sends them with setRecommendSpus. The indicator
 * is hidden when the request terminates. On success, a confirm dialog appears; its button returns
 * the selected count to the caller as RESULT_OK and closes the activity. Each method first asks
 * PatchProxy whether to hand the call to accessDispatch instead of running its own body.
 */
package com.sankuai.wme.decoration.bossrecommend;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.decoration.base.BaseSelectGoodsActivity;
import com.sankuai.wme.decoration.base.SelectGoodsViewController;
import com.sankuai.wme.decoration.model.GoodsSpuResponse;
import com.sankuai.wme.decoration.model.SelectGoodsCategoryResponse;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;

public class BossRecommendSelectGoodsActivity extends BaseSelectGoodsActivity {
    /**
     * Static redirect slot that PatchProxy.isSupport reads in every method of this class; the
     * anonymous classes each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.record("9c878f284a1784571486d9e07ed736d2");
    }

    /**
     * Builds the data source the base controller calls for category and goods data, with no local
     * caching or transformation of the returned Observables.
     */
    @NonNull
    @Override
    public SelectGoodsViewController.GoodsDataSource createSelectGoodsApi() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport is true, the dispatched result is cast and returned; otherwise
        // a new anonymous data source is created on each call.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e7529108642f50a2bf69b233da150e8", 4611686018427387904L) ? (SelectGoodsViewController.GoodsDataSource) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e7529108642f50a2bf69b233da150e8") : new SelectGoodsViewController.GoodsDataSource() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // Passes the id and int arguments straight to BossRecommendApi.getGoodsPage in the
            // same order and returns its Observable unchanged.
            @Override
            public final Observable<GoodsSpuResponse> requestGoodsPage(long j, int i) {
                Object[] objArr2 = {Long.valueOf(j), Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "03bb3baee99a39ffeda206961fbb0e9e", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "03bb3baee99a39ffeda206961fbb0e9e") : com.sankuai.wme.decoration.model.BossRecommendApi.getGoodsPage(j, i);
            }

            // Returns BossRecommendApi.getCategories directly, so any error surfaces to whoever
            // subscribes in the base controller.
            @Override
            public final Observable<SelectGoodsCategoryResponse> requestCategories() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "44ba8b1a6b0793aa68fb72af6999ed1f", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "44ba8b1a6b0793aa68fb72af6999ed1f") : com.sankuai.wme.decoration.model.BossRecommendApi.getCategories();
            }
        };
    }

    /**
     * Runs the base class's confirm handling first, then tracking, then the network request, so a
     * failure in the request does not undo the base step.
     */
    @Override
    public void confirmGoods(ArrayList<WmProductSpuVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect applies, accessDispatch handles the call and the early return skips the
        // tracking and request below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7eb9db04374955f8b6702b7890d63b92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7eb9db04374955f8b6702b7890d63b92");
            return;
        }
        super.confirmGoods(arrayList);
        // Two separate tracking events are sent before the request, so they are recorded even if
        // the submission later fails.
        SeedManager.getInstance().getSeedStore().savePmLog("50009970", "click_release_boss_recommend_products", "click");
        OceanTracker.of(this, "c_uzsgcsfd", "b_waimai_e_16rz38q6_mc").click().send();
        // Converts each item's numeric id to text in list order, so ids 12 and 34 become ["12",
        // "34"]; an empty selection yields an empty list that is still sent.
        List<String> arrayList2 = new ArrayList<>();
        Iterator<WmProductSpuVo> it = arrayList.iterator();
        while (it.hasNext()) {
            WmProductSpuVo next = it.next();
            arrayList2.add(String.valueOf(next.id));
        }
        // The progress indicator must be paired with the hideProgress in doOnTerminate below, or
        // it would stay on screen.
        showProgress(R.string.setting);
        // doOnTerminate is attached before WMNetwork.request subscribes, so hideProgress runs on
        // both normal completion and error. getNetWorkTag is passed as the request tag.
        WMNetwork.request(com.sankuai.wme.decoration.model.BossRecommendApi.setRecommendSpus(1, arrayList2).doOnTerminate(new Action0() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // Hides the progress indicator opened by confirmGoods; it runs once when the request
            // Observable terminates.
            @Override
            public final void call() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "360d8506c83258d40468ed77a8ac1969", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "360d8506c83258d40468ed77a8ac1969");
                } else {
                    BossRecommendSelectGoodsActivity.this.hideProgress();
                }
            }
        }), new ResponseCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // Only the success path opens a dialog; on failure, nothing here handles the error
            // apart from hiding the progress indicator.
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                // The response is cast to StringResponse only to build the argument array; its
                // content is not read in the body.
                Object[] objArr2 = {(StringResponse) baseResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b69d347069d80a3acfd8684540c9f378", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b69d347069d80a3acfd8684540c9f378");
                } else {
                    // The activity stays open until the dialog's button is clicked, and then it
                    // returns its result.
                    DialogHelper.showConfirmDialog(BossRecommendSelectGoodsActivity.this, R.string.set_success, R.string.shop_show_set_success_desc, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            Object[] objArr = {dialogInterface, Integer.valueOf(i)};
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "0294c54a977f59235f9de60681df91eb", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "0294c54a977f59235f9de60681df91eb");
                                return;
                            }
                            // JSONObject.put can throw, and the catch covers that case, so a
                            // failure skips setResult and finish and leaves the activity open.
                            try {
                                JSONObject jSONObject = new JSONObject();
                                // Uses the size of the list captured from confirmGoods; picking
                                // two items gives resultData {"key_recommend_spu_count":2}.
                                jSONObject.put("key_recommend_spu_count", arrayList.size());
                                Intent intent = new Intent();
                                intent.putExtra("resultData", jSONObject.toString());
                                // -1 is Activity.RESULT_OK, so the caller's onActivityResult
                                // receives the JSON string under "resultData".
                                BossRecommendSelectGoodsActivity.this.setResult(-1, intent);
                                BossRecommendSelectGoodsActivity.this.finish();
                            } catch (Exception e) {
                                LogUtils.logException(e);
                            }
                        }
                    });
                }
            }

            // Shows the same success dialog as onSuccess for a given StringResponse and checks the
            // same redirect key before running its body.
            private void showSetSuccessDialog(StringResponse stringResponse) {
                Object[] objArr2 = {stringResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b69d347069d80a3acfd8684540c9f378", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b69d347069d80a3acfd8684540c9f378");
                } else {
                    DialogHelper.showConfirmDialog(BossRecommendSelectGoodsActivity.this, R.string.set_success, R.string.shop_show_set_success_desc, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            Object[] objArr = {dialogInterface, Integer.valueOf(i)};
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "0294c54a977f59235f9de60681df91eb", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "0294c54a977f59235f9de60681df91eb");
                                return;
                            }
                            try {
                                JSONObject jSONObject = new JSONObject();
                                // Reads the outer confirmGoods argument, so the count reflects the
                                // selection at submit time.
                                jSONObject.put("key_recommend_spu_count", arrayList.size());
                                Intent intent = new Intent();
                                intent.putExtra("resultData", jSONObject.toString());
                                BossRecommendSelectGoodsActivity.this.setResult(-1, intent);
                                BossRecommendSelectGoodsActivity.this.finish();
                            } catch (Exception e) {
                                LogUtils.logException(e);
                            }
                        }
                    });
                }
            }
        }, getNetWorkTag());
    }
}
