/*
 * Connects the views of RestaurantActivity's layout to the activity's fields and sends taps on
 * rows to the activity's handler methods, following ButterKnife's Unbinder contract. The
 * two-argument constructor looks up each view by id under a root view and casts it where the field
 * needs a specific widget type. For nineteen rows it also installs a debouncing click listener
 * that calls one activity method, and it keeps those rows in this object's own fields so unbind
 * can later remove the listeners. Calls must go constructor first, then unbind exactly once; a
 * second unbind throws. Before their normal body, the public constructor, each listener and unbind
 * ask PatchProxy whether to hand their arguments to accessDispatch instead, and skip that body
 * when it answers true.
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.textview.PhoneTextView;
import com.sankuai.wme.setting.R;

import pnf.this_.object.does.not.Exist;

/**
 * Holds just enough state to undo the binding: the bound activity plus one reference per view that
 * received a click listener.
 */
public class RestaurantActivity_ViewBinding implements Unbinder {
    /**
     * Passed to every PatchProxy.isSupport call in this class; the result of that call decides
     * whether a method runs its own body or forwards to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from a completed constructor until unbind; unbind treats null here as the sign that
     * bindings were already cleared.
     */
    private RestaurantActivity activity;
    /**
     * Each of these nineteen fields keeps a clickable view only so unbind can call
     * setOnClickListener(null) on it; rows such as the name or category rows have no field in the
     * activity, so this is their only stored reference.
     */
    private View viewEContract;
    private View viewAgentEContract;
    private View viewLogistic;
    private View viewPoiLogo;
    private View viewEnvironment;
    private View viewReturnGoods;
    private View viewDispatchDuration;
    private View viewBleRecorder;
    private View viewRateQuery;
    private View viewOrderCompensate;
    private View viewProtect;
    private View viewPoiName;
    private View viewPoiCategory;
    private View viewNotice;
    private View viewQualification;
    private View viewOpenTime;
    private View viewPhone;
    private View viewMerchantProtocol;
    private View viewManageStandard;

    /**
     * Binds against the activity's window decor view, so setContentView must already have run or
     * the required lookups fail. Java requires the this(...) call first, so the full binding has
     * finished before the PatchProxy check below; that check has no return and so skips nothing.
     */
    @UiThread
    private RestaurantActivity_ViewBinding(RestaurantActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "8dac72785940b51da513e2634267f805", 6917529027641081856L, new Class[]{RestaurantActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "8dac72785940b51da513e2634267f805", new Class[]{RestaurantActivity.class}, Void.TYPE);
        }
    }

    /**
     * Fills the activity's view fields from views found under source and wires the click handlers.
     * Every lookup is required: a missing id or a wrong widget type throws IllegalStateException,
     * and the message includes the quoted description, such as "field 'mTvName'", so the failing
     * binding can be found. Must run on the UI thread, because it touches views and sets
     * listeners.
     */
    @UiThread
    public RestaurantActivity_ViewBinding(RestaurantActivity target, View source) {
        // When PatchProxy takes over, the early return skips every assignment below, including
        // activity, so none of the activity's view fields are set by this body.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "44ae73a425a6a805af312b4c864f8642", 6917529027641081856L, new Class[]{RestaurantActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "44ae73a425a6a805af312b4c864f8642", new Class[]{RestaurantActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Stored before any lookup so the instance can later be unbound. If a lookup below throws,
        // the constructor never returns, so no caller ever holds that partially bound object.
        this.activity = target;
        // findRequiredViewAsType combines the lookup and the class check. For example, if
        // R.id.txt_restaurant_qualification were an ImageView, the call would throw instead of
        // returning a mis-typed reference.
        target.mQualification = Utils.findRequiredViewAsType(source, R.id.txt_restaurant_qualification, "field 'mQualification'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.txt_restaurant_name, "field 'mTvName'", TextView.class);
        target.mTvNameAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_name_audit_status, "field 'mTvNameAuditStatus'", TextView.class);
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.txt_restaurant_category, "field 'mTvCategory'", TextView.class);
        target.mTvCategoryAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_category_audit_status, "field 'mTvCategoryAuditStatus'", TextView.class);
        target.mTvImage = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_image, "field 'mTvImage'", TextView.class);
        target.mTvImageAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_image_audit_status, "field 'mTvImageAuditStatus'", TextView.class);
        target.mTvBulletin = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_bulletin, "field 'mTvBulletin'", TextView.class);
        target.mOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_poi_info_open_time, "field 'mOpenTime'", TextView.class);
        target.mNotice = Utils.findRequiredViewAsType(source, R.id.txt_restaurant_notice, "field 'mNotice'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_poi_info_poi_address, "field 'mAddress'", TextView.class);
        // The phone field needs the custom PhoneTextView, so the layout must declare that class
        // for this id, not a plain TextView.
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.txt_poi_info_poi_phone, "field 'mPhone'", PhoneTextView.class);
        // One local is reused for every clickable view. Each view is copied into its own field
        // before the next lookup overwrites the local.
        View view;
        // The description names both the field and the click method, because this single view
        // serves both bindings.
        view = Utils.findRequiredView(source, R.id.ll_e_contract, "field 'mEContract' and method 'intentEContract'");
        // castView checks the type of the view already found, instead of looking it up a second
        // time.
        target.mEContract = Utils.castView(view, R.id.ll_e_contract, "field 'mEContract'", LinearLayout.class);
        // Kept separately from target.mEContract so unbind can still reach the view to detach its
        // listener after the activity's field is nulled.
        this.viewEContract = view;
        // ButterKnife's DebouncingOnClickListener turns off a flag shared by all its instances on
        // a click and turns it back on through a posted runnable. A quick double tap, even across
        // two different rows, therefore reaches doClick only once until the main thread runs that
        // runnable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener declares its own static redirect field, separate from the
            // outer class's, so PatchProxy checks it independently of the binding class.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                // On a true answer the tap is forwarded to accessDispatch and the activity handler
                // is not called; exactly one of the two branches runs per tap.
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "26e934cc077715b2db6b673c9dc0d2d1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "26e934cc077715b2db6b673c9dc0d2d1", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The listener captures target directly, so this view holds a strong reference
                    // to the activity until unbind removes the listener.
                    target.intentEContract();
                }
            }
        });
        // The status label is bound by itself with no listener; taps on it only do something if
        // they fall inside the enclosing clickable row.
        target.mEContractStatus = Utils.findRequiredViewAsType(source, R.id.txt_poi_e_contract, "field 'mEContractStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_agent_e_contract, "field 'mAgentEContract' and method 'intentAgentEContract'");
        target.mAgentEContract = Utils.castView(view, R.id.ll_agent_e_contract, "field 'mAgentEContract'", LinearLayout.class);
        this.viewAgentEContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "901885cc655e579a68b8c931833e8509", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "901885cc655e579a68b8c931833e8509", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Same forwarding as the other rows: a debounced tap on the agent e-contract
                    // row ends in the activity's intentAgentEContract.
                    target.intentAgentEContract();
                }
            }
        });
        target.mAgentEContractStatus = Utils.findRequiredViewAsType(source, R.id.txt_poi_agent_e_contract, "field 'mAgentEContractStatus'", TextView.class);
        // This row must be a RelativeLayout in the layout, unlike the LinearLayout rows above;
        // castView enforces the match.
        view = Utils.findRequiredView(source, R.id.ll_restaurant_logistic, "field 'mLlRestaurantLogistic' and method 'intentLogistic'");
        target.mLlRestaurantLogistic = Utils.castView(view, R.id.ll_restaurant_logistic, "field 'mLlRestaurantLogistic'", RelativeLayout.class);
        this.viewLogistic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "77ddc6550e8c28f9b35262ae13f1d920", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "77ddc6550e8c28f9b35262ae13f1d920", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Runs only when the debounce flag allowed the click and PatchProxy did not
                    // take it.
                    target.intentLogistic();
                }
            }
        });
        // Dividers are looked up with findRequiredView and no cast, because the activity only
        // needs a plain View from them.
        target.mDividerLogistic = Utils.findRequiredView(source, R.id.divider_logistic, "field 'mDividerLogistic'");
        target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTextViewAddress'", TextView.class);
        target.mTextViewPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTextViewPhone'", TextView.class);
        // Bound without a listener; the logo tap target is the surrounding row found next, not the
        // image itself.
        target.mImagePoiLogoImage = Utils.findRequiredViewAsType(source, R.id.image_poi_logo_image, "field 'mImagePoiLogoImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_poi_info_poi_logo, "field 'mLlPoiInfoPoiLogo' and method 'changePoiLogo'");
        target.mLlPoiInfoPoiLogo = Utils.castView(view, R.id.ll_poi_info_poi_logo, "field 'mLlPoiInfoPoiLogo'", LinearLayout.class);
        this.viewPoiLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "7b37f31d1f8ec674e0849474f6e7e3c2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "7b37f31d1f8ec674e0849474f6e7e3c2", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap anywhere in the logo row calls changePoiLogo.
                    target.changePoiLogo();
                }
            }
        });
        // The environment row's handler is getRestaurantDetail; the field and method are named
        // independently, and the description records both for error messages.
        view = Utils.findRequiredView(source, R.id.ll_restaurant_environment, "field 'mLlRestaurantEnvironment' and method 'getRestaurantDetail'");
        target.mLlRestaurantEnvironment = Utils.castView(view, R.id.ll_restaurant_environment, "field 'mLlRestaurantEnvironment'", LinearLayout.class);
        this.viewEnvironment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "3610211b5b741359495b0e68cdc198f0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "3610211b5b741359495b0e68cdc198f0", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.getRestaurantDetail();
                }
            }
        });
        // Plain View, so any widget type in the layout satisfies this binding.
        target.mDeliveryInfoPop = Utils.findRequiredView(source, R.id.delivery_info_pop, "field 'mDeliveryInfoPop'");
        // The id, field and description must all use this exact spelling, because the lookup and
        // the error message depend on it.
        view = Utils.findRequiredView(source, R.id.ll_retrun_goods, "field 'mLlRetrunGoods' and method 'updateReturnGoods'");
        target.mLlRetrunGoods = Utils.castView(view, R.id.ll_retrun_goods, "field 'mLlRetrunGoods'", LinearLayout.class);
        this.viewReturnGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "9cb9a571079ea1ebb2b007325bb2591c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "9cb9a571079ea1ebb2b007325bb2591c", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the return-goods row calls updateReturnGoods on the activity.
                    target.updateReturnGoods();
                }
            }
        });
        // Like the logistic row, this row must be a RelativeLayout in the layout.
        view = Utils.findRequiredView(source, R.id.ll_dispatch_duration, "field 'mDispatchDuration' and method 'jumpDispatchDurationPage'");
        target.mDispatchDuration = Utils.castView(view, R.id.ll_dispatch_duration, "field 'mDispatchDuration'", RelativeLayout.class);
        this.viewDispatchDuration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "51064106f4b5fe73cd16aaf8186f3c72", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "51064106f4b5fe73cd16aaf8186f3c72", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the dispatch-duration row calls jumpDispatchDurationPage.
                    target.jumpDispatchDurationPage();
                }
            }
        });
        target.mDividerDispatchDuration = Utils.findRequiredView(source, R.id.divider_dispatch_duration, "field 'mDividerDispatchDuration'");
        // The left-side text of the dispatch-duration row is bound separately from the row so the
        // activity can set its text.
        target.mDispatchDurationLeft = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_duration_left, "field 'mDispatchDurationLeft'", TextView.class);
        target.mDividerBleRecorder = Utils.findRequiredView(source, R.id.divider_ble_recorder, "field 'mDividerBleRecorder'");
        // The container is stored as a plain View, so no castView step is needed before keeping it
        // in both the activity and this binding.
        view = Utils.findRequiredView(source, R.id.ll_ble_recorder, "field 'mContainerBleRecorder' and method 'openFetchDevicePage'");
        target.mContainerBleRecorder = view;
        this.viewBleRecorder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "7fea62033c1c4eb168c83d0a831e2efd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "7fea62033c1c4eb168c83d0a831e2efd", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the recorder container calls openFetchDevicePage.
                    target.openFetchDevicePage();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_restaurant_rate_query, "field 'rateQuery' and method 'onClickRateQuery'");
        // The field name has no m prefix, but the binding works the same way because only the name
        // quoted in the description and the target field must match.
        target.rateQuery = Utils.castView(view, R.id.ll_restaurant_rate_query, "field 'rateQuery'", LinearLayout.class);
        this.viewRateQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "2bfec8a43cda0814bc4abeef101923f7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "2bfec8a43cda0814bc4abeef101923f7", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the rate-query row calls onClickRateQuery.
                    target.onClickRateQuery();
                }
            }
        });
        target.rateQueryDivider = Utils.findRequiredView(source, R.id.ll_restaurant_rate_query_divider, "field 'rateQueryDivider'");
        // The divider's field name, mDiverOrderCompensate, is used as it stands; unbind must null
        // this same name.
        target.mDiverOrderCompensate = Utils.findRequiredView(source, R.id.divider_order_compensate, "field 'mDiverOrderCompensate'");
        // Another plain View container; the description pairs its field with
        // jumpToOrderCompensateH5.
        view = Utils.findRequiredView(source, R.id.order_compensate, "field 'mContainOrderCompensate' and method 'jumpToOrderCompensateH5'");
        target.mContainOrderCompensate = view;
        this.viewOrderCompensate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "4c45fda95c00a686170670a41818f638", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "4c45fda95c00a686170670a41818f638", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the order-compensation container calls jumpToOrderCompensateH5.
                    target.jumpToOrderCompensateH5();
                }
            }
        });
        // Tip and state labels belong to the protect row bound next; they are bound without
        // listeners.
        target.mProtectTip = Utils.findRequiredViewAsType(source, R.id.restaurant_close_protect_tip, "field 'mProtectTip'", TextView.class);
        target.mProtectState = Utils.findRequiredViewAsType(source, R.id.restaurant_close_protect_state, "field 'mProtectState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.restaurant_close_protect_ly, "field 'mProtectLy' and method 'jumpTopProtectPage'");
        target.mProtectLy = view;
        this.viewProtect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "0baefa6bed946a2356b2c2ca90696288", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "0baefa6bed946a2356b2c2ca90696288", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the protect row calls jumpTopProtectPage.
                    target.jumpTopProtectPage();
                }
            }
        });
        // Last field-only binding; every remaining view below exists only to carry a click
        // handler.
        target.mProtectDivLine = Utils.findRequiredView(source, R.id.protect_div_line, "field 'mProtectDivLine'");
        // This description names only the method, because the activity has no field for the name
        // row; if the id is missing, the error mentions changePoiName.
        view = Utils.findRequiredView(source, R.id.ll_restaurant_name, "method 'changePoiName'");
        this.viewPoiName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "dd6e2dd141c687bf28a2ea1c2928481b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "dd6e2dd141c687bf28a2ea1c2928481b", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the name row calls changePoiName.
                    target.changePoiName();
                }
            }
        });
        // Bound only for its click; the category text itself comes from mTvCategory bound earlier.
        view = Utils.findRequiredView(source, R.id.ll_restaurant_category, "method 'changePoiCategory'");
        this.viewPoiCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "5ceb08c1f678fbca4d30486acdc1db63", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "5ceb08c1f678fbca4d30486acdc1db63", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.changePoiCategory();
                }
            }
        });
        // The notice row's text is mNotice, bound earlier; this lookup attaches only the
        // editNotice handler to the row container.
        view = Utils.findRequiredView(source, R.id.ll_my_restaurant_notice, "method 'editNotice'");
        this.viewNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "915178d4dafe93aa5e7f0ea4c3edc98a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "915178d4dafe93aa5e7f0ea4c3edc98a", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the notice row calls editNotice.
                    target.editNotice();
                }
            }
        });
        // A tap on the qualification row calls uploadQualification; the row's label is
        // mQualification, bound at the start.
        view = Utils.findRequiredView(source, R.id.ll_restaurant_qualification, "method 'uploadQualification'");
        this.viewQualification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "d8acec8893f727d0a86e262085f4d091", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "d8acec8893f727d0a86e262085f4d091", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.uploadQualification();
                }
            }
        });
        // The open-time row triggers updateTime, while its displayed value is the separate
        // mOpenTime text view.
        view = Utils.findRequiredView(source, R.id.ll_poi_info_open_time, "method 'updateTime'");
        this.viewOpenTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "91e2aa5d06577a0f0fb6ae0d95269531", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "91e2aa5d06577a0f0fb6ae0d95269531", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.updateTime();
                }
            }
        });
        // The phone row triggers updatePhone, while the number is shown in the PhoneTextView bound
        // earlier.
        view = Utils.findRequiredView(source, R.id.ll_poi_info_poi_phone, "method 'updatePhone'");
        this.viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "ae307a510d7a6e08f8db720f446c2e57", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "ae307a510d7a6e08f8db720f446c2e57", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.updatePhone();
                }
            }
        });
        // The method name intentMerchantProtocl is used as it stands; the description string must
        // quote the same name.
        view = Utils.findRequiredView(source, R.id.ll_restaurant_merchant_protocol, "method 'intentMerchantProtocl'");
        this.viewMerchantProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "aea552e97e17706e4d6b86fd58eb11c6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "aea552e97e17706e4d6b86fd58eb11c6", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.intentMerchantProtocl();
                }
            }
        });
        // Last listener; together with the rows above it brings the count of clickable rows to
        // nineteen, matching the view fields that unbind clears.
        view = Utils.findRequiredView(source, R.id.ll_restaurant_manage_standard, "method 'intentManageStandard'");
        this.viewManageStandard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "43db1fa1c410368edf86a1accd6e4391", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "43db1fa1c410368edf86a1accd6e4391", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the manage-standard row calls intentManageStandard.
                    target.intentManageStandard();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy takes the call, the early return leaves activity and every field and
        // listener in place.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99281494b6026fdebd3ec4697e4c32d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99281494b6026fdebd3ec4697e4c32d1", new Class[0], Void.TYPE);
            return;
        }
        RestaurantActivity target = this.activity;
        // Null means an earlier unbind already ran, or the constructor's body was skipped by
        // PatchProxy.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated unbind fails at the check above instead of
        // reaching the nulling a second time.
        this.activity = null;
        // Drops each view reference the constructor stored in the activity, so the activity no
        // longer holds on to the views of its layout. Handlers that read these fields after unbind
        // would see null.
        target.mQualification = null;
        target.mTvName = null;
        target.mTvNameAuditStatus = null;
        target.mTvCategory = null;
        target.mTvCategoryAuditStatus = null;
        target.mTvImage = null;
        target.mTvImageAuditStatus = null;
        target.mTvBulletin = null;
        target.mOpenTime = null;
        target.mNotice = null;
        target.mAddress = null;
        target.mPhone = null;
        target.mEContract = null;
        target.mEContractStatus = null;
        target.mAgentEContract = null;
        target.mAgentEContractStatus = null;
        target.mLlRestaurantLogistic = null;
        target.mDividerLogistic = null;
        target.mTextViewAddress = null;
        target.mTextViewPhone = null;
        target.mImagePoiLogoImage = null;
        target.mLlPoiInfoPoiLogo = null;
        target.mLlRestaurantEnvironment = null;
        target.mDeliveryInfoPop = null;
        target.mLlRetrunGoods = null;
        target.mDispatchDuration = null;
        target.mDividerDispatchDuration = null;
        target.mDispatchDurationLeft = null;
        target.mDividerBleRecorder = null;
        target.mContainerBleRecorder = null;
        target.rateQuery = null;
        target.rateQueryDivider = null;
        target.mDiverOrderCompensate = null;
        target.mContainOrderCompensate = null;
        target.mProtectTip = null;
        target.mProtectState = null;
        target.mProtectLy = null;
        target.mProtectDivLine = null;
        // Removing each listener breaks the view-to-listener-to-activity chain that the captured
        // target created. Each view is dereferenced here without a null check, which holds because
        // the constructor assigns all nineteen before returning.
        this.viewEContract.setOnClickListener(null);
        this.viewEContract = null;
        this.viewAgentEContract.setOnClickListener(null);
        this.viewAgentEContract = null;
        this.viewLogistic.setOnClickListener(null);
        this.viewLogistic = null;
        this.viewPoiLogo.setOnClickListener(null);
        this.viewPoiLogo = null;
        this.viewEnvironment.setOnClickListener(null);
        this.viewEnvironment = null;
        this.viewReturnGoods.setOnClickListener(null);
        this.viewReturnGoods = null;
        this.viewDispatchDuration.setOnClickListener(null);
        this.viewDispatchDuration = null;
        this.viewBleRecorder.setOnClickListener(null);
        this.viewBleRecorder = null;
        this.viewRateQuery.setOnClickListener(null);
        this.viewRateQuery = null;
        this.viewOrderCompensate.setOnClickListener(null);
        this.viewOrderCompensate = null;
        this.viewProtect.setOnClickListener(null);
        this.viewProtect = null;
        this.viewPoiName.setOnClickListener(null);
        this.viewPoiName = null;
        this.viewPoiCategory.setOnClickListener(null);
        this.viewPoiCategory = null;
        this.viewNotice.setOnClickListener(null);
        this.viewNotice = null;
        this.viewQualification.setOnClickListener(null);
        this.viewQualification = null;
        this.viewOpenTime.setOnClickListener(null);
        this.viewOpenTime = null;
        this.viewPhone.setOnClickListener(null);
        this.viewPhone = null;
        this.viewMerchantProtocol.setOnClickListener(null);
        this.viewMerchantProtocol = null;
        // Last of the nineteen rows; after this line the binding keeps no reference to the
        // activity or to any of its views.
        this.viewManageStandard.setOnClickListener(null);
        this.viewManageStandard = null;
    }
}
