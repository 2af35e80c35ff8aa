/*
 * Feeds a list-based view (AbsListView) of audit banners. updateBanners replaces the data and
 * works out one cell size from the screen width and the number of banners. getView inflates or
 * reuses a cell, applies that size, loads the banner picture and attaches a click handler. Every
 * cell uses the size worked out for the latest list, which is kept in layoutParams. Tapping a
 * picture sends a tracking event with the banner's url and id and then routes to that url.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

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
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AuditBannerAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned by the adapter. updateBanners clears and refills it instead of keeping the caller's
     * list.
     */
    public List<WmAuditBannerVo> banners;
    public Context context;
    /**
     * Pixel sizes fixed at construction from the context's density. sidePadding covers 14dp on
     * both sides, dividerWidth is 1dp and spacing is the 8dp gap between cells.
     */
    public int dividerWidth;
    /**
     * Null until the first non-empty updateBanners. Until then getView leaves cells at their
     * inflated size.
     */
    public android.widget.AbsListView.LayoutParams layoutParams;
    public int sidePadding;
    public int spacing;

    static {
        Paladin.record(-6404563768102788479L);
    }

    /**
     * Static accessors used by the click listener that getView creates, to reach the list and
     * context at click time.
     */
    public static List getBanners(AuditBannerAdapter adapter) {
        return adapter.banners;
    }

    public static Context getAdapterContext(AuditBannerAdapter adapter) {
        return adapter.context;
    }

    public AuditBannerAdapter(Context context2) {
        this.banners = new ArrayList();
        this.context = context2;
        this.sidePadding = DisplayUtil2.dpToPx(this.context, 14.0f) * 2;
        this.dividerWidth = DisplayUtil2.dpToPx(this.context, 1.0f);
        this.spacing = DisplayUtil2.dpToPx(this.context, 8.0f);
    }

    /**
     * A list that CollectionUtil.isEmpty reports as empty is ignored, so the old banners, cell
     * size and views stay as they were.
     */
    public void updateBanners(List<WmAuditBannerVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, accessDispatch runs instead and none of the body
        // below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "396c1adfd3186f4debafeaf14eee8f13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "396c1adfd3186f4debafeaf14eee8f13");
        } else if (!CollectionUtil.isEmpty(list)) {
            this.banners.clear();
            this.banners.addAll(list);
            int i = 0;
            int i2 = 0;
            // A single banner fills the usable width at a 694:136 shape. Example: a 1080px screen
            // at density 3 gives sidePadding 84 and divider 3, so the width is 993 and the height
            // is 993*136/694 = 194.59, cut to 194.
            if (list.size() == 1) {
                int screenWidth = (DisplayUtil2.getScreenWidth(this.context) - this.sidePadding) - this.dividerWidth;
                i2 = (int) ((((float) screenWidth) * 136.0f) / 694.0f);
                i = screenWidth;
            } else if (list.size() % 2 == 0) {
                int screenWidth2 = ((DisplayUtil2.getScreenWidth(this.context) - this.sidePadding) - this.spacing) - (this.dividerWidth * 2);
                int i3 = screenWidth2 / 2;
                i2 = (int) ((((float) i3) * 136.0f) / 339.0f);
                i = i3;
            } else {
                int screenWidth3 = ((DisplayUtil2.getScreenWidth(this.context) - this.sidePadding) - (this.spacing * 2)) - (this.dividerWidth * 3);
                int i4 = screenWidth3 / 3;
                i2 = (int) ((((float) i4) * 110.0f) / 220.0f);
                i = i4;
            }
            // Each view gets its own copy of this size every time it is bound.
            this.layoutParams = new android.widget.AbsListView.LayoutParams(i, i2);
            notifyDataSetChanged();
        }
    }

    public final int getCount() {
        return this.banners.size();
    }

    public final Object getItem(int i) {
        return this.banners.get(i);
    }

    /**
     * The position doubles as the id, so ids carry no meaning across updates.
     */
    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The holder goes into the view's tag on first inflation, so a reused view skips the
        // ButterKnife binding.
        if (view == null) {
            view = View.inflate(this.context, Paladin.trace(R.layout.item_audit_banner), null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        android.widget.AbsListView.LayoutParams layoutParams2 = this.layoutParams;
        if (layoutParams2 != null) {
            view.setLayoutParams(new android.widget.AbsListView.LayoutParams(layoutParams2.width, layoutParams2.height));
        }
        // A null entry is returned as is, and its image and click handler are left as the view
        // last had them.
        if (this.banners.get(i) == null) {
            return view;
        }
        // With no picUrl the default image is shown, so a reused view drops its previous one.
        if (!TextUtils.isEmpty(this.banners.get(i).picUrl)) {
            // Loads picUrl with the default image as placeholder and a RoundedBitmapTransform
            // built with 2, and puts the result into the holder's image view.
            ImageConfig.Builder configBuilder = ImageLoaderConfig.createConfig();
            configBuilder.context = this.context;
            ImageConfig.Builder urlBuilder = configBuilder.load(this.banners.get(i).picUrl);
            urlBuilder.placeholderEnabled = true;
            urlBuilder.defaultImageRes = Paladin.trace(R.drawable.img_defalut);
            ImageConfig.Builder transformBuilder = urlBuilder.transform(new BitmapTransformation[]{new RoundedBitmapTransform(2)});
            transformBuilder.transformEnabled = true;
            transformBuilder.into(viewHolder.mItemImg);
        } else {
            viewHolder.mItemImg.setImageResource(Paladin.trace(R.drawable.img_defalut));
        }
        // A new listener is set on every bind, replacing the one from the view's earlier position.
        // It captures i and reads banners when clicked, so it sees the list as it is at that
        // moment.
        viewHolder.mItemImg.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                HashMap hashMap = new HashMap();
                hashMap.put("B_APP_KMYY_JumpURL", ((WmAuditBannerVo) AuditBannerAdapter.getBanners(AuditBannerAdapter.this).get(i)).url);
                hashMap.put("B_APP_KMYY_bannerID", ((WmAuditBannerVo) AuditBannerAdapter.getBanners(AuditBannerAdapter.this).get(i)).bannerID);
                // The tracking event carries the banner's url and bannerID under the two keys
                // above and is sent before navigation starts.
                OceanTracker.create(this, "c_waimai_e_oojpcaot", "b_waimai_e_9oyrrt9u_mc").setValues(hashMap).asClick().send();
                // Navigation goes through the router with the banner url and starts from the
                // adapter's context, not the clicked view's.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ((WmAuditBannerVo) AuditBannerAdapter.getBanners(AuditBannerAdapter.this).get(i)).url).navigate(AuditBannerAdapter.getAdapterContext(AuditBannerAdapter.this));
            }
        });
        return view;
    }

    /**
     * An inner holder. Its constructor binds mItemImg through ButterKnife unless PatchProxy
     * redirects the call.
     */
    class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.pxe_grid_settings_layout)
        public ImageView mItemImg;

        public ViewHolder(View view) {
            Object[] objArr = {AuditBannerAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5587c1124dacf8702017d5695f65ec52", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5587c1124dacf8702017d5695f65ec52");
                return;
            }
            ButterKnife.bind(this, view);
        }
    }
}
