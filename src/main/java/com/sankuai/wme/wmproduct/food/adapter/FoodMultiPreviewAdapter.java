/*
 * Supplies pages to a pager, one full-size preview per MultiPhotoData. Callers pass the list in
 * through setPhotoList. Each page is inflated on demand, loads the photo's large display URL into
 * an image sized from the container width, and only the first page shows the cover label. Because
 * getItemPosition reports every page as gone, each data change rebuilds all pages.
 */
package com.sankuai.wme.wmproduct.food.adapter;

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
import com.sankuai.wme.baseui.widget.imageview.TouchImageView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;

import java.util.ArrayList;

public class FoodMultiPreviewAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, so getCount is 0 until data arrives; after setPhotoList it is the caller's own
     * list object.
     */
    public ArrayList<MultiPhotoData> photoList;
    public Context context;
    public LayoutInflater inflater;

    static {
        Paladin.record(-7420113471532471634L);
    }

    public FoodMultiPreviewAdapter(Context context) {
        this.photoList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }


    public void setPhotoList(ArrayList<MultiPhotoData> photos) {
        // If PatchProxy.isSupport returns true, accessDispatch takes the call and the list is left
        // as it was.
        if (PatchProxy.isSupport(new Object[]{photos}, this, changeQuickRedirect, false, "fd715e9961d8d218cc72519fca55c85b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photos}, this, changeQuickRedirect, false, "fd715e9961d8d218cc72519fca55c85b");
            return;
        }
        // A null argument empties the current list instead of storing null; a non-null list is
        // kept by reference, not copied.
        if (photos == null) {
            this.photoList.clear();
        } else {
            this.photoList = photos;
        }
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(Paladin.trace(R.layout.preview_multi_food_layout), container, false);
        TouchImageView imgView = (TouchImageView) v.findViewById(R.id.img_pic);
        TextView tvCover = (TextView) v.findViewById(R.id.tv_img_cover);
        // Only page 0 gets the cover label; every other page hides it.
        if (position == 0) {
            tvCover.setVisibility(View.VISIBLE);
        } else {
            tvCover.setVisibility(View.GONE);
        }
        // For a measured width of 1080 px, the height below is (int)(1080 / 1.3321...) = 810; a
        // width of 0 gives a height of 0.
        int width = container.getMeasuredWidth();
        // height derived from the fixed preview aspect ratio
        int height = (int) (width / 1.3321492007104796);
        MultiPhotoData item = photoList.get(position);
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = context;
        ImageConfig.Builder loader = builder.load(item.getDisplayLargeImageUrl());
        // The placeholder drawable shows until the large image has loaded.
        loader.showPlaceholder = true;
        loader.placeholderResId = Paladin.trace(R.drawable.img_defalut);
        // size and fit get the same box, so the image is requested and scaled to the page width
        // and the derived height.
        loader.size(width, height).fit(width, height).into(imgView);
        // The inflated view is both added to the container and returned as the page key, which
        // isViewFromObject and destroyItem depend on.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Covers the public field being set to null directly; setPhotoList itself never stores
        // null.
        return photoList != null ? photoList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged,
        // so new photos and the page-0 cover label are redrawn.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (PatchProxy.isSupport(new Object[]{view, object}, this, changeQuickRedirect, false, "fae1828bdab62ea4f48f2fea35c66ccf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view, object}, this, changeQuickRedirect, false, "fae1828bdab62ea4f48f2fea35c66ccf");
        }
        // Identity check, valid because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
