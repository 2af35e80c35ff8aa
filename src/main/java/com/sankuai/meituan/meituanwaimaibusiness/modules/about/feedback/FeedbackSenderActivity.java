/*
 * Builds and sends a feedback report made of a category chosen from labels, free text, a phone
 * number and uploaded pictures, posting it to the feedback add endpoint. Categories are read from
 * PersistenceManager, and when none are stored, onCreate starts a sync whose success callback
 * builds the labels. onStart asks for the unread reply count to show or hide a badge. Pictures are
 * inserted into the grid adapter and uploaded through the BasePhotoActivity methods, and submit
 * refuses to send while any local picture still has no url. A diagnostic link configures
 * NetworkDiagnosticManager with extra info and a ping strategy, opens its screen and uploads
 * recent logs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dianping.base.push.pushservice.Push;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustBitConfig;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.photo.BasePhotoActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserParams;
import com.sankuai.wme.orderapi.bean.FeedbackCategory;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.SyncReasonsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FeedbackApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.wme.baseui.widget.gridview.WrapContentGridView;
import com.sankuai.meituan.waimai.networkdiagnostic.library.DiagnosticLogListener;
import com.sankuai.meituan.waimai.networkdiagnostic.library.NetworkDiagnosticManager;
import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.BaseDiagnoseStrategy;
import com.sankuai.meituan.waimai.networkdiagnostic.library.view.NetworkDiagnosticActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.waimai.networkdiagnostic.library.util.PingUtil;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.me.feedback.FeedbackPicAdapter;

/**
 * The chooser callback writes mCurrentFeedbackType, and the submit handler reads it; the picture
 * adapter is shared by addPic, the upload callbacks, the grid click handler and submit.
 */
public class FeedbackSenderActivity extends BasePhotoActivity {

    /**
     * Every PatchProxy check in this class is given this field. When PatchProxy.isSupport reports
     * a redirect, the call goes through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = FeedbackSenderActivity.class.getSimpleName();

    /**
     * Label i is built from element i, so a chooser position indexes this list directly. When the
     * list is null or empty, no labels are shown.
     */
    private List<FeedbackCategory> mFeedbackCategoryList;

    private SingleChooseFlowLayout mSingleChooseFlowLayout;
    private MaxInputCountEditView mEtFeedbackInput;
    private EditText mEtFeedbackPhone;
    private WrapContentGridView mGvPic;
    private FeedbackPicAdapter mFeedbackPicAdapter;
    private TextView mTvSubmit;
    private TextView text_network_dignose;

    /**
     * Stays -1 until a label is chosen, then holds the chosen category's id, not its position.
     * Submit treats -1 as no type selected.
     */
    private int mCurrentFeedbackType = -1;
    private FrameLayout mFlMyFeedback;
    private ImageView mIvNewFeedback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a redirect is installed, onCreate does nothing else, including the layout setup
        // below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7a7d265da44232f3a0ebc7b8407aa4f0", RobustBitConfig.DEFAULT_VALUE, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7a7d265da44232f3a0ebc7b8407aa4f0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_sender);
        setCustomTitleView(R.layout.action_bar_feedback_view);

        // The cached categories are used when present; a sync is started only when the cache is
        // null or empty.
        mFeedbackCategoryList = PersistenceManager.getInstance().getList(FeedbackCategory.class);
        if (mFeedbackCategoryList == null || mFeedbackCategoryList.size() == 0) {
            // The sync result comes later, so the initFeedbackTypeView call below finds the list
            // still empty and returns. The labels are then built in onSuccess.
            SyncReasonsApi.syncReasons(getNetWorkTag(), this, new SyncReasonsApi.SyncReasonListener(this) {
                @Override
                public void onSuccess(JsonResponse<JSONObject> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9443af3b2b8c54c5175e47130bcebbe1", RobustBitConfig.DEFAULT_VALUE, new Class[]{JsonResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9443af3b2b8c54c5175e47130bcebbe1", new Class[]{JsonResponse.class}, Void.TYPE);
                    } else {
                        // The field is refreshed here and the type labels are built from the
                        // synced list, since initFeedbackTypeView found no categories in onCreate.
                        mFeedbackCategoryList = PersistenceManager.getInstance().getList(FeedbackCategory.class);
                        initFeedbackTypeView();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "18bc61959556571216e6aab0b695269f", RobustBitConfig.DEFAULT_VALUE, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "18bc61959556571216e6aab0b695269f", new Class[]{VolleyError.class}, Void.TYPE);
                    } else {
                        // On failure the listener's own error handling runs. The label area stays
                        // empty and mCurrentFeedbackType stays -1, so submit keeps reporting a
                        // missing type.
                        super.onError(error);
                    }
                }
            });
        }

        // The flow layout must be assigned before initFeedbackTypeView, because that method adds
        // items and a listener to it.
        mSingleChooseFlowLayout = (SingleChooseFlowLayout) findViewById(R.id.sl_feedback_type);
        initFeedbackTypeView();

        mEtFeedbackInput = (MaxInputCountEditView) findViewById(R.id.et_input_feedback);
        // Shows "/140" after the typed count.
        mEtFeedbackInput.setCountSuffix("/140");
        // This hint asks the user to pick a type first. Choosing a label replaces it with that
        // category's placeholder.
        mEtFeedbackInput.setHint("请选择反馈类型");

        mEtFeedbackPhone = (EditText) findViewById(R.id.et_feedback_phone);

        mGvPic = (WrapContentGridView) findViewById(R.id.gv_feedback_pics);

        text_network_dignose = (TextView) findViewById(R.id.text_network_dignose);
        text_network_dignose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "15088c758911ed5b278ddee1b6d542c3", RobustBitConfig.DEFAULT_VALUE, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "15088c758911ed5b278ddee1b6d542c3", new Class[]{View.class}, Void.TYPE);
                } else {
                    openNetworkDiagnostic();
                    PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
                    // Logs are tagged as pushToken-channel-wmPoiId. With no stored PoiInfo the
                    // last part is empty, giving something like "tok-chan-".
                    AppLogger.uploadRecentLogs(Push.getToken(getApplicationContext()) + "-" + AppInfo.getChannel() + "-" + (poiInfo != null ? poiInfo.wmPoiId : ""));
                }
            }
        });
        // The adapter is expected to hold a trailing picker entry, which addPic inserts in front
        // of and the grid click handler uses to open the picker.
        mFeedbackPicAdapter = new FeedbackPicAdapter(this);
        mGvPic.setAdapter(mFeedbackPicAdapter);
        mGvPic.setOnItemClickListener(new PicItemClickListener());

        mTvSubmit = (TextView) findViewById(R.id.tv_feedback_submit);
        // Submit and the my-feedback frame each get their own ActionClickListener instance, and
        // the handler tells them apart by view id.
        mTvSubmit.setOnClickListener(new ActionClickListener());

        mFlMyFeedback = (FrameLayout) findViewById(R.id.fl_my_feedback);
        mFlMyFeedback.setOnClickListener(new ActionClickListener());

        mIvNewFeedback = (ImageView) findViewById(R.id.iv_new_feedback);

    }

    private void openNetworkDiagnostic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9de07ee497a79521c7afb4526eaa445", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9de07ee497a79521c7afb4526eaa445", new Class[0], Void.TYPE);
            return;
        }
        // The extra info carries the account id, store id, app version and device type and
        // version. If a put throws JSONException, the stack trace is printed and the fields
        // already added are still sent.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("accID", UserParams.getInstance().get("acctId"));
            jSONObject.put("wmPoiId", UserParams.getInstance().get("wmPoiId"));
            jSONObject.put("appVersion", AppInfo.appVersion);
            jSONObject.put("dType", AppInfo.deviceType);
            jSONObject.put("dVersion", AppInfo.deviceVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Diagnostic log lines are forwarded to AppLogger.
        NetworkDiagnosticManager.setLogListener(new DiagnosticLogListener() {
            @Override
            public final void onLog(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "88e7c97ce07a9113ab9054eba69463b3", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "88e7c97ce07a9113ab9054eba69463b3", new Class[]{String.class}, Void.TYPE);
                } else {
                    AppLogger.log(str);
                }
            }
        });
        // The strategy, log listener and extra info are all set before the diagnostic activity
        // starts, so that screen sees this configuration.
        NetworkDiagnosticManager.registerStrategy(CustomStrategy.class, null);
        NetworkDiagnosticManager.setExtraInfo(jSONObject.toString());
        startActivity(new Intent(this, NetworkDiagnosticActivity.class));
    }

    private void initFeedbackTypeView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f484dd5ef80e2d54dde17adcbb98d4ce", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f484dd5ef80e2d54dde17adcbb98d4ce", new Class[0], Void.TYPE);
            return;
        }
        // This method runs from onCreate and again from the sync success callback. An empty list
        // means there are no labels yet, so it returns without touching the layout.
        if (mFeedbackCategoryList == null || mFeedbackCategoryList.size() == 0) {
            return;
        }
        // A 5dp spacing is converted to pixels and truncated by the int cast. At a density of 2.0
        // this gives 10px, and at 1.5 it gives 7px.
        int vspace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        int hspace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        LabelStyle.Builder builder = new LabelStyle.Builder(this);
        builder.maxLines = 1;
        builder.setColorMode1(R.color.label_feedback_tag_text_color, R.drawable.bg_label_feedback_tag_selector);
        builder.textSize = textSize;
        builder.marginHorizontal = hspace;
        builder.marginVertical = vspace;
        LabelStyle labelStyle = builder
                .build();
        // Each label starts unselected and carries its list index i, which comes back as the
        // position in the chooser callback.
        for (int i = 0; i < mFeedbackCategoryList.size(); i++) {
            mSingleChooseFlowLayout.addItem(new ChooseItem(mFeedbackCategoryList.get(i).name, false, i), labelStyle);
        }

        mSingleChooseFlowLayout.setOnItemSingleChooseListener(new SingleChooseFlowLayout.OnItemSingleChooseListener() {
            @Override
            public final void onItemSingleChoose(LabelTextView labelTextView, int position) {
                if (PatchProxy.isSupport(new Object[]{labelTextView, new Integer(position)}, this, changeQuickRedirect, false, "bafe198fe580c3550f01e7d36105fb71", RobustBitConfig.DEFAULT_VALUE, new Class[]{LabelTextView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{labelTextView, new Integer(position)}, this, changeQuickRedirect, false, "bafe198fe580c3550f01e7d36105fb71", new Class[]{LabelTextView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                AppLogger.log(TAG, String.valueOf(position));
                // The position indexes the list, and the stored value is that category's id. For a
                // list with ids [3, 5], choosing position 1 sets the type to 5.
                mCurrentFeedbackType = mFeedbackCategoryList.get(position).id;
                mEtFeedbackInput.setHint(mFeedbackCategoryList.get(position).placeholder);
            }
        });
    }

    @Override
    public void onStart() {
        // When a redirect is installed, the unread-count request below is not sent.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38f88bdd6ecf69d380d74730bf026f98", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38f88bdd6ecf69d380d74730bf026f98", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // This runs on every start, so the badge is refreshed each time the screen becomes visible
        // again, for example after returning from the feedback list.
        String netWorkTag = getNetWorkTag();
        CommonNetListener listener = new CommonNetListener() {
            @Override
            public void onSuccess(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "a8a81db0fe2c617d38e9711ccf4a7497", RobustBitConfig.DEFAULT_VALUE, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "a8a81db0fe2c617d38e9711ccf4a7497", new Class[]{Object.class}, Void.TYPE);
                } else if (((JSONObject) result).optInt("count", 0) > 0) {
                    mIvNewFeedback.setVisibility(View.VISIBLE);
                } else {
                    mIvNewFeedback.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "84c0f8976c20dfa69d49cf34ecdb2d92", RobustBitConfig.DEFAULT_VALUE, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "84c0f8976c20dfa69d49cf34ecdb2d92", new Class[]{VolleyError.class}, Void.TYPE);
                } else {
                    // A failed request hides the badge rather than leaving an earlier state.
                    mIvNewFeedback.setVisibility(View.GONE);
                }
            }
        };
        // Request the count of unread feedback replies
        if (PatchProxy.isSupport(new Object[]{netWorkTag, listener}, null, FeedbackApi.changeQuickRedirect, true, "14aab82c143ee16fad8c0c2a2829ba1c", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class, CommonNetListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, listener}, null, FeedbackApi.changeQuickRedirect, true, "14aab82c143ee16fad8c0c2a2829ba1c", new Class[]{String.class, CommonNetListener.class}, Void.TYPE);
        } else {
            String url = ApiUrls.getBaseUrl() + "api/feedback/v2/unread/count";
            // The request is sent with a null parameter map and tagged with the screen's network
            // tag.
            UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, url, null, listener);
            NetRequestManager.getInstance().addRequest(request);
        }
    }

    @Override
    public void addPic(PhotoItem photoItem) {
        if (PatchProxy.isSupport(new Object[]{photoItem}, this, changeQuickRedirect, false, "0ebf0a826fa957aa8fcefe1b5701617d", RobustBitConfig.DEFAULT_VALUE, new Class[]{PhotoItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{photoItem}, this, changeQuickRedirect, false, "0ebf0a826fa957aa8fcefe1b5701617d", new Class[]{PhotoItem.class}, Void.TYPE);
            return;
        }
        // With an empty adapter the photo is logged and dropped, and no upload starts.
        if (mFeedbackPicAdapter.getCount() == 0) {
            AppLogger.log(TAG, "addPic fail ----> mFeedbackPicAdapter.getCount() = " + mFeedbackPicAdapter.getCount());
        } else {
            // Inserting at count - 1 places the photo just before the current last entry, so the
            // picker entry stays last.
            mFeedbackPicAdapter.insertPhoto(mFeedbackPicAdapter.getCount() - 1, photoItem);
            // Past four entries the first TYPE_UNKNOWN entry is removed. For example, 3 photos
            // plus the picker make 4; a new photo makes 5, the picker is removed, and 4 photos
            // remain.
            if (mFeedbackPicAdapter.getCount() > 4) {
                for (int i = 0; i < mFeedbackPicAdapter.getCount(); i++) {
                    if (mFeedbackPicAdapter.getPhotoAt(i).type == PhotoItem.TYPE_UNKNOWN) {
                        mFeedbackPicAdapter.removePhotoAt(i);
                        break;
                    }
                }
            }
            // The upload starts right away. Until the item's url is set, submit reports that
            // pictures are still uploading.
            uploadPic(photoItem, null);
        }
    }

    @Override
    public String uploadPath() {
        // This relative path is handed to BasePhotoActivity for picture uploads.
        return "api/feedback/v2/upload";
    }

    @Override
    public void uploadPicFail(PhotoItem photoItem) {
        if (PatchProxy.isSupport(new Object[]{photoItem}, this, changeQuickRedirect, false, "e96a7293da803d2f39a871e19e811eb3", RobustBitConfig.DEFAULT_VALUE, new Class[]{PhotoItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{photoItem}, this, changeQuickRedirect, false, "e96a7293da803d2f39a871e19e811eb3", new Class[]{PhotoItem.class}, Void.TYPE);
        } else {
            // Removing a failed item keeps submit from waiting forever on a local item whose url
            // stays empty.
            mFeedbackPicAdapter.removePhoto(photoItem);
        }
    }

    @Override
    public void uploadPicSuccess(PhotoItem photoItem) {

    }


    private final class PicItemClickListener implements AdapterView.OnItemClickListener {

        private PicItemClickListener() {
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "e1830e7bd824c082359b474049b91312", RobustBitConfig.DEFAULT_VALUE, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "e1830e7bd824c082359b474049b91312", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            } else if (mFeedbackPicAdapter.getPhotoAt(position).type == PhotoItem.TYPE_UNKNOWN &&
                    mPicPopupWindow != null && !mPicPopupWindow.isShowing()) {
                // The popup is anchored to the bottom center of the ll_feedback view.
                mPicPopupWindow.showAtLocation((View) findViewById(R.id.ll_feedback), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    private final class ActionClickListener implements View.OnClickListener {

        private ActionClickListener() {
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1639cf0d26a3cd858eaed8631ef57b44", RobustBitConfig.DEFAULT_VALUE, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1639cf0d26a3cd858eaed8631ef57b44", new Class[]{View.class}, Void.TYPE);
            } else {
                switch (view.getId()) {
                    case R.id.tv_feedback_submit:
                        // The checks run from three missing fields down to one, so the first match
                        // names every missing field. For example, with a type chosen but empty
                        // content and phone, the content-and-phone toast is shown.
                        boolean isTypeNotSelected = mCurrentFeedbackType == -1;
                        String inputText = mEtFeedbackInput.getText();
                        boolean isInputTextEmpty = TextUtils.isEmpty(inputText);
                        String phoneText = mEtFeedbackPhone.getText().toString();
                        boolean isPhoneTextEmpty = TextUtils.isEmpty(phoneText);

                        if (isTypeNotSelected && isInputTextEmpty && isPhoneTextEmpty) {
                            showToast("请选择类型，并填写内容和手机号");
                            return;
                        } else if (isTypeNotSelected && isInputTextEmpty) {
                            showToast("请选择类型并填写内容");
                            return;
                        } else if (isTypeNotSelected && isPhoneTextEmpty) {
                            showToast("请选择类型并填写手机号");
                            return;
                        } else if (isInputTextEmpty && isPhoneTextEmpty) {
                            showToast("请填写内容并填写手机号");
                            return;
                        } else if (isTypeNotSelected) {
                            showToast("请选择类型");
                            return;
                        } else if (isInputTextEmpty) {
                            showToast("请填写内容");
                            return;
                        } else if (isPhoneTextEmpty) {
                            showToast("请填写手机号");
                            return;
                        } else {
                            // A non-empty phone must pass StringUtils2 and also start with "1".
                            if (!(StringUtils2.isPhoneNumber(phoneText) && phoneText.startsWith("1"))) {
                                showToast("请检查手机号，并提供合法的手机号");
                                return;
                            }

                            // Only TYPE_LOCAL items add a url, so the picker entry and other types
                            // are skipped.
                            JSONArray imageUrls = new JSONArray();
                            for (int i = 0; i < mFeedbackPicAdapter.getCount(); i++) {
                                PhotoItem item = mFeedbackPicAdapter.getPhotoAt(i);
                                if (item == null) {
                                    // A null item ends submit with no toast and nothing sent.
                                    return;
                                }
                                if (item.type == PhotoItem.TYPE_LOCAL) {
                                    if (TextUtils.isEmpty(item.url)) {
                                        // Submit stops before the progress dialog while any local
                                        // picture has no url yet.
                                        showToast("上传图片中请稍后");
                                        return;
                                    } else {
                                        imageUrls.put(item.url);
                                    }
                                }
                            }

                            // Progress is shown only after every check passes, and each of the two
                            // callbacks hides it.
                            showProgress("数据加载中...");

                            String netWorkTag = getNetWorkTag();
                            // The category id is sent as text, for example 5 becomes "5".
                            String categoryId = String.valueOf(mCurrentFeedbackType);
                            // The urls are sent as JSON array text such as ["u1","u2"], or "[]"
                            // when there are no pictures.
                            String imageUrlsText = imageUrls.toString();
                            CommonNetListener listener = new CommonNetListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ca381350847abef90a5f6f2491d36499", RobustBitConfig.DEFAULT_VALUE, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ca381350847abef90a5f6f2491d36499", new Class[]{Object.class}, Void.TYPE);
                                    } else {
                                        hideProgress();
                                        showToast("反馈提交成功");
                                        // A successful send closes the screen.
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(VolleyError error) {
                                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "fa69c2911b0dc48e77a0fd60477d5c1c", RobustBitConfig.DEFAULT_VALUE, new Class[]{VolleyError.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "fa69c2911b0dc48e77a0fd60477d5c1c", new Class[]{VolleyError.class}, Void.TYPE);
                                    } else {
                                        // On failure only the progress is hidden, so the filled
                                        // form stays for a retry.
                                        hideProgress();
                                    }
                                }
                            };
                            // Submit the feedback with its category, phone and uploaded image urls
                            if (PatchProxy.isSupport(new Object[]{netWorkTag, inputText, phoneText, categoryId, imageUrlsText, listener}, null, FeedbackApi.changeQuickRedirect, true, "eb0addceddf8043751fa226bb6093fa0", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class, String.class, String.class, String.class, String.class, CommonNetListener.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{netWorkTag, inputText, phoneText, categoryId, imageUrlsText, listener}, null, FeedbackApi.changeQuickRedirect, true, "eb0addceddf8043751fa226bb6093fa0", new Class[]{String.class, String.class, String.class, String.class, String.class, CommonNetListener.class}, Void.TYPE);
                            } else {
                                String url = ApiUrls.getBaseUrl() + "api/feedback/v2/add";
                                // The form carries the content, phone, category id, image url
                                // array text and app version.
                                HashMap map = new HashMap<>();
                                map.put("content", inputText);
                                map.put("phone", phoneText);
                                map.put("categoryId", categoryId);
                                map.put("imageUrl", imageUrlsText);
                                map.put("appVersion", AppInfo.appVersion);
                                UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, url, map, listener);
                                NetRequestManager.getInstance().addRequest(request);
                            }
                            // For category id 5 the recent logs are uploaded too, using the same
                            // pushToken-channel-wmPoiId tag as the diagnostic link.
                            if (mCurrentFeedbackType == 5) {
                                PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
                                AppLogger.uploadRecentLogs(Push.getToken(getApplicationContext()) + "-" + AppInfo.getChannel() + "-" + (poiInfo != null ? poiInfo.wmPoiId : ""));
                            }
                            // Each path of the submit case returns, so control never falls into
                            // the my-feedback case below.
                            return;
                        }
                    case R.id.fl_my_feedback:
                        // This opens the feedback list, and the onStart refresh updates the badge
                        // when the user comes back.
                        Intent intent = new Intent(FeedbackSenderActivity.this, FeedbackListActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Registered by class in openNetworkDiagnostic, it pings a fixed set of hosts and publishes
     * one result per host.
     */
    public static class CustomStrategy extends BaseDiagnoseStrategy {

        public static ChangeQuickRedirect changeQuickRedirect;

        public CustomStrategy(Context context) {
            super(context);
            // The super constructor has already run before this redirect check.
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "14a189c5d591a89612c260fdc4a3bc2e", RobustBitConfig.DEFAULT_VALUE, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "14a189c5d591a89612c260fdc4a3bc2e", new Class[]{Context.class}, Void.TYPE);
            }
        }

        @Override
        public String getName() {
            // This is the name the diagnostic library shows for this strategy.
            return "ping商家端域名";
        }

        @Override
        public void onDiagnose() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dce5a04edd56669cfa5bdc827b225044", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dce5a04edd56669cfa5bdc827b225044", new Class[0], Void.TYPE);
                return;
            }
            try {
                // The set removes duplicates, so if the base, secondary and tertiary urls share a
                // host it is pinged once. A HashSet gives no fixed ping order.
                Set<String> set = new HashSet<>();
                set.add(Uri.parse(ApiUrls.getBaseUrl()).getHost());
                set.add(Uri.parse(ApiUrls.getSecondaryUrl()).getHost());
                set.add(Uri.parse(ApiUrls.getTertiaryUrl()).getHost());
                set.add("app.delivery.example");
                set.add("route.delivery.example");
                set.add("store-open.delivery.example");
                set.add("metrics.reviews.example");
                set.add("img-a.delivery.example");
                set.add("img-b.delivery.example");
                set.add("academy.delivery.example");
                for (String host : set) {
                    String pingResult = PingUtil.ping(host);
                    // Each result is published under the key "ping-" plus the host and also
                    // written to AppLogger.
                    publishResult("ping-" + host, pingResult);
                    AppLogger.log("Ping domain: " + host + ", with result: " + pingResult);
                }
            } catch (Exception exception) {
                // Any exception stops the remaining pings, and the stack trace is only printed.
                exception.printStackTrace();
            }
        }
    }
}
