/*
 * Shows the restaurant operation page's top banner carousel as one card in a RecyclerView and
 * reports analytics for it. The constructor logs one exposure event per banner. Binding hands the
 * same list to the BannerView, attaches a TopBannerClickListener that logs clicks against the same
 * page, and starts auto-scrolling.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.banner.BannerView;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public final class TopBannerAdapter extends BaseCard {

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerView bannerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.main_operation_top_banner);
        }
    }

    @Nonnull
    public Fragment fragment;
    @Nonnull
    public List<Banner> banners;

    /**
     * Both fields are set before reporting because the exposure events are built from
     * this.fragment; exposure is logged once per adapter instance, at construction, and not again
     * on each bind.
     */
    public TopBannerAdapter(@NonNull Fragment fragment, @Nonnull List<Banner> banners) {
        this.fragment = fragment;
        this.banners = banners;
        reportBannerExposure(banners);
    }

    // Gives the click listener access to the host fragment.
    public static Fragment getFragment(TopBannerAdapter adapter) {
        return adapter.fragment;
    }

    @Override
    @NonNull
    public CardConstants.CardItemTypeEnum getType() {
        return CardConstants.CardItemTypeEnum.TopBanner;
    }
    
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new BannerViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.main_operation_top_banner, parent, false));
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int index) {
        BannerViewHolder bannerVH = (BannerViewHolder) holder;
        // The whole list goes to one BannerView, so the bound data does not depend on index.
        bannerVH.bannerView.setBannerData(banners);
        // A new listener is created on every bind and holds this adapter, so a click reports
        // against the current fragment.
        bannerVH.bannerView.setOnBannerClickListener(new TopBannerClickListener(this));
        bannerVH.bannerView.startAutoScroll();
    }

    private void reportBannerExposure(@Nonnull List<Banner> banners) {
        // An empty list reports nothing.
        if (!CollectionUtil.isEmpty(banners)) {
            Map<String, Object> map = new HashMap<>();
            // The map is reused: each pass overwrites the single id key before reporting. With
            // banners [7, 9], two exposures are sent, the first while the map holds 7 and the
            // second while it holds 9.
            for (Banner banner : banners) {
                map.put("B_APP_PoiOp_Banner_id", banner.bannerID);
                OceanBuilder
                        .forPageWithIds(fragment, "c_ib56ig6r", "b_waimai_e_156rznzt_mv")
                        .withParams(map)
                        .build().reportExposure();
            }
        }
    }
}
