/*
 * Builds the rows of a poster-template list: category title rows, and template rows that show a
 * picture with prices or a free or purchased label. onCreateViewHolder maps view type 0 to a title
 * holder and type 1 to a template holder. Each holder's bindData override casts the item to the
 * ListItem it expects and fills its views. A tap on a template picture goes to the listener set
 * through setListener, along with the row position and the template. Each method first lets a
 * registered Robust patch run instead of its body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.poster.list.BasePosterListAdapter;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class PosterThemeAdapter extends BasePosterListAdapter {
    /**
     * PatchProxy.isSupport reads this field at the top of each method here to decide whether a
     * patch replaces the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used by template rows to load their pictures.
     */
    private Context context;
    /**
     * Null until setListener is called; while it is null, taps do nothing.
     */
    private TemplateClickListener listener;
    @NonNull
    private LayoutInflater inflater;

    public interface TemplateClickListener {
        void onTemplateClick(int position, ShopPosterManagerTemplateVo shopPosterTemplate);
    }

    public PosterThemeAdapter(@NonNull Context context) {
        super(context);
        // In the patched branch, context and inflater are not assigned by this constructor.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "686a444321e79f06c81dccb9a61ec898", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "686a444321e79f06c81dccb9a61ec898", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
            // Created once and reused for every row that createHolder inflates.
            inflater = LayoutInflater.from(context);
        }
    }

    private BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "9177f1d1618686c71e2cc4ff5d256b5d", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "9177f1d1618686c71e2cc4ff5d256b5d", new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        } else {
            // Example: viewType 1 inflates the template layout into a ThemeDataHolder, and any
            // type other than 0 or 1 returns null.
            switch (viewType) {
                case 0:
                    // attachToRoot is false because RecyclerView adds the row to the parent
                    // itself.
                    return new ThemeTitleHolder(inflater.inflate(R.layout.item_poster_theme_title, parent, false));
                case 1:
                    return new ThemeDataHolder(inflater.inflate(R.layout.item_poster_theme_data, parent, false));
            }
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Replaces any earlier listener; one listener serves every template row.
     */
    public final void setListener(TemplateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holder for a category title row; a bind sets only the text, taken from a ListItem whose data
     * is the title string.
     */
    public class ThemeTitleHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.item_title_txt)
        public TextView mItemTitleTxt;
        @BindView(R.id.item_title_img)
        public ImageView mItemTitleImg;

        public ThemeTitleHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{PosterThemeAdapter.this, itemView}, this, patchRedirect, false, "b8818a0a4923d3060c34c36f9293e0c8", 6917529027641081856L, new Class[]{PosterThemeAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PosterThemeAdapter.this, itemView}, this, patchRedirect, false, "b8818a0a4923d3060c34c36f9293e0c8", new Class[]{PosterThemeAdapter.class, View.class}, Void.TYPE);
            } else {
                // ButterKnife.bind creates PosterThemeAdapter$ThemeTitleHolder_ViewBinding, which
                // fills both view fields; until it runs they are null.
                ButterKnife.bind(this, itemView);
            }
        }

        @SuppressWarnings("unchecked")
        private void bindTitle(ListItem<String> item, int position) {
            if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "ce956159048bd10cbebac962f5e6326c", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "ce956159048bd10cbebac962f5e6326c", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
            } else {
                String title = item.getData();
                // A null or empty title clears the text (setText(null) shows ""), so a recycled
                // view does not keep the previous category's title.
                mItemTitleTxt.setText(title);
            }
        }

        @Override
        public final void bindData(Object item, int position) {
            if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "ce956159048bd10cbebac962f5e6326c", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "ce956159048bd10cbebac962f5e6326c", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
            } else {
                // The unchecked cast needs a ListItem holding a String. Other items throw
                // ClassCastException here or when getData's result is assigned to title.
                bindTitle((ListItem<String>) item, position);
            }
        }
    }

    /**
     * Holder for a template row: a picture, the original and current prices, and one label view
     * used for the free or purchased state.
     */
    public class ThemeDataHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.item_poster_image)
        public ImageView mItemPosterImage;
        @BindView(R.id.poster_current_price)
        public TextView mPosterCurrentPrice;
        @BindView(R.id.poster_past_price)
        public TextView mPosterPastPrice;
        @BindView(R.id.poster_free_price)
        public TextView mPosterFreePrice;

        public ThemeDataHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{PosterThemeAdapter.this, itemView}, this, patchRedirect, false, "fbe550db9958ce585df33eb1c94c4eed", 6917529027641081856L, new Class[]{PosterThemeAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PosterThemeAdapter.this, itemView}, this, patchRedirect, false, "fbe550db9958ce585df33eb1c94c4eed", new Class[]{PosterThemeAdapter.class, View.class}, Void.TYPE);
            } else {
                // Fills the four view fields through
                // PosterThemeAdapter$ThemeDataHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Fills the row from the template in data. The click handler captures position and
         * template, so a tap reports the values from this holder's latest bind.
         */
        private void bindData(ListItem<ShopPosterManagerTemplateVo> data, final int position) {
            if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, patchRedirect, false, "a3da701a91abe3c10c3701a63ceddddc", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, patchRedirect, false, "a3da701a91abe3c10c3701a63ceddddc", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
            } else {
                final ShopPosterManagerTemplateVo template = data.getData();
                // With null data no view is touched, so the row keeps what the previous bind left,
                // including its click handler.
                if (template != null) {
                    // OR-ing in the flag keeps the other paint flags, and repeating it on each
                    // bind changes nothing further.
                    mPosterPastPrice.setPaintFlags(mPosterPastPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // With an empty URL, the placeholder is shown instead of a recycled image.
                    if (!TextUtils.isEmpty(template.templateDisplayPicUrl)) {
                        ImageLoader2.getInstance().with(context).load(template.templateDisplayPicUrl).setFadeIn(true).setCenterCrop(false).setSkipMemoryCache(true).setCenterCrop(true).setPlaceholder(R.drawable.comment_img_load_placeholder).setErrorImage(R.drawable.comment_img_load_placeholder).into(mItemPosterImage);
                    } else {
                        mItemPosterImage.setImageResource(R.drawable.comment_img_load_placeholder);
                    }

                    // Purchased is checked first, so a purchased template shows the purchased
                    // label even when goingPrice is "0.0".
                    if (template.isPurchased) {
                        mPosterPastPrice.setVisibility(View.GONE);
                        mPosterCurrentPrice.setVisibility(View.GONE);
                        mPosterFreePrice.setVisibility(View.VISIBLE);
                        mPosterFreePrice.setText(R.string.poster_theme_purchased_flag);
                    } else if ("0.0".equals(template.goingPrice)) {
                        mPosterPastPrice.setVisibility(View.GONE);
                        mPosterCurrentPrice.setVisibility(View.GONE);
                        mPosterFreePrice.setVisibility(View.VISIBLE);
                        mPosterFreePrice.setText(R.string.poster_theme_free_flag);
                    } else {
                        // Each branch sets all three visibilities, because a recycled row may
                        // arrive in the state left by either other branch.
                        mPosterPastPrice.setVisibility(View.VISIBLE);
                        mPosterCurrentPrice.setVisibility(View.VISIBLE);
                        mPosterFreePrice.setVisibility(View.GONE);
                        // Both prices use the same poster_theme_price format; the original price
                        // is shown struck through.
                        mPosterPastPrice.setText(TextFormatUtils.format(R.string.poster_theme_price, template.originalPrice));
                        mPosterCurrentPrice.setText(TextFormatUtils.format(R.string.poster_theme_price, template.goingPrice));
                    }

                    // The new handler replaces the one set by this view's previous bind.
                    mItemPosterImage.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "da70ed3f2717e3a7129cff948d119889", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "da70ed3f2717e3a7129cff948d119889", new Class[]{View.class}, Void.TYPE);
                            } else if (listener != null) {
                                listener.onTemplateClick(position, template);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public final void bindData(Object item, int position) {
            if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "a3da701a91abe3c10c3701a63ceddddc", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "a3da701a91abe3c10c3701a63ceddddc", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
            } else {
                // The unchecked cast needs a ListItem whose data is a ShopPosterManagerTemplateVo;
                // other data throws ClassCastException once getData's result is used.
                bindData((ListItem<ShopPosterManagerTemplateVo>) item, position);
            }
        }
    }
}
