/*
 * Feeds a RecyclerView from the inherited foodList, where a null entry marks a footer row and each
 * other entry is a WmProductSpuVo shown in an editable row. getItemViewType picks the row kind and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder lets the base class fill the
 * common fields and then adds the checkbox, the sell-status labels, the price color and two click
 * listeners. The editMode flag set through setCheckable decides whether the checkbox shows, and
 * the registered OnItemCheckListener gets checkbox toggles and recycle-button clicks. Most methods
 * first offer their call to PatchProxy and skip their own body when it reports a redirect.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

/**
 * Holds the editMode flag and the listener shared by all bound rows, while foodList and activity
 * come from BaseFoodAdapter.
 */
public class FoodRecyclerAdapter extends BaseFoodAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getItemViewType returns 0 and onCreateViewHolder tests for 1 as literals that match these
     * two constants, so changing a constant alone changes neither method.
     */
    public static final int TYPE_ITEM = 0;

    public static final int TYPE_FOOTER = 1;
    /**
     * Read only at bind time, so a change made through setCheckable shows on rows bound
     * afterwards, and rows already on screen need a rebind such as notifyDataSetChanged.
     */
    private boolean editMode;

    /**
     * Optional: both click handlers test it for null, so while it is unset a checkbox click still
     * flips isChecked and a recycle-button click does nothing.
     */
    private OnItemCheckListener onItemCheckListener;

    static {
        com.meituan.android.paladin.b.a("8223df3acf05223764fd50a896955026");
    }

    /**
     * The activity goes to the base class and is later used here for layout inflation and color
     * lookups.
     */
    public FoodRecyclerAdapter(Activity activity) {
        super(activity);
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, accessDispatch runs instead and editMode keeps its
        // Java default of false.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ada85b16e3406eba1c7d805939a8e408", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ada85b16e3406eba1c7d805939a8e408");
        } else {
            // The adapter starts outside edit mode, so checkboxes are hidden until
            // setCheckable(true) is called.
            this.editMode = false;
        }
    }

    /**
     * Stores the flag only and makes no notify call, so visible rows keep their checkbox
     * visibility until they are rebound.
     */
    public final void setCheckable(boolean z) {
        this.editMode = z;
    }

    /**
     * Replaces any earlier listener, and passing null turns the callbacks off because both click
     * handlers test for null.
     */
    public final void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Footer holders fail the instanceof check and get no binding at all. For a product row, the
     * item at the same position is read from foodList, the base class binds the shared fields, and
     * then three steps run in order, each behind its own redirect check: checkbox, sell status,
     * listeners. These match bindEditItem, bindSellStatus and bindListeners.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38d21d2b2b8d8ceaf189aa4cb554a2be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38d21d2b2b8d8ceaf189aa4cb554a2be");
        } else if (viewHolder instanceof FoodEditViewHolder) {
            // A null footer entry never reaches this cast, because getItemViewType gives it type 1
            // and onCreateViewHolder then builds a FooterViewHolder.
            WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) this.foodList.get(i);
            // The base bind runs before the extras below, so the price color set here replaces any
            // color the base bind put on txtFoodCurrentPrice.
            super.onBindViewHolder(viewHolder, i);
            final FoodEditViewHolder foodEditViewHolder = (FoodEditViewHolder) viewHolder;
            Object[] objArr2 = {foodEditViewHolder, wmProductSpuVo, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5618cc7de32ff2410084745bf3a6144e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5618cc7de32ff2410084745bf3a6144e");
            } else {
                // In edit mode the checkbox is set from isChecked on every bind, so a recycled
                // holder never shows the previous item's tick. Outside edit mode GONE also removes
                // the checkbox's layout space.
                if (this.editMode) {
                    foodEditViewHolder.cbFoodCheck.setVisibility(View.VISIBLE);
                    foodEditViewHolder.cbFoodCheck.setChecked(wmProductSpuVo.isChecked);
                } else {
                    foodEditViewHolder.cbFoodCheck.setVisibility(View.GONE);
                }
                Object[] objArr3 = {foodEditViewHolder, wmProductSpuVo};
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "76b01ec15414bea1fff8c26de66bb1eb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "76b01ec15414bea1fff8c26de66bb1eb");
                } else {
                    // sellStatus 0, and any value without a case, hide both labels and use the
                    // online price color. 1 shows txtFoodOffline and 2 shows txtFoodAudit, both
                    // with the offline price color. INVISIBLE rather than GONE keeps each label's
                    // space, so the row layout does not shift between states.
                    switch (wmProductSpuVo.sellStatus) {
                        case 0:
                            foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                            break;
                        case 1:
                            foodEditViewHolder.txtFoodOffline.setVisibility(View.VISIBLE);
                            foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                            break;
                        case 2:
                            foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                            foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                            break;
                        default:
                            foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                            foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                            break;
                    }
                }
                Object[] objArr4 = {foodEditViewHolder, wmProductSpuVo, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "34b191078660e777d45d37e925afd377", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "34b191078660e777d45d37e925afd377");
                    // A redirect at this step returns before any listener is set, so the holder
                    // keeps the listeners an earlier bind attached.
                    return;
                }
                // Position and item are copied into final locals so the anonymous listeners can
                // capture them. Each bind replaces both listeners, so a recycled holder always
                // acts on the item bound to it last.
                final int i2 = i;
                final WmProductSpuVo wmProductSpuVo2 = wmProductSpuVo;
                foodEditViewHolder.cbFoodCheck.setOnClickListener(new View.OnClickListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        Object[] objArr5 = {view};
                        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "289f5538a3273033d42c024ff6415558", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "289f5538a3273033d42c024ff6415558");
                            return;
                        }
                        // The flag on the data object is flipped rather than read from the
                        // CheckBox, then every row is rebound so the checkbox is redrawn from
                        // isChecked. The listener gets the position captured at bind time, which
                        // can differ from the current one if the list changed since.
                        wmProductSpuVo2.isChecked = !wmProductSpuVo2.isChecked;
                        FoodRecyclerAdapter.this.notifyDataSetChanged();
                        if (FoodRecyclerAdapter.this.onItemCheckListener != null) {
                            FoodRecyclerAdapter.this.onItemCheckListener.onItemCheck(i2);
                        }
                    }
                });
                foodEditViewHolder.btnFoodRecycler.setOnClickListener(new View.OnClickListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        Object[] objArr5 = {view};
                        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "47e08ca4dfc3050b2e120e23a24cf747", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "47e08ca4dfc3050b2e120e23a24cf747");
                            return;
                        }
                        // recycler gets tagId first and id second, for example tagId 7 and id 42
                        // give recycler(7, 42).
                        final long j = wmProductSpuVo2.id;
                        if (FoodRecyclerAdapter.this.onItemCheckListener != null) {
                            OnItemCheckListener onItemCheckListener = FoodRecyclerAdapter.this.onItemCheckListener;
                            long j2 = wmProductSpuVo2.tagId;
                            onItemCheckListener.recycler(j2, j);
                        }
                    }
                });
            }
        }
    }

    /**
     * Only type 1 builds a footer, and every other value, 0 included, inflates the edit-row
     * layout. The value returned by com.meituan.android.paladin.b.a for each layout id is what
     * gets inflated, and attachToRoot is false so RecyclerView adds the view to the parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ee6b706efc1dff14b24ead35337ab45", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ee6b706efc1dff14b24ead35337ab45");
        }
        if (i != 1) {
            return new FoodEditViewHolder(LayoutInflater.from(this.activity).inflate(com.meituan.android.paladin.b.a(R.layout.item_food_recycler_edit), viewGroup, false));
        }
        return new FooterViewHolder(LayoutInflater.from(this.activity).inflate(com.meituan.android.paladin.b.a(R.layout.food_view_load_more_footer), viewGroup, false));
    }

    /**
     * Runs the same three steps as the body of onBindViewHolder, without the base-class bind:
     * checkbox visibility and state, then sell-status labels and price color, then the two click
     * listeners. Each step sits behind a redirect check with the same key the matching step in
     * onBindViewHolder uses.
     */
    private void bindEditItem(final FoodEditViewHolder foodEditViewHolder, final WmProductSpuVo wmProductSpuVo, final int i) {
        Object[] objArr = {foodEditViewHolder, wmProductSpuVo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5618cc7de32ff2410084745bf3a6144e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5618cc7de32ff2410084745bf3a6144e");
            return;
        }
        if (this.editMode) {
            foodEditViewHolder.cbFoodCheck.setVisibility(View.VISIBLE);
            foodEditViewHolder.cbFoodCheck.setChecked(wmProductSpuVo.isChecked);
        } else {
            foodEditViewHolder.cbFoodCheck.setVisibility(View.GONE);
        }
        Object[] objArr2 = {foodEditViewHolder, wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "76b01ec15414bea1fff8c26de66bb1eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "76b01ec15414bea1fff8c26de66bb1eb");
        } else {
            switch (wmProductSpuVo.sellStatus) {
                case 0:
                    foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                    foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                    foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                    break;
                case 1:
                    foodEditViewHolder.txtFoodOffline.setVisibility(View.VISIBLE);
                    foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                    foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                    break;
                case 2:
                    foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                    foodEditViewHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                    foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                    break;
                default:
                    foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                    foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                    foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                    break;
            }
        }
        Object[] objArr3 = {foodEditViewHolder, wmProductSpuVo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        // A redirect here returns before either listener is attached, so earlier listeners stay on
        // the holder.
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "34b191078660e777d45d37e925afd377", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "34b191078660e777d45d37e925afd377");
            return;
        }
        final int i2 = i;
        foodEditViewHolder.cbFoodCheck.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr4 = {view};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "289f5538a3273033d42c024ff6415558", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "289f5538a3273033d42c024ff6415558");
                    return;
                }
                // Toggling the data and calling notifyDataSetChanged makes the next bind redraw
                // every checkbox from isChecked, which keeps the view and the data in agreement.
                wmProductSpuVo.isChecked = !wmProductSpuVo.isChecked;
                FoodRecyclerAdapter.this.notifyDataSetChanged();
                if (FoodRecyclerAdapter.this.onItemCheckListener != null) {
                    FoodRecyclerAdapter.this.onItemCheckListener.onItemCheck(i2);
                }
            }
        });
        foodEditViewHolder.btnFoodRecycler.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr4 = {view};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "47e08ca4dfc3050b2e120e23a24cf747", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "47e08ca4dfc3050b2e120e23a24cf747");
                    return;
                }
                // Nothing is sent when no listener is registered, and the button's click has no
                // other effect.
                final long j = wmProductSpuVo.id;
                if (FoodRecyclerAdapter.this.onItemCheckListener != null) {
                    OnItemCheckListener onItemCheckListener = FoodRecyclerAdapter.this.onItemCheckListener;
                    long j2 = wmProductSpuVo.tagId;
                    onItemCheckListener.recycler(j2, j);
                }
            }
        });
    }

    /**
     * A null foodList entry marks the footer and yields 1, and any item yields 0. For example [a,
     * b, null] gives 0, 0, 1, so only the last row becomes a FooterViewHolder.
     */
    @Override
    public int getItemViewType(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d31b2a3fe79fd35247caa64ae68a465f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d31b2a3fe79fd35247caa64ae68a465f")).intValue();
        }
        // The index must be inside foodList. RecyclerView asks only for positions below
        // getItemCount, which reports 0 when foodList is null.
        if (this.foodList.get(i) == null) {
            return 1;
        }
        return 0;
    }

    /**
     * A null foodList counts as empty. A footer's null entry is counted like an item, so [a, b,
     * null] reports 3.
     */
    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74087a40a4add232fc0d3561b6cf2c09", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74087a40a4add232fc0d3561b6cf2c09")).intValue();
        }
        return this.foodList != null ? this.foodList.size() : 0;
    }

    /**
     * Maps sellStatus to label visibility and price color through the same four cases as the
     * inline copy in onBindViewHolder, returning from each case instead of breaking.
     */
    private void bindSellStatus(FoodEditViewHolder foodEditViewHolder, WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {foodEditViewHolder, wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76b01ec15414bea1fff8c26de66bb1eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76b01ec15414bea1fff8c26de66bb1eb");
            return;
        }
        switch (wmProductSpuVo.sellStatus) {
            case 0:
                foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                return;
            case 1:
                foodEditViewHolder.txtFoodOffline.setVisibility(View.VISIBLE);
                foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                return;
            case 2:
                foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                foodEditViewHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_offline));
                return;
            default:
                foodEditViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
                foodEditViewHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                foodEditViewHolder.txtFoodCurrentPrice.setTextColor(this.activity.getResources().getColor(R.color.food_price_online));
                return;
        }
    }

    /**
     * Attaches the checkbox toggle and the recycle-button listener for one item, capturing the
     * item and its position so later clicks act on the item bound last to this holder.
     */
    private void bindListeners(FoodEditViewHolder foodEditViewHolder, final WmProductSpuVo wmProductSpuVo, final int i) {
        Object[] objArr = {foodEditViewHolder, wmProductSpuVo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34b191078660e777d45d37e925afd377", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34b191078660e777d45d37e925afd377");
            return;
        }
        final int i2 = i;
        foodEditViewHolder.cbFoodCheck.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "289f5538a3273033d42c024ff6415558", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "289f5538a3273033d42c024ff6415558");
                    return;
                }
                // notifyDataSetChanged rebinds all rows, not just this one, so the checkbox state
                // is redrawn from the data everywhere.
                wmProductSpuVo.isChecked = !wmProductSpuVo.isChecked;
                FoodRecyclerAdapter.this.notifyDataSetChanged();
                if (FoodRecyclerAdapter.this.onItemCheckListener != null) {
                    FoodRecyclerAdapter.this.onItemCheckListener.onItemCheck(i2);
                }
            }
        });
        foodEditViewHolder.btnFoodRecycler.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "47e08ca4dfc3050b2e120e23a24cf747", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "47e08ca4dfc3050b2e120e23a24cf747");
                    return;
                }
                // The item's id and tagId are read at click time from the captured object, so
                // changes to that object after binding are seen.
                final long j = wmProductSpuVo.id;
                if (FoodRecyclerAdapter.this.onItemCheckListener != null) {
                    OnItemCheckListener onItemCheckListener = FoodRecyclerAdapter.this.onItemCheckListener;
                    long j2 = wmProductSpuVo.tagId;
                    onItemCheckListener.recycler(j2, j);
                }
            }
        });
    }

    /**
     * Holds the inflated footer view. onBindViewHolder skips it, so what it shows comes only from
     * its layout.
     */
    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Adds the checkbox, the two status labels and the recycle button to the base holder's views,
     * such as txtFoodCurrentPrice, and binds them all through ButterKnife in its constructor.
     */
    public static class FoodEditViewHolder extends BaseFoodAdapter.BaseFoodHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131493142)
        public CheckBox cbFoodCheck;
        @BindView(2131493072)
        public TextView btnFoodRecycler;
        @BindView(2131494796)
        public TextView txtFoodAudit;
        @BindView(2131494801)
        public TextView txtFoodOffline;

        public FoodEditViewHolder(View view) {
            super(view);
            // super(view) comes first. ButterKnife.bind then fills both these fields and the base
            // ones, because the generated binding calls the base binding's constructor before its
            // own lookups.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemCheck gets the adapter position of a toggled item, and recycler gets the item's tagId,
     * then its id, when its recycle button is pressed.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int i);

        void recycler(long j, long j2);
    }
}
