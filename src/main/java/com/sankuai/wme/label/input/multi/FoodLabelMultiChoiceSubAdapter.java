/*
 * Feeds a RecyclerView with a list of FoodLabelKeyInfo labels shown as checkboxes, plus a trailing
 * add row when maxCount is positive. getItemCount and getItemViewType decide the rows. A label
 * with labelId 0 gets the custom layout with an edit icon, any other label gets the normal layout,
 * the slot just past the list is the add row, and any other slot without a label is an empty row.
 * The adapter keeps no selection of its own: checked state and every click go through the
 * ItemCallback, which must be set before rows are bound. setItems replaces the list and redraws,
 * while setMaxCount only stores the limit.
 */
package com.sankuai.wme.label.input.multi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.ViewDrawableUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class FoodLabelMultiChoiceSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Redirect slot read by each PatchProxy.isSupport check below. While it claims a method, that
     * method's body is skipped and the dispatched result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder and onBindViewHolder match
     * them by their literal numbers 0 to 3, so a change here must be mirrored in both switch
     * statements.
     */
    private static final int viewTypeNormal;
    private static final int viewTypeEmpty;
    private static final int viewTypeCustom;
    private static final int viewTypeNew;
    private Context context;
    private int selectMode;
    /**
     * Labels on screen. While this is null (before setItems), getItemCount is 0. Null elements are
     * tolerated: getItem returns null for them and countFakeItems skips them.
     */
    private ArrayList<FoodLabelKeyInfo> items;
    /**
     * Source of the checked state and receiver of all clicks. It stays null until setItemCallback.
     */
    private ItemCallback itemCallback;
    /**
     * Limit on labels marked isFakeValueInfo, used to enable the add row. It defaults to 0, which
     * gives no add row until setMaxCount sets a positive value.
     */
    private int maxCount;

    static {
        PaladinResolver.register("1ff79da87b3b11f500aa567987c9c2ed");
        viewTypeNormal = 0;
        viewTypeEmpty = 1;
        viewTypeCustom = 2;
        viewTypeNew = 3;
    }

    /**
     * Static route to checkCallback, with the same exception in debug builds when no callback is
     * set.
     */
    public static boolean hasItemCallback(FoodLabelMultiChoiceSubAdapter foodLabelMultiChoiceSubAdapter) {
        return foodLabelMultiChoiceSubAdapter.checkCallback();
    }

    /**
     * Static accessor the click listeners use to reach the callback. They call it only after
     * checkCallback returned true, so it is non-null there.
     */
    public static ItemCallback getItemCallback(FoodLabelMultiChoiceSubAdapter foodLabelMultiChoiceSubAdapter) {
        return foodLabelMultiChoiceSubAdapter.itemCallback;
    }

    /**
     * Keeps the context for inflating rows and reading colors. items and itemCallback start null
     * and maxCount starts at 0, so nothing shows until setItems.
     */
    public FoodLabelMultiChoiceSubAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63d4cadb801ad2959e6fee7e5eb0780f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63d4cadb801ad2959e6fee7e5eb0780f");
            return;
        }
        this.selectMode = 1;
        this.items = null;
        this.itemCallback = null;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f63492d41fb3feed2e1cf5d11c27e086", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f63492d41fb3feed2e1cf5d11c27e086");
        }
        LayoutInflater from = LayoutInflater.from(this.context);
        switch (i) {
            case 0:
                return new NormalViewHolder(from.inflate(PaladinResolver.resolve(R.layout.item_food_label_multi_choice_sub_normal), viewGroup, false));
            case 1:
                return new EmptyViewHolder(from.inflate(PaladinResolver.resolve(R.layout.item_food_label_multi_choice_sub_empty), viewGroup, false));
            case 2:
                return new CustomViewHolder(from.inflate(PaladinResolver.resolve(R.layout.item_food_label_multi_choice_sub_custom), viewGroup, false));
            case 3:
                return new NewViewHolder(from.inflate(PaladinResolver.resolve(R.layout.item_food_label_multi_choice_sub_new), viewGroup, false));
            default:
                throw new IllegalArgumentException("unknow view type : " + i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2196c1d3d6d028ccdfc897114cbb85b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2196c1d3d6d028ccdfc897114cbb85b");
            return;
        }
        // Type and item come from the same getItem lookup, so types 0 and 2 arrive with a non-null
        // label and type 3 with null.
        int itemViewType = getItemViewType(i);
        FoodLabelKeyInfo item = getItem(i);
        switch (itemViewType) {
            case 0:
                NormalViewHolder normalViewHolder = (NormalViewHolder) viewHolder;
                Object[] objArr2 = {normalViewHolder, item};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c42ca12a684bdbaa74b588f03e9df216", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c42ca12a684bdbaa74b588f03e9df216");
                    return;
                } else if (item == null) {
                    normalViewHolder.ckLabel.setVisibility(View.GONE);
                    return;
                } else {
                    // Clears any listener on the row root, so only the checkbox reacts to taps.
                    normalViewHolder.itemView.setOnClickListener(null);
                    normalViewHolder.ckLabel.setText(item.labelName);
                    // Checked state is read from the callback on every bind and not stored here,
                    // so a selection change appears only after the row is rebound.
                    normalViewHolder.ckLabel.setChecked(isLabelChecked(item));
                    // A CheckBox toggles itself before its click listener runs, so isChecked()
                    // here is the state after the tap. The callback receives that new state
                    // together with the label captured at bind time.
                    normalViewHolder.ckLabel.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            Object[] objArr = {view};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "024a4e75680dec0faa3beae43d8a4704", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "024a4e75680dec0faa3beae43d8a4704");
                            } else if (FoodLabelMultiChoiceSubAdapter.this.checkCallback()) {
                                // The callback is checked again at click time because it is looked
                                // up then, not captured at bind.
                                FoodLabelMultiChoiceSubAdapter.getItemCallback(FoodLabelMultiChoiceSubAdapter.this).onLabelClick(((CheckBox) view).isChecked(), item, null);
                            }
                        }
                    });
                    return;
                }
            case 1:
                // Empty rows carry no label and need no binding.
                return;
            case 2:
                CustomViewHolder customViewHolder = (CustomViewHolder) viewHolder;
                Object[] objArr3 = {customViewHolder, item, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "a98ff377e06cf6f66d95228b5fd68a54", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "a98ff377e06cf6f66d95228b5fd68a54");
                    return;
                } else if (item == null) {
                    customViewHolder.ckLabel.setVisibility(View.GONE);
                    customViewHolder.icEdit.setVisibility(View.GONE);
                    return;
                } else {
                    customViewHolder.itemView.setOnClickListener(null);
                    customViewHolder.ckLabel.setText(item.labelName);
                    customViewHolder.ckLabel.setChecked(isLabelChecked(item));
                    // Same handling as a normal label, but reported through onCustomLabelClick.
                    customViewHolder.ckLabel.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            Object[] objArr = {view};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2201ca6c95c7157ac6267be5722aaf7d", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2201ca6c95c7157ac6267be5722aaf7d");
                            } else if (FoodLabelMultiChoiceSubAdapter.this.checkCallback()) {
                                FoodLabelMultiChoiceSubAdapter.getItemCallback(FoodLabelMultiChoiceSubAdapter.this).onCustomLabelClick(((CheckBox) view).isChecked(), item, null);
                            }
                        }
                    });
                    // The edit icon reports the label and the position captured at this bind. The
                    // position is not read again when the click happens.
                    customViewHolder.icEdit.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            Object[] objArr = {view};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96ea75b3be5bd525f4b0c14151a6e10f", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96ea75b3be5bd525f4b0c14151a6e10f");
                            } else if (FoodLabelMultiChoiceSubAdapter.this.checkCallback()) {
                                FoodLabelMultiChoiceSubAdapter.getItemCallback(FoodLabelMultiChoiceSubAdapter.this).onEditClick(item, null, i);
                            }
                        }
                    });
                    return;
                }
            case 3:
                NewViewHolder newViewHolder = (NewViewHolder) viewHolder;
                Object[] objArr4 = {newViewHolder, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "04a5d79b29d0c0c77f4ddfb26c2d0caa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "04a5d79b29d0c0c77f4ddfb26c2d0caa");
                    return;
                } else if (isUnlimited()) {
                    showDisabledNew(newViewHolder);
                    return;
                } else if (countFakeItems() >= this.maxCount) {
                    showDisabledNew(newViewHolder);
                    return;
                } else {
                    Object[] objArr5 = {newViewHolder, Integer.valueOf(i)};
                    ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "b97ffe1ee16e5ba64afb2f1aa554d35a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "b97ffe1ee16e5ba64afb2f1aa554d35a");
                        return;
                    }
                    // Active look: blue text and the add icon.
                    newViewHolder.tvNew.setTextColor(this.context.getResources().getColor(R.color.food_bg_btn_blue_normal));
                    ViewDrawableUtils.setDrawables(newViewHolder.tvNew, PaladinResolver.resolve(R.drawable.ic_food_sale_time_add), -1, -1, -1);
                    // Clickability is set again because a recycled holder may still carry the
                    // state left by showDisabledNew.
                    newViewHolder.itemView.setClickable(true);
                    newViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            Object[] objArr = {view};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6af5d6487afddc339d599f9578748b0", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6af5d6487afddc339d599f9578748b0");
                            } else if (FoodLabelMultiChoiceSubAdapter.this.checkCallback()) {
                                // onAddClick gets no label and the bind-time position, which for
                                // the add row equals items.size().
                                FoodLabelMultiChoiceSubAdapter.getItemCallback(FoodLabelMultiChoiceSubAdapter.this).onAddClick(null, i);
                            }
                        }
                    });
                    return;
                }
            default:
                // Reached only by a code that getItemViewType returns without a matching case
                // here.
                throw new IllegalArgumentException("unknow view type : " + itemViewType);
        }
    }

    /**
     * Chooses between the disabled and active add row with the same rule as the type-3 branch of
     * onBindViewHolder. countFakeItems needs a non-null items list here.
     */
    private void bindNewItem(final NewViewHolder newViewHolder, final int i) {
        Object[] objArr = {newViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04a5d79b29d0c0c77f4ddfb26c2d0caa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04a5d79b29d0c0c77f4ddfb26c2d0caa");
            return;
        }
        if (isUnlimited()) {
            showDisabledNew(newViewHolder);
        } else if (countFakeItems() >= this.maxCount) {
            showDisabledNew(newViewHolder);
        } else {
            setupNewItem(newViewHolder, i);
        }
    }

    /**
     * Gives the add row its active color and icon, makes the root clickable, and makes a tap
     * report onAddClick with the captured position when a callback is set.
     */
    private void setupNewItem(final NewViewHolder newViewHolder, final int i) {
        Object[] objArr = {newViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b97ffe1ee16e5ba64afb2f1aa554d35a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b97ffe1ee16e5ba64afb2f1aa554d35a");
            return;
        }
        newViewHolder.tvNew.setTextColor(this.context.getResources().getColor(R.color.food_bg_btn_blue_normal));
        ViewDrawableUtils.setDrawables(newViewHolder.tvNew, PaladinResolver.resolve(R.drawable.ic_food_sale_time_add), -1, -1, -1);
        newViewHolder.itemView.setClickable(true);
        newViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6af5d6487afddc339d599f9578748b0", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6af5d6487afddc339d599f9578748b0");
                } else if (FoodLabelMultiChoiceSubAdapter.this.checkCallback()) {
                    FoodLabelMultiChoiceSubAdapter.getItemCallback(FoodLabelMultiChoiceSubAdapter.this).onAddClick(null, i);
                }
            }
        });
    }

    /**
     * Makes the add row not clickable and switches it to the disabled color and a different add
     * icon.
     */
    private void showDisabledNew(NewViewHolder newViewHolder) {
        Object[] objArr = {newViewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5e81aff4230d768a601ec790c6b25e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5e81aff4230d768a601ec790c6b25e4");
            return;
        }
        newViewHolder.itemView.setClickable(false);
        newViewHolder.tvNew.setTextColor(this.context.getResources().getColor(R.color.base_color_btn_bg_disabled));
        ViewDrawableUtils.setDrawables(newViewHolder.tvNew, PaladinResolver.resolve(R.drawable.icon_add_food_green_large), -1, -1, -1);
    }

    /**
     * Binds a custom label row. A null label hides both the checkbox and the edit icon. Otherwise
     * the checkbox shows the name and the callback's state and reports onCustomLabelClick, and the
     * edit icon reports onEditClick with the label and position i.
     */
    private void bindCustomItem(final CustomViewHolder customViewHolder, @Nullable final FoodLabelKeyInfo foodLabelKeyInfo, final int i) {
        Object[] objArr = {customViewHolder, foodLabelKeyInfo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a98ff377e06cf6f66d95228b5fd68a54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a98ff377e06cf6f66d95228b5fd68a54");
        } else if (foodLabelKeyInfo == null) {
            customViewHolder.ckLabel.setVisibility(View.GONE);
            customViewHolder.icEdit.setVisibility(View.GONE);
        } else {
            customViewHolder.itemView.setOnClickListener(null);
            customViewHolder.ckLabel.setText(foodLabelKeyInfo.labelName);
            customViewHolder.ckLabel.setChecked(isLabelChecked(foodLabelKeyInfo));
            customViewHolder.ckLabel.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2201ca6c95c7157ac6267be5722aaf7d", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2201ca6c95c7157ac6267be5722aaf7d");
                    } else if (FoodLabelMultiChoiceSubAdapter.this.checkCallback()) {
                        FoodLabelMultiChoiceSubAdapter.getItemCallback(FoodLabelMultiChoiceSubAdapter.this).onCustomLabelClick(((CheckBox) view).isChecked(), foodLabelKeyInfo, null);
                    }
                }
            });
            customViewHolder.icEdit.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96ea75b3be5bd525f4b0c14151a6e10f", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96ea75b3be5bd525f4b0c14151a6e10f");
                    } else if (FoodLabelMultiChoiceSubAdapter.this.checkCallback()) {
                        FoodLabelMultiChoiceSubAdapter.getItemCallback(FoodLabelMultiChoiceSubAdapter.this).onEditClick(foodLabelKeyInfo, null, i);
                    }
                }
            });
        }
    }

    /**
     * Gate for every use of the callback: it returns true when one is set. With none, debug builds
     * (AppContext.isDebug) throw a RuntimeException so a missed setItemCallback shows up at once,
     * while other builds return false and the caller skips the call.
     */
    private boolean checkCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "78a1d5ce9604b0769f6f3768f5247954", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "78a1d5ce9604b0769f6f3768f5247954")).booleanValue();
        } else if (this.itemCallback == null) {
            if (AppContext.isDebug()) {
                throw new RuntimeException("itemCallback == null");
            }
            return false;
        }
        return true;
    }

    /**
     * Binds a normal label row: a null label hides the checkbox, otherwise the checkbox shows the
     * name and the callback's state and reports taps through onLabelClick.
     */
    private void bindNormalItem(NormalViewHolder normalViewHolder, @Nullable final FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {normalViewHolder, foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c42ca12a684bdbaa74b588f03e9df216", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c42ca12a684bdbaa74b588f03e9df216");
        } else if (foodLabelKeyInfo == null) {
            normalViewHolder.ckLabel.setVisibility(View.GONE);
        } else {
            normalViewHolder.itemView.setOnClickListener(null);
            normalViewHolder.ckLabel.setText(foodLabelKeyInfo.labelName);
            normalViewHolder.ckLabel.setChecked(isLabelChecked(foodLabelKeyInfo));
            normalViewHolder.ckLabel.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "024a4e75680dec0faa3beae43d8a4704", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "024a4e75680dec0faa3beae43d8a4704");
                    } else if (FoodLabelMultiChoiceSubAdapter.this.checkCallback()) {
                        FoodLabelMultiChoiceSubAdapter.getItemCallback(FoodLabelMultiChoiceSubAdapter.this).onLabelClick(((CheckBox) view).isChecked(), foodLabelKeyInfo, null);
                    }
                }
            });
        }
    }

    /**
     * The && short-circuits when checkCallback is false, so a missing callback is never
     * dereferenced and the box shows unchecked in non-debug builds.
     */
    private boolean isLabelChecked(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e95be0592612749bee81630af11c7d3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e95be0592612749bee81630af11c7d3")).booleanValue();
        }
        return checkCallback() && this.itemCallback.isSelected(foodLabelKeyInfo);
    }

    @Override
    public final int getItemViewType(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a228cd9e9a88d2546abfa4600fb9713", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a228cd9e9a88d2546abfa4600fb9713")).intValue();
        }
        FoodLabelKeyInfo item = getItem(i);
        if (item != null) {
            // labels without an id are custom ones
            return item.labelId == 0 ? viewTypeCustom : viewTypeNormal;
        }
        // Reached for a null element inside the list too. Since i is below size, such a slot
        // becomes an empty row.
        int size = this.items.size();
        // With maxCount not positive there is no add row, so every position without a label is
        // empty.
        if (isUnlimited()) {
            return viewTypeEmpty;
        }
        if (i == size) {
            return viewTypeNew;
        }
        return viewTypeEmpty;
    }

    /**
     * Returns null for a null or empty list and for any index outside 0 to size-1. Callers can
     * therefore probe the slot just past the end (the add row) without an
     * IndexOutOfBoundsException.
     */
    private FoodLabelKeyInfo getItem(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4888a474d9390e056c60df3eef39bcf", 4611686018427387904L)) {
            return (FoodLabelKeyInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4888a474d9390e056c60df3eef39bcf");
        } else if (this.items == null || this.items.isEmpty()) {
            return null;
        } else {
            if (i < 0 || i >= this.items.size()) {
                return null;
            }
            return this.items.get(i);
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "defd4ca867f16edc54468a170aab116f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "defd4ca867f16edc54468a170aab116f")).intValue();
        }
        if (this.items == null) {
            return 0;
        }
        int size = this.items.size();
        int i2 = size % 1;
        if (i2 == 0) {
            // one extra slot for the "new" item unless adding is disabled
            return !isUnlimited() ? size + 1 : size;
        }
        return size + (1 - i2);
    }

    // a non-positive maximum means no custom labels can be added
    private boolean isUnlimited() {
        return this.maxCount <= 0;
    }

    /**
     * Counts the labels whose isFakeValueInfo() is true and skips null elements. It iterates items
     * directly, so setItems must have supplied a non-null list. The result is compared against
     * maxCount to decide whether the add row is enabled.
     */
    private int countFakeItems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d6924dfd108536eef870485db3c99bc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d6924dfd108536eef870485db3c99bc")).intValue();
        }
        Iterator<FoodLabelKeyInfo> it = this.items.iterator();
        int i = 0;
        while (it.hasNext()) {
            FoodLabelKeyInfo next = it.next();
            if (next != null && next.isFakeValueInfo()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Stores the callback without refreshing. Bind and click handling both read it, so set it
     * before the list is shown, or visible rows keep the unchecked state until they are rebound.
     */
    public final void setItemCallback(@NonNull ItemCallback itemCallback2) {
        this.itemCallback = itemCallback2;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list reach the adapter but
     * show only after another notify.
     */
    public final void setItems(ArrayList<FoodLabelKeyInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e30fd03d03e43b5a6c4cf7a1e7e7fa2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e30fd03d03e43b5a6c4cf7a1e7e7fa2");
            return;
        }
        this.items = arrayList;
        // Rebinds every row, which also re-evaluates the add row against maxCount and the current
        // fake-label count.
        notifyDataSetChanged();
    }

    /**
     * Only stores the limit and does not notify. Call it before setItems, or the row count and the
     * add row keep the old limit until the next refresh.
     */
    public final void setMaxCount(int i) {
        this.maxCount = i;
    }

    /**
     * Holder for labels with labelId 0. ButterKnife.bind fills ckLabel and icEdit through the
     * generated binding, which throws if the row lacks either view.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131493176)
        public CheckBox ckLabel;
        @BindView(2131493547)
        public ImageView icEdit;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for placeholder rows. It binds no views, and onBindViewHolder leaves it untouched.
     */
    final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the add row. Its root view takes the tap, and tvNew shows the enabled or disabled
     * look.
     */
    class NewViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131494668)
        public TextView tvNew;

        public NewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for labels with a nonzero labelId. Only the checkbox is bound.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131493176)
        public CheckBox ckLabel;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
