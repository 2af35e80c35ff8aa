/*
 * Customises the suggest-complete list adapter for a dialog: each row restyles its submit button,
 * hides the delete icon and shows or hides the shop-category tip based on the row's tags. When
 * displayMode is 3, a "later" button is shown and forwards clicks to listener4. The first time
 * such a row is bound, a tip bubble pops up above that button. A per-POI local switch records that
 * the tip was shown, and TipDismissTask closes it about five seconds later.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

/**
 * 大魔方补全的商品智能补全dialog
 */
public final class CompleteProductAdapter2 extends SuggestCompleteAdapter {
    /**
     * Key of the per-POI local switch; once it is true, showTipPopup returns before showing
     * anything.
     */
    public static final String SWITCH_COMPLETE_DIALOG_TIPS = "show_complete_dialog_tips";

    static {
        Paladin.record(-7435646793819663634L);
    }

    /**
     * Only the value 3 shows the "later" button, makes it clickable and may trigger the tip; any
     * other value hides it.
     */
    public int displayMode = 1;
    /**
     * Created lazily and reused for every row; TipDismissRunnable reads it to dismiss the tip.
     */
    public PopupWindow tipPopup;
    /**
     * Called when the "later" button is clicked; while null, clicks do nothing.
     */
    public OnSubmitListener listener4;

    private CompleteProductAdapter2(List<RetailCompleteProductValueData> data, CompleteItemListener listener,
                                    FragmentActivity act, int pageType) {
        super(data, listener, act, pageType);
    }

    public CompleteProductAdapter2(List<RetailCompleteProductValueData> data, CompleteItemListener listener,
                                   FragmentActivity act, int pageType, int displayType) {
        this(data, listener, act, pageType);
        displayMode = displayType;
    }

    @Override
    public final void bindTagInfo(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData presenter) {
        super.bindTagInfo(holder, position, presenter);
        holder.tvShopCategorySuggestTips.setText(R.string.retail_complete_magic_cube_page_item_shop_category_suggest_tips);

        // Defaults to showing the tip when the row or its tag list is null; e.g. tags with isExist
        // values [0, 1] make formatTags return true, so the tip is hidden.
        boolean showCategory = true;
        if (presenter != null && presenter.getTagList() != null) {
            showCategory = !formatTags(presenter.getTagList().getValue());
        }
        if (showCategory) {
            holder.tvShopCategorySuggestTips.setVisibility(View.VISIBLE);
        } else {
            holder.tvShopCategorySuggestTips.setVisibility(View.GONE);
        }
    }

    @Override
    public final void bindShopCategory(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData presenter) {
        // Only the click handling is bound here; the superclass version is not called.
        bindShopCategoryClick(holder, position, presenter);
    }

    @Override
    public final void bindSubmitText(@NonNull CompleteViewHolder holder, RetailCompleteProductValueData presenter) {
        holder.tvSubmit.setText(TextResources.getString(R.string.retail_complete_page_item_btn_cube_dialog));
        holder.tvSubmit.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_selector_complete_dialog_button_bg)));
        holder.tvSubmit.setTextColor(TextResources.getColor(R.color.color_222222));
        bindLaterButton(holder, presenter);
    }

    private void bindLaterButton(@NonNull CompleteViewHolder holder, RetailCompleteProductValueData presenter) {
        if (holder.tvCancel == null) {
            return;
        }
        holder.tvCancel.setText(TextResources.getString(R.string.retail_complete_page_item_btn_cube_dialog_later));
        // Clearing the click listener when the button is hidden stops a handler set on an earlier
        // bind from staying on the view.
        if (displayMode != 3) {
            holder.tvCancel.setVisibility(View.GONE);
            bindLaterClick(holder, presenter, false);
        } else {
            holder.tvCancel.setVisibility(View.VISIBLE);
            bindLaterClick(holder, presenter, true);
            showTipPopup(holder);
        }
    }

    private void bindLaterClick(@NonNull CompleteViewHolder holder, final RetailCompleteProductValueData presenter, boolean isClickEnable) {
        if (isClickEnable) {
            holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener4 != null) {
                        // Passes the row's holder and data so the callback knows which product was
                        // deferred.
                        listener4.onSubmit(holder, presenter);
                    }
                }
            });
        } else {
            holder.tvCancel.setOnClickListener(null);
        }
    }

    // Shows the tip bubble above the "later" button once, then dismisses it after 5 seconds
    private void showTipPopup(@NonNull CompleteViewHolder holder) {
        if (holder == null) {
            return;
        }
        // A true value means the tip was already shown for this POI.
        boolean show = RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(SWITCH_COMPLETE_DIALOG_TIPS);
        if (show) {
            return;
        }
        // A row bound before it is attached has no window token yet, so wait for the attach.
        if (holder.tvCancel.getWindowToken() == null) {
            holder.tvCancel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Unregistering first makes the retry run once per attach; the retry checks
                    // the switch again before showing.
                    v.removeOnAttachStateChangeListener(this);
                    showTipPopup(holder);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }

        // The popup view is built once and reused on later calls.
        if (tipPopup == null) {
            Context context = holder.tvCancel.getContext();
            tipPopup = new PopupWindow(context);
            View tipView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_complete_dialog_tip), null);
            tipPopup.setContentView(tipView);
            // Outside touches dismiss the popup, and the transparent background draws no frame of
            // its own around the tip.
            tipPopup.setOutsideTouchable(true);
            tipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            tipPopup.setFocusable(true);
        }
        int xOff = DisplayUtil2.dpToPx(16F);
        // showAsDropDown places the popup below the anchor. Shifting it up by the popup's height
        // plus the button's height makes the popup's bottom meet the button's top. For example, a
        // 40px popup over a 30px button gives yOff 70, so the popup starts 40px above the button.
        // xOff moves it 16dp to the left.
        int yOff = ExFoodViewUtils.getMeasuredHeightOf(tipPopup.getContentView()) + ExFoodViewUtils.getMeasuredHeightOf(holder.tvCancel);
        tipPopup.showAsDropDown(holder.tvCancel, -xOff, -yOff);
        // Set right after showing, so this tip is not shown again for the POI.
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(SWITCH_COMPLETE_DIALOG_TIPS, true);
        // Runs on the button's message queue after 5000 ms.
        holder.tvCancel.postDelayed(new TipDismissTask(this, holder), 5_000);
    }

    @Override
    public final void bindContent(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData presenter) {
        super.bindContent(holder, position, presenter);
        // This dialog hides the per-row delete icon, and the submit button gets a 60dp top margin
        // only when it sits in a ConstraintLayout.
        holder.ivDeleteItem.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.tvSubmit.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            params.topMargin = DisplayUtil2.dpToPx(60F);
            holder.tvSubmit.setLayoutParams(params);
        }
    }

    /**
     * Returns true only when the list is non-empty and some non-null tag has isExist equal to 1; a
     * null or empty list gives false.
     */
    private boolean formatTags(List<TagValue> values) {
        if (CollectionUtils2.isEmpty(values)) {
            return false;
        }
        boolean existCategory = false;
        for (TagValue tagValue : values) {
            if (tagValue != null && tagValue.isExist == 1) {
                existCategory = true;
                break;
            }
        }
        return existCategory;
    }

    private void setListener(OnSubmitListener l) {
        listener4 = l;
    }

    /**
     * Receives "later" clicks, but only when displayMode is 3.
     */
    public interface OnSubmitListener {
        void onSubmit(@NonNull CompleteViewHolder holder, RetailCompleteProductValueData product);
    }
}
