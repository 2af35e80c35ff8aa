/*
 * Lists poster templates in a RecyclerView, and each row shows a thumbnail, a selection overlay,
 * an optional label and a price or charge badge. setTemplates copies the given templates into the
 * adapter's own list. setMode decides whether purchased templates show a badge. Selection lives in
 * the shared PosterRefreshManager pictureName rather than in the adapter: a click writes the
 * clicked template's display URL there, redraws every row so only the matching row shows the
 * overlay, then reports the position to the listener.
 */
package com.sankuai.meituan.retail.poster.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    static {
        Paladin.record(-2885814477609370796L);
    }

    /**
     * The adapter owns this list. setTemplates copies entries into it, so changes the caller later
     * makes to its own list do not appear here.
     */
    private List<RetailShopPosterManagerTemplateVo> templates = new ArrayList<>();
    /**
     * Only bindPrice reads this. Mode 0 hides every badge on purchased templates, and any other
     * value, including the initial -1, shows the purchased flag. setMode does not notify, so rows
     * that are already bound keep their badge until they are bound again.
     */
    private int mode = -1;
    private Context context;
    private OnThemeSelectListener listener;

    /**
     * Called after the shared selection has been updated, with the adapter position the click
     * resolved to.
     */
    public interface OnThemeSelectListener {
        void onThemeSelected(int position);
    }

    public final class ThemeHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private View selectedView;
        private View backgroundView;
        private TextView label;
        private TextView originalPriceView;
        private TextView goingPriceView;
        private TextView chargeStateView;

        public ThemeHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.theme_image);
            selectedView = itemView.findViewById(R.id.theme_selected);
            backgroundView = itemView.findViewById(R.id.theme_bg);
            label = itemView.findViewById(R.id.theme_label);
            goingPriceView = itemView.findViewById(R.id.poster_going_price);
            originalPriceView = itemView.findViewById(R.id.poster_original_price);
            chargeStateView = itemView.findViewById(R.id.poster_charge_state);
            // The strike-through flag is added once per holder and stays on the view across
            // rebinds, so bindPrice only has to set text and visibility.
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }

    public ThemeAdapter(Context context) {
        this.context = context;
    }


    public void setMode(int mode){
        this.mode = mode;
    }

    /**
     * Always clears before copying, so a null argument leaves an empty list and any other argument
     * replaces the contents entirely.
     */
    public void setTemplates(List<RetailShopPosterManagerTemplateVo> templates) {
        if(templates == null) {
            this.templates.clear();
        } else {
            this.templates.clear();
            this.templates.addAll(templates);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public final ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_select_theme_view), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull final ThemeHolder holder, int position) {
        // When this check trips, it logs the list size (or -1 when there is no list) and the
        // position, then returns without touching the holder.
        if(templates == null || position > templates.size()) {
            AppLogger.logError("addposter.SelectThemeOnlineAdapter", "size:" + (templates == null ? -1 : templates.size()) + " position:" + position);
            return;
        }

        final RetailShopPosterManagerTemplateVo item = templates.get(position);
        // A null template clears the holder's previous row and removes its click listener.
        if(item == null) {
            holder.image.setImageDrawable(null);
            holder.selectedView.setVisibility(View.GONE);
            holder.backgroundView.setVisibility(View.GONE);
            holder.label.setVisibility(View.GONE);
            holder.originalPriceView.setVisibility(View.GONE);
            holder.goingPriceView.setVisibility(View.GONE);
            holder.chargeStateView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }

        // The thumbnail comes from templateDisplayPicUrl. needCircle is assigned twice, and the
        // later value, true, is the one the request carries.
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = context;
        ImageConfig.Builder request = builder.url(item.templateDisplayPicUrl);
        request.isAnim = true;
        request.needCircle = false;
        request.needAnim = true;
        request.needCircle = true;
        request.placeholder = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
        request.into(holder.image);
        String selectPic = PosterRefreshManager.getInstance().pictureName;
        // For example, with pictureName "a.png", a template whose URL is "a.png" shows both the
        // overlay and the background, and every other row hides them.
        int visible = TextUtils.equals(item.templateDisplayPicUrl, selectPic) ? View.VISIBLE : View.GONE;
        holder.selectedView.setVisibility(visible);
        holder.backgroundView.setVisibility(visible);

        //设置蒙版提示文字
        if (!TextUtils.isEmpty(item.label)) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(item.label);
        } else {
            holder.label.setVisibility(View.GONE);
        }

        bindPrice(holder, item);



        // The position is re-read at click time because the bound position can be stale after list
        // changes. While the holder is being removed it can be NO_POSITION (-1), which
        // isValidIndex screens out.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (!CollectionUtils2.isValidIndex(templates, position)) {
                    return;
                }
                String selectPosterText = PosterRefreshManager.getInstance().pictureName;
                // Only a different URL updates the shared selection and redraws all rows so the
                // old overlay hides. The listener still fires when the already-selected row is
                // clicked.
                if (!TextUtils.equals(templates.get(position).templateDisplayPicUrl, selectPosterText)) {
                    PosterRefreshManager.getInstance().pictureName = templates.get(position).templateDisplayPicUrl;
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onThemeSelected(position);
                }
            }
        });

    }

    /**
     * Chooses one of four badge states. A purchased template in mode 0 shows nothing, and in any
     * other mode shows the grey purchased flag. An unpurchased template whose goingPrice equals
     * exactly "0.0" shows the orange free flag; any other value, such as "0" or "0.00", shows the
     * struck-through original price next to the going price.
     */
    private void bindPrice(ThemeHolder holder, RetailShopPosterManagerTemplateVo item) {
        if (item.isPurchased) {
            if (mode == 0) {
                holder.originalPriceView.setVisibility(View.GONE);
                holder.goingPriceView.setVisibility(View.GONE);
                holder.chargeStateView.setVisibility(View.GONE);
            } else {
                holder.originalPriceView.setVisibility(View.GONE);
                holder.goingPriceView.setVisibility(View.GONE);
                holder.chargeStateView.setVisibility(View.VISIBLE);
                holder.chargeStateView.setText(R.string.retail_poster_theme_purchased_flag);
                holder.chargeStateView.setTextColor(Color.parseColor("#585A6E"));
                holder.chargeStateView.setBackgroundResource(Paladin.trace(R.drawable.retail_poster_theme_purchased_flag_bg));
            }
        } else {
            if ("0.0".equals(item.goingPrice)) {
                holder.originalPriceView.setVisibility(View.GONE);
                holder.goingPriceView.setVisibility(View.GONE);
                holder.chargeStateView.setVisibility(View.VISIBLE);
                holder.chargeStateView.setText(R.string.retail_poster_theme_free_flag);
                holder.chargeStateView.setTextColor(Color.parseColor("#F89800"));
                holder.chargeStateView.setBackgroundResource(Paladin.trace(R.drawable.retail_poster_theme_free_flag_bg));
            } else {
                holder.originalPriceView.setVisibility(View.VISIBLE);
                holder.goingPriceView.setVisibility(View.VISIBLE);
                holder.chargeStateView.setVisibility(View.GONE);
                holder.originalPriceView.setText(TextResources.getFormattedString(R.string.retail_poster_theme_price, item.originalPrice));
                holder.goingPriceView.setText(TextResources.getFormattedString(R.string.retail_poster_theme_price, item.goingPrice));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return templates.size();
    }

    /**
     * Holds a single listener, so a new call replaces the old one, and null turns off click
     * callbacks.
     */
    public void setListener(OnThemeSelectListener listener) {
        this.listener = listener;
    }
}
