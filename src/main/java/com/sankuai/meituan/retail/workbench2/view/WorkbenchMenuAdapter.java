/*
 * Binds a list of RetailMenuConfig items into workbench menu cells, giving each cell a title, an
 * icon loaded from iconUrl, an optional badge image and a fresh MenuItemClickListener. The badge
 * comes from the MarkManager mark for the item's menuId when that mark has a red-point URL, and
 * otherwise from the item's label URL. A cell's width is fixed only after updateItemWidth has set
 * itemWidth by splitting the screen width evenly. The adapter also serves its listeners: it holds
 * the static last-click time used for debouncing, maps menu ids to click codes and reports label
 * clicks.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.util.ActivityTracker;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.mark.MarkBean;
import com.sankuai.meituan.retail.common.mark.MarkManager;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.HashMap;
import java.util.Map;

public final class WorkbenchMenuAdapter extends BaseViewHolderAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is static, so one debounce time is shared by all adapters and listeners in the
     * process. Its starting value of 0 lets the first tap through.
     */
    public static long lastClickTime = 0L;
    /**
     * Pixel width for each cell; a value of 0 or less leaves the layout's own width in place.
     */
    public int itemWidth;

    static {
        Paladin.record(2930873209037891812L);
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static long setLastClickTime(final long lastClickTime) {
        WorkbenchMenuAdapter.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    @Override
    public int getLayout() {
        // When PatchProxy reports support, the call goes to accessDispatch and its result is
        // returned instead of the layout below. The other methods guard themselves the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "039f46d91dd47a9d0c566c8bdd1fd948", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "039f46d91dd47a9d0c566c8bdd1fd948");
        }
        return Paladin.trace(R.layout.retail_order_item_wb_menu);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8b03489fee641dc8fd7afc699784a6e2", 4611686018427387904L)) {
            return (MenuViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8b03489fee641dc8fd7afc699784a6e2");
        }
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final Object item,
                                 final int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        RetailMenuConfig config = (RetailMenuConfig) item;
        // The casts run before the patch check, so an item that is not a RetailMenuConfig fails
        // here whatever the patch state.
        if (PatchProxy.isSupport(new Object[]{menuViewHolder, config, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c69b94efdc3ab00113ce5e31e1f7e9e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{menuViewHolder, config, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c69b94efdc3ab00113ce5e31e1f7e9e1");
            return;
        }
        // A null item hides its cell with GONE. The VISIBLE below undoes that when a recycled
        // holder is later bound to a real item.
        if (config == null) {
            menuViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        menuViewHolder.itemView.setVisibility(View.VISIBLE);
        if (itemWidth > 0) {
            ViewGroup.LayoutParams params = menuViewHolder.itemView.getLayoutParams();
            params.width = itemWidth;
            menuViewHolder.itemView.setLayoutParams(params);
        }

        menuViewHolder.titleView.setText(config.title);

        ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
        imageRequestBuilder.context = menuViewHolder.itemView.getContext();
        ImageConfig.ImageRequestBuilder iconRequestBuilder = imageRequestBuilder.load(config.iconUrl);
        iconRequestBuilder.placeholderResId = Paladin.trace(R.drawable.retail_menu_default);
        iconRequestBuilder.centerCrop = true;
        iconRequestBuilder.fadeIn = true;
        iconRequestBuilder.into(menuViewHolder.iconView);

        bindMark(config, menuViewHolder);

        // Each bind creates a new listener that captures this config and replaces the one from the
        // holder's previous item, so a tap acts on the item now shown.
        MenuItemClickListener menuItemClickListener = new MenuItemClickListener(this, config);
        menuViewHolder.itemView.setOnClickListener(menuItemClickListener);
    }

    private void bindMark(final RetailMenuConfig config, @NonNull final MenuViewHolder menuViewHolder) {
        if (PatchProxy.isSupport(new Object[]{config, menuViewHolder}, this, changeQuickRedirect, false, "1996c7244c0ad469b5544118940d4c87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config, menuViewHolder}, this, changeQuickRedirect, false, "1996c7244c0ad469b5544118940d4c87");
            return;
        }

        int markType = config.menuId;
        MarkBean markBean = MarkManager.getInstance().getMarkByType(markType);
        // The mark's red point takes priority over the label. When neither URL is set, the badge
        // becomes INVISIBLE, which keeps its space so the cell layout does not shift.
        if (markBean != null && !TextUtils.isEmpty(markBean.redPointUrl)) {
            menuViewHolder.hotView.setVisibility(View.VISIBLE);

            ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
            imageRequestBuilder.context = menuViewHolder.itemView.getContext();
            ImageConfig.ImageRequestBuilder markRequestBuilder = imageRequestBuilder.load(markBean.redPointUrl);
            markRequestBuilder.fadeIn = true;
            markRequestBuilder.into(menuViewHolder.hotView);

        } else if (!TextStyleUtils.isEmptyOrNull(config.iconLabelUrl)) {
            menuViewHolder.hotView.setVisibility(View.VISIBLE);

            ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
            imageRequestBuilder.context = menuViewHolder.itemView.getContext();
            ImageConfig.ImageRequestBuilder labelRequestBuilder = imageRequestBuilder.load(config.iconLabelUrl);
            labelRequestBuilder.fadeIn = true;
            labelRequestBuilder.into(menuViewHolder.hotView);
            // Showing the label logs a view event, with acct_Id added only when a user is signed
            // in. reportMenuClick sends the matching click event.
            User user = UserCenter2.getUser();
            Map<String, Object> paramMap = new HashMap<>();
            if (user != null) {
                paramMap.put("acct_Id", user.getAcct_id());
            }
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                    "b_ixvoza_online_e_iyn752so_mv", paramMap, ActivityTracker.getForegroundActivity())
                    .sendView();
        } else {
            menuViewHolder.hotView.setVisibility(View.INVISIBLE);
        }
    }

    String getMenuCode(@NonNull final RetailMenuConfig menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "d63e889909c55330b43a40accd2904fe", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "d63e889909c55330b43a40accd2904fe");
        }
        // Ids not listed here, such as 107, return the empty string, which the listener then
        // passes on as the click code.
        String mcId = "";
        final int menuId = menuItem.menuId;
        if (menuId == 101) {
            mcId = "b_ixvoza_online_e_v3owrlcb_mc";
        } else if (menuId == 102) {
            mcId = "b_shangou_online_e_2f9la4i0_mc";
        } else if (menuId == 103) {
            mcId = "b_ixvoza_online_e_fhv83hxo_mc";
        } else if (menuId == 105) {
            mcId = "b_ixvoza_online_e_jl52dzut_mc";
        } else if (menuId == 104) {
            mcId = "b_shangou_online_e_6x52a3ny_mc";
        } else if (menuId == 106) {
            mcId = "b_ixvoza_online_e_l98lfep2_mc";
        } else if (menuId == 130) {
            mcId = "b_ixvoza_online_e_r6cr3fry_mc";
        }

        return mcId;
    }

    void reportMenuClick(final RetailMenuConfig menuConfig) {
        if (PatchProxy.isSupport(new Object[]{menuConfig}, this, changeQuickRedirect, false, "d77368995e5e0d127e38366503a52862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{menuConfig}, this, changeQuickRedirect, false, "d77368995e5e0d127e38366503a52862");
            return;
        }
        // Only iconLabelUrl is checked, so the label click is reported even when bindMark showed
        // the red-point image instead of the label. A null config reports nothing.
        if (menuConfig != null && !TextStyleUtils.isEmptyOrNull(menuConfig.iconLabelUrl)) {
            User user = UserCenter2.getUser();
            Map<String, Object> paramMap = new HashMap<>();
            if (user != null) {
                paramMap.put("acct_Id", user.getAcct_id());
            }
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                    "b_ixvoza_online_e_iyn752so_mc", paramMap, ActivityTracker.getForegroundActivity())
                    .sendClick();
        }

    }

    public void updateItemWidth(int size, Context context) {
        if (PatchProxy.isSupport(new Object[]{size, context}, this, changeQuickRedirect, false, "f024ce005bf35871c7100f51f0b31bbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{size, context}, this, changeQuickRedirect, false, "f024ce005bf35871c7100f51f0b31bbf");
            return;
        }
        // A zero size would divide by zero, and a null context has no screen to measure, so in
        // both cases the previous width is kept.
        if (context == null || size == 0) {
            return;
        }
        // Integer division drops the remainder. For example, 1080 px over 5 items gives 216 px,
        // and 1080 over 7 gives 154, leaving 2 px unused.
        int itemWidth = DisplayUtil2.getScreenWidth(context) / size;
        this.itemWidth = itemWidth;
    }

    /**
     * Looks up the title, icon and badge views once per holder so that each bind reuses them.
     */
    public static final class MenuViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TextView titleView;
        public final ImageView iconView;
        public final ImageView hotView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.retail_menu_title);
            iconView = (ImageView) itemView.findViewById(R.id.retail_menu_icon);
            hotView = (ImageView) itemView.findViewById(R.id.retail_menu_hot);
        }
    }
}
