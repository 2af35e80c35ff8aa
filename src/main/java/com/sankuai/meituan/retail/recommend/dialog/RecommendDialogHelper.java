/*
 * Drives the product-recommend switch prompts. An instance counts consecutive closes in SpManager
 * and reports when a threshold is reached, while static methods show a close-confirmation dialog,
 * show an open dialog at most once per period, and send the switch request through
 * ProductRecommendSwitchUseCase. Both dialogs call updateRecommendSet from their positive button
 * and report the outcome by toast; after a successful close, a CloseRecommendEvent is also posted
 * on EventBus. Counting is gated by shouldShow: showUserGuide turns it on before delegating to
 * NewUserGuideDialog, and stopShowing turns it off and zeroes the stored count. Every method
 * declared on the class first offers the call to PatchProxy and skips its own body when a redirect
 * is dispatched.
 */
package com.sankuai.meituan.retail.recommend.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.common.ToastUtils2;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.activity.viewblock.top.TopActionBarTipBlock;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.usecase.ProductRecommendSwitchUseCase;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.sp.SpManager;

import de.greenrobot.event.EventBus;

public final class RecommendDialogHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5278921891409948022L);
    }

    /**
     * Stored count of consecutive closes. It lives in SpManager rather than a field, so separate
     * instances share it. It is reset to 0 by stopShowing and whenever the threshold is hit.
     */
    public static final String CONTINUE_CLOSE_TIMES_KEY = "recommend_dialog_continue_close_times";
    public static final int DIALOG_TYPE_CLOSE = 2;
    /**
     * A count at or above this value counts as reached. Starting from 0, three calls to
     * recordCloseReachedLimit store 1, 2 and 3. Only the third returns true.
     */
    public static final int CLOSE_TIMES_THRESHOLD = 3;

    /**
     * Name handed to ProductRecommendSwitchUseCase by updateRecommendSet for every switch request.
     */
    public static final String RECOMMEND_SET_NAME = "RecommendSet";
    public static final String PERIOD_ID_KEY = "product_recommend_period_id";
    /**
     * Set only by showUserGuide (true) and stopShowing (false); a new instance starts with
     * counting on.
     */
    public boolean shouldShow = true;//为 false 时不统计关闭次数


    public final void showUserGuide(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2bb57fc1da3c695eda837394f75cff78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2bb57fc1da3c695eda837394f75cff78");
            return;
        }
        // Counting is re-enabled before the guide check, even when the guide was already seen and
        // nothing is shown.
        this.shouldShow = true;
        NewUserGuideDialog.showUserGuide(activity);
    }

    public final void stopShowing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "887ff34beaa05b247dc55872614eae67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "887ff34beaa05b247dc55872614eae67");
            return;
        }
        // Turning counting off and zeroing the stored count means a later showUserGuide restarts
        // the count from 0.
        this.shouldShow = false;
        SpManager.getInstance().putInt(CONTINUE_CLOSE_TIMES_KEY, 0);
    }

    public final boolean recordCloseReachedLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "889314a6c0eb8f88dbfcb06330573235", 4611686018427387904L)) {
            // A dispatched redirect supplies the boolean result directly.
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "889314a6c0eb8f88dbfcb06330573235")).booleanValue();
        } else if (!this.shouldShow) {
            return false;
        } else {
            // A missing key reads as 0, so the very first counted close stores 1.
            int closeTimes = SpManager.getInstance().getInt(CONTINUE_CLOSE_TIMES_KEY, 0) + 1;
            SpManager.getInstance().putInt(CONTINUE_CLOSE_TIMES_KEY, closeTimes);
            // isCloseTimesReached rereads the value just written. With the threshold at 3, a
            // stored 3 is reset to 0 and true is returned, so the next three closes start a fresh
            // round.
            if (isCloseTimesReached()) {
                SpManager.getInstance().putInt(CONTINUE_CLOSE_TIMES_KEY, 0);
                return true;
            }
            return false;
        }
    }

    private boolean isCloseTimesReached() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86cfeeb22aef224eb6f94cbbbab289cd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86cfeeb22aef224eb6f94cbbbab289cd")).booleanValue();
        }
        // Uses >= so a count already past the threshold, for example 5, still counts as reached.
        return SpManager.getInstance().getInt(CONTINUE_CLOSE_TIMES_KEY, 0) >= CLOSE_TIMES_THRESHOLD;
    }

    public static void showCloseDialog(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5e95bb6edfe317fc00cbba71ce595281", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5e95bb6edfe317fc00cbba71ce595281");
        } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // The ContextThemeWrapper applies the RooDesign theme to the dialog without changing
            // the activity's own theme.
            DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign));
            builder.setCancelable(false);
            builder.setTitle(R.string.retail_product_recommend_close_dialog_title);
            builder.setMessage(R.string.retail_product_recommend_close_dialog_body);
            // The keep button only logs a click event; no request is sent and the switch stays as
            // it is.
            builder.setNegativeButton(R.string.retail_product_recommend_close_dialog_keep_button, new DialogInterface.OnClickListener() {
                 public static ChangeQuickRedirect changeQuickRedirect;

                 @Override
                 public final void onClick(DialogInterface dialogInterface, int i) {
                     AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_64uqb15w_mc").sendClick();
                 }
             });
            builder.setPositiveButton(R.string.retail_product_recommend_close_dialog_close_button, new DialogInterface.OnClickListener() {
                 public static ChangeQuickRedirect changeQuickRedirect;

                 @Override
                 public final void onClick(DialogInterface dialogInterface, int i) {
                     AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_bvpa9z3r_mc").sendClick();
                     // Sends the request to turn the switch off; the outcome arrives in the
                     // callback below, after this click handler has returned.
                     RecommendDialogHelper.updateRecommendSet(false, new BasePresenter3.PresenterCallback<ValueBox<RetailBaseResponse>>() {
                          public static ChangeQuickRedirect changeQuickRedirect;

                          private void handleCloseResult(@NonNull ValueBox<RetailBaseResponse> resp) {
                              Object[] objArr = {resp};
                              ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                              if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1961900a15cae9c8ab6bf94444818f27", 4611686018427387904L)) {
                                  PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1961900a15cae9c8ab6bf94444818f27");
                              } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && resp.value != null) {
                                  ToastUtils2.showToast(resp.value.isSuccess() ? "关闭成功" : "关闭失败");
                                  if (resp.value.isSuccess()) {
                                      TopActionBarTipBlock.CloseRecommendEvent event = new TopActionBarTipBlock.CloseRecommendEvent();
                                      event.showRecommend = true;
                                      EventBus.getDefault().post(event);
                                  }
                              }
                          }

                          @Override
                          public void onResult(@NonNull ValueBox<RetailBaseResponse> output) {
                              Object[] objArr = {output};
                              ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                              if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1961900a15cae9c8ab6bf94444818f27", 4611686018427387904L)) {
                                  PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1961900a15cae9c8ab6bf94444818f27");
                              } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && output.value != null) {
                                  ToastUtils2.showToast(output.value.isSuccess() ? "关闭成功" : "关闭失败");
                                  if (output.value.isSuccess()) {
                                      // On success, a CloseRecommendEvent with showRecommend set
                                      // to true goes to EventBus subscribers.
                                      TopActionBarTipBlock.CloseRecommendEvent event = new TopActionBarTipBlock.CloseRecommendEvent();
                                      event.showRecommend = true;
                                      EventBus.getDefault().post(event);
                                  }
                              }
                          }

                          @Override
                          public void onComplete() {
                              Object[] objArr = new Object[0];
                              ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                              if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c96c1256b9c914d57a0739dab97937f", 4611686018427387904L)) {
                                  PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c96c1256b9c914d57a0739dab97937f");
                              } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                  ToastUtils2.showToast("关闭失败");
                              }
                          }
                      });
                 }
             });
            builder.show();
            // The view event is sent right after show, carrying the request id held by
            // OceanAcrossPageUtil and the current time in milliseconds.
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_milkrdob_mv").addParam("trace_id", OceanAcrossPageUtil.getInstance().requestId).addParam("select_time", Long.valueOf(System.currentTimeMillis())).sendView();
        }
    }

    public static void showOpenDialog(final int periodId, Activity activity) {
        Object[] objArr = {Integer.valueOf(periodId), activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "83141bd7fe22e6f8296e61b75f62fcee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "83141bd7fe22e6f8296e61b75f62fcee");
        } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Example: a stored 12 with periodId 12 logs and returns without showing anything,
            // while periodId 13 stores 13 and shows the dialog. With nothing stored, the default 0
            // matches a periodId of 0, which is then skipped as well.
            int lastPeriodId = SpManager.getInstance().getInt(PERIOD_ID_KEY, 0);
            if (lastPeriodId == periodId) {
                PrintLogger.debug("召回周期重复 " + lastPeriodId);
                return;
            }
            // The period is saved before the dialog appears, so it counts as shown even if no
            // button is ever tapped.
            SpManager.getInstance().putInt(PERIOD_ID_KEY, periodId);
            DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign));
            View recommendView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_product_open_recommend_title), null, false);
            builder.setCancelable(false);
            builder.params.customTitleView = recommendView;
            builder.setTitle(R.string.retail_product_recommend_open_dialog_title);
            builder.setMessage(R.string.retail_product_recommend_open_dialog_body);
            builder.setNegativeButton(R.string.retail_product_recommend_open_dialog_keep_button, new DialogInterface.OnClickListener() {
                 public static ChangeQuickRedirect changeQuickRedirect;

                 @Override
                 public final void onClick(DialogInterface dialogInterface, int i) {
                     // Keep on the open dialog only logs a click with the current time and sends
                     // no request.
                     AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_x0qn4hpe_mc").addParam("select_time", Long.valueOf(System.currentTimeMillis())).sendClick();
                 }
             });
            builder.setPositiveButton(R.string.retail_product_recommend_open_dialog_open_button, new DialogInterface.OnClickListener() {
                 public static ChangeQuickRedirect changeQuickRedirect;

                 @Override
                 public final void onClick(DialogInterface dialogInterface, int i) {
                     // Requests turning the switch on. The click event below is sent as soon as
                     // the request starts, without waiting for its result.
                     RecommendDialogHelper.updateRecommendSet(true, new BasePresenter3.PresenterCallback<ValueBox<RetailBaseResponse>>() {
                          public static ChangeQuickRedirect changeQuickRedirect;

                          private void handleOpenResult(@NonNull ValueBox<RetailBaseResponse> closeResp) {
                              if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                  ToastUtils2.showToast(closeResp.value.isSuccess() ? "开启成功" : "开启失败");
                              }
                          }

                          @Override
                          public void onResult(@NonNull ValueBox<RetailBaseResponse> output) {
                              if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                  ToastUtils2.showToast(output.value.isSuccess() ? "开启成功" : "开启失败");
                              }
                          }

                          @Override
                          public void onComplete() {
                              if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                  ToastUtils2.showToast("开启失败");
                              }
                          }
                      });
                     AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_woy59rl9_mc").addParam("select_time", Long.valueOf(System.currentTimeMillis())).sendClick();
                 }
             });
            builder.show();
            // The view event is logged once per shown dialog, after the period id has already been
            // saved.
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_w94pz17o_mv").addParam("select_time", Long.valueOf(System.currentTimeMillis())).sendView();
        }
    }

    public static void updateRecommendSet(boolean isOpen, BasePresenter3.PresenterCallback<ValueBox<RetailBaseResponse>> callback) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array given to PatchProxy.
        Object[] objArr = {Byte.valueOf(isOpen ? (byte) 1 : (byte) 0), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a4ac7bbad6542d5e28b27600f49d588e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a4ac7bbad6542d5e28b27600f49d588e");
        } else {
            // A new use case is built for each call with RECOMMEND_SET_NAME and the requested
            // state, and the caller's callback is passed straight through to execute.
            new ProductRecommendSwitchUseCase(RECOMMEND_SET_NAME).execute(new ProductRecommendSwitchUseCase.ProductRecommendSwitchRequest(isOpen), callback);
        }
    }
}
