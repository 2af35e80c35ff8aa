/*
 * Feeds a RecyclerView with first-level product categories (WmProductTagVo rows) and reports which
 * row the user taps. The caller fills dataList through setCategoryList, may mark a row with
 * setSelectedCategory, and registers an OnCategorySelectedListener; the two setters call
 * notifyDataSetChanged so visible rows are redrawn. onCreateViewHolder inflates one row layout
 * into a FoodCategoryEditViewHolder, and onBindViewHolder goes through bindHolder and bindItem.
 * Those set the name, a count label and colors from selectedTag and initialTag, then attach a
 * click handler. The handler accepts a row only if it is not initialTag and holds no products of
 * its own, then notifies the listener and stores the row as selectedTag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public final class ExFoodCategoryFirstDialogAdapter
        extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect = null;
    public static final String TAG = "ExFoodCategoryFirstDialogAdapter";
    /**
     * Rows in display order; the positions given to bind methods and to the listener index into
     * this list. It is public, so changing it directly needs a notifyDataSetChanged call to show.
     */
    public ArrayList<WmProductTagVo> dataList;
    /**
     * Category the dialog was opened for; it must be non-null because bindItem and the click
     * handler read its id. Its row shows in the muted color and cannot be picked.
     */
    public WmProductTagVo initialTag;
    /**
     * Highlighted row, matched by id rather than identity; null means no row is highlighted.
     */
    public WmProductTagVo selectedTag;
    private Activity activity;
    private OnCategorySelectedListener listener;

    /**
     * dataList starts empty here, and rows arrive later through setCategoryList or setItems.
     */
    public ExFoodCategoryFirstDialogAdapter(Activity paramActivity, WmProductTagVo paramWmProductTagVo, ArrayList<WmProductTagVo> paramArrayList) {
        if (PatchProxy.isSupport(new Object[]{paramActivity, paramWmProductTagVo, null}, this, patchRedirect, false, "c1e1608c0d2e4d63a9404b19a9f5396d", 6917529027641081856L, new Class[]{Activity.class, WmProductTagVo.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramActivity, paramWmProductTagVo, null}, this, patchRedirect, false, "c1e1608c0d2e4d63a9404b19a9f5396d", new Class[]{Activity.class, WmProductTagVo.class, ArrayList.class}, Void.TYPE);
            return;
        }
        this.activity = paramActivity;
        this.initialTag = paramWmProductTagVo;
        this.dataList = new ArrayList();
    }

    /**
     * Replaces any earlier listener on a recycled row and captures this row's tag and position, so
     * a click always refers to the latest binding.
     */
    private void bindClickListener(FoodCategoryEditViewHolder paramFoodCategoryEditViewHolder, final WmProductTagVo paramWmProductTagVo, final int paramInt) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paramFoodCategoryEditViewHolder, paramWmProductTagVo, Integer.valueOf(paramInt)}, this, patchRedirect, false, "5f72cda7ff899d0feb8070ae7f2ed058", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramFoodCategoryEditViewHolder, paramWmProductTagVo, Integer.valueOf(paramInt)}, this, patchRedirect, false, "5f72cda7ff899d0feb8070ae7f2ed058", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        paramFoodCategoryEditViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{paramAnonymousView}, this, patchRedirect, false, "36817a7db15543cd638508dc432205a4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{paramAnonymousView}, this, patchRedirect, false, "36817a7db15543cd638508dc432205a4", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Only categories other than the current one that either have sub-categories without products, or are empty, can be chosen
                if ((paramWmProductTagVo.id == initialTag.id) || !(((paramWmProductTagVo.spuCount <= 0) && (paramWmProductTagVo.subWmProductTagVos != null) && (paramWmProductTagVo.subWmProductTagVos.size() > 0)) || ((paramWmProductTagVo.spuCount == 0) && ((paramWmProductTagVo.subWmProductTagVos == null) || (paramWmProductTagVo.subWmProductTagVos.size() == 0))))) {
                    // Example: spuCount 5 stops here whatever its children; spuCount 0 goes on
                    // with two sub-categories or with none; a negative spuCount goes on only when
                    // sub-categories exist.
                    return;
                }
                // The listener is read through getClickListener and called without a null check,
                // so it must be set before the first accepted click. It runs before selectedTag
                // changes, so the field still holds the previous pick during the callback.
                ExFoodCategoryFirstDialogAdapter.getClickListener(ExFoodCategoryFirstDialogAdapter.this).onCategorySelected(paramInt, paramWmProductTagVo);
                // Only the field changes here and nothing is redrawn, so the highlight shows at
                // the next rebind, such as one started by setSelectedCategory.
                selectedTag = paramWmProductTagVo;
            }
        });
    }

    private void bindHolder(FoodCategoryEditViewHolder paramFoodCategoryEditViewHolder, int paramInt) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paramFoodCategoryEditViewHolder, Integer.valueOf(paramInt)}, this, patchRedirect, false, "5f8e9b9f60a7f1dade6bbfc93105c15b", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramFoodCategoryEditViewHolder, Integer.valueOf(paramInt)}, this, patchRedirect, false, "5f8e9b9f60a7f1dade6bbfc93105c15b", new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The position must lie within dataList; the tag and the same position are then passed on
        // to bindItem.
        WmProductTagVo localWmProductTagVo = this.dataList.get(paramInt);
        bindItem(paramFoodCategoryEditViewHolder, localWmProductTagVo, paramInt);
    }

    private void bindItem(FoodCategoryEditViewHolder paramFoodCategoryEditViewHolder, WmProductTagVo paramWmProductTagVo, int paramInt) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paramFoodCategoryEditViewHolder, paramWmProductTagVo, Integer.valueOf(paramInt)}, this, patchRedirect, false, "9371059ba0a59c4f01caa947e9bafd17", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramFoodCategoryEditViewHolder, paramWmProductTagVo, Integer.valueOf(paramInt)}, this, patchRedirect, false, "9371059ba0a59c4f01caa947e9bafd17", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null row returns early, so a recycled holder keeps its previous texts, colors and
        // click listener.
        if (paramWmProductTagVo == null) {
            return;
        }
        paramFoodCategoryEditViewHolder.tvFoodCategoryEditName.setText(paramWmProductTagVo.name);
        // Reads the same position from dataList again; through bindHolder this is the same tag
        // that was passed in.
        WmProductTagVo localWmProductTagVo = this.dataList.get(paramInt);
        // Selection is matched by id, so a different object with the same id is also highlighted.
        if ((this.selectedTag != null) && (localWmProductTagVo.id == this.selectedTag.id)) {
            paramFoodCategoryEditViewHolder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.theme_color));
            paramFoodCategoryEditViewHolder.tvSpucount.setTextColor(this.activity.getResources().getColor(R.color.theme_color));
            // Position 0 gets the white_top_radius drawable, and later selected rows get a plain
            // white color.
            if (paramInt == 0) {
                paramFoodCategoryEditViewHolder.itemView.setBackgroundResource(R.drawable.white_top_radius);
            } else {
                paramFoodCategoryEditViewHolder.itemView.setBackgroundResource(R.color.white);
            }
        } else {
            // Each branch sets the background and both text colors, so a recycled row never keeps
            // an earlier highlight.
            paramFoodCategoryEditViewHolder.itemView.setBackgroundResource(R.color.transparent);
            paramFoodCategoryEditViewHolder.tvSpucount.setTextColor(this.activity.getResources().getColor(R.color.category_dialog_spucount));
            // The initial category and rows with products show the name in the count color; the
            // remaining rows use text_secondary.
            if (paramWmProductTagVo.id == this.initialTag.id) {
                paramFoodCategoryEditViewHolder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.category_dialog_spucount));
            } else if (paramWmProductTagVo.spuCount > 0) {
                paramFoodCategoryEditViewHolder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.category_dialog_spucount));
            } else {
                if (paramWmProductTagVo.subWmProductTagVos != null) {
                    paramWmProductTagVo.subWmProductTagVos.size();
                }
                paramFoodCategoryEditViewHolder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.text_secondary));
            }
        }
        // Count label priority: products first, then sub-categories, else blank. Example: spuCount
        // 4 gives "4个商品" even with sub-categories; spuCount 0 with 2 sub-categories gives
        // "2个二级分类".
        if (paramWmProductTagVo.spuCount > 0) {
            paramFoodCategoryEditViewHolder.tvSpucount.setText(paramWmProductTagVo.spuCount + "个商品");
        } else if ((paramWmProductTagVo.subWmProductTagVos != null) && (paramWmProductTagVo.subWmProductTagVos.size() > 0)) {
            paramFoodCategoryEditViewHolder.tvSpucount.setText(paramWmProductTagVo.subWmProductTagVos.size() + "个二级分类");
        } else {
            paramFoodCategoryEditViewHolder.tvSpucount.setText("");
        }
        // Attached on every bind, after the visuals are set, so the handler always matches the
        // row's current data.
        bindClickListener(paramFoodCategoryEditViewHolder, paramWmProductTagVo, paramInt);
    }

    /**
     * Inflates the same row layout as onCreateViewHolder and ignores the view type, since every
     * row shares one layout.
     */
    private FoodCategoryEditViewHolder createEditViewHolder(ViewGroup paramViewGroup, int paramInt) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paramViewGroup, Integer.valueOf(paramInt)}, this, patchRedirect, false, "2c474f5e21452d784b82e76c561f83ab", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class)) {
            return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{paramViewGroup, Integer.valueOf(paramInt)}, this, patchRedirect, false, "2c474f5e21452d784b82e76c561f83ab", new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class);
        }
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        return new FoodCategoryEditViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_exfood_dialog_category, paramViewGroup, false));
    }

    /**
     * Static accessor that the click handler uses to reach the private listener; it returns null
     * if no listener was set.
     */
    public static OnCategorySelectedListener getClickListener(ExFoodCategoryFirstDialogAdapter paramExFoodCategoryFirstDialogAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return paramExFoodCategoryFirstDialogAdapter.listener;
    }

    /**
     * Works like setCategoryList: null becomes an empty list, and a non-null list is stored by
     * reference rather than copied.
     */
    private void setItems(ArrayList<WmProductTagVo> paramArrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paramArrayList}, this, patchRedirect, false, "fe7d49e96fd5faaac51da86709586b9e", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramArrayList}, this, patchRedirect, false, "fe7d49e96fd5faaac51da86709586b9e", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        this.dataList = paramArrayList == null ? new ArrayList<WmProductTagVo>() : paramArrayList;
        notifyDataSetChanged();
    }

    /**
     * Works like setSelectedCategory: it stores the tag and redraws every row.
     */
    private void setSelectedTag(WmProductTagVo paramWmProductTagVo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paramWmProductTagVo}, this, patchRedirect, false, "9eded55bb3d0e187425def7a68c250d7", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramWmProductTagVo}, this, patchRedirect, false, "9eded55bb3d0e187425def7a68c250d7", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        this.selectedTag = paramWmProductTagVo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "77d002b25f45321b184ffc67772ea998", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "77d002b25f45321b184ffc67772ea998", new Class[0], Integer.TYPE)).intValue();
        }
        // The setters replace a null list with an empty one, so an empty list gives 0 rather than
        // failing.
        return this.dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paramViewHolder, Integer.valueOf(paramInt)}, this, patchRedirect, false, "5f8e9b9f60a7f1dade6bbfc93105c15b", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramViewHolder, Integer.valueOf(paramInt)}, this, patchRedirect, false, "5f8e9b9f60a7f1dade6bbfc93105c15b", new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast holds because onCreateViewHolder only builds FoodCategoryEditViewHolder
        // instances.
        bindHolder((FoodCategoryEditViewHolder) paramViewHolder, paramInt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paramViewGroup, Integer.valueOf(paramInt)}, this, patchRedirect, false, "2c474f5e21452d784b82e76c561f83ab", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class)) {
            return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{paramViewGroup, Integer.valueOf(paramInt)}, this, patchRedirect, false, "2c474f5e21452d784b82e76c561f83ab", new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class);
        }
        return new FoodCategoryEditViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_exfood_dialog_category, paramViewGroup, false));
    }

    /**
     * Must be called before any click that passes the filter, because the click handler calls the
     * listener without a null check.
     */
    public void setOnCategorySelectedListener(OnCategorySelectedListener paramOnCategorySelectedListener) {
        this.listener = paramOnCategorySelectedListener;
    }

    /** Replaces the rows; null shows an empty list. */
    public void setCategoryList(ArrayList<WmProductTagVo> categoryList) {
        // The list is kept by reference, so later edits to it need another notify call before they
        // appear.
        this.dataList = categoryList == null ? new ArrayList<WmProductTagVo>() : categoryList;
        notifyDataSetChanged();
    }

    /**
     * Pass null to clear the highlight; bindItem matches the tag by id.
     */
    public void setSelectedCategory(WmProductTagVo tag) {
        this.selectedTag = tag;
        notifyDataSetChanged();
    }

    /**
     * The itemView field declared here hides RecyclerView.ViewHolder.itemView, so the adapter's
     * backgrounds and clicks go to this LinearLayout field.
     */
    static class FoodCategoryEditViewHolder
            extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(2131624681)
        public LinearLayout itemView;
        @BindView(2131626950)
        public TextView tvFoodCategoryEditName;
        @BindView(2131626990)
        public TextView tvSpucount;

        public FoodCategoryEditViewHolder(View paramView) {
            super(paramView);
            // Fills the three @BindView fields; a missing view throws here, when the holder is
            // created.
            ButterKnife.bind(this, paramView);
        }
    }

    /**
     * Receives the row position and its tag when a row that passes the click filter is tapped.
     */
    public static abstract interface OnCategorySelectedListener {
        public abstract void onCategorySelected(int paramInt, WmProductTagVo paramWmProductTagVo);
    }
}
