/*
 * Shows and submits a compensation application for one order. onCreate reads the order, its
 * compensation record and its view id from the intent extras, requests the compensation amount,
 * sets up the image picker and input listeners, then loads the logistics history. The amount
 * response fills the amount text, the discount tip, the input hint and a row of tappable reason
 * labels that append their text into the reason box. The history response decides whether the
 * compensate hint is shown. Submitting sends the view id, reason, amount, apply status and any
 * uploaded image URLs, then closes the screen on success.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadTaskFactory;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.waimai.gallery.api.impl.DefaultGalleryFactory;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailFoodCompensateActivity extends RetailBaseActivity {
    /**
     * Values sent as applyStatus; processIntentExtra picks one from the compensation record's
     * statusCode.
     */
    public static final int FIRST_APPLY_CODE = 110;
    public static final int SECOND_APPLY_CODE = 120;
    /**
     * Request codes given to the gallery config in initViews and routed back through
     * onActivityResult to mGalleryLayout.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 1;
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 2;
    /**
     * Shown as the counter suffix "/140" and formatted into the over-length toast; the append
     * check on label taps compares against editCompenateReasons.maxCount instead.
     */
    public static final int MAX_LENGTH_INPUT = 140;
    /**
     * Separator placed between existing reason text and a tapped label, so text "A" followed by
     * label "B" gives "A,B".
     */
    public static final String COMPENSATE_REASON_DOT = ",";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131430601)
    public TextView tvCompensateTip;
    @BindView(2131430999)
    public TextView txtCompensateAmount;
    @BindView(2131431000)
    public TextView txtCompensateApplyDesc;
    @BindView(2131428277)
    public FlowLayout flCompensateReasons;
    @BindView(2131428094)
    public MaxInputCountEditView editCompenateReasons;
    @BindView(2131430935)
    public TextView tvSubmit;
    /**
     * Formatted in initData before any reason label is created, so every label tap sees the final
     * text.
     */
    public String mInputMaxLengthToast = "";
    public TextView mCompensateHintTextView;
    public GalleryUploadView mGalleryLayout;

    static {
        Paladin.record(-2731084770484035406L);
    }
    /**
     * Starts as FIRST_APPLY_CODE and keeps that value when statusCode is neither 1 nor 300.
     */
    public int mApplyStatus = FIRST_APPLY_CODE;

    /**
     * Read with Bundle.getLong, so a missing extra leaves 0, and getCompensateAmout then sends no
     * request.
     */
    public long mOrderViewId;
    //订单
    public Order mOrder;
    public OrderCompensate mOrderCompensate;
    /**
     * Set from the amount response and sent back unchanged as the amount parameter on submit.
     */
    public Double mAmout; //上传金额
    public String mInputHint;
    public String mKindlyReminder;
    /**
     * Reasons from the amount response; each one becomes one label in flCompensateReasons.
     */
    public ArrayList<String> mRecommendReasonList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_order_activity_compensate));
        // Binding must come before initViews and initData, which use the annotated view fields.
        ButterKnife.bind(this);

        // Runs first because getCompensateAmout reads the mOrderViewId and mApplyStatus values set
        // here.
        processIntentExtra();
        getCompensateAmout();


        // initViews looks up mCompensateHintTextView, which the history callback later shows or
        // hides.
        initViews();
        loadLogisticHistory(mOrderViewId);
    }

    private void loadLogisticHistory(final long orderViewId) {
        // If PatchProxy.isSupport reports a redirect in changeQuickRedirect for this method, the
        // call goes to PatchProxy.accessDispatch and the body is skipped; the same guard opens
        // most methods in this class.
        if (PatchProxy.isSupport(new Object[]{orderViewId}, this, changeQuickRedirect, false, "b51994900f4abc66efd9e46540cfb19c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderViewId}, this, changeQuickRedirect, false, "b51994900f4abc66efd9e46540cfb19c");
            return;
        }
        // The dialog is captured by the callback below so that either handler can close it.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.retail_order_private_loading));

        // The callback is tied to getLifecycle(); both handleComplete and handleResult close the
        // dialog, and the isShowing check in dismissProgressDialog makes a second call do nothing.
        PresenterManager.getInstance().attach(new LogisticsHistoryPresenter(getNetWorkTag()),
                new LongRequest(orderViewId),
                new LifecycleCallback<LogisticsHistoryPresenter.StatusHistoryResult>(getLifecycle()) {

                    @Override
                    public void handleComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44bcec79792ec40b7428333089affd33", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44bcec79792ec40b7428333089affd33");
                            return;
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void handleResult(@NonNull LogisticsHistoryPresenter.StatusHistoryResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "c77fec24cc2220455be888a395c17fcf", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "c77fec24cc2220455be888a395c17fcf");
                            return;
                        }
                        dismissProgressDialog();
                        // Skips view updates once the activity is closing.
                        if (!isFinishing()) {
                            bindCompensateHint(result.history);
                        }
                    }

                    private void dismissProgressDialog() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5f9070e38e23d8b3ae326667740a81f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5f9070e38e23d8b3ae326667740a81f");
                            return;
                        }
                        if (progressDialog != null && progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                // only surface dismiss failures in debug builds
                                if(AppEnv.isDebugMode()) {
                                    throw e;
                                }
                            }
                        }
                    }
                });
    }

    private void initViews() {
        // These two views are looked up by id here rather than bound with the annotated fields.
        mGalleryLayout = (GalleryUploadView) findViewById(R.id.grid_images);
        mCompensateHintTextView = (TextView) findViewById(R.id.compensate_hint);
        GalleryApi.reset();
        // Configures picking and previewing with the two request codes, blue theme resources, the
        // upload factory from getImageUploadTaskFactory and a minimum image size of 50.
        mGalleryLayout.init(new GalleryConfig.Builder()
                .setSelectImageRequestCode(REQUEST_CODE_SELECT_IMAGE)
                .setPreviewImageRequestCode(REQUEST_CODE_PREVIEW_IMAGE)
                .setFolderSelectedBackgroundResId(Paladin.trace(R.drawable.gallery_ic_menu_submit_blue))
                .setCameraIcon(Paladin.trace(R.drawable.business_gallery_comment_ic_take_photo))
                .setRightTitleBg(Paladin.trace(R.drawable.gallery_common_btn_solid_blue))
                .setRightTitleTextColor(R.color.gallery_common_txt_btn_solid_blue)
                .setLeftTitleTextColor(R.color.white)
                .setImageSelectedIcon(Paladin.trace(R.drawable.gallery_common_checkbox_blue))
                .setImageHookFactory(getImageUploadTaskFactory())
                .setMinImageSize(50)
                .setBadgeTextBg(Paladin.trace(R.drawable.gallery_ic_image_count_bubble))
                .setBadgeTextColor(R.color.yellow_FFD161)
                .build());
        mGalleryLayout.setEnabled(true);
        // Submit is enabled only while the reason text is non-empty; applyFoodCompensate still
        // rechecks for empty or null text.
        editCompenateReasons.setOnTextChangeListener(new MaxInputCountEditView.OnTextChangeListener() {
            @Override
            public void onCountChanged(Editable s) {
                tvSubmit.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFoodCompensate();
            }
        });
    }

    private DefaultGalleryFactory getImageUploadTaskFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59c397790dbf0bb9c86d9d800ee088e6", 4611686018427387904L)) {
            return (DefaultGalleryFactory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59c397790dbf0bb9c86d9d800ee088e6");
        }
        return new ImageUploadTaskFactory(1);
    }

    private boolean hasTakeoutBeenTakenByRider(RetailOrderStatusHistory history) {
        if (PatchProxy.isSupport(new Object[]{history}, this, changeQuickRedirect, false, "29c0a524b724a8b4b12777aef4880946", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{history}, this, changeQuickRedirect, false, "29c0a524b724a8b4b12777aef4880946");
        }
        // No history or no status list counts as not taken, which leaves the hint visible in
        // bindCompensateHint.
        if (history == null || history.logisticsStatusList == null) {
            return false;
        }
        // A single entry with logisticsStatus 20 anywhere in the list is enough; entry order does
        // not matter.
        for (RetailOrderStatusHistory.OrderStatus orderStatus : history.logisticsStatusList) {
            if (orderStatus.logisticsStatus == 20) {
                return true;
            }
        }
        return false;
    }

    private void bindCompensateHint(RetailOrderStatusHistory history) {
        if (PatchProxy.isSupport(new Object[]{history}, this, changeQuickRedirect, false, "0dd73273b41f1c9e3dee992d380dc517", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{history}, this, changeQuickRedirect, false, "0dd73273b41f1c9e3dee992d380dc517");
            return;
        }
        // Orders with no logistics data, or whose logistics
        // LogisticsStatusChecks.isServerManagedLogistics rejects, get no hint whatever the history
        // says.
        if (mOrder == null || mOrder.orderLogistics == null || !LogisticsStatusChecks.isServerManagedLogistics(mOrder.orderLogistics)) {
            mCompensateHintTextView.setVisibility(View.GONE);
            return;
        }

        // Otherwise the hint stays visible only while the history has no status-20 entry.
        if (hasTakeoutBeenTakenByRider(history)) {
            mCompensateHintTextView.setVisibility(View.GONE);
        } else {
            mCompensateHintTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // privacy hooks wrap the gallery's result handling
        PrivacyAspect.beforeActivityResult();
        // mGalleryLayout receives every result, including those for REQUEST_CODE_SELECT_IMAGE and
        // REQUEST_CODE_PREVIEW_IMAGE.
        mGalleryLayout.handleActivityResult(requestCode, resultCode, data);
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the gallery layout when the screen is destroyed, guarded in case the layout was
        // never assigned.
        if (mGalleryLayout != null) {
            mGalleryLayout.release();
        }
    }

    private void processIntentExtra() {
        Intent intent = getIntent();
        Bundle intentExtra = intent.getExtras();
        // With no extras, mOrderViewId stays 0, mOrder and mOrderCompensate stay null and
        // mApplyStatus keeps its default.
        if (intentExtra != null) {
            mOrderViewId = intentExtra.getLong("orderViewId");
            mOrder = (Order) intentExtra.getSerializable("order");
            mOrderCompensate = (OrderCompensate) intentExtra.getSerializable("orderCompensate");
            // A missing compensation record finishes the activity, and the method returns before
            // reading statusCode.
            if (mOrderCompensate == null) {
                finish();
                return;
            }
            // statusCode 1 maps to 110 (first apply) and 300 maps to 120 (second apply).
            if (mOrderCompensate.statusCode == 1) {
                mApplyStatus = FIRST_APPLY_CODE;
            } else if (mOrderCompensate.statusCode == 300) {
                mApplyStatus = SECOND_APPLY_CODE;
            }
        }
    }

    private void getCompensateAmout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f797afb2673fcf6a4d6ee6b4a6b04af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f797afb2673fcf6a4d6ee6b4a6b04af");
            return;
        }
        // Without a positive view id no request is made, so initData never runs and no amount or
        // labels appear.
        if (mOrderViewId <= 0) {
            return;
        }
        showProgress("正在获取数据..");
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("orderViewId", String.valueOf(mOrderViewId));
        // The amount request carries the same 110 or 120 that the submit request sends later.
        paramsRequest.putParam("applyStatus",String.valueOf(mApplyStatus));
        PresenterManager.getInstance().attach(new CompensateAmountPresenter(getNetWorkTag()),
                paramsRequest,
                new LifecycleCallback<CompensateAmountPresenter.AmountResult>(getLifecycle()) {
                    @Override
                    public void handleComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da6eb95139dd4df70e75249a949531ba", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da6eb95139dd4df70e75249a949531ba");
                            return;
                        }
                        hideProgress();
                    }

                    @Override
                    public void handleResult(@NonNull CompensateAmountPresenter.AmountResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ca64d29ec62f0ea000920a5b2c92de08", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ca64d29ec62f0ea000920a5b2c92de08");
                            return;
                        }
                        hideProgress();
                        // A result without amount leaves every amount field null and the views
                        // untouched.
                        if (result.amount != null) {
                            mAmout = result.amount.amount;
                            mInputHint = result.amount.remindText;
                            mKindlyReminder = result.amount.kindlyReminder;
                            // initData reads the amount, hint, reminder and reason list from these
                            // fields, so they must be assigned before it is called.
                            mRecommendReasonList = result.amount.recommendReason;
                            initData(result.amount);
                        }
                    }
                });
    }

    private void initData(RetailCompensateAmount amount) {
        if (PatchProxy.isSupport(new Object[]{amount}, this, changeQuickRedirect, false, "a26d931f138e12af18b7efaf2d02fd7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{amount}, this, changeQuickRedirect, false, "a26d931f138e12af18b7efaf2d02fd7b");
            return;
        }
        // MAX_LENGTH_INPUT is formatted into the toast text, so the toast cites 140 while the
        // overflow check uses maxCount.
        mInputMaxLengthToast = String.format(getString(R.string.retail_order_compensate_max_length_toast), MAX_LENGTH_INPUT);
        editCompenateReasons.setCountSuffix("/" + MAX_LENGTH_INPUT);
        editCompenateReasons.setHint(mInputHint);
        // String.valueOf uses the Double's default text, so 12.5 shows as "12.5" and 3.0 shows as
        // "3.0".
        txtCompensateAmount.setText(String.valueOf(mAmout));
        txtCompensateApplyDesc.setText(mKindlyReminder);
        // The discount tip appears only when the response flags a discount.
        if(amount.discount){
            tvCompensateTip.setVisibility(View.VISIBLE);
            // Pattern 0.#### keeps at most four decimals and drops trailing zeros: 0.85 gives
            // "0.85", 8.0 gives "8" and 0.123456 gives "0.1235".
            String result = String.format(getString(R.string.retail_order_food_compensate_tip),new java.text.DecimalFormat("0.####").format(amount.discountRate));
            tvCompensateTip.setText(result);
        }else {
            tvCompensateTip.setVisibility(View.GONE);
        }
        // Converts dp to pixels and truncates with the cast, so 10dp becomes 20 and 5dp becomes 10
        // on a screen with density 2.0.
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        LabelStyle labelStyle = new LabelStyle.Builder(this)
                .setColorMode1(R.color.retail_order_d_color_text_compensate_selector, Paladin.trace(R.drawable.retail_order_d_bg_btn_compensate_selector))
                .setMargin(margin)
                .setPadding(padding)
                .setTextSize(textSize)
                .build();
        // The style is built before this check, but with no recommended reasons no labels are
        // added.
        if (mRecommendReasonList == null) {
            return;
        }
        for (int i = 0; i < mRecommendReasonList.size(); i++) {
            // A final copy is captured by the listener, so each label appends its own reason.
            final String reason = mRecommendReasonList.get(i);
            // One LabelStyle is shared; its text is replaced before each createTextView call so
            // each label gets its own reason.
            labelStyle.config.text = reason;
            TextView textView = LabelViewFactory.createTextView(this, labelStyle);
            flCompensateReasons.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // An empty box takes the reason as it is, with no leading separator.
                    if (TextHighlightUtils.isEmptyOrNullText(editCompenateReasons.getText())) {
                        editCompenateReasons.setText(reason);
                    } else {
                        stringBuilder.append(editCompenateReasons.getText());
                        stringBuilder.append(COMPENSATE_REASON_DOT);
                        stringBuilder.append(reason);
                        // Length is checked after joining: with maxCount 10, existing "abcd" plus
                        // "," plus "quality" is 12 characters, so the text stays unchanged and the
                        // toast is shown instead.
                        if (stringBuilder.length() > editCompenateReasons.maxCount) {
                            showToast(mInputMaxLengthToast);
                        } else {
                            editCompenateReasons.setText(stringBuilder.toString());
                        }
                    }
                    // Moves the cursor to the end of the text set above.
                    if (!TextUtils.isEmpty(editCompenateReasons.getText())) {
                        editCompenateReasons.editText.setSelection(editCompenateReasons.getText().length());
                    }
                }
            });
        }
    }

    private void applyFoodCompensate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01e2ba6aafef3d693266c0f9ed00e023", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01e2ba6aafef3d693266c0f9ed00e023");
            return;
        }

        // The text is read again at submit time because it may have been typed or built from
        // labels.
        String applyReason = editCompenateReasons.getText();
        if (TextHighlightUtils.isEmptyOrNullText(applyReason)) {
            showToast("请输入申请理由");
            return;
        }
        JSONArray jsonArray = new JSONArray();
        try {
            // Uploaded URLs are collected only while the gallery is visible; each URL becomes an
            // object {"url": ...} in the array.
            if (mGalleryLayout.isVisible()) {
                ArrayList<String> imageUrlList = mGalleryLayout.getController().getUploadedUrls();
                if (imageUrlList != null && !imageUrlList.isEmpty()) {
                    for (String url : imageUrlList) {
                        JSONObject jsonObject = new JSONObject().put("url", url);
                        jsonArray.put(jsonObject);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error is logged, and submission continues with whatever entries were added
            // before it.
            AppLogger.logExceptionTagged("JSONException", e);
        }
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("orderViewId", String.valueOf(mOrderViewId));
        paramsRequest.putParam("applyReason", applyReason);
        paramsRequest.putParam("amount", String.valueOf(mAmout));
        paramsRequest.putParam("applyStatus", String.valueOf(mApplyStatus));
        // picUrl is left out entirely when no image URL was added.
        if (jsonArray.length() > 0) {
            paramsRequest.putParam("picUrl", jsonArray.toString());
        }
        showProgress("正在提交数据...");
        PresenterManager.getInstance().attach(new ApplyCompensatePresenter(this, getNetWorkTag()),
                paramsRequest,
                new LifecycleCallback<EmptyResponse2>(getLifecycle()) {
                    @Override
                    public void handleComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d140d64ee9f2ba729c10ab3730274ab", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d140d64ee9f2ba729c10ab3730274ab");
                            return;
                        }
                        hideProgress();
                    }

                    @Override
                    public void handleResult(@NonNull EmptyResponse2 response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "dfd0ea86a3ca39302ebee819b1a63fbe", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "dfd0ea86a3ca39302ebee819b1a63fbe");
                            return;
                        }
                        // On success a toast is shown, progress is hidden and the activity
                        // finishes; handleComplete also hides progress.
                        ToastUtils2.showToast((Context) RetailFoodCompensateActivity.this, "提交成功");
                        hideProgress();
                        finish();
                    }
                });
    }
}
