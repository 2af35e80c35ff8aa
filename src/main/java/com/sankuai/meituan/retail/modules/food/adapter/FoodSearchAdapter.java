/*
 * Lists search results in which String entries become category tag rows and every other entry
 * becomes a product row drawn by FoodAdapter. getItemViewType picks the kind by checking for
 * String, onCreateViewHolder inflates the matching layout, and onBindViewHolder either sets the
 * tag text or hands the row to the parent. Items, activity, statusInfo, editClickListener and
 * operationRecorder come from FoodAdapter. The edit and sell-status overrides send click analytics
 * with type 2 before acting on the product.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.app.Activity;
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
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;

import java.util.List;

public class FoodSearchAdapter extends FoodAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(396872250811320230L);
    }

    /**
     * Static accessor that the anonymous edit listener uses to reach the inherited activity.
     */
    public static Activity getActivity(FoodSearchAdapter adapter) {
        return adapter.activity;
    }

    public FoodSearchAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Stores the given list reference as items, so later changes to that list show on the next
     * refresh, then redraws every row; the list may mix Strings and WmProductSpuVo.
     */
    @Override
    public final void setData(List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter; mSearchCategory is
     * filled by the generated binding through ButterKnife.bind.
     */
    class TagViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131498263)
        public TextView mSearchCategory;

        public TagViewHolder(View view) {
            super(view);
            Object[] objArr = {FoodSearchAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // With a patch present the patched code runs and ButterKnife.bind is skipped, leaving
            // mSearchCategory unset.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a566392710c7a4284146b78ac65dbdb1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a566392710c7a4284146b78ac65dbdb1");
            } else {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View types are ITEM_TYPE ordinals; any type other than the tag one, not just the food
        // one, gets a product row.
        if (i == FoodAdapter.ITEM_TYPE.ITEM_TYPE_TAG.ordinal()) {
            View inflate = LayoutInflater.from(this.activity).inflate(Paladin.trace(R.layout.retail_item_search_category), viewGroup, false);
            return new TagViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(this.activity).inflate(Paladin.trace(R.layout.retail_item_food_search_record), viewGroup, false);
        return new FoodAdapter.FoodViewHolder(inflate2);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TagViewHolder) {
            // Only String items reach here, because getItemViewType maps Strings to the tag
            // holder, so toString yields the tag text itself.
            bindTag((TagViewHolder) viewHolder, this.items.get(i).toString());
        } else {
            super.onBindViewHolder(viewHolder, i);
        }
    }

    private void bindTag(TagViewHolder tagViewHolder, String str) {
        Object[] objArr = {tagViewHolder, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa4d9c098bbeae3b310e4737d8021c4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa4d9c098bbeae3b310e4737d8021c4b");
        } else {
            tagViewHolder.mSearchCategory.setText(str);
        }
    }

    @Override // com.sankuai.meituan.retail.modules.food.adapter.FoodAdapter, android.support.v7.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // For items ["Fruit", spuA], position 0 returns the tag ordinal and position 1 the food
        // ordinal.
        if (this.items.get(i) instanceof String) {
            return FoodAdapter.ITEM_TYPE.ITEM_TYPE_TAG.ordinal();
        }
        return FoodAdapter.ITEM_TYPE.ITEM_TYPE_FOOD.ordinal();
    }

    @Override // com.sankuai.meituan.retail.modules.food.adapter.FoodAdapter
    public final void bindEditButton(FoodAdapter.FoodViewHolder foodViewHolder, final WmProductSpuVo wmProductSpuVo) {
        // With status 2 the button is disabled and no new listener is attached; a disabled button
        // delivers no clicks.
        if (statusInfo.status == 2) {
            foodViewHolder.btnEditFood.setEnabled(false);
            return;
        }
        foodViewHolder.btnEditFood.setEnabled(true);
        foodViewHolder.btnEditFood.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The click can come after items was cleared, so it does nothing without both a
                // list and a product.
                if (FoodSearchAdapter.this.items == null || wmProductSpuVo == null) {
                    return;
                }
                // The index is the product's position in the mixed list, counting tag Strings, and
                // is -1 if the product is no longer in it.
                AnalyticsHelper.createBuilder("b_qgp84lyf").addParam("index", Integer.valueOf(FoodSearchAdapter.this.items.indexOf(wmProductSpuVo))).addParam("spu_id", Long.valueOf(wmProductSpuVo.id)).addParam("type", Integer.valueOf(2)).sendClick();
                if (FoodSearchAdapter.this.editClickListener != null) {
                    FoodSearchAdapter.this.editClickListener.onEditClick();
                }
                if (FoodSearchAdapter.this.operationRecorder != null) {
                    // The edit is recorded, then committed, before the edit screen opens.
                    FoodSearchAdapter.this.operationRecorder.record(2, wmProductSpuVo);
                    FoodSearchAdapter.this.operationRecorder.commit();
                }
                RetailRouter.openEditFood(FoodSearchAdapter.getActivity(FoodSearchAdapter.this), wmProductSpuVo.id);
            }
        });
    }

    @Override // com.sankuai.meituan.retail.modules.food.adapter.FoodAdapter
    public final void onSellStatusClick(WmProductSpuVo wmProductSpuVo) {
        // The click is ignored unless the permission check passes and the product is non-null;
        // nothing is sent or toggled otherwise.
        if (ProductPermissionManager.getInstance().hasPermission(111400L, true) && wmProductSpuVo != null) {
            // op_type is 2 when sellStatus is 0 and 1 for any other status; page_source falls back
            // to 7 when the launching intent has no such extra.
            AnalyticsHelper.createBuilder("b_7cs0k8fe").addParam("index", Integer.valueOf(this.items.indexOf(wmProductSpuVo))).addParam("spu_id", Long.valueOf(wmProductSpuVo.id)).addParam("type", Integer.valueOf(2)).addParam("op_type", Integer.valueOf(wmProductSpuVo.sellStatus == 0 ? 2 : 1)).addParam("page_source", Integer.valueOf(this.activity.getIntent().getIntExtra("page_source", 7))).sendClick();
            toggleSellStatus(wmProductSpuVo);
        }
    }

    @Override // com.sankuai.meituan.retail.modules.food.adapter.FoodAdapter, android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return this.items == null ? 0 : this.items.size();
    }
}
