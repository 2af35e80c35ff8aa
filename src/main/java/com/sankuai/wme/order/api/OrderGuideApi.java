/*
 * Reports a guide step to the server and, for one step, shows a prompt on the current screen.
 * handleGuideIntent is the entry point. It acts only for a non-empty step and an intent marked as
 * coming from the order guide. It then sends the step through reportStep and the GuideReport
 * endpoint, and schedules a UI task that shows a dialog for step 14. The dialog is scheduled
 * without waiting on the report's result.
 */
package com.sankuai.wme.order.api;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponseSubscriber;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import rx.Observable;

public final class OrderGuideApi {
    public static final String GUIDE_STEP_12 = "12";
    public static final String GUIDE_STEP_14 = "14";
    public static final String GUIDE_STEP_15 = "15";
    public static final String GUIDE_STEP_16 = "16";
    public static final String GUIDE_STEP_17 = "17";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(871442181830499632L);
    }

    /**
     * The default StringResponseSubscriber is used, so the server's reply is not passed back to
     * the caller; tag is handed straight to WMNetwork.request.
     */
    private static void reportStep(String type, String tag) {
        WMNetwork.request(WMNetwork.getService(GuideReport.class).reportGuideStep(type)
                , new StringResponseSubscriber(), tag);
    }

    public static void handleGuideIntent(Intent intent, final String guideStep, String tag) {
        Object[] args = {intent, guideStep, tag};
        // hot-fix patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7e4420ebddb53671be78472f2024aeef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7e4420ebddb53671be78472f2024aeef");
            // When a patch takes the call, returning here skips the guard, the report and the
            // dialog.
            return;
        }
        // A null intent or an empty or null step ends the call with nothing reported or shown.
        if (intent == null || TextHighlightUtils.isEmptyOrNullText(guideStep)) {
            return;
        }
        // The literal is the receiver, so a missing fromPage extra (null) fails the test instead
        // of throwing.
        if ("orderGuide".equals(intent.getStringExtra("fromPage"))) {

            reportStep(guideStep, tag);

            // The prompt runs on the UI thread after a 500 ms delay; the report has already been
            // sent by then.
            ThreadManager.getInstance().runDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public void run() {
                    // Steps other than 14 are only reported; nothing is shown for them.
                    if (GUIDE_STEP_14.equals(guideStep)) {
                        // If no current activity is returned, the prompt is dropped without retry.
                        if (ActivityStackTracker.getCurrentActivityIfIncluded() != null) {
                            new WmAlertDialog.Builder(ActivityStackTracker.getCurrentActivityIfIncluded())
                                    .setTitle(TextResources.getString(R.string.order_guide_prompt_title))
                                    .setCancelable(true)
                                    .setMessage(TextResources.getString(R.string.order_guide_prompt_content))
                                    .setNegativeButton(TextResources.getString(R.string.order_guide_prompt_action), null)
                                    .create()
                                    .show();
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * The step travels as the form field type of a POST to the openPoiInfo path.
     */
    public interface GuideReport {
        @FormUrlEncoded
        @POST("api/poi/v5/report/openPoiInfo")
        Observable<StringResponse> reportGuideStep(@Field("type") String type);
    }
}
