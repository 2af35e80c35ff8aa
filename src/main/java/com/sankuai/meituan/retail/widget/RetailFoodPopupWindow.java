/*
 * A drop-down menu of product-list actions, anchored under a view, that dims the host window while
 * it shows and restores it on dismissal. The constructor inflates the layout and caches its rows.
 * It also ties the audit badge to an activity-scoped ProductAuditCountModel, attaches one shared
 * click listener and fixes which rows start visible. Each click reports analytics or calls the
 * ActionCallback where it applies, opens a route and then closes the menu. Callers can later
 * toggle the bag row with setShowBag and the draft row with showDraftView.
 */
package com.sankuai.meituan.retail.widget;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.viewmodel.ProductAuditCountModel;
import com.sankuai.meituan.retail.modules.restaurant.RestaurantNavigator;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.product.list.ProductListTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.DisplayUtil2;

import meituan.permission.PermissionHandler;

@Keep
public class RetailFoodPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The host activity: the window that gets dimmed and the start point for every route opened
     * from the menu.
     */
    public final Activity mContext;
    public final View mDividerBag;
    public final View mDividerDelete;
    public final View mDividerOffline;
    /**
     * Set through setOnActionCallBack; it stays null until then.
     */
    public ActionCallback mOnActionCallBack;
    public final TextView mTvFoodBag;
    public final TextView txtFoodDelete;
    public final TextView txtFoodOffline;
    public final TextView txtFoodPreview;
    public final View auditContainer;
    public final View draftContainer;
    public final View dividerDraft;
    /**
     * Tracks whether the bag row and its divider are shown; the constructor and setShowBag keep it
     * in step with their visibility.
     */
    public boolean isShowBag;

    static {
        Paladin.record(-8929485461918768553L);
    }

    /**
     * One instance serves every clickable row and dispatches on the view id. Whichever branch
     * runs, the click ends by closing the menu if it is still showing.
     */
    private final class ActionClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            int id = view.getId();
            if (id == R.id.txt_food_preview) {
                RetailFoodPopupWindow.this.reportClickPreview();
                RestaurantNavigator.openRestaurantMenu(RetailFoodPopupWindow.this.mContext);
            } else if (id == R.id.txt_food_delete) {
                RetailFoodPopupWindow.this.reportClickTrash();
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/foodtag/FoodRecyclerActivity").start(RetailFoodPopupWindow.this.mContext);
            } else if (id == R.id.txt_food_offline) {
                RetailFoodPopupWindow.this.mOnActionCallBack.onOfflineClick();
            } else if (id == R.id.txt_food_bag) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/exfood/activity/doggybag").start(RetailFoodPopupWindow.this.mContext);
            } else if (id == R.id.rl_video_manage) {
                RetailFoodPopupWindow.this.reportClickVideoManager();
                if (RetailFoodPopupWindow.this.mOnActionCallBack != null) {
                    RetailFoodPopupWindow.this.mOnActionCallBack.onVideoManage();
                }
                RetailFoodPopupWindow retailFoodPopupWindow = RetailFoodPopupWindow.this;
                retailFoodPopupWindow.jumpVideoManage(retailFoodPopupWindow.mContext);
            } else if (id == R.id.retail_pop_product_audit_rl) {
                RetailRouter.openProductAudit(RetailFoodPopupWindow.this.mContext);
            } else if (id == R.id.retail_pop_product_draft_rl) {
                WmRouterHelper.getInstance().buildMrnPage("supermarket", "retail-product-drafts", "retail-product-drafts").startForResult(RetailFoodPopupWindow.this.mContext, 12);
            }
            if (RetailFoodPopupWindow.this.isShowing()) {
                RetailFoodPopupWindow.this.dismiss();
            }
        }

        private ActionClickListener() {
            Object[] objArr = {RetailFoodPopupWindow.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42abbead42dcf201a2ea6e9252f4d6eb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42abbead42dcf201a2ea6e9252f4d6eb");
            }
        }
    }

    public interface ActionCallback {
        void onOfflineClick();

        void onSharePreferenceChanged(LocalSP localSP);

        void onVideoManage();
    }

    /**
     * z sets the initial bag-row visibility. activity must also be a FragmentActivity, because it
     * is cast both to fetch the view model and to act as the LiveData owner.
     */
    public RetailFoodPopupWindow(Activity activity, boolean z) {
        View inflate = View.inflate(activity, Paladin.trace(R.layout.retail_layout_retail_food_popup), null);
        setContentView(inflate);
        this.isShowBag = z;
        this.mContext = activity;
        // The width is fixed at 158dp; a height of -2 lets the content decide.
        setWidth(DisplayUtil2.dpToPx(activity, 158.0f));
        setHeight(-2);
        setTouchable(true);
        setFocusable(true);
        // A non-null background together with outside touch lets a tap outside the menu close it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        update();
        // Undoes the 0.8 alpha applied by showPopupWindow, however the popup was closed.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.PopupWindow.OnDismissListener
            public final void onDismiss() {
                RetailFoodPopupWindow.this.setBackgroud(1.0f);
            }
        });
        setAnimationStyle(R.style.retail_AnimBottom);
        this.txtFoodPreview = (TextView) inflate.findViewById(R.id.txt_food_preview);
        this.mDividerOffline = inflate.findViewById(R.id.divider_offline);
        this.txtFoodOffline = (TextView) inflate.findViewById(R.id.txt_food_offline);
        this.mDividerDelete = inflate.findViewById(R.id.divider_delete);
        this.txtFoodDelete = (TextView) inflate.findViewById(R.id.txt_food_delete);
        this.mDividerBag = inflate.findViewById(R.id.divider_bag);
        this.mTvFoodBag = (TextView) inflate.findViewById(R.id.txt_food_bag);
        this.auditContainer = inflate.findViewById(R.id.retail_pop_product_audit_rl);
        this.draftContainer = inflate.findViewById(R.id.retail_pop_product_draft_rl);
        this.dividerDraft = inflate.findViewById(R.id.divider_draft);
        // Looked up once and captured by the observer below.
        final TextView textView = (TextView) this.auditContainer.findViewById(R.id.retail_pop_product_audit_number_tv);
        // The model comes from the activity's ViewModel store, so the badge follows any count
        // posted to that shared model while the activity's lifecycle is active. A null count
        // leaves the badge untouched. A count of 150 shows the capped string, while 42 shows "42".
        ViewModelProviders.of((FragmentActivity) activity).get(ProductAuditCountModel.class).getAuditCount().observe((FragmentActivity) activity, new Observer<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void updateCount(@Nullable Integer num) {
                if (num != null) {
                    textView.setVisibility(View.VISIBLE);
                    if (num.intValue() > 99) {
                        textView.setText(R.string.retail_more_than_99);
                    } else {
                        textView.setText(String.valueOf(num));
                    }
                }
            }

            @Override // android.arch.lifecycle.Observer
            public final void onChanged(@Nullable Integer num) {
                updateCount(num);
            }
        });
        // The same listener goes on every row; the video row gets it only in the branch below.
        ActionClickListener actionClickListener = new ActionClickListener();
        this.txtFoodPreview.setOnClickListener(actionClickListener);
        this.txtFoodDelete.setOnClickListener(actionClickListener);
        this.txtFoodOffline.setOnClickListener(actionClickListener);
        this.mTvFoodBag.setOnClickListener(actionClickListener);
        this.auditContainer.setOnClickListener(actionClickListener);
        this.draftContainer.setOnClickListener(actionClickListener);
        // The video row and its divider show, and the row becomes clickable, only when the store's
        // local preferences report video rights. Otherwise both are gone and the row has no
        // listener.
        LocalSP localSPForPoi = RetailInfoHelper.getLocalSPForPoi();
        View findViewById = inflate.findViewById(R.id.rl_video_manage);
        View findViewById2 = inflate.findViewById(R.id.divider_video);
        if (localSPForPoi.hasVideoAuth()) {
            findViewById.setVisibility(View.VISIBLE);
            findViewById2.setVisibility(View.VISIBLE);
            findViewById.setOnClickListener(actionClickListener);
        } else {
            findViewById.setVisibility(View.GONE);
            findViewById2.setVisibility(View.GONE);
        }
        // These visibility rules run after inflation, so they override the layout's defaults. The
        // offline, draft, audit and delete rows, with their dividers, start hidden, and the bag
        // row follows isShowBag.
        this.txtFoodOffline.setVisibility(View.GONE);
        this.mDividerOffline.setVisibility(View.GONE);
        if (this.isShowBag) {
            this.mDividerBag.setVisibility(View.VISIBLE);
            this.mTvFoodBag.setVisibility(View.VISIBLE);
        } else {
            this.mDividerBag.setVisibility(View.GONE);
            this.mTvFoodBag.setVisibility(View.GONE);
        }
        // The draft row stays hidden until showDraftView receives a positive count.
        this.draftContainer.setVisibility(View.GONE);
        this.dividerDraft.setVisibility(View.GONE);
        this.auditContainer.setVisibility(View.GONE);
        inflate.findViewById(R.id.divider_divider_video).setVisibility(View.GONE);
        this.txtFoodDelete.setVisibility(View.GONE);
        this.mDividerDelete.setVisibility(View.GONE);
    }

    /**
     * Requests camera, microphone and storage-write permissions with a rationale message. The
     * video manager opens only from onGranted, so a refusal opens nothing.
     */
    public void jumpVideoManage(final Activity activity) {
        // Same PatchProxy gate as the other methods: a registered replacement takes the call and
        // the body is skipped.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "dcbfe3e907fc313e81543784144e4c4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "dcbfe3e907fc313e81543784144e4c4b");
            return;
        }
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera", "Microphone", "Storage.write"}, "拍摄视频前需要您授予相机和麦克风权限，否则应用不可录制视频，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限", "PRIVACY_TOKEN_PLACEHOLDER", false, new PermissionHandler.SimpleCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onGranted() {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/video/videoManagerActivity").start(activity);
            }
        }, null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Applies the constructor's bag-row rule again so the row can change after construction.
     */
    public void setShowBag(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "25a73007c6bda959987b9610a952f968", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "25a73007c6bda959987b9610a952f968");
            return;
        }
        this.isShowBag = z;
        if (this.isShowBag) {
            this.mDividerBag.setVisibility(View.VISIBLE);
            this.mTvFoodBag.setVisibility(View.VISIBLE);
            return;
        }
        this.mDividerBag.setVisibility(View.GONE);
        this.mTvFoodBag.setVisibility(View.GONE);
    }

    public void setOnActionCallBack(ActionCallback actionCallback) {
        this.mOnActionCallBack = actionCallback;
    }

    /**
     * Sets the alpha of the activity's own window, not the popup's: 0.8 while the menu shows and
     * 1.0 once it is dismissed.
     */
    private void setBackgroud(float f) {
        WindowManager.LayoutParams attributes = this.mContext.getWindow().getAttributes();
        attributes.alpha = f;
        this.mContext.getWindow().addFlags(2);
        this.mContext.getWindow().setAttributes(attributes);
    }

    /**
     * Dims the host first, then shows the menu 126dp to the left and 4dp above the anchor's
     * lower-left corner, so it overlaps the anchor's bottom edge.
     */
    public void showPopupWindow(View view) {
        setBackgroud(0.8f);
        showAsDropDown(view, DisplayUtil2.dpToPx(view.getContext(), -126.0f), DisplayUtil2.dpToPx(view.getContext(), -4.0f));
    }

    /**
     * i is the draft count. A value of 0 or less hides the row and divider, 1 to 99 shows the
     * number, and anything above 99 (for example 120) shows the capped string.
     */
    public void showDraftView(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "dad119d01dd09debdeb4f9f684e16a84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "dad119d01dd09debdeb4f9f684e16a84");
        } else if (this.draftContainer != null) {
            if (i > 0) {
                this.draftContainer.setVisibility(View.VISIBLE);
                this.dividerDraft.setVisibility(View.VISIBLE);
                // The badge is fetched on each call rather than cached like the audit badge.
                TextView textView = (TextView) this.draftContainer.findViewById(R.id.retail_pop_product_draft_number_tv);
                if (i > 99) {
                    textView.setText(R.string.retail_more_than_99);
                } else {
                    textView.setText(String.valueOf(i));
                }
            } else {
                this.draftContainer.setVisibility(View.GONE);
                this.dividerDraft.setVisibility(View.GONE);
            }
        }
    }

    private void reportClickPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "458b0e36b2696af3bd3cebcdad4dc15e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "458b0e36b2696af3bd3cebcdad4dc15e");
        } else {
            ProductListTracker.trackPageClick();
        }
    }

    private void reportClickTrash() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "750a2b004cbc143b17938f4de97f7973", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "750a2b004cbc143b17938f4de97f7973");
        } else {
            ProductListTracker.trackBatchAction();
        }
    }

    private void reportClickVideoManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58380863d938aad0fe597d606d125f28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58380863d938aad0fe597d606d125f28");
        } else {
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_k6gihvyi_mc").sendClick();
        }
    }
}
