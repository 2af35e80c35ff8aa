/*
 * Renders the category-attribute block of a product editing screen: a labelled row with a summary
 * of filled and empty attributes, a foldable list of name/value lines, and a panel of recommended
 * attributes. bindBean wires the click handlers once data arrives, updateAttrs rebuilds the lines
 * and summary, and refreshFoldState applies the fold state to them. A tip popup is scheduled the
 * first time the block is seen while scrolling, and a stored switch keeps it from appearing again;
 * a main-thread handler both shows and dismisses it. Tapping the row opens an attribute edit page
 * for a result, and the presenter from createController handles the other recommendation actions.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.constant.IntentKeyConstant;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.BaseDynamicController;
import com.sankuai.meituan.retail.controller.ExtendAttrPresenter;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.categoryattr.ExtendRecommendAttrView;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.ExtendAttrBean;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.util.ViewVisibilityUtils;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.TextRowController;
import com.sankuai.meituan.retail.widget.dialog.ProductCategoryAttrTipDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.DebouncedClickListener;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Component bound to an ExtendAttrBean; createController always returns an ExtendAttrPresenter,
 * which several handlers cast the controller to.
 */
public class ExtendDynamicView extends DynamicAttrComponent2<ExtendAttrBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key of a local preference switch recording that the tip popup was shown; once it is true,
     * showCategoryTip returns without showing anything.
     */
    public static final String SHOW_TIPS_SWITCH_KEY = "show_category_attribute_tips";

    /**
     * Number of attribute lines left visible while collapsed; the fold toggle appears only when
     * there are more lines than this. With 5 lines, collapsing hides indices 3 and 4.
     */
    public static final int FOLD_THRESHOLD = 3;

    @BindView(R.layout.commonui_action_bar_search_box)
    public View auditRejectReason;

    @BindView(R.layout.retail_product_im_general_product_item)
    public ItemLeftTitleView labelLayout;

    @BindView(R2.id.filled_tv)
    public TextView filledTv;

    @BindView(R2.id.blank_tv)
    public TextView blankTv;

    @BindView(R.layout.mach_assistant_bundle_manager_download_group)
    public View recommendAttrContainer;

    @BindView(R.layout.sounds_remind_info_item)
    public LinearLayout recommendAttrListLl;

    @BindView(R2.id.use_part_recommend_attr_tv)
    public TextView usePartRecommendAttrTv;

    @BindView(R2.id.use_all_recommend_attr_tv)
    public TextView useAllRecommendAttrTv;

    @BindView(R2.id.fold_tv)
    public AppCompatTextView foldTv;

    @BindView(R2.id.reject_reason)
    public TextView rejectReason;

    @BindView(2131496303)
    public LinearLayout displayMultiLine;

    @BindView(2131496551)
    public View line;

    @BindView(2131496372)
    public View mRoot;

    @BindView(2131496300)
    public TextView errorHint;

    @BindView(2131496157)
    public AppCompatTextView recommendAttrFoldTv;

    /**
     * Views built by updateRecommendAttrs, kept so onEnabledChanged can toggle them; that method
     * clears and refills the list.
     */
    public List<ExtendRecommendAttrView> recommendAttrViews = new ArrayList<>();

    /**
     * Created on the first showCategoryTip and reused on later calls.
     */
    public PopupWindow attrTipPopup;

    /**
     * Runs the 500 ms tip show and the 5 s auto-dismiss; refresh drops every post still pending on
     * it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * In-memory copy of the stored tip switch, read in bindBean and set in showCategoryTip, so
     * bindScrollView stops scheduling the tip once it has shown.
     */
    public boolean tipShown;
    /**
     * Category attributes taken from the product data on the first edit-page launch, then not
     * replaced, so later launches pass the same key_origin_attr list.
     */
    public List<CategoryAttrAndValue> originAttrs;

    /**
     * Starts false and is flipped only by foldTv; updateAttrs keeps it and reapplies it through
     * refreshFoldState.
     */
    public boolean expanded;

    /**
     * One line per entry of the map last given to updateAttrs, in that map's iteration order.
     */
    public List<AttrTextLine> attrLines = new ArrayList<>();

    /**
     * Scratch rectangle passed to the visibility check on every scroll callback.
     */
    public Rect tmpRect = new Rect();

    @Override
    public final int getLayoutId() {
        return R.layout.retail_product_dynamic_category_attribute_layout;
    }

    @Override
    public final void onVisibilityChanged(boolean visibility) {
        super.onVisibilityChanged(visibility);
        // The label's star follows the visibility flag, so it changes whenever updateAttrs passes
        // canUse.
        labelLayout.setShowStar(visibility);
    }

    /**
     * Posted by bindScrollView 500 ms after the block is seen; it calls showCategoryTip, whose own
     * checks decide whether the popup appears.
     */
    public Runnable dismissTipTask = new Runnable() {
        @Override
        public void run() {
            showCategoryTip();
        }
    };

    @Override
    public final void bindBean(@NonNull View itemView, @Nullable ExtendAttrBean data) {
        super.bindBean(itemView, data);
        // Read before the null-data return, so scroll-driven tip scheduling has the stored state
        // even when no bean is bound.
        tipShown = RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(SHOW_TIPS_SWITCH_KEY);
        // Registers this component for scroll callbacks, which arrive in bindScrollView.
        activity.addScrollListener(this);
        if (data == null) {
            return;
        }
        // The revert listener calls revert before afterRevert; that order is kept.
        auditCallback = AuditViewFactory.bindLastChangeView(this, null, itemView, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.revert();
                controller.afterRevert();
            }
        });
        labelLayout.setLabelText("属性描述");
        labelLayout.setShowTipIcon(data.visibility);
        labelLayout.setTipIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1 sends the click under one page id and every other mode under another.
                if (ExtendDynamicView.this.getViewModelMode() == 1) {
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_pq2vrr1n_mc").sendClick();
                } else {
                    AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_pq2vrr1n_mc").sendClick();
                }
                ProductCategoryAttrTipDialog.newInstance().show(activity.getSupportFragmentManager(), ProductCategoryAttrTipDialog.class.getSimpleName());
            }
        });

        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission only a toast is shown, and the edit page is not opened.
                if (!controller.hasPermission()) {
                    showNoPermissionToast();
                } else {
                    launchAttrEditPage();
                }
            }
        });

        foldTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                refreshFoldState();
            }
        });

        initRecommendAttrView();

        // Pairs the reject-reason container with its text view so the base component can drive
        // them together.
        rejectReasonBubble = new TextRowController(auditRejectReason, rejectReason);
    }

    private void initRecommendAttrView() {
        usePartRecommendAttrTv.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onSingleClick(View v) {
                if (!controller.hasPermission()) {
                    showNoPermissionToast();
                } else {
                    // The page is launched before clearHelperState, so the intent already holds
                    // getSelectedAttrs from the current presenter state.
                    launchAttrEditPage();
                    ((ExtendAttrPresenter)controller).clearHelperState();
                }
            }
        });

        // Applies every recommendation through the presenter without checking permission or
        // opening the edit page.
        useAllRecommendAttrTv.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onSingleClick(View v) {
                ((ExtendAttrPresenter)controller).resetAndRefresh();
            }
        });
    }

    private void launchAttrEditPage() {
        // Marks the edit start before the intent extras are gathered.
        markEditStart();

        RetailEditProductValueDataNew data = null;
        // Product data comes only from RetailDynamicProductActivity; from any other host the
        // key_product_data extra is null.
        if (activity instanceof RetailDynamicProductActivity) {
            data = ((RetailDynamicProductActivity) activity).getProductValueData();
            if(originAttrs == null && data != null){
                originAttrs = data.getCategoryAttr();
            }
        }
        String auditRejectReason = "";
        if(controller != null) {
            // Stays an empty string when there is no controller.
            auditRejectReason = controller.getAuditRejectReason(153);
        }
        // A null third category id is sent as 0L.
        Long thirdCategoryId = getProductActivity().getThirdCategoryId();
        List<CategoryAttrAndValue> recommendAttrList = ((ExtendAttrPresenter)controller).getSelectedAttrs();
        // The two casts assume both lists are ArrayList instances; any other List type throws
        // ClassCastException, while null passes through. The result comes back to the activity
        // under request code 60019.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/category/attr/edit")
                .putExtra("key_product_data", (Parcelable) data)
                .putExtra("key_is_edit_mode", (getProductActivity().getCurrentMode() == 2))
                .putIntExtra("key_biz_audit_type", getProductActivity().getBizAuditType())
                .putIntExtra("key_odin_audit_type", getProductActivity().getOdinAuditType())
                .putExtra("key_origin_category_id", getProductActivity().getOriginCategoryId())
                .putExtra("key_need_quality_audit", getProductActivity().checkAuditViewStatus())
                .putIntExtra("from_audit_list", getProductActivity().getFromAuditList())
                .putExtra("key_recommend_attr_list", (ArrayList<CategoryAttrAndValue>) recommendAttrList)
                .putExtra("key_origin_attr", (ArrayList<CategoryAttrAndValue>) originAttrs)
                .putExtra("key_current_title", getProductActivity().getSpuName())
                .putExtra("key_current_third_category_id", thirdCategoryId == null ? 0L: thirdCategoryId)
                .putExtra("key_current_upc_code", getProductActivity().getUpcCodeForOcean())
                .putExtra("key_product_id", getProductActivity().getProductId())
                .putExtra("key_audit_reject_reason", auditRejectReason)
                .startForResult(activity, 60019);
    }

    private void showCategoryTip() {
        // Skips the popup when the activity is gone or finishing, or when the block is not on
        // screen.
        if (activity == null || activity.isFinishing() || !rootView.isShown()) {
            return;
        }
        // Checks the stored switch again because tipShown was read only at bind time.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(SHOW_TIPS_SWITCH_KEY)) {
            return;
        }
        // The popup and its content are built and measured once and then reused.
        if (attrTipPopup == null) {
            LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
            attrTipPopup = new PopupWindow(activity);
            View tipView = inflater.inflate(R.layout.retail_product_dynamic_category_attribute_tip_pop, null);
            attrTipPopup.setContentView(tipView);
            attrTipPopup.setOutsideTouchable(true);
            attrTipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            attrTipPopup.setFocusable(true);
            attrTipPopup.getContentView().measure(toMeasureSpec(attrTipPopup.getWidth()), toMeasureSpec(attrTipPopup.getHeight()));
        }
        // Anchors the popup below the divider line but shifts it 38 dp upward.
        int yoff = -DisplayUtil2.dpToPx(38);
        attrTipPopup.showAsDropDown(line, 0, yoff);
        // Both flags are set as soon as the popup shows, so it is not shown again even if the user
        // dismisses it at once.
        tipShown = true;
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(SHOW_TIPS_SWITCH_KEY, true);
        // Dismisses the popup after 5 s if it is still showing; refresh also removes this post.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (attrTipPopup != null && attrTipPopup.isShowing()) {
                    attrTipPopup.dismiss();
                }
            }
        }, 5000);
    }

    /**
     * Converts a layout length into a MeasureSpec: WRAP_CONTENT becomes UNSPECIFIED, while
     * MATCH_PARENT and any explicit size become EXACTLY. getSize first strips the mode bits from
     * the raw value.
     */
    private int toMeasureSpec(int length) {
        switch (length) {
            case ViewGroup.LayoutParams.MATCH_PARENT ://-1
                length = View.MeasureSpec.getSize(length);
                length = View.MeasureSpec.makeMeasureSpec(length, View.MeasureSpec.EXACTLY);
                break;
            case ViewGroup.LayoutParams.WRAP_CONTENT :
                length = View.MeasureSpec.getSize(length);
                length = View.MeasureSpec.makeMeasureSpec(length, View.MeasureSpec.UNSPECIFIED);
                break;
            default:
                length = View.MeasureSpec.getSize(length);
                length = View.MeasureSpec.makeMeasureSpec(length, View.MeasureSpec.EXACTLY);
                break;

        }
        return length;
    }

    @Override
    public final AbstractDynamicViewController createController(ExtendAttrBean dataBean) {
        return new ExtendAttrPresenter(this);
    }

    @Override
    public final void refresh() {
        super.refresh();
        // The second call removes every pending post, including the anonymous dismiss Runnable,
        // which has no reference that could be passed here.
        mainHandler.removeCallbacks(dismissTipTask);
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void bindScrollView(@NonNull ScrollView scrollView) {
        super.bindScrollView(scrollView);
        // Schedules the tip only when it has not been shown, the block lies inside the scroll
        // view's visible area and the view is shown. Removing before posting keeps one pending
        // task, so each scroll restarts the 500 ms wait.
        if (!tipShown && ViewVisibilityUtils.isViewVisible(rootView, scrollView, tmpRect) && rootView.isShown()) {
            mainHandler.removeCallbacks(dismissTipTask);
            mainHandler.postDelayed(dismissTipTask, 500L);
        }
        // Lets the controller check whether the recommendation panel is visible in the scroll
        // view.
        if (controller instanceof BaseDynamicController) {
            ((BaseDynamicController) controller).postVisibilityCheck(getRecommendAttrContainer(), scrollView);
        }
    }

    private void refreshFoldState() {
        // Expanding shows every line; collapsing hides only indices at or above FOLD_THRESHOLD and
        // leaves the first three as they are.
        if (expanded) {
            foldTv.setText(R.string.retail_dynamic_fold);
            for (AttrTextLine attrLine : attrLines) {
                attrLine.rootView.setVisibility(View.VISIBLE);
            }
        } else {
            foldTv.setText(R.string.retail_dynamic_expand);
            for (int i = FOLD_THRESHOLD; i < attrLines.size(); ++i) {
                AttrTextLine attrLine = attrLines.get(i);
                if (attrLine != null) {
                    attrLine.rootView.setVisibility(View.GONE);
                }
            }
        }
    }

    //更新属性展示
    public final void updateAttrs(boolean canUse, int totalAttrCount, int noValueAttrSize, @NonNull Map<String, String> attrNameValues) {
        // Shows the list when there are values, but this method never hides it when the map is
        // empty.
        if (displayMultiLine.getVisibility() == View.GONE && !CollectionUtils2.isEmpty(attrNameValues)) {
            displayMultiLine.setVisibility(View.VISIBLE);
        }
        displayMultiLine.removeAllViews();
        attrLines.clear();
        // Updates the label star from canUse before the lines are rebuilt.
        onVisibilityChanged(canUse);
        for (String key : attrNameValues.keySet()) {
            attrLines.add(new AttrTextLine(activity, key, attrNameValues.get(key)));
        }
        // Example: 4 lines out of 6 gives the "already filled 4/6" text.
        if (attrLines.size() > 0) {
            filledTv.setText(activity.getString(R.string.retail_product_category_already_fill, attrLines.size(), totalAttrCount));
        } else {
            filledTv.setText("");
        }
        // No lines gives the orange need-fill text. Otherwise noValueAttrSize 2 gives the red
        // not-filled text with 2, which takes priority over the orange need-fill used when lines
        // are fewer than totalAttrCount. A full set clears it.
        if (attrLines.size() <= 0) {
            blankTv.setText(activity.getString(R.string.retail_product_category_need_fill));
            blankTv.setTextColor(activity.getResources().getColor(R.color.retail_product_base_color_FF6A00));
        } else if (noValueAttrSize > 0) {
            blankTv.setText(activity.getString(R.string.retail_product_category_not_fill, noValueAttrSize));
            blankTv.setTextColor(activity.getResources().getColor(R.color.red_FF192D));
        } else if (attrLines.size() < totalAttrCount) {
            blankTv.setText(activity.getString(R.string.retail_product_category_need_fill));
            blankTv.setTextColor(activity.getResources().getColor(R.color.retail_product_base_color_FF6A00));
        } else {
            blankTv.setText("");
        }
        for (AttrTextLine attrLine : attrLines) {
            displayMultiLine.addView(attrLine.rootView);
        }
        // With more than three lines the toggle shows and the current expanded state is applied to
        // the new lines.
        if (attrLines.size() > FOLD_THRESHOLD) {
            foldTv.setVisibility(View.VISIBLE);
            refreshFoldState();
        } else {
            foldTv.setVisibility(View.GONE);
        }
        // Re-runs validation while highlighted, so the error state follows the new values.
        if (highlighted) {
            verifyAsync(true);
        }
    }

    private View getRecommendAttrContainer() {
        return recommendAttrContainer;
    }

    /**
     * Rebuilds the recommendation panel and hides it unless there are values and the presenter
     * reports missing required attributes.
     */
    private void updateRecommendAttrs(@NonNull Map<String, String> recommendAttrNameValues) {
        if (getProductActivity() == null) {
            return;
        }
        recommendAttrListLl.removeAllViews();
        recommendAttrViews.clear();

        boolean showRecommendAttr =  controller instanceof ExtendAttrPresenter && ((ExtendAttrPresenter)controller).isRequiredMissing();
        if (CollectionUtils2.isEmpty(recommendAttrNameValues) || !showRecommendAttr) {
            recommendAttrContainer.setVisibility(View.GONE);
            return;
        }
        // A single recommendation hides the partial-use button and uses the singular label on the
        // other button.
        if (recommendAttrNameValues.size() == 1) {
            usePartRecommendAttrTv.setVisibility(View.GONE);
            useAllRecommendAttrTv.setText(getProductActivity().getString(R.string.retail_product_use_recommend_attr));
        } else {
            usePartRecommendAttrTv.setVisibility(View.VISIBLE);
            useAllRecommendAttrTv.setText(getProductActivity().getString(R.string.retail_product_use_all_recommend_attr));
        }
        recommendAttrContainer.setVisibility(View.VISIBLE);
        recommendAttrListLl.setVisibility(View.VISIBLE);
        for (String key : recommendAttrNameValues.keySet()) {
            ExtendRecommendAttrView attrView = new ExtendRecommendAttrView(activity);
            attrView.setContent(key, recommendAttrNameValues.get(key));
            recommendAttrViews.add(attrView);
            recommendAttrListLl.addView(attrView);
        }
    }

    /**
     * One inflated name/value row of the attribute list.
     */
    private static final class AttrTextLine {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final View rootView;
        public final TextView valueView;

        public AttrTextLine(Context context, String name, String value) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rootView = inflater.inflate(R.layout.retail_product_dynamic_category_attribute_text_line, null);
            TextView nameView = rootView.findViewById(R.id.name);
            if (!TextStyleUtils.isEmptyOrNull(name)) {
                // The name gets a full-width colon suffix; an empty name or value leaves that view
                // with the layout's default text.
                nameView.setText(String.format("%s：", name));
            }
            valueView = rootView.findViewById(R.id.value);
            if (!TextStyleUtils.isEmptyOrNull(value)) {
                valueView.setText(value);
            }
        }

        private View getRootView() {
            return rootView;
        }

        /**
         * Only the value view is toggled; the name keeps its state.
         */
        private void setLineEnabled(boolean enabled) {
            valueView.setEnabled(enabled);
        }
    }

    public void showErrorHint() {
        errorHint.setVisibility(View.VISIBLE);
    }

    public void hideErrorHint() {
        errorHint.setVisibility(View.GONE);
    }

    @Override
    public final void updateProductData(RetailEditProductValueDataNew productData) {
        super.updateProductData(productData);
    }

    @IntentKeyConstant.RetailEditFoodActivity
    private int getViewModelMode() {
        // The view model is scoped to the activity, so it is shared with every component hosted
        // there.
        DynamicProductViewModel productViewModel = ViewModelProviders.of(activity).get(DynamicProductViewModel.class);
        return productViewModel.mode;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        // Applies the enabled state to every built attribute line and every recommendation view.
        super.onEnabledChanged(enabled);
        for (AttrTextLine attrLine : attrLines) {
            attrLine.setLineEnabled(enabled);
        }
        for (ExtendRecommendAttrView attrView : recommendAttrViews) {
            attrView.setEnabled(enabled);
        }
    }

    @Override
    public final void setViewsFocusable(boolean enable) {
        super.setViewsFocusable(enable);
        if (null != blankTv.getTextColors()) {
            // Uses full alpha when the view is activated and 0x4d (about 30%) otherwise, applied
            // to the whole color state list.
            final int alpha = blankTv.isActivated() ? 0xff : 0x4d;
            blankTv.setTextColor(blankTv.getTextColors().withAlpha(alpha));
        }
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        // Views the base component treats as editable; the base component decides how to use this
        // list.
        return new View[]{
        		mRoot,
                filledTv,
                blankTv,
                recommendAttrContainer,
                recommendAttrListLl,
                recommendAttrFoldTv,
                usePartRecommendAttrTv,
                useAllRecommendAttrTv
        };
    }
}
