/*
 * Screen for applying for compensation on a food order. It reads the order and its compensation
 * record from the launching intent, asks the server for the amount, hint texts and suggested
 * reasons, and loads the order's logistics status history. The amount response fills the form and
 * turns each suggested reason into a tappable label that adds to the reason text. The history
 * response decides whether a hint line is shown. The commit menu item posts the typed reason,
 * amount, apply status and any uploaded image URLs, then closes the screen on success; most
 * methods first let PatchProxy dispatch to an installed replacement instead of running their own
 * body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadLimit;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusHistory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusListRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusListViewDialog;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.NetApiRequests;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.wme.utils.ProgressDialogUtil;

public class FoodCompensateActivity extends BaseTitleBackActivity {
    /**
     * Same value as the literal 140 that initData uses for the length toast text and the "/140"
     * counter suffix.
     */
    public static final int MAX_LENGTH_INPUT = 140;
    /**
     * Separator that ReasonClickListener puts between the text already typed and a tapped
     * suggested reason.
     */
    public static final String COMPENSATE_REASON_DOT = ",";
    /**
     * Sent as applyStatus with both the amount query and the apply request. processIntentExtra
     * picks it from the compensation record's statusCode: 1 gives 110 and 300 gives 120.
     */
    public static final int FIRST_APPLY_CODE = 110;
    public static final int SECOND_APPLY_CODE = 120;
    /**
     * 选择图片请求码
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 1;
    /**
     * 图片预览请求码
     */
    private static final int REQUEST_CODE_PREVIEW_IMAGE = 2;
    /**
     * Null unless a patch is installed; the PatchProxy checks on the activity's own methods read
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.edit_compenate_reasons)
    public MaxInputCountEditView editCompenateReasons;
    @InjectView(R.id.fl_compensate_reasons)
    public FlowLayout flCompensateReasons;
    @InjectView(R.id.txt_compensate_amount)
    public TextView txtCompensateAmount;
    @InjectView(R.id.txt_compensate_apply_desc)
    public TextView txtCompensateApplyDesc;
    /**
     * Empty until initData formats the length-limit message; ReasonClickListener shows it when a
     * tapped reason would make the text too long.
     */
    private String mInputMaxLengthToast;
    /**
     * Read from the intent extras and stays 0 when the extras are missing; a value of 0 or less
     * makes getCompensateAmout send no request.
     */
    private long mOrderViewId;
    private GalleryUploadView mGalleryLayout;
    private TextView mCompensateHintTextView;
    /**
     * Set from the amount response with optDouble, so a missing "amount" key gives NaN. initData
     * shows it and the apply request sends it back as a string.
     */
    private Double mAmout;
    private String mInputHint;
    private String mKindlyReminder;
    /**
     * Suggested reasons parsed from the amount response. When this is null, initData adds no
     * labels.
     */
    private ArrayList<String> mRecommendReasonList;
    /**
     * The constructor sets FIRST_APPLY_CODE, and it stays that way for any statusCode other than 1
     * or 300.
     */
    private int mApplyStatus;
    private OrderCompensate mOrderCompensate;
    private Order mOrder;
    /**
     * Kept so onDestroy can close the history loading dialog if the activity goes away before that
     * request ends.
     */
    private Dialog mLoadingDialog;

    public FoodCompensateActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b93846fd0e8fcafc32ac836e808999c5", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b93846fd0e8fcafc32ac836e808999c5", new Class[0], Void.TYPE);
        } else {
            this.mApplyStatus = FIRST_APPLY_CODE;
            this.mInputMaxLengthToast = "";
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "7c982566c8f083dca34068c0b14336d9", 4611686018427387904L,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false,
                    "7c982566c8f083dca34068c0b14336d9", new Class[]{Bundle.class},
                    Void.TYPE);
            return;
        }
        // The order of these steps matters. Views are injected before anything touches the
        // annotated fields, and the extras are read before the amount query uses mOrderViewId and
        // mApplyStatus. initViews also sets mCompensateHintTextView before the history request
        // whose result writes to it.
        super.onCreate(bundle);
        setContentView(R.layout.activity_food_compensate);
        ButterKnife.inject(this);
        processIntentExtra();
        getCompensateAmout();
        initViews();
        loadLogisticHistory(this.mOrderViewId);
    }

    /**
     * Shows a loading dialog while the status history request runs; both callbacks close it.
     */
    private void loadLogisticHistory(long j) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect,
                false, "00d399ba3460402b595f2b1845f8dbc0",
                4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect,
                    false, "00d399ba3460402b595f2b1845f8dbc0", new Class[]{Long.TYPE},
                    Void.TYPE);
            return;
        }
        // The dialog is held in this final local, which the callbacks close, and also in
        // mLoadingDialog so onDestroy can reach it.
        final Dialog loadingDialog = ProgressDialogUtil.showProgressDialog(this, getString(R.string.loading_data));
        this.mLoadingDialog = loadingDialog;
        // The order view id is sent as a string, and the request is tagged with getNetWorkTag().
        WMNetwork.sendRequest(WMNetwork.getService(OrderStatusListRequestBuilder.class).request(
                String.valueOf(j)), new ResponseCallback<BaseResponse<OrderStatusHistory>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<OrderStatusHistory> obj) {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                BaseResponse<OrderStatusHistory> orderStatusHistoryResponse = obj;
                if (PatchProxy.isSupport(new Object[]{orderStatusHistoryResponse}, this, changeQuickRedirect, false,
                        "871f5ae1e25c3d076b5d63c0213f5d24",
                        4611686018427387904L,
                        new Class[]{OrderStatusListViewDialog.OrderStatusHistoryResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderStatusHistoryResponse}, this, changeQuickRedirect,
                            false, "871f5ae1e25c3d076b5d63c0213f5d24",
                            new Class[]{OrderStatusListViewDialog.OrderStatusHistoryResponse.class}, Void.TYPE);
                    return;
                }
                // The dialog is closed before the data check, so it closes on every outcome that
                // reaches this point.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A null response or null data shows the empty-data toast. Data that arrives after
                // the activity has started finishing is logged but not bound, so the views of a
                // closing screen are not touched.
                if (orderStatusHistoryResponse != null && orderStatusHistoryResponse.data !=
                        null) {
                    OrderStatusHistory orderStatusHistory = orderStatusHistoryResponse.data;
                    AppLogger.info("orderStatusHistory:" + orderStatusHistory);
                    if (!FoodCompensateActivity.this.isFinishing()) {
                        FoodCompensateActivity.this.bindCompensateHint(orderStatusHistory);
                        return;
                    }
                    return;
                }
                Toast.makeText(FoodCompensateActivity.this, R.string.empty_data_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public final void onFailure(ResponseError<BaseResponse<OrderStatusHistory>> error) {
                // A failed request closes the loading dialog too; super keeps the default error
                // message.
                super.onFailure(error);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Sets up the gallery view: select and preview request codes 1 and 2, quality 50, an
     * ImageUploadLimit built with 1, and its icons and colours. GalleryApi.init() runs before the
     * view's own init.
     */
    private void initViews() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a411e60fc734942b84bb8a5c30b1a169",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a411e60fc734942b84bb8a5c30b1a169", new Class[0], Void.TYPE);
            return;
        }
        this.mGalleryLayout = (GalleryUploadView) findViewById(R.id.grid_images);
        this.mCompensateHintTextView = (TextView) findViewById(R.id.compensate_hint);
        GalleryApi.init();
        this.mGalleryLayout.init(new GalleryConfig.Builder().selectRequestCode(1).submitIcon(
                R.drawable.gallery_ic_menu_submit_blue).cameraIcon(
                R.drawable.business_gallery_comment_ic_take_photo).buttonBackground(
                R.drawable.gallery_common_btn_solid_blue).checkboxDrawable(
                R.drawable.gallery_common_checkbox_blue).previewRequestCode(2).buttonTextColor(
                R.color.gallery_common_txt_btn_solid_blue).setLeftTitleTextColor(R.color.white).quality(50).countBubble(
                R.drawable.gallery_ic_image_count_bubble).setBadgeTextColor(R.color.green).uploadLimit(
                new ImageUploadLimit(1)).build());
        this.mGalleryLayout.setEnabled(true);
    }

    /**
     * Walks the logistics status list and stops at the first entry whose logisticsStatus is 20. A
     * null history, a null list or an empty list gives false. For statuses [10, 20, 30] the loop
     * ends at the second entry and returns true.
     */
    private boolean hasTakeoutBeenTakenByRider(OrderStatusHistory orderStatusHistory) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{orderStatusHistory}, this, changeQuickRedirect,
                false, "80e80957a469c4948b59f4dd27bb8cf2",
                4611686018427387904L, new Class[]{OrderStatusHistory.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderStatusHistory},
                    this, changeQuickRedirect, false,
                    "80e80957a469c4948b59f4dd27bb8cf2",
                    new Class[]{OrderStatusHistory.class}, Boolean.TYPE)).booleanValue();
        }
        if (!(orderStatusHistory == null || orderStatusHistory.logisticsStatusList ==
                null)) {
            Iterator<OrderStatusHistory.OrderStatus> it =
                    orderStatusHistory.logisticsStatusList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().logisticsStatus == 20) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    /**
     * Shows the hint only when the order and its logistics data exist, LogisticsDispatchChecks
     * reports platform dispatch, and the history has no status 20 entry. If any of these fails,
     * the view is set to GONE so it takes no space. Because the || chain stops early, the history
     * is scanned only when the other checks pass.
     */
    private void bindCompensateHint(OrderStatusHistory orderStatusHistory) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{orderStatusHistory}, this, changeQuickRedirect,
                false, "7044100eb9b0d15409af9130cb9bb9f1",
                4611686018427387904L, new Class[]{OrderStatusHistory.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderStatusHistory}, this,
                    changeQuickRedirect, false, "7044100eb9b0d15409af9130cb9bb9f1",
                    new Class[]{OrderStatusHistory.class}, Void.TYPE);
        } else if (this.mOrder == null || this.mOrder.orderLogistics == null ||
                !LogisticsDispatchChecks.isPlatformDispatched(
                this.mOrder.orderLogistics) || hasTakeoutBeenTakenByRider(orderStatusHistory)) {
            this.mCompensateHintTextView.setVisibility(View.GONE);
        } else {
            this.mCompensateHintTextView.setVisibility(View.VISIBLE);
            this.mCompensateHintTextView.setText(R.string.compensate_hint);
        }
    }

    /**
     * Every result is passed to the gallery view whatever its request code; the select (1) and
     * preview (2) codes were set on it in initViews.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent},
                this, changeQuickRedirect, false,
                "582d35823486aa823278e6865ae98465",
                4611686018427387904L,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent},
                    this, changeQuickRedirect, false,
                    "582d35823486aa823278e6865ae98465",
                    new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        this.mGalleryLayout.handleActivityResult(i, i2, intent);
    }

    @Override
    public void onDestroy() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "1cd6b98b622521d59fcc29f89a8168ac",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1cd6b98b622521d59fcc29f89a8168ac", new Class[0], Void.TYPE);
            return;
        }
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        if (this.mLoadingDialog != null && this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.dismiss();
        }
        super.onDestroy();
        // The null check covers the case where initViews never assigned the gallery view.
        if (this.mGalleryLayout != null) {
            this.mGalleryLayout.release();
        }
    }

    /**
     * Reads orderViewId, order and orderCompensate from the extras; with no extras, all three keep
     * their defaults. A missing compensation record calls finish().
     */
    private void processIntentExtra() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d8bd8af83bf892040fc200bde93151a8",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d8bd8af83bf892040fc200bde93151a8", new Class[0], Void.TYPE);
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.mOrderViewId = extras.getLong("orderViewId");
            this.mOrder = (Order) extras.getSerializable("order");
            this.mOrderCompensate = (OrderCompensate) extras.getSerializable(
                    "orderCompensate");
            if (this.mOrderCompensate == null) {
                finish();
            } else if (this.mOrderCompensate.statusCode == 1) {
                this.mApplyStatus = FIRST_APPLY_CODE;
            } else if (this.mOrderCompensate.statusCode == 300) {
                this.mApplyStatus = SECOND_APPLY_CODE;
            }
        }
    }

    /**
     * Sends the amount query only for a positive mOrderViewId. Either callback below hides the
     * progress shown here.
     */
    private void getCompensateAmout() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "659f0758a1094dc3a38a9813980ca1ba",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "659f0758a1094dc3a38a9813980ca1ba", new Class[0], Void.TYPE);
        } else if (this.mOrderViewId > 0) {
            showProgress("正在获取数据..");
            String netWorkTag = getNetWorkTag();
            long orderViewId = this.mOrderViewId;
            int applyStatus = this.mApplyStatus;
            CommonNetListener listener = new CommonNetListener("api/logistics/cansun/getAmount") {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Object obj) {
                    Exist.mark(Exist.isEnabled() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false,
                            "ddc03b4b7073cefe63a97d594a59236e",
                            4611686018427387904L, new Class[]{Object.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect,
                                false, "ddc03b4b7073cefe63a97d594a59236e",
                                new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // Progress is hidden before any parsing, so it closes even if the parsing
                    // below throws.
                    FoodCompensateActivity.this.hideProgress();
                    super.onSuccess(obj);
                    // The response is cast to JSONObject. The opt getters give NaN for a missing
                    // amount and an empty string for a missing text instead of throwing.
                    JSONObject jSONObject = (JSONObject) obj;
                    FoodCompensateActivity.this.mAmout = Double.valueOf(
                            jSONObject.optDouble("amount"));
                    FoodCompensateActivity.this.mInputHint = jSONObject.optString(
                            "remindText");
                    FoodCompensateActivity.this.mKindlyReminder = jSONObject.optString(
                            "kindlyReminder");
                    // recommendReason holds a JSON array encoded inside a string, so it is parsed
                    // a second time. For example, the string ["late","cold"] gives a two-element
                    // list.
                    FoodCompensateActivity.this.mRecommendReasonList = (ArrayList)
                            new Gson().fromJson(
                            jSONObject.optString("recommendReason"),
                            new TypeToken<ArrayList<String>>() {
                            }.getType());
                    // initData runs only after all four fields above are set, because it reads
                    // each of them.
                    FoodCompensateActivity.this.initData();
                }

                @Override
                public void onError(VolleyError volleyError) {
                    Exist.mark(Exist.isEnabled() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{volleyError}, this,
                            changeQuickRedirect, false,
                            "96fbd1993e020fc65cdaf6810b02eb3b",
                            4611686018427387904L,
                            new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this,
                                changeQuickRedirect, false,
                                "96fbd1993e020fc65cdaf6810b02eb3b",
                                new Class[]{VolleyError.class}, Void.TYPE);
                        return;
                    }
                    // No form data is set on error, so the amount, hint and reminder stay unset
                    // and no reason labels are added.
                    super.onError(volleyError);
                    FoodCompensateActivity.this.hideProgress();
                }
            };
            // amount query request, patchable through NetApiRequests
            if (PatchProxy.isSupport(new Object[]{netWorkTag, new Long(orderViewId), new Integer(applyStatus), listener},
                    null, NetApiRequests.changeQuickRedirect, true, "63c3cd378595ceeffc4f44ec8046d3c7",
                    4611686018427387904L,
                    new Class[]{String.class, Long.TYPE, Integer.TYPE, CommonNetListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{netWorkTag, new Long(orderViewId), new Integer(applyStatus), listener},
                        null, NetApiRequests.changeQuickRedirect, true, "63c3cd378595ceeffc4f44ec8046d3c7",
                        new Class[]{String.class, Long.TYPE, Integer.TYPE, CommonNetListener.class}, Void.TYPE);
            } else {
                // Both values go as strings in the POST form, for example orderViewId "123" and
                // applyStatus "110".
                HashMap hashMap = new HashMap();
                hashMap.put("orderViewId", String.valueOf(orderViewId));
                hashMap.put("applyStatus", String.valueOf(applyStatus));
                UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag,
                        ApiUrls.getBaseUrl() + "api/logistics/cansun/getAmount", hashMap, listener);
                NetRequestManager.getInstance().addRequest(request);
            }
        }
    }

    /**
     * Fills the form from the amount response and builds one label for each suggested reason. Each
     * call only adds labels to the flow layout and never removes any.
     */
    private void initData() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "bdc237259d425bb81e25ab120256d7a2",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "bdc237259d425bb81e25ab120256d7a2", new Class[0], Void.TYPE);
            return;
        }
        this.mInputMaxLengthToast = String.format(
                getString(R.string.order_compensate_max_length_toast),
                Integer.valueOf(140));
        this.editCompenateReasons.setCountSuffix("/140");
        this.editCompenateReasons.setHint(this.mInputHint);
        // The amount is formatted with Double's toString, so 12.5 shows as 12.5 and 12 shows as
        // 12.0.
        this.txtCompensateAmount.setText(String.format(
                getString(R.string.order_food_compensate_amount),
                String.valueOf(this.mAmout)));
        this.txtCompensateApplyDesc.setText(this.mKindlyReminder);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 10dp of horizontal and 5dp of vertical
        // padding. Both are scaled by screen density and truncated by the int cast; at density 1.5
        // they become 15 and 7 pixels.
        int applyDimension = (int) TypedValue.applyDimension(1, 10.0f,
                getResources().getDisplayMetrics());
        int applyDimension2 = (int) TypedValue.applyDimension(1, 5.0f,
                getResources().getDisplayMetrics());
        int dimensionPixelSize = getResources().getDimensionPixelSize(
                R.dimen.text_size_small);
        // One LabelStyle is built here and reused for every reason label.
        LabelStyle.Builder styleBuilder =
                new LabelStyle.Builder(this);
        styleBuilder.textColorStateList =
                getResources().getColorStateList(R.color.d_color_text_compensate_selector);
        styleBuilder.backgroundRes = R.drawable.d_bg_btn_compensate_selector;
        LabelStyle.Builder paddedBuilder = styleBuilder.setPaddingVertical(applyDimension2).setPaddingHorizontal(
                applyDimension);
        paddedBuilder.textSize = dimensionPixelSize;
        LabelStyle labelStyle = paddedBuilder.build();
        // The style is built even when there are no reasons; a null list leaves the flow layout
        // empty.
        if (this.mRecommendReasonList == null) {
            return;
        }
        Iterator<String> it = this.mRecommendReasonList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            final String next = it.next();
            // The shared style's text is overwritten just before each label is created, so on
            // every pass it must be set first.
            labelStyle.config.text = next;
            TextView tagView = LabelViewFactory.createTextView(this, labelStyle);
            this.flCompensateReasons.addView(tagView);
            // Each listener captures its own reason string, not the shared style text that the
            // next pass overwrites.
            tagView.setOnClickListener(new ReasonClickListener(next));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false,
                "5cfdf89747c4aea66f0301afea0c8e38",
                4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this,
                    changeQuickRedirect, false,
                    "5cfdf89747c4aea66f0301afea0c8e38",
                    new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Inflates the commit action that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false,
                "23db0f5fb50954c86dbf02bab4c6106d",
                4611686018427387904L, new Class[]{MenuItem.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this,
                    changeQuickRedirect, false,
                    "23db0f5fb50954c86dbf02bab4c6106d", new Class[]{MenuItem.class},
                    Boolean.TYPE)).booleanValue();
        } else if (menuItem.getItemId() != R.id.action_commit) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            applyFoodCompensate();
            return true;
        }
    }

    private void applyFoodCompensate() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "280189953ecdfd820fd547ed2e957d08",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "280189953ecdfd820fd547ed2e957d08", new Class[0], Void.TYPE);
            return;
        }
        // An empty reason stops the submit with a toast before any image or network work.
        String reason = this.editCompenateReasons.editText.getText().toString();
        if (StringUtils.isEmpty(reason)) {
            showToast("请输入申请理由");
            return;
        }
        JSONArray jSONArray = new JSONArray();
        try {
            // Only uploaded URLs are sent, each wrapped in an object: URLs a and b give
            // [{"url":"a"},{"url":"b"}].
            if (this.mGalleryLayout.getController().hasImages()) {
                ArrayList<String> urls = this.mGalleryLayout.getController().getUploadedUrls();
                if (!(urls == null || urls.isEmpty())) {
                    for (String str : urls) {
                        jSONArray.put(new JSONObject().put("url", str));
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException stops adding further URLs, but the apply request is still sent with
            // the entries added so far.
            AppLogger.error("JSONException", e.toString());
        }
        HashMap hashMap = new HashMap();
        hashMap.put("orderViewId", String.valueOf(this.mOrderViewId));
        hashMap.put("applyReason", reason);
        hashMap.put("amount", String.valueOf(this.mAmout));
        hashMap.put("applyStatus", String.valueOf(this.mApplyStatus));
        // picUrl is left out of the form entirely when no image URL was collected.
        if (jSONArray.length() > 0) {
            hashMap.put("picUrl", jSONArray.toString());
        }
        // The listener's onSuccess or onError hides the progress shown here.
        showProgress("正在提交数据...");
        String netWorkTag = getNetWorkTag();
        CommonNetListener listener = new CommonNetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onParse(Object obj) {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect,
                        false, "0fb46d34e7a8a5d9d2cd84b825c38feb",
                        4611686018427387904L, new Class[]{Object.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect,
                            false, "0fb46d34e7a8a5d9d2cd84b825c38feb",
                            new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // After the base parsing, the "cansunCount" field updates the stored compensation
                // count. getInt throws when the key is missing or not numeric, and the count then
                // stays unchanged.
                super.onParse(obj);
                try {
                    CompensateCountUtil.updateCompensateCount(FoodCompensateActivity.this, ((JSONObject) obj)
                            .getInt("cansunCount"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false,
                        "25c3faa34afbd4c578f2f72cd8186ff6",
                        4611686018427387904L, new Class[]{Object.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect,
                            false, "25c3faa34afbd4c578f2f72cd8186ff6",
                            new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Success shows a toast and closes the screen; no result is passed back to the
                // caller.
                Toast.makeText(FoodCompensateActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                FoodCompensateActivity.this.hideProgress();
                FoodCompensateActivity.this.finish();
            }

            @Override
            public void onError(VolleyError volleyError) {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{volleyError}, this,
                        changeQuickRedirect, false,
                        "eb1579a7c42ef9c9a2fbe93cf3fd594e",
                        4611686018427387904L,
                        new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this,
                            changeQuickRedirect, false,
                            "eb1579a7c42ef9c9a2fbe93cf3fd594e",
                            new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                // Progress is hidden before the base class reports the error. The form keeps its
                // contents, so the user can submit again.
                FoodCompensateActivity.this.hideProgress();
                super.onError(volleyError);
            }
        };
        // apply request, patchable through NetApiRequests
        if (PatchProxy.isSupport(new Object[]{netWorkTag, hashMap, listener}, null,
                NetApiRequests.changeQuickRedirect, true, "d83f0b45cdbc692a10fc213199406543",
                4611686018427387904L,
                new Class[]{String.class, HashMap.class, CommonNetListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, hashMap, listener}, null,
                    NetApiRequests.changeQuickRedirect, true, "d83f0b45cdbc692a10fc213199406543",
                    new Class[]{String.class, HashMap.class, CommonNetListener.class}, Void.TYPE);
        } else {
            // Posts the form to the v2 apply endpoint on the base URL through the shared request
            // queue.
            UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag,
                    ApiUrls.getBaseUrl() + "api/logistics/cansun/apply/v2", hashMap, listener);
            NetRequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * Click handler for one suggested-reason label; it holds that label's reason text.
     */
    private class ReasonClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final String reason;

        ReasonClickListener(String str) {
            this.reason = str;
        }

        @Override
        public final void onClick(View view) {
            Exist.mark(Exist.isEnabled() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                    "6393abc342ec71c0fd454ddc9a5892d0",
                    4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                        "6393abc342ec71c0fd454ddc9a5892d0", new Class[]{View.class},
                        Void.TYPE);
                return;
            }
            // If the field is empty, the reason goes in as is; otherwise it is added after a
            // comma. With "late" typed and "cold" tapped, the text becomes "late,cold" (9
            // characters). If the joined length is over the view's maxCount, the field stays as it
            // was and the length toast shows instead. Tapping the same label twice adds the reason
            // twice.
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isEmpty(FoodCompensateActivity.this.editCompenateReasons.editText.getText().toString())) {
                FoodCompensateActivity.this.editCompenateReasons.setText(this.reason);
                return;
            }
            sb.append(FoodCompensateActivity.this.editCompenateReasons.editText.getText().toString()).append(
                    FoodCompensateActivity.COMPENSATE_REASON_DOT).append(this.reason);
            if (sb.length() > FoodCompensateActivity.this.editCompenateReasons.maxCount) {
                FoodCompensateActivity.this.showToast(
                        FoodCompensateActivity.this.mInputMaxLengthToast);
            } else {
                FoodCompensateActivity.this.editCompenateReasons.setText(
                        sb.toString());
            }
        }
    }
}
