/*
 * A RecyclerView adapter for the product sort list. Each row shows a checkbox, sell-status badges
 * and sort controls whose visibility depends on sortType and manualSortMode. In manual mode, the
 * first manualCount entries of foods form the manually ordered block. The holder's add, top and
 * delete buttons move items across that boundary and adjust manualCount, and pendingItems holds
 * removed items that setFoods later re-inserts at the boundary. Outside manual mode, a set-top
 * button and a drag handle driven by itemTouchHelper reorder the list. Checkbox changes update
 * isChecked and report through selectCallback whether every item is checked, and binding the last
 * row can ask loadMoreCallback for another page.
 */
package com.sankuai.meituan.retail.sort.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.product.adapter.BaseFoodAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragListener;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品排序列表Adapter
 */
@SuppressWarnings("WeakerAccess")
public final class FoodEditAdapter extends BaseFoodAdapter {

    /**
     * Zero serves several roles: the manualCount reset value, the payload for a checkbox-only
     * rebind, an insert index, and a transparent background color.
     */
    public static final int FLAG_OFF = 0;

    /**
     * A value of 1 hides every sort control in updateActionButtons.
     */
    public int sortType;    // 排序模式

    public boolean manualSortMode;     // 是否处于手动排序模式
    public boolean bindingItem;        // 是否正在绑定数据，防止onCheckedChanged监听被触发造成的回调问题

    public boolean allSelected;
    /**
     * Count of leading items in foods that form the manual block; it is also the index of the
     * first item outside that block.
     */
    public int manualCount;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Items taken out of the manual block while manualCount exceeded the list size; setFoods
     * inserts them at the boundary.
     */
    public ArrayList<WmProductSpuVo> pendingItems;
    public FoodEditAdapter.SelectCallback selectCallback;
    public FoodEditAdapter.LoadMoreCallback loadMoreCallback;

    /**
     * A null list becomes an empty one so getItemCount and setFoods work; a non-null list is kept
     * by reference, so reorders change the caller's list.
     */
    public FoodEditAdapter(Activity activity, ArrayList<WmProductSpuVo> foods, int sortType) {
        super(activity);

        this.allSelected = false;
        this.manualCount = 0;
        this.pendingItems = new ArrayList<>();
        this.foods = foods == null ? new ArrayList<>() : foods;
        this.sortType = sortType;
    }

    private WmProductSpuVo getProductAt(int position) {
        return (WmProductSpuVo) foods.get(position);
    }

    /**
     * Marks every item and the allSelected flag, then redraws every row in full.
     */
    public void setAllChecked(boolean checked) {
        this.allSelected = checked;
        for (int i = 0; i < foods.size(); i++) {
            ((WmProductSpuVo) foods.get(i)).isChecked = checked;
        }
        notifyDataSetChanged();
    }

    private void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    private void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    private void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }
    private int isMultiSkuEnabled(){
        return this.manualCount;
    }

    private void setManualCount(int manualCount){
        this.manualCount = manualCount ;
    }

    /**
     * 手动排序模式标记
     */
    public void setManualSortMode(boolean mode) {
        // Turning the mode off resets the block to empty; turning it on keeps whatever count was
        // already set.
        this.manualSortMode = mode;
        this.manualCount = this.manualSortMode ? manualCount : FLAG_OFF;
    }

    @Override
    public void setFoods(List data) {
        super.setFoods(data);
        // Pending items are inserted only once the list reaches the boundary. For example, with
        // manualCount 3 and only 2 items loaded, they stay pending until a later call brings the
        // size to at least 3.
        if (foods.size() >= manualCount) {
            foods.addAll(manualCount, pendingItems);
            pendingItems.clear();
        }
    }

    @NonNull
    @Override
    public FoodEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_item_food_edit), parent, false);
        return new FoodEditViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Binding the last row while more pages exist triggers onLoadMore and returns without
        // filling that row's content.
        if (position == getItemCount() - 1 && loadMoreCallback != null && loadMoreCallback.canLoadMore()) {
            // 分页加载
            loadMoreCallback.onLoadMore();
            return;
        }

        super.onBindViewHolder(holder, position, payloads);

        FoodEditViewHolder editHolder = (FoodEditViewHolder) holder;
        int adapterPosition = holder.getAdapterPosition();
        WmProductSpuVo foodVo = getProductAt(adapterPosition);

        // The bound position is stored as a tag so the holder's onClick can find its item later.
        editHolder.rlItemFoodEdit.setTag(position);

        // 全量绑定
        if (payloads.isEmpty()) {
            bindItem(editHolder, foodVo);
        } else {
            // 部分绑定（onBindViewHolder）
            Object payload = payloads.get(0);
            // Only the first payload is read; the value 0 posted by the checkbox listener
            // refreshes just the checkbox.
            if ((int) payload == 0) {
                // 选框需要加载
                editHolder.cbFoodSelect.setChecked(foodVo.isChecked);
            }
        }
    }

    private void bindItem(FoodEditViewHolder editHolder, WmProductSpuVo spuVo) {
        if (spuVo == null) {
            return;
        }

        // A recycled holder still carries its previous checkbox listener, so this flag makes that
        // listener ignore the setChecked call below.
        bindingItem = true;

        editHolder.cbFoodSelect.setChecked(spuVo.isChecked);

        // 菜品在售状态
        bindSellStatus(editHolder, spuVo);

        // 排序模式加载
        int position = foods.indexOf(spuVo);
        updateActionButtons(editHolder, position);

        // 设置菜品按钮监听
        bindingItem = false;
        // Listeners are attached after the flag is cleared, and they capture the adapter position
        // at bind time.
        bindListeners(editHolder, spuVo, editHolder.getAdapterPosition());

    }

    /**
     * With manualCount 2: row 0 shows delete, a hidden top button and the top header; row 1 shows
     * delete and top; row 2 shows add and the intelligent-sort header; row 3 shows add only.
     */
    private void updateActionButtons(FoodEditViewHolder editHolder, int position) {
        editHolder.tvSortTopHeader.setVisibility(View.GONE);
        editHolder.llSortIntelligentHeader.setVisibility(View.GONE);

        if (sortType == 1) {
            // 该排序类型下不显示任何排序按钮
            editHolder.btnFoodManualAdd.setVisibility(View.GONE);
            editHolder.btnFoodManualDel.setVisibility(View.GONE);
            editHolder.btnFoodManualTop.setVisibility(View.GONE);
            editHolder.btnFoodSetTop.setVisibility(View.INVISIBLE);
            editHolder.btnFoodDrag.setVisibility(View.INVISIBLE);
        } else if (manualSortMode) {
            // 手动排序
            if (position < manualCount) {
                editHolder.btnFoodManualAdd.setVisibility(View.GONE);
                editHolder.btnFoodManualDel.setVisibility(View.VISIBLE);
                editHolder.btnFoodManualTop.setVisibility(View.VISIBLE);


                if (position == 0) {
                    editHolder.btnFoodManualTop.setVisibility(View.INVISIBLE);
                    editHolder.tvSortTopHeader.setVisibility(View.VISIBLE);
                }

            } else {
                editHolder.btnFoodManualAdd.setVisibility(View.VISIBLE);
                editHolder.btnFoodManualDel.setVisibility(View.GONE);
                editHolder.btnFoodManualTop.setVisibility(View.GONE);

                if (position == manualCount) {
                    editHolder.llSortIntelligentHeader.setVisibility(View.VISIBLE);
                }
            }

            editHolder.btnFoodDrag.setVisibility(View.GONE);
            editHolder.btnFoodSetTop.setVisibility(View.GONE);
        } else {
            editHolder.btnFoodManualAdd.setVisibility(View.GONE);
            editHolder.btnFoodManualDel.setVisibility(View.GONE);
            editHolder.btnFoodManualTop.setVisibility(View.GONE);

            // This branch uses the holder's own adapter position, not the index passed in; row 0
            // keeps space for the set-top button but hides it.
            if (editHolder.getAdapterPosition() == 0) {
                editHolder.btnFoodSetTop.setVisibility(View.INVISIBLE);
            } else {
                editHolder.btnFoodSetTop.setVisibility(View.VISIBLE);
            }

            editHolder.btnFoodDrag.setVisibility(View.VISIBLE);
        }
    }


    private void bindListeners(FoodEditViewHolder editHolder, WmProductSpuVo spu, int position) {

        // Checking an item scans all items to see whether every one is checked, while unchecking
        // reports false without a scan. The refresh is posted to the UI thread with payload 0, so
        // only the checkbox is rebound.
        editHolder.cbFoodSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (bindingItem) {
                return;
            }

            if (isChecked) {
                spu.isChecked = true;
                selectCallback.setSelectAll(formatPriceRange(foods));
            } else {
                spu.isChecked = false;
                selectCallback.setSelectAll(false);
            }

            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, () ->
                    notifyItemChanged(position, FLAG_OFF));
        });

        // 置顶按钮
        editHolder.btnFoodSetTop.setOnClickListener(v -> {
            // The position is the one captured at bind time, and row 0 only gets a toast.
            if (position == 0) {
                ToastUtils2.showToastRes(R.string.retail_sort_top);
                return;
            }
            WmProductSpuVo foodVo = getProductAt(position);
            if (foodVo != null) {

                AnalyticsHelper.createBuilder("b_n6ycb8ne")
                        .addParam("index", position)
                        .addParam("spu_id", foodVo.id)
                        .sendClick();

                // 把item插到第0位
                foods.add(FLAG_OFF, foodVo);
                // Inserting at 0 shifts the original copy down by one. For example, from position
                // 4 the item is added at 0 and its old copy, now at 5, is removed.
                foods.remove(position + 1);

                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, () ->
                        notifyDataSetChanged());

                ToastUtils2.showToast(activity.getString(R.string.retail_sort_spu_top, foodVo.name));
            }
        });
    }

    /**
     * Codes 0 and any unknown value give the online look; 1 shows the offline badge on a stopped
     * background; 2 shows the audit badge with the offline price color.
     */
    private void bindSellStatus(FoodEditViewHolder editHolder, WmProductSpuVo spuVo) {
        switch (spuVo.sellStatus) {
            case 0:
                editHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                editHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                editHolder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                editHolder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                break;
            case 1:
                editHolder.txtFoodOffline.setVisibility(View.VISIBLE);
                editHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                editHolder.rlItemFoodEdit.setBackgroundResource(R.color.retail_food_sales_stop_bg);
                editHolder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                break;
            case 2:
                editHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                editHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                editHolder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                editHolder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                break;
            default:
                editHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                editHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                editHolder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                editHolder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                break;
        }
    }

    /**
     * Sets allSelected and returns it: the result is false at the first unchecked item, and true
     * for an empty list.
     */
    private boolean formatPriceRange(List<WmProductSpuVo> spuVoList) {
        allSelected = true;
        //只要有一个spu没被选中的，返回false
        for (WmProductSpuVo spuVo : spuVoList) {
            if (!spuVo.isChecked) {
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return foods == null ? 0 : foods.size();
    }


    /**
     * Row holder whose drag handle starts an ItemTouchHelper drag; the row's background marks when
     * a drag is in progress.
     */
    class FoodEditViewHolder extends BaseFoodHolder implements View.OnTouchListener, ItemDragListener {

        @BindView(R.id.img_food_set_top)
        public ImageView btnFoodSetTop;

        @BindView(R.id.img_food_manual_add)
        public ImageView btnFoodManualAdd;

        @BindView(R.id.img_food_manual_top)
        public ImageView btnFoodManualTop;

        @BindView(R.id.img_food_manual_del)
        public ImageView btnFoodManualDel;

        @BindView(R.id.ll_sort_intelligent_header)
        public LinearLayout llSortIntelligentHeader;

        @BindView(R.id.tv_sort_top_header)
        public TextView tvSortTopHeader;

        @BindView(R.id.rl_item_food_edit)
        public RelativeLayout rlItemFoodEdit;

        @BindView(R.id.cb_food_select)
        public CheckBox cbFoodSelect;

        @BindView(R.id.txt_food_offline)
        public TextView txtFoodOffline;

        @BindView(R.id.txt_food_audit)
        public TextView txtFoodAudit;

        @BindView(R.id.img_food_drag)
        public ImageView btnFoodDrag;

        public FoodEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnFoodDrag.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the first press on the drag handle starts a drag, so itemTouchHelper must be set
            // first. Returning false leaves the event unconsumed.
            if (v == btnFoodDrag && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(this);
            }
            return false;
        }

        @Override
        public void onDragStart() {
            itemView.setBackgroundResource(Paladin.trace(R.drawable.retail_rect_green_drag_bg));
        }

        @Override
        public void onDragEnd() {
            // Color 0 clears the drag background. The callback fires only while the holder still
            // maps to a valid row, since getAdapterPosition returns -1 once the row is detached.
            itemView.setBackgroundColor(FLAG_OFF);
            if (getAdapterPosition() >= 0 && getAdapterPosition() < getItemCount()) {
                selectCallback.onItemViewClear();
            }
        }

        @OnClick({R.id.img_food_manual_add,
                R.id.img_food_manual_del,
                R.id.img_food_manual_top})
        public void onClick(View view) {

            // The tag is written in onBindViewHolder; a missing tag or an out-of-range index
            // ignores the click.
            if (!(rlItemFoodEdit.getTag() instanceof Integer)) {
                return;
            }

            int tag = (int) rlItemFoodEdit.getTag();

            if (foods == null || tag >= foods.size() || tag < 0) {
                return;
            }

            WmProductSpuVo spuVo = (WmProductSpuVo) foods.get(tag);
            if (view.getId() == R.id.img_food_manual_add) {
                AnalyticsHelper.createBuilder("b_vl7m55ci")
                        .addParam("index", tag)
                        .addParam("spu_id", spuVo.id)
                        .addParam("type", 1)
                        .sendClick();

                // The added item sits past the block, so inserting at manualCount shifts it by
                // one. For example, with manualCount 2 and tag 5, the item is inserted at 2, its
                // old copy at 6 is removed, and manualCount becomes 3.
                foods.add(manualCount, spuVo);
                foods.remove(tag + 1);
                manualCount += 1;
                notifyDataSetChanged();
            } else if (view.getId() == R.id.img_food_manual_top) {
                AnalyticsHelper.createBuilder("b_a1g12w16")
                        .addParam("index", tag)
                        .addParam("spu_id", spuVo.id)
                        .sendClick();

                // The item moves to the front of the manual block, and manualCount stays the same
                // because the item remains inside the block.
                WmProductSpuVo spu = getProductAt(tag);
                foods.add(0, spu);
                foods.remove(tag + 1);
                notifyDataSetChanged();
            } else if (view.getId() == R.id.img_food_manual_del) {
                AnalyticsHelper.createBuilder("b_vl7m55ci")
                        .addParam("index", tag)
                        .addParam("spu_id", spuVo.id)
                        .addParam("type", 2)
                        .sendClick();
                // The item is inside the block, so the insert happens after it and index tag is
                // unchanged. For example, with [A,B,C,D], manualCount 3 and B removed, the insert
                // gives [A,B,C,B,D], removing index 1 gives [A,C,B,D], and manualCount 2 leaves B
                // first outside the block.
                if (manualCount > foods.size()) {
                    pendingItems.add(0, spuVo);
                } else {
                    foods.add(manualCount, spuVo);
                }
                foods.remove(tag);
                manualCount -= 1;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * setSelectAll receives whether every item is now checked; onItemViewClear runs after a drag
     * ends on a valid row.
     */
    public interface SelectCallback {

        void setSelectAll(boolean value);

        void onItemViewClear();
    }

    /**
     * canLoadMore is checked each time the last row binds, and onLoadMore is called when it
     * returns true.
     */
    public interface LoadMoreCallback {

        boolean canLoadMore();

        void onLoadMore();
    }
}
