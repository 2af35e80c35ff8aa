/*
 * Shows product search results (SpProductDetail) as list rows. getLayout names the row layout,
 * onCreateViewHolder wraps a row view in a ProductViewHolder, and onBindViewHolder fills that
 * holder for one item. Binding loads the first picture, colours the current keyword inside the
 * product name, and shows or hides the spec, UPC, exists, lock and divider views based on the
 * item's fields and flags. The keyword field is shared by binding and by onViewAttachedToWindow,
 * which passes it, the holder and the item to the optional OnProductBoundListener.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

public final class ProductSearchAdapter extends BaseViewHolderAdapter<SpProductDetail, ProductSearchAdapter.ProductViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Text that is coloured inside titles and passed to the listener; it starts as the empty
     * string, and an empty keyword turns highlighting off.
     */
    public String keyword;
    /**
     * Optional; while it is null, attach events are not reported to anyone.
     */
    public com.sankuai.meituan.retail.framework.component.normal.ProductSearchAdapter.OnProductBoundListener listener;

    /**
     * Looks up each child view once per inflated row so binding reuses the references; an id
     * missing from the layout leaves its field null, and binding null-checks only iconView.
     */
    public static final class ProductViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView iconView;
        public TextView notSpTipView;
        public TextView existTipView;
        public TextView titleView;
        public TextView skusView;
        public TextView upcView;
        public LinearLayout tipContainer;
        public View divider;
        public TextView validFalseView;

        public ProductViewHolder(View view) {
            super(view);
            this.notSpTipView = (TextView)view.findViewById(R.id.retail_product_not_sp_tip);
            this.iconView = (ImageView)view.findViewById(R.id.retail_product_icon);
            this.existTipView = (TextView)view.findViewById(R.id.retail_product_exist_tip);
            this.titleView = (TextView)view.findViewById(R.id.retail_product_title);
            this.skusView = (TextView)view.findViewById(R.id.retail_product_skus);
            this.upcView = (TextView)view.findViewById(R.id.retail_product_upc);
            this.tipContainer = (LinearLayout)view.findViewById(R.id.retail_product_tip_container);
            this.divider = view.findViewById(R.id.divider);
            this.validFalseView = (TextView)view.findViewById(R.id.retail_product_valid_false);
        }
    }

    public interface OnProductBoundListener {
        /**
         * Called from onViewAttachedToWindow with the row, its item (which may be null) and the
         * adapter's current keyword as the extra argument.
         */
        void onItemBound(ProductViewHolder holder, SpProductDetail item, String extra);
    }

    static {
        Paladin.record(3788270196748700719L);
    }

    public ProductSearchAdapter(Context context) {
        super();
        // When PatchProxy reports support for this constructor, the call is routed through it and
        // the field setup below is skipped.
        if(PatchProxy.isSupport(new Object[]{context}, this, ProductSearchAdapter.changeQuickRedirect, false, "4698f2800eb80907f35ce625160c4550", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, ProductSearchAdapter.changeQuickRedirect, false, "4698f2800eb80907f35ce625160c4550");
            return;
        }

        this.keyword = "";
        this.context = context;
    }

    private void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    private void setListener(final OnProductBoundListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override  // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public ProductViewHolder onCreateViewHolder(final View view) {
        if(PatchProxy.isSupport(new Object[]{view}, this, ProductSearchAdapter.changeQuickRedirect, false, "43913f31f11008d081a74ba09e2ee6d8", 4611686018427387904L)) {
            return (ProductViewHolder)PatchProxy.accessDispatch(new Object[]{view}, this, ProductSearchAdapter.changeQuickRedirect, false, "43913f31f11008d081a74ba09e2ee6d8");
        }

        return new ProductViewHolder(view);
    }

    @Override  // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public void onBindViewHolder(@NonNull final ProductViewHolder holder, final SpProductDetail item, final int itemCount) {
        if(PatchProxy.isSupport(new Object[]{holder, item, Integer.valueOf(itemCount)}, this, ProductSearchAdapter.changeQuickRedirect, false, "d0516d7eab6b9f1e210e57bb0fae002d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, Integer.valueOf(itemCount)}, this, ProductSearchAdapter.changeQuickRedirect, false, "d0516d7eab6b9f1e210e57bb0fae002d");
            return;
        }

        // A null item returns early, so a recycled row keeps whatever it showed before.
        if(item == null) {
            return;
        }

        // The image is requested only when the item has a picture value and the layout has an icon
        // view. The view's own context is preferred, and the application context is the fallback.
        if(!TextUtils.isEmpty(item.pic) && holder.iconView != null) {
            Context imageContext = holder.iconView.getContext() == null ? AppEnv.getApplication() : holder.iconView.getContext();
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = imageContext;
            // Corners are rounded by 4dp converted to pixels; the URL loaded comes from
            // getFirstPic, while the emptiness check above is made on pic.
            ImageConfig.Builder request = builder.transform(new BitmapTransformation[]{new RoundedCornersTransform(DisplayUtil2.dpToPx(4f), 0)}).load(item.getFirstPic());
            // The same drawable is shown while loading and again if loading fails.
            request.placeholder = Paladin.trace(R.drawable.retail_logo_empty_icon);
            request.error = Paladin.trace(R.drawable.retail_logo_empty_icon);
            request.into(holder.iconView);
        }

        if(TextStyleUtils.isEmptyOrNull(item.name)) {
            holder.titleView.setVisibility(View.GONE);
        }
        else {
            // Highlight every occurrence of the search keyword in the title.
            SpannableString spannable = new SpannableString(item.name);
            // A result of -1 skips the loop, and an empty or null keyword never triggers a search,
            // so the title is shown uncoloured.
            int matchIndex = TextUtils.isEmpty(this.keyword) ? -1 : item.name.indexOf(this.keyword);
            int start = matchIndex;
            // Each pass colours [start, end) and then searches only the text after end; the found
            // offset is relative to end, so start = end + offset. Example: name "abcabc", keyword
            // "bc": spans 1–3 and 4–6, then the empty tail returns -1. Matches never overlap:
            // "aaa" with "aa" colours only 0–2.
            while(matchIndex != -1) {
                int end = this.keyword.length() + start;
                spannable.setSpan(new ForegroundColorSpan(TextResources.getColor(R.color.retail_product_tip_color)), start, end, 34);
                matchIndex = item.name.substring(end).indexOf(this.keyword);
                start = end + matchIndex;
            }

            holder.titleView.setText(spannable);
            holder.titleView.setVisibility(View.VISIBLE);
        }

        // The line is hidden only when specifications, unit and weightUnit are all empty. The text
        // itself is built from specifications, weight and weightUnit, so unit affects visibility
        // only.
        if(TextUtils.isEmpty(item.specifications) && TextUtils.isEmpty(item.unit) && TextUtils.isEmpty(item.weightUnit)) {
            holder.skusView.setVisibility(View.GONE);
        }
        else {
            holder.skusView.setVisibility(View.VISIBLE);
            holder.skusView.setText(TextResources.getFormattedString(R.string.retail_product_skus, item.specifications, Integer.valueOf(item.weight), item.weightUnit));
        }

        // An isSp of 1 shows the formatted UPC line and hides both not-sp tip views; any other
        // value does the reverse.
        if(item.isSp == 1) {
            holder.notSpTipView.setVisibility(View.GONE);
            holder.tipContainer.setVisibility(View.GONE);
            holder.upcView.setVisibility(View.VISIBLE);
            holder.upcView.setText(TextResources.getFormattedString(R.string.retail_product_upc, item.upcCode));
        }
        else {
            holder.notSpTipView.setVisibility(View.VISIBLE);
            holder.upcView.setVisibility(View.GONE);
            holder.tipContainer.setVisibility(View.VISIBLE);
        }

        if(item.existsFlag == 1) {
            holder.existTipView.setVisibility(View.VISIBLE);
        }
        else {
            holder.existTipView.setVisibility(View.GONE);
        }

        // The third argument is compared with the adapter position as a row count. With at most
        // three rows the last row loses its divider, and with more rows the second-to-last does:
        // with 3 rows, position 2; with 5 rows, position 3.
        if(itemCount <= 3 && holder.getAdapterPosition() == itemCount - 1 || itemCount > 3 && holder.getAdapterPosition() == itemCount - 2) {
            holder.divider.setVisibility(View.GONE);
        }
        else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The lock text appears only when lockStatus is 1 and lockTips is non-empty; otherwise the
        // view is hidden.
        if(!TextUtils.isEmpty(item.lockTips) && item.lockStatus == 1) {
            holder.validFalseView.setVisibility(View.VISIBLE);
            holder.validFalseView.setText(item.lockTips);
        }
        else {
            holder.validFalseView.setVisibility(View.GONE);
        }
    }

    @Override  // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public int getLayout() {
        if(PatchProxy.isSupport(new Object[0], this, ProductSearchAdapter.changeQuickRedirect, false, "5bde0a14b1ae859c1ee0a804edb4b1cf", 4611686018427387904L)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, ProductSearchAdapter.changeQuickRedirect, false, "5bde0a14b1ae859c1ee0a804edb4b1cf")).intValue();
        }

        return Paladin.trace(R.layout.retail_product_search_content_item);
    }

    @Override  // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public void onViewAttachedToWindow(@NonNull final ProductViewHolder holder, @Nullable final SpProductDetail item) {
        if(PatchProxy.isSupport(new Object[]{holder, item}, this, ProductSearchAdapter.changeQuickRedirect, false, "a2ddf78a4a6f3f1c550ed03621173b7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, ProductSearchAdapter.changeQuickRedirect, false, "a2ddf78a4a6f3f1c550ed03621173b7e");
            return;
        }

        // The listener runs on every attach, not on bind, so a row that scrolls back into view
        // reports again with the keyword current at that moment.
        if(this.listener != null) {
            this.listener.onItemBound(holder, item, this.keyword);
        }
    }
}
