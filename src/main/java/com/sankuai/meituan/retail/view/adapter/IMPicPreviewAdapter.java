/*
 * Pages through a list of picture URLs in a ViewPager, one zoomable image view per page. Each page
 * is inflated, loaded through the image loader with fit-center scaling, high quality and a
 * placeholder drawable, and then added to the pager. The page view itself serves as the page key.
 * getItemPosition reports every page as changed, so a call to setPicUrls rebuilds all pages from
 * the new URLs.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.modules.exfood.view.TouchImageView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;

public class IMPicPreviewAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    /**
     * The adapter owns this list. setPicUrls copies the caller's URLs into it, so later changes to
     * the caller's list have no effect here.
     */
    public ArrayList<String> picUrls = new ArrayList<>();
    public final LayoutInflater inflater;

    static {
        Paladin.record(-1320261440371790298L);
    }

    public void setPicUrls(ArrayList<String> arrayList) {
        // The list is cleared before the add, so the argument must be non-null. A null argument
        // would fail only after the old URLs are gone.
        this.picUrls.clear();
        this.picUrls.addAll(arrayList);
        notifyDataSetChanged();
    }

    public IMPicPreviewAdapter(Context context2) {
        this.inflater = LayoutInflater.from(context2);
        this.context = context2;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        ArrayList<String> arrayList = this.picUrls;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE. It makes the pager destroy and re-create every page on
        // notifyDataSetChanged, so replaced URLs appear.
        return -2;
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == obj;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // The layout's root must be a TouchImageView or this cast fails. The view is not attached
        // here and is added to the container below.
        TouchImageView touchImageView = (TouchImageView) this.inflater.inflate(Paladin.trace(R.layout.retail_im_picture_preview_item), viewGroup, false);
        String url = this.picUrls.get(i);
        ImageConfig.Builder builder = ImageLoaderConfig.createBuilder();
        builder.context = this.context;
        ImageConfig.Builder loadBuilder = builder.load(url);
        loadBuilder.fitCenter = true;
        // This drawable stays in the view until the URL loads, and it remains if the load never
        // completes.
        loadBuilder.defaultImageResId = Paladin.trace(R.drawable.retail_img_defalut);
        loadBuilder.highQuality = true;
        loadBuilder.into(touchImageView);
        // PagerAdapter expects instantiateItem to add its page to the container itself.
        viewGroup.addView(touchImageView);
        return touchImageView;
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The object removed is the view returned by instantiateItem for this page.
        viewGroup.removeView((View) obj);
    }
}
