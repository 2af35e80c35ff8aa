/*
 * Backs a checkable product list in which the user may pick up to MAX_SELECTION items. Each row
 * binds an image, an optional video-length badge, the name, a price and a checkbox. The checkbox
 * callback updates selectedSet, passes that same set to the optional SelectionListener, and
 * rebinds the list. Membership checks compare product ids through isSelected and
 * removeSelectedSpu, while adding goes through the set's own add. setFoodList and replaceSelected
 * reset state from outside and notify the list.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FoodRelationAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Checked only in the checkbox callback. With 3 items selected, checking a new fourth item is
     * reverted and a toast is shown. replaceSelected copies its list in without checking this cap.
     */
    public static final int MAX_SELECTION = 3;

    public List<RetailWmProductSpuVo> foodList;
    public SelectionListener listener;
    /**
     * A single instance that is mutated in place. The listener receives this very object, not a
     * snapshot.
     */
    public Set<RetailWmProductSpuVo> selectedSet = new HashSet<>();
    public Context context;

    static {
        Paladin.record(2090464127787568052L);
    }

    private FoodRelationAdapter(Context context) {
        this.context = context;
    }

    private void setFoodList(List<RetailWmProductSpuVo> foodList) {
        ChangeQuickRedirect changeQuickRedirect = FoodRelationAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{foodList}, this, changeQuickRedirect, false, "0326a27ffaab2fb3c99b07c97d0dc7f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{foodList}, this, changeQuickRedirect, false, "0326a27ffaab2fb3c99b07c97d0dc7f9");
            return;
        }
        this.foodList = foodList;
        notifyDataSetChanged();
    }

    private void replaceSelected(List<RetailWmProductSpuVo> selected) {
        ChangeQuickRedirect changeQuickRedirect = FoodRelationAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{selected}, this, changeQuickRedirect, false, "570222b0dd0b373cce5dc83bab07ad43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selected}, this, changeQuickRedirect, false, "570222b0dd0b373cce5dc83bab07ad43");
            return;
        }
        // Clearing and refilling keeps the same Set instance, so anyone already holding it sees
        // the new contents.
        this.selectedSet.clear();
        this.selectedSet.addAll(selected);
        notifyDataSetChanged();
    }

    private Set<RetailWmProductSpuVo> getSelectedSet() {
        return this.selectedSet;
    }

    private void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        // A null list yields zero rows, so the adapter can be attached before setFoodList.
        return foodList == null ? 0 : foodList.size();
    }

    @Override
    public final Object getItem(int position) {
        return foodList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift whenever the list is replaced.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final FoodItemViewHolder holder;

        if (convertView == null) {
            holder = new FoodItemViewHolder();
            convertView = View.inflate(context, Paladin.trace(R.layout.retail_adapter_relation_food_item), null);
            holder.foodIcon = (ImageView) convertView.findViewById(R.id.iv_food_icon);
            holder.videoTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_video_time);
            holder.videoTimeView = (TextView) convertView.findViewById(R.id.tv_video_time);
            holder.foodName = (TextView) convertView.findViewById(R.id.tv_food_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_food_price);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_food_check);
            convertView.setTag(holder);
        } else {
            holder = (FoodItemViewHolder) convertView.getTag();
        }


        final RetailWmProductSpuVo spu = foodList.get(position);
        // The 65dp icon size in pixels is used both to resize the image and to override its size.
        int iconSize = DisplayUtil2.dpToPx(context, 65.0F);

        // The badge is hidden when there is no video object or its id is not positive. Otherwise a
        // length of 15 shows as "15s".
        if (spu.wmProductVideo == null || spu.wmProductVideo.wmProductVideoId <= 0) {
            holder.videoTimeLayout.setVisibility(View.GONE);
        } else {
            holder.videoTimeLayout.setVisibility(View.VISIBLE);
            holder.videoTimeView.setText(spu.wmProductVideo.length + "s");
        }

        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = context;
        builder.enabled = true;
        ImageConfig.Builder loadBuilder = builder.load(spu.getPicUrl());
        // The default food drawable shows while the picture loads or when there is none.
        loadBuilder.placeholder = Paladin.trace(R.drawable.ic_food_default);
        loadBuilder.resize(iconSize, iconSize).overrideSize(iconSize, iconSize).into(holder.foodIcon);

        holder.foodName.setText(spu.name);

        // Multi-SKU items show a price string covering their SKUs. Otherwise a discountPrice of
        // -1.0 or lower counts as no discount, so a price of 12.5 with a discount of -1 shows the
        // 12.5 price.
        if (spu.isMultipleSku()) {
            holder.priceView.setText("¥" + spu.getMultiSkuPriceStr());
        } else {
            holder.priceView.setText("¥" + (spu.discountPrice <= -1.0 ? spu.price : spu.discountPrice));
        }

        // The listener is replaced before setChecked below. Any callback fired by that call
        // therefore refers to this row's spu, not the one the recycled view showed before.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // An item that is already selected may always stay checked. setChecked(!isChecked)
                // unchecks the box again, which re-enters this callback with isChecked false. On
                // that pass isSelected is false, so nothing is removed.
                if (isChecked && getSelectedCount() >= MAX_SELECTION && !isSelected(spu)) {
                    ToastUtils2.showToast(context, context.getString(R.string.retail_string_relation_food_limit_desc));
                    buttonView.setChecked(!isChecked);
                    return;
                }

                if (isChecked) {
                    // The id check stops a second copy of the same product from being added.
                    if (!isSelected(spu)) {
                        selectedSet.add(spu);
                    }
                } else {
                    if (isSelected(spu)) {
                        removeSelectedSpu(spu);
                    }
                }
                // The listener is optional. When present it is told after every toggle that passes
                // the cap check.
                if (listener != null) {
                    listener.onSelectionChanged(selectedSet);
                }
                notifyDataSetChanged();
            }
        });

        // Restores each row's checkbox from the selection, because a recycled checkbox keeps its
        // previous state.
        if (selectedSet != null && isSelected(spu)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }

    private boolean isSelected(RetailWmProductSpuVo spu) {
        ChangeQuickRedirect changeQuickRedirect = FoodRelationAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{spu}, this, changeQuickRedirect, false, "ac9baf4a5e7a4bcb40fba0ab1f459f3e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{spu}, this, changeQuickRedirect, false, "ac9baf4a5e7a4bcb40fba0ab1f459f3e")).booleanValue();
        }
        if (selectedSet == null) {
            return false;
        }
        // Matches on id alone, so a different object with the same id counts as selected.
        for (RetailWmProductSpuVo aSpu : selectedSet) {
            if (aSpu.id == spu.id) {
                return true;
            }
        }
        return false;
    }

    private void removeSelectedSpu(RetailWmProductSpuVo spu) {
        ChangeQuickRedirect changeQuickRedirect = FoodRelationAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{spu}, this, changeQuickRedirect, false, "9ec182f0ad76bf72071752ed8166525e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spu}, this, changeQuickRedirect, false, "9ec182f0ad76bf72071752ed8166525e");
            return;
        }
        if (selectedSet == null) {
            return;
        }
        // Removes the first entry with a matching id and returns at once, so iteration never
        // continues over the set after it has been modified.
        for (RetailWmProductSpuVo aSpu : selectedSet) {
            if (aSpu.id == spu.id) {
                selectedSet.remove(aSpu);
                return;
            }
        }
    }

    private int getSelectedCount() {
        ChangeQuickRedirect changeQuickRedirect = FoodRelationAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2442e256cdfb03c690b8a71421fff58", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2442e256cdfb03c690b8a71421fff58")).intValue();
        }
        // Guarded by isSupport at the start of the method. The count feeds the cap check in the
        // checkbox callback.
        return selectedSet == null ? 0 : selectedSet.size();
    }

    static final class FoodItemViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView foodIcon;
        public LinearLayout videoTimeLayout;
        public TextView videoTimeView;
        public TextView foodName;
        public TextView priceView;
        public CheckBox checkBox;
    }

    /**
     * Receives the adapter's own selectedSet after each checkbox change.
     */
    public interface SelectionListener {
        void onSelectionChanged(Set<RetailWmProductSpuVo> selectedGoods);
    }
}
