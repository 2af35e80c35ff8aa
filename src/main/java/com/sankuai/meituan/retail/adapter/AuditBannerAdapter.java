/*
 * Supplies AbsListView cells for audit banners. setBanners copies the list, picks one size for
 * every cell from the banner count and screen width, and refreshes. getView inflates or reuses a
 * cell, applies that size and loads the picture. It also attaches a click that opens the banner's
 * url. Reused cells find their views through a ViewHolder kept in the view's tag, whose image
 * field ButterKnife fills.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.bean.SGAuditBannerVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * Audit Banner Adapter
 */
public final class AuditBannerAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public List<SGAuditBannerVo> banners;
    public int sidePadding;
    public int dividerWidth;
    public int itemGap;

    public AbsListView.LayoutParams itemLayoutParams;

    static {
        Paladin.record(6454913920164497855L);
    }

    public AuditBannerAdapter(Context context) {
        this.banners = new ArrayList<>();
        this.context = context;
        // Covers both sides at 14dp each; dividerWidth and itemGap are subtracted per column
        // below.
        this.sidePadding = DisplayUtil2.dpToPx(this.context, 14.0F) * 2;
        this.dividerWidth = DisplayUtil2.dpToPx(this.context, 1.0F);
        this.itemGap = DisplayUtil2.dpToPx(this.context, 8.0F);
    }

    public void setBanners(List<SGAuditBannerVo> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f454a42b63af8c713952beeae9db4ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f454a42b63af8c713952beeae9db4ef");
            return;
        }
        // A null or empty list is ignored, so the previous banners and cell size stay in place.
        if (CollectionUtil.isEmpty(data)) {
            return;
        }

        banners.clear();
        banners.addAll(data);

        int itemWidth, itemHeight;
        // One banner spans the width, an even count uses two columns and any other odd count
        // three. Example with a 1080px screen, sidePadding 84, dividerWidth 3 and itemGap 24: one
        // banner is 993 wide and 993*136/694 = 194 high, two are (1080-84-24-6)/2 = 483 by 193,
        // and three are (1080-84-48-9)/3 = 313 by 156. The width is multiplied as an int before
        // the float division, and the cast truncates.
        if (data.size() == 1) {
            itemWidth = DisplayUtil2.getScreenWidth(context) - sidePadding - dividerWidth;
            itemHeight = (int) (itemWidth * 136 / 694f);
        } else if (data.size() % 2 == 0) {
            itemWidth = (DisplayUtil2.getScreenWidth(context) - sidePadding - itemGap - dividerWidth * 2) / 2;
            itemHeight = (int) (itemWidth * 136 / 339f);
        } else {
            itemWidth = (DisplayUtil2.getScreenWidth(context) - sidePadding - itemGap * 2 - dividerWidth * 3) / 3;
            itemHeight = (int) (itemWidth * 110 / 220f);
        }
        // These params hold the item size. Each item gets its own copy of them every time it
        // is bound.
        itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemHeight);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return banners.size();
    }

    @Override
    public final Object getItem(int position) {
        return banners.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change whenever setBanners replaces the list.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, Paladin.trace(R.layout.retail_open_gate_item_audit_banner), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Null until the first non-empty setBanners call.
        if (itemLayoutParams != null) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemLayoutParams.width, itemLayoutParams.height));
        }

        // set img url
        if (banners.get(position) == null) {
            return convertView;
        }
        // An empty url skips the loader and shows the placeholder drawable directly, the same one
        // set while a url loads.
        if (!TextUtils.isEmpty(banners.get(position).picUrl)) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = context;
            ImageConfig.Builder urlBuilder = builder.load(banners.get(position).picUrl);
            urlBuilder.centerCrop = true;
            urlBuilder.placeholderResId = Paladin.trace(R.drawable.img_defalut);
            ImageConfig.Builder transformBuilder = urlBuilder.transform(new BitmapTransformation[]{new RoundedBitmapTransform(2)});
            transformBuilder.skipAnimation = true;
            transformBuilder.into(holder.mItemImg);
        } else {
            holder.mItemImg.setImageResource(Paladin.trace(R.drawable.img_defalut));
        }

        holder.mItemImg.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // banners is read at click time with the position captured at bind, so the click
                // opens the url of whatever banner holds that index when tapped.
                MemoryGcHook.createRoute(PageContext.getInstance(), banners.get(position).url).open(context);
            }
        });
        return convertView;
    }

    /**
     * Kept as the cell's tag so reused views skip the lookup; ButterKnife.bind fills mItemImg
     * through AuditBannerAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.item_image)
        public ImageView mItemImg;

        public ViewHolder(View view) {
            Object[] objArr = {AuditBannerAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                    "8857097f25c80c957fd6082185a006b6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "8857097f25c80c957fd6082185a006b6");
                return;
            }
            ButterKnife.bind(this, view);
        }
    }

}
