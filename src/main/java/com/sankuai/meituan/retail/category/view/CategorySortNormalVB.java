/*
 * Adapter that renders category rows for the sort screen and turns row taps and drag-handle
 * touches into callbacks. Each row shows the category name and a count line. It then shows or
 * hides its pin, drag, smart-add and delete icons based on two shared flags, smartSort and
 * deleteMode, which are read at bind time, so changing them affects only rows bound afterwards.
 * Click listeners created on each bind capture the row's position and report to a
 * SortActionListener. Touching the drag handle hands the holder to an ItemTouchHelper, and the
 * holder's drag callbacks tint the row while it moves.
 */
package com.sankuai.meituan.retail.category.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragListener;
import com.sankuai.wme.utils.CollectionUtil;

public final class CategorySortNormalVB extends BaseViewHolderAdapter<TagValue, CategorySortNormalVB.VH> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(794416514615793679L);
    }

    /**
     * Read in onBindViewHolder to choose icon visibility. The pin handler also reads it at click
     * time, so it can differ from the value the row was drawn with.
     */
    public boolean deleteMode = false;
    public boolean smartSort = false;
    public SortActionListener listener;
    public ItemTouchHelper touchHelper;

    // 供点击监听类读取当前状态
    public static SortActionListener getListener(CategorySortNormalVB vb) {
        return vb.listener;
    }

    public static boolean isDeleteMode(CategorySortNormalVB vb) {
        return vb.deleteMode;
    }

    public static ItemTouchHelper getTouchHelper(CategorySortNormalVB vb) {
        return vb.touchHelper;
    }

    /**
     * Row holder. As an ItemDragListener it is told when a drag starts and ends so it can change
     * its own background.
     */
    class VH extends BaseViewHolder2 implements ItemDragListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.retail_common_title) public TextView titleTV; // 分类名称
        @BindView(R.id.retail_common_subtitle) public TextView subtitleTV; // 分类详细
        @BindView(R.id.img_smart_sort_add) public ImageView smartAdd; // 智能排序添加
        @BindView(R.id.img_manual_sort_drag) public ImageView manualDrag; // 手动排序拖动
        @BindView(R.id.img_top) public ImageView topIV; // 置顶图标
        @BindView(R.id.img_smart_sort_delete) public ImageView smartDelete; // 智能排序删除图标
        @SuppressLint("ClickableViewAccessibility")
        public VH(View itemView) {
            super(itemView);
            Object[] objArr = {CategorySortNormalVB.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a patch handles the constructor, the drag-handle touch listener below is not
            // installed.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46299ad8813ca23584eb04339573bd86", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46299ad8813ca23584eb04339573bd86");
                return;
            }
            // Every touch event on the handle starts a drag for this holder. Returning false lets
            // the event continue to other handlers. Without a touch helper, touches do nothing.
            manualDrag.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (getTouchHelper(CategorySortNormalVB.this) != null) {
                        getTouchHelper(CategorySortNormalVB.this).startDrag(VH.this);
                    }
                    return false;
                }
            });
        }


        @Override
        public void onDragStart() {
            // Highlights the row with the green drag background. onDragEnd resets it to
            // transparent rather than to any earlier background.
            itemView.setBackgroundResource(Paladin.trace(R.drawable.retail_rect_green_drag_bg));
        }

        @Override
        public void onDragEnd() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(View view) {
        return PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "118fb5f40ca80ad33496206501e6a359", 4611686018427387904L) ? (VH) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "118fb5f40ca80ad33496206501e6a359") : new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, TagValue item, int position) {
        Object[] objArr = {holder, item, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cebb96681855ad29bd2f9c4df4dc7282", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cebb96681855ad29bd2f9c4df4dc7282");
            return;
        }
        // A null item keeps its slot in the list but hides the row.
        if (item == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back to visible because recycled holders may have been hidden for a
        // null item earlier.
        holder.itemView.setVisibility(View.VISIBLE);
        // 名字
        holder.titleTV.setText(item.name);
        // Rows without sub-tags show their product count; rows with sub-tags show how many there
        // are. For example, three sub-tags give the label-count string formatted with 3.
        if (CollectionUtil.isEmpty(item.mSubTagValues)) {
            // 非标签
            ProductUtil.setFormattedText(holder.subtitleTV, R.string.retail_category_product_count, item.countOfStatus);
        } else {
            // 标签
            ProductUtil.setFormattedText(holder.subtitleTV, R.string.retail_category_label_count, item.mSubTagValues.size());
        }
        // The click listeners capture the holder's adapter position at this moment, not the
        // position argument. A click after a later drag therefore reports the position from the
        // last bind.
        int adapterPosition = holder.getAdapterPosition();
        // 控制按钮显隐
        // 智能排序且非删除模式时显示 smartAdd 并隐藏 topIV, 首项不显示 topIV; 手动排序显示 manualDrag; 删除模式显示 smartDelete
        holder.topIV.setVisibility((smartSort && !deleteMode) || (adapterPosition == 0) ? View.GONE : View.VISIBLE);
        holder.manualDrag.setVisibility(smartSort ? View.GONE : View.VISIBLE);
        holder.smartAdd.setVisibility(smartSort && !deleteMode ? View.VISIBLE : View.GONE);
        holder.smartDelete.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        holder.topIV.setOnClickListener(new CategorySortNormalVB$1(this, adapterPosition));
        // The add and delete listeners are attached only in their modes. Outside those modes a
        // recycled holder may keep an older listener, but its icon is GONE and so receives no
        // clicks.
        if (smartSort) {
            holder.smartAdd.setOnClickListener(new CategorySortNormalVB$2(this, adapterPosition));
        }

        if(deleteMode){
            holder.smartDelete.setOnClickListener(new CategorySortNormalVB$3(this, adapterPosition));
        }
    }


    private void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    private void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    private void setSmartSort(boolean smartSort) {
        this.smartSort = smartSort;
    }

    private void setListener(SortActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        // Returns the row layout resource, passed through Paladin.trace, unless a patch supplies
        // the value.
        return PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "78bbdcab23ea1fcd4ad019f6b86f56ed", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "78bbdcab23ea1fcd4ad019f6b86f56ed")).intValue() : Paladin.trace(R.layout.retail_item_category_sort_normal);
    }



    /**
     * Callbacks for row actions. Each receives the position captured when the row was bound, and
     * onTopClick also receives whether delete mode was on at click time.
     */
    public interface SortActionListener{
        void onTopClick(boolean deleteMode, int position);
        void onSmartAdd(int position);
        void onSmartDelete(int position);
    }
}
