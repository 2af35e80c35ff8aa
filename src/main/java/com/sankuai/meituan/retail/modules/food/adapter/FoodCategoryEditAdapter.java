/*
 * Shows a list of TagValue categories in a RecyclerView and wires each row's buttons to category
 * actions. The list comes from the constructor or setValues, and both replace null with an empty
 * list. A mode set at construction decides how rows look and what clicks do; the code checks for
 * the values 1 and 2. Binding flows from onBindViewHolder through bindItem, which in mode 2 picks
 * a right-hand action from the product and subcategory counts and stores it in
 * tagValue.localRightFunEnum. The click listeners later read that field to choose an analytics
 * event, then call the OnCategoryActionListener or open the category edit screen.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;

public final class FoodCategoryEditAdapter extends RecyclerView.Adapter {
    public static final String TAG = "FoodCategoryEditAdapter";
    /**
     * Robust patch hook. Each method that checks it hands the call to PatchProxy.accessDispatch
     * when a patch applies, and then skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target for the add-popup and row-click callbacks made by the click handlers; it is set only
     * through setListener.
     */
    public OnCategoryActionListener listener;
    /**
     * Display mode. With 2, rows get the three-way action choice from bindCategoryActions,
     * clickable rows and the count tip dialog. Any other value shows the add-product action on
     * every row, and the edit button reacts only to 1 or 2.
     */
    public int mode;
    public Activity activity;
    /**
     * Backing list. The constructor and setValues never store null here, so getItemCount can call
     * size() directly.
     */
    public ArrayList<TagValue> values;

    static {
        Paladin.record(669359366284026385L);
    }

    public FoodCategoryEditAdapter(Activity activity, ArrayList<TagValue> arrayList, int i) {
        Object[] objArr = {activity, arrayList, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "834c66d086c20240c46a6c6e11298c69", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "834c66d086c20240c46a6c6e11298c69");
            return;
        }
        // This default of 2 is overwritten a few lines below by the caller's mode.
        this.mode = 2;
        this.activity = activity;
        // A null list becomes an empty one, so the adapter shows zero rows instead of failing in
        // getItemCount.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.values = arrayList;
        this.mode = i;
    }

    public final void setValues(ArrayList<TagValue> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e62d744693af47c1b57c1cc0207de5e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e62d744693af47c1b57c1cc0207de5e0");
            return;
        }
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.values = arrayList;
        // Rebinds every row with no per-item diffing, so any list change, however small, redraws
        // the whole list.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the fields through the generated ViewBinding
     * class, and bindItem and bindClickListeners use them.
     */
    class FoodCategoryEditViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.fragment_preorder)
        public TextView btnFoodCategoryEdit;
        @BindView(R.layout.fragment_rtc)
        public TextView btnFoodCategoryEditNew;
        @BindView(R.layout.retail_order_view_divider_weight_refund_adjust)
        public View ivMarkTop;
        @BindView(2131497961)
        public TextView tvFoodCategoryEditName;
        @BindView(2131498157)
        public TextView tvSpucount;

        public FoodCategoryEditViewHolder(View view) {
            super(view);
            Object[] objArr = {FoodCategoryEditAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = FoodCategoryEditViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a3a5b58c7bbf57ca48f86473257ecdb0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a3a5b58c7bbf57ca48f86473257ecdb0");
                return;
            }
            // Runs after super(view) so itemView is already set. It fills the five annotated
            // fields, and a missing view id throws here.
            ButterKnife.bind(this, view);
        }
    }

    private void setListener(OnCategoryActionListener onCategoryActionListener) {
        this.listener = onCategoryActionListener;
    }

    private void setMode(int i) {
        this.mode = i;
    }

    private FoodCategoryEditViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2d30fab40ee1ad0f80b33eb355ca86e", 4611686018427387904L)) {
            return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2d30fab40ee1ad0f80b33eb355ca86e");
        }
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // viewType argument is ignored because every row uses one layout.
        return new FoodCategoryEditViewHolder(LayoutInflater.from(this.activity).inflate(Paladin.trace(R.layout.retail_item_exfood_category), viewGroup, false));
    }

    private void bindViewHolder(FoodCategoryEditViewHolder foodCategoryEditViewHolder, int i) {
        Object[] objArr = {foodCategoryEditViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0fce56d62837c801f906adec95eb7483", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0fce56d62837c801f906adec95eb7483");
            return;
        }
        // The position comes from RecyclerView and lies within values.size(). A null element is
        // passed on, and bindItem returns without touching the views.
        bindItem(foodCategoryEditViewHolder, this.values.get(i));
    }

    private void bindItem(FoodCategoryEditViewHolder foodCategoryEditViewHolder, TagValue tagValue) {
        Object[] objArr = {foodCategoryEditViewHolder, tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff585b3182444d9c1f9609a057cc8f14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff585b3182444d9c1f9609a057cc8f14");
            return;
        }
        // A null entry leaves the holder showing whatever it was last bound to.
        if (tagValue == null) {
            return;
        }
        foodCategoryEditViewHolder.tvFoodCategoryEditName.setText(tagValue.name);
        // Visibility and text are set again on each bind because holders are recycled across rows.
        foodCategoryEditViewHolder.btnFoodCategoryEdit.setVisibility(View.VISIBLE);
        foodCategoryEditViewHolder.btnFoodCategoryEdit.setText(this.activity.getString(R.string.retail_category_manager_edit));
        // In mode 2 the right-hand button depends on the counts. In any other mode every row
        // offers add product, shows its count with no drawables, and gets localRightFunEnum
        // create_product so a click logs the matching event.
        if (this.mode == 2) {
            bindCategoryActions(foodCategoryEditViewHolder, tagValue);
        } else {
            foodCategoryEditViewHolder.btnFoodCategoryEditNew.setText(this.activity.getString(R.string.retail_category_manager_create_product));
            tagValue.localRightFunEnum = "create_product";
            ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_product_count, Integer.valueOf(tagValue.spuCount));
            TextStyleUtils.setCompoundDrawable(foodCategoryEditViewHolder.tvFoodCategoryEditName, -1, 3);
            TextStyleUtils.setCompoundDrawable(foodCategoryEditViewHolder.tvSpucount, -1, 3);
        }
        // A topFlag of 1 shows the marker; any other value hides it, which also clears a marker
        // left by a recycled row.
        ViewUtils2.setVisible(foodCategoryEditViewHolder.ivMarkTop, tagValue.topFlag == 1);
        // Listeners are bound after localRightFunEnum is set, and they read tagValue at click
        // time, so each click sees the values from the latest bind.
        bindClickListeners(foodCategoryEditViewHolder, tagValue);
    }

    // Chooses the right-hand action: add products, add a second-level category, or more options.
    private void bindCategoryActions(FoodCategoryEditViewHolder foodCategoryEditViewHolder, TagValue tagValue) {
        Object[] objArr = {foodCategoryEditViewHolder, tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e118432642e714bc85cd9f6b4c18a430", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e118432642e714bc85cd9f6b4c18a430");
            return;
        }
        // Products take precedence over subcategories. For example, spuCount 5 with 3
        // subcategories shows the product count 5 and the add-product action, plus a help icon
        // next to the count that the tvSpucount click explains in a dialog.
        if (tagValue.spuCount > 0) {
            ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_product_count, Integer.valueOf(tagValue.spuCount));
            foodCategoryEditViewHolder.btnFoodCategoryEditNew.setText(this.activity.getString(R.string.retail_category_manager_create_product));
            tagValue.localRightFunEnum = "create_product";
            foodCategoryEditViewHolder.btnFoodCategoryEditNew.setPadding(DisplayUtil2.dpToPx(this.activity, 20.0f), DisplayUtil2.dpToPx(this.activity, 8.0f), DisplayUtil2.dpToPx(this.activity, 20.0f), DisplayUtil2.dpToPx(this.activity, 8.0f));
            TextStyleUtils.setCompoundDrawable(foodCategoryEditViewHolder.tvFoodCategoryEditName, -1, 3);
            TextStyleUtils.setCompoundDrawable(foodCategoryEditViewHolder.tvSpucount, Paladin.trace(R.drawable.retail_ic_help_product), 3);
            foodCategoryEditViewHolder.tvSpucount.setCompoundDrawablePadding(DisplayUtil2.dpToPx(this.activity, 5.0f));
        } else if (tagValue.mSubTagValues == null || tagValue.mSubTagValues.size() <= 0) {
            // This branch covers no products and no subcategories (for example spuCount 0 with
            // mSubTagValues null or empty). The label-count text shows spuCount, which is 0 or
            // less here, and the button offers more options.
            ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_label_count, Integer.valueOf(tagValue.spuCount));
            foodCategoryEditViewHolder.btnFoodCategoryEditNew.setText(this.activity.getString(R.string.retail_category_manager_create_more));
            tagValue.localRightFunEnum = "create_more_fun";
            foodCategoryEditViewHolder.btnFoodCategoryEditNew.setPadding(DisplayUtil2.dpToPx(this.activity, 20.0f), DisplayUtil2.dpToPx(this.activity, 8.0f), DisplayUtil2.dpToPx(this.activity, 20.0f), DisplayUtil2.dpToPx(this.activity, 8.0f));
            TextStyleUtils.setCompoundDrawable(foodCategoryEditViewHolder.tvFoodCategoryEditName, -1, 3);
            TextStyleUtils.setCompoundDrawable(foodCategoryEditViewHolder.tvSpucount, -1, 3);
        } else {
            // No products but, say, 3 subcategories: the count shows 3, the name gets the
            // retail_ic_right drawable, and the button uses narrower 8 dp side padding.
            ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_label_count, Integer.valueOf(tagValue.mSubTagValues.size()));
            foodCategoryEditViewHolder.btnFoodCategoryEditNew.setText(this.activity.getString(R.string.retail_category_create_second_category));
            tagValue.localRightFunEnum = "create_second_category";
            foodCategoryEditViewHolder.btnFoodCategoryEditNew.setPadding(DisplayUtil2.dpToPx(this.activity, 8.0f), DisplayUtil2.dpToPx(this.activity, 8.0f), DisplayUtil2.dpToPx(this.activity, 8.0f), DisplayUtil2.dpToPx(this.activity, 8.0f));
            TextStyleUtils.setCompoundDrawable(foodCategoryEditViewHolder.tvFoodCategoryEditName, Paladin.trace(R.drawable.retail_ic_right), 3);
            TextStyleUtils.setCompoundDrawable(foodCategoryEditViewHolder.tvSpucount, -1, 3);
        }
    }

    private void bindClickListeners(FoodCategoryEditViewHolder foodCategoryEditViewHolder, final TagValue tagValue) {
        Object[] objArr = {foodCategoryEditViewHolder, tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20ef3a36640ab4f4afe737ff6844ddf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20ef3a36640ab4f4afe737ff6844ddf2");
            return;
        }
        foodCategoryEditViewHolder.btnFoodCategoryEditNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String str;
                // Only create_product and create_more_fun log a click event.
                // create_second_category or any other value gives null, and the analytics call is
                // skipped.
                if ("create_product".equals(tagValue.localRightFunEnum)) {
                    str = "b_ferse27z";
                } else if ("create_second_category".equals(tagValue.localRightFunEnum) || !"create_more_fun".equals(tagValue.localRightFunEnum)) {
                    str = null;
                } else {
                    str = "b_94uboc8n";
                }
                if (str != null) {
                    AnalyticsHelper.createBuilder("c_6qyvrio1", str).addParam("spu_level", SaleTimeUtil.getSpuLevel(tagValue)).sendClick();
                }
                // The action is worked out again from mode and counts rather than from
                // localRightFunEnum. Mode 1 or spuCount > 0 opens the popup with 2, a category
                // with no subcategories opens it with 1, and one with subcategories opens the
                // category edit screen for its id and name.
                if (mode == 1) {
                    listener.showAddFoodPoupwindow(tagValue, 2);
                } else if (tagValue.spuCount > 0) {
                    listener.showAddFoodPoupwindow(tagValue, 2);
                } else if (tagValue.mSubTagValues == null || tagValue.mSubTagValues.size() <= 0) {
                    listener.showAddFoodPoupwindow(tagValue, 1);
                } else {
                    FoodUtil.intentCategoryEditActivity(activity, null, tagValue.id, tagValue.name, true);
                }
            }
        });
        foodCategoryEditViewHolder.btnFoodCategoryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tap is logged in every mode, even when neither branch below runs.
                SpuEventTracker.logSpuLevelTap(SaleTimeUtil.toStatusCode(mode));
                if (mode == 1) {
                    // Mode 1 passes the category's parentName; mode 2 passes an empty string.
                    FoodUtil.intentCategoryEditActivity(activity, tagValue, tagValue.parentName, false);
                } else if (mode == 2) {
                    FoodUtil.intentCategoryEditActivity(activity, tagValue, "", false);
                }
            }
        });
        foodCategoryEditViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Row clicks act only for mode 2 categories with no products but with
                // subcategories, the same case that gets create_second_category. For example,
                // spuCount 0 with 2 subcategories logs the event and calls setOnItemviewClick.
                if (mode == 2 && tagValue.spuCount <= 0 && tagValue.mSubTagValues != null && tagValue.mSubTagValues.size() > 0) {
                    AnalyticsHelper.createBuilder("b_nrt1nrmm").addParam("spu_level", SaleTimeUtil.getSpuLevel(tagValue)).sendClick();
                    listener.setOnItemviewClick(tagValue);
                }
            }
        });
        foodCategoryEditViewHolder.tvSpucount.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Matches the branch that adds the help icon to the count, so the tip appears only
                // where that icon is shown.
                if (mode == 2 && tagValue.spuCount > 0) {
                    WmAlertDialog createDialog = RetailDialogUtil.createDialog(activity);
                    createDialog.setMessage(activity.getString(R.string.retail_category_manager_create_second_tip));
                    // -1 is DialogInterface.BUTTON_POSITIVE; its handler is empty, so pressing it
                    // takes no action of its own.
                    createDialog.setButton(-1, activity.getString(R.string.retail_known), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    createDialog.show();
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79a2117270fffce4527b486279b3ec26", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79a2117270fffce4527b486279b3ec26")).intValue();
        }
        // values is never null after the constructor or setValues, so size() needs no check; an
        // empty list gives 0 rows.
        return this.values.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates FoodCategoryEditViewHolder
        // instances.
        bindViewHolder((FoodCategoryEditViewHolder) viewHolder, i);
    }

    /**
     * Callbacks raised by the row click handlers. setOnItemviewClick fires for a row that has
     * subcategories, and showAddFoodPoupwindow receives the category plus a value of 1 or 2 chosen
     * in the add button's handler.
     */
    public interface OnCategoryActionListener {
        void setOnItemviewClick(TagValue tagValue);

        void showAddFoodPoupwindow(TagValue tagValue, int i);
    }
}
