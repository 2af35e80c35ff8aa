/*
 * Binds WmProductSpuVo items into editable RecyclerView rows, each with a select checkbox,
 * sell-status styling and sort controls chosen by the current mode. In manual-sort mode the list
 * is split at topCount: rows before it form a top section with delete and move-to-first buttons,
 * and rows after it get an add button. FoodEditViewHolder.onClick moves items across that boundary
 * and adjusts topCount. Outside manual mode each row shows a drag handle that starts an
 * ItemTouchHelper drag, plus a set-top button that moves the item to index 0. A checkbox change
 * writes into the item, reports to DragSelectListener whether every item is checked, and refreshes
 * the row with PAYLOAD_SELECT so that only the checkbox is rebound. The sort listener and the
 * touch helper come from setters and must be set before rows are touched.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.util.EventTracker;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragStateListener;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * foods and activity are inherited from BaseFoodAdapter; this class adds the selection state, the
 * top-section bookkeeping and the sort controls.
 */
public class FoodEditAdapter extends BaseFoodAdapter {
    /**
     * Payload passed to notifyItemChanged after a checkbox change; onBindViewHolder recognises it
     * and resets only the checkbox instead of rebinding the whole row.
     */
    public static final int PAYLOAD_SELECT = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    // Items moved out of the top section while the list is shorter than topCount; re-inserted in setFoods
    public ArrayList<WmProductSpuVo> pendingItems;
    /**
     * Holds the last result of setAllChecked or getPriceRange: true when every item in foods was
     * checked at that time.
     */
    public boolean allChecked;
    /**
     * A value of 1 makes onBindViewHolder hide every sort control regardless of manual mode; any
     * other value falls through to the manual or drag layout.
     */
    public int sortType;
    private DragSelectListener sortListener;
    /**
     * True while a row's checkbox is being set from the model. The checked-change listener does
     * nothing while it is set, because a recycled holder still carries the listener of its
     * previous item and setChecked would otherwise fire it.
     */
    private boolean binding;
    private ItemTouchHelper itemTouchHelper;
    private LoadMoreListener loadMoreListener;
    private boolean isManualSort;
    /**
     * Size of the manual top section. Indices below it belong to the top section, and the row at
     * exactly this index shows the second header. It is reset to 0 when manual mode is turned off.
     */
    private int topCount;

    public FoodEditAdapter(Activity activity, ArrayList<WmProductSpuVo> foods, int sortType) {
        super(activity);
        // When isSupport reports a patch for this method, accessDispatch runs it and the body is
        // skipped; most methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[]{activity, null, new Integer(sortType)}, this, changeQuickRedirect, false, "c3c47562fe74881c9a67d1691af20398", 6917529027641081856L, new Class[]{Activity.class, ArrayList.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, null, new Integer(sortType)}, this, changeQuickRedirect, false, "c3c47562fe74881c9a67d1691af20398", new Class[]{Activity.class, ArrayList.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The adapter starts with no items, so getItemCount is 0 until setFoods supplies a list.
        this.allChecked = false;
        this.topCount = 0;
        this.pendingItems = new ArrayList<>();
        this.foods = new ArrayList();
        this.sortType = sortType;
    }


    /**
     * Every row uses the same layout and viewType is not consulted; attachToRoot is false because
     * the RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "40a0adbe93a1197a11bb4661aa26573b", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodEditViewHolder.class)) {
            return (FoodEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "40a0adbe93a1197a11bb4661aa26573b", new Class[]{ViewGroup.class, Integer.TYPE}, FoodEditViewHolder.class);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.retail_item_food_edit, parent, false);
            return new FoodEditViewHolder(view);
        }
    }

    /**
     * Plain index into foods with no bounds check; callers pass adapter positions, which are
     * within range while the row is bound.
     */
    private WmProductSpuVo getItem(int position) {
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "99a643e0adf4d47c9fd554a7d507ec37", 4611686018427387904L, new Class[]{Integer.TYPE}, WmProductSpuVo.class) ? (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "99a643e0adf4d47c9fd554a7d507ec37", new Class[]{Integer.TYPE}, WmProductSpuVo.class) : (WmProductSpuVo) foods.get(position);
    }

    /**
     * Writes the flag into every item and then redraws all rows. The rebind sets the checkboxes
     * under the binding flag, so the listeners don't report each change back to sortListener.
     */
    public final void setAllChecked(boolean b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b278a3b3db68cbde5191e09aa279ea3e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b278a3b3db68cbde5191e09aa279ea3e", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        allChecked = b;
        for (int i = 0; i < foods.size(); i++) {
            WmProductSpuVo spu = (WmProductSpuVo) foods.get(i);
            spu.isChecked = b;
        }
        notifyDataSetChanged();
    }

    public final void setSortListener(DragSelectListener listener) {
        this.sortListener = listener;
    }

    public final void setItemTouchHelper(ItemTouchHelper helper) {
        this.itemTouchHelper = helper;
    }

    public final void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Returns topCount as it stands.
     */
    public final int isPriceRangeHidden() {
        return topCount;
    }

    /**
     * Only stores the value; rows keep their old layout until the adapter is notified.
     */
    public final void setTopCount(int count) {
        topCount = count;
    }

    /**
     * Turning manual mode off drops the top section by zeroing topCount, while turning it on keeps
     * any count already set; rows are not refreshed here.
     */
    public final void setManualSort(boolean manualSort) {
        if (PatchProxy.isSupport(new Object[]{new Byte(manualSort ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bd57164391d0391e166be28e715d8281", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(manualSort ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bd57164391d0391e166be28e715d8281", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        isManualSort = manualSort;
        if (!isManualSort) {
            topCount = 0;
        }
    }

    /**
     * After the base class takes the new list, items parked in pendingItems are inserted at index
     * topCount once the list is at least that long. Example: with topCount 3, pendingItems [X] and
     * a new list of 5, X goes in at index 3, the list holds 6 items and pendingItems empties. With
     * a new list of 2 the items stay parked for a later call.
     */
    @Override
    public final void setFoods(List foods) {
        if (PatchProxy.isSupport(new Object[]{foods}, this, changeQuickRedirect, false, "4a932a7a5323a6d149bf8c1c72f9bbe6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foods}, this, changeQuickRedirect, false, "4a932a7a5323a6d149bf8c1c72f9bbe6", new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.setFoods(foods);
        if (this.foods.size() >= topCount) {
            this.foods.addAll(topCount, pendingItems);
            pendingItems.clear();
        }
    }

    /**
     * Inflates a row exactly as onCreateViewHolder does and sits behind the same patch entry.
     */
    @NonNull
    private FoodEditViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "40a0adbe93a1197a11bb4661aa26573b", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodEditViewHolder.class)) {
            return (FoodEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "40a0adbe93a1197a11bb4661aa26573b", new Class[]{ViewGroup.class, Integer.TYPE}, FoodEditViewHolder.class);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.retail_item_food_edit, parent, false);
            return new FoodEditViewHolder(view);
        }
    }

    /**
     * When payloads is empty this does a full bind: checkbox, sell-status styling, sort controls,
     * then listeners. With a payload only the checkbox is reset. The full path carries out the
     * same steps as bindItemState, updateSellStatus, updateActionButtons and bindListeners,
     * written out in place.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false, "d7b8762a6952a77c2e6934716de464f0", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false, "d7b8762a6952a77c2e6934716de464f0", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        } else if (position == getItemCount() - 1 && loadMoreListener != null && loadMoreListener.hasMore()) {
            // Binding the last row asks for the next page when the listener reports more data, so
            // paging starts as the end scrolls into view; this also happens on payload binds.
            loadMoreListener.loadMore();
        }
        super.onBindViewHolder(holder, position, payloads);
        FoodEditViewHolder foodHolder = (FoodEditViewHolder) holder;
        // The item is looked up by getAdapterPosition, while the tag below stores the position
        // argument; onClick later reads that tag to find the row's item.
        int itemPosition = holder.getAdapterPosition();
        WmProductSpuVo item = getItem(itemPosition);
        foodHolder.rlItemFoodEdit.setTag(position);
        if (payloads.isEmpty()) {
            if (PatchProxy.isSupport(new Object[]{foodHolder, item}, this, changeQuickRedirect, false, "fa19903a303df077ebc661cb29454f71", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{foodHolder, item}, this, changeQuickRedirect, false, "fa19903a303df077ebc661cb29454f71", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
            } else if (item != null) {
                // Set before setChecked so that a listener left over from the holder's previous
                // item ignores this change.
                binding = true;
                foodHolder.cbFoodSelect.setChecked(item.isChecked);
                if (PatchProxy.isSupport(new Object[]{foodHolder, item}, this, changeQuickRedirect, false, "ca77f310b32672a7785cc47ec82213d3", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodHolder, item}, this, changeQuickRedirect, false, "ca77f310b32672a7785cc47ec82213d3", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
                } else {
                    // Status 0 and any unknown value look online; 1 shows the offline label on the
                    // stopped-sales background with the offline price color; 2 shows the audit
                    // label with the offline price color. Every case sets all four properties
                    // because a recycled row keeps the previous item's styling.
                    switch (item.sellStatus) {
                        case 0:
                            foodHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                            foodHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                            foodHolder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                            foodHolder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                            break;
                        case 1:
                            foodHolder.txtFoodOffline.setVisibility(View.VISIBLE);
                            foodHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                            foodHolder.rlItemFoodEdit.setBackgroundResource(R.color.retail_food_sales_stop_bg);
                            foodHolder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                            break;
                        case 2:
                            foodHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                            foodHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                            foodHolder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                            foodHolder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                            break;
                        default:
                            foodHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                            foodHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                            foodHolder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                            foodHolder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                            break;
                    }
                }

                // indexOf returns the first element equal to item, so the manual layout depends on
                // the item's place in foods rather than on the holder position.
                int index = foods.indexOf(item);
                if (PatchProxy.isSupport(new Object[]{foodHolder, new Integer(index)}, this, changeQuickRedirect, false, "823a3cd267d10688dfdbab13525bfc3c", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodHolder, new Integer(index)}, this, changeQuickRedirect, false, "823a3cd267d10688dfdbab13525bfc3c", new Class[]{FoodEditViewHolder.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // Both headers start hidden and are shown only on the row that opens each
                    // section, because a recycled row may still show a header.
                    foodHolder.tvSortTopHeader.setVisibility(View.GONE);
                    foodHolder.llSortIntelligentHeader.setVisibility(View.GONE);
                    // In this mode the manual buttons are removed with GONE, while the set-top and
                    // drag icons become INVISIBLE and keep their space in the row.
                    if (sortType == 1) {
                        foodHolder.btnFoodManualAdd.setVisibility(View.GONE);
                        foodHolder.btnFoodManualDel.setVisibility(View.GONE);
                        foodHolder.btnFoodManualTop.setVisibility(View.GONE);
                        foodHolder.btnFoodSetTop.setVisibility(View.INVISIBLE);
                        foodHolder.btnFoodDrag.setVisibility(View.INVISIBLE);
                    } else if (isManualSort) {
                        // Example with topCount 2: index 0 shows delete and the top header and
                        // hides move-to-first; index 1 shows delete and move-to-first; index 2
                        // shows add and the second header; index 3 shows add only.
                        if (index < topCount) {
                            foodHolder.btnFoodManualAdd.setVisibility(View.GONE);
                            foodHolder.btnFoodManualDel.setVisibility(View.VISIBLE);
                            foodHolder.btnFoodManualTop.setVisibility(View.VISIBLE);
                            if (index == 0) {
                                foodHolder.btnFoodManualTop.setVisibility(View.INVISIBLE);
                                foodHolder.tvSortTopHeader.setVisibility(View.VISIBLE);
                            }
                        } else {
                            foodHolder.btnFoodManualAdd.setVisibility(View.VISIBLE);
                            foodHolder.btnFoodManualDel.setVisibility(View.GONE);
                            foodHolder.btnFoodManualTop.setVisibility(View.GONE);
                            if (index == topCount) {
                                foodHolder.llSortIntelligentHeader.setVisibility(View.VISIBLE);
                            }
                        }
                        // Manual mode never shows the drag handle or the set-top icon, so items
                        // move only through the three manual buttons.
                        foodHolder.btnFoodDrag.setVisibility(View.GONE);
                        foodHolder.btnFoodSetTop.setVisibility(View.GONE);
                    } else {
                        foodHolder.btnFoodManualAdd.setVisibility(View.GONE);
                        foodHolder.btnFoodManualDel.setVisibility(View.GONE);
                        foodHolder.btnFoodManualTop.setVisibility(View.GONE);
                        // The first row cannot move higher, so its set-top icon is hidden but
                        // keeps its space; this check uses the holder position, not the index used
                        // in manual mode.
                        if (foodHolder.getAdapterPosition() == 0) {
                            foodHolder.btnFoodSetTop.setVisibility(View.INVISIBLE);
                        } else {
                            foodHolder.btnFoodSetTop.setVisibility(View.VISIBLE);
                        }
                        foodHolder.btnFoodDrag.setVisibility(View.VISIBLE);
                    }
                }
                // Cleared before the new listeners are attached; from here on, checkbox changes
                // come from the user.
                binding = false;
                if (PatchProxy.isSupport(new Object[]{foodHolder, item, new Integer(itemPosition)}, this, changeQuickRedirect, false, "a467f392a18aaae6a643ce6e093a267a", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodHolder, item, new Integer(itemPosition)}, this, changeQuickRedirect, false, "a467f392a18aaae6a643ce6e093a267a", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // Each full bind replaces the holder's listener with one that captures this
                    // row's item and itemPosition.
                    foodHolder.cbFoodSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5bccd03a6ba722edac8ebee67d609dfa", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5bccd03a6ba722edac8ebee67d609dfa", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                            } else if (binding) {
                            } else {
                                // Checking an item reports whether the whole list is now checked,
                                // and unchecking always reports false because at least this item
                                // is unchecked. Example: with 3 items of which 2 are checked,
                                // checking the third makes getPriceRange return true and calls
                                // setSelectAll(true).
                                if (isChecked) {
                                    item.isChecked = true;
                                    sortListener.setSelectAll(getPriceRange(foods));
                                } else {
                                    item.isChecked = false;
                                    sortListener.setSelectAll(false);
                                }
                                // The row is then refreshed with PAYLOAD_SELECT through
                                // ThreadManager's UI executor, which rebinds only its checkbox.
                                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47ec25ac1a17fa418befcaeb22469a93", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47ec25ac1a17fa418befcaeb22469a93", new Class[0], Void.TYPE);
                                        } else {
                                            notifyItemChanged(itemPosition, PAYLOAD_SELECT);
                                        }
                                    }
                                });
                            }
                        }
                    });
                    foodHolder.btnFoodSetTop.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fd81105e8e2ad2ab0715b3ddbd008f82", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fd81105e8e2ad2ab0715b3ddbd008f82", new Class[]{View.class}, Void.TYPE);
                            } else if (itemPosition == 0) {
                                // The first row is already at the top, so only a toast is shown.
                                ToastUtils.showById(R.string.retail_sort_top);
                            } else {
                                // The item is read again from foods at the captured position
                                // rather than taken from the bound item.
                                WmProductSpuVo spu = (WmProductSpuVo) foods.get(itemPosition);
                                if (spu != null) {
                                    EventTracker.event("b_n6ycb8ne").put("index", itemPosition).put("spu_id", spu.id).send();
                                    // Inserting at 0 first shifts the original one place down,
                                    // hence the removal at itemPosition + 1. Example: [A,B,C] with
                                    // C at 2 gives [C,A,B,C], and removing index 3 leaves [C,A,B].
                                    foods.add(0, spu);
                                    foods.remove(itemPosition + 1);
                                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void run() {
                                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83a955bf20e4c9691a66f1a16cf1f4cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83a955bf20e4c9691a66f1a16cf1f4cd", new Class[0], Void.TYPE);
                                            } else {
                                                // All rows are redrawn because every index up to the
                                                // moved item's old position has changed.
                                                notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    ToastUtils.show(activity.getString(R.string.retail_sort_spu_top, spu.name));
                                }
                            }
                        }
                    });
                }
            }
        } else {
            // Only the first payload is read. setChecked fires no listener when the state is
            // unchanged, which is the case after a user click, since the listener has already
            // written the same value into the item.
            Integer payload = (Integer) payloads.get(0);
            switch (payload) {
                case PAYLOAD_SELECT:
                    foodHolder.cbFoodSelect.setChecked(item.isChecked);
                    break;
            }
            return;
        }
    }

    /**
     * Sets one row's sort controls from sortType, isManualSort and its index in foods, using the
     * same rules as onBindViewHolder. index is compared with topCount, while the non-manual branch
     * checks the holder position.
     */
    private void updateActionButtons(FoodEditViewHolder holder, int index) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(index)}, this, changeQuickRedirect, false, "823a3cd267d10688dfdbab13525bfc3c", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(index)}, this, changeQuickRedirect, false, "823a3cd267d10688dfdbab13525bfc3c", new Class[]{FoodEditViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        holder.tvSortTopHeader.setVisibility(View.GONE);
        holder.llSortIntelligentHeader.setVisibility(View.GONE);
        if (sortType == 1) {
            holder.btnFoodManualAdd.setVisibility(View.GONE);
            holder.btnFoodManualDel.setVisibility(View.GONE);
            holder.btnFoodManualTop.setVisibility(View.GONE);
            holder.btnFoodSetTop.setVisibility(View.INVISIBLE);
            holder.btnFoodDrag.setVisibility(View.INVISIBLE);
        } else if (isManualSort) {
            if (index < topCount) {
                holder.btnFoodManualAdd.setVisibility(View.GONE);
                holder.btnFoodManualDel.setVisibility(View.VISIBLE);
                holder.btnFoodManualTop.setVisibility(View.VISIBLE);
                if (index == 0) {
                    holder.btnFoodManualTop.setVisibility(View.INVISIBLE);
                    holder.tvSortTopHeader.setVisibility(View.VISIBLE);
                }
            } else {
                holder.btnFoodManualAdd.setVisibility(View.VISIBLE);
                holder.btnFoodManualDel.setVisibility(View.GONE);
                holder.btnFoodManualTop.setVisibility(View.GONE);
                if (index == topCount) {
                    holder.llSortIntelligentHeader.setVisibility(View.VISIBLE);
                }
            }
            holder.btnFoodDrag.setVisibility(View.GONE);
            holder.btnFoodSetTop.setVisibility(View.GONE);
        } else {
            holder.btnFoodManualAdd.setVisibility(View.GONE);
            holder.btnFoodManualDel.setVisibility(View.GONE);
            holder.btnFoodManualTop.setVisibility(View.GONE);
            if (holder.getAdapterPosition() == 0) {
                holder.btnFoodSetTop.setVisibility(View.INVISIBLE);
            } else {
                holder.btnFoodSetTop.setVisibility(View.VISIBLE);
            }
            holder.btnFoodDrag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full bind of one row: the checkbox is set under the binding flag, then sell-status styling
     * and sort controls are applied, then bindListeners runs with the holder position. A null item
     * leaves the row untouched.
     */
    private void bindItemState(FoodEditViewHolder holder, WmProductSpuVo item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "fa19903a303df077ebc661cb29454f71", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "fa19903a303df077ebc661cb29454f71", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
            return;
        } else if (item == null) {
            // A null item returns before the binding flag is raised, so the flag is never left
            // set.
            return;
        }
        // Raised for the same reason as in onBindViewHolder: the previous listener must not react
        // to this setChecked.
        binding = true;
        holder.cbFoodSelect.setChecked(item.isChecked);
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "ca77f310b32672a7785cc47ec82213d3", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "ca77f310b32672a7785cc47ec82213d3", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
        } else {
            switch (item.sellStatus) {
                case 0:
                    holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                    holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                    holder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                    holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                    break;
                case 1:
                    holder.txtFoodOffline.setVisibility(View.VISIBLE);
                    holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                    holder.rlItemFoodEdit.setBackgroundResource(R.color.retail_food_sales_stop_bg);
                    holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                    break;
                case 2:
                    holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                    holder.txtFoodAudit.setVisibility(View.VISIBLE);
                    holder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                    holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                    break;
                default:
                    holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                    holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                    holder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                    holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                    break;
            }
        }

        int index = foods.indexOf(item);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(index)}, this, changeQuickRedirect, false, "823a3cd267d10688dfdbab13525bfc3c", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(index)}, this, changeQuickRedirect, false, "823a3cd267d10688dfdbab13525bfc3c", new Class[]{FoodEditViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            holder.tvSortTopHeader.setVisibility(View.GONE);
            holder.llSortIntelligentHeader.setVisibility(View.GONE);
            if (sortType == 1) {
                holder.btnFoodManualAdd.setVisibility(View.GONE);
                holder.btnFoodManualDel.setVisibility(View.GONE);
                holder.btnFoodManualTop.setVisibility(View.GONE);
                holder.btnFoodSetTop.setVisibility(View.INVISIBLE);
                holder.btnFoodDrag.setVisibility(View.INVISIBLE);
            } else if (isManualSort) {
                if (index < topCount) {
                    holder.btnFoodManualAdd.setVisibility(View.GONE);
                    holder.btnFoodManualDel.setVisibility(View.VISIBLE);
                    holder.btnFoodManualTop.setVisibility(View.VISIBLE);
                    if (index == 0) {
                        holder.btnFoodManualTop.setVisibility(View.INVISIBLE);
                        holder.tvSortTopHeader.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.btnFoodManualAdd.setVisibility(View.VISIBLE);
                    holder.btnFoodManualDel.setVisibility(View.GONE);
                    holder.btnFoodManualTop.setVisibility(View.GONE);
                    if (index == topCount) {
                        holder.llSortIntelligentHeader.setVisibility(View.VISIBLE);
                    }
                }
                holder.btnFoodDrag.setVisibility(View.GONE);
                holder.btnFoodSetTop.setVisibility(View.GONE);
            } else {
                holder.btnFoodManualAdd.setVisibility(View.GONE);
                holder.btnFoodManualDel.setVisibility(View.GONE);
                holder.btnFoodManualTop.setVisibility(View.GONE);
                if (holder.getAdapterPosition() == 0) {
                    holder.btnFoodSetTop.setVisibility(View.INVISIBLE);
                } else {
                    holder.btnFoodSetTop.setVisibility(View.VISIBLE);
                }
                holder.btnFoodDrag.setVisibility(View.VISIBLE);
            }
        }
        binding = false;
        // The listeners capture getAdapterPosition at this moment and use that value later for the
        // refresh and the move to index 0.
        bindListeners(holder, item, holder.getAdapterPosition());
    }

    /**
     * Attaches the checkbox and set-top listeners for one row. item and itemPosition are captured
     * when this runs and used whenever the listeners fire later.
     */
    private void bindListeners(FoodEditViewHolder holder, WmProductSpuVo item, int itemPosition) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(itemPosition)}, this, changeQuickRedirect, false, "a467f392a18aaae6a643ce6e093a267a", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(itemPosition)}, this, changeQuickRedirect, false, "a467f392a18aaae6a643ce6e093a267a", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE);
        } else {
            holder.cbFoodSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5bccd03a6ba722edac8ebee67d609dfa", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5bccd03a6ba722edac8ebee67d609dfa", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    } else if (binding) {
                    } else {
                        if (isChecked) {
                            item.isChecked = true;
                            // As in onBindViewHolder, checking reports the all-checked result over
                            // foods, while unchecking reports false.
                            sortListener.setSelectAll(getPriceRange(foods));
                        } else {
                            item.isChecked = false;
                            sortListener.setSelectAll(false);
                        }
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47ec25ac1a17fa418befcaeb22469a93", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47ec25ac1a17fa418befcaeb22469a93", new Class[0], Void.TYPE);
                                } else {
                                    notifyItemChanged(itemPosition, PAYLOAD_SELECT);
                                }
                            }
                        });
                    }
                }
            });
            holder.btnFoodSetTop.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fd81105e8e2ad2ab0715b3ddbd008f82", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fd81105e8e2ad2ab0715b3ddbd008f82", new Class[]{View.class}, Void.TYPE);
                    } else if (itemPosition == 0) {
                        // Row 0 only shows a toast; no item moves.
                        ToastUtils.showById(R.string.retail_sort_top);
                    } else {
                        WmProductSpuVo spu = (WmProductSpuVo) foods.get(itemPosition);
                        if (spu != null) {
                            EventTracker.event("b_n6ycb8ne").put("index", itemPosition).put("spu_id", spu.id).send();
                            // Example: itemPosition 1 in [A,B,C]. add(0,B) gives [B,A,B,C], and
                            // remove(2) gives [B,A,C].
                            foods.add(0, spu);
                            foods.remove(itemPosition + 1);
                            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83a955bf20e4c9691a66f1a16cf1f4cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83a955bf20e4c9691a66f1a16cf1f4cd", new Class[0], Void.TYPE);
                                    } else {
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            ToastUtils.show(activity.getString(R.string.retail_sort_spu_top, spu.name));
                        }
                    }
                }
            });
        }
    }

    /**
     * Maps sellStatus to the offline and audit labels, the row background and the price color;
     * values other than 1 and 2 style the row as online. spu is dereferenced without a check.
     */
    private void updateSellStatus(FoodEditViewHolder holder, WmProductSpuVo spu) {
        if (PatchProxy.isSupport(new Object[]{holder, spu}, this, changeQuickRedirect, false, "ca77f310b32672a7785cc47ec82213d3", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, spu}, this, changeQuickRedirect, false, "ca77f310b32672a7785cc47ec82213d3", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        switch (spu.sellStatus) {
            case 0:
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                holder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                break;
            case 1:
                holder.txtFoodOffline.setVisibility(View.VISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                holder.rlItemFoodEdit.setBackgroundResource(R.color.retail_food_sales_stop_bg);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                break;
            case 2:
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.VISIBLE);
                holder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                break;
            default:
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                holder.rlItemFoodEdit.setBackgroundResource(R.color.retail_transparent);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                break;
        }
    }

    /**
     * Returns true only when every item in lists is checked, stopping at the first unchecked one,
     * and stores the result in allChecked. An empty list gives true.
     */
    public final boolean getPriceRange(List<WmProductSpuVo> lists) {
        if (PatchProxy.isSupport(new Object[]{lists}, this, changeQuickRedirect, false, "d7911e7a81715c4dca36ed9adff129b5", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{lists}, this, changeQuickRedirect, false, "d7911e7a81715c4dca36ed9adff129b5", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else {
            allChecked = true;
            for (WmProductSpuVo spu : lists) {
                if (!spu.isChecked) {
                    allChecked = false;
                    break;
                }
            }
            return allChecked;
        }
    }

    /**
     * A null foods list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b04b7a497d51826b2be596df056259d4", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b04b7a497d51826b2be596df056259d4", new Class[0], Integer.TYPE)).intValue() : foods == null ? 0 : foods.size();
    }

    /**
     * Paging hook: hasMore is asked each time the last row binds, and loadMore is called only when
     * it returns true.
     */
    public interface LoadMoreListener {
        void loadMore();

        boolean hasMore();
    }

    /**
     * setSelectAll receives the all-checked state after each user checkbox change; onItemViewClear
     * is called when a drag ends on a row still in the adapter. Neither call is null-checked, so
     * the listener must be set first.
     */
    public interface DragSelectListener {
        void setSelectAll(boolean checked);

        void onItemViewClear();
    }

    class FoodEditViewHolder extends BaseFoodHolder implements View.OnTouchListener, DragStateListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.txt_food_offline)
        public TextView txtFoodOffline;
        @BindView(R.id.txt_food_audit)
        public TextView txtFoodAudit;
        @BindView(R.id.cb_food_select)
        public CheckBox cbFoodSelect;
        @BindView(R.id.img_food_drag)
        public ImageView btnFoodDrag;
        @BindView(R.id.img_food_set_top)
        public ImageView btnFoodSetTop;
        @BindView(R.id.img_food_manual_add)
        public ImageView btnFoodManualAdd;
        @BindView(R.id.img_food_manual_top)
        public ImageView btnFoodManualTop;
        @BindView(R.id.img_food_manual_del)
        public ImageView btnFoodManualDel;
        @BindView(R.id.tv_sort_top_header)
        public TextView tvSortTopHeader;
        @BindView(R.id.ll_sort_intelligent_header)
        public LinearLayout llSortIntelligentHeader;
        @BindView(R.id.rl_item_food_edit)
        public RelativeLayout rlItemFoodEdit;

        public FoodEditViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{FoodEditAdapter.this, itemView}, this, changeQuickRedirect, false, "0c46257c332b99b8aba0e4ae78a4f99b", 6917529027641081856L, new Class[]{FoodEditAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FoodEditAdapter.this, itemView}, this, changeQuickRedirect, false, "0c46257c332b99b8aba0e4ae78a4f99b", new Class[]{FoodEditAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // Binding must come first, because btnFoodDrag is null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            btnFoodDrag.setOnTouchListener(this);
        }

        /**
         * Starting the drag on ACTION_DOWN lets the handle drag at once without a long press, and
         * returning false leaves the event unconsumed. itemTouchHelper must have been set through
         * setItemTouchHelper before the handle is touched.
         */
        @SuppressLint({"ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "67f7d55eb6aa474d846d2b20ee11f6b9", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "67f7d55eb6aa474d846d2b20ee11f6b9", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
            } else if (v == btnFoodDrag && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(this);
            }
            return false;
        }

        /**
         * Highlights the row for the length of a drag; onDragEnd removes the highlight.
         */
        @Override
        public final void onDragStart() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1763182070ba6809ec8575b315b369e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1763182070ba6809ec8575b315b369e", new Class[0], Void.TYPE);
            } else {
                itemView.setBackgroundResource(R.drawable.retail_rect_green_drag_bg);
            }
        }

        @Override
        public final void onDragEnd() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3e56588b4ce58ddaa0ec8855ec43dd0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3e56588b4ce58ddaa0ec8855ec43dd0", new Class[0], Void.TYPE);
                return;
            }
            // Color 0 is fully transparent, which removes the drag highlight.
            itemView.setBackgroundColor(0);
            // getAdapterPosition returns -1 for a row no longer in the adapter, so sortListener is
            // told only about drags that end on a live row.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < FoodEditAdapter.this.getItemCount()) {
                sortListener.onItemViewClear();
            }
        }

        /**
         * Handles the three manual buttons by view id. Each moves the tagged item within foods
         * relative to the topCount boundary, sends a tracking event and redraws all rows.
         */
        @OnClick({R.id.img_food_manual_top, R.id.img_food_manual_add, R.id.img_food_manual_del})
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "35c81b8fdadf935700a38388877c040d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "35c81b8fdadf935700a38388877c040d", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The position comes from the tag set in onBindViewHolder, not from
            // getAdapterPosition; a missing or non-Integer tag ends the click.
            Object tag = rlItemFoodEdit.getTag();
            if (tag == null || !(tag instanceof Integer)) {
                return;
            }
            int position = (Integer) rlItemFoodEdit.getTag();
            // Positions outside foods are ignored, so a tag left from an older list cannot index
            // past the end.
            if (foods != null && position < foods.size() && position >= 0) {
                WmProductSpuVo spu = (WmProductSpuVo) foods.get(position);
                if (view.getId() == R.id.img_food_manual_add) {
                    EventTracker.event("b_vl7m55ci").put("index", position).put("spu_id", spu.id).put("type", 1).send();
                    // Inserting at topCount shifts the original, which sat at or after topCount,
                    // one place down, hence the removal at position + 1. Example: topCount 1,
                    // [A,B,C,D], add on C at 2 gives [A,C,B,C,D], then [A,C,B,D].
                    foods.add(topCount, spu);
                    foods.remove(position + 1);
                    // topCount grows by one, so the added item becomes the last row of the top
                    // section.
                    setTopCount(++topCount);
                    notifyDataSetChanged();
                } else if (view.getId() == R.id.img_food_manual_top) {
                    EventTracker.event("b_a1g12w16").put("index", position).put("spu_id", spu.id).send();
                    // Moves the item to index 0 inside the top section; topCount is unchanged
                    // because the item stays in that section.
                    foods.add(0, spu);
                    foods.remove(position + 1);
                    notifyDataSetChanged();
                } else if (view.getId() == R.id.img_food_manual_del) {
                    EventTracker.event("b_vl7m55ci").put("index", position).put("spu_id", spu.id).put("type", 2).send();
                    // When topCount exceeds the list size, the item cannot be placed at topCount,
                    // so it is parked at the front of pendingItems until setFoods brings enough
                    // items.
                    if (topCount > foods.size()) {
                        pendingItems.add(0, spu);
                    } else {
                        // The position is below topCount, so inserting at topCount leaves it in
                        // place and the removal below takes the original. Example: topCount 3,
                        // [A,B,C,D], delete on B at 1 gives [A,B,C,B,D], then [A,C,B,D].
                        foods.add(topCount, spu);
                    }
                    foods.remove(position);
                    // topCount shrinks by one, so in the example B sits at the new topCount of 2
                    // and shows the second header.
                    setTopCount(--topCount);
                    notifyDataSetChanged();
                }
            }
        }
    }
}
