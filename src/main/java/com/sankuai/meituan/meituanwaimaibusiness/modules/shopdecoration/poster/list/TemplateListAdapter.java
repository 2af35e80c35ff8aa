package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the online poster templates of one category (SelectThemeOnlineFragment). The row at the
 * selected position is marked; a click selects it and tells the listener. Rows are bound the way
 * the retail ThemeAdapter binds its template rows, on the same row layout.
 */
public class TemplateListAdapter extends RecyclerView.Adapter<TemplateListAdapter.TemplateHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnTemplateClickListener {
        void onTemplateClicked(int position);
    }

    private final Context context;
    private final List<ShopPosterManagerTemplateVo> templates = new ArrayList<>();
    private int selectedPosition = -1;
    private OnTemplateClickListener listener;

    public TemplateListAdapter(Context context) {
        this.context = context;
    }

    public void setOnTemplateClickListener(OnTemplateClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /** Copies the entries; null empties the grid. */
    public void setTemplates(List<ShopPosterManagerTemplateVo> templates) {
        this.templates.clear();
        if (templates != null) {
            this.templates.addAll(templates);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TemplateHolder(LayoutInflater.from(context).inflate(R.layout.retail_select_theme_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TemplateHolder holder, int position) {
        final ShopPosterManagerTemplateVo item = templates.get(position);
        if (item == null) {
            return;
        }
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = context;
        ImageConfig.Builder request = builder.url(item.templateDisplayPicUrl);
        request.placeholder = R.drawable.comment_img_load_placeholder;
        request.into(holder.image);
        int visible = position == selectedPosition ? View.VISIBLE : View.GONE;
        holder.selectedView.setVisibility(visible);
        holder.backgroundView.setVisibility(visible);
        if (!TextUtils.isEmpty(item.label)) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(item.label);
        } else {
            holder.label.setVisibility(View.GONE);
        }
        // Purchased templates and free ones ("0.0") show no price; the others show both prices.
        boolean showPrice = !item.isPurchased && !ShopPosterManagerTemplateVo.zeroPrice.equals(item.goingPrice);
        holder.originalPriceView.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        holder.goingPriceView.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        holder.chargeStateView.setVisibility(View.GONE);
        if (showPrice) {
            holder.originalPriceView.setText(TextResources.getFormattedString(R.string.retail_poster_theme_price, item.originalPrice));
            holder.goingPriceView.setText(TextResources.getFormattedString(R.string.retail_poster_theme_price, item.goingPrice));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                if (clicked < 0 || clicked >= templates.size()) {
                    return;
                }
                if (clicked != selectedPosition) {
                    selectedPosition = clicked;
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onTemplateClicked(clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    public static class TemplateHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View selectedView;
        final View backgroundView;
        final TextView label;
        final TextView originalPriceView;
        final TextView goingPriceView;
        final TextView chargeStateView;

        TemplateHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.theme_image);
            selectedView = itemView.findViewById(R.id.theme_selected);
            backgroundView = itemView.findViewById(R.id.theme_bg);
            label = itemView.findViewById(R.id.theme_label);
            goingPriceView = itemView.findViewById(R.id.poster_going_price);
            originalPriceView = itemView.findViewById(R.id.poster_original_price);
            chargeStateView = itemView.findViewById(R.id.poster_charge_state);
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
