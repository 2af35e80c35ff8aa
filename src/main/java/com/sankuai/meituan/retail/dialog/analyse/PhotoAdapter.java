/*
 * RecyclerView adapter that lists analysed product photos, with one item per PicValue. Each holder
 * is made by inflating the picture layout and binding its fields through ButterKnife, and binding
 * loads the large image URL into the image view. Only the item at position 0 shows its label.
 */
package com.sankuai.meituan.retail.dialog.analyse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.util.List;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public List<PicValue> picValues;

    static {
        Paladin.record(1531568701388520720L);
    }

    public PhotoAdapter(Context context, List<PicValue> picValues) {
        // If PatchProxy reports a replacement for this constructor, the call is forwarded there
        // and the field assignments below are skipped.
        if (PatchProxy.isSupport(new Object[]{context, picValues}, this, changeQuickRedirect, false, "01dc35289b0d67385739763ac1913857", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, picValues}, this, changeQuickRedirect, false, "01dc35289b0d67385739763ac1913857");
            return;
        }
        this.context = context;
        // The list is stored as given; getItemCount treats null as empty.
        this.picValues = picValues;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "7e82db12fe58d00f57b0ef5559df28fa", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "7e82db12fe58d00f57b0ef5559df28fa");
        }

        // Inflated against the parent but not attached, since RecyclerView attaches item views
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_analyse_picture), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "c65cdf84ffa1be94b323ae7a829efea0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "c65cdf84ffa1be94b323ae7a829efea0");
            return;
        }
        PicValue picValue = picValues.get(position);
        ProductUtil.loadImage(viewHolder.ivPhoto, picValue.getPicLargeUrl());
        // The label is set on every bind, both ways, because holders are recycled: a holder that
        // showed position 0 must hide the label when it is reused for another position.
        if (position == 0) {
            viewHolder.tvLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9490586e0fca6523691e10873b980ef", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9490586e0fca6523691e10873b980ef");
        }
        return picValues != null ? picValues.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R.id.tv_label)
        public TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivPhoto and tvLabel through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
