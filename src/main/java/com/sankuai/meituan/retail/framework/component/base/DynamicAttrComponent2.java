/*
 * Base for one editable attribute row on a dynamic product page. init inflates the row inside a
 * vertical container between two divider views, binds the bean, creates the controller and wires
 * text-change observation. Verification runs through the controller, on a background executor for
 * verifyAsync. Its result drives the red highlight, applied on the UI thread by toggling an
 * optional highlight view or by recoloring the background and dividers. Visibility, lifecycle
 * callbacks, permission prompts, audit tips and scrolling all go through the same controller,
 * activity and root view, so most methods expect init to have run. Subclasses supply the layout,
 * the editable views and the controller.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditBeforeChangeView;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.audit.AuditStatusPanel;
import com.sankuai.meituan.retail.audit.AuditStatusView;
import com.sankuai.meituan.retail.audit.AuditTipsView;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.BaseDynamicController;
import com.sankuai.meituan.retail.framework.DynamicPageRenderer;
import com.sankuai.meituan.retail.framework.component.categoryattr.CategoryAttrViewHolder;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.utils.ActivityRegistry;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.view.RetailCategoryAttrActivity;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.widget.TextRowController;
import com.sankuai.wme.baseui.widget.MarginImageSpan;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.ColorResUtils;

import java.util.Map;

import rx.Observable;

public abstract class DynamicAttrComponent2<T extends DynamicAttrBean> implements DynamicComponentCallback<T>, AuditStatusView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Start of the current edit in epoch milliseconds, set by markEditStart; -1 means no start was
     * marked and makes recordEditDuration report -1.
     */
    public long editStartTime = -1;

    public T bean;
    public RetailDynamicBaseActivity activity;
    public DynamicPageRenderer attrPresenter;
    public AbstractDynamicViewController controller;
    /**
     * Last visibility passed to setLoading, mirrored into visibleLiveData so observers registered
     * through observe see every change.
     */
    public boolean visible = true;
    public boolean suppressNextChange;//为true时跳过下一次文本变化的校验
    public MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

    @Nullable public View highlightView;
    @Nullable public View topDivider;
    @Nullable public View bottomDivider;
    /**
     * volatile because updateHighlight may write these from the verification executor thread,
     * while the posted UI runnable and the text-change observer read them without the lock.
     */
    public volatile boolean highlighted;
    public volatile boolean pinned;


    /**
     * Receives audit display calls; while it is null, showBeforeChange, showChangedByAuditor and
     * hideTips do nothing and isTipsVisible returns false.
     */
    public AuditStatusPanel auditCallback;
    /**
     * Bubble used by showRejectReason and setRejectBubbleStyle; both do nothing while it is null.
     */
    public TextRowController rejectReasonBubble;

    //无权限时点击可编辑视图弹出提示
    public View.OnClickListener permissionClickListener = view -> {
        // Permission is checked again at click time, so once permission is granted a click no
        // longer shows the toast, even though the listener stays attached.
        if (controller != null && controller.needPermissionToast() && !controller
            .hasPermission()) {
            showNoPermissionToast();
        }
    };

    public CategoryAttrViewHolder categoryAttrHolder;

    public View rootView;

    @Override
    @Deprecated
    public final Map<String, String> getExtraParams() {
        return null;
    }

    @Override
    public void bindScrollView(@NonNull ScrollView scrollView) {
        // no-op
    }

    @Override
    public boolean onInterceptTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onPageShow() {
    }

    private void onDividerChanged(boolean highlighted) {

    }

    /**
     * Hook run near the end of init, after the controller exists but before text changes are
     * observed.
     */
    public void onBindFinished() {
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        //Override this
    }

    /**
     * 文本变化观察建立后的回调.
     */
    public void onVisibilityObserved(MutableLiveData<Boolean> liveData) {

    }

    public void onAfterBind() {
    }

    /**
     * 判断商品页是否不是从编辑入口打开。
     *
     * @return true: 非编辑入口；false: 编辑入口或不是商品页
     */
    private boolean isNotFromEdit() {
        // Only the product page knows its entry, so any other activity yields false.
        if (getProductActivity() != null) {
            return !getProductActivity().isFromEdit();
        }
        return false;
    }

    /**
     * 显示没有编辑权限的toast
     */
    public final void showNoPermissionToast() {
        boolean isSameOrInput = false;
        if (controller != null) {
            isSameOrInput = controller.isSwitchOrInput();
        }
        // The switch-or-input message is chosen only when the controller says so; with no
        // controller the generic product permission message is shown.
        ToastUtils2.showToastRes(isSameOrInput ? R.string.retail_common_switch_or_input_no_permission : R.string.retail_common_no_product_permission);
    }

    private boolean isVisible() {
        return visible;
    }

    private void setVisibleState(boolean visible) {
        this.visible = visible;
        visibleLiveData.setValue(visible);
    }

    private boolean isFoldedClosed() {
        // Fold state 0 counts as closed here, while setLoading shows rows only in fold state 1.
        return controller != null && controller.getCurrentFoldState() == 0;
    }

    @Override
    public final void init(RetailDynamicBaseActivity activity, DynamicPageRenderer presenter, T bean) {
        this.activity = activity;
        this.attrPresenter = presenter;
        this.bean = bean;

        //创建View
        rootView = createView(LayoutInflater.from(this.activity));
        ButterKnife.bind(this, rootView);
        onViewCreated(rootView);
        bindBean(rootView, this.bean);
        onDetach();
        onBindFinished();

        // Each component gets its own LiveData that collects signals from all its editable
        // TextViews; it is observed with the activity as lifecycle owner, so callbacks stop once
        // the activity is destroyed.
        final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        observeTextChanges(liveData);
        liveData.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean ignore) {
                // The flag absorbs exactly one change and is then cleared; otherwise only a row
                // already marked red is re-verified with messages shown, so typing into a valid
                // row triggers no verification.
                if (DynamicAttrComponent2.this.suppressNextChange) {
                    //跳过这一次变化
                    DynamicAttrComponent2.this.suppressNextChange = false;
                } else if (DynamicAttrComponent2.this.highlighted) {
                    //重新校验
                    DynamicAttrComponent2.this.verifyAsync(true);
                }
            }
        });
    }

    public void onViewCreated(View view) {
        //no-op
    }

    @Override
    public final boolean isAllowed(boolean displayMsg) {
        if (controller != null) {
            // The result is true when verification fails, and that same value becomes the
            // highlight: true paints the row red, false clears it and any pin. Without a
            // controller nothing is checked, false is returned and the highlight is left as it
            // was.
            final boolean failed = controller.verifyInfoFails(displayMsg);
            updateHighlight(failed);
            return failed;
        }
        return false;
    }

    public final void verifyAsync(final boolean displayMsg) {
        // Runs on the shared ProductJsEngine executor, off the UI thread; updateHighlight is
        // synchronized and posts its view changes back through rootView.
        ProductJsEngine.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                isAllowed(displayMsg);
            }
        });
    }

    public final void scrollToView() {
        View v = rootView;
        int y = 0;
        try {
            //计算当前View相对于ScrollView的Y偏移
            while (v.getParent() != null && !(v.getParent() instanceof ScrollView)) {
                y += v.getTop();
                v = (View) v.getParent();
            }

            //获取SrollView，并进行滑动
            if (v.getParent() instanceof ScrollView) {
                final ScrollView scrollView = (ScrollView) v.getParent();
                // Centers the row in the viewport. With y 1200, row height 200, ScrollView height
                // 800 and scrollY 300, the scroll is 1200 + 100 - (400 + 300) = 600. That makes
                // scrollY 900, whose viewport center 900 + 400 = 1300 matches the row center 1200
                // + 100.
                final int targetY = y + rootView.getHeight() / 2 - (scrollView.getHeight() / 2 + scrollView.getScrollY());
                scrollView.scrollBy(0, targetY);
            }
        } catch (Exception e) {
            // A null rootView or a parent that is not a View ends up here; it is only logged and
            // no scroll happens.
            AppLogger.logThrowable(e);
        }
    }

    public final void scrollToViewWithOffset(int offsetY) {
        View v = rootView;
        int y = 0;
        try {
            //计算当前View相对于ScrollView的Y偏移
            while (v.getParent() != null && !(v.getParent() instanceof ScrollView)) {
                y += v.getTop();
                v = (View) v.getParent();
            }

            //获取SrollView，并进行滑动
            if (v.getParent() instanceof ScrollView) {
                final ScrollView scrollView = (ScrollView) v.getParent();
                // Here the row's top, not its center, lands at the viewport center before offsetY
                // is added; with y 1200, ScrollView height 800, scrollY 300 and offsetY -100 the
                // scroll is 1200 - 700 - 100 = 400.
                final int targetY = y - (scrollView.getHeight() / 2 + scrollView.getScrollY());
                scrollView.scrollBy(0, targetY + offsetY);
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * 标记跳过下一次文本变化的校验.
     */
    private void markSuppressNextChange() {
        suppressNextChange = true;
    }

    /**
     * *****************************************************************
     * 回调方法,可重写
     * ******************************************************************
     */
    public void bindBean(View view, T bean) {
        // The default binding just delegates to bindView, so subclasses can override either level.
        bindView(view, bean);
    }

    public void bindView(View view, T bean) {
        if (bean == null) {
            return;
        }
        // Applies the bean's visibility flag through setLoading and its editable flag to the root.
        // highlightView is looked up here and is null when the layout has no
        // retail_high_light_view, which switches updateHighlight to the background-and-divider
        // style.
        setLoading(bean.visibility);
        view.setEnabled(bean.editable);
        highlightView = view.findViewById(R.id.retail_high_light_view);
    }

    public void onEnabledChanged(boolean enable) {
        //Override this
    }

    public void onPermissionApplied(boolean hasPermission) {

    }

    public void observeTextChanges(MutableLiveData<Boolean> liveData) {
        View[] views = getEditableViews();
        // Null or empty editable views skip the text pipeline, but onVisibilityObserved still
        // receives the LiveData.
        if (views != null && views.length > 0) {
            observeTextViews(liveData, views);
        }
        onVisibilityObserved(liveData);
    }

    public final void observe(Observer<Boolean> observer) {
        // Observers are tied to the product activity's lifecycle, as returned by
        // getProductActivity.
        visibleLiveData.observe(getProductActivity(), observer);
    }

    private void observeTextViews(MutableLiveData<Boolean> liveData, View[] views) {
        // TextViewFilter drops views that are not TextViews, including nulls. TextViewChangeFunc
        // maps each remaining view to its text-change events without the initial one, and
        // TextChangeListener posts true into liveData on every edit.
        Observable.from(views)
            .filter(new TextViewFilter(this))
            .flatMap(new TextViewChangeFunc(this))
            .subscribe(new TextChangeListener(this, liveData));
    }

    public void setViewsFocusable(boolean isFocusable) {
        View[] views = getEditableViews();
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setFocusable(isFocusable);
                    // Activated state follows focusability, so both flip together when permission
                    // is applied.
                    view.setActivated(isFocusable);
                }
            }
        }
    }

    /**
     * 红色气泡信息
     *
     * @param text  内容
     * @param state 状态
     */
    public final void showRejectReason(String text, int state) {
        if (getProductActivity() != null && rejectReasonBubble != null && !TextUtils.isEmpty(text)) {
            // The leading space is a placeholder that the image span over index 0 to 1 draws as
            // the reject tag, 56 by 18 dp with a 4 dp margin. Nothing is shown if the activity is
            // not a product page, the bubble is null, the text is empty or the drawable does not
            // load.
            text = " " + text;
            final SpannableStringBuilder builder = new SpannableStringBuilder(text);
            final Drawable drawable = ContextCompat.getDrawable(getProductActivity(), Paladin.trace(R.drawable.retail_audit_reject_reason_tag));
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtil2.dpToPx(56.0F), DisplayUtil2.dpToPx(18.0F));
                builder.setSpan(new MarginImageSpan(drawable, 0, DisplayUtil2.dpToPx(4.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                rejectReasonBubble.setContainerBackground(Paladin.trace(R.drawable.retail_product_bubble_pink_top_left));
                rejectReasonBubble.showContent(builder, state);
            }
        }

    }

    public final void setRejectBubbleStyle(int state) {
        if (rejectReasonBubble != null) {
            rejectReasonBubble.setActionState(state);
        }
    }

    public void updateProductData(RetailEditProductValueDataNew repvdn) {
        if (controller != null) {
            controller.updateWithProductData(repvdn);
        }
    }

    @Override
    public final View getView() {
        return rootView;
    }

    @Override
    public final RetailDynamicBaseActivity getActivity() {
        return activity;
    }

    public final RetailDynamicProductActivity getProductActivity() {
        // Returns null for any other activity, so callers null-check it; several methods use it to
        // limit behavior to the product page.
        if (activity instanceof RetailDynamicProductActivity) {
            return (RetailDynamicProductActivity) activity;
        } else {
            return null;
        }
    }

    private RetailCategoryAttrActivity getCategoryAttrActivity() {
        if (activity instanceof RetailCategoryAttrActivity) {
            return (RetailCategoryAttrActivity) activity;
        } else {
            return null;
        }
    }

    @Override
    public final String getKey() {
        // An empty string rather than null when there is no bean.
        return bean == null ? "" : bean.key;
    }

    private T getBean() {
        return bean;
    }

    private DynamicPageRenderer getPresenter() {
        return attrPresenter;
    }

    /////////////////////////////////////////////////
    //                                             //
    //                编辑 & 权限                   //
    //                                             //
    /////////////////////////////////////////////////

    /**
     * 设置可编辑视图的enabled状态
     */
    public final void setViewsEnabled(boolean isEnable) {
        // Null entries are skipped, and onEnabledChanged runs even when there are no editable
        // views.
        View[] views = getEditableViews();
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setEnabled(isEnable);
                }
            }
        }
        onEnabledChanged(isEnable);
    }

    @Nullable
    public abstract View[] getEditableViews();

    /**
     * 无权限时为可编辑视图设置点击提示
     */
    private void onEditPermission(boolean hasEditPermission) {
        View[] views = getEditableViews();
        if (views != null && views.length > 0) {
            for (View view : views) {
                // Only views without their own click listener get the prompt, so existing click
                // handling is never replaced; nothing is detached when permission is present.
                if (view != null && !view.hasOnClickListeners() && !hasEditPermission) {
                    view.setOnClickListener(permissionClickListener);
                }
            }
        }
        onPermissionApplied(hasEditPermission);
    }

    //按权限给可编辑视图设置无权限提示，并同步可聚焦状态
    public final void refreshPermissionState() {
        // No controller counts as having permission.
        boolean hasPermission = true;
        if (controller != null) {
            hasPermission = controller.hasPermission();
        }

        View[] views = getEditableViews();
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null && !view.hasOnClickListeners() && !hasPermission) {
                    view.setOnClickListener(permissionClickListener);
                }
            }
        }
        onPermissionApplied(hasPermission);
        // Focusability and activation follow permission after the prompt listeners are set.
        setViewsFocusable(hasPermission);
    }

    //记录编辑时长
    public final void markEditStart() {
        editStartTime = System.currentTimeMillis();
    }

    public final void recordEditDuration() {
        long duration = -1;
        // Without markEditStart the duration stays -1; editStartTime is not reset, so a second
        // call measures from the same start.
        if (editStartTime != -1) {
            duration = System.currentTimeMillis() - editStartTime;
        }
        // Only the product page records durations; the key is empty when there is no bean.
        if (activity instanceof RetailDynamicProductActivity) {
            String key = "";
            if (bean != null) {
                key = bean.key;
            }
            ((RetailDynamicProductActivity) activity).recordEditChange(key, duration);
        }
    }

    /////////////////////////////////////////////////
    //                                             //
    //          高亮 & 两条分隔线                    //
    //                                             //
    /////////////////////////////////////////////////
    private boolean isDividerActive() {
        return highlighted;
    }

    private boolean isPinned() {
        return pinned;
    }

    /**
     * 设置固定状态并同步高亮.
     */
    public final synchronized void setPinned(boolean pinned) {
        // pinned is written before updateHighlight, which resets it to false when unpinning clears
        // the highlight; setPinned(true) highlights the row.
        this.pinned = pinned;
        updateHighlight(pinned);
    }

    /**
     * 标记红色
     *
     * @param success 红or未红
     */
    public synchronized void updateHighlight(boolean success) {
        // The dividers exist only after buildLayout has run, so calls made before init, or after a
        // createView override that skips buildLayout, do nothing.
        if (topDivider == null || bottomDivider == null) {
            return;
        }
        // Repeated calls with the same state return here, so no runnable is posted and nothing is
        // redrawn.
        if (highlighted == success) {
            return;
        }

        highlighted = success;
        //去掉高亮时同时取消pin
        if (!success) {
            pinned = false;
        }
        // View updates are posted to the UI thread because this may run on the verification
        // executor. The runnable reads highlighted when it runs, so if the state flips again
        // first, it shows the latest value.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Rows with a dedicated highlight view only toggle it and refresh the bottom
                // completion hint; their background and dividers stay untouched.
                if (highlightView != null) {
                    highlightView.setVisibility(highlighted ? View.VISIBLE : View.GONE);
                    if (getProductActivity() != null) {
                        getProductActivity().updateBottomCompleteHint(null);
                    }
                    return;
                }
                if (topDivider == null || bottomDivider == null) {
                    return;
                }

                if (highlighted) {
                    rootView.setBackgroundColor(activity.getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_product_base_color_FFFAEF));
                } else {
                    rootView.setBackgroundColor(activity.getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_product_base_color_FFFFFF));
                }


                // When highlighted, both dividers turn red at full width. Otherwise the top
                // divider collapses to zero height and the bottom one returns to its inset edit
                // style.
                applyDivider(topDivider, true, highlighted);
                applyDivider(bottomDivider, false, highlighted);
            }
        });
    }

    /**
     * 分隔线边距.
     *
     * @return left,top,right,bottom.
     */
    public int[] getDividerMargins() {
        // The default inset is 21 dp on the left only; an override must return at least four
        // values, or applyDivider keeps the current margins.
        return new int[]{DisplayUtil2.dpToPx(21.0F), 0, 0, 0};
    }

    /**
     * 分隔线的像素高度.
     *
     * @return 像素值
     */
    public int getDividerHeight() {
        // A quarter dp, converted to pixels.
        return DisplayUtil2.dpToPx(1f / 4);
    }

    private int getRedDividerColor() {
        return ColorResUtils.getColor4(com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_dynamic_color_red_divider);
    }

    private int getEditDividerColor() {
        return ColorResUtils.getColor4(com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_product_edit_divider);
    }

    /**
     * 设置分隔线布局参数以及颜色
     *
     * @param divider  分隔线
     * @param top      是否顶部分隔线
     * @param updateUI 是否高亮
     */
    private void applyDivider(View divider, boolean top, boolean updateUI) {
        // The cast holds because dividers are built with LinearLayout.LayoutParams and placed in
        // the vertical LinearLayout container.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        if (updateUI) {
            //设置ui
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.height = getDividerHeight();
            divider.setBackgroundColor(getRedDividerColor());
        } else {
            if (top) {
                // A zero-height top divider is hidden, so rows that are not highlighted are
                // separated only by their bottom dividers.
                layoutParams.height = 0;
            } else {
                layoutParams.height = getDividerHeight();
                final int[] margins = getDividerMargins();
                if (margins != null && margins.length >= 4) {
                    layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
                }
            }
            divider.setBackgroundColor(getEditDividerColor());
        }
        // Setting the params again triggers a new layout, so the height and margin changes take
        // effect.
        divider.setLayoutParams(layoutParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (controller != null) {
            controller.onCreateRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        if (controller != null) {
            controller.onNewIntent(intent);
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        if (controller != null) {
            controller.onSaveInstanceState(outState);
        }
    }

    @Override
    public void refresh() {
        if (controller != null) {
            controller.onDestroyView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (controller != null) {
            controller.onActivityResult(requestCode, resultCode, data);
        }
    }


    public int getDefaultValue() {
        return -1;
    }

    private DynamicAttrComponent2 self() {
        return this;
    }

    public abstract int getLayoutId();

    public abstract AbstractDynamicViewController createController(T bean);

    private View buildLayout(LayoutInflater inflater) {
        int layoutId = getLayoutId();
        // A subclass returning 0 fails fast here, during init, with IllegalArgumentException.
        if (layoutId == 0) {
            throw new IllegalArgumentException("未找到对应布局ID");
        }

        //包含两条线的容器布局
        LinearLayout container = new LinearLayout(activity);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);

        //创建上、下分隔线
        topDivider = createDivider(true);
        // Both dividers are created before the content and start in the non-highlighted style, so
        // the top one begins at zero height.
        bottomDivider = createDivider(false);

        //添加顶部分隔线
        container.addView(topDivider);
        // Inflating with a null root means the layout root's layout attributes yield no
        // LayoutParams, so getLayoutParamsOverride is the way to size the content; otherwise the
        // container applies its default params when adding it.
        View contentView = inflater.inflate(layoutId, null);

        //如果需要设置RootView宽高
        if (getLayoutParamsOverride() != null) {
            contentView.setLayoutParams(getLayoutParamsOverride());
        } else if (contentView.getLayoutParams() != null) {
            contentView.setLayoutParams(contentView.getLayoutParams());
        }

        container.addView(contentView);
        container.addView(bottomDivider);
        return container;
    }

    public ViewGroup.LayoutParams getLayoutParamsOverride() {
        return null;
    }

    private View createDivider(boolean isTopDivider) {
        // This height is only a starting value; applyDivider then sets the final height, zero for
        // the top divider.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDividerHeight());
        View divider = new View(activity);
        divider.setLayoutParams(layoutParams);
        applyDivider(divider, isTopDivider, false);
        return divider;
    }

    public View createView(LayoutInflater inflater) {
        return buildLayout(inflater);
    }

    @SuppressWarnings("unused")
    private String getActivityKey() {
        // Registers the activity in ActivityRegistry under its toString value and returns that
        // value as the key.
        String key = activity.toString();
        ActivityRegistry.getInstance().addActivity(key, activity);
        return key;
    }

    private AbstractDynamicViewController getProductController() {
        return controller;
    }

    @Override
    public final void onDetach() {
        // Creates a new controller from the current bean and replaces any previous one; init calls
        // it once, after bindBean.
        controller = createController(bean);
    }

    @Override
    public final void setLoading(boolean isVisible) {
        visible = isVisible;
        // setValue must be called on the main thread, so setLoading must be called on the UI
        // thread.
        visibleLiveData.setValue(visible);
        if (controller != null) {
            // Worked cases: visible with fold state 1 shows the row; visible with any other fold
            // state, such as 0, hides it; not visible always hides it. Without a controller, as
            // during init's bindBean, the flag maps straight to VISIBLE or GONE.
            int foldState = controller.getCurrentFoldState();

            //仅在展开状态下显示
            if (isVisible) {
                if (foldState == 1) {
                    rootView.setVisibility(View.VISIBLE);
                } else {
                    rootView.setVisibility(View.GONE);
                }
            } else {
                rootView.setVisibility(View.GONE);
            }
        } else {
            rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否触发审核requirement
     *
     * @return
     */
    public boolean isAuditRequired() {
        return AuditRules.isAuditPending(this);
    }

    /**
     * 文本变化时更新Odin审核视图
     */
    private void observeOdinAudit() {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        observeTextChanges(liveData);
        // Unlike init's observer, this one ignores the highlight and the suppression flag and
        // hands every edit to AuditStateObserver.
        liveData.observe(activity, new AuditStateObserver(this));
    }

    ///////////////////////////////////////////////////
    ////
    ///                显示
    ///////////////////////////////////////////////////
    @Override
    public void showBeforeChange(String beforeValue, boolean hasUncommittedEdit) {
        if (null != auditCallback) {
            RetailCategoryAttrActivity retailCategoryAttrActivity = null;
            retailCategoryAttrActivity = getCategoryAttrActivity();

            if (null != retailCategoryAttrActivity && auditCallback instanceof AuditBeforeChangeView) {
                // On the category attribute page, once the controller reports an edit, the
                // before-change tip is hidden before the callback shows the previous value.
                if (controller instanceof BaseDynamicController && ((BaseDynamicController) controller).hasEdited) {
                    AuditBeforeChangeView view = (AuditBeforeChangeView) auditCallback;
                    view.tipHidden = true;
                }
            }
            auditCallback.showBeforeChange(beforeValue, hasUncommittedEdit);
        }
    }

    @Override
    public final void showChangedByAuditor(String afterValue) {
        // Copied to a local so the null check and the call use the same reference.
        AuditStatusPanel callback = auditCallback;
        if (null != callback) {
            callback.showChangedByAuditor(afterValue);
        }
    }

    @Override
    public void hideTips() {
        AuditStatusPanel callback = auditCallback;
        if (null != callback) {
            callback.hideTips();
        }
    }

    @Override
    public boolean isTipsVisible() {
        AuditStatusPanel callback = auditCallback;
        return null != callback && callback.isTipsVisible();
    }

    private CategoryAttrViewHolder getCategoryAttrHolder() {
        return categoryAttrHolder;
    }

    public final void refreshFlutterView() {
        DynamicAttrComponent2 flutterCom;
        if (getProductActivity() != null) {
            // Looks up the component registered under the key flutter on the product page and, if
            // its controller is an EditPageController, syncs its focus; otherwise nothing happens.
            if (null != (flutterCom = getProductActivity().getDynamicViewByKey("flutter"))) {
                AbstractDynamicViewController flutterController = flutterCom.controller;
                if (flutterController instanceof EditPageController) {
                    ((EditPageController) flutterController).syncFocus();
                }
            }
        }
    }
}
