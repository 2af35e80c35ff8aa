/*
 * Lets a shop user file feedback: pick a category label, write content, give a phone number,
 * attach pictures, then submit. Categories come from a local cache or, if it is empty, from a
 * fetch; choosing one stores the category id and swaps the input hint. Pictures enter through the
 * base photo activity's add and upload hooks and are kept in the grid adapter. Submit validates
 * the fields, collects uploaded image URLs and posts everything. onStart refreshes the
 * unread-reply badge, and a diagnostics link sets up a ping strategy, opens the network diagnostic
 * screen and uploads recent logs.
 */
package com.sankuai.wme.me.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimai.networkdiagnostic.library.NetworkDiagnostic;
import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.DiagnoseStrategy;
import com.sankuai.meituan.waimai.networkdiagnostic.library.util.PingUtil;
import com.sankuai.meituan.waimai.networkdiagnostic.library.view.NetworkDiagnosticActivity;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.wme.baseui.photo.BasePhotoActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.baseui.widget.gridview.WrapContentGridView;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.syncreason.SyncReasonsApi;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.me.data.IFeedbackApi;
import com.sankuai.wme.orderapi.bean.FeedbackCategory;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送反馈Activity
 */

public class FeedbackSenderActivity extends BasePhotoActivity {
    public static final String TAG = FeedbackSenderActivity.class.getSimpleName();

    /**
     * Holds the chosen category's id, not its list position; -1 means nothing chosen yet, and
     * submit checks for exactly that value.
     */
    public int mCurrentFeedbackType = -1;
    // 反馈问题类型FlowLayout
    public SingleChooseFlowLayout mSingleChooseFlowLayout;
    // 反馈内容输入框
    public MaxInputCountEditView mEtFeedbackInput;
    // 添加图片网格Adapter
    public FeedbackPicAdapter mFeedbackPicAdapter;
    // 新反馈消息提示
    public ImageView mIvNewFeedback;

    public EditText mEtFeedbackPhone;
    /**
     * Flow-layout positions map one-to-one onto this list, because each label is created with its
     * list index.
     */
    public List<FeedbackCategory> mFeedbackCategoryList;
    static {
        Paladin.record(-1437340195094584971L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Paladin.trace(R.layout.feedback_sender));
        setCustomTitleView(Paladin.trace(R.layout.action_bar_feedback_view));

        // Categories come from the local cache. If it is empty they are fetched, and the success
        // callback reloads the cache into the field and builds the labels from it.
        mFeedbackCategoryList = SpManager.getInstance().loadList(FeedbackCategory.class);

        if (mFeedbackCategoryList == null || mFeedbackCategoryList.size() == 0) {
            SyncReasonsApi.fetchReasons(getNetWorkTag(), new ResponseSubscriber<BaseResponse>() {

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    mFeedbackCategoryList = SpManager.getInstance().loadList(FeedbackCategory.class);
                    initFeedbackTypeView();
                }
            });
        }

        mSingleChooseFlowLayout = (SingleChooseFlowLayout) findViewById(R.id.sl_feedback_type);
        // Labels are built from whatever list is cached at this moment. With an empty cache the
        // fetch above builds them once it succeeds.
        initFeedbackTypeView();

        mEtFeedbackInput = (MaxInputCountEditView) findViewById(R.id.et_input_feedback);
        // The suffix shows the 140-character cap next to the live count.
        mEtFeedbackInput.setCountSuffix("/140");
        // Generic hint until a category is picked; the selection listener then replaces it with
        // that category's own placeholder.
        mEtFeedbackInput.setHint("请选择反馈类型");
        mEtFeedbackPhone = (EditText) findViewById(R.id.et_feedback_phone);
        WrapContentGridView gridView = (WrapContentGridView) findViewById(R.id.gv_feedback_pics);

        TextView mTvNetworkDiagnose = (TextView) findViewById(R.id.text_network_dignose);

        // The click starts the diagnostic screen and also uploads recent logs tagged
        // "pushToken-sessionId-poiId"; with no current POI the last segment is empty.
        mTvNetworkDiagnose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNetworkDiagnostic();

                //获取当前POI的信息
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                //上传sessionId，推送的Token和poiId
                AppLogger.uploadRecentLogs(Push.getToken(getApplicationContext()) + "-" + DeviceInfo2.getSessionId() + "-" + (poiInfo == null ? "" : poiInfo.wmPoiId));
            }
        });

        mFeedbackPicAdapter = new FeedbackPicAdapter(this);

        gridView.setAdapter(mFeedbackPicAdapter);

        // Only the add-picture tile reacts to taps; see PicItemClickListener.
        gridView.setOnItemClickListener(new PicItemClickListener());

        TextView tvSubmit = (TextView) findViewById(R.id.tv_feedback_submit);
        tvSubmit.setOnClickListener(new FeedbackClickListener());


        FrameLayout llMyFeedback = (FrameLayout) findViewById(R.id.fl_my_feedback);
        // Both the submit button and the feedback-list entry share one listener class, which
        // branches on the view id.
        llMyFeedback.setOnClickListener(new FeedbackClickListener());

        mIvNewFeedback = (ImageView) findViewById(R.id.iv_new_feedback);

    }

    /**
     * 打开网络诊断
     */
    private void openNetworkDiagnostic() {
        // Account, POI and device details are packed into one JSON string passed as the diagnostic
        // uuid; if a put fails, the error is logged and the partly filled object is still used.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accID", UserCenter2.getAcctId());
            jsonObject.put("wmPoiId", UserCenter2.getPoiId());
            jsonObject.put("appVersion", DeviceInfo2.appVersion);
            jsonObject.put("dType", DeviceInfo2.deviceType);
            jsonObject.put("dVersion", DeviceInfo2.deviceVersion);
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }

        com.sankuai.meituan.waimai.networkdiagnostic.library.OnCompleteListener onCompleteListener = new com.sankuai.meituan.waimai.networkdiagnostic.library.OnCompleteListener() {
        	@Override
        	public void onComplete(String result) {
        		AppLogger.logDebug(result);
        	}
        };
         // The listener and strategy are set on the library statically and must be in place before
         // the diagnostic activity starts, so they come ahead of startActivity.
         NetworkDiagnostic.setCompleteListener(onCompleteListener);
         NetworkDiagnostic.registerStrategy(CustomStrategy.class, null);
         NetworkDiagnostic.setUuid(jsonObject.toString());

         Intent i = new Intent(this, NetworkDiagnosticActivity.class);
         startActivity(i);
    }

    // 初始化问题类型标签
    private void initFeedbackTypeView() {
        // Returns early with no labels when the cache is empty; the fetch callback in onCreate
        // calls this again once data arrives.
        if (mFeedbackCategoryList == null || mFeedbackCategoryList.size() == 0) {
            return;
        }

        int horizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
            getResources().getDisplayMetrics());
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
            getResources().getDisplayMetrics());

        ChooseItem randomItem;

        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        LabelStyle feedbackTypeLabel = new LabelStyle.Builder(this)
            .setColorMode1(R.color.label_feedback_tag_text_color, Paladin.trace(R.drawable.bg_label_feedback_tag_selector))
            .setTextSize(textSize)
            .setPadding(horizontalPadding)
            .setMargin(horizontalMargin)
            .build();
        int labelNum = mFeedbackCategoryList.size();

        for (int i = 0; i < labelNum; i++) {
            // Every label starts unselected, and its value is the list index i that the choose
            // listener later receives as position.
            randomItem = new ChooseItem(mFeedbackCategoryList.get(i).name, false, i);
            mSingleChooseFlowLayout.addItem(randomItem, feedbackTypeLabel);
        }

        mSingleChooseFlowLayout.setOnItemSingleChooseListener(new SingleChooseFlowLayout.OnItemSingleChooseListener() {
            @Override
            public void onItemSingleChoose(LabelTextView labelTextView, int position) {
                AppLogger.logDebug(TAG, position + "");
                // Example: tapping the third label gives position 2, so the field takes the id of
                // list entry 2, which need not be 2.
                mCurrentFeedbackType = mFeedbackCategoryList.get(position).id;
                // 根据下面对应的提示语分别展示
                mEtFeedbackInput.setHint(mFeedbackCategoryList.get(position).placeholder);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on each onStart, so the badge is rechecked whenever the screen becomes visible
        // again, such as after returning from the feedback list.
        ResponseSubscriber subscriber = new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public void onSuccess(BaseResponse<JSONObject> response) {
                if (response == null || response.data == null) {
                    return;
                }

                JSONObject data = response.data;
                // A missing "count" falls back to 0, which hides the badge just as a zero count
                // does.
                int newComplaint = data.optInt("count", 0);

                if (newComplaint > 0) {
                    mIvNewFeedback.setVisibility(View.VISIBLE);
                } else {
                    mIvNewFeedback.setVisibility(View.GONE);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> errorResponse) {
                super.handleError(errorResponse);

                // On a failed request the badge is hidden rather than left in its previous state.
                mIvNewFeedback.setVisibility(View.GONE);
            }
        };

        WMNetwork.request(WMNetwork
            .getService(IFeedbackApi.class)
            .getUnreadFeedbackCount(), subscriber, getNetWorkTag());

    }

    @Override
    public void addPic(PhotoItem item) {
        // An empty adapter means there is no slot to insert before, so the picture is dropped and
        // only logged.
        if (mFeedbackPicAdapter.getCount() == 0) {
            AppLogger.logDebug(TAG, "addPic fail ----> mFeedbackPicAdapter.getCount() = " + mFeedbackPicAdapter.getCount());
            return;
        }

        // Inserts at count-1, ahead of the last entry. Example: two photos plus the add tile make
        // 3, so the new photo lands at index 2 and the count becomes 4.
        mFeedbackPicAdapter.insertPhoto(mFeedbackPicAdapter.getCount() - 1, item);

        // Once the count passes 4, the first TYPE_UNKNOWN entry (the add-picture tile) is removed,
        // capping the grid at four photos with no add tile. Example: three photos plus the tile is
        // 4; adding one makes 5, and removing the tile leaves four photos.
        if (mFeedbackPicAdapter.getCount() > 4) {
            for (int i = 0; i < mFeedbackPicAdapter.getCount(); i++) {
                if (mFeedbackPicAdapter.getPhotoAt(i).type == PhotoItem.TYPE_UNKNOWN) {
                    mFeedbackPicAdapter.removePhotoAt(i);
                    break;
                }
            }
        }
        // Upload starts right after the photo is shown; a failure removes it again through
        // uploadPicFail.
        uploadPic(item, null);
    }


    @Override
    public void uploadPicFail(PhotoItem id) {
        // Removes the failed photo from the grid so submit does not wait on an item that will
        // never get a URL.
        mFeedbackPicAdapter.removePhoto(id);
    }

    @Override
    public void uploadPicSuccess(PhotoItem id) {

    }

    @Override
    public String uploadPath() {
        return "api/feedback/v2/upload";
    }

    private final class FeedbackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            //提交反馈
            if (id == R.id.tv_feedback_submit) {
                // Despite the name, this flag is true when no category has been chosen.
                boolean isSelectedCategory = mCurrentFeedbackType == -1;
                String feedbackContent = mEtFeedbackInput.getText();
                boolean isInputEmpty = TextUtils.isEmpty(feedbackContent);
                String tel = mEtFeedbackPhone.getText().toString();
                boolean isPhoneEmpty = TextUtils.isEmpty(tel);
                //判断时分别弹出提示
                if (isSelectedCategory && isInputEmpty && isPhoneEmpty) {
                    showToast("请选择类型，并填写内容和手机号");
                    return;
                }
                if (isSelectedCategory && isInputEmpty) {
                    showToast("请选择类型并填写内容");
                    return;
                }
                if (isSelectedCategory && isPhoneEmpty) {
                    showToast("请选择类型并填写手机号");
                    return;
                }
                if (isInputEmpty && isPhoneEmpty) {
                    showToast("请填写内容并填写手机号");
                    return;
                }

                if (isSelectedCategory) {
                    showToast("请选择类型");
                    return;
                }
                if (isInputEmpty) {
                    showToast("请填写内容");
                    return;
                }
                if (isPhoneEmpty) {
                    showToast("请填写手机号");
                    return;
                }

                // The phone must pass StringUtils2.isPhoneNumber and also start with "1"; either
                // failure blocks submission.
                if (!StringUtils2.isPhoneNumber(tel) || !tel.startsWith("1")) {
                    showToast("请检查手机号，并提供合法的手机号");
                    return;
                }

                JSONArray imageUrl = new JSONArray();
                // Only TYPE_LOCAL items contribute URLs, so the add-picture tile is skipped. A
                // local item with an empty url is treated as still uploading and stops submission.
                for (int i = 0; i < mFeedbackPicAdapter.getCount(); i++) {
                    PhotoItem photoItem = mFeedbackPicAdapter.getPhotoAt(i);
                    if (photoItem == null) {
                        return;
                    }
                    if (photoItem.type == PhotoItem.TYPE_LOCAL) {
                        if (TextUtils.isEmpty(photoItem.url)) {
                            showToast("上传图片中请稍后");
                            return;
                        }
                        imageUrl.put(photoItem.url);
                    }
                }

                //显示加载图
                showProgress("数据加载中...");

                HashMap<String, String> params = new HashMap<>();
                params.put("content", feedbackContent);
                params.put("phone", tel);
                // Sends the category id held in mCurrentFeedbackType, which at this point is known
                // not to be -1.
                params.put("categoryId", String.valueOf(mCurrentFeedbackType));
                params.put("imageUrl", imageUrl.toString());
                params.put("appVersion", DeviceInfo2.appVersion);

                ResponseSubscriber<StringResponse> responseSubscriber = new ResponseSubscriber<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        //隐藏加载图
                        hideProgress();
                        // The screen closes only on success; on error the progress is hidden and
                        // the user stays on the form with their input intact.
                        showToast("反馈提交成功");
                        finish();
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<StringResponse> errorResponse) {
                        super.handleError(errorResponse);
                        //隐藏加载图
                        hideProgress();
                    }
                };

                // The request is sent before the log upload below, and neither waits for the
                // other.
                WMNetwork.request(WMNetwork.getService(IFeedbackApi.class).addFeedback(params), responseSubscriber, getNetWorkTag());

                // For category id 5 only, recent logs are uploaded alongside the feedback, using
                // the same "token-session-poiId" tag as the diagnostics link.
                if (mCurrentFeedbackType == 5) {
                    //获取当前POI的信息
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    //上传sessionId，推送的Token和poiId
                    AppLogger.uploadRecentLogs(Push.getToken(getApplicationContext()) + "-" + DeviceInfo2.getSessionId() + "-" + (poiInfo == null ? "" : poiInfo.wmPoiId));
                }
            } else if (id == R.id.fl_my_feedback) {
                //跳转到反馈列表页
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://router.shop.example/mtf?mtf_page=mine/feedback")
                        .start(FeedbackSenderActivity.this);
            }
        }
    }

    //选择图片
    private final class PicItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            //只有添加图片项才需要弹出选图窗口
            if (mFeedbackPicAdapter.getPhotoAt(position).type == PhotoItem.TYPE_UNKNOWN) {
                // The picker only opens if the popup exists and is not already showing, so
                // repeated taps do not stack it.
                if (mPicPopupWindow != null && !mPicPopupWindow.isShowing()) {
                    mPicPopupWindow.showAtLocation((View) findViewById(R.id.ll_feedback), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        }
    }

    /**
     * Static nested class with a Context constructor so it can be registered with the diagnostic
     * library by class.
     */
    public static class CustomStrategy extends DiagnoseStrategy {
        public CustomStrategy(Context context) {
            super(context);
        }

        @Override
        public void onDiagnose() {
            try {
                // A set removes duplicate hosts, so a host resolved from more than one source is
                // pinged once; iteration order is not fixed.
                Set<String> pings = new HashSet<>();
                pings.add(Uri.parse(HostHelper.getCurrentBaseUrl()).getHost());
                pings.add(Uri.parse(HostHelper.getWebHost()).getHost());
                pings.add(Uri.parse(getDianPingServiceUrl()).getHost());
                pings.add("i.shop.example");
                pings.add("rp.shop.example");
                pings.add("open.shop.example");
                pings.add("metrics.service.example");
                pings.add("p0.shop.example");
                pings.add("p1.shop.example");
                pings.add("college.shop.example");

                // Each ping result is published under the key "ping-" plus the domain and also
                // logged.
                for (String domain : pings) {
                    String result = PingUtil.ping(domain);
                    publishResult("ping-" + domain, result);
                    AppLogger.logDebug("Ping domain: " + domain + ", with result: " + result);
                }
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
            }
        }

        @Override
        public String getName() {
            // Label the diagnostic library can show for this strategy.
            return "ping商家端域名";
        }
    }

    public static String getDianPingServiceUrl() {
        // A non-empty URL saved under this key overrides the built-in choice.
        String url = SpManager.getInstance().getString("key_dian_ping_service_url", null);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        WMNetwork instance = WMNetwork.getInstance();
        String protocal = instance.scheme;
        String dianPingUrl;
        // The production host is used only when the current base URL contains the release, standby
        // or gray host; any other base URL, such as a test host, falls to the test address.
        if (!(HostHelper.getCurrentBaseUrl().contains(HostType.RELEASE.getUrl())
                || HostHelper.getCurrentBaseUrl().contains(HostType.STANBY.getUrl())
                || HostHelper.getCurrentBaseUrl().contains(HostType.GRAY.getUrl()))) {
            // The scheme is taken from the WMNetwork instance, so the URL uses the same protocol
            // as the rest of the app's traffic.
            dianPingUrl = protocal +  "://kf.test-service.example/csCenter/access/portal_waimaiShop_wmShopCenterApp";
        } else {
            dianPingUrl = protocal +  "://kf.service.example/csCenter/access/portal_waimaiShop_wmShopCenterApp";
        }
        return dianPingUrl;
    }
}
