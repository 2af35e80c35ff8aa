/*
 * Feeds a RecyclerView with poster template rows held in one list, which setPosters replaces and
 * addPosters extends, each change refreshing every row. The theme type given at construction is
 * fixed: type 6 picks the special sign row layout, and types 5 and 6 hide the price label. For
 * other types, onBindViewHolder shows a purchased flag, a free flag, or a struck-through original
 * price next to the current price. It also loads the template picture. Taps on the picture go to
 * the listener from setListener, read at tap time, so it may be set after rows are bound.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class PosterThemeAdapter extends RecyclerView.Adapter {

    /**
     * Only this adapter's own list is kept; addAll copies the caller's element references, so
     * later changes to the caller's list do not show until setPosters or addPosters runs again.
     */
    private List<ShopPosterManagerTemplateVo> posters;

    private Context context;

    @NonNull
    private LayoutInflater inflater;

    private OnPosterClickListener listener;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor: 6 selects the special sign layout, and 5 or 6 hide the price
     * label.
     */
    private int themeType = 0;

    static {
        PaladinResolver.register("897c4524b592e48a580ac6a911faad79");
    }

    public PosterThemeAdapter(@NonNull Context context, int type) {
        // When the call is dispatched, the fields below are never assigned.
        if (PatchProxy.isSupport(new Object[]{context, type}, this, changeQuickRedirect, false, "f5ab1503ae4cbfdf85faddbcd22ba521", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, type}, this, changeQuickRedirect, false, "f5ab1503ae4cbfdf85faddbcd22ba521");
            return;
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
        posters = new ArrayList<>();
        themeType = type;
    }

    public void setPosters(List<ShopPosterManagerTemplateVo> theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false, "6bad98664cf8773c46d667189436e5fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false, "6bad98664cf8773c46d667189436e5fa");
            return;
        }
        // Clearing first makes this a replacement; a null argument throws from addAll after the
        // list is already emptied.
        posters.clear();
        posters.addAll(theme);
        notifyDataSetChanged();
    }

    public void addPosters(List<ShopPosterManagerTemplateVo> themes) {
        if (PatchProxy.isSupport(new Object[]{themes}, this, changeQuickRedirect, false, "ea0db6f06ee29290df60ddf8626d53a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{themes}, this, changeQuickRedirect, false, "ea0db6f06ee29290df60ddf8626d53a1");
            return;
        }
        // Appends without checking for duplicates, so a repeated template shows twice;
        // notifyDataSetChanged rebinds all rows, not just the new ones.
        posters.addAll(themes);
        notifyDataSetChanged();
    }

    public void setListener(OnPosterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06b14846a7810d8b9a4e36d93b61f5bd", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06b14846a7810d8b9a4e36d93b61f5bd");
        }
        return posters.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "126efc5f6b17ac247a553b87e6b1add0", 4611686018427387904L)) {
            return (ThemeDataHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "126efc5f6b17ac247a553b87e6b1add0");
        }
        // Both layouts must contain all five ids that ThemeDataHolder binds, or the binding throws
        // when the row is created.
        int layout = themeType == 6 ? R.layout.item_special_sign_theme_data : R.layout.item_poster_theme_data;
        return new ThemeDataHolder(inflater.inflate(PaladinResolver.resolve(layout), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "a96ac3cae82ea97a8fd21b95abd28855", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "a96ac3cae82ea97a8fd21b95abd28855");
            return;
        }
        // onCreateViewHolder returns only ThemeDataHolder, so this cast holds.
        final ThemeDataHolder holder = (ThemeDataHolder) viewHolder;
        final ShopPosterManagerTemplateVo poster = posters.get(position);
        // A null entry returns before any view is touched.
        if (poster == null) {
            return;
        }
        // OR-ing keeps the view's other paint flags, and repeating it on every bind leaves the
        // flag set only once.
        holder.mPosterPastPrice.setPaintFlags(holder.mPosterPastPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // With no picture URL nothing is loaded, so the image view shows the placeholder.
        if (!TextUtils.isEmpty(poster.templateDisplayPicUrl)) {
            // Cached in memory and on disk and drawn with rounded corners; the same placeholder
            // shows while loading and when loading fails.
            ImageLoader2.getInstance()
                    .with(context)
                    .load(poster.templateDisplayPicUrl)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                    .placeholder(PaladinResolver.resolve(R.drawable.comment_img_load_placeholder))
                    .error(PaladinResolver.resolve(R.drawable.comment_img_load_placeholder))
                    .into(holder.mItemPosterImage);
        } else {
            holder.mItemPosterImage.setImageResource(PaladinResolver.resolve(R.drawable.comment_img_load_placeholder));
        }
        // Reset to visible first, then hidden only for types 5 and 6.
        holder.container.setVisibility(View.VISIBLE);
        if (isSpecialTheme()) {
            holder.container.setVisibility(View.GONE);
        } else {
            //如果已购买就显示已购买,如果price价格为0,就显示free,否则是正常状态
            if (poster.isPurchased) {
                // Purchased is checked before price, so a purchased poster priced "0.0" shows the
                // purchased flag, not the free flag.
                holder.mPosterPastPrice.setVisibility(View.GONE);
                holder.mPosterCurrentPrice.setVisibility(View.GONE);
                holder.mPosterFreePrice.setVisibility(View.VISIBLE);
                holder.mPosterFreePrice.setText(R.string.poster_theme_purchased_flag);
                holder.mPosterFreePrice.setTextColor(TextFormatUtils.getColor(R.color.gray_F4F4F5));
                holder.container.setBackgroundResource(PaladinResolver.resolve(R.drawable.bg_poster_price_black));
            } else if("0.0".equals(poster.goingPrice)) {
                holder.mPosterPastPrice.setVisibility(View.GONE);
                holder.mPosterCurrentPrice.setVisibility(View.GONE);
                holder.mPosterFreePrice.setVisibility(View.VISIBLE);
                holder.mPosterFreePrice.setText(R.string.poster_theme_free_flag);
                holder.mPosterFreePrice.setTextColor(TextFormatUtils.getColor(R.color.yellow_FFD161));
                holder.container.setBackgroundResource(PaladinResolver.resolve(R.drawable.bg_poster_price_black));
            }else {
                // Both prices are made visible again because a recycled holder may come from a
                // purchased or free row that hid them. For example, originalPrice "20" and
                // goingPrice "15" fill the same price format, with 20 struck through.
                holder.mPosterPastPrice.setVisibility(View.VISIBLE);
                holder.mPosterCurrentPrice.setVisibility(View.VISIBLE);
                holder.mPosterFreePrice.setVisibility(View.GONE);
                holder.mPosterPastPrice.setText(TextFormatUtils.getString(R.string.poster_theme_price, poster.originalPrice));
                holder.mPosterCurrentPrice.setText(TextFormatUtils.getString(R.string.poster_theme_price, poster.goingPrice));
                holder.container.setBackgroundResource(PaladinResolver.resolve(R.drawable.bg_poster_price));
            }

        }

        // A fresh listener on every bind replaces the old one and captures this position's poster,
        // so a recycled row reports the poster it now shows.
        holder.mItemPosterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f6a68d6028a410c191e2f8db30c72a46", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f6a68d6028a410c191e2f8db30c72a46");
                    return;
                }
                // Taps before setListener, or after it is given null, do nothing.
                if (listener != null) {
                    listener.onPosterClick(poster);
                }
            }
        });
    }

    /**
     * Type 6 also changes the layout; type 5 only hides the price label.
     */
    private boolean isSpecialTheme() {
        return themeType == 6 ||
                themeType == 5;
    }

    public interface OnPosterClickListener {
        void onPosterClick(ShopPosterManagerTemplateVo poster);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; ButterKnife.bind fills the
     * annotated fields through the generated binding class.
     */
    public class ThemeDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_poster_image)
        public ImageView mItemPosterImage;
        @BindView(R.id.poster_current_price)
        public TextView mPosterCurrentPrice;
        @BindView(R.id.poster_past_price)
        public TextView mPosterPastPrice;
        @BindView(R.id.poster_free_price)
        public TextView mPosterFreePrice;
        @BindView(R.id.id_poster_label_container)
        //海报价格 容器
        public RelativeLayout container;

        public ThemeDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
