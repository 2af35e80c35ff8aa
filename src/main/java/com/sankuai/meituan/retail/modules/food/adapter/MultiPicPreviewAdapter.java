/*
 * Pages through a set of product photos, one page per MultiPhotoData, each shown in a zoomable
 * TouchImageView. instantiateItem inflates a new page, loads either a local drawable or a remote
 * URL into it, and marks the first page as cover while showCover is true. The returned object is
 * the page view itself, so isViewFromObject compares identity and destroyItem removes that view.
 * Because getItemPosition reports every page as gone, each notifyDataSetChanged rebuilds all pages
 * from photos.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.view.TouchImageView;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;

public class MultiPicPreviewAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * setPhotos can replace this with the caller's list, after which adapter and caller share one
     * list object.
     */
    public ArrayList<MultiPhotoData> photos = new ArrayList<>();
    /**
     * Controls the cover label on position 0; it starts on.
     */
    public boolean showCover = true;

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    static {
        Paladin.record(7284087357605972131L);
    }

    public MultiPicPreviewAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    private void setShowCover(boolean z) {
        this.showCover = z;
    }

    public final void setPhotos(ArrayList<MultiPhotoData> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fcc3d7e5fb6283fc3727dcfa4da0f712", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fcc3d7e5fb6283fc3727dcfa4da0f712");
            return;
        }
        // A null argument empties the list currently held instead of storing null; if that list
        // came from an earlier setPhotos call, the caller's list is emptied as well.
        if (arrayList == null) {
            this.photos.clear();
        } else {
            this.photos = arrayList;
        }
        notifyDataSetChanged();
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(Paladin.trace(R.layout.retail_mul_pic_item), viewGroup, false);
        TouchImageView touchImageView = (TouchImageView) inflate.findViewById(R.id.img_pic);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_img_cover);
        // Only the first page can show the cover label, and only while showCover is set.
        if (i == 0 && this.showCover) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        MultiPhotoData multiPhotoData = this.photos.get(i);
        // A nonzero local resource id takes precedence; the image URL is used only when the id is
        // 0.
        if (multiPhotoData.getLocalRes() != 0) {
            ProductUtil.loadImage(touchImageView, multiPhotoData.getLocalRes());
        } else {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = this.context;
            ImageConfig.Builder urlBuilder = builder.url(multiPhotoData.getImageUrl());
            urlBuilder.animate = true;
            urlBuilder.placeholderResId = Paladin.trace(R.drawable.retail_img_defalut);
            urlBuilder.originalSize = true;
            urlBuilder.into(touchImageView);
        }
        // The page must be added to the container here, since the pager expects instantiateItem to
        // attach the view it returns.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        // Guards a null list, although the field starts as an empty list and setPhotos never
        // stores null.
        if (this.photos != null) {
            return this.photos.size();
        }
        return 0;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE, so every existing page is destroyed and recreated
        // after a data change.
        return -2;
    }
}
