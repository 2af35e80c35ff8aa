/*
 * Supplies the pages of a pager that previews a list of photos. Each page is an inflated layout
 * holding a zoomable image, loaded from the photo's large image URL, and a cover label shown only
 * on the first page. updateData replaces or clears the held list and signals a change. getCount
 * reads that list's size, and instantiateItem and destroyItem add and remove page views in the
 * container. Each page view is its own key object, so pages are matched by identity and all of
 * them are rebuilt after every data change.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.wme.baseui.widget.imageview.TouchImageView;
import com.sankuai.wme.imageloader.ImageLoader;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class FoodMultiPreviewAdapter extends PagerAdapter {

    /**
     * Shared by every PatchProxy check below; when isSupport reports a redirect, accessDispatch
     * does the method's work and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself once updateData has run, not a copy.
     */
    private ArrayList<MultiPhotoData> photoList;
    private Context context;

    public FoodMultiPreviewAdapter(Context context) {
        // On a redirect the constructor returns before any field is set, so photoList stays null;
        // getCount copes with that, but instantiateItem would not.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "994f6f4d9ed9e6c604ffbec66b84b5f5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "994f6f4d9ed9e6c604ffbec66b84b5f5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        photoList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public final void updateData(ArrayList<MultiPhotoData> photoList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{photoList}, this, changeQuickRedirect, false, "e3235f98f59fce142e1b89d6e34cd2c2", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{photoList}, this, changeQuickRedirect, false, "e3235f98f59fce142e1b89d6e34cd2c2", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A null argument empties whichever list is held, which may be one a caller passed
        // earlier.
        if (photoList == null)
            this.photoList.clear();
        else
            this.photoList = photoList;
        // Makes the pager ask getCount again and, because getItemPosition returns POSITION_NONE,
        // rebuild every page.
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "b6f30e40223d2cc947bf7b7fb36b2015", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "b6f30e40223d2cc947bf7b7fb36b2015", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // The layout is inflated against the container only for its layout params; it is attached
        // explicitly further down.
        View view = inflater.inflate(R.layout.preview_multi_food_layout, container, false);
        TouchImageView imgPic = (TouchImageView) view.findViewById(R.id.img_pic);
        TextView textView = (TextView) view.findViewById(R.id.tv_img_cover);

        // Only the first photo is marked as the cover
        if (position == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The position must be below photoList.size(), which holds when the pager stays within
        // getCount. For example, with three photos the positions are 0 to 2, and only page 0 shows
        // the cover label.
        String url = photoList.get(position).showLargeImageUrl;
        // The image is scaled to fit inside the view, and the placeholder drawable shows until
        // loading finishes, with no fade-in.
        ImageLoader.getInstance().with(context).load(url).fitCenter(true).placeholder(R.drawable.img_defalut).noFade(true).into(imgPic);
        // The returned view is the key object that isViewFromObject and destroyItem later receive.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "e0f6e1559c210840ec3fdae6ada650a8", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "e0f6e1559c210840ec3fdae6ada650a8", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Gives 0 for a null list, for example after a redirected constructor, and otherwise the
        // list size.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7a6a460c3d2e165a858e7552b55770f", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7a6a460c3d2e165a858e7552b55770f", new Class[0], Integer.TYPE)).intValue() : photoList == null ? 0 : photoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        Exist.b(Exist.a() ? 1 : 0);
        return view == o;
    }


    // Pages are always recreated when the data set changes
    @Override
    public int getItemPosition(Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        return POSITION_NONE;
    }

}
