/*
 * Supplies a ViewPager with one page per theme poster. setPosters replaces the adapter's own list
 * and asks the pager to refresh. Because getItemPosition reports every page as gone, the pager
 * then rebuilds all pages through instantiateItem. Each page is inflated from a poster layout, its
 * image is loaded from the poster's URL with rounded corners, and the page view itself is returned
 * as the page key. destroyItem and isViewFromObject rely on that key being the view.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.decoration.shoptheme.model.ThemeDetail;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;

public class ThemePreviewPosterPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter's own copy of the posters. Positions passed to instantiateItem index into this
     * list.
     */
    private ArrayList<ThemeDetail.PosterInfo> posters;

    static {
        PaladinResolver.register("f3820666da15799a4e45ed56ec84d363");
    }

    public ThemePreviewPosterPagerAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7f59810440fb9d607e4b029cab17b9f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7f59810440fb9d607e4b029cab17b9f");
            return;
        }
        this.posters = new ArrayList<>();
    }

    public final void setPosters(ArrayList<ThemeDetail.PosterInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42d16a7a578f5c76bc5674784095b627", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42d16a7a578f5c76bc5674784095b627");
        } else if (!CollectionUtils2.isEmpty(arrayList)) {
            // The entries are copied into the adapter's list, so later changes to the caller's
            // list do not reach the pages until setPosters is called again.
            this.posters.clear();
            this.posters.addAll(arrayList);
            notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "122fb6969228b16831f65ca6f24cec9f", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "122fb6969228b16831f65ca6f24cec9f");
        } else if (i > this.posters.size() - 1) {
            return null;
        } else {
            ThemeDetail.PosterInfo posterInfo = this.posters.get(i);
            // attachToRoot is false because the page is added by hand just below. The layout id
            // goes through PaladinResolver.resolve before it is inflated.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(PaladinResolver.resolve(R.layout.main_theme_decoration_preview_poster_img_ly), viewGroup, false);
            // The image loads into the page's theme_preview_poster view with a rounded corner
            // transformation. The loader is tied to the pager's context.
            ImageLoader2.getInstance().with(viewGroup.getContext()).load(posterInfo.imageUrl).transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).into((ImageView) inflate.findViewById(R.id.theme_preview_poster));
            viewGroup.addView(inflate);
            // The inflated view is returned as the page key, which isViewFromObject compares by
            // identity and destroyItem casts back to a View.
            return inflate;
        }
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07d847684cf7d9b9fd25c70af3ffeb43", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07d847684cf7d9b9fd25c70af3ffeb43")).intValue();
        }
        ArrayList<ThemeDetail.PosterInfo> arrayList = this.posters;
        // The constructor is the only place the list is created, and a patch taking over the
        // constructor would skip it, so a null list counts as zero pages.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        Object[] objArr = {viewGroup, Integer.valueOf(i), obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f83df867181dc2024afc3449bd302aff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f83df867181dc2024afc3449bd302aff");
        } else {
            // The key from instantiateItem is the page view itself, so removing it from the
            // container is the whole cleanup.
            viewGroup.removeView((View) obj);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object obj) {
        // Pages are rebuilt after setPosters so they show the current poster images.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // Identity comparison works because instantiateItem returns the same view that it added to
        // the container.
        return view == obj;
    }
}
