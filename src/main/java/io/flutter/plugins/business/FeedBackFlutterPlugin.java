/*
 * Answers Flutter calls on the feedback channel, both to return the feedback categories and to
 * submit a feedback form. Categories are read from SpManager. When that read yields nothing, a
 * reason sync is requested and the list is read again from SpManager on success. Each category is
 * sent to Flutter as a JSON string. Submission shows progress on the hosting activity, which must
 * be a BaseActivity, and finishes that activity once the request succeeds.
 */
package io.flutter.plugins.business;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dianping.base.push.pushservice.Push;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.me.data.IFeedbackApi;
import com.sankuai.wme.data.syncreason.SyncReasonsApi;
import com.sankuai.wme.orderapi.bean.FeedbackCategory;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtils;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackFlutterPlugin implements MethodChannel.MethodCallHandler {

    /**
     * Channel name that must match the Dart side; it is used both to get the registrar and to
     * create the channel.
     */
    public static String CHANNEL = "com.wme.feedback/plugin";

    /**
     * Overwritten on every getFeedbackCategoryList call with a fresh read from SpManager.
     */
    private List<FeedbackCategory> mFeedbackCategoryList;

    private BaseActivity mActivity;

    /**
     * Plugin registration.
     */
    public static void registerWith(FlutterPluginRegistry registry) {
        final PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        channel.setMethodCallHandler(new FeedBackFlutterPlugin(registrar.activity()));
    }

    private FeedBackFlutterPlugin(Activity activity) {
        // The cast throws ClassCastException unless the registrar's activity is a BaseActivity,
        // whose progress, toast and network-tag methods are used below.
        this.mActivity = (BaseActivity)activity;
    }

    @Override
    public void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
        if (call.method.equals("getFeedbackCategoryList")) {
            mFeedbackCategoryList = SpManager.getInstance().loadList(FeedbackCategory.class);
            // Null and empty are handled alike: both trigger a network fetch rather than an empty
            // reply.
            if(mFeedbackCategoryList == null || mFeedbackCategoryList.size() == 0){
                SyncReasonsApi.fetchReasons(mActivity.getNetWorkTag() , new ResponseCallback<BaseResponse>(){
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The response body is not used; the list is read back from SpManager
                        // after the sync.
                        mFeedbackCategoryList = SpManager.getInstance().loadList(FeedbackCategory.class);
                        // Example: two stored categories become a two-element list of JSON strings
                        // in the same order.
                        List<String> categories = new ArrayList<>(mFeedbackCategoryList.size());
                        for (int i = 0; i < mFeedbackCategoryList.size(); i++) {
                            categories.add(mFeedbackCategoryList.get(i).toJSONString());
                        }
                        result.success(categories);
                    }

                    @Override
                    public void onErrorResponse(@NonNull ResponseError<BaseResponse> error) {
                        super.onErrorResponse(error);
                        // The error code fetchReasons lets the Dart side tell this failure apart;
                        // no message or details are sent.
                        result.error("fetchReasons", null, null);
                    }
                });
            } else {
                List<String> categories = new ArrayList<>(mFeedbackCategoryList.size());
                for (int i = 0; i < mFeedbackCategoryList.size(); i++) {
                    categories.add(mFeedbackCategoryList.get(i).toJSONString());
                }
                result.success(categories);
            }
        } else if(call.method.equals("commitFeedback")){
            // The progress indicator stays up until one of the two network callbacks hides it.
            mActivity.showProgress("数据加载中...");
            HashMap<String, String> params = new HashMap<>();
            params.put("content", (String)call.argument("content"));
            params.put("phone", (String)call.argument("phone"));
            // The cast to Object selects String.valueOf(Object), so a numeric id of 5 becomes "5"
            // and an absent argument becomes "null".
            params.put("categoryId", String.valueOf((Object) call.argument("categoryId")));
            params.put("appVersion", DeviceInfo2.appVersion);
            ResponseCallback<StringResponse> responseCallback = new ResponseCallback<StringResponse>() {
                @Override
                public void onSuccess(StringResponse stringResponse) {
                    mActivity.hideProgress();
                    mActivity.showToast("反馈提交成功");
                    // On success the hosting activity is closed, which also closes the Flutter
                    // view inside it.
                    mActivity.finish();
                }

                @Override
                public void onErrorResponse(@NonNull ResponseError<StringResponse> error) {
                    super.onErrorResponse(error);
                    mActivity.hideProgress();
                }
            };
            WMNetwork.request(WMNetwork.create(IFeedbackApi.class).addFeedback(params),responseCallback,mActivity.getNetWorkTag());

            // For category 5 an extra line is printed, made of the push token, the session id and
            // the current PoiInfo's wmPoiId, or an empty string when there is no PoiInfo.
            int category = (int)call.argument("categoryId");
            if(category == 5){
                PoiInfo poi = PoiManager.getInstance().getPoiInfo();
                LogUtils.print(Push.getToken(mActivity.getApplicationContext()) + "-" + DeviceInfo2.getSessionId() + "-" + (poi != null ? poi.wmPoiId : ""));
            }
            // Replies before the network request completes, so Dart learns only that submission
            // started; the outcome shows as a toast or as the activity closing.
            result.success("success");
        } else {
            result.notImplemented();
        }
    }
}
