/*
 * Fetches a list of reasons from the server and shows them in a FoodPauseReportDialog.
 * showReasonDialog shows a loading indicator on the activity and sends the request under a tag
 * derived from that activity. An anonymous callback then hides the indicator and either opens the
 * dialog with the returned list or shows a network-error toast. The error callback re-enters the
 * success handler with null, so both outcomes pass through one branch.
 */
package com.sankuai.wme.order.api;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.c;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.order.view.proceed.prepare.FoodPauseReportDialog;
import com.sankuai.wme.utils.RequestTags;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.text.StringResUtils;

import java.util.Collection;
import java.util.List;

import rx.Observable;

public final class FoodPauseReasonService {
    public static ChangeQuickRedirect changeQuickRedirect;

    interface FoodPauseReasonApi {
        public static final String reasonPath = "api/poi/v5/get/waitMeal/reason";

        @POST(reasonPath)
        Observable<BaseResponse<List<ReasonInfo>>> request();
    }

    @Keep
    public static class ReasonInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("desc")
        public String desc;
        public boolean checked = false;
        @SerializedName("type")
        public int type;
    }

    static {
        b.a("e61db0946df6f902a48e2ecb31a5cac9");
    }

    public static void showReasonDialog(final BaseActivity activity) {
        if (!PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "3f2536c5a98e9757a453d31ecccabdb6", 4611686018427387904L)) {
            // A null or finishing activity makes the call do nothing: no progress indicator and no
            // request.
            if (activity == null || activity.isFinishing()) {
            } else {
                activity.showProgress(StringResUtils.getString(R.string.loading));
                c<BaseResponse<List<ReasonInfo>>> callBack = new c<BaseResponse<List<ReasonInfo>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.wmnetwork.response.c
                    public final void a(BaseResponse<List<ReasonInfo>> listBaseResponse) {
                        BaseResponse<List<ReasonInfo>> listBaseResponse2 = listBaseResponse;
                        if (!PatchProxy.isSupport(new Object[]{listBaseResponse2}, this, changeQuickRedirect, false, "2f49816a1fe6cb3f7a33e60c15c6822b", 4611686018427387904L)) {
                            // The activity can finish while the request is in flight; the callback
                            // then returns before touching its UI.
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            activity.hideProgress();
                            // A null response, null data and an empty list all lead to the
                            // network-error toast; only a non-empty list opens the dialog.
                            if (listBaseResponse2 == null || CollectionUtils.isEmpty((Collection) listBaseResponse2.data)) {
                                ToastUtils.show(StringResUtils.getString(R.string.common_net_error));
                            } else {
                                new FoodPauseReportDialog(activity, listBaseResponse2.data).show();
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{listBaseResponse2}, this, changeQuickRedirect, false, "2f49816a1fe6cb3f7a33e60c15c6822b");
                        }
                    }

                    @Override // com.sankuai.meituan.wmnetwork.response.c
                    public final void a(@NonNull com.sankuai.meituan.wmnetwork.response.b<BaseResponse<List<ReasonInfo>>> error) {
                        if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "2be4aec39368dc0cb1cc12070bd2b2c4", 4611686018427387904L)) {
                            // Any error is passed on as a null response, so it hides the progress
                            // and shows the same network-error toast as an empty result.
                            a((BaseResponse) null);
                        } else {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "2be4aec39368dc0cb1cc12070bd2b2c4");
                        }
                    }
                };
                // RequestTags.getTag(activity) supplies the tag the request is sent under, tying
                // it to this activity.
                WMNetwork.a(WMNetwork.a(FoodPauseReasonApi.class).request(), callBack, RequestTags.getTag(activity));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "3f2536c5a98e9757a453d31ecccabdb6");
        }
    }
}
