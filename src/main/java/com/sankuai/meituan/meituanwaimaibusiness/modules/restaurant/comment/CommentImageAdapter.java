/*
 * Feeds a GridView with the image URLs of one comment and badges the third cell with the total
 * image count. bindImages shows or hides the grid and replaces the adapter's list through
 * setImageUrls, which notifies the grid to redraw. getView reuses recycled cells through the
 * ViewHolder kept in each cell's tag and loads each URL into a 100 by 100 image with a
 * placeholder. The count shown on the badge is the one given to the constructor, not the size of
 * the list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.imageloader.ImageLoader;

import java.util.ArrayList;

public final class CommentImageAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Total image count fixed at construction; bindImages does not change it, and getView reads it
     * only to decide the badge.
     */
    public int imageCount;
    public LayoutInflater inflater;
    @NonNull
    public ArrayList<String> imageUrls = new ArrayList<>();

    static {
        Paladin.record(1440219346787234332L);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    public CommentImageAdapter(Context context, int i) {
        this.inflater = LayoutInflater.from(context);
        this.imageCount = i;
    }

    /**
     * Example: an empty or null list hides the grid and clears old URLs, while a list of 5 URLs
     * shows the grid and makes getCount return 5.
     */
    public final void bindImages(GridView gridView, ArrayList<String> arrayList) {
        Object[] objArr = {gridView, arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ca399d40241fa7037dbc74f736726e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ca399d40241fa7037dbc74f736726e6");
        } else if (arrayList == null || arrayList.isEmpty()) {
            gridView.setVisibility(View.GONE);
            // Clearing with null keeps a reused adapter from still reporting the previous
            // comment's images while the grid is hidden.
            setImageUrls(null);
        } else {
            gridView.setVisibility(View.VISIBLE);
            setImageUrls(arrayList);
        }
    }

    private void setImageUrls(ArrayList<String> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf88bf6e9eb09be12a3cf606e7d2f45e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf88bf6e9eb09be12a3cf606e7d2f45e");
            return;
        }
        // The caller's URLs are copied, so later changes to the caller's list do not alter what
        // the grid shows without a new notify.
        this.imageUrls.clear();
        if (arrayList != null) {
            this.imageUrls.addAll(arrayList);
        }
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.imageUrls.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        // An out-of-range position throws IndexOutOfBoundsException from ArrayList.
        return this.imageUrls.get(i);
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View inflate;
        if (view != null) {
            // A recycled cell already carries its ViewHolder in its tag, set when it was first
            // inflated below.
            viewHolder = (ViewHolder) view.getTag();
            inflate = view;
        } else {
            inflate = this.inflater.inflate(Paladin.trace(R.layout.adapter_poi_comment), viewGroup, false);
            viewHolder = new ViewHolder(inflate);
            if (inflate != null) {
                inflate.setTag(viewHolder);
            }
        }
        String str = this.imageUrls.get(i);
        com.sankuai.meituan.mtimageloader.config.ImageConfig.Builder builder = ImageLoader.newRequest();
        // The image request takes its context from the parent grid.
        builder.context = viewGroup.getContext();
        com.sankuai.meituan.mtimageloader.config.ImageConfig.Builder urlBuilder = builder.url(str);
        urlBuilder.enabled = true;
        urlBuilder.placeholderResId = Paladin.trace(R.drawable.ic_food_default);
        // Every call issues a new request, so a recycled cell replaces the previous image and
        // shows the placeholder until loading ends.
        urlBuilder.size(100, 100).into(viewHolder.icon);
        // the third cell shows the total image count when there are more images than cells
        if (i == 2 && this.imageCount > 3) {
            viewHolder.imgNum.setVisibility(View.VISIBLE);
            // Example: with imageCount 7 and three URLs, positions 0 and 1 hide the badge and
            // position 2 shows "7 >"; with imageCount 3 no cell shows it.
            viewHolder.imgNum.setText(this.imageCount + " >");
        } else {
            // Hiding is explicit because a recycled cell may still show the badge from an earlier
            // position.
            viewHolder.imgNum.setVisibility(View.GONE);
        }
        return inflate;
    }

    /**
     * ButterKnife.bind fills icon and imgNum through CommentImageAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.phf_dialog_base_layout)
        public ImageView icon;
        @BindView(2131495593)
        public TextView imgNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
