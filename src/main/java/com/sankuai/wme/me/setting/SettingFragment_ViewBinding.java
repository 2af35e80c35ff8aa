/*
 * Binds the settings screen's views into a SettingFragment, routes their clicks back to it, and
 * undoes both on unbind. The constructor looks up each required view in the source hierarchy and
 * stores it on the fragment's fields. For fifteen of those views it also installs a debounced
 * click listener that calls one fragment method, and it keeps each of them in this object's own
 * fields so the listener can be detached later. unbind clears everything the constructor set and
 * then drops the target, so it can run only once per binding; a second call throws. Every method
 * first offers its call to PatchProxy, which may handle it instead of the body below.
 */
package com.sankuai.wme.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.MTSwitch;

/**
 * The type parameter lets the constructor write straight to the fragment's view fields. Because
 * those fields are assigned from this class in the same package, none of them can be private in
 * SettingFragment.
 */
public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
    /**
     * Redirect consulted by PatchProxy in the constructor and in unbind. Each anonymous listener
     * below declares its own static field with the same name, which shadows this one inside its
     * doClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound. It is set by a completed constructor and kept until unbind, which
     * uses null here to detect a repeated call.
     */
    protected T target;
    /**
     * Each of the fifteen View fields from here down keeps the exact view that received a click
     * listener. This lets unbind remove the listener even where the fragment's field holds the
     * view under a narrower type, or where the fragment has no field for it at all.
     */
    private View exchangeRestaurantView;
    private View selfInView;
    private View knbTestView;
    private View centerServiceView;
    private View orderSettingView;
    private View orderNoticeView;
    private View oldWalletView;
    private View inviteIconView;
    private View contactBdView;
    private View restaurantLayoutView;
    private View noticeSettingLayoutView;
    private View printSettingLayoutView;
    private View checkUpdateView;
    private View feedbackView;
    private View currentAccountView;

    static {
        // Static initializer; it runs once when the class is loaded, before any binding is
        // constructed.
        com.meituan.android.paladin.b.a("272b1dbdc4b98fd2fdf3eadb910e98e3");
    }

    /**
     * Must run on the UI thread. If an id below is absent from source, the lookup throws an
     * exception whose message carries the quoted description string. Binding then stops at that
     * view, with every earlier fragment field already assigned.
     */
    @UiThread
    public SettingFragment_ViewBinding(final T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = SettingFragment_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a redirect for these arguments, accessDispatch handles the call
        // and the constructor returns at once. In that case this body binds no view and attaches
        // no listener.
        if (PatchProxy.isSupport(args, this, redirect, false, "ec34d0e27116750962521c87da0f84fe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ec34d0e27116750962521c87da0f84fe");
            return;
        }
        // Stored before any lookup so that unbind can reach the fragment. The listeners below do
        // not read this field; they call the captured constructor parameter instead.
        this.target = target;
        // Typed lookups check the view's class as well as its presence. A layout change to a
        // different widget type at this id therefore fails during binding rather than when the
        // fragment first uses the field.
        target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_current_version, "field 'mTvCurrentVersion'", TextView.class);
        target.mTvNotifyState = Utils.findRequiredViewAsType(source, R.id.audio_setting_state, "field 'mTvNotifyState'", TextView.class);
        // Each clickable view follows the same steps: look it up once, store it on the fragment,
        // keep it in a private field for unbind, then attach a listener. The description names
        // both the field and the method, so a failed lookup points at both.
        View view = Utils.findRequiredView(source, R.id.switch_poi, "field 'llExchangeRestaurant' and method 'changeRestaurant'");
        target.llExchangeRestaurant = view;
        this.exchangeRestaurantView = view;
        // DebouncingOnClickListener turns onClick into doClick while dropping a rapid repeat
        // click. A quick double tap on this row therefore reaches changeRestaurant once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                // Every listener's doClick has the same shape. The clicked view is passed only to
                // PatchProxy; when no redirect applies, the listener calls its fragment method
                // with no arguments.
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "3b8f517dded73636b2edae0c3d6a4aa2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "3b8f517dded73636b2edae0c3d6a4aa2");
                } else {
                    // target here is the constructor parameter captured by this anonymous class.
                    // The call still reaches the fragment after unbind has nulled this.target,
                    // which is why unbind must also remove the listener from the view.
                    target.changeRestaurant();
                }
            }
        });
        // Wired exactly like the restaurant switch above; only the id, the fragment field and the
        // called method differ.
        View view2 = Utils.findRequiredView(source, R.id.ll_setting_self_in, "field 'mSelfIn' and method 'goToSelfIn'");
        target.mSelfIn = view2;
        this.selfInView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "59462e78a854666eddfd44ae912d89a7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "59462e78a854666eddfd44ae912d89a7");
                } else {
                    target.goToSelfIn();
                }
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_setting_knb_test, "field 'mKnbTest' and method 'goToKnbTest'");
        target.mKnbTest = view3;
        this.knbTestView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "9ab7b997876e8372b1f8e9d17ccffe33", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "9ab7b997876e8372b1f8e9d17ccffe33");
                } else {
                    target.goToKnbTest();
                }
            }
        });
        // PoiHeaderView resolves without an import, so it lives in this package. The header is
        // bound for display only and gets no listener.
        target.mRlPoiInfo = Utils.findRequiredViewAsType(source, R.id.rl_poi_info, "field 'mRlPoiInfo'", PoiHeaderView.class);
        View view4 = Utils.findRequiredView(source, R.id.ll_setting_service, "field 'mLlCenterService' and method 'goToService'");
        // The untyped view is kept in the private field for unbind, while castView narrows the
        // same object to LinearLayout for the fragment. If the layout places another widget type
        // at this id, castView fails here.
        target.mLlCenterService = Utils.castView(view4, R.id.ll_setting_service, "field 'mLlCenterService'", LinearLayout.class);
        this.centerServiceView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "7e2ca35f93a61e4a3ee145345a431ccc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "7e2ca35f93a61e4a3ee145345a431ccc");
                } else {
                    target.goToService();
                }
            }
        });
        // The logout text and the back view are looked up without listeners; this binding attaches
        // no click handling to either.
        target.mLogoutBtn = Utils.findRequiredViewAsType(source, R.id.tv_setting_exit_account, "field 'mLogoutBtn'", TextView.class);
        target.mBackView = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView'");
        View view5 = Utils.findRequiredView(source, R.id.order_setting_layout, "field 'mLlOrderSetting' and method 'goToOrderSetting'");
        target.mLlOrderSetting = view5;
        this.orderSettingView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "a84f30918c15cb58669a92e4934e298d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "a84f30918c15cb58669a92e4934e298d");
                } else {
                    target.goToOrderSetting();
                }
            }
        });
        // The plain findRequiredView lookups from here to the divider return untyped Views. Their
        // fields only need the view to exist, so no class check applies to them.
        target.mCurrentAccount = Utils.findRequiredViewAsType(source, R.id.current_account, "field 'mCurrentAccount'", TextView.class);
        target.mStoreSettingPop = Utils.findRequiredView(source, R.id.store_setting_pop, "field 'mStoreSettingPop'");
        target.mPopUp = Utils.findRequiredView(source, R.id.pop_up, "field 'mPopUp'");
        target.mPrintSettingPop = Utils.findRequiredView(source, R.id.print_setting_pop, "field 'mPrintSettingPop'");
        target.mOrderNoticeDivider = Utils.findRequiredView(source, R.id.setting_order_notice_divider, "field 'mOrderNoticeDivider'");
        View view6 = Utils.findRequiredView(source, R.id.setting_order_notice, "field 'mOrderNoticeView' and method 'gotoOrderNoticePage'");
        target.mOrderNoticeView = view6;
        this.orderNoticeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "78c9cf4dd1fb0fd4c0f448666c986656", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "78c9cf4dd1fb0fd4c0f448666c986656");
                } else {
                    target.gotoOrderNoticePage();
                }
            }
        });
        // Only the old wallet row gets a listener here. The new wallet view looked up just after
        // it is assigned to the fragment with no listener attached.
        View view7 = Utils.findRequiredView(source, R.id.me_setting_my_wallet_old, "field 'mOldMyWalletView' and method 'goToWallet'");
        target.mOldMyWalletView = view7;
        this.oldWalletView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "a70343bb1b08d882001a9fbd92aba89c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "a70343bb1b08d882001a9fbd92aba89c");
                } else {
                    target.goToWallet();
                }
            }
        });
        target.mNewMyWalletView = Utils.findRequiredView(source, R.id.me_setting_my_wallet_new, "field 'mNewMyWalletView'");
        View view8 = Utils.findRequiredView(source, R.id.invite_icon_img, "field 'mInviteIcon' and method 'goToInviteWeb'");
        // Same split as the service row: inviteIconView keeps the untyped reference for unbind,
        // and mInviteIcon receives the ImageView cast.
        target.mInviteIcon = Utils.castView(view8, R.id.invite_icon_img, "field 'mInviteIcon'", ImageView.class);
        this.inviteIconView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "66cf0e198b98ad644faa00b75c2a7ea7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "66cf0e198b98ad644faa00b75c2a7ea7");
                } else {
                    target.goToInviteWeb();
                }
            }
        });
        // The auto-update switch and the three shipping-time views are checked for type but get no
        // listener from this binding, including the switch.
        target.mAutoUpdateSwitch = Utils.findRequiredViewAsType(source, R.id.switch_setting_auto_update, "field 'mAutoUpdateSwitch'", MTSwitch.class);
        target.mLlNoticeShippingTime = Utils.findRequiredViewAsType(source, R.id.ll_notice_shippingTime, "field 'mLlNoticeShippingTime'", LinearLayout.class);
        target.mTvNoticeShippingTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_shippingTime_desc, "field 'mTvNoticeShippingTimeDesc'", TextView.class);
        target.mTvNoticeShippingTimeCheck = Utils.findRequiredViewAsType(source, R.id.tv_notice_shippingTime_check, "field 'mTvNoticeShippingTimeCheck'", TextView.class);
        // The contact row is both a fragment field and a click target. The divider looked up after
        // it is assigned only.
        View view9 = Utils.findRequiredView(source, R.id.ll_restaurant_contact_bd, "field 'mContactBd' and method 'onClickContactBd'");
        target.mContactBd = view9;
        this.contactBdView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "84b2106b89078cca6dfdc10f75f86434", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "84b2106b89078cca6dfdc10f75f86434");
                } else {
                    target.onClickContactBd();
                }
            }
        });
        target.mBdDiv = Utils.findRequiredView(source, R.id.bd_bottom_div, "field 'mBdDiv'");
        // From here on, the views are bound for clicks only. The description names just a method,
        // no fragment field receives the view, and the private field is the sole reference unbind
        // has for removing the listener.
        View view10 = Utils.findRequiredView(source, R.id.poi_setting_layout, "method 'goToRestaurant'");
        this.restaurantLayoutView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "fd24a8cd709cb56c5c3d7888607f3f5b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "fd24a8cd709cb56c5c3d7888607f3f5b");
                } else {
                    target.goToRestaurant();
                }
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.audio_setting_layout, "method 'goToNoticeSetting'");
        this.noticeSettingLayoutView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "d0d159c3d1c59351b2232b7c6d0960c9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "d0d159c3d1c59351b2232b7c6d0960c9");
                } else {
                    target.goToNoticeSetting();
                }
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.print_setting_layout, "method 'goToPrintSetting'");
        this.printSettingLayoutView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "dab65bb9f5559019f1e521d8a770a4ac", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "dab65bb9f5559019f1e521d8a770a4ac");
                } else {
                    target.goToPrintSetting();
                }
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.ll_setting_check_update, "method 'checkUpdate'");
        this.checkUpdateView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "a44e78d84aa0ccdcc531ad4b56c56399", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "a44e78d84aa0ccdcc531ad4b56c56399");
                } else {
                    target.checkUpdate();
                }
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.ll_setting_feedback, "method 'goToFeedback'");
        this.feedbackView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "2c63d193f7cb217721fd6224a7e7630b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "2c63d193f7cb217721fd6224a7e7630b");
                } else {
                    target.goToFeedback();
                }
            }
        });
        // Last of fifteen listeners. Nine views are both fragment fields and click targets, six
        // are click targets only, and sixteen more fragment fields are lookups without listeners.
        // That gives the twenty-five fields unbind clears on the fragment.
        View view15 = Utils.findRequiredView(source, R.id.ll_setting_account, "method 'goToCurrentAccount'");
        this.currentAccountView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "5c793c1c4ca99260f00fe126b2a19939", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "5c793c1c4ca99260f00fe126b2a19939");
                } else {
                    target.goToCurrentAccount();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = SettingFragment_ViewBinding.changeQuickRedirect;
        // A redirected unbind returns here, before the null check. In that case this body clears
        // neither the fragment fields nor the listeners.
        if (PatchProxy.isSupport(args, this, redirect, false, "e03081fe6d5e6f96708a2731a5399000", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e03081fe6d5e6f96708a2731a5399000");
            return;
        }
        // Read into a local so the fragment's fields can be cleared before this.target itself is
        // nulled at the end.
        T target = this.target;
        // A repeated unbind finds target null and throws. For example, after bind and unbind, a
        // second unbind fails here, so each binding must be unbound at most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears every fragment field the constructor assigned, in the same order, so the fragment
        // stops holding views from the torn-down hierarchy. Any lookup added to the constructor
        // needs a matching line here.
        target.mTvCurrentVersion = null;
        target.mTvNotifyState = null;
        target.llExchangeRestaurant = null;
        target.mSelfIn = null;
        target.mKnbTest = null;
        target.mRlPoiInfo = null;
        target.mLlCenterService = null;
        target.mLogoutBtn = null;
        target.mBackView = null;
        target.mLlOrderSetting = null;
        target.mCurrentAccount = null;
        target.mStoreSettingPop = null;
        target.mPopUp = null;
        target.mPrintSettingPop = null;
        target.mOrderNoticeDivider = null;
        target.mOrderNoticeView = null;
        target.mOldMyWalletView = null;
        target.mNewMyWalletView = null;
        target.mInviteIcon = null;
        target.mAutoUpdateSwitch = null;
        target.mLlNoticeShippingTime = null;
        target.mTvNoticeShippingTimeDesc = null;
        target.mTvNoticeShippingTimeCheck = null;
        target.mContactBd = null;
        target.mBdDiv = null;
        // Each listener is removed before its private reference is dropped, because for the six
        // click-only rows that reference is the only handle left to the view. Removing the
        // listener also frees the view from the fragment captured in it.
        this.exchangeRestaurantView.setOnClickListener(null);
        this.exchangeRestaurantView = null;
        this.selfInView.setOnClickListener(null);
        this.selfInView = null;
        this.knbTestView.setOnClickListener(null);
        this.knbTestView = null;
        this.centerServiceView.setOnClickListener(null);
        this.centerServiceView = null;
        this.orderSettingView.setOnClickListener(null);
        this.orderSettingView = null;
        this.orderNoticeView.setOnClickListener(null);
        this.orderNoticeView = null;
        this.oldWalletView.setOnClickListener(null);
        this.oldWalletView = null;
        this.inviteIconView.setOnClickListener(null);
        this.inviteIconView = null;
        this.contactBdView.setOnClickListener(null);
        this.contactBdView = null;
        this.restaurantLayoutView.setOnClickListener(null);
        this.restaurantLayoutView = null;
        this.noticeSettingLayoutView.setOnClickListener(null);
        this.noticeSettingLayoutView = null;
        this.printSettingLayoutView.setOnClickListener(null);
        this.printSettingLayoutView = null;
        this.checkUpdateView.setOnClickListener(null);
        this.checkUpdateView = null;
        this.feedbackView.setOnClickListener(null);
        this.feedbackView = null;
        this.currentAccountView.setOnClickListener(null);
        this.currentAccountView = null;
        // Cleared last; this is what makes a later unbind throw instead of running its body a
        // second time.
        this.target = null;
    }
}
