/*
 * Lets the user pick goods from categorised lists and submits their ids as the recommended goods.
 * The base select-goods activity gets its data source from createSelectGoodsApi. That source's two
 * loaders fetch every goods category and, per category, pages of goods through
 * PictureChoiceRequest. onPublish takes the chosen goods, logs the click, shows progress and sends
 * their ids. On success, dismissing the confirmation dialog finishes the activity with the chosen
 * count as its result. Every method, including those of the anonymous classes, first asks
 * PatchProxy, using its own class's static changeQuickRedirect, whether a replacement is
 * supported, and if so returns the dispatched result instead of running its body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsViewController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.base.BaseSelectGoodsActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.GoodsSpuResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureChoiceRequest;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.SelectGoodsCategoryResponse;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;

/**
 * Supplies the recommend-specific data loaders and publish action; listing, paging and selection
 * come from BaseSelectGoodsActivity.
 */
public class BossRecommendSelectGoodsActivity extends BaseSelectGoodsActivity {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class; while it holds no
     * replacement, the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BossRecommendSelectGoodsActivity() {
        // The constructor has no body of its own, so the only work here is the optional dispatch
        // to a replacement.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "264632a3c32b0dfd1503e1b87324ff76", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "264632a3c32b0dfd1503e1b87324ff76", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns a new stateless source on each call; the base activity drives it with category ids
     * and page numbers of its choosing.
     */
    @NonNull
    @Override
    public SelectGoodsViewController.GoodsDataSource createSelectGoodsApi() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a32630cf03ec4e6cd5ace571e0128d93", 4611686018427387904L, new Class[0], SelectGoodsViewController.GoodsDataSource.class) ? (SelectGoodsViewController.GoodsDataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a32630cf03ec4e6cd5ace571e0128d93", new Class[0], SelectGoodsViewController.GoodsDataSource.class) : new SelectGoodsViewController.GoodsDataSource() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Observable<GoodsSpuResponse> loadGoodsData(long tagId, int pageNum) {
                return PatchProxy.isSupport(new Object[]{new Long(tagId), new Integer(pageNum)}, this, changeQuickRedirect, false, "0f7d4f8bf65d4d05c5ed9b466af7b507", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(tagId), new Integer(pageNum)}, this, changeQuickRedirect, false, "0f7d4f8bf65d4d05c5ed9b466af7b507", new Class[]{Long.TYPE, Integer.TYPE}, Observable.class) : PictureChoiceRequest.getGoodsSpuInTag(tagId, pageNum);
            }

            // Takes no arguments: the whole category list is loaded in one request.
            @Override
            public final Observable<SelectGoodsCategoryResponse> loadCategoryData() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0277c11c1fe8cb34942631105abe7c5a", 4611686018427387904L, new Class[0], Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0277c11c1fe8cb34942631105abe7c5a", new Class[0], Observable.class) : PictureChoiceRequest.getAllGoodsTags();
            }
        };
    }

    /**
     * The list holds the goods the user chose; it is captured by the dialog listener below, so its
     * size read at dismissal is the size it has then.
     */
    @Override
    public void onPublish(List<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "043234bfcd0b93e4ac158da05fcea1be", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "043234bfcd0b93e4ac158da05fcea1be", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Both analytics calls run before any request is made, so a publish that later fails is
        // still counted as a click.
        SeedManager.getInstance().getSeedStore().savePmLog("50009970", "click_release_boss_recommend_products", "click", new String[0]);
        OceanTracker.obtain(this, "c_uzsgcsfd", "b_waimai_e_16rz38q6_mc").click().send();
        // Only the numeric id of each item is sent, converted to a string; an empty list produces
        // an empty id list and the request is still made.
        List<String> arrayList = new ArrayList<>();
        for (WmProductSpuVo wmProductSpuVo : list) {
            arrayList.add(String.valueOf(wmProductSpuVo.id));
        }
        // The progress indicator shown here is hidden only by the doOnTerminate action below.
        showProgress(R.string.setting);
        // doOnTerminate runs on both completion and error, so progress is hidden whether the
        // request succeeds or fails; the network tag lets the base activity group this request
        // with its others.
        WMNetwork.request(PictureChoiceRequest.setRecommendSpus(1, arrayList).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9268ba398aa72a035da643bf4977df0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9268ba398aa72a035da643bf4977df0", new Class[0], Void.TYPE);
                } else {
                    BossRecommendSelectGoodsActivity.this.hideProgress();
                }
            }
        }), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                // The cast happens before the patch check because the dispatch is keyed on
                // StringResponse; the response body itself is not read.
                StringResponse stringResponse = (StringResponse) baseResponse;
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "d55c4c0b0b5a0aa52eb615df8099ec91", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "d55c4c0b0b5a0aa52eb615df8099ec91", new Class[]{StringResponse.class}, Void.TYPE);
                } else {
                    // Nothing is returned to the caller until this dialog's button is clicked, so
                    // dismissing it by other means leaves the activity open.
                    DialogHelper.showMessageDialog(BossRecommendSelectGoodsActivity.this, R.string.set_success, R.string.shop_show_set_success_desc, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "150414b50b34bad540a4142921f9d5df", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "150414b50b34bad540a4142921f9d5df", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // Report the number of recommended goods back to the caller
                            Intent intent = new Intent();
                            // The caller reads this count, for example 3 after publishing three
                            // goods, rather than the ids themselves.
                            intent.putExtra("key_recommend_spu_count", list.size());
                            // -1 is Activity.RESULT_OK, which tells the caller the publish
                            // succeeded before this activity closes.
                            BossRecommendSelectGoodsActivity.this.setResult(-1, intent);
                            BossRecommendSelectGoodsActivity.this.finish();
                        }
                    });
                }
            }
        }, getNetWorkTag());
    }
}
