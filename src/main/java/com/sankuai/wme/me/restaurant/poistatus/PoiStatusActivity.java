/*
 * Shows the current store's status, logo, open hours, notice panel and optional balance line, and
 * lets the user switch the status after a bottom-sheet confirmation. A PoiInfo reaches init from
 * three places: AccountManager2 on every onStart, each emission of PoiManager's observable
 * subscribed in onCreate, and the body of a successful status-change response. init stores
 * mPoiInfo and mStatusCode, redraws the views and starts the balance query. The button path is
 * changePoiStatus, then showPublicityDialog, then controlStatus, whose callback saves the new
 * PoiInfo, broadcasts a local change intent and redraws on the UI thread. onResume separately
 * fetches shipping-time data for the notice panel, and onDestroy releases the subscription list
 * made in the constructor.
 */
package com.sankuai.wme.me.restaurant.poistatus;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.PoiConstants;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.api.BalanceApi;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.imageview.OvalImageView;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.me.data.RestaurantApi;
import com.sankuai.wme.me.restaurant.poistatus.request.PoiShippingTimeData;
import com.sankuai.wme.me.restaurant.poistatus.request.PoiShippingTimeService;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.user.permission.PermissionManager2;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.List;

import rx.Subscriber;
import rx.internal.util.SubscriptionList;

public class PoiStatusActivity extends BaseTitleBackActivity {
    /**
     * When an object is set here, PatchProxy.isSupport returns true and each guarded method hands
     * its arguments to accessDispatch instead of running its own body; every method and anonymous
     * class below opens with the same guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A status-change response carrying this code is shown as an alert with the server message and
     * does not reach the normal success or failure handling.
     */
    private static final int FOOD_ERROR_CODE = 2019;
    @BindView(R.id.poi_status)
    public TextView mStatus;
    @BindView(R.id.description)
    public TextView mDescription;
    @BindView(R.id.open_time)
    public TextView mOpenTime;
    @BindView(R.id.btn_operation)
    public Button mBtnOperation;
    @BindView(R.id.operation_description)
    public TextView mOperationDescription;
    @BindView(R.id.poi_logo)
    public OvalImageView mPoiLogo;
    @BindView(R.id.rl_poi_balance_status)
    public RelativeLayout mRlPoiBalanceStatus;
    @BindView(R.id.tv_poi_balance_status)
    public TextView mTvPoiBalanceStatus;
    @BindView(R.id.sv_notice)
    public LinearLayout mSvNotice;
    @BindView(R.id.tv_notice_desc)
    public TextView mTvNoticeDesc;
    @BindView(R.id.tv_notice_sub_desc)
    public TextView mTvNoticeSubDesc;
    @BindView(R.id.tv_check_notice)
    public TextView mTvCheckNotice;
    /**
     * Last PoiInfo passed to init; null until init first runs with a non-null value, and read by
     * the dialogs and controlStatus.
     */
    private PoiInfo mPoiInfo;
    /**
     * Copy of mPoiInfo.status taken in init; controlStatus uses it to pick which request to send.
     */
    private long mStatusCode;

    /**
     * Collects the Rx subscriptions that must outlive single calls; onDestroy unsubscribes all of
     * them at once.
     */
    private SubscriptionList mSubscriptionList;

    static {
        Paladin.record("8d920f675687b140ccbbc60b704d9157");
    }

    /**
     * Builds the subscription list here rather than in onCreate, because registerBroadCastReceiver
     * adds to it during onCreate.
     */
    public PoiStatusActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03903209b085283ea6898bcb39948c88", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03903209b085283ea6898bcb39948c88");
            return;
        }
        mSubscriptionList = new SubscriptionList();
    }

    /**
     * Sets the layout, binds the views, then subscribes to PoiInfo changes; binding must come
     * before the subscription because an emission calls init, which writes to the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "990ca9c78de4b9b2720e93313152d2d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "990ca9c78de4b9b2720e93313152d2d7");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_poi_status));
        ButterKnife.bind(this);
        registerBroadCastReceiver();
    }

    /**
     * Subscribes to PoiManager's PoiInfo stream and redraws through init on each value; completion
     * and errors are ignored, so after an error no further updates arrive.
     */
    private void registerBroadCastReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e47d67f34f1fc7849a6f94a38067cb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e47d67f34f1fc7849a6f94a38067cb7");
            return;
        }
        mSubscriptionList.add(PoiManager.getInstance().observePoiInfo().subscribe(new Subscriber<PoiInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
            }

            @Override
            public final void onNext(PoiInfo poiInfo) {
                if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "755e534373053073aab6ca008315d55e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "755e534373053073aab6ca008315d55e");
                } else {
                    // A null emission reaches init and closes the page.
                    PoiStatusActivity.this.init(poiInfo);
                }
            }
        }));
    }

    /**
     * Tracks the page view, then refetches the shipping-time notice on every resume; only success
     * is handled, so after a failed request the notice panel keeps its previous state.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f6b1adf6cb789a727e3f22748ec9706", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f6b1adf6cb789a727e3f22748ec9706");
            return;
        }
        OceanTracker.trackPage(this, "c_525ffkyd");
        super.onResume();
        WMNetwork.subscribe(WMNetwork.getService(PoiShippingTimeService.class).getShoppingTime(),
                new ResponseCallback<BaseResponse<PoiShippingTimeData>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(@NonNull BaseResponse<PoiShippingTimeData> baseResponse) {
                        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false,
                                "9b57999196697a11b91111a82c087808", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false,
                                    "9b57999196697a11b91111a82c087808");
                            return;
                        }
                        PoiStatusActivity.this.updateNoticeView(baseResponse.data);
                    }
                }, getNetWorkTag());
    }

    /**
     * Redraws from AccountManager2's PoiInfo each time the page becomes visible, so returning from
     * the open-hours page shows the current data without waiting for an emission.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a0a6d55eda20f972de9bea90b5e53a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a0a6d55eda20f972de9bea90b5e53a8");
            return;
        }
        super.onStart();
        init(AccountManager2.getInstance().getPoiInfo());
    }

    /**
     * Applies a PoiInfo to the page: stores it, sets the logo, chooses button text, clickability
     * and hints by status and restType, colours the status text, fills the texts and then starts
     * the balance query. Runs on every onStart, every PoiManager emission and after each
     * successful status change, so it may run several times per visit.
     */
    private void init(PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "536e43b369a8b11e1c5c65ed948cb32d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "536e43b369a8b11e1c5c65ed948cb32d");
            return;
        }
        // With no store data the page cannot show anything, so it closes; this happens both on
        // start and when the stream emits null.
        if (poiInfo == null) {
            finish();
            return;
        }
        this.mPoiInfo = poiInfo;
        float radius = DensityUtils2.dp2px(this, 2.0f);
        // The array holds an x and a y radius for each of the four corners, all 2dp; on a 3x
        // density screen that is about 6px per corner.
        this.mPoiLogo.setRoundArray(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        String logo = this.mPoiInfo.logo;
        // An empty logo URL skips loading and leaves whatever the image view already shows.
        if (!TextUtils.isEmpty(logo)) {
            ImageLoader2.getInstance().with(this).load(logo).enableFade(true).placeholder(Paladin.trace(R.drawable.ic_poi_logo_default)).enableCache(true).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).into(this.mPoiLogo);
        }
        this.mStatusCode = this.mPoiInfo.status;
        long subStatus = this.mPoiInfo.subStatus;
        String statusDesc = this.mPoiInfo.statusDesc;
        String statusDescInfo = this.mPoiInfo.statusDescInfo;
        // The week description is built from shippingTimeX; a null result leaves the open-time
        // text as it was.
        String openTime = OpenHourParser.formatWeekDescription(this, this.mPoiInfo.shippingTimeX);
        // Status 1 offers the close action and shows the open time. Any other status offers the
        // open action and hides the open time. When restType is "1", the button is made
        // unclickable and greyed and the hint switches to poi_mandatory_desc.
        if (this.mStatusCode == 1) {
            this.mBtnOperation.setText(getString(R.string.action_poi_status_close));
            this.mOperationDescription.setVisibility(View.VISIBLE);
            this.mOperationDescription.setText(getString(R.string.message_poi_status_tips_close));
            this.mOpenTime.setVisibility(View.VISIBLE);
            this.mBtnOperation.setClickable(true);
        } else {
            this.mBtnOperation.setText(getString(R.string.action_poi_status_open));
            if (!"1".equals(this.mPoiInfo.restType)) {
                this.mOperationDescription.setText(getString(R.string.message_poi_status_tips_open));
                this.mOperationDescription.setVisibility(View.VISIBLE);
                this.mBtnOperation.setClickable(true);
            } else {
                this.mBtnOperation.setClickable(false);
                // The grey colour set here is not reset by the other branches, so it stays on the
                // button if a later init takes them.
                this.mBtnOperation.setTextColor(getResources().getColor(R.color.gray));
                this.mOperationDescription.setVisibility(View.VISIBLE);
                this.mOperationDescription.setText(R.string.poi_mandatory_desc);
            }
            this.mOpenTime.setVisibility(View.GONE);
        }
        // Status 1 with subStatus 2 or 0 gives green, status 1 with subStatus 4 gives dark grey,
        // status 3 gives red; any other pair, e.g. status 1 with subStatus 3, leaves the colour
        // from the layout or the previous init.
        if (1 == this.mStatusCode && 2 == subStatus) {
            this.mStatus.setTextColor(getResources().getColor(R.color.green_24C17F));
        } else if (1 == this.mStatusCode && 4 == subStatus) {
            this.mStatus.setTextColor(getResources().getColor(R.color.gray_36394D));
        } else if (3 == this.mStatusCode) {
            this.mStatus.setTextColor(getResources().getColor(R.color.red_FF5F59));
        } else if (1 == this.mStatusCode && subStatus == 0) {
            this.mStatus.setTextColor(getResources().getColor(R.color.green_24C17F));
        }
        // Null texts keep the previous content, while an empty string does clear it.
        if (statusDesc != null) {
            this.mStatus.setText(statusDesc);
        }
        if (statusDescInfo != null) {
            this.mDescription.setText(statusDescInfo);
        }
        if (openTime != null) {
            this.mOpenTime.setText(getString(R.string.message_poi_status_open_time, openTime));
        }
        // Called on every init, so each redraw may issue a new balance request.
        queryBalancePoiStatus();
    }

    /**
     * Click on the main button; it always asks for confirmation first and never changes the status
     * directly.
     */
    @OnClick({R.id.btn_operation})
    public void changePoiStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dded8844df24588fa52693bc0ec15fc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dded8844df24588fa52693bc0ec15fc4");
        } else {
            showPublicityDialog();
        }
    }

    /**
     * Builds a bottom sheet whose button colour, label and description follow the current status:
     * red with the close label when status is 1, green with the open label otherwise. The
     * description fills me_poi_status_desc with the store name and one of two literal words chosen
     * the same way.
     */
    private void showPublicityDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "202ffc99af5219b5411765dcffd024eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "202ffc99af5219b5411765dcffd024eb");
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.style_dialog);
        View contentView = View.inflate(this, Paladin.trace(R.layout.me_dialog_poistatus), null);
        TextView statusButton = (TextView) contentView.findViewById(R.id.poi_status_btn);
        TextView descView = (TextView) contentView.findViewById(R.id.poi_status_desc);
        TextView cancelView = (TextView) contentView.findViewById(R.id.poi_cancel);
        statusButton.setTextColor(this.mPoiInfo.status == 1 ? getResources().getColor(R.color.red_FF5F59) : getResources().getColor(R.color.green_24C17F));
        descView.setText(getString(R.string.me_poi_status_desc, this.mPoiInfo.poiName, this.mPoiInfo.status == 1 ? "停止" : "恢复"));
        statusButton.setText(getString(this.mPoiInfo.status == 1 ? R.string.action_poi_status_close : R.string.action_poi_status_open));
        statusButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c1b40451c2f28cd187848554e5cb81eb", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c1b40451c2f28cd187848554e5cb81eb");
                    return;
                }
                // The request starts, and its progress is shown, before the sheet is dismissed.
                PoiStatusActivity.this.controlStatus();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "186eef14cd952c341f83ce9fed31f0d5", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "186eef14cd952c341f83ce9fed31f0d5");
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Content and window attributes are applied after show(); width -1 is MATCH_PARENT and
        // height -2 is WRAP_CONTENT, giving a full-width sheet anchored to the bottom.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            window.setAttributes(attributes);
        }
    }

    /**
     * Sends the status change chosen from mStatusCode and handles the reply. request(3) is sent
     * when the status is 1. request(1) is sent when the store data are missing or restType is not
     * "1". In the remaining case no request is made and a toast is shown.
     */
    private void controlStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3251413e37644c6eca245104d4365292", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3251413e37644c6eca245104d4365292");
            return;
        }
        ResponseCallback statusCallback = new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onNext(Object obj) {
                // Every raw response is first checked for FOOD_ERROR_CODE before the base
                // callback's normal handling.
                dispatchResponse((BaseResponse) obj);
            }

            // A null response or any other code goes to the base onNext unchanged. A matching code
            // hides progress and shows the server msg in an alert whose only button has no
            // listener.
            public final void dispatchResponse(final BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "4f2af7fed321d0b221d68a51189686de", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "4f2af7fed321d0b221d68a51189686de");
                } else if (baseResponse == null || baseResponse.code != PoiStatusActivity.FOOD_ERROR_CODE) {
                    super.onNext(baseResponse);
                } else {
                    PoiStatusActivity.this.hideProgress();
                    new CommonDialog.AlertDialogBuilder(PoiStatusActivity.this).setMessage(baseResponse.msg).setPositiveButton(R.string.poi_status_tip_button, null).create().show();
                }
            }

            // On success the change is reported to ChainMonitor and progress is hidden. Only when
            // the body has data is the store refreshed; with a null body the page keeps its old
            // state.
            @Override
            public final void onSuccess(@NonNull final BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "a41a1d77683b27670529eb55388191b5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "a41a1d77683b27670529eb55388191b5");
                    return;
                }
                ChainMonitor.reportSuccess(new ChainCompleteReportInfo("business_poi", "modules_poi_status_change", "type_load_success", null));
                PoiStatusActivity.this.hideProgress();
                if (baseResponse != null && baseResponse.data != null) {
                    // Saving and broadcasting run on a background thread; the redraw is posted
                    // back to the UI thread because init touches views.
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dd867a934349e144f0045492f7e7131", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dd867a934349e144f0045492f7e7131");
                                return;
                            }
                            final PoiInfo poiInfo = (PoiInfo) baseResponse.data;
                            // PoiManager gets the new PoiInfo first, then listeners are told
                            // through a local broadcast carrying the store id under KEY_WM_POI_ID.
                            PoiManager.getInstance().setPoiInfo(poiInfo);
                            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                            if (poiInfo != null) {
                                intent.putExtra(PoiConstants.KEY_WM_POI_ID, poiInfo.wmPoiId);
                            }
                            LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
                            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public final void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6276608397add9ad7a8edd3a7e876062", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6276608397add9ad7a8edd3a7e876062");
                                        return;
                                    }
                                    PoiStatusActivity.this.hideProgress();
                                    // Redraws with the PoiInfo from the response, which also
                                    // refreshes mStatusCode for the next toggle.
                                    PoiStatusActivity.this.init(poiInfo);
                                }
                            });
                        }
                    });
                }
            }

            // Runs the base failure handling first, then reports the error text to ChainMonitor
            // and hides progress; the page keeps its previous state.
            @Override
            public final void onFailure(@NonNull ResponseError responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "146aca450d0086fa4478cc857bf2a630", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "146aca450d0086fa4478cc857bf2a630");
                    return;
                }
                super.onFailure(responseError);
                ChainMonitor.reportFailure(new ChainCompleteReportInfo("business_poi", "modules_poi_status_change", "type_load_fail", responseError.toString()));
                PoiStatusActivity.this.hideProgress();
            }
        };
        // Progress is shown before the branch is chosen, so the toast-only path hides it again.
        showProgress(R.string.message_poi_info_change_poi_status);
        // mStatusCode is the value from the last init, so a toggle always acts on what the page
        // currently shows.
        if (this.mStatusCode == 1) {
            WMNetwork.subscribe(WMNetwork.getService(RestaurantApi.class).request(3), statusCallback, getNetWorkTag());
        } else if (this.mPoiInfo == null || !"1".equals(this.mPoiInfo.restType)) {
            WMNetwork.subscribe(WMNetwork.getService(RestaurantApi.class).request(1), statusCallback, getNetWorkTag());
        } else {
            hideProgress();
            ToastUtils2.show(R.string.me_poi_statue_reset_type_coustmor);
        }
    }

    /**
     * Shows a server-driven alert built from a PoiInfo response. Nothing is shown when the
     * activity is finishing, the message is empty or the body is null.
     */
    private void showCheckErrorDialog(BaseResponse<PoiInfo> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "06886fd9e55961bdcae75f23494be404", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "06886fd9e55961bdcae75f23494be404");
        } else if (!isFinishing() && !TextUtils.isEmpty(baseResponse.msg) && baseResponse.data != null) {
            final PoiInfo poiInfo = baseResponse.data;
            CommonDialog.AlertDialogBuilder alertDialogBuilder = new CommonDialog.AlertDialogBuilder(this);
            boolean hasButton = false;
            // Turns literal two-character backslash-n sequences into real line breaks, so a
            // message "a\nb" as sent shows as two lines.
            alertDialogBuilder.setMessage(baseResponse.msg.replace("\\n", "\n"));
            // Each button appears only if the server sent it; its label falls back to a string
            // resource when the name is empty, and a click opens its url only when the url is
            // non-empty.
            if (poiInfo.cancelButton != null) {
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "db014fde19e52014a444e23193568e53", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "db014fde19e52014a444e23193568e53");
                        } else if (!TextUtils.isEmpty(poiInfo.cancelButton.url)) {
                            RouterHelper.openUrl(PoiStatusActivity.this, poiInfo.cancelButton.url, "");
                        }
                    }
                };
                alertDialogBuilder.setNegativeButton(!TextUtils.isEmpty(poiInfo.cancelButton.name) ? poiInfo.cancelButton.name : getString(R.string.check_open_cancel), cancelListener);
                hasButton = true;
            }
            if (poiInfo.confirmButton != null) {
                DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "85ed53e4d8f954f9dfacedf55ae08fb3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "85ed53e4d8f954f9dfacedf55ae08fb3");
                        } else if (!TextUtils.isEmpty(poiInfo.confirmButton.url)) {
                            RouterHelper.openUrl(PoiStatusActivity.this, poiInfo.confirmButton.url, "");
                        }
                    }
                };
                String confirmText = poiInfo.confirmButton.name;
                if (TextUtils.isEmpty(confirmText)) {
                    confirmText = getString(R.string.check_open_confirm);
                }
                alertDialogBuilder.setPositiveButton(confirmText, confirmListener);
                hasButton = true;
            }
            // With neither a cancel nor a confirm button the alert is not shown at all.
            if (!hasButton) {
                return;
            }
            alertDialogBuilder.create().show();
        }
    }

    /**
     * Shows the notice panel only when shipping-time data exist and report a special shipping
     * time; otherwise the panel is hidden, including when the data are null.
     */
    private void updateNoticeView(final PoiShippingTimeData poiShippingTimeData) {
        if (PatchProxy.isSupport(new Object[]{poiShippingTimeData}, this, changeQuickRedirect, false, "4fbeb73db19273f982111047966e96d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiShippingTimeData}, this, changeQuickRedirect, false, "4fbeb73db19273f982111047966e96d8");
        } else if (poiShippingTimeData == null || !poiShippingTimeData.hasSpecialShippingTime) {
            this.mSvNotice.setVisibility(View.GONE);
        } else {
            this.mSvNotice.setVisibility(View.VISIBLE);
            this.mTvNoticeDesc.setText(poiShippingTimeData.importantNotice);
            // The sub-description is the special shipping time as formatted by PoiStatusFormatter.
            this.mTvNoticeSubDesc.setText(PoiStatusFormatter.format(poiShippingTimeData.specialShippingTime));
            this.mTvCheckNotice.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    // The click is tracked and routed only when noticeUrl is non-empty; otherwise
                    // tapping the link does nothing.
                    if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d31ade7198afcee20aa50bd39e15a798", 4611686018427387906L)) {
                        if (!TextUtils.isEmpty(poiShippingTimeData.noticeUrl)) {
                            OceanTracker.event(PoiStatusActivity.this, "c_525ffkyd", "b_waimai_e_i8m0ip35_mc").build().sendClick();
                            Router.getInstance().build(poiShippingTimeData.noticeUrl).navigate(PoiStatusActivity.this);
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d31ade7198afcee20aa50bd39e15a798");
                    }
                }
            });
            // A view event is sent each time the panel is shown, so once per resume that has
            // special shipping time.
            OceanTracker.event(this, "c_525ffkyd", "b_waimai_e_i8m0ip35_mv").build().sendView();
        }
    }

    /**
     * Asks BalanceApi for the "poiStatus" line. The request is made only when the gray switch for
     * the given key is on and the account is a dessert shop; otherwise the balance row and
     * description keep their layout visibility.
     */
    private void queryBalancePoiStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43f7076f6353ae44e8d71efd2d3acf3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43f7076f6353ae44e8d71efd2d3acf3c");
        } else if (CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d") && AccountHelper.isDessertShop()) {
            ResponseCallback<BaseResponse<List<String>>> balanceCallback = new ResponseCallback<BaseResponse<List<String>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<List<String>> baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "58b7190ce4e09025ba092b0bbb1b4caf", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "58b7190ce4e09025ba092b0bbb1b4caf");
                        return;
                    }
                    // Only the first string of the list is shown; an empty or null list is treated
                    // like a failure and hides the row.
                    List<String> list = baseResponse.data;
                    if (!CollectionUtils2.isEmpty(list)) {
                        PoiStatusActivity.this.refreshPoiBalanceStatus(list.get(0));
                    } else {
                        PoiStatusActivity.this.refreshPoiBalanceStatus(null);
                    }
                }

                @Override
                public final void onFailure(@NonNull ResponseError<BaseResponse<List<String>>> responseError) {
                    if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "44ed1c4a56bf836794119d9d2048ed67", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "44ed1c4a56bf836794119d9d2048ed67");
                        return;
                    }
                    // The base failure handling runs first, then the row is hidden so the normal
                    // description shows again.
                    super.onFailure(responseError);
                    PoiStatusActivity.this.refreshPoiBalanceStatus(null);
                }
            };
            WMNetwork.subscribe(WMNetwork.getService(BalanceApi.class).request("poiStatus"), balanceCallback, getNetWorkTag());
        }
    }

    /**
     * Makes the balance row and mDescription mutually exclusive: a non-empty string shows the row
     * with that text and hides the description, while null or empty hides the row and shows the
     * description.
     */
    private void refreshPoiBalanceStatus(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0a5bcf3a1449592d99141609ba227b9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0a5bcf3a1449592d99141609ba227b9f");
        } else if (!StringUtils2.isEmpty(str)) {
            this.mRlPoiBalanceStatus.setVisibility(View.VISIBLE);
            this.mTvPoiBalanceStatus.setText(str);
            this.mDescription.setVisibility(View.GONE);
        } else {
            this.mRlPoiBalanceStatus.setVisibility(View.GONE);
            this.mDescription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the open-hours route, then closes this page only when permission 1002 is granted;
     * without it the page stays under the opened route.
     */
    @OnClick({R.id.open_time})
    public void editTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e82ce079f6bc3c8a86dc7eee54e3a265", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e82ce079f6bc3c8a86dc7eee54e3a265");
            return;
        }
        Router.getInstance().build("/poi/restaurant/openhours").navigate(this);
        if (PermissionManager2.getInstance().isPermitted(1002L)) {
            finish();
        }
    }

    /**
     * Closes the page when the view bound to this id is tapped.
     */
    @OnClick({2131493858})
    public void closePage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a5d177ec547219d1e2092a9a73cdb31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a5d177ec547219d1e2092a9a73cdb31");
        } else {
            finish();
        }
    }

    /**
     * Releases the PoiInfo subscription so emissions stop calling init after destruction. The null
     * check covers a constructor whose body was routed through accessDispatch and never created
     * the list.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94aa3fd8d192183c06642c28e97e9401", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94aa3fd8d192183c06642c28e97e9401");
            return;
        }
        super.onDestroy();
        if (this.mSubscriptionList != null) {
            this.mSubscriptionList.unsubscribe();
        }
    }
}
