/*
 * Shows one operation-page card with a heading and a list of banner images. createViewHolder
 * inflates the card layout into a BannerViewHolder. bindViewHolder then writes the title and
 * installs a SimpleListView provider that reads the card's banners list on demand. Each banner
 * view loads its picture and sends an exposure event when it is created. On a tap it opens the
 * banner's url and sends a click event with the same parameters. The constructor's context, not
 * the parent's, is used for item inflation, image loading, tracking and navigation.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.DebouncedClickListener;

import java.util.HashMap;
import java.util.List;

public final class OperationAdBannerCard extends BaseCard {
    /**
     * Checked at the start of the constructor and of most methods: when PatchProxy.isSupport
     * reports a redirect, the call goes to accessDispatch and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list provider reads this live each time it asks for a count or a view, so the list must
     * stay set and indexable after binding.
     */
    @NonNull
    public List<Banner> banners;
    @NonNull
    public String title;
    /**
     * Kept for the card's lifetime and used by every banner item for inflation, image requests,
     * tracking and routing.
     */
    public Context context;

    static {
        Paladin.record(-3788143119721985440L);
    }

    /**
     * Stores the three arguments as given, with no checks; nothing is stored when the call is
     * redirected through PatchProxy.
     */
    public OperationAdBannerCard(Context context, @NonNull String title, @NonNull List<Banner> banners) {
        Object[] objArr = {context, title, banners};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "422320ef6a410d31d57003ce717a0cdd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "422320ef6a410d31d57003ce717a0cdd");
            return;
        }
        this.context = context;
        this.banners = banners;
        this.title = title;
    }

    @Override
    public final CardConstants.CardItemTypeEnum getType() {
        return CardConstants.CardItemTypeEnum.CardAD;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Object[] objArr = {parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "075b000bec45b276eae585273e4472f6", 4611686018427387904L)) {
            return (BannerViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "075b000bec45b276eae585273e4472f6");
        }
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.main_operation_ad_banner), parent, false));
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        Object[] objArr = {rawHolder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5fa339e5c3ab4bd937700b8a4fcdce7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5fa339e5c3ab4bd937700b8a4fcdce7");
            return;
        }
        // The cast relies on the holder having been produced by createViewHolder above for this
        // card type.
        final BannerViewHolder viewHolder = (BannerViewHolder) rawHolder;
        viewHolder.titleView.setText(this.title);
        // A new provider is built on every bind, so a rebind picks up whatever the banners field
        // holds at that moment.
        viewHolder.bannerList.setAdapter(new SimpleListView.ViewProvider() {

            @Override
            public int getCount() {
                // Positions 0 to size minus one are requested, so with three banners createView is
                // asked for positions 0, 1 and 2.
                return OperationAdBannerCard.this.banners.size();
            }

            @Nullable
            private Banner getBanner(int position) {
                Object[] objArr = {Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect = OperationAdBannerCard.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9309b905b4e78a6ba459588c955af013", 4611686018427387904L)) {
                    return (Banner) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9309b905b4e78a6ba459588c955af013");
                } else if (OperationAdBannerCard.this.banners == null || OperationAdBannerCard.this.banners.size() <= position) {
                    return null;
                } else {
                    return OperationAdBannerCard.this.banners.get(position);
                }
            }

            @Override
            public View createView(final int position, ViewGroup parentHolder) {
                // Resolves the banner with the same rule as getBanner: null when the list is null
                // or position is at least its size.
                final Banner banner;
                ImageView imageView = (ImageView) LayoutInflater.from(OperationAdBannerCard.this.context).inflate(Paladin.trace(R.layout.main_operation_ad_banner_item), parentHolder, false);
                Object[] objArr = {Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect = OperationAdBannerCard.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9309b905b4e78a6ba459588c955af013", 4611686018427387904L)) {
                    banner = (Banner) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9309b905b4e78a6ba459588c955af013");
                } else if (OperationAdBannerCard.this.banners == null || OperationAdBannerCard.this.banners.size() <= position) {
                    banner = null;
                } else {
                    banner = OperationAdBannerCard.this.banners.get(position);
                }
                // With no banner, a bare ImageView is returned, with no image request, tracking or
                // click handler.
                if (banner == null) {
                    return imageView;
                }
                // One map holding the banner id and its index is shared by the exposure event and
                // the later click event, so both report the same pair, e.g. index 1 for the second
                // banner.
                final HashMap hashMap = new HashMap();
                hashMap.put("B_APP_PoiOp_Banner_id", banner.bannerID);
                hashMap.put("B_APP_PoiOp_Banner_Index", Integer.valueOf(position));
                // Exposure is reported each time this view is created, not each time it scrolls
                // into sight.
                OceanBuilder.create(OperationAdBannerCard.this.context, "c_b1zcmob9", "b_waimai_e_z6l0k8cl_mv").params(hashMap).build().reportView();
                ImageConfig.ImageRequestBuilder builder = ImageLoader2.newRequest();
                builder.context = OperationAdBannerCard.this.context;
                builder.needSizeCorrect = true;
                // Both a resource id and a picture url are set on the same request; the
                // placeholder drawable is shown until the load finishes.
                builder.resId = banner.resId;
                ImageConfig.ImageRequestBuilder urlBuilder = builder.url(banner.picUrl);
                urlBuilder.placeholderResId = Paladin.trace(R.drawable.poi_banner_default);
                urlBuilder.into(imageView);
                // banner and hashMap are captured here, so a tap uses the values fixed when this
                // view was created.
                imageView.setOnClickListener(new DebouncedClickListener() {

                    @Override
                    public void onSingleClick(View v) {
                        // Navigation starts before the click event is sent; the event reuses the
                        // exposure parameters.
                        RouterHelper.openUrl(OperationAdBannerCard.this.context, banner.url, null);
                        OceanBuilder.create(OperationAdBannerCard.this.context, "c_b1zcmob9", "b_wyqpor6i").params(hashMap).build().reportClick();
                    }
                });
                return imageView;
            }
        });
    }

    /**
     * Looks up the banner list and title view once, when the card layout is inflated.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public SimpleListView bannerList;
        public TextView titleView;

        public BannerViewHolder(View view) {
            super(view);
            this.bannerList = (SimpleListView) view.findViewById(R.id.main_operation_ad_banners);
            this.titleView = (TextView) view.findViewById(R.id.main_operation_big_title);
        }
    }

    /**
     * Static accessors that read the card's fields directly, with no copying.
     */
    public static List getBanners(OperationAdBannerCard card) {
        return card.banners;
    }

    public static Context getContext(OperationAdBannerCard card) {
        return card.context;
    }
}
