/*
 * Feeds a RecyclerView with poster theme templates, one tile per template showing a preview image,
 * an optional label and a price or charge badge. Templates sit in the templates list: getItemCount
 * reports its size, and onBindViewHolder reads an entry by position to fill a holder built by
 * onCreateViewHolder. Which tile looks selected is not a stored index. Each template's display
 * picture URL is compared with the source field of the AppointPictureSelector singleton, and a tap
 * writes that field and rebinds every row. selectedPosition only changes how purchased templates
 * are badged, and the listener hears of each accepted tap.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.health.poster.model.AppointPictureSelector;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Each member's body first asks PatchProxy.isSupport whether the call should be redirected. When
 * it says yes, PatchProxy.accessDispatch handles the call and supplies any return value, and the
 * local code below it does not run.
 */
public final class PosterThemeAdapter extends RecyclerView.Adapter<PosterThemeAdapter.ThemeViewHolder> {
    /**
     * Static handle passed to every PatchProxy check in the adapter's own methods; the holder
     * class keeps its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Backing list for the rows, created empty by the constructor; setTemplates clears and refills
     * this same instance rather than replacing it.
     */
    public List<RetailHealthShopPosterManagerTemplateVo> templates;
    public OnThemeSelectedListener listener;
    /**
     * Starts at -1; binding compares it only with 0 to hide the purchased badge, and it has no
     * part in the selection highlight.
     */
    public int selectedPosition;

    static {
        Paladin.record(1433865297271750371L);
    }

    /**
     * Receives the adapter position of a tapped tile, after the selector source has been updated
     * and any refresh requested.
     */
    public interface OnThemeSelectedListener {
        void onThemeSelected(int position);
    }

    public PosterThemeAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e11b7f56fc013dcc85258401d54927bb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e11b7f56fc013dcc85258401d54927bb");
            return;
        }
        // With an empty list and -1 as selection, getItemCount returns 0 until templates are
        // supplied.
        this.templates = new ArrayList();
        this.selectedPosition = -1;
        this.context = context;
    }

    /**
     * Looks up the tile's child views once, when the row is inflated, so each bind reuses them; as
     * an inner class it also carries the adapter, which is why the adapter appears in the redirect
     * arguments.
     */
    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView chargeState;
        private View background;
        private TextView goingPrice;
        private ImageView image;
        private TextView label;
        private View selected;
        private TextView originalPrice;
        public ThemeViewHolder(View view) {
            super(view);
            Object[] objArr = {PosterThemeAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9750d091ccc11047f7bef3d2e3f79fb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9750d091ccc11047f7bef3d2e3f79fb");
                return;
            }
            this.image = (ImageView) view.findViewById(R.id.theme_image);
            this.selected = view.findViewById(R.id.theme_selected);
            this.background = view.findViewById(R.id.theme_bg);
            this.label = (TextView) view.findViewById(R.id.theme_label);
            this.goingPrice = (TextView) view.findViewById(R.id.poster_going_price);
            this.originalPrice = (TextView) view.findViewById(R.id.poster_original_price);
            this.chargeState = (TextView) view.findViewById(R.id.poster_charge_state);
            // strike-through for the original price
            this.originalPrice.setPaintFlags(16);
        }
    }

    /**
     * Copies the given entries into the backing list, and a null argument empties it. Example:
     * passing three templates makes getItemCount return 3. A later change to the caller's list
     * does not reach the adapter.
     */
    private void setTemplates(List<RetailHealthShopPosterManagerTemplateVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be6eb5d4b343c5b79a1a779496b9c6c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be6eb5d4b343c5b79a1a779496b9c6c6");
            return;
        }
        if (list == null) {
            this.templates.clear();
        } else {
            this.templates.clear();
            this.templates.addAll(list);
        }
        // A full refresh, because both the row count and every row's contents may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bdbc526b603bba1668dc9f66b15d236a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bdbc526b603bba1668dc9f66b15d236a")).intValue();
        }
        return this.templates.size();
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "639416a085454637eceac9e472121d48", 4611686018427387904L)) {
            return (ThemeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "639416a085454637eceac9e472121d48");
        }
        // Inflated against the parent with attachToRoot false, so the RecyclerView attaches the
        // row itself; the view type is ignored because every tile uses one layout.
        return new ThemeViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_health_select_theme_view), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ThemeViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ad84b75b8f542838aab9179cb16a797", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ad84b75b8f542838aab9179cb16a797");
        } else if (this.templates == null || i > this.templates.size()) {
            AppLogger.logError("addposter.SelectThemeOnlineAdapter", "size:" + (this.templates == null ? -1 : this.templates.size()) + " position:" + i, new Object[0]);
        } else {
            final RetailHealthShopPosterManagerTemplateVo retailHealthShopPosterManagerTemplateVo = this.templates.get(i);
            // A null template clears the holder's previous row and removes its click listener.
            if (retailHealthShopPosterManagerTemplateVo == null) {
                viewHolder.image.setImageDrawable(null);
                viewHolder.selected.setVisibility(View.GONE);
                viewHolder.background.setVisibility(View.GONE);
                viewHolder.label.setVisibility(View.GONE);
                viewHolder.originalPrice.setVisibility(View.GONE);
                viewHolder.goingPrice.setVisibility(View.GONE);
                viewHolder.chargeState.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(null);
                return;
            }
            // Loads the preview with fade-in and disk caching, showing the placeholder until it
            // arrives; the second memoryCacheEnabled assignment leaves memory caching on.
            ImageConfig.Builder builder = ImageLoaderConfig.create();
            builder.context = this.context;
            ImageConfig.Builder request = builder.load(retailHealthShopPosterManagerTemplateVo.templateDisplayPicUrl);
            request.fadeEnabled = true;
            request.memoryCacheEnabled = false;
            request.diskCacheEnabled = true;
            request.memoryCacheEnabled = true;
            request.placeholderResId = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
            request.into(viewHolder.image);
            // 0 and 8 are View.VISIBLE and View.GONE. The check mark and background appear only
            // when this template's URL equals the selector source: after a tap sets source to URL
            // u, only rows whose URL is u are highlighted, so two templates sharing a URL would
            // both be.
            int i2 = TextUtils.equals(retailHealthShopPosterManagerTemplateVo.templateDisplayPicUrl, AppointPictureSelector.getInstance().source) ? 0 : 8;
            viewHolder.selected.setVisibility(i2);
            viewHolder.background.setVisibility(i2);
            // The label shows only for non-empty text and is hidden otherwise, so a reused holder
            // never keeps an old label.
            if (!TextUtils.isEmpty(retailHealthShopPosterManagerTemplateVo.label)) {
                viewHolder.label.setVisibility(View.VISIBLE);
                viewHolder.label.setText(retailHealthShopPosterManagerTemplateVo.label);
            } else {
                viewHolder.label.setVisibility(View.GONE);
            }
            Object[] objArr2 = {viewHolder, retailHealthShopPosterManagerTemplateVo};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            // A second redirect check covers the badge block alone. If it dispatches, only the
            // badge views are left unset here, and the click listener below is still attached.
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ee94f06b236f2d6e75818b27fcca6bf7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ee94f06b236f2d6e75818b27fcca6bf7");
            } else if (retailHealthShopPosterManagerTemplateVo.isPurchased) {
                if (this.selectedPosition == 0) {
                    viewHolder.originalPrice.setVisibility(View.GONE);
                    viewHolder.goingPrice.setVisibility(View.GONE);
                    viewHolder.chargeState.setVisibility(View.GONE);
                } else {
                    viewHolder.originalPrice.setVisibility(View.GONE);
                    viewHolder.goingPrice.setVisibility(View.GONE);
                    viewHolder.chargeState.setVisibility(View.VISIBLE);
                    viewHolder.chargeState.setText(R.string.retail_poster_theme_purchased_flag);
                    viewHolder.chargeState.setTextColor(Color.parseColor("#585A6E"));
                    viewHolder.chargeState.setBackgroundResource(Paladin.trace(R.drawable.retail_poster_theme_purchased_flag_bg));
                }
            } else if ("0.0".equals(retailHealthShopPosterManagerTemplateVo.goingPrice)) {
                viewHolder.originalPrice.setVisibility(View.GONE);
                viewHolder.goingPrice.setVisibility(View.GONE);
                viewHolder.chargeState.setVisibility(View.VISIBLE);
                viewHolder.chargeState.setText(R.string.retail_poster_theme_free_flag);
                viewHolder.chargeState.setTextColor(Color.parseColor("#F89800"));
                viewHolder.chargeState.setBackgroundResource(Paladin.trace(R.drawable.retail_poster_theme_free_flag_bg));
            } else {
                // Paid tiles show both prices through the same format string, with the original
                // price struck through by the holder's paint flags.
                viewHolder.originalPrice.setVisibility(View.VISIBLE);
                viewHolder.goingPrice.setVisibility(View.VISIBLE);
                viewHolder.chargeState.setVisibility(View.GONE);
                viewHolder.originalPrice.setText(TextResources.getFormattedString(R.string.retail_poster_theme_price, retailHealthShopPosterManagerTemplateVo.originalPrice));
                viewHolder.goingPrice.setText(TextResources.getFormattedString(R.string.retail_poster_theme_price, retailHealthShopPosterManagerTemplateVo.goingPrice));
            }
            // The handler is replaced on every bind and reads the holder's adapter position at tap
            // time, not the bound i, so it follows rows that have since moved.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // Taps are dropped unless the position is accepted as an index of templates;
                    // getAdapterPosition can return -1 while a layout update is pending.
                    if (!CollectionUtils2.isValidIndex(PosterThemeAdapter.this.templates, adapterPosition)) {
                        return;
                    }
                    // A full refresh happens only when the source actually changes, because every
                    // visible highlight depends on it. Re-tapping the selected tile skips the
                    // refresh but still reaches the listener.
                    if (!TextUtils.equals(PosterThemeAdapter.this.templates.get(adapterPosition).templateDisplayPicUrl, AppointPictureSelector.getInstance().source)) {
                        AppointPictureSelector.getInstance().source = PosterThemeAdapter.this.templates.get(adapterPosition).templateDisplayPicUrl;
                        PosterThemeAdapter.this.notifyDataSetChanged();
                    }
                    if (PosterThemeAdapter.this.listener != null) {
                        PosterThemeAdapter.this.listener.onThemeSelected(adapterPosition);
                    }
                }
            });
        }
    }

    /**
     * Keeps a single listener, replacing any earlier one; null stops tap callbacks.
     */
    private void setListener(OnThemeSelectedListener onThemeSelectedListener) {
        this.listener = onThemeSelectedListener;
    }

    /**
     * Takes effect only on the next bind, because no refresh is requested here; 0 hides the
     * purchased badge.
     */
    private void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }
}
