/*
 * Feeds a RecyclerView with standard-product search results followed by an optional footer view.
 * The product list and the footer decide getItemCount and getItemViewType, so every change to them
 * goes through a method that notifies the RecyclerView. onCreateViewHolder lazily caches the
 * context, inflater and highlight color. onBindViewHolder fills a product row, colors the first
 * case-insensitive match of the keyword in the title, and reports clicks to analytics and to the
 * listener. Most methods first ask PatchProxy whether a patch redirect handles the call; if so,
 * they return its result and skip their own body.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.adapter.RetailSearchResultAdapter;
import com.sankuai.meituan.retail.modules.exfood.selector.helper.AutoFitTextHelper;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public final class RetailStandardProductAdapter extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType; 2 is also compared literally in onCreateViewHolder
     * and 0 in onBindViewHolder and SPViewHolder, so changing a value here alone breaks the
     * dispatch between footer and product rows.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_FOOTER = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same value that onBindViewHolder compares existsFlag against to show the already-exists
     * label.
     */
    public static final int FLAG_YES = 1;
    public static final float DEFAULT_RATIO = 0.6F;
    /**
     * Set on the first onCreateViewHolder together with mContext and mHighlightColor;
     * onBindViewHolder reads mContext and mHighlightColor, relying on RecyclerView creating a
     * holder before binding one.
     */
    public LayoutInflater mInflater;
    public Context mContext;
    public OnProductClickListener mListener;
    /**
     * Non-null means one extra item follows the products; clear() drops it.
     */
    public View mFooterView;
    public int mHighlightColor;
    /**
     * Held by reference: setProducts stores the caller's list, and clear and appendProducts then
     * change that same list.
     */
    public List<SpProductDetail> mProducts;
    /**
     * Empty by default; an empty keyword gives indexOf 0 and a zero-length span, so titles show
     * without color.
     */
    public String mKeyword;

    static {
        Paladin.record(-5868378557015643351L);
    }

    public RetailStandardProductAdapter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c8727e740a4116a0c6ad40a77bdbe904", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c8727e740a4116a0c6ad40a77bdbe904");
            return;
        }
        // Starts with a mutable list so appendProducts and clear work before any setProducts call.
        this.mProducts = new ArrayList<>();
        this.mKeyword = "";
    }

    private RetailStandardProductAdapter(@NonNull List<SpProductDetail> products) {
        // Runs the no-argument constructor first, then replaces its empty list with the given one.
        this();
        Object[] args = {products};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "afdcda5d377b123918045de926ac4764", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "afdcda5d377b123918045de926ac4764");
            return;
        }
        this.mProducts = products;
    }

    public final void setProducts(List<SpProductDetail> products) {
        Object[] args = {products};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bb8f6250ee40925617e2cb765684db7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bb8f6250ee40925617e2cb765684db7d");
            return;
        }
        this.mProducts = products;
        // Full refresh, since the whole list may differ; getItemCount also accepts a null list and
        // counts only the footer then.
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already on screen keep their old coloring until they are bound
     * again.
     */
    private void setKeyword(@NonNull String keyword) {
        this.mKeyword = keyword;
    }

    private void setOnProductClickListener(OnProductClickListener listener) {
        this.mListener = listener;
    }

    public final void clear() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "37c4abda60197fd5d65ca922ac9878e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "37c4abda60197fd5d65ca922ac9878e9");
            return;
        }
        // Empties the list in place and also drops the footer, so the adapter ends with zero
        // items.
        this.mProducts.clear();
        if (this.mFooterView != null) {
            this.mFooterView = null;
        }
        notifyDataSetChanged();
    }

    private int getProductCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5dffa40be826001a049182bf0b582d3e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "5dffa40be826001a049182bf0b582d3e");
        }
        return this.mProducts.size();
    }

    public final boolean isEmpty() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0c2b5346a83c7964c724ecb65e50823d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "0c2b5346a83c7964c724ecb65e50823d");
        }
        // Counts only products, so this is true even while a footer is shown.
        return getProductCount() == 0;
    }

    public final void setFooterView(@NonNull View footerView) {
        Object[] args = {footerView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0e482b83a50d1a6f443362337a4bd6a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0e482b83a50d1a6f443362337a4bd6a3");
            return;
        }
        this.mFooterView = footerView;
        // A full refresh is needed because both the item count and the type of the last position
        // change.
        notifyDataSetChanged();
    }

    public final void appendProducts(List<SpProductDetail> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "91782595c95b53a038d27ae20dba211e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "91782595c95b53a038d27ae20dba211e");
            return;
        }
        // Null or empty input is ignored and sends no notification.
        if (list != null && !list.isEmpty()) {
            // Example: with 10 products, appending 5 inserts positions 10 to 14; an existing
            // footer moves from 10 to 15.
            int start = getProductCount();
            this.mProducts.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only SPViewHolder instances.
        onBindViewHolder((SPViewHolder) holder, position);
    }

    private void onBindViewHolder(@NonNull final SPViewHolder holder, int position) {
        Object[] args = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5f20e80a0083578a3693aac0b8d64d77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5f20e80a0083578a3693aac0b8d64d77");
        } else if (getItemViewType(position) != 0) {
        } else {
            // Reached only for product rows, so position is below mProducts.size(); footer rows
            // keep the view they were created with.
            final SpProductDetail productDetail = this.mProducts.get(position);
            // The listener is replaced on every bind so it captures this row's product; the index
            // sent is read at click time from getAdapterPosition, not the position at bind.
            holder.mGoodsItemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A null product is reported with spu_id 0 rather than failing before the
                    // listener call.
                    AnalyticsHelper.createBuilder("b_kmn1hcp2").addParam("spu_id", Long.valueOf(productDetail == null ? 0L : productDetail.spId)).addParam("index", Integer.valueOf(holder.getAdapterPosition())).sendClick();
                    if (RetailStandardProductAdapter.this.mListener != null) {
                        RetailStandardProductAdapter.this.mListener.onProductClick(productDetail);
                    }
                }
            });
            ProductUtil.loadImage(holder.mGoodsPicIV, productDetail.getFirstPic());
            // Recycled holders need both branches, otherwise a reused row could keep a label from
            // its previous product.
            if (productDetail.existsFlag == 1) {
                holder.mTvHasExist.setVisibility(View.VISIBLE);
            } else {
                holder.mTvHasExist.setVisibility(View.GONE);
            }
            // isSp equal to 1 selects both the standard tag text and its background color; any
            // other value gets the non-standard pair.
            boolean isStandard = productDetail.isSp == 1;
            holder.mIsStandardTV.setText(isStandard ? R.string.retail_goods_selector_tag_standard : R.string.retail_goods_selector_tag_non_standard);
            holder.mIsStandardTV.setBackgroundColor(this.mContext.getResources().getColor(isStandard ? R.color.retail_goods_selector_item_tag_standard : R.color.retail_goods_selector_item_tag_non_standard));
            String name = productDetail.name;
            String keyword = this.mKeyword;
            int highlightColor = this.mHighlightColor;
            // Inline copy of getHighlightText that uses the same patch id, so a patch for that
            // method also takes effect here.
            Object[] highlightArgs = {name, keyword, new Integer(highlightColor)};
            ChangeQuickRedirect highlightRedirect = changeQuickRedirect;
            TextView titleView = holder.mTitleTV;
            SpannableString titleText = null;
            if (PatchProxy.isSupport(highlightArgs, this, highlightRedirect, false, "ef2367bb0e005f17164fc09138a9d8fd", 4611686018427387904L)) {
                titleText = (SpannableString) PatchProxy.accessDispatch(highlightArgs, this, highlightRedirect, false, "ef2367bb0e005f17164fc09138a9d8fd");
            } else if (!TextUtils.isEmpty(name) && keyword != null) {
                // Example: name "Coca Cola" and keyword "cola" give index 5, so characters 5 to 9
                // ("Cola") are colored; only the first match gets the color.
                int indexOf = name.toLowerCase().indexOf(keyword.toLowerCase());
                if (indexOf == -1) {
                    titleText = null;
                } else {
                    SpannableString highlighted = new SpannableString(name);
                    highlighted.setSpan(new ForegroundColorSpan(highlightColor), indexOf, indexOf + keyword.length(), 33);
                    titleText = highlighted;
                }
            }
            // Null, meaning empty name, null keyword or no match, falls back to the plain product
            // name.
            titleView.setText(titleText == null ? productDetail.name : titleText);
            // A new helper wraps the subtitle view on each bind and is given brand,
            // specifications, weight with unit, and an optional suffix.
            AutoFitTextHelper autoFitTextHelper = new AutoFitTextHelper(holder.mSubtitleTV);
            autoFitTextHelper.setPrimaryText(productDetail.brand.name);
            autoFitTextHelper.setTertiaryText(productDetail.specifications);
            autoFitTextHelper.setSecondaryText(productDetail.weight + productDetail.weightUnit);
            // The suffix is set only when monthSale is above 0; otherwise null is passed, so a row
            // with no sales gets no sales text.
            autoFitTextHelper.setSuffixText(productDetail.monthSale > 0 ? String.format(holder.mMonthSellAmount, Integer.valueOf(productDetail.monthSale)) : null);
            holder.mUPCTV.setText(productDetail.upcCode);
            // The source code is mapped to display text by the search-result adapter's shared
            // helper.
            holder.mDataSupportTV.setText(RetailSearchResultAdapter.getSourceName(productDetail.source));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Object[] args = {viewGroup, Integer.valueOf(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b9895a9a06d533de546635d347a84712", 4611686018427387904L)) {
            return (SPViewHolder) PatchProxy.accessDispatch(args, this, redirect, false, "b9895a9a06d533de546635d347a84712");
        }
        // mInflater doubles as the first-call flag for caching the context and the highlight
        // color.
        if (this.mInflater == null) {
            this.mContext = viewGroup.getContext();
            this.mHighlightColor = this.mContext.getResources().getColor(R.color.retail_green);
            this.mInflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Type 2 only produces the footer while one is set; otherwise a product row is inflated.
        if (this.mFooterView != null && viewType == 2) {
            return new SPViewHolder(this.mFooterView, 2);
        }
        // The view is inflated against the parent for layout params but not attached, as
        // RecyclerView attaches it itself.
        return new SPViewHolder(this.mInflater.inflate(Paladin.trace(R.layout.retail_goods_selector_list_item), viewGroup, false), 0);
    }

    @Override
    public final int getItemCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b33b66f55099a47604bb7bbf5408c5b6", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "b33b66f55099a47604bb7bbf5408c5b6");
        }
        boolean hasFooter = this.mFooterView != null;
        List<SpProductDetail> products = this.mProducts;
        if (products == null) {
            // A null list counts as empty, leaving at most the footer.
            return hasFooter ? 1 : 0;
        }
        // Example: 10 products plus a footer give 11 items, with the footer at position 10.
        return hasFooter ? products.size() + 1 : products.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object[] args = {new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "68dd87ede2efcc9a72fa5e1356a269b6", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "68dd87ede2efcc9a72fa5e1356a269b6");
        }
        // the footer, when present, is always the last item
        if (this.mFooterView != null && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Nullable
    private SpannableString getHighlightText(String text, String keyword, int color) {
        Object[] args = {text, keyword, new Integer(color)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ef2367bb0e005f17164fc09138a9d8fd", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(args, this, redirect, false, "ef2367bb0e005f17164fc09138a9d8fd");
        }
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (keyword == null) {
            return null;
        }
        int indexOf = text.toLowerCase().indexOf(keyword.toLowerCase());
        if (indexOf == -1) {
            return null;
        }
        SpannableString highlighted = new SpannableString(text);
        // The span ends keyword.length() characters after the match in the lowercased text.
        highlighted.setSpan(new ForegroundColorSpan(color), indexOf, keyword.length() + indexOf, 33);
        return highlighted;
    }

    /**
     * Serves both row kinds: product rows get their fields bound by the generated ViewBinding,
     * while for the footer every view field stays null.
     */
    static class SPViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131496761)
        public TextView mDataSupportTV;
        @BindView(2131496485)
        public LinearLayout mGoodsItemLL;
        @BindView(2131496469)
        public ImageView mGoodsPicIV;
        /** 标识是否为一个标准品 */
        @BindView(2131496773)
        public TextView mIsStandardTV;
        @BindString(2132086569)
        public String mMonthSellAmount;
        @BindView(2131496767)
        public TextView mSubtitleTV;
        @BindView(2131496768)
        public TextView mTitleTV;
        @BindView(2131496769)
        public TextView mTvHasExist;
        @BindView(2131496792)
        public TextView mUPCTV;

        /**
         * viewType must be 0 for product rows and 2 for the footer, matching what
         * onCreateViewHolder passes.
         */
        public SPViewHolder(View view, int viewType) {
            super(view);
            Object[] args = {view, new Integer(viewType)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "90b05998e55b36407824fdbf36db3cec", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "90b05998e55b36407824fdbf36db3cec");
                return;
            }
            // only product items are bound; the footer view is used as is
            if (viewType != 0) {
                return;
            }
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the product of a clicked row after the click has been reported to analytics; with
     * no listener set, clicks only send analytics.
     */
    public interface OnProductClickListener {
        void onProductClick(@NonNull SpProductDetail productDetail);
    }
}
