/*
 * Pager adapter that builds one BannerImageView per Banner for a BannerView. Each view is tagged
 * with its Banner so getItemPosition can place existing views after setBanners swaps the list.
 * Clicking a banner that has a url goes only to the interceptor if one is set. Otherwise the url
 * is opened, the click is logged and the click listener is told.
 */
package com.sankuai.wme.banner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

/**
 * Banner adapter
 */
public class BannerAdapter extends PagerAdapter {

    public Context context;
    public BannerView bannerView;
    public List<Banner> banners;

    public BannerAdapter(BannerView bannerView) {
        this.context = bannerView.getContext();
        this.bannerView = bannerView;
    }

    /**
     * 设置轮播
     */
    public void setBanners(List<Banner> banners) {
        // The old list is kept so getItemPosition can compare old and new indices. On the first
        // call it becomes null, since banners starts null.
        previousBanners = this.banners;
        this.banners = banners;
        notifyDataSetChanged();
    }

    /**
     * {@link android.support.v4.view.PagerAdapter#instantiateItem(ViewGroup, int)}
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final Banner banner;
        // An out-of-range position gets a blank Banner and a log line instead of an exception. Its
        // null url means no click handler.
        if (position >= 0 && position < getCount()) {
            banner = banners.get(position);
        } else {
            banner = new Banner();
            AppLogger.logInfo("BannerAdapter", "position: " + position + " - count: " + getCount());
        }
        // BannerImageView is an inner class, so it is created through the bannerView instance.
        BannerView.BannerImageView bannerImageView = bannerView.new BannerImageView(context);
        bannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // getItemPosition reads this tag back to locate the view's banner.
        bannerImageView.setTag(R.id.banner_view_tag, banner);
        // A null element in the list gives a null picUrl and resId 0.
        bannerImageView.setUrl(banner == null ? null : banner.picUrl, banner == null ? 0 : banner.resId);
        if (banner != null && !TextUtils.isEmpty(banner.url)) {
            final Banner clickBanner = banner;
            bannerImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // An interceptor replaces all default handling: no routing, no logging and no
                    // listener call.
                    if (interceptor != null) {
                        interceptor.onBannerIntercept(position, clickBanner);
                    } else {
                        RouterHelper.openUrl(getContext(), clickBanner.url, null);
                        reportClick(clickBanner.url);
                        if (clickListener != null) {
                            clickListener.onBannerClick(position, clickBanner);
                        }
                    }
                }
            });
        }
        // Inserted at index 0 of the container.
        container.addView(bannerImageView, 0);
        return bannerImageView;
    }

    private void reportClick(String url) {
        SeedManager.getInstance().seedStore.savePmLog("30009983", "click_poi_banner", "click", url);
    }

    @Override
    public int getItemPosition(Object object) {
        int newPosition;
        int oldPosition;
        // indexOf uses Banner.equals, so a new list whose banners have equal content still matches
        // existing views.
        Banner banner = (Banner) ((View) object).getTag(R.id.banner_view_tag);
        newPosition = banners == null ? -1 : banners.indexOf(banner);
        oldPosition = previousBanners == null ? -1 : previousBanners.indexOf(banner);
        // A banner no longer in the list returns POSITION_NONE, so the pager destroys its view.
        if (newPosition == -1) {
            return POSITION_NONE;
        }
        // A banner that moved from index 2 to 0 returns 0. If there was no previous list,
        // oldPosition is -1, so any found banner returns its new index.
        if (oldPosition != newPosition) {
            return newPosition;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key.
        return view == object;
    }

    private Context getContext() {
        return context;
    }

    // region
    /**
     * Banner点击事件监听器
     */
    public interface BannerClickListener {
        void onBannerClick(int position, Banner banner);
    }

    public List<Banner> previousBanners;
    /**
     * Called only when no interceptor is set, after the url has been opened and logged.
     */
    @Nullable
    public BannerClickListener clickListener;

    public void setClickListener(@Nullable BannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * When non-null, this receives every click on banners that have a url.
     */
    @Nullable
    public BannerInterceptor interceptor;

    public interface BannerInterceptor {

        void onBannerIntercept(int position, Banner banner);
    }

    public void setInterceptor(@Nullable BannerInterceptor interceptor) {
        this.interceptor = interceptor;
    }
    // endregion
}
