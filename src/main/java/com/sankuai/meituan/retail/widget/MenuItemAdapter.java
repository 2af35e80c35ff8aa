/*
 * Shows a grid of menu entries, each with an icon, a title, a red dot, a message-count badge and
 * an optional text label. The caller sets the column count through updateItemWidth, which stores a
 * shared itemWidth that every later bind applies to its row. Each bind resets every view in the
 * recycled holder from one MenuBean, so no state carries over between items. Taps go back to
 * whatever listener is held in the public field at click time.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.model.MenuModel;
import com.sankuai.meituan.retail.pm.mix.switcher.AuditMixSwitcher;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 菜单项适配器
 **/
public final class MenuItemAdapter extends BaseViewHolderAdapter {

    /**
     * Read when a click happens, not when the row is bound, so replacing this field also changes
     * where already-bound rows send their taps; null means taps are ignored.
     */
    public OnMenuItemClickListener listener;
    /**
     * Zero until updateItemWidth runs; while it is zero, bindMenuItem keeps the layout's own
     * width.
     */
    public int itemWidth;

    static {
        Paladin.record(-5584356749612270405L);
    }

    /**
     * 构造函数
     *
     * @param listener 菜单项点击监听器，可能为null
     */
    public MenuItemAdapter(OnMenuItemClickListener listener) {
        this.listener = listener;
    }
    
    /**
     * 更新菜单项宽度
     *
     * @param context     上下文
     * @param columnCount 菜单列数
     */
    public final void updateItemWidth(Context context, int columnCount) {
        // Without a context there is no screen width, so the previous itemWidth is kept.
        if (context == null) {
            return;
        }
        int screenWidth = DisplayUtil2.getScreenWidth(context);
        // Beyond five columns the width is fixed at screen/5.5, so about five and a half items fit
        // and the row needs scrolling. For example, 1080px gives 196 after the int cast, while
        // four columns give 1080/4 = 270.
        if (columnCount > 5) {
            itemWidth = (int) (screenWidth / 5.5);
        } else {
            itemWidth = screenWidth / columnCount;
        }
    }

    @Override
    public final int getLayout() {
        return Paladin.trace(R.layout.retail_product_list_menu_item);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
        // The casts require that the holder came from onCreateViewHolder and that the data items
        // are MenuBean or null.
        bindMenuItem((MenuItemViewHolder) holder, (MenuModel.MenuBean) data, position);
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    private MenuItemViewHolder createViewHolder(View view) {
        return new MenuItemViewHolder(view);
    }
    
    /**
     * ViewHolder
     */
    public static final class MenuItemViewHolder extends BaseViewHolder2 {
        public TextView titleView;
        public ImageView iconView;
        public ImageView dotView;
        public TextView countView;
        public TextView moreCountView;
        public TextView labelView;
        
        /**
         * 构造函数
         *
         * @param itemView 父视图
         */
        public MenuItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            iconView = (ImageView) itemView.findViewById(R.id.menu_image);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            dotView = (ImageView) itemView.findViewById(R.id.product_menu_dot);
            moreCountView = (TextView) itemView.findViewById(R.id.tv_count_more);
            labelView = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
    
    /**
     * itemView元素的绑定
     *
     * @param holder   ViewHolder
     * @param menuBean 菜单
     */
    private void bindMenuItem(@NonNull MenuItemViewHolder holder, final MenuModel.MenuBean menuBean, int position) {
        // A null entry is hidden, and its other views are left as they were.
        if (menuBean == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        
        // 已计算出菜单项宽度时，应用该宽度
        if (itemWidth > 0) {
            // Height is reset to WRAP_CONTENT here, which also undoes the zero height set when a
            // recycled holder was last bound to a hidden item.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = itemWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(params);
        }
        
        // This runs after the width step so that a hidden item's zero size overrides itemWidth.
        if (menuBean.isHide) {
            holder.itemView.setVisibility(View.GONE);
            // 隐藏的同时将高宽置为0
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Zeroing both sizes as well as setting GONE keeps a hidden cell from taking up grid
            // space.
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // 图标
        ImageConfig.Builder imageBuilder = ImageLoaderConfig.createConfig();
        imageBuilder.resId = menuBean.iconRes;
        imageBuilder.into(holder.iconView);
        
        // 标题
        String title = menuBean.title;
        // A null or empty title is shown as blank, which clears any text left from a recycled row.
        holder.titleView.setText(TextStyleUtils.isEmptyOrNull(title) ? "" : title);
        
        // isShowDot处理
        holder.dotView.setVisibility(menuBean.isShowDot ? View.VISIBLE : View.INVISIBLE);
        
        // 消息数量
        if (menuBean.msgCount > 0) {
            // The restricted check comes first, so that item never shows a count whatever its
            // value.
            if (isRestrictedItem(menuBean)) {
                holder.countView.setVisibility(View.INVISIBLE);
                holder.moreCountView.setVisibility(View.INVISIBLE);
            } else if (menuBean.msgCount > 9) {
                holder.countView.setVisibility(View.INVISIBLE);
                holder.moreCountView.setVisibility(View.VISIBLE);
                holder.moreCountView.setText(String.valueOf(menuBean.msgCount > 99 ? "99+" : menuBean.msgCount));
                holder.moreCountView.setBackgroundResource(Paladin.trace(R.drawable.retail_product_dot_rect));
            } else { //1-9
                holder.countView.setVisibility(View.VISIBLE);
                holder.moreCountView.setVisibility(View.INVISIBLE);
                holder.countView.setText(String.valueOf(menuBean.msgCount));
                holder.countView.setBackgroundResource(Paladin.trace(R.drawable.retail_product_dot));
            }
        } else {
            holder.countView.setVisibility(View.INVISIBLE);
            holder.moreCountView.setVisibility(View.INVISIBLE);
        }
        
        // 点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuItemClick(menuBean);
                }
            }
        });

        // 判断menu是否需要标签显示
        if (TextUtils.isEmpty(menuBean.labelText)) {
            holder.labelView.setVisibility(View.GONE);
        } else {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.INVISIBLE);
            holder.moreCountView.setVisibility(View.INVISIBLE);
            holder.labelView.setText(menuBean.labelText);
        }
    }

    /**
     * 菜单是否需要隐藏消息数量
     *
     * @param menuBean 菜单
     * @return id为10001且开关未开启时返回true
     */
    private boolean isRestrictedItem(MenuModel.MenuBean menuBean) {
        // Only the entry with id 10001 can be restricted, and it is restricted only while
        // AuditMixSwitcher reports the mix switch as off.
        if (menuBean.id != 10001) {
            return false;
        }
        return !AuditMixSwitcher.isPmMixEnabled();
    }

    private int getItemWidth() {
        return itemWidth;
    }

    /**
     * Callback that receives the bound MenuBean when its row is tapped.
     */
    public interface OnMenuItemClickListener {
        /**
         * MenuItem的点击事件
         *
         * @param menu 被点击的菜单项
         */
        void onMenuItemClick(MenuModel.MenuBean menu);
    }
}
