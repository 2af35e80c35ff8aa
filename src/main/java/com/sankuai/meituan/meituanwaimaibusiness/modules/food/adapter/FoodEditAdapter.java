/*
 * Drives a RecyclerView list of food items in an edit mode, where each row shows a selection
 * checkbox, a sell-status label, a drag handle and a set-top button. Rows are bound from the
 * shared foodList; ticking a box updates the item, tells the FoodEditCallback whether every item
 * is now checked, and posts a payload-0 refresh that rebinds only the checkbox. The set-top button
 * moves the row's item to index 0 and posts a full refresh. The drag handle hands the holder to an
 * ItemTouchHelper, and drag end reports back through onItemViewClear. setListener and
 * setTouchHelper must be called before the user can tick or drag, since those paths call both
 * without checks.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragStateListener;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * Adds the edit behaviour on top of BaseFoodAdapter, whose activity and foodList fields it reads
 * and writes directly; foodList is the one list that binding, selection and reordering all act on.
 */
public class FoodEditAdapter extends BaseFoodAdapter {
    /**
     * Consulted by each PatchProxy.isSupport check in this class; whenever a check succeeds the
     * call goes to accessDispatch and the local body is skipped, so none of the state changes
     * after it happen.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Written only by selectAll and by isAllChecked.
     */
    public boolean allSelected;
    /**
     * Set through setTouchHelper and read by each holder's drag handle on ACTION_DOWN.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Value 0 for food rows; onCreateViewHolder does not read the view type and inflates the same
     * layout for every row.
     */
    public static final int VIEW_TYPE_FOOD = 0;
    /**
     * Mode given to the constructor: 1 hides both the set-top button and the drag handle on every
     * row; any other value shows the drag handle and, except on row 0, the set-top button.
     */
    public int listType;
    /**
     * True only while a full bind pushes the item's state into the checkbox, so the listener left
     * over from the holder's previous bind ignores that change instead of writing it into the old
     * item.
     */
    private boolean binding;
    /**
     * Receives select-all and drag-end notifications; it is called directly when a row is ticked
     * or a drag ends, so it has to be set before either can happen.
     */
    private FoodEditCallback listener;

    /**
     * Static accessor through which the anonymous checkbox listeners read the binding flag of
     * their adapter.
     */
    public static boolean isBinding(FoodEditAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.binding;
    }

    /**
     * Accessor through which holders and listeners reach the callback; it returns null until
     * setListener has run.
     */
    public static FoodEditCallback getListener(FoodEditAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.listener;
    }

    /**
     * Accessor used by onTouch; it returns null until setTouchHelper has run.
     */
    public static ItemTouchHelper getTouchHelper(FoodEditAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.touchHelper;
    }

    /**
     * Builds the adapter in the given list mode with an empty foodList and allSelected false.
     */
    public FoodEditAdapter(Activity activity, ArrayList<WmProductSpuVo> arrayList, int i) {
        super(activity);
        // When the redirect is taken the constructor returns before allSelected, foodList and
        // listType are set.
        if (PatchProxy.isSupport(new Object[]{activity, null, Integer.valueOf(i)}, this, changeRedirect, false, "49bfc3f6331da889af46f59c72002363", 6917529027641081856L, new Class[]{Activity.class, ArrayList.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, null, Integer.valueOf(i)}, this, changeRedirect, false, "49bfc3f6331da889af46f59c72002363", new Class[]{Activity.class, ArrayList.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.allSelected = false;
        this.foodList = new ArrayList();
        this.listType = i;
    }

    /**
     * Returns the item at index i of foodList; an index outside 0 to size-1 makes the list throw.
     */
    private WmProductSpuVo getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeRedirect, false, "bd1d160225b3f55b9ffa40778d14f4a0", 4611686018427387904L, new Class[]{Integer.TYPE}, WmProductSpuVo.class) ? (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeRedirect, false, "bd1d160225b3f55b9ffa40778d14f4a0", new Class[]{Integer.TYPE}, WmProductSpuVo.class) : (WmProductSpuVo) this.foodList.get(i);
    }

    /**
     * Applies one checked state to every item, records it in allSelected and redraws every row.
     * For example selectAll(false) on three ticked items clears all three and each row rebinds
     * with its box unticked. The FoodEditCallback is not called.
     */
    public final void selectAll(boolean checked) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "9e95c266e8d4ff8129d0af570a4a7107", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "9e95c266e8d4ff8129d0af570a4a7107", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.allSelected = checked;
        int i = 0;
        // Walks the list by index and sets isChecked on each item; an empty list leaves only
        // allSelected changed.
        while (i < this.foodList.size()) {
            ((WmProductSpuVo) this.foodList.get(i)).isChecked = checked;
            i++;
        }
        // A full refresh is needed because any row's box may have changed; those rebinds set the
        // boxes with the binding flag raised, so no row listener reacts.
        notifyDataSetChanged();
    }

    public final void setListener(FoodEditCallback foodEditCallback) {
        this.listener = foodEditCallback;
    }

    /**
     * Must be the helper attached to the same RecyclerView, since onTouch passes this adapter's
     * holders to its startDrag.
     */
    public final void setTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.touchHelper = itemTouchHelper;
    }

    /**
     * Row holder that starts a drag when its handle is pressed and swaps the row background while
     * the row is being dragged; as an inner class it reaches the adapter's callback and touch
     * helper.
     */
    class FoodEditViewHolder extends BaseFoodAdapter.BaseFoodHolder implements View.OnTouchListener, DragStateListener {
        public static ChangeQuickRedirect changeRedirect;
        /**
         * Drag handle; the holder's constructor makes the holder its touch listener.
         */
        @BindView(R.id.ll_action22)
        public ImageView btnFoodDrag;
        @BindView(R.id.btn_action22)
        public ImageView btnFoodSetTop;
        @BindView(R.id.btn_action11)
        public CheckBox cbFoodSelect;
        @BindView(R.id.ll_net_status)
        public RelativeLayout rlItemFoodEdit;
        @BindView(R.id.list)
        public TextView txtFoodAudit;
        @BindView(R.id.load_fail)
        public TextView txtFoodOffline;

        /**
         * Highlights the lifted row with the green drag background drawable.
         */
        @Override // com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragStateListener
        public final void onDragStart() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "fdd54d284c148d2c3d91c41ba53d85ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "fdd54d284c148d2c3d91c41ba53d85ea", new Class[0], Void.TYPE);
            } else {
                this.itemView.setBackgroundResource(R.drawable.rect_green_drag_bg);
            }
        }

        /**
         * Removes the drag highlight and, if the holder still has a valid position, tells the
         * callback that the drag is over.
         */
        @Override // com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragStateListener
        public final void onDragEnd() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "5c87660ebd5378df47afba86c4bd068d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "5c87660ebd5378df47afba86c4bd068d", new Class[0], Void.TYPE);
                return;
            }
            // Colour 0 is fully transparent, which replaces the drawable set in onDragStart.
            this.itemView.setBackgroundColor(0);
            // getAdapterPosition gives NO_POSITION (-1) when the row was removed or a layout is
            // pending, and the range check then skips the callback; with 5 items, positions 0 to 4
            // notify and -1 does not.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < FoodEditAdapter.this.getItemCount()) {
                FoodEditAdapter.getListener(FoodEditAdapter.this).onItemViewClear();
            }
        }

        /**
         * Binds the views, then listens for touches on the drag handle.
         */
        public FoodEditViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{FoodEditAdapter.this, view}, this, changeRedirect, false, "d34c7c02a55f5a0fd9a5f9fd800942f9", 6917529027641081856L, new Class[]{FoodEditAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FoodEditAdapter.this, view}, this, changeRedirect, false, "d34c7c02a55f5a0fd9a5f9fd800942f9", new Class[]{FoodEditAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // This must come before the next line, since btnFoodDrag stays null until ButterKnife
            // fills it.
            ButterKnife.bind(this, view);
            this.btnFoodDrag.setOnTouchListener(this);
        }

        /**
         * Only the first press on the handle asks the touch helper to start a drag, so
         * setTouchHelper must have been called before then. Returning false leaves the
         * event to the view's own handling.
         */
        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeRedirect, false, "dc87120c36cdccabbc9a0d462cdc2038", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeRedirect, false, "dc87120c36cdccabbc9a0d462cdc2038", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
            }
            // getActionMasked strips the pointer index, so only the first finger down matches
            // ACTION_DOWN; later fingers arrive as ACTION_POINTER_DOWN and start nothing.
            if (view == this.btnFoodDrag && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The helper is read through the static accessor; if setTouchHelper was never
                // called this call fails with a NullPointerException.
                FoodEditAdapter.getTouchHelper(FoodEditAdapter.this).startDrag(this);
                return false;
            }
            return false;
        }
    }

    /**
     * Inflates the row layout without attaching it and wraps it in a new holder, the same way
     * onCreateViewHolder does.
     */
    private FoodEditViewHolder createHolder(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeRedirect, false, "03db9f803fc4f1e0be695b3ddefc28e5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodEditViewHolder.class) ? (FoodEditViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeRedirect, false, "03db9f803fc4f1e0be695b3ddefc28e5", new Class[]{ViewGroup.class, Integer.TYPE}, FoodEditViewHolder.class) : new FoodEditViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_food_edit, viewGroup, false));
    }

    /**
     * Does a full bind when payloads are empty and a partial refresh driven by the first payload
     * otherwise. The item is chosen by the holder's adapter position, not by the i argument,
     * through the same redirect check as getItem.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List<Object> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(i), list}, this, changeRedirect, false, "ed40de09aca79552efe71c47b0b3d37e", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(i), list}, this, changeRedirect, false, "ed40de09aca79552efe71c47b0b3d37e", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // The base bind runs first, so the colour and visibility settings below are applied after
        // it.
        super.onBindViewHolder(viewHolder, i, list);
        FoodEditViewHolder foodEditViewHolder = (FoodEditViewHolder) viewHolder;
        // If the adapter position is NO_POSITION (-1), the list lookup below throws.
        int adapterPosition = viewHolder.getAdapterPosition();
        WmProductSpuVo item = PatchProxy.isSupport(new Object[]{Integer.valueOf(adapterPosition)}, this, changeRedirect, false, "bd1d160225b3f55b9ffa40778d14f4a0", 4611686018427387904L, new Class[]{Integer.TYPE}, WmProductSpuVo.class) ? (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(adapterPosition)}, this, changeRedirect, false, "bd1d160225b3f55b9ffa40778d14f4a0", new Class[]{Integer.TYPE}, WmProductSpuVo.class) : (WmProductSpuVo) this.foodList.get(adapterPosition);
        // Empty payloads mean a full bind; notifyItemChanged(position, 0) from the checkbox
        // listener arrives here with a non-empty list instead.
        if (list.isEmpty()) {
            if (PatchProxy.isSupport(new Object[]{foodEditViewHolder, item}, this, changeRedirect, false, "6801cecd4d3fd0b14d77444564600cf6", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{foodEditViewHolder, item}, this, changeRedirect, false, "6801cecd4d3fd0b14d77444564600cf6", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
            } else if (item != null) {
                // Raised before setChecked below, because the box still carries the listener from
                // this holder's previous bind, which would otherwise treat this programmatic
                // change as a user tick on the old item.
                this.binding = true;
                // 15 dp converted to pixels for this screen, for example 30 px at density 2.0,
                // applied to all four sides of the row container.
                int padding = DensityUtils.dp2px(this.activity, 15.0f);
                foodEditViewHolder.rlItemFoodEdit.setPadding(padding, padding, padding, padding);
                // Shows the stored selection; with the binding flag up, the old listener returns
                // without acting.
                foodEditViewHolder.cbFoodSelect.setChecked(item.isChecked);
                if (PatchProxy.isSupport(new Object[]{foodEditViewHolder, item}, this, changeRedirect, false, "e595c49bfc4676c948facb91811c28f1", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodEditViewHolder, item}, this, changeRedirect, false, "e595c49bfc4676c948facb91811c28f1", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
                } else {
                    // sellStatus picks the labels, background and price colour: 1 shows the row as
                    // off sale, 2 as under audit, and 0 or any other value as on sale.
                    switch (item.sellStatus) {
                        case 0:
                            foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.transparent);
                            foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                            break;
                        // Status 1 shows the offline label, the stop-sale background and the
                        // offline price colour.
                        case 1:
                            foodEditViewHolder.txtFoodOffline.setVisibility(View.VISIBLE);
                            foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.food_sales_stop_bg);
                            foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                            break;
                        // Status 2 shows the audit label on a transparent background but still
                        // uses the offline price colour.
                        case 2:
                            foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                            foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.transparent);
                            foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                            break;
                        // Any unlisted status gets the same look as status 0.
                        default:
                            foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.transparent);
                            foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                            break;
                    }
                }
                // In list type 1 the row offers neither pinning nor dragging.
                if (this.listType == 1) {
                    foodEditViewHolder.btnFoodSetTop.setVisibility(View.INVISIBLE);
                    foodEditViewHolder.btnFoodDrag.setVisibility(View.INVISIBLE);
                } else {
                    // The top row cannot move higher, so its set-top button is hidden; INVISIBLE
                    // keeps the space the button takes in the layout.
                    if (foodEditViewHolder.getAdapterPosition() == 0) {
                        foodEditViewHolder.btnFoodSetTop.setVisibility(View.INVISIBLE);
                    } else {
                        foodEditViewHolder.btnFoodSetTop.setVisibility(View.VISIBLE);
                    }
                    foodEditViewHolder.btnFoodDrag.setVisibility(View.VISIBLE);
                }
                // Lowered after all state is applied and before the new listeners are attached, so
                // only later user taps reach them.
                this.binding = false;
                // Position captured now; both listeners below act on this index until the row is
                // bound again.
                int itemPosition = foodEditViewHolder.getAdapterPosition();
                if (PatchProxy.isSupport(new Object[]{foodEditViewHolder, item, Integer.valueOf(itemPosition)}, this, changeRedirect, false, "684762f4795ed29131a5c1c81f812af3", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodEditViewHolder, item, Integer.valueOf(itemPosition)}, this, changeRedirect, false, "684762f4795ed29131a5c1c81f812af3", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // Stores the user's tick in the item, updates the select-all state through the
                    // callback, and schedules a checkbox-only refresh of this row.
                    foodEditViewHolder.cbFoodSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override // android.widget.CompoundButton.OnCheckedChangeListener
                        public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{compoundButton, Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "75e699c1d9b274546176aa58ffe2ecc6", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{compoundButton, Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "75e699c1d9b274546176aa58ffe2ecc6", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                            } else if (!FoodEditAdapter.isBinding(FoodEditAdapter.this)) {
                                // Ticking may complete the set, so the whole list is scanned;
                                // unticking can only break it, so false is sent without a scan.
                                // With items A and B, ticking A while B is ticked sends true.
                                if (checked) {
                                    item.isChecked = true;
                                    FoodEditAdapter.getListener(FoodEditAdapter.this).setSelectAll(FoodEditAdapter.this.isAllChecked(FoodEditAdapter.this.foodList));
                                } else {
                                    item.isChecked = false;
                                    FoodEditAdapter.getListener(FoodEditAdapter.this).setSelectAll(false);
                                }
                                // Posted to the UI thread through ThreadManager, so the refresh
                                // runs after this checkbox callback has returned.
                                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                    public static ChangeQuickRedirect changeRedirect;

                                    @Override // java.lang.Runnable
                                    public final void run() {
                                        Exist.b(Exist.a() ? 1 : 0);
                                        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "afd7f145e0a8a1e92571bc685789ffea", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "afd7f145e0a8a1e92571bc685789ffea", new Class[0], Void.TYPE);
                                        } else {
                                            // Payload 0 sends the rebind down the partial path,
                                            // which only re-applies isChecked to the box.
                                            FoodEditAdapter.this.notifyItemChanged(itemPosition, 0);
                                        }
                                    }
                                });
                            }
                        }
                    });
                    // Moves the bound item to the top of foodList and redraws the list; on row 0
                    // it only shows a toast.
                    foodEditViewHolder.btnFoodSetTop.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "886d11622d25dd59794a775dec5bf552", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "886d11622d25dd59794a775dec5bf552", new Class[]{View.class}, Void.TYPE);
                            } else if (itemPosition == 0) {
                                // A short toast saying the item is already at the top; the list is
                                // left as it is.
                                Toast.makeText(FoodEditAdapter.this.activity, "已经处于置顶状态", Toast.LENGTH_SHORT).show();
                            } else {
                                // A null entry at the captured index leaves the list unchanged and
                                // shows no toast.
                                WmProductSpuVo clickedItem = (WmProductSpuVo) FoodEditAdapter.this.foodList.get(itemPosition);
                                if (clickedItem != null) {
                                    // Insert first, then remove at the shifted index: for [A, B,
                                    // C] and position 2, adding C at 0 gives [C, A, B, C] and
                                    // removing index 3 gives [C, A, B].
                                    FoodEditAdapter.this.foodList.add(0, clickedItem);
                                    FoodEditAdapter.this.foodList.remove(itemPosition + 1);
                                    // A full refresh is needed because every row above the old
                                    // position moves down one place, which changes each of their
                                    // set-top visibility and captured index.
                                    ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                        public static ChangeQuickRedirect changeRedirect;

                                        @Override // java.lang.Runnable
                                        public final void run() {
                                            Exist.b(Exist.a() ? 1 : 0);
                                            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "7764ff8b4e485606b6b2b9f7152f358d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "7764ff8b4e485606b6b2b9f7152f358d", new Class[0], Void.TYPE);
                                            } else {
                                                FoodEditAdapter.this.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    // The toast names the moved item and says it is now at the
                                    // top.
                                    Toast.makeText(FoodEditAdapter.this.activity, clickedItem.name + " 已置顶", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            }
        } else {
            // Only the first payload is read and it must be an Integer, or the cast throws; any
            // further payloads in the same batch are ignored.
            Integer num = (Integer) list.get(0);
            switch (num.intValue()) {
                // Re-applies the item's checked state; setChecked with the state the box already
                // holds does not fire its listener, so no further refresh is posted.
                case 0:
                    foodEditViewHolder.cbFoodSelect.setChecked(item.isChecked);
                    return;
                // Any other payload value changes nothing.
                default:
                    return;
            }
        }
    }

    /**
     * Full bind of one row: padding, checked state, sell-status look, button visibility and
     * listeners, applied in the same order and with the same binding-flag handling as the
     * empty-payload branch of onBindViewHolder.
     */
    private void bindItem(FoodEditViewHolder foodEditViewHolder, WmProductSpuVo wmProductSpuVo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodEditViewHolder, wmProductSpuVo}, this, changeRedirect, false, "6801cecd4d3fd0b14d77444564600cf6", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditViewHolder, wmProductSpuVo}, this, changeRedirect, false, "6801cecd4d3fd0b14d77444564600cf6", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
        } else if (wmProductSpuVo != null) {
            // Same guard as in onBindViewHolder: the listener from the previous bind must not act
            // on the setChecked below.
            this.binding = true;
            int padding = DensityUtils.dp2px(this.activity, 15.0f);
            foodEditViewHolder.rlItemFoodEdit.setPadding(padding, padding, padding, padding);
            foodEditViewHolder.cbFoodSelect.setChecked(wmProductSpuVo.isChecked);
            if (PatchProxy.isSupport(new Object[]{foodEditViewHolder, wmProductSpuVo}, this, changeRedirect, false, "e595c49bfc4676c948facb91811c28f1", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{foodEditViewHolder, wmProductSpuVo}, this, changeRedirect, false, "e595c49bfc4676c948facb91811c28f1", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
            } else {
                // Same sellStatus mapping as applySellStatus: 1 off sale, 2 under audit, 0 and
                // anything else on sale.
                switch (wmProductSpuVo.sellStatus) {
                    case 0:
                        foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                        foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                        foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.transparent);
                        foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                        break;
                    case 1:
                        foodEditViewHolder.txtFoodOffline.setVisibility(View.VISIBLE);
                        foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                        foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.food_sales_stop_bg);
                        foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                        break;
                    case 2:
                        foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                        foodEditViewHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                        foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.transparent);
                        foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                        break;
                    default:
                        foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                        foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                        foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.transparent);
                        foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                        break;
                }
            }
            // List type 1 hides both buttons; other types hide only the set-top button on row 0.
            if (this.listType == 1) {
                foodEditViewHolder.btnFoodSetTop.setVisibility(View.INVISIBLE);
                foodEditViewHolder.btnFoodDrag.setVisibility(View.INVISIBLE);
            } else {
                if (foodEditViewHolder.getAdapterPosition() == 0) {
                    foodEditViewHolder.btnFoodSetTop.setVisibility(View.INVISIBLE);
                } else {
                    foodEditViewHolder.btnFoodSetTop.setVisibility(View.VISIBLE);
                }
                foodEditViewHolder.btnFoodDrag.setVisibility(View.VISIBLE);
            }
            // Lowered before the listeners are attached, so they respond to user taps only.
            this.binding = false;
            // Captured once here; the two listeners below close over this value.
            int adapterPosition = foodEditViewHolder.getAdapterPosition();
            if (PatchProxy.isSupport(new Object[]{foodEditViewHolder, wmProductSpuVo, Integer.valueOf(adapterPosition)}, this, changeRedirect, false, "684762f4795ed29131a5c1c81f812af3", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{foodEditViewHolder, wmProductSpuVo, Integer.valueOf(adapterPosition)}, this, changeRedirect, false, "684762f4795ed29131a5c1c81f812af3", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Same tick handling as in onBindViewHolder: store the state, report select-all, then
            // post a payload-0 refresh of this position.
            foodEditViewHolder.cbFoodSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{compoundButton, Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "75e699c1d9b274546176aa58ffe2ecc6", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{compoundButton, Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "75e699c1d9b274546176aa58ffe2ecc6", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    } else if (!FoodEditAdapter.isBinding(FoodEditAdapter.this)) {
                        if (checked) {
                            wmProductSpuVo.isChecked = true;
                            FoodEditAdapter.getListener(FoodEditAdapter.this).setSelectAll(FoodEditAdapter.this.isAllChecked(FoodEditAdapter.this.foodList));
                        } else {
                            wmProductSpuVo.isChecked = false;
                            FoodEditAdapter.getListener(FoodEditAdapter.this).setSelectAll(false);
                        }
                        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override // java.lang.Runnable
                            public final void run() {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "afd7f145e0a8a1e92571bc685789ffea", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "afd7f145e0a8a1e92571bc685789ffea", new Class[0], Void.TYPE);
                                } else {
                                    FoodEditAdapter.this.notifyItemChanged(adapterPosition, 0);
                                }
                            }
                        });
                    }
                }
            });
            // Same pinning as in onBindViewHolder: toast on row 0, otherwise move the item to
            // index 0 and post a full refresh.
            foodEditViewHolder.btnFoodSetTop.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "886d11622d25dd59794a775dec5bf552", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "886d11622d25dd59794a775dec5bf552", new Class[]{View.class}, Void.TYPE);
                    } else if (adapterPosition == 0) {
                        Toast.makeText(FoodEditAdapter.this.activity, "已经处于置顶状态", Toast.LENGTH_SHORT).show();
                    } else {
                        WmProductSpuVo clickedItem = (WmProductSpuVo) FoodEditAdapter.this.foodList.get(adapterPosition);
                        if (clickedItem != null) {
                            // Insert then remove at the shifted index, so the list keeps its size:
                            // for position 1 on [A, B], it becomes [B, A, B] and then [B, A].
                            FoodEditAdapter.this.foodList.add(0, clickedItem);
                            FoodEditAdapter.this.foodList.remove(adapterPosition + 1);
                            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                public static ChangeQuickRedirect changeRedirect;

                                @Override // java.lang.Runnable
                                public final void run() {
                                    Exist.b(Exist.a() ? 1 : 0);
                                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "7764ff8b4e485606b6b2b9f7152f358d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "7764ff8b4e485606b6b2b9f7152f358d", new Class[0], Void.TYPE);
                                    } else {
                                        FoodEditAdapter.this.notifyDataSetChanged();
                                    }
                                }
                            });
                            Toast.makeText(FoodEditAdapter.this.activity, clickedItem.name + " 已置顶", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Attaches the checkbox and set-top listeners for position i, with the same behaviour as the
     * listeners that bindItem and onBindViewHolder attach inline.
     */
    private void bindListeners(FoodEditViewHolder foodEditViewHolder, WmProductSpuVo wmProductSpuVo, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodEditViewHolder, wmProductSpuVo, Integer.valueOf(i)}, this, changeRedirect, false, "684762f4795ed29131a5c1c81f812af3", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditViewHolder, wmProductSpuVo, Integer.valueOf(i)}, this, changeRedirect, false, "684762f4795ed29131a5c1c81f812af3", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        foodEditViewHolder.cbFoodSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{compoundButton, Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "75e699c1d9b274546176aa58ffe2ecc6", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{compoundButton, Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "75e699c1d9b274546176aa58ffe2ecc6", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                } else if (!FoodEditAdapter.isBinding(FoodEditAdapter.this)) {
                    if (checked) {
                        // Ticking may make every item checked, so isAllChecked scans foodList and
                        // also updates allSelected.
                        wmProductSpuVo.isChecked = true;
                        FoodEditAdapter.getListener(FoodEditAdapter.this).setSelectAll(FoodEditAdapter.this.isAllChecked(FoodEditAdapter.this.foodList));
                    } else {
                        // One unticked item is enough to clear select-all, so no scan is needed.
                        wmProductSpuVo.isChecked = false;
                        FoodEditAdapter.getListener(FoodEditAdapter.this).setSelectAll(false);
                    }
                    // Posted to the UI thread so the refresh runs after this callback returns.
                    ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "afd7f145e0a8a1e92571bc685789ffea", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "afd7f145e0a8a1e92571bc685789ffea", new Class[0], Void.TYPE);
                            } else {
                                // i is the position given at attach time; payload 0 limits the
                                // refresh to the checkbox.
                                FoodEditAdapter.this.notifyItemChanged(i, 0);
                            }
                        }
                    });
                }
            }
        });
        foodEditViewHolder.btnFoodSetTop.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "886d11622d25dd59794a775dec5bf552", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "886d11622d25dd59794a775dec5bf552", new Class[]{View.class}, Void.TYPE);
                } else if (i == 0) {
                    Toast.makeText(FoodEditAdapter.this.activity, "已经处于置顶状态", Toast.LENGTH_SHORT).show();
                } else {
                    // Reads the item now at index i; a null entry ends the click without change.
                    WmProductSpuVo clickedItem = (WmProductSpuVo) FoodEditAdapter.this.foodList.get(i);
                    if (clickedItem != null) {
                        // With i = 3 on [A, B, C, D], adding D at 0 gives [D, A, B, C, D] and
                        // removing index 4 gives [D, A, B, C].
                        FoodEditAdapter.this.foodList.add(0, clickedItem);
                        FoodEditAdapter.this.foodList.remove(i + 1);
                        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override // java.lang.Runnable
                            public final void run() {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "7764ff8b4e485606b6b2b9f7152f358d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "7764ff8b4e485606b6b2b9f7152f358d", new Class[0], Void.TYPE);
                                } else {
                                    // The full refresh rebinds every row, so each gets a new
                                    // captured position and the correct set-top visibility.
                                    FoodEditAdapter.this.notifyDataSetChanged();
                                }
                            }
                        });
                        // The toast is shown right away, before the posted refresh runs.
                        Toast.makeText(FoodEditAdapter.this.activity, clickedItem.name + " 已置顶", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Sets the offline and audit labels, the row background and the price colour from sellStatus
     * alone; it does not touch the checkbox or the buttons.
     */
    private void applySellStatus(FoodEditViewHolder foodEditViewHolder, WmProductSpuVo wmProductSpuVo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodEditViewHolder, wmProductSpuVo}, this, changeRedirect, false, "e595c49bfc4676c948facb91811c28f1", 4611686018427387904L, new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditViewHolder, wmProductSpuVo}, this, changeRedirect, false, "e595c49bfc4676c948facb91811c28f1", new Class[]{FoodEditViewHolder.class, WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        // 1 shows off sale, 2 under audit, and 0 or any other value on sale, each case returning
        // after its four settings.
        switch (wmProductSpuVo.sellStatus) {
            case 0:
                foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.transparent);
                foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                return;
            case 1:
                foodEditViewHolder.txtFoodOffline.setVisibility(View.VISIBLE);
                foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.food_sales_stop_bg);
                foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                return;
            case 2:
                foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                foodEditViewHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.transparent);
                foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                return;
            default:
                foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                foodEditViewHolder.rlItemFoodEdit.setBackgroundResource(R.color.transparent);
                foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                return;
        }
    }

    /**
     * Scans the list up to the first unchecked item and returns whether none was found, storing
     * the answer in allSelected as a side effect. An empty list yields true. For [ticked,
     * unticked, ticked] the scan stops at the second item and returns false.
     */
    public final boolean isAllChecked(List<WmProductSpuVo> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeRedirect, false, "b24b04954d51dc7f4b09a4b8306177aa", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeRedirect, false, "b24b04954d51dc7f4b09a4b8306177aa", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // Assumed true until an unticked item turns up.
        this.allSelected = true;
        Iterator<WmProductSpuVo> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (!it.next().isChecked) {
                this.allSelected = false;
                break;
            }
        }
        // Returns the field, so the caller and allSelected always agree after this call.
        return this.allSelected;
    }

    /**
     * Callbacks from the adapter to whoever set it through setListener.
     */
    public interface FoodEditCallback {
        /**
         * Called when a drag ends on a row that still has a valid adapter position.
         */
        void onItemViewClear();

        /**
         * Called with true when a tick leaves every item checked and with false after any untick;
         * selectAll does not call it.
         */
        void setSelectAll(boolean selected);
    }

    /**
     * The row count is the size of foodList, so positions 0 to size-1 each map to one item.
     */
    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "506a4b2cc4e9b2a1153ecefcb2e9f54f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "506a4b2cc4e9b2a1153ecefcb2e9f54f", new Class[0], Integer.TYPE)).intValue();
        }
        return this.foodList.size();
    }

    /**
     * Every view type gets the same row layout and holder; the viewType argument is not read.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeRedirect, false, "03db9f803fc4f1e0be695b3ddefc28e5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodEditViewHolder.class)) {
            return (FoodEditViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeRedirect, false, "03db9f803fc4f1e0be695b3ddefc28e5", new Class[]{ViewGroup.class, Integer.TYPE}, FoodEditViewHolder.class);
        }
        // attachToRoot is false: the parent supplies the layout params, and the RecyclerView
        // attaches the view itself.
        return new FoodEditViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_food_edit, viewGroup, false));
    }
}
