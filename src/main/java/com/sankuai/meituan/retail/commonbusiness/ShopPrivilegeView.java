/*
 * Shows a shop privilege banner in one of two panels, each inflated on demand from a ViewStub
 * under the root view. The in-date panel shows a description, the expiry text, a close button and
 * an entry click; the out-date panel shows a message built from a number, a close button and the
 * same entry click. The view creates a PrivilegePresenter around itself and forwards state to it
 * through updatePrivilegeState. showExpireDate, showOutDate and hideAll are the View2 entry points
 * that switch panels, and each bind hides the other panel so at most one is visible. The close
 * button asks for confirmation, hides the panel at once and shows it again if the presenter's
 * close request reports false.
 */
package com.sankuai.meituan.retail.commonbusiness;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.CommonDialog;

import rx.functions.Action1;

public final class ShopPrivilegeView implements ShopPrivilegeContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Written only by setExpireDate and read back through getExpireDate.
     */
    public String expireDate;
    /**
     * Null until the first showExpireDate inflates the stub; afterwards the same view is reused
     * and only its visibility changes.
     */
    public View inDateView;
    public android.arch.lifecycle.LifecycleOwner lifecycle;
    /**
     * Null until the first showOutDate inflates the stub; reused the same way as inDateView.
     */
    public View outDateView;
    public ShopPrivilegeContract.Presenter presenter;
    public View rootView;
    /**
     * Starts true and is changed only by updatePrivilegeState; it is read when a panel is bound,
     * so a change shows up on the next bind, not on a panel already on screen.
     */
    public boolean showCloseButton;

    static {
        Paladin.record(-24814230810955478L);
    }

    /**
     * If a redirect is registered, construction returns early and every field keeps its default
     * (null, and false for showCloseButton).
     */
    public ShopPrivilegeView(View view, android.arch.lifecycle.LifecycleOwner lifecycle) {
        Object[] objArr = {view, lifecycle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67a57d3b42c9a99feebb9b43ebf48e1c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67a57d3b42c9a99feebb9b43ebf48e1c");
            return;
        }
        this.showCloseButton = true;
        this.context = view.getContext();
        this.rootView = view;
        this.lifecycle = lifecycle;
        // Created last, so context, rootView and lifecycle are already set if the presenter reads
        // them through this view while it is being built.
        this.presenter = new PrivilegePresenter(this);
    }

    private void setExpireDate(String str) {
        this.expireDate = str;
    }

    /**
     * If the current retail POI has the shop privilege, the flag is stored and passed to the
     * presenter; otherwise both panels are hidden and the presenter is not called.
     */
    public final void updatePrivilegeState(boolean enabled) {
        if (RestaurantManager.getRetailPoiInfo().isRetailShopPrivilege()) {
            // Set before the presenter call so any panel bound as a result already uses the new
            // close-button setting.
            this.showCloseButton = enabled;
            this.presenter.setPrivilegeEnabled(enabled);
            return;
        }
        hideAll();
    }

    @Override // com.sankuai.meituan.retail.commonbusiness.ShopPrivilegeContract.View2
    public final android.arch.lifecycle.LifecycleOwner getLifecycle() {
        return this.lifecycle;
    }

    @Override // com.sankuai.meituan.retail.commonbusiness.ShopPrivilegeContract.View2
    public final String getExpireDate() {
        return this.expireDate;
    }

    @Override // com.sankuai.meituan.retail.commonbusiness.ShopPrivilegeContract.View2
    public final void showExpireDate(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "650adfd5876a00fa20fd341cf6336326", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "650adfd5876a00fa20fd341cf6336326");
            return;
        }
        bindInDateView(str);
    }

    @Override // com.sankuai.meituan.retail.commonbusiness.ShopPrivilegeContract.View2
    public final void showOutDate(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5cbb29463091a0ef7c8c0730c014f83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5cbb29463091a0ef7c8c0730c014f83");
            return;
        }
        bindOutDateView(i);
    }

    @Override // com.sankuai.meituan.retail.commonbusiness.ShopPrivilegeContract.View2
    public final void hideAll() {
        if (this.outDateView != null) {
            this.outDateView.setVisibility(View.GONE);
        }
        if (this.inDateView != null) {
            this.inDateView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the in-date panel and binds its contents each time it is called, so listeners and
     * texts are replaced on every call.
     */
    private void bindInDateView(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03580923b9748fbda63b6cb477a496a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03580923b9748fbda63b6cb477a496a3");
            return;
        }
        if (this.inDateView == null) {
            // A ViewStub can be inflated only once and then leaves the hierarchy, so a second
            // findViewById would return null; the cached inDateView prevents that.
            this.inDateView = ((ViewStub) this.rootView.findViewById(R.id.vs_layout_in_date)).inflate();
        } else {
            this.inDateView.setVisibility(View.VISIBLE);
        }
        // Hiding the other panel keeps at most one visible.
        if (this.outDateView != null) {
            this.outDateView.setVisibility(View.GONE);
        }
        bindCloseButton(this.inDateView);
        bindDescription(this.inDateView);
        bindExpireDate(str, this.inDateView);
        bindEntryClick(this.inDateView);
    }

    /**
     * Mirrors bindInDateView for the out-date panel but binds no description or expiry text, only
     * the number message.
     */
    private void bindOutDateView(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f729ddd43f42e794497da6088550e4a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f729ddd43f42e794497da6088550e4a7");
            return;
        }
        if (this.outDateView == null) {
            this.outDateView = ((ViewStub) this.rootView.findViewById(R.id.vs_layout_out_date)).inflate();
        } else {
            this.outDateView.setVisibility(View.VISIBLE);
        }
        if (this.inDateView != null) {
            this.inDateView.setVisibility(View.GONE);
        }
        bindCloseButton(this.outDateView);
        bindOutDate(i, this.outDateView);
        bindEntryClick(this.outDateView);
    }

    private void bindEntryClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c55a9b28e5ef874da63d29be8d823d62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c55a9b28e5ef874da63d29be8d823d62");
        } else {
            // The listener covers the whole panel, so a tap anywhere outside the close icon opens
            // the fixed router URI with this view's context.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(android.view.View view2) {
                    com.sankuai.meituan.shell.aspect.MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mrn?mrn_biz=supermarket&mrn_entry=retail-weight-assign&mrn_component=retail-weight-assign").open(ShopPrivilegeView.getContext(ShopPrivilegeView.this));
                }
            });
        }
    }

    private void bindExpireDate(String str, View view) {
        Object[] objArr = {str, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "121f69efc6f5713c538362e269337331", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "121f69efc6f5713c538362e269337331");
            return;
        }
        ((TextView) view.findViewById(R.id.tv_expire_date)).setText(this.context.getString(R.string.retail_order_expire_date, str));
    }

    private void bindDescription(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2eda5ee0fea33fd7ec8bcbb4fbcfa75a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2eda5ee0fea33fd7ec8bcbb4fbcfa75a");
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_desc);
        // Built from a fresh resource string on every bind, so spans never accumulate.
        SpannableString spannableString = new SpannableString(this.context.getString(R.string.retail_order_new_activity_desc));
        // StyleSpan(1) is Typeface.BOLD and flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the
        // offsets are fixed character positions, so every localized text must be at least 28
        // characters long or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new StyleSpan(1), 17, 21, 17);
        spannableString.setSpan(new StyleSpan(1), 24, 28, 17);
        textView.setText(spannableString);
    }

    private void bindOutDate(int i, View view) {
        Object[] objArr = {Integer.valueOf(i), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9256c41f0001b9a9433915deb519425f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9256c41f0001b9a9433915deb519425f");
            return;
        }
        ((TextView) view.findViewById(R.id.tv_out_date)).setText(this.context.getString(R.string.retail_order_last_date, Integer.valueOf(i)));
    }

    /**
     * The view passed in is the panel container; it is the panel that gets hidden on confirm, not
     * just the close icon.
     */
    private void bindCloseButton(final View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b1ca694479897a713aadeacd4ce2f2c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b1ca694479897a713aadeacd4ce2f2c0");
            return;
        }
        View closeView = view.findViewById(R.id.iv_close_activity);
        // When false, the icon is hidden and its old click listener stays attached but cannot be
        // reached while the icon is gone.
        if (this.showCloseButton) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(android.view.View view2) {
                    CommonDialog dialog = new CommonDialog(ShopPrivilegeView.getContext(ShopPrivilegeView.this));
                    dialog.setTitle(R.string.retail_order_shop_privilege_close_title);
                    dialog.setMessageRes(R.string.retail_order_shop_privilege_close_msg);
                    // Cancel sits on the positive button with no listener, so it only dismisses;
                    // only the negative button carries the close action.
                    dialog.setPositiveButtonRes(R.string.retail_common_cancel, null);
                    dialog.setNegativeButtonRes(R.string.retail_common_confirm_close, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // The panel is hidden at once, before the request result arrives, and
                            // comes back only through the callback below.
                            view.setVisibility(View.GONE);
                            ShopPrivilegeView.getPresenter(ShopPrivilegeView.this).requestClose(new Action1<Boolean>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                private void handleResult(Boolean bool) {
                                    // Same check as call; a null Boolean would throw
                                    // NullPointerException on unboxing.
                                    if (!bool.booleanValue()) {
                                        view.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Show the banner again when the close request failed
                                @Override // rx.functions.Action1
                                public void call(Boolean bool) {
                                    // Only an explicit false restores the panel; true leaves it
                                    // hidden, and a null Boolean would throw NullPointerException
                                    // here.
                                    if (!bool.booleanValue()) {
                                        view.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    });
                    // Not cancelable, so the back key and outside touches do not dismiss it; the
                    // user must pick one of the two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            });
        } else {
            closeView.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessor the anonymous listeners call with the outer instance to reach its context.
     */
    public static Context getContext(ShopPrivilegeView shopPrivilegeView) {
        return shopPrivilegeView.context;
    }

    /**
     * Static accessor the close dialog's listener uses to reach the presenter of the outer
     * instance.
     */
    public static ShopPrivilegeContract.Presenter getPresenter(ShopPrivilegeView shopPrivilegeView) {
        return shopPrivilegeView.presenter;
    }
}
