/*
 * Drives a RecyclerView list of products in an edit screen where rows can be checked, moved to the
 * top or dragged. A full bind writes the check box, the sell-status styling and the button
 * visibility. It then attaches listeners that set the item's isChecked flag, report the select-all
 * state through ItemEditListener, and post a partial refresh carrying payload 0. Moving to the top
 * reorders the shared foodList in place and posts a full refresh. Dragging starts through the
 * ItemTouchHelper, from a long press on the row or a press on the handle, and the end of a drag is
 * reported to the listener. setListener and setItemTouchHelper must be called before the user
 * touches a row, because those paths use both without null checks.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchHelperViewHolder;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑模式 adapter
 */
public final class FoodEditAdapter extends BaseFoodAdapter {
    /**
     * Checked at the start of each method below: when PatchProxy has a handler registered, the
     * call goes there and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int ITEM_TYPE = 0;
    /**
     * A cached result: setAllChecked writes it, and each isAllChecked call overwrites it as a side
     * effect.
     */
    public boolean allChecked;
    /**
     * When this is 1, rows hide both the set-top and drag controls; any other value shows the drag
     * handle.
     */
    public int mode;
    private ItemEditListener listener;
    private ItemTouchHelper itemTouchHelper;

    /**
     * True only while bindItem writes the check box. A listener still attached from this holder's
     * previous bind then ignores that programmatic change, instead of flipping the flag of the
     * item the holder showed before.
     */
    private boolean suppressCallbacks;

    static {
        b.a("34aa555b86a2c784619f94bf19ab81b6");
    }

    public FoodEditAdapter(Activity activity, final ArrayList<WmProductSpuVo> foodList, final int Mode) {
        super(activity);
        if(PatchProxy.isSupport(new Object[]{activity,foodList,Mode}, this, changeQuickRedirect, false, "33c32674cd5f38b0cd83cc5c236871fb", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{activity,foodList,Mode}, this, changeQuickRedirect, false, "33c32674cd5f38b0cd83cc5c236871fb");
            return;
        }
        allChecked = false;
        // A null list is replaced by an empty one, so getItemCount and the binds never see null. A
        // non-null list is stored by reference, so set-top reordering and check changes below also
        // appear in the caller's list.
        this.foodList = foodList != null ? foodList : new ArrayList<>();
        this.mode = Mode;
    }

    public final void setListener(final ItemEditListener listener) {
        this.listener = listener;
    }

    public final void setItemTouchHelper(final ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout; viewType is passed along but never chooses
        // anything.
        return createEditViewHolder(parent, viewType);
    }

    private FoodEditViewHolder createEditViewHolder(
            ViewGroup parent, int viewType) {
        if(PatchProxy.isSupport(new Object[]{parent,Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "2410e003c156e69bd25cb2b9c88f0297", 4611686018427387904L)){
            return (FoodEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent,Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "2410e003c156e69bd25cb2b9c88f0297");
        }
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself. The
        // layout id is passed through b.a before inflation.
        View itemView = LayoutInflater.from(activity)
                .inflate(b.a(R.layout.item_food_edit), parent, false);
        return new FoodEditViewHolder(itemView);
    }

    private WmProductSpuVo getItem2(final int position) {
        if(PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "efb3680482b3c88dc3e8e5eec8f78985", 4611686018427387904L)){
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "efb3680482b3c88dc3e8e5eec8f78985");
        }
        // There is no bounds check, so a position outside the list throws from List.get.
        return (WmProductSpuVo) foodList.get(position);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final List<Object> payloads) {
        if(PatchProxy.isSupport(new Object[]{holder,Integer.valueOf(position),payloads}, this, changeQuickRedirect, false, "1725ed6be771dd9271966c3bf88fc5c6", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{holder,Integer.valueOf(position),payloads}, this, changeQuickRedirect, false, "1725ed6be771dd9271966c3bf88fc5c6");
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
        final FoodEditViewHolder editViewHolder = (FoodEditViewHolder) holder;
        // The item is looked up by getAdapterPosition rather than the position argument. It
        // therefore reflects moves the adapter has been notified of since the last layout.
        final int adapterPosition = holder.getAdapterPosition();
        final WmProductSpuVo foodVo = getItem2(adapterPosition);
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // it must be an Integer or the cast throws.
        if (payloads.isEmpty()) {
            bindItem(editViewHolder, foodVo);
        } else {
            // payload 0: only the check state changed
            final int payload = (int) payloads.get(0);
            // Any other payload value leaves the row unchanged.
            if (payload == 0) {
                editViewHolder.cbFoodSelect.setChecked(foodVo.isChecked);
            }
        }
    }

    private void bindItem(final FoodEditViewHolder holder,
                          final WmProductSpuVo foodVo) {
        if(PatchProxy.isSupport(new Object[]{holder,foodVo}, this, changeQuickRedirect, false, "4d895c55454bfb43fedc35d7b3c7cc80", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{holder,foodVo}, this, changeQuickRedirect, false, "4d895c55454bfb43fedc35d7b3c7cc80");
            return;
        }
        // A null item leaves the row as the recycled holder last showed it, and no new listeners
        // are attached.
        if (foodVo == null) {
            return;
        }
        // This must be set before setChecked, because bindListeners only replaces the old check
        // listener at the end of this method.
        suppressCallbacks = true;
        holder.cbFoodSelect.setChecked(foodVo.isChecked);

        applySellStatus(holder, foodVo);

        // For example, in any mode other than 1 the row at position 0 hides set-top while rows 1
        // and later show it. The drag handle shows on every row.
        if (mode == 1) {
            holder.btnFoodSetTop.setVisibility(View.INVISIBLE);
            holder.btnFoodDrag.setVisibility(View.INVISIBLE);
        } else {
            if (holder.getAdapterPosition() == 0) {
                holder.btnFoodSetTop.setVisibility(View.INVISIBLE);
            } else {
                holder.btnFoodSetTop.setVisibility(View.VISIBLE);
            }
            holder.btnFoodDrag.setVisibility(View.VISIBLE);
        }

        suppressCallbacks = false;

        // This position stays fixed inside the listeners until the holder is bound again, and
        // set-top and the check refresh both use it.
        final int adapterPosition = holder.getAdapterPosition();
        bindListeners(holder, foodVo, adapterPosition);
    }

    private void applySellStatus(final FoodEditViewHolder holder,
                                 final WmProductSpuVo foodVo) {
        if(PatchProxy.isSupport(new Object[]{holder,foodVo}, this, changeQuickRedirect, false, "991a39b5884b58c44777a3d3407331e0", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{holder,foodVo}, this, changeQuickRedirect, false, "991a39b5884b58c44777a3d3407331e0");
            return;
        }
        // Status 1 shows the offline label on the stop-sale background. Status 2 shows the audit
        // label on a transparent background. Status 0 or any other value shows neither label. Both
        // 1 and 2 use the offline price colour; only the default case uses the online colour.
        switch (foodVo.sellStatus) {
            case 1:
                holder.txtFoodOffline.setVisibility(View.VISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);

                holder.clItemFoodEdit.setBackgroundResource(R.color.food_sales_stop_bg);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.food_price_offline));

                break;
            case 2:
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.VISIBLE);

                holder.clItemFoodEdit.setBackgroundResource(R.color.transparent);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.food_price_offline));

                break;
            case 0:
            default:
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);

                holder.clItemFoodEdit.setBackgroundResource(R.color.transparent);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.food_price_online));
                break;
        }
    }

    private void bindListeners(final FoodEditViewHolder holder, final WmProductSpuVo foodVo,
                               final int position) {
        if(PatchProxy.isSupport(new Object[]{holder,foodVo,Integer.valueOf(position)}, this, changeQuickRedirect, false, "b412fd80ccea8c88cbb2664f2d6c3af4", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{holder,foodVo,Integer.valueOf(position)}, this, changeQuickRedirect, false, "b412fd80ccea8c88cbb2664f2d6c3af4");
            return;
        }
        holder.cbFoodSelect.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                        if(PatchProxy.isSupport(new Object[]{buttonView,Byte.valueOf(isChecked?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "0364ff4c927fb5b730292ccfa00b0400", 4611686018427387904L)){
                            PatchProxy.accessDispatch(new Object[]{buttonView,Byte.valueOf(isChecked?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "0364ff4c927fb5b730292ccfa00b0400");
                            return;
                        }
                        // Skips changes made by bindItem, which set the box from the item rather
                        // than from the user.
                        if (suppressCallbacks) {
                            return;
                        }

                        // Checking needs a scan of the whole list to know whether every item is
                        // now checked, while unchecking one item alone proves they are not.
                        if (isChecked) {
                            foodVo.isChecked = true;
                            listener.setSelectAll(isAllChecked(foodList));
                        } else {
                            foodVo.isChecked = false;
                            listener.setSelectAll(false);
                        }

                        // The refresh is posted to the UI queue rather than run inside the check
                        // callback. Payload 0 then makes onBindViewHolder update only this row's
                        // check box instead of rebinding it.
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "889f4a6fb03140cd3e967617daf22583", 4611686018427387904L)){
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "889f4a6fb03140cd3e967617daf22583");
                                    return;
                                }
                                notifyItemChanged(position, Integer.valueOf(0));
                            }
                        });
                    }
                }
        );

        holder.btnFoodSetTop.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final View v) {
                if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ee9902a78259d9bdb7e39345f055497a", 4611686018427387906L)){
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ee9902a78259d9bdb7e39345f055497a");
                    return;
                }
                // The captured bind-time position decides this, so row 0 only shows a toast and
                // sends no tracking event.
                if (position == 0) {
                    ToastUtils2.show((Context) activity, "已经处于置顶状态");
                    return;
                }
                final WmProductSpuVo foodVo = (WmProductSpuVo) foodList.get(position);
                if (foodVo != null) {
                    // Inserting at 0 shifts the original entry one place down, so it is removed at
                    // position + 1. For example, [A, B, C] with position 2 becomes [C, A, B, C]
                    // and then [C, A, B].
                    foodList.add(0, foodVo);
                    foodList.remove(position + 1);
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e168066f1e9acc9459e60921cce80bc", 4611686018427387904L)){
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e168066f1e9acc9459e60921cce80bc");
                                return;
                            }
                            // The whole list is refreshed because every row between 0 and the old
                            // position has moved.
                            notifyDataSetChanged();
                        }
                    });
                    ToastUtils2.show((Context) activity, foodVo.name + " 已置顶");
                }
                // Sent for every tap past row 0, even when the entry at that position is null and
                // nothing moved.
                OceanTracker.create(activity, "c_pfjvoi5e", "b_waimai_e_0r3zybrw_mc").build().send();
            }
        });

        holder.clItemFoodEdit.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(final View v) {
                if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3495d26f0e7f18d88dd52d281642a68f", 4611686018427387904L)){
                    return (boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3495d26f0e7f18d88dd52d281642a68f");
                }
                // A long press anywhere on the row also starts a drag. Returning false leaves the
                // long click unconsumed.
                itemTouchHelper.startDrag(holder);
                return false;
            }
        });

    }

    @Override
    public final int getItemCount() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f0ef7f151588a0ec32bcf65c21f43bb", 4611686018427387904L)){
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f0ef7f151588a0ec32bcf65c21f43bb");
        }
        // Never null, because the constructor replaces a null list.
        return foodList.size();
    }

    public final void setAllChecked(final boolean isChecked) {
        if(PatchProxy.isSupport(new Object[]{Byte.valueOf(isChecked?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "ce8cd36ba581975d73644f14fc015aad", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isChecked?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "ce8cd36ba581975d73644f14fc015aad");
            return;
        }
        // Every item's flag is overwritten and the full refresh rebinds each row. During that
        // rebind suppressCallbacks stops the check listeners from echoing the change back to
        // ItemEditListener.
        allChecked = isChecked;
        for (int i = 0; i < foodList.size(); i++) {
            ((WmProductSpuVo) foodList.get(i)).isChecked = isChecked;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list. The parameter shadows the foodList field, so any list can be
     * tested, but the allChecked field is updated either way.
     */
    public final boolean isAllChecked(final List<WmProductSpuVo> foodList) {
        if(PatchProxy.isSupport(new Object[]{foodList}, this, changeQuickRedirect, false, "d3b0b8e80127971ec5ff75ec4ce154c5", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{foodList}, this, changeQuickRedirect, false, "d3b0b8e80127971ec5ff75ec4ce154c5");
        }
        allChecked = true;
        // Stops at the first unchecked item. For example, flags true, false, true return false
        // after the second item without reading the third.
        for (WmProductSpuVo foodVo : foodList) {
            if (!foodVo.isChecked) {
                allChecked = false;
                break;
            }
        }
        return allChecked;
    }

    /**
     * Both methods are called without a null check, so an implementation must be supplied through
     * setListener first.
     */
    public interface ItemEditListener {
        // 更新全选状态
        void setSelectAll(boolean allChecked);

        // 拖动item释放回调
        void onItemViewClear();
    }

    /**
     * An inner class: it reads activity, listener, itemTouchHelper and getItemCount from the
     * enclosing adapter.
     */
    class FoodEditViewHolder extends BaseFoodHolder implements
            ItemTouchHelperViewHolder, View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.cl_item_food_edit)
        public ConstraintLayout clItemFoodEdit;
        @BindView(R.id.cb_food_select)
        public CheckBox cbFoodSelect;
        @BindView(R.id.txt_food_offline)
        public TextView txtFoodOffline;
        @BindView(R.id.txt_food_audit)
        public TextView txtFoodAudit;
        @BindView(R.id.img_food_drag)
        public ImageView btnFoodDrag;
        @BindView(R.id.tv_food_set_top)
        public TextView btnFoodSetTop;
        @BindView(R.id.top_shadow)
        public View topShadow;
        @BindView(R.id.bottom_shadow)
        public View bottomShadow;

        public FoodEditViewHolder(final View itemView) {
            super(itemView);
            if(PatchProxy.isSupport(new Object[]{FoodEditAdapter.this,itemView}, this, changeQuickRedirect, false, "dd8b81658b1cefa9256bb37669a3a46d", 6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{FoodEditAdapter.this,itemView}, this, changeQuickRedirect, false, "dd8b81658b1cefa9256bb37669a3a46d");
                return;
            }
            // ButterKnife.bind finds the matching _ViewBinding class, which fills the @BindView
            // fields. The touch listener is set afterwards because btnFoodDrag is null until then.
            ButterKnife.bind(this, itemView);
            btnFoodDrag.setOnTouchListener(this);
        }

        @Override
        public final void onDragStart() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7a88497ef11f65dab7e9b3695424103", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7a88497ef11f65dab7e9b3695424103");
                return;
            }
            // An opaque white background and both shadows mark the row while it is being dragged;
            // onDragEnd reverses each of the three.
            itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            topShadow.setVisibility(View.VISIBLE);
            bottomShadow.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onDragEnd() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b005490ab42a24c6df5720b641c5b70", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b005490ab42a24c6df5720b641c5b70");
                return;
            }
            // Zero is fully transparent, which undoes the white set in onDragStart.
            itemView.setBackgroundColor(0);
            topShadow.setVisibility(View.GONE);
            bottomShadow.setVisibility(View.GONE);

            // getAdapterPosition is -1 when the holder no longer has a place in the adapter. The
            // listener is told only when the row still maps to an item.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < getItemCount()) {
                listener.onItemViewClear();
            }
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            if(PatchProxy.isSupport(new Object[]{v,event}, this, changeQuickRedirect, false, "1da763dbfce7d521712576c2b99511fc", 4611686018427387904L)){
                return (boolean) PatchProxy.accessDispatch(new Object[]{v,event}, this, changeQuickRedirect, false, "1da763dbfce7d521712576c2b99511fc");
            }
            // Starts the drag as soon as the handle is pressed, without waiting for a long press.
            if (v == btnFoodDrag && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // This runs only for the first press on the handle.
                itemTouchHelper.startDrag(this);
                OceanTracker.create(activity, "c_pfjvoi5e", "b_waimai_e_dl22k2uz_mc").build().send();
            }
            // Returning false leaves the event unconsumed, so other handling of the handle still
            // receives it.
            return false;
        }
    }
}
