/*
 * Renders one menu configuration as a list card: an optional title with a top divider, a "shaped"
 * strip holding at most the first two child entries, and a regular list holding the remaining
 * children. A PoiCardConfig supplies the menu and the title flag. createViewHolder inflates the
 * card layout into a PoiInfoConfigCardViewHolder, whose views Butter Knife binds, and
 * bindViewHolder fills those views from config.menu. Several methods first ask PatchProxy whether
 * a replacement body is loaded and, if so, return its result instead of running their own code.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.poi.bean.MenuConfigVo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * 主营页 卡片实现类，维护卡片数据信息
 */

public final class PoiInfoConfigCard extends BaseCard {
    /**
     * Static hook that PatchProxy checks for a loaded replacement of this class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read without a null check in bindCardContent, so callers must pass a non-null config.
     */
    @Nonnull
    public PoiCardConfig config;

    static {
        Paladin.record(907918085738358728L);
    }

    public PoiInfoConfigCard(@Nonnull PoiInfoConfigCard.PoiCardConfig config) {
        Object[] args = {config};
        // Robust hot-patch dispatch: a loaded patch replaces this body
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d8dd03289d231ab79745fdeedfedc226",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d8dd03289d231ab79745fdeedfedc226");
            return;
        }
        this.config = config;
    }

    @Nonnull
    @Override
    public final CardConstants.CardItemTypeEnum getType() {
        return CardConstants.CardItemTypeEnum.CardConfig;
    }


    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast only succeeds for holders produced by this card's createViewHolder; any other
        // holder throws ClassCastException.
        PoiInfoConfigCard.PoiInfoConfigCardViewHolder viewHolder = (PoiInfoConfigCard.PoiInfoConfigCardViewHolder) holder;
        bindCardContent(viewHolder, i);
    }

    private PoiInfoConfigCardViewHolder inflateViewHolder(ViewGroup parent) {
        Object[] args = {parent};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cfa5ef9b60d6aa91fa361cdbccd750a4",
                4611686018427387904L)) {
            return (PoiInfoConfigCardViewHolder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "cfa5ef9b60d6aa91fa361cdbccd750a4");
        }
        // Passing false for attachToRoot uses the parent only for layout params; RecyclerView
        // attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.poi_card_config_layout), parent, false);
        return new PoiInfoConfigCardViewHolder(view);
    }

    private void bindCardContent(PoiInfoConfigCardViewHolder poiInfoCardViewHolder, int position) {
        Object[] args = {poiInfoCardViewHolder, new Integer(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "553b3370e45575c43106cb0ddcf6336b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "553b3370e45575c43106cb0ddcf6336b");
            return;
        }
        MenuConfigVo menuConfigVo = config.menu;
        // With no menu the holder keeps whatever an earlier bind left in it, which matters when
        // RecyclerView recycles the holder.
        if (menuConfigVo == null) {
            return;
        }
        if (config.showTitle) {
            poiInfoCardViewHolder.title.setVisibility(View.VISIBLE);
            poiInfoCardViewHolder.title.setText(menuConfigVo.getName());
            // The divider is shown and hidden together with the title.
            poiInfoCardViewHolder.topDivider.setVisibility(View.VISIBLE);
        } else {
            poiInfoCardViewHolder.title.setVisibility(View.GONE);
            poiInfoCardViewHolder.topDivider.setVisibility(View.GONE);
        }
        // This list must be non-null, since size() is read on both paths below.
        List menuSonConfigVos = menuConfigVo.getMenuSonConfigVos();
        // The strip appears only for shaped menus that have children. It takes the first min(2,
        // size) entries; for example, 5 children give indices 0 and 1, and 1 child gives index 0
        // only.
        if (menuConfigVo.isShaped() && menuSonConfigVos.size() > 0) {
            poiInfoCardViewHolder.strangeCardRecycleView.setVisibility(View.VISIBLE);
            List configs = new ArrayList<>();
            for (int i = 0; i < Math.min(2, menuSonConfigVos.size()); i++) {
                configs.add(menuSonConfigVos.get(i));
            }
            poiInfoCardViewHolder.strangeCardRecycleView.setData(true, configs);
        } else {
            poiInfoCardViewHolder.strangeCardRecycleView.setVisibility(View.GONE);
        }

        List configs = null;
        // Shaped menus skip the two entries already in the strip. With 5 children, a shaped menu
        // lists indices 2 to 4 and an unshaped one lists 0 to 4. A shaped menu with 2 or fewer
        // children leaves configs null.
        int pos = menuConfigVo.isShaped() ? 2 : 0;
        if (menuSonConfigVos.size() > pos) {
            configs = new ArrayList<>();
            for (int i = pos; i < menuSonConfigVos.size(); i++) {
                configs.add(menuSonConfigVos.get(i));
            }
        }

        // Reached on every bind that has a menu, passing null when no children remain past pos.
        poiInfoCardViewHolder.recyclerView.setData(false, configs);
    }


    /**
     * Its four view fields are filled by the generated binding when the constructor calls
     * ButterKnife.bind.
     */
    public static class PoiInfoConfigCardViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.strange_recycle_view)
        public CardItemRecycleView strangeCardRecycleView;

        @BindView(R.id.recycle_view)
        public CardItemRecycleView recyclerView;

        @BindView(R.id.main_operation_top_divider)
        public View topDivider;

        public PoiInfoConfigCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Input for one card: the menu to render and whether its title row and top divider show.
     */
    public static final class PoiCardConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MenuConfigVo menu;
        public boolean showTitle;

        public PoiCardConfig(MenuConfigVo menuConfigVo, boolean showTitle) {
            // The boolean is packed as a Byte, 1 or 0, for the patch argument array.
            Object[] args = {menuConfigVo, new Byte(showTitle ? (byte) 1 : (byte) 0)};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5952e21a5a3e89022dd4b80fdcc2b85a",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5952e21a5a3e89022dd4b80fdcc2b85a");
                return;
            }
            this.menu = menuConfigVo;
            this.showTitle = showTitle;
        }
    }
}
