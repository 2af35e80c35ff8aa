/*
 * Shows a row of up to four menu entries taken from a MenuConfigVo. createViewHolder inflates the
 * card and finds its SimpleListView. bindViewHolder installs a BaseAdapter whose count, items and
 * views all read config's son-config list on demand. Each item view gets a circular icon, a name,
 * a red dot for one label type and a text tag for another. Whether the tag shows depends on
 * PopupFrequencyUtil's stored timestamps. Clicks go to GridItemClickListener, whose callback
 * re-evaluates that item's tag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.waimaib.account.poi.bean.MenuConfigVo;
import com.sankuai.wme.adapter.account.bean.MenuSonConfigVo;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextResources;

import javax.annotation.Nonnull;

public final class TopConfigCard extends BaseCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getCount below repeats this limit as the literal 4, so both places need the same value.
     */
    public static final int MAX_ITEMS = 4;
    @Nonnull
    public MenuConfigVo config;

    static {
        Paladin.record(6554635712927698911L);
    }

    /**
     * Stores the config as given; nothing is stored when the call is redirected through
     * PatchProxy.
     */
    public TopConfigCard(@Nonnull MenuConfigVo config) {
        Object[] objArr = {config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22ae9be49359805186d4dad281647d3f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22ae9be49359805186d4dad281647d3f");
        } else {
            this.config = config;
        }
    }

    @Override
    @NonNull
    public final CardConstants.CardItemTypeEnum getType() {
        return CardConstants.CardItemTypeEnum.CardTopConfig;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Object[] objArr = {parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3204125a26090a351f247ab411383164", 4611686018427387904L)) {
            return (TopConfigViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3204125a26090a351f247ab411383164");
        }
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        return new TopConfigViewHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.poi_card_top_config_layout), parent, false));
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        Object[] objArr = {rawHolder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5d73d7200acf35f30230b4c9e4e1d5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5d73d7200acf35f30230b4c9e4e1d5a");
            return;
        }
        // The cast relies on createViewHolder above having produced the holder; a fresh adapter is
        // attached on every bind.
        final TopConfigViewHolder viewHolder = (TopConfigViewHolder) rawHolder;
        viewHolder.configList.setOrientation(0);
        viewHolder.configList.setAdapter(new BaseAdapter() {

            @Override
            @Nullable
            public Object getItem(int position) {
                return getSonConfig(position);
            }

            @Override
            public long getItemId(int position) {
                // Item ids are just positions, so they are not stable across list changes.
                return (long) position;
            }

            @Override
            public int getCount() {
                // Caps the row at four entries: six entries show four, two show two, and an empty
                // list shows none.
                return Math.min(4, TopConfigCard.this.config.getMenuSonConfigVos().size());
            }

            @Nullable
            private MenuSonConfigVo getSonConfig(int position) {
                Object[] objArr = {Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect = TopConfigCard.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "70d7d98929ed2158f7b780d999a76f47", 4611686018427387904L)) {
                    return (MenuSonConfigVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "70d7d98929ed2158f7b780d999a76f47");
                }
                // No bounds check here; positions stay in range because getCount never exceeds the
                // list size.
                return TopConfigCard.this.config.getMenuSonConfigVos().get(position);
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // A new item view is inflated on every call; the passed-in view is not reused, and
                // the holder's context drives inflation.
                View itemView = LayoutInflater.from(viewHolder.context).inflate(Paladin.trace(R.layout.poi_card_top_config_item_layout), viewGroup, false);
                ImageView ivIcon = (ImageView) itemView.findViewById(R.id.operation_config_card_iv);
                TextView tvName = (TextView) itemView.findViewById(R.id.operation_config_card_tv);
                TextView textView = (TextView) itemView.findViewById(R.id.operation_config_card_tag);
                ImageView redDotView = (ImageView) itemView.findViewById(R.id.iv_red_dot);
                final MenuSonConfigVo sonConfig = getSonConfig(i);
                // A null entry in the list yields the bare item layout, with no icon, text, tag or
                // click handler.
                if (sonConfig == null) {
                    return itemView;
                }
                updateTag(sonConfig, textView);
                // Label type 3 shows the red dot, and any other type hides it; type 2 instead
                // drives the text tag through updateTag.
                if (sonConfig.getLabelType() == 3) {
                    redDotView.setVisibility(View.VISIBLE);
                } else {
                    redDotView.setVisibility(View.GONE);
                }
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                builder.context = viewHolder.context;
                builder.needSizeCorrect = true;
                ImageConfig.ImageRequestBuilder urlBuilder = builder.url(sonConfig.getIconUrl());
                // The icon is cropped to a circle, loaded from the entry's icon url with size
                // correction on.
                urlBuilder.circle = true;
                urlBuilder.into(ivIcon);
                tvName.setText(sonConfig.getName());
                // The callback given to GridItemClickListener reruns updateTag on this item's own
                // tag view. The rules are then checked again against the stored pop time, so the
                // tag can disappear without a rebind.
                itemView.setOnClickListener(new GridItemClickListener(itemView.getContext(), new GridItemClickListener.ActionCallback() {

                    @Override
                    public void onAction() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect = TopConfigCard.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9fceb8c3e169d404a35d6b940975d021", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9fceb8c3e169d404a35d6b940975d021");
                            return;
                        }
                        updateTag(sonConfig, textView);
                    }
                }, sonConfig));
                return itemView;
            }

            private void updateTag(MenuSonConfigVo sonConfig, TextView textView) {
                Object[] objArr = {sonConfig, textView};
                ChangeQuickRedirect changeQuickRedirect = TopConfigCard.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4fc93059311ef625bd922b67de90e2b3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4fc93059311ef625bd922b67de90e2b3");
                } else if (sonConfig.getLabelType() != 2 || !PopupFrequencyUtil.shouldShowPop(sonConfig.getId(), sonConfig.getTimeStamp())) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    String tag = sonConfig.getLabel();
                    textView.setText(tag);
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    // The margin is adjusted only when the tag's parent gives it margin-capable
                    // layout params; otherwise the text shows with its layout margin.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        boolean wide = false;
                        // Labels of three or more characters use the smaller _22dp margin and
                        // shorter or null labels use _30dp. For example, "NEW" gets _22dp and "Hi"
                        // gets _30dp.
                        if (tag != null && tag.length() >= 3) {
                            wide = true;
                        }
                        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = (int) TextResources.getDimension(wide ? R.dimen._22dp : R.dimen._30dp);
                        // Setting the params again makes the changed margin take effect in the
                        // next layout.
                        textView.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    static final class TopConfigViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Taken from the card's item view and used by the adapter for item inflation and image
         * requests.
         */
        public final Context context;
        public final SimpleListView configList;

        public TopConfigViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.configList = (SimpleListView) itemView.findViewById(R.id.operation_config_container);
        }
    }

    /**
     * Static accessor that reads the card's config field directly.
     */
    public static MenuConfigVo getConfig(TopConfigCard topConfigCard) {
        return topConfigCard.config;
    }
}
