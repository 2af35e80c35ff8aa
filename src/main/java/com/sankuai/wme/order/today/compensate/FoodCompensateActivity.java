/*
 * Lets a merchant apply for food compensation on one order. onCreate reads the order view id,
 * order and compensate record from the intent extras, then requests the compensation amount, hint
 * texts and recommended reasons. It also requests the order's status history to decide whether a
 * delivery hint is shown. The user types or taps reasons into a capped input, may attach one
 * uploaded photo, and submits. On success the compensate count is updated, an order-changed
 * broadcast is sent and the screen closes. The amount response fills fields that the reason chips
 * and the submission read later.
 */
package com.sankuai.wme.order.today.compensate;

import android.app.Dialog;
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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadLimit;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusHistory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusListRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.order.api.FoodCompensateApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜品赔付页面
 */
public class FoodCompensateActivity extends BaseTitleBackActivity {
    /**
     * When non-null, every method first asks PatchProxy whether it can take the call; if it can,
     * the call is dispatched there and the method's own body is skipped. Each anonymous class
     * below keeps its own field of the same kind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //初次申请
    public static final int FIRST_APPLY_CODE = 110;
    //二次申请
    public static final int SECOND_APPLY_CODE = 120;
    private static final int REQUEST_CODE_SELECT_IMAGE = 1;
    private static final int REQUEST_CODE_PREVIEW_IMAGE = 2;
    //最多输入的字数
    public static final int MAX_LENGTH_INPUT = 140;
    //赔付理由分隔符
    public static final String COMPENSATE_REASON_DOT = ",";
    /**
     * Holds the apply reason. Its emptiness drives the submit button's enabled state, reason chips
     * append to it, and its maxCount caps chip appends.
     */
    @BindView(R.id.compenate_reasons_edit_text_input)
    public MaxInputCountEditView editCompenateReasons;

    /**
     * Receives one chip per recommended reason, added in initData only after the amount response
     * arrives.
     */
    @BindView(R.id.fl_compensate_reasons)
    public FlowLayout flCompensateReasons;
    @BindView(R.id.txt_compensate_amount)
    public TextView txtCompensateAmount;
    @BindView(R.id.txt_compensate_apply_desc)
    public TextView txtCompensateApplyDesc;
    /**
     * Shown only when the amount response marks the compensation as discounted, and hidden
     * otherwise.
     */
    @BindView(R.id.tv_compensate_tip)
    public TextView tvCompensateTip;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    // 赔付原因输入框的提示文字
    private String mInputHint;
    // 赔付注意事项
    private String mKindlyReminder;
    // 推荐的赔付原因
    private ArrayList<String> mRecommendReasonList;
    // 赔付金额
    private Double mAmout;
    //赔付提醒TextView
    private TextView mCompensateHintTextView;
    /**
     * Single-photo picker. It is configured in initViews, gets every activity result in
     * onActivityResult and is released in onDestroy.
     */
    private GalleryUploadView mGalleryLayout;
    //赔付状态：110初次赔付 120重新赔付
    private int mApplyStatus = FIRST_APPLY_CODE;
    /**
     * May be null when the extra is absent; bindCompensateHint then hides the hint.
     */
    private Order mOrder;
    /**
     * Required: processIntentExtra finishes the activity when this is null in the extras.
     */
    private OrderCompensate mOrderCompensate;
    /**
     * Stays empty until initData formats it, so chip taps before the amount response cannot show
     * this text.
     */
    private String mInputMaxLengthToast = "";
    //订单ID
    private long mOrderViewId;

    static {
        // Runs once when the class loads, before any instance method resolves a layout or drawable
        // through PaladinResolver.
        PaladinResolver.register("900f04564c0137fdebc38f5ab5af024d");
    }

    /**
     * Sets no state; the field initializers above supply the defaults, such as FIRST_APPLY_CODE.
     */
    public FoodCompensateActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57db22bc885ecd9e5408c3731cfee2fe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57db22bc885ecd9e5408c3731cfee2fe");
            return;
        }
    }

    /**
     * The order matters. Binding must precede any view access, and processIntentExtra must run
     * before getCompensateAmout because that request reads mOrderViewId and mApplyStatus. Both
     * network replies arrive later, after initViews has wired the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "67bdaf3fce21f04399433555daa8f9a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "67bdaf3fce21f04399433555daa8f9a6");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_food_compensate));
        ButterKnife.bind(this);
        processIntentExtra();
        getCompensateAmout();
        initViews();
        loadLogisticHistory(mOrderViewId);
    }

    /**
     * Shows a blocking loading dialog and asks for the order's status list. A reply with data goes
     * to bindCompensateHint. A failure only closes the dialog and shows an error toast, which
     * leaves the hint view in its layout state.
     */
    private void loadLogisticHistory(long orderViewId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "32bfede0905ac972d0ae28d75a7054f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "32bfede0905ac972d0ae28d75a7054f1");
            return;
        }
        final Dialog dialog = ProgressDialogUtil.show(this, getString(R.string.loading_data));

        ResponseCallback callback = new ResponseCallback<BaseResponse<OrderStatusHistory>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<OrderStatusHistory> body) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "c8af21f549012b0038dffb0adacf28b5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "c8af21f549012b0038dffb0adacf28b5");
                    return;
                }
                dismissDialog();
                // A reply without data is routed to onError with a RuntimeException, so nothing is
                // bound. The dialog was already closed above.
                if (body.data == null) {
                    onError(new RuntimeException("data is null"));
                    return;
                }
                OrderStatusHistory orderStatusHistory = body.data;
                //记录一下查看状态的情况
                LogUtils.info("orderStatusHistory:" + orderStatusHistory);
                // The reply can arrive after the user has left the screen. Views are then no
                // longer touched.
                if (!FoodCompensateActivity.this.isFinishing()) {
                    bindCompensateHint(orderStatusHistory);
                }
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<OrderStatusHistory>> error) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "885af281f7c92f4753731c60b571f869", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "885af281f7c92f4753731c60b571f869");
                    return;
                }
                super.onFailure(error);
                dismissDialog();
                ToastUtils2.showToastRes(FoodCompensateActivity.this, R.string.order_empty_data_error);
            }

            // Closes the dialog only while it is showing. An exception from dismiss is swallowed
            // in release builds and rethrown in debug builds.
            private void dismissDialog() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0abbb8fcf12bea0b84bce3543896e940", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0abbb8fcf12bea0b84bce3543896e940");
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        if (AppContext.isDebug()) {
                            throw e;
                        }
                    }
                }
            }
        };
        OrderStatusListRequestBuilder builder = WMNetwork.createService(OrderStatusListRequestBuilder.class);
        // The service takes the id as decimal text, e.g. 12345L becomes "12345".
        String orderViewIdText = orderViewId + "";
        WMNetwork.sendRequest(builder.request(orderViewIdText), callback, this.getNetWorkTag());
    }

    /**
     * Wires the photo picker and the submit button. The submit button is enabled only while the
     * reason text is non-empty, and a click goes to applyFoodCompensate.
     */
    private void initViews() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44430f1793ea1ecba7360fc5eba9737a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44430f1793ea1ecba7360fc5eba9737a");
            return;
        }
        mGalleryLayout = (GalleryUploadView) findViewById(R.id.grid_images);
        // 赔付金额提醒
        mCompensateHintTextView = (TextView) findViewById(R.id.compensate_hint);
        // Initializes the gallery module before the upload view is configured with it.
        GalleryApi.init();
        //限制拍照最大张数
        mGalleryLayout.maxSelectNum = 1;
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                //自定义提交按钮背景
                .submitIcon(PaladinResolver.resolve(R.drawable.gallery_ic_menu_submit_blue))
                //自定拍照按钮
                .cameraIcon(PaladinResolver.resolve(R.drawable.business_gallery_comment_ic_take_photo))
                //选择器提交按钮背景
                .buttonBackground(PaladinResolver.resolve(R.drawable.gallery_common_btn_solid_blue))
                //选择框图标
                .checkboxDrawable(PaladinResolver.resolve(R.drawable.gallery_common_checkbox_blue))
                //设置列数量
                .setSelectLineCount(2)
                .buttonTextColor(R.color.gallery_common_txt_btn_solid_blue)
                .setLeftTitleTextColor(R.color.white)
                //选择器图片质量
                .quality(50)
                //选择图片数量图标
                .countBubble(PaladinResolver.resolve(R.drawable.gallery_ic_image_count_bubble))
                //选择图片数量文本色
                .setBadgeTextColor(R.color.yellow_FFD161)
                //设置图片上传服务
                .uploadLimit(getImageUploadTaskFactory())
                .build();
        mGalleryLayout.init(galleryConfig);
        mGalleryLayout.setEnabled(true);
        editCompenateReasons.setOnTextChangeListener(new MaxInputCountEditView.OnTextChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCountChanged(Editable editable) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "878d0db5ab1e055c87b7203f4773850d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "878d0db5ab1e055c87b7203f4773850d");
                    return;
                }
                // Empty text disables submit and any character enables it. applyFoodCompensate
                // still rechecks emptiness.
                tvSubmit.setEnabled(!TextUtils.isEmpty(editable));
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "56286d7ecf9fa7755a5b36b6236f9992", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "56286d7ecf9fa7755a5b36b6236f9992");
                    return;
                }
                applyFoodCompensate();
            }
        });
    }

    /**
     * Upload limit of one image, kept equal to the picker's maxSelectNum.
     */
    private ImageUploadLimit getImageUploadTaskFactory() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "126c459515c2249e0a8c3a4f4b250a16", 4611686018427387904L)) {
            return (ImageUploadLimit) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "126c459515c2249e0a8c3a4f4b250a16");
        }
        return new ImageUploadLimit(1);
    }

   /**
    * 订单状态流转 校验是否是外卖已运送
    */
    private boolean hasTakeoutBeenTakenByRider(OrderStatusHistory orderStatusHistory) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{orderStatusHistory}, this, changeQuickRedirect, false, "2def50091d5e32b4a66b9ee30e28e5bd", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{orderStatusHistory}, this, changeQuickRedirect, false, "2def50091d5e32b4a66b9ee30e28e5bd");
        }
        // With no history or no status list, the order counts as not yet taken, so a
        // platform-dispatched order still shows the hint.
        if (orderStatusHistory == null || orderStatusHistory.logisticsStatusList == null) {
            return false;
        }
        // Scans the whole list, and the first entry with status 20 returns true. Position in the
        // list does not matter.
        for (OrderStatusHistory.OrderStatus orderStatus : orderStatusHistory.logisticsStatusList) {
            //已运送
            if (orderStatus.logisticsStatus == 20) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the hint only for an order dispatched through the platform that has no status-20 entry
     * yet. For example, a platform-dispatched order whose list holds only earlier statuses shows
     * compensate_good_hint for a goods shop and compensate_hint otherwise. Every other case hides
     * the view.
     */
    private void bindCompensateHint(OrderStatusHistory orderStatusHistory) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{orderStatusHistory}, this, changeQuickRedirect, false, "8573a6efa37b3fa58e8104a26deda4d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderStatusHistory}, this, changeQuickRedirect, false, "8573a6efa37b3fa58e8104a26deda4d9");
            return;
        }
        // Without the order or its logistics data, dispatch cannot be checked, so the hint stays
        // hidden.
        if (mOrder == null || mOrder.orderLogistics == null) {
            mCompensateHintTextView.setVisibility(View.GONE);
            return;
        }

        if (LogisticsDispatchChecks.isPlatformDispatched(mOrder.orderLogistics)) {
            if (hasTakeoutBeenTakenByRider(orderStatusHistory)) {
                mCompensateHintTextView.setVisibility(View.GONE);
            } else {
                mCompensateHintTextView.setVisibility(View.VISIBLE);
                mCompensateHintTextView.setText(AccountPermissions.isGoodsShop() ? R.string.compensate_good_hint : R.string.compensate_hint);
            }
        } else {
            mCompensateHintTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards every result to the photo picker without filtering by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "3a7a646efe744f4659393f5271edb334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "3a7a646efe744f4659393f5271edb334");
            return;
        }
        mGalleryLayout.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "838172821216bc6fdb9251fb709a8ca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "838172821216bc6fdb9251fb709a8ca0");
            return;
        }
        // The picker is released after the base teardown, and only if initViews created it.
        super.onDestroy();
        if (mGalleryLayout != null) {
            mGalleryLayout.release();
        }
    }

    /**
     * Reads the launch extras into fields. With no extras at all, nothing is set: mOrderViewId
     * stays 0, so getCompensateAmout sends no request, and the activity is not finished.
     */
    private void processIntentExtra() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b95bf5e65d361a2b1bbe5adf68621d87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b95bf5e65d361a2b1bbe5adf68621d87");
            return;
        }
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // getLong yields 0 when the key is absent, which getCompensateAmout treats as no
            // order.
            mOrderViewId = arguments.getLong("orderViewId");
            mOrder = (Order) arguments.getSerializable("order");
            //赔付信息
            mOrderCompensate = (OrderCompensate) arguments.getSerializable("orderCompensate");
            // Without a compensate record the screen closes. onCreate still runs its remaining
            // steps afterwards.
            if (mOrderCompensate == null) {
                finish();
                return;
            }
            // statusCode 1 maps to 110 (first apply) and 300 to 120 (second apply). Any other code
            // keeps the default 110.
            if (mOrderCompensate.statusCode == 1) {
                mApplyStatus = FIRST_APPLY_CODE;
            } else if (mOrderCompensate.statusCode == 300) {
                mApplyStatus = SECOND_APPLY_CODE;
            }
        }
    }

    /**
     * Fetches the amount, hint, reminder and recommended reasons for mOrderViewId and
     * mApplyStatus, stores them in fields, and builds the page through initData. A failure only
     * hides the progress indicator.
     */
    private void getCompensateAmout() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "906b6235adbca0c3dd1c70dd08f3a66c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "906b6235adbca0c3dd1c70dd08f3a66c");
            return;
        }
        // A non-positive id sends no request, so the page keeps its empty amount and no chips.
        if (mOrderViewId <= 0) {
            return;
        }
        showProgress("正在获取数据..");
        ResponseCallback callBack = new ResponseCallback<BaseResponse<FoodCompensateApi.CompensateAmountResponseInfo>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<FoodCompensateApi.CompensateAmountResponseInfo> body) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "85e010f2aaa7f825c154a569a0811794", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "85e010f2aaa7f825c154a569a0811794");
                    return;
                }
                hideProgress();
                final FoodCompensateApi.CompensateAmountResponseInfo responseInfo = body.data;
                // Null data leaves every field null and skips initData, so no chips or amount are
                // shown.
                if (responseInfo == null) {
                    return;
                }
                //赔付金额
                mAmout = responseInfo.amount;
                mInputHint = responseInfo.remindText;
                mKindlyReminder = responseInfo.kindlyReminder;
                mRecommendReasonList = responseInfo.recommendReason;
                // Called after the fields are assigned because initData reads mInputHint, mAmout,
                // mKindlyReminder and mRecommendReasonList rather than the response.
                initData(responseInfo);
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<FoodCompensateApi.CompensateAmountResponseInfo>> error) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "e1cbfcb03b881bcc5bf399ca29f4a0b9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "e1cbfcb03b881bcc5bf399ca29f4a0b9");
                    return;
                }
                super.onFailure(error);
                hideProgress();
            }
        };
        FoodCompensateApi.getCompensateAmount(getNetWorkTag(), mOrderViewId, mApplyStatus, callBack);
    }

    /**
     * 加载页面数据
     */
    private void initData(FoodCompensateApi.CompensateAmountResponseInfo responseInfo) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{responseInfo}, this, changeQuickRedirect, false, "31586f200c373dac97bfb6c6fc3ae2b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseInfo}, this, changeQuickRedirect, false, "31586f200c373dac97bfb6c6fc3ae2b8");
            return;
        }
        // Inserts MAX_LENGTH_INPUT (140) into the string resource's format placeholder.
        mInputMaxLengthToast = String.format(getString(R.string.order_compensate_max_length_toast), MAX_LENGTH_INPUT);
        // The counter reads like "12/140". Chip appends are capped by the view's own maxCount, not
        // by this constant.
        editCompenateReasons.setCountSuffix("/" + MAX_LENGTH_INPUT);
        editCompenateReasons.setHint(mInputHint);
        // Shows the raw Double text, e.g. 12.5 becomes "12.5" and 20.0 becomes "20.0".
        txtCompensateAmount.setText(String.valueOf(mAmout));
        txtCompensateApplyDesc.setText(mKindlyReminder);

        // 按折扣赔付时展示提示
        if (responseInfo.discount) {
            tvCompensateTip.setVisibility(View.VISIBLE);
            // The "0.####" pattern keeps up to four decimals and drops trailing zeros. For
            // example, 0.85 gives "0.85", 8.0 gives "8" and 0.123456 gives "0.1235".
            tvCompensateTip.setText(String.format(getString(R.string.order_food_compensate_tip),
                    new DecimalFormat("0.####").format(responseInfo.discountRate)));
        } else {
            tvCompensateTip.setVisibility(View.GONE);
        }

        LabelStyle.Builder flowItemBuilder = new LabelStyle.Builder(this);
        // Converts dp to pixels and truncates. At density 3.0, 10dp gives 30px here and 5dp gives
        // 15px below. These values become the chip paddings.
        int horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                .getDisplayMetrics());
        int verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
                .getDisplayMetrics());
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        flowItemBuilder.textColorStateList = getResources().getColorStateList(R.color.d_color_text_compensate_selector);
        flowItemBuilder.backgroundRes = PaladinResolver.resolve(R.drawable.d_bg_btn_compensate_selector);
        LabelStyle.Builder spacedBuilder = flowItemBuilder.setPaddingVertical(verticalSpacing).setPaddingHorizontal(horizontalSpacing);
        spacedBuilder.textSize = textSize;

        LabelStyle flowItem = spacedBuilder.build();

        // One LabelStyle serves every chip. Only its text changes per iteration, and each view is
        // created right after that text is set.
        if (mRecommendReasonList == null) {
            return;
        }
        // Chips keep the server's order, and duplicate reasons produce duplicate chips.
        for (int i = 0; i < mRecommendReasonList.size(); i++) {
            final String reason = mRecommendReasonList.get(i);
            flowItem.config.text = reason;
            TextView textView = LabelViewFactory.createTextView(this, flowItem);
            flCompensateReasons.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d9d4f20c58d60de2543d953a6f8c281f", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d9d4f20c58d60de2543d953a6f8c281f");
                        return;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    // An empty input takes the tapped reason as-is, with no separator.
                    if (StringUtils2.isEmpty(editCompenateReasons.getText())) { //如果编辑框是空的，则直接赋值
                        editCompenateReasons.setText(reason);
                    } else { //反之，需要把选中的添加到编辑框里
                        // Appends with a comma. For example, "cold" plus "late" gives "cold,late"
                        // (9 chars). If the result would exceed maxCount, the toast is shown and
                        // the text stays unchanged.
                        stringBuilder.append(editCompenateReasons.getText()).append(COMPENSATE_REASON_DOT).append(reason);
                        if (stringBuilder.length() > editCompenateReasons.maxCount) { //越界了
                            showToast(mInputMaxLengthToast);
                        } else { //没有越界
                            editCompenateReasons.setText(stringBuilder.toString());
                        }
                    }
                    // Moves the cursor to the end, so typing continues after the appended reason.
                    if (!TextUtils.isEmpty(editCompenateReasons.getText())) {
                        editCompenateReasons.editText.setSelection(editCompenateReasons.getText().length());
                    }
                }
            });
        }
    }

    /**
     * 申请赔付
     */
    private void applyFoodCompensate() {
        // Validates the reason, then collects uploaded picture URLs and posts order view id,
        // reason, amount and apply status. While the request runs a progress indicator is shown.
        // Success updates the compensate count, broadcasts the change and closes the screen.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40db2474317516a829e1ca36d09c0e9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40db2474317516a829e1ca36d09c0e9b");
            return;
        }
        //申请理由
        String applyReason = editCompenateReasons.getText();
        // An empty reason stops here with a toast and sends nothing.
        if (StringUtils2.isEmpty(applyReason)) {
            showToast("请输入申请理由");
            return;
        }

        JSONArray picUrlJSONArray = new JSONArray();
        try {
            // Only URLs the picker reports as uploaded are sent. Each one is wrapped as an object,
            // e.g. one URL u gives [{"url":"u"}].
            if (mGalleryLayout.getController().hasImages()) {
                ArrayList<String> picuploadURLs = mGalleryLayout.getController().getUploadedUrls();
                if (picuploadURLs != null && !picuploadURLs.isEmpty()) {
                    for (String url : picuploadURLs) {
                        picUrlJSONArray.put(new JSONObject().put("url", url));
                    }
                }
            }
        } catch (JSONException e) {
            // The error is logged and submission continues with whatever entries were added before
            // it.
            LogUtils.error("JSONException", e.toString());
        }

        HashMap<String, String> parameterMap = new HashMap<>();
        //订单ID
        parameterMap.put("orderViewId", String.valueOf(mOrderViewId));
        //申请原因
        parameterMap.put("applyReason", applyReason);
        //赔付金额
        parameterMap.put("amount", String.valueOf(mAmout));
        //赔付状态
        parameterMap.put("applyStatus", String.valueOf(mApplyStatus));

        // The picUrl key is left out entirely when no URLs were collected.
        if (picUrlJSONArray.length() > 0) {
            parameterMap.put("picUrl", picUrlJSONArray.toString());
        }

        showProgress("正在提交数据...");

        ResponseCallback callBack = new ResponseCallback<BaseResponse<JSONObject>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<JSONObject> response) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "8d8f230dd73cdccc3b9c6c0921649633", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "8d8f230dd73cdccc3b9c6c0921649633");
                    return;
                }
                try {
                    JSONObject json = response.data;
                    if (json != null) {
                        // getInt throws JSONException when the key is missing or not numeric. The
                        // count update and broadcast are then skipped, but the success toast and
                        // finish still run.
                        int cansunCount = json.getInt("cansunCount");
                        CompensateCountUtil.updateCompensateCount(FoodCompensateActivity.this, cansunCount);
                        OrderBroadcasts.broadcastOrderContentChanged(mOrderViewId);
                    }
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
                // Runs after the JSON handling whatever its outcome, so any successful reply
                // closes the screen.
                ToastUtils2.showToastText((Context) FoodCompensateActivity.this, "提交成功");
                hideProgress();
                finish();
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "373e3e1f02180ed83fe72794a8054831", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "373e3e1f02180ed83fe72794a8054831");
                    return;
                }
                super.onFailure(error);
                hideProgress();
            }
        };
        // Tagged with this activity's network tag like the other requests. A failure only hides
        // the progress indicator and keeps the screen open for retry.
        FoodCompensateApi.applyFoodCompensate(getNetWorkTag(), parameterMap, callBack);
    }
}
