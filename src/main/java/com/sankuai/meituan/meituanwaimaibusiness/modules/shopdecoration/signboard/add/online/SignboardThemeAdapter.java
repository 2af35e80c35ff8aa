/*
 * Feeds a RecyclerView of signboard themes built from two kinds of row: title rows that show a
 * String, and theme rows that show a SignboardTemplateVo with its image, price state and selection
 * mark. onCreateViewHolder picks the holder by layoutType. Each holder binds its views through
 * ButterKnife when it is built, and bindData fills them from the ListItem passed in. During
 * binding, each theme row gets a ThemeDataClickListener; on a tap it reads this adapter's listener
 * through getListener and reports the row's trace and template. Most methods first offer the call
 * to PatchProxy and skip their body when it is dispatched there.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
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
import com.sankuai.wme.decoration.poster.list.BasePosterListAdapter;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import pnf.this_.object.does.not.Exist;

public class SignboardThemeAdapter extends BasePosterListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once from the constructor's context and reused to inflate every row.
     */
    @NonNull
    private LayoutInflater inflater;
    /**
     * May stay null, in which case taps on theme images do nothing. setListener replaces this
     * value; it does not add a second listener.
     */
    private OnThemeSelectListener listener;

    public interface OnThemeSelectListener {
        /**
         * The int is the trace value given to bindData when the tapped row was bound, and the
         * template is that bind's model.
         */
        void onThemeSelected(int i, SignboardTemplateVo signboardTemplateVo);
    }

    /**
     * Holder for layoutType 0 rows. ButterKnife.bind in the constructor fills its two view fields.
     */
    public class ThemeTitleHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.bt_zp)
        public ImageView mItemTitleImg;
        @BindView(R.id.sensor_list)
        public TextView mItemTitleTxt;

        public ThemeTitleHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{SignboardThemeAdapter.this, itemView}, this, changeQuickRedirect, false, "6fa0ff34800028776c6ad9b3ca6a4bb7", 6917529027641081856L, new Class[]{SignboardThemeAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SignboardThemeAdapter.this, itemView}, this, changeQuickRedirect, false, "6fa0ff34800028776c6ad9b3ca6a4bb7", new Class[]{SignboardThemeAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // This line runs only after the redirect check. A constructor call that is dispatched
            // to PatchProxy therefore leaves both view fields null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(Object object, int trace) {
            Exist.b(Exist.a() ? 1 : 0);
            ListItem data = (ListItem) object;
            if (PatchProxy.isSupport(new Object[]{data, new Integer(trace)}, this, changeQuickRedirect, false, "4ee2151624051f60f8f9a7d675ba5c27", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(trace)}, this, changeQuickRedirect, false, "4ee2151624051f60f8f9a7d675ba5c27", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // object must be a ListItem whose data is a String or null; any other data type fails
            // at this cast.
            String title = (String) data.getData();
            // A null or empty title clears the text, so a recycled holder does not keep the
            // previous row's title.
            if (!TextUtils.isEmpty(title)) {
                this.mItemTitleTxt.setText(title);
            } else {
                this.mItemTitleTxt.setText("");
            }
        }

        /**
         * A typed form of bindData's title step. Unlike bindData, it leaves the previous text in
         * place when the title is null or empty.
         */
        private void bindTitle(ListItem<String> data, int trace) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{data, new Integer(trace)}, this, changeQuickRedirect, false, "4ee2151624051f60f8f9a7d675ba5c27", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(trace)}, this, changeQuickRedirect, false, "4ee2151624051f60f8f9a7d675ba5c27", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            String title = data.getData();
            if (!TextUtils.isEmpty(title)) {
                this.mItemTitleTxt.setText(title);
            }
        }
    }

    /**
     * Holder for layoutType 1 rows. As an inner class it is tied to its adapter, which
     * getThemeAdapter hands on to the click listener.
     */
    public class ThemeDataHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.shoot_countdown)
        public TextView mSignboardCurrentPrice;
        @BindView(com.sankuai.meituan.shell.R.id.camera_timer)
        public TextView mSignboardFreePrice;
        @BindView(com.sankuai.meituan.shell.R.id.shoot_camera_btn)
        public TextView mSignboardPastPrice;
        @BindView(com.sankuai.meituan.shell.R.id.shoot_video_small)
        public ImageView mItemSignboardImage;
        @BindView(com.sankuai.meituan.shell.R.id.shoot_retry_button)
        public View mSelectedBg;

        public ThemeDataHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{SignboardThemeAdapter.this, itemView}, this, changeQuickRedirect, false, "f7194cbccd4e4adca4bcafa4b8716e31", 6917529027641081856L, new Class[]{SignboardThemeAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SignboardThemeAdapter.this, itemView}, this, changeQuickRedirect, false, "f7194cbccd4e4adca4bcafa4b8716e31", new Class[]{SignboardThemeAdapter.class, View.class}, Void.TYPE);
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        /** The adapter this holder belongs to, for the click listener. */
        public SignboardThemeAdapter getThemeAdapter() {
            return SignboardThemeAdapter.this;
        }

        @Override
        public final void bindData(Object object, int trace) {
            Exist.b(Exist.a() ? 1 : 0);
            ListItem data = (ListItem) object;
            if (PatchProxy.isSupport(new Object[]{data, new Integer(trace)}, this, changeQuickRedirect, false, "78972c9e81a60aa829040a319657a84e", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(trace)}, this, changeQuickRedirect, false, "78972c9e81a60aa829040a319657a84e", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // object must be a ListItem holding a SignboardTemplateVo. trace is not used for
            // layout; it is only stored in the click listener.
            SignboardTemplateVo model = (SignboardTemplateVo) data.getData();
            // With a null model nothing below runs, so a recycled row keeps whatever the previous
            // bind showed.
            if (model != null) {
                // strike through the original price, keeping the other paint flags (16 is
                // Paint.STRIKE_THRU_TEXT_FLAG)
                this.mSignboardPastPrice.setPaintFlags(this.mSignboardPastPrice.getPaintFlags() | 16);
                // No URL means no load request, so the image is cleared instead. The
                // placeholder shows while loading and also on error.
                if (!TextUtils.isEmpty(model.templateDisplayPicUrl)) {
                    ImageLoader2.newRequest().load(model.templateDisplayPicUrl).cacheInMemory(true).cacheOnDisk(true).crossFade(true).transform(new BitmapTransformation[]{new ImageTransformation(2)}).placeholder(R.drawable.comment_img_load_placeholder).error(R.drawable.comment_img_load_placeholder).into(this.mItemSignboardImage);
                } else {
                    this.mItemSignboardImage.setImageDrawable(null);
                }
                // One of two layouts results: either a single flag text in mSignboardFreePrice, or
                // the current price with an optional original price. Purchased is tested first, so
                // a purchased template shows the purchased flag even when its goingPrice is "0.0".
                if (model.isPurchased) {
                    // Both price views are hidden here and in the free branch, whatever a recycled
                    // row showed before, so only the flag text remains.
                    this.mSignboardPastPrice.setVisibility(View.GONE);
                    this.mSignboardCurrentPrice.setVisibility(View.GONE);
                    this.mSignboardFreePrice.setVisibility(View.VISIBLE);
                    this.mSignboardFreePrice.setText(R.string.signboard_theme_purchased_flag);
                } else if ("0.0".equals(model.goingPrice)) {
                    this.mSignboardPastPrice.setVisibility(View.GONE);
                    this.mSignboardCurrentPrice.setVisibility(View.GONE);
                    this.mSignboardFreePrice.setVisibility(View.VISIBLE);
                    this.mSignboardFreePrice.setText(R.string.signboard_theme_free_flag);
                } else {
                    // The original price is optional. A null or empty originalPrice hides it,
                    // while the current price still shows.
                    if (TextUtils.isEmpty(model.originalPrice)) {
                        this.mSignboardPastPrice.setVisibility(View.GONE);
                    } else {
                        this.mSignboardPastPrice.setVisibility(View.VISIBLE);
                        this.mSignboardPastPrice.setText(TextFormatUtils.format(R.string.signboard_theme_price, model.originalPrice));
                    }
                    this.mSignboardCurrentPrice.setVisibility(View.VISIBLE);
                    // Both prices go through the same string resource, so they share one format.
                    SpannableString currentPrice = new SpannableString(TextFormatUtils.format(R.string.signboard_theme_price, model.goingPrice));
                    // The span covers index 0 to 1 only. The first character of the formatted
                    // price is drawn at 12dp, and the rest keeps the TextView's own size.
                    currentPrice.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, 33);
                    this.mSignboardCurrentPrice.setText(currentPrice);
                    // Hiding the flag text undoes a free or purchased layout from an earlier bind
                    // of this recycled row.
                    this.mSignboardFreePrice.setVisibility(View.GONE);
                }
                // The new listener replaces the one from the previous bind, so a recycled row
                // reports its current trace and model.
                this.mItemSignboardImage.setOnClickListener(new ThemeDataClickListener(this, trace, model));
                // The selection mark is read from model.isSelected only here, so a change in
                // selection shows only after the row is bound again.
                this.mSelectedBg.setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * A typed form of bindData. It differs in two ways: it sets the paint flags to the
         * strike-through flag alone, and it leaves the previous image when the URL is empty.
         */
        private void bindTemplate(ListItem<SignboardTemplateVo> data, int trace) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{data, new Integer(trace)}, this, changeQuickRedirect, false, "78972c9e81a60aa829040a319657a84e", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(trace)}, this, changeQuickRedirect, false, "78972c9e81a60aa829040a319657a84e", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            SignboardTemplateVo model = data.getData();
            if (model != null) {
                // strike through the original price
                this.mSignboardPastPrice.setPaintFlags(16);
                if (!TextUtils.isEmpty(model.templateDisplayPicUrl)) {
                    ImageLoader2.newRequest().load(model.templateDisplayPicUrl).cacheInMemory(true).cacheOnDisk(true).crossFade(true).transform(new BitmapTransformation[]{new ImageTransformation(2)}).placeholder(R.drawable.comment_img_load_placeholder).error(R.drawable.comment_img_load_placeholder).into(this.mItemSignboardImage);
                }
                if (model.isPurchased) {
                    this.mSignboardPastPrice.setVisibility(View.GONE);
                    this.mSignboardCurrentPrice.setVisibility(View.GONE);
                    this.mSignboardFreePrice.setVisibility(View.VISIBLE);
                    this.mSignboardFreePrice.setText(R.string.signboard_theme_purchased_flag);
                } else if ("0.0".equals(model.goingPrice)) {
                    this.mSignboardPastPrice.setVisibility(View.GONE);
                    this.mSignboardCurrentPrice.setVisibility(View.GONE);
                    this.mSignboardFreePrice.setVisibility(View.VISIBLE);
                    this.mSignboardFreePrice.setText(R.string.signboard_theme_free_flag);
                } else {
                    if (TextUtils.isEmpty(model.originalPrice)) {
                        this.mSignboardPastPrice.setVisibility(View.GONE);
                    } else {
                        this.mSignboardPastPrice.setVisibility(View.VISIBLE);
                        this.mSignboardPastPrice.setText(TextFormatUtils.format(R.string.signboard_theme_price, model.originalPrice));
                    }
                    this.mSignboardCurrentPrice.setVisibility(View.VISIBLE);
                    SpannableString currentPrice = new SpannableString(TextFormatUtils.format(R.string.signboard_theme_price, model.goingPrice));
                    currentPrice.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, 33);
                    this.mSignboardCurrentPrice.setText(currentPrice);
                    this.mSignboardFreePrice.setVisibility(View.GONE);
                }
                this.mItemSignboardImage.setOnClickListener(new ThemeDataClickListener(this, trace, model));
                this.mSelectedBg.setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
            }
        }
    }

    public SignboardThemeAdapter(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "72a5c2c62e286dd7ce3450e000a68870", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "72a5c2c62e286dd7ce3450e000a68870", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // onCreateViewHolder uses this inflater for every row.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Static access to the private listener for ThemeDataClickListener, which calls it on each
     * tap. The result may be null.
     */
    public static OnThemeSelectListener getListener(SignboardThemeAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.listener;
    }

    /**
     * Also affects rows that are already bound, because the click listener looks the listener up
     * at tap time.
     */
    public final void setListener(OnThemeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int layoutType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(layoutType)}, this, changeQuickRedirect, false, "a546bab64fcab15e76d03d8ca6c79f48", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            // A dispatched call returns the holder produced through PatchProxy, cast to
            // BaseViewHolder, and the switch never runs.
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(layoutType)}, this, changeQuickRedirect, false, "a546bab64fcab15e76d03d8ca6c79f48", new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        }
        switch (layoutType) {
            case 0:
                return new ThemeTitleHolder(this.inflater.inflate(R.layout.main_signboard_theme_title, viewGroup, false));
            case 1:
                return new ThemeDataHolder(this.inflater.inflate(R.layout.main_signboard_theme_data, viewGroup, false));
            default:
                return null;
        }
    }

    /**
     * Uses the same layoutType mapping as onCreateViewHolder, with the result typed as
     * BaseViewHolder.
     */
    private BaseViewHolder createHolder(ViewGroup viewGroup, int layoutType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(layoutType)}, this, changeQuickRedirect, false, "a546bab64fcab15e76d03d8ca6c79f48", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(layoutType)}, this, changeQuickRedirect, false, "a546bab64fcab15e76d03d8ca6c79f48", new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        }
        switch (layoutType) {
            case 0:
                return new ThemeTitleHolder(this.inflater.inflate(R.layout.main_signboard_theme_title, viewGroup, false));
            case 1:
                return new ThemeDataHolder(this.inflater.inflate(R.layout.main_signboard_theme_data, viewGroup, false));
            default:
                return null;
        }
    }
}
