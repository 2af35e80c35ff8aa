/*
 * Shows signboard themes in a RecyclerView list that mixes two kinds of row: title rows whose data
 * is a string, and template rows whose data is a SignboardTemplateVo. onCreateViewHolder inflates
 * the row for view type 0 or 1 with the inflater made in the constructor. The base list adapter
 * then hands each row its ListItem through bindData. Each template row shows a picture, a price
 * state (purchased, free, or current price with an optional struck-through past price) and a
 * selection marker. Taps on the picture go to the TemplateClickListener set on the adapter. Each
 * method and constructor first lets the patch proxy take the call.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.decoration.poster.list.BasePosterListAdapter;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.meituan.android.paladin.PaladinResolver;

public final class SignboardThemeAdapter extends BasePosterListAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null; the click handler reads it when a tap happens, so a listener set after rows are
     * bound still gets their taps.
     */
    private TemplateClickListener listener;

    /**
     * Made in the constructor. If a patch takes the constructor call, it stays unset here, and
     * onCreateViewHolder depends on it.
     */
    @NonNull
    private LayoutInflater inflater;

    static {
        PaladinResolver.register("4d9ed132b580a373782138e51a5e6ce0");
    }

    /**
     * View type 0 gives a title row and 1 a template row. Any other type leaves holder null, and
     * that null is returned.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder = null;

        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "95b62c385f502dd3f5c582487c37d6a7", 4611686018427387904L)) {
            holder = (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "95b62c385f502dd3f5c582487c37d6a7");
        } else {
            switch (viewType) {
                case 0:
                    // Inflated with attachToRoot false, because the RecyclerView attaches the row
                    // itself; the parent only supplies layout parameters.
                    holder = new ThemeTitleHolder(inflater.inflate(PaladinResolver.resolve(R.layout.main_signboard_theme_title), parent, false));
                    break;
                case 1:
                    holder = new ThemeDataHolder(inflater.inflate(PaladinResolver.resolve(R.layout.main_signboard_theme_data), parent, false));
                    break;
                default:
                    break;
            }
        }

        return holder;
    }

    public SignboardThemeAdapter(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "4298e27dd5b37d9ee165e5d24bc692bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "4298e27dd5b37d9ee165e5d24bc692bd");
            return;
        }
        // Runs only when no patch took the call.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces any earlier listener. Rows that are already bound use the new one on their next
     * tap.
     */
    public final void setListener(TemplateClickListener listener) {
        this.listener = listener;
    }

    /**
     * A template row. Its fields are filled by ButterKnife in the constructor and rewritten on
     * every bindData, because the holder is recycled between items.
     */
    public class ThemeDataHolder extends BaseViewHolder {

        public static ChangeQuickRedirect patchRedirect;

        @BindView(R.id.item_signboard_image)
        public ImageView mItemSignboardImage;
        @BindView(R.id.signboard_current_price)
        public TextView  mSignboardCurrentPrice;
        @BindView(R.id.signboard_past_price)
        public TextView  mSignboardPastPrice;
        @BindView(R.id.signboard_free_price)
        public TextView  mSignboardFreePrice;
        @BindView(R.id.selected_view)
        public View      mSelectedBg;

        public ThemeDataHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{SignboardThemeAdapter.this, itemView}, this, patchRedirect, false, "d0a56515e929f1e0149fce96c0412f3a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SignboardThemeAdapter.this, itemView}, this, patchRedirect, false, "d0a56515e929f1e0149fce96c0412f3a");
                return;
            }
            // Binding happens only when no patch took the constructor call. Otherwise the
            // annotated fields stay null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(Object object, int position) {
            // The cast is unchecked. A ListItem with other data fails only later, when getData is
            // used as a SignboardTemplateVo.
            final ListItem<SignboardTemplateVo> item = (ListItem<SignboardTemplateVo>) object;

            if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "1fd6281c47dfa3caa82b37c72c8eb4b6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "1fd6281c47dfa3caa82b37c72c8eb4b6");
            } else {
                final SignboardTemplateVo vo = item.getData();
                // A null template returns before any view is touched. A recycled row then keeps
                // the image, prices and listener of its previous item.
                if (vo == null) {
                    return;
                }
                // This adds strike-through and keeps the other paint flags on this view.
                mSignboardPastPrice.setPaintFlags(mSignboardPastPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // An empty URL skips loading and clears the previous picture.
                if (!TextUtils.isEmpty(vo.templateDisplayPicUrl)) {
                    // The same placeholder drawable is shown while loading and on failure, and the
                    // picture is drawn with rounded corners.
                    ImageLoader2.getInstance().load(vo.templateDisplayPicUrl).skipCache(true).diskCache(
                            true).fade(true).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).placeholder(
                            PaladinResolver.resolve(R.drawable.comment_img_load_placeholder)).error(PaladinResolver.resolve(R.drawable.comment_img_load_placeholder))
                            .into(mItemSignboardImage);
                } else {
                    mItemSignboardImage.setImageDrawable(null);
                }

                // Purchased is checked first, so a purchased template shows the purchased flag
                // even when its price is zero.
                if (vo.isPurchased) {
                    mSignboardPastPrice.setVisibility(View.GONE);
                    mSignboardCurrentPrice.setVisibility(View.GONE);
                    mSignboardFreePrice.setVisibility(View.VISIBLE);
                    mSignboardFreePrice.setText(R.string.signboard_theme_purchased_flag);
                } else if ("0.0".equals(vo.goingPrice)) {
                    mSignboardPastPrice.setVisibility(View.GONE);
                    mSignboardCurrentPrice.setVisibility(View.GONE);
                    mSignboardFreePrice.setVisibility(View.VISIBLE);
                    mSignboardFreePrice.setText(R.string.signboard_theme_free_flag);
                } else {

                    // With no original price, only the current price shows. Otherwise both are
                    // filled from the same price format string.
                    if (TextUtils.isEmpty(vo.originalPrice)) {
                        mSignboardPastPrice.setVisibility(View.GONE);
                    } else {
                        mSignboardPastPrice.setVisibility(View.VISIBLE);
                        mSignboardPastPrice.setText(TextFormatUtils.format(R.string.signboard_theme_price,
                                vo.originalPrice));
                    }
                    mSignboardCurrentPrice.setVisibility(View.VISIBLE);
                    // The formatted text needs at least one character, or setSpan with range 0 to
                    // 1 throws IndexOutOfBoundsException.
                    SpannableString string = new SpannableString(TextFormatUtils.format(R.string.signboard_theme_price,
                            vo.goingPrice));
                    // Only the first character is drawn at 12 dp. For example, in a five-character
                    // result, characters two to five keep the view's own text size.
                    string.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSignboardCurrentPrice.setText(string);
                    mSignboardFreePrice.setVisibility(View.GONE);
                }

                // A new listener replaces the one from the previous binding. It captures this
                // bind's position and vo, so a tap reports them even if the row has moved since.
                mItemSignboardImage.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "e99e5d6c90b990a8afaa8933fd0d7c5d", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "e99e5d6c90b990a8afaa8933fd0d7c5d");
                            return;
                        }
                        // With no listener set, taps are ignored.
                        if (listener != null) {
                            listener.onTemplateClick(position, vo);
                        }
                    }
                });

                // Set on every bind so that a recycled row does not keep the marker of its
                // previous item.
                mSelectedBg.setVisibility(vo.isSelected ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * A section title row. Its data is the title string.
     */
    public class ThemeTitleHolder extends BaseViewHolder {

        public static ChangeQuickRedirect patchRedirect;

        @BindView(R.id.item_title_img)
        public ImageView mItemTitleImg;
        @BindView(R.id.item_title_txt)
        public TextView  mItemTitleTxt;

        public ThemeTitleHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{SignboardThemeAdapter.this, itemView}, this, patchRedirect, false, "244040851edb7d9ce7b69c083cb4606b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SignboardThemeAdapter.this, itemView}, this, patchRedirect, false, "244040851edb7d9ce7b69c083cb4606b");
                return;
            }
            // Only the text view is written in bindData. The image keeps whatever the inflated
            // layout gives it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(Object object, int position) {
            // The cast is unchecked. A ListItem holding anything other than a String fails at the
            // assignment from getData below.
            final ListItem<String> item = (ListItem<String>) object;

            if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "3070659e474666c03f0b53af71275d14", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "3070659e474666c03f0b53af71275d14");
            } else {
                String title = item.getData();
                // An empty title clears the text from the previous binding. The image view is
                // bound but never changed here.
                if (!TextUtils.isEmpty(title)) {
                    mItemTitleTxt.setText(title);
                } else {
                    mItemTitleTxt.setText("");
                }
            }
        }
    }

    /**
     * Called on a picture tap with the position at bind time and that row's template.
     */
    public interface TemplateClickListener {

        public void onTemplateClick(int position, SignboardTemplateVo vo);
    }
}
