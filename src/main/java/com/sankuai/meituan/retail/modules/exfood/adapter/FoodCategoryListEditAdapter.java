/*
 * Shows a list of TagValue categories for editing in a RecyclerView, with a drag handle, a set-top
 * button and an optional delete button on each row. RecyclerView calls onCreateViewHolder to
 * inflate a row and onBindViewHolder, which goes through bindItem to fill in the name and count
 * text and attach click handlers. Set-top reorders the shared tagValues list in place, while
 * delete only reports the tag to the listener; the list otherwise changes only through
 * removeTagValue or updateTagValues. A drag is started from the holder's touch handler through
 * itemTouchHelper, so that field must be set before a handle is touched. A finished drag is
 * reported to the listener as onItemViewClear.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragListener;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;

public final class FoodCategoryListEditAdapter extends RecyclerView.Adapter<FoodCategoryListEditAdapter.FoodCategoryEditViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "FoodCategoryListEditAdapter";

    /**
     * Callback for the host. Delete clicks pass the row's tag, and onItemViewClear fires after a
     * drag ends on a valid position.
     */
    public interface FoodCategoryEditListener {
        void onFoodCategoryDeleteClick(TagValue tagValue);

        void onItemViewClear();
    }

    static {
        Paladin.record(3961725811402448495L);
    }

    /**
     * Chooses between product-count and label-count wording when a row has neither products nor
     * sub-tags. It is also passed to the click tracking calls.
     */
    public boolean showProductCount;
    public Activity activity;
    /**
     * Receives delete clicks and drag-end notifications. A delete click is ignored while it is
     * null.
     */
    public FoodCategoryEditListener listener;
    /**
     * Defaults to false, which hides the delete button and leaves it without a new click handler.
     * It is read on each bind, so changing it takes effect only for rows bound afterwards.
     */
    public boolean deleteEnabled;
    /**
     * Used by each holder's drag handle to start a drag of that row.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Rows in display order. Set-top and removeTagValue change this list in place.
     */
    public ArrayList<TagValue> tagValues;

    /**
     * A null list becomes an empty one. Otherwise the caller's list object itself is kept, so
     * reordering and removal here also change the caller's list.
     */
    public FoodCategoryListEditAdapter(Activity activity, ArrayList<TagValue> arrayList, boolean z) {
        Object[] objArr = {activity, arrayList, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in every method here, when PatchProxy.isSupport reports an installed patch,
        // accessDispatch runs the patched body and the code below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "caa724f86ab37f6ff2e9e4f1f951e4f8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "caa724f86ab37f6ff2e9e4f1f951e4f8");
            return;
        }
        this.activity = activity;
        this.tagValues = arrayList == null ? new ArrayList<>() : arrayList;
        this.showProductCount = z;
    }

    /**
     * Replaces the whole list, with null again treated as empty, and redraws every row with
     * notifyDataSetChanged because no per-item change is known.
     */
    public final void updateTagValues(ArrayList<TagValue> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "806a5c27e60a5f6f92954740ad3ba8f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "806a5c27e60a5f6f92954740ad3ba8f5");
            return;
        }
        this.tagValues = arrayList == null ? new ArrayList<>() : arrayList;
        notifyDataSetChanged();
    }

    private void setDeleteEnabled(boolean z) {
        this.deleteEnabled = z;
    }

    private void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    private void setListener(FoodCategoryEditListener foodCategoryEditListener) {
        this.listener = foodCategoryEditListener;
    }

    /**
     * Every view type gets the same row layout. Inflating against the parent with attachToRoot
     * false gives the row its parent's layout params and leaves attaching it to RecyclerView.
     */
    private FoodCategoryEditViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "738926074381763912230f13181a0b83", 4611686018427387904L)) {
            return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "738926074381763912230f13181a0b83");
        }
        View inflate = LayoutInflater.from(this.activity).inflate(Paladin.trace(R.layout.retail_item_exfood_category_edit), viewGroup, false);
        return new FoodCategoryEditViewHolder(inflate);
    }

    /**
     * An out-of-range position or a null entry returns without touching the holder, so a recycled
     * holder keeps whatever it showed before.
     */
    private void bindItem(final FoodCategoryEditViewHolder foodCategoryEditViewHolder, final int i) {
        Object[] objArr = {foodCategoryEditViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bc8feeb3ecea63c5012f018152b3705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bc8feeb3ecea63c5012f018152b3705");
        } else if (i < 0 || i >= this.tagValues.size()) {
        } else {
            final TagValue tagValue = this.tagValues.get(i);
            Object[] objArr2 = {foodCategoryEditViewHolder, Integer.valueOf(i), tagValue};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3cfd2cc7cb07990d54cdee5859fdf66c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3cfd2cc7cb07990d54cdee5859fdf66c");
            } else if (tagValue == null) {
            } else {
                foodCategoryEditViewHolder.tvFoodCategoryEditName.setText(tagValue.name);
                // The count line prefers the product count, then the number of sub-tags, then a
                // zero in the wording picked by showProductCount. For example, spuCount 0 with 3
                // sub-tags shows the label-count text with 3, and spuCount 0 with no sub-tags and
                // showProductCount false shows the label-count text with 0.
                if (tagValue.spuCount > 0) {
                    ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_product_count, Integer.valueOf(tagValue.spuCount));
                } else if (tagValue.mSubTagValues != null && tagValue.mSubTagValues.size() > 0) {
                    ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_label_count, Integer.valueOf(tagValue.mSubTagValues.size()));
                } else if (this.showProductCount) {
                    ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_product_count, 0);
                } else {
                    ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_label_count, 0);
                }
                // The first row already sits at the top, so its set-top icon is hidden. INVISIBLE
                // keeps the icon's space, so the row layout does not shift.
                if (foodCategoryEditViewHolder.getAdapterPosition() == 0) {
                    foodCategoryEditViewHolder.imgCategorySettop.setVisibility(View.INVISIBLE);
                } else {
                    foodCategoryEditViewHolder.imgCategorySettop.setVisibility(View.VISIBLE);
                }
                Object[] objArr3 = {foodCategoryEditViewHolder, tagValue, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "22ca493e7c28bdc5e285d7be4ef4a68a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "22ca493e7c28bdc5e285d7be4ef4a68a");
                    return;
                }
                // Moves the category to the top of the list
                foodCategoryEditViewHolder.imgCategorySettop.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        // i is the position at bind time and is used only for tracking. The top
                        // check below reads the holder's current adapter position at click time.
                        SpuEventTracker.logSpuLevelIndex(FoodCategoryListEditAdapter.this.showProductCount, i);
                        if (foodCategoryEditViewHolder.getAdapterPosition() == 0) {
                            ToastUtils2.showToast(FoodCategoryListEditAdapter.this.activity.getString(R.string.retail_category_manager_already_top));
                            return;
                        }
                        TagValue tagValue2 = tagValue;
                        if (tagValue2 == null) {
                            return;
                        }
                        // Inserting first shifts the old entry down by one, hence the +1. For [A,
                        // B, C] with C at position 2, add(0, C) gives [C, A, B, C], and remove(3)
                        // leaves [C, A, B].
                        FoodCategoryListEditAdapter.this.tagValues.add(0, tagValue2);
                        FoodCategoryListEditAdapter.this.tagValues.remove(foodCategoryEditViewHolder.getAdapterPosition() + 1);
                        // A full refresh rebinds every row, so the set-top icon is hidden on the
                        // new first row and shown again on the row it displaced.
                        FoodCategoryListEditAdapter.this.notifyDataSetChanged();
                        ToastUtils2.showToast(tagValue.name + FoodCategoryListEditAdapter.this.activity.getString(R.string.retail_category_manager_top_tip));
                    }
                });
                foodCategoryEditViewHolder.imgFoodCategoryDelete.setVisibility(this.deleteEnabled ? View.VISIBLE : View.GONE);
                if (!this.deleteEnabled) {
                    return;
                }
                // Deleting only notifies the listener. The row stays until the host removes it,
                // for example through removeTagValue.
                foodCategoryEditViewHolder.imgFoodCategoryDelete.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        SpuEventTracker.logSpuLevelFlagView(FoodCategoryListEditAdapter.this.showProductCount);
                        if (FoodCategoryListEditAdapter.this.listener == null) {
                            return;
                        }
                        FoodCategoryListEditAdapter.this.listener.onFoodCategoryDeleteClick(tagValue);
                    }
                });
            }
        }
    }

    /**
     * Binds one given tag in the same way as the inner part of bindItem: name, count text, set-top
     * visibility, then click handlers. A null tag leaves the holder unchanged.
     */
    private void bindTagValue(final FoodCategoryEditViewHolder foodCategoryEditViewHolder, final int i, final TagValue tagValue) {
        Object[] objArr = {foodCategoryEditViewHolder, Integer.valueOf(i), tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cfd2cc7cb07990d54cdee5859fdf66c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cfd2cc7cb07990d54cdee5859fdf66c");
        } else if (tagValue == null) {
        } else {
            foodCategoryEditViewHolder.tvFoodCategoryEditName.setText(tagValue.name);
            if (tagValue.spuCount > 0) {
                ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_product_count, Integer.valueOf(tagValue.spuCount));
            } else if (tagValue.mSubTagValues != null && tagValue.mSubTagValues.size() > 0) {
                ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_label_count, Integer.valueOf(tagValue.mSubTagValues.size()));
            } else if (this.showProductCount) {
                ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_product_count, 0);
            } else {
                ProductUtil.setFormattedText(foodCategoryEditViewHolder.tvSpucount, R.string.retail_category_label_count, 0);
            }
            if (foodCategoryEditViewHolder.getAdapterPosition() == 0) {
                foodCategoryEditViewHolder.imgCategorySettop.setVisibility(View.INVISIBLE);
            } else {
                foodCategoryEditViewHolder.imgCategorySettop.setVisibility(View.VISIBLE);
            }
            Object[] objArr2 = {foodCategoryEditViewHolder, tagValue, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "22ca493e7c28bdc5e285d7be4ef4a68a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "22ca493e7c28bdc5e285d7be4ef4a68a");
                return;
            }
            foodCategoryEditViewHolder.imgCategorySettop.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SpuEventTracker.logSpuLevelIndex(FoodCategoryListEditAdapter.this.showProductCount, i);
                    if (foodCategoryEditViewHolder.getAdapterPosition() == 0) {
                        ToastUtils2.showToast(FoodCategoryListEditAdapter.this.activity.getString(R.string.retail_category_manager_already_top));
                        return;
                    }
                    TagValue tagValue2 = tagValue;
                    if (tagValue2 == null) {
                        return;
                    }
                    FoodCategoryListEditAdapter.this.tagValues.add(0, tagValue2);
                    FoodCategoryListEditAdapter.this.tagValues.remove(foodCategoryEditViewHolder.getAdapterPosition() + 1);
                    FoodCategoryListEditAdapter.this.notifyDataSetChanged();
                    ToastUtils2.showToast(tagValue.name + FoodCategoryListEditAdapter.this.activity.getString(R.string.retail_category_manager_top_tip));
                }
            });
            foodCategoryEditViewHolder.imgFoodCategoryDelete.setVisibility(this.deleteEnabled ? View.VISIBLE : View.GONE);
            if (!this.deleteEnabled) {
                return;
            }
            foodCategoryEditViewHolder.imgFoodCategoryDelete.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SpuEventTracker.logSpuLevelFlagView(FoodCategoryListEditAdapter.this.showProductCount);
                    if (FoodCategoryListEditAdapter.this.listener == null) {
                        return;
                    }
                    FoodCategoryListEditAdapter.this.listener.onFoodCategoryDeleteClick(tagValue);
                }
            });
        }
    }

    /**
     * Attaches only the set-top and delete handlers and sets the delete button's visibility,
     * without touching the text fields.
     */
    private void bindActions(FoodCategoryEditViewHolder foodCategoryEditViewHolder, final TagValue tagValue, final int i) {
        Object[] objArr = {foodCategoryEditViewHolder, tagValue, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22ca493e7c28bdc5e285d7be4ef4a68a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22ca493e7c28bdc5e285d7be4ef4a68a");
            return;
        }
        // The anonymous listener can only capture an effectively final variable, so the non-final
        // parameter is copied into a final local first.
        final FoodCategoryEditViewHolder foodCategoryEditViewHolder2 = foodCategoryEditViewHolder;
        foodCategoryEditViewHolder.imgCategorySettop.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SpuEventTracker.logSpuLevelIndex(FoodCategoryListEditAdapter.this.showProductCount, i);
                if (foodCategoryEditViewHolder2.getAdapterPosition() == 0) {
                    ToastUtils2.showToast(FoodCategoryListEditAdapter.this.activity.getString(R.string.retail_category_manager_already_top));
                    return;
                }
                TagValue tagValue2 = tagValue;
                if (tagValue2 == null) {
                    return;
                }
                FoodCategoryListEditAdapter.this.tagValues.add(0, tagValue2);
                FoodCategoryListEditAdapter.this.tagValues.remove(foodCategoryEditViewHolder2.getAdapterPosition() + 1);
                FoodCategoryListEditAdapter.this.notifyDataSetChanged();
                ToastUtils2.showToast(tagValue.name + FoodCategoryListEditAdapter.this.activity.getString(R.string.retail_category_manager_top_tip));
            }
        });
        foodCategoryEditViewHolder.imgFoodCategoryDelete.setVisibility(this.deleteEnabled ? View.VISIBLE : View.GONE);
        if (!this.deleteEnabled) {
            return;
        }
        foodCategoryEditViewHolder.imgFoodCategoryDelete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SpuEventTracker.logSpuLevelFlagView(FoodCategoryListEditAdapter.this.showProductCount);
                if (FoodCategoryListEditAdapter.this.listener == null) {
                    return;
                }
                FoodCategoryListEditAdapter.this.listener.onFoodCategoryDeleteClick(tagValue);
            }
        });
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The row count is the current size of tagValues, so any change to that list must be
        // followed by a notify call.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "acf03d8ab39dfd3293af7c7044b8e16d", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "acf03d8ab39dfd3293af7c7044b8e16d")).intValue() : this.tagValues.size();
    }

    public void removeTagValue(TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "417fa21f8c0308709c2210daded9aa8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "417fa21f8c0308709c2210daded9aa8d");
            return;
        }
        // Removes the first element equal to the given tag by equals. If none matches the list is
        // unchanged, but all rows are still redrawn.
        this.tagValues.remove(tagValue);
        notifyDataSetChanged();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final FoodCategoryEditViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The view type is passed through but ignored, since every row uses one layout.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "738926074381763912230f13181a0b83", 4611686018427387904L) ? (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "738926074381763912230f13181a0b83") : inflateViewHolder(viewGroup, i);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(FoodCategoryEditViewHolder foodCategoryEditViewHolder, int i) {
        Object[] objArr = {foodCategoryEditViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bc8feeb3ecea63c5012f018152b3705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bc8feeb3ecea63c5012f018152b3705");
        } else {
            // All binding work goes through bindItem, which also checks that the position is
            // within tagValues.
            bindItem(foodCategoryEditViewHolder, i);
        }
    }

    /**
     * A non-static inner class, so each holder can reach the adapter's itemTouchHelper and
     * listener.
     */
    public class FoodCategoryEditViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, ItemDragListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_order_dialog_refund_by_weight_footer)
        public ImageView imgCategoryDrag;
        @BindView(R.layout.retail_order_dialog_refund_by_weight_header)
        public ImageView imgCategorySettop;
        @BindView(R.layout.retail_order_dialog_refund_by_weight_detail_with_refund)
        public ImageView imgFoodCategoryDelete;
        @BindView(2131497961)
        public TextView tvFoodCategoryEditName;
        @BindView(2131498157)
        public TextView tvSpucount;

        public FoodCategoryEditViewHolder(View view) {
            super(view);
            Object[] objArr = {FoodCategoryListEditAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3696c5750b2e757ea344479de8e56f24", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3696c5750b2e757ea344479de8e56f24");
                return;
            }
            // Binding must come first, because imgCategoryDrag is null until ButterKnife fills the
            // annotated fields.
            ButterKnife.bind(this, view);
            this.imgCategoryDrag.setOnTouchListener(this);
        }

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Any touch event on the drag handle starts a drag of this row, not only a press. It
            // returns false, so the event is not consumed and still reaches the view's own
            // handling.
            if (view == this.imgCategoryDrag) {
                FoodCategoryListEditAdapter.this.itemTouchHelper.startDrag(this);
                return false;
            }
            return false;
        }

        @Override // com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragListener
        public final void onDragStart() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f9e3a99f41e66271ef74a79a8918e25", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f9e3a99f41e66271ef74a79a8918e25");
            } else {
                // Marks the row being dragged with a green background. onDragEnd clears it.
                this.itemView.setBackgroundResource(Paladin.trace(R.drawable.retail_rect_green_drag_bg));
            }
        }

        @Override // com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragListener
        public final void onDragEnd() {
            // Resource 0 removes the drag background. A position outside 0 to getItemCount()-1,
            // such as the -1 returned while the holder is not bound to a valid item, skips the
            // notification.
            this.itemView.setBackgroundResource(0);
            if (getAdapterPosition() < 0 || getAdapterPosition() >= FoodCategoryListEditAdapter.this.getItemCount()) {
                return;
            }
            FoodCategoryListEditAdapter.this.listener.onItemViewClear();
        }
    }
}
