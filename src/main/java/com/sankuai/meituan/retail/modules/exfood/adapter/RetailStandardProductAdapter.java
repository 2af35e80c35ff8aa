/*
 * Adapter that shows a list of standard-product search results in a RecyclerView, plus one
 * optional trailing view stored in headerView. Callers replace, append or clear the product list.
 * getItemCount adds one slot for the trailing view, and getItemViewType gives that last slot
 * TYPE_FOOTER. The first holder creation captures the context, inflater and highlight colour that
 * binding later relies on. Each goods row shows the image, an "exists" tag, a standard tag, a
 * title with the keyword highlighted, a subtitle, the UPC and the data source. A click on a row
 * reports a tracking event and then calls the listener.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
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

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.util.EventTracker;
import com.sankuai.meituan.retail.modules.exfood.data.SpProductDetail;
import com.sankuai.meituan.retail.modules.exfood.selector.helper.ProductSubtitleBinder;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public final class RetailStandardProductAdapter extends RecyclerView.Adapter {
  public static com.meituan.robust.ChangeQuickRedirect patchRedirect;

  /**
   * View type ids; getItemViewType only ever returns TYPE_GOODS or TYPE_FOOTER.
   */
  private static final int TYPE_GOODS = 0;
  private static final int TYPE_PLACEHOLDER = 1;
  private static final int TYPE_FOOTER = 2;
  /**
   * Alpha for the "already exists" tag, which dims it to 60% opacity.
   */
  private static final float DISABLED_ALPHA = 0.6f;

  /**
   * Context, inflater and highlightColor stay unset until the first createSPViewHolder call, and
   * binding reads context and highlightColor.
   */
  private Context context;
  private LayoutInflater inflater;

  private OnProductClickListener listener;

  private List<SpProductDetail> products;
  private String keyword;
  private int highlightColor;
  // 可添加footer
  private View headerView;

  /**
   * Starts with an empty mutable list and an empty keyword. With an empty keyword, indexOf("")
   * gives 0, so the title gets a zero-length span and looks unhighlighted.
   */
  public RetailStandardProductAdapter() {
    this.products = new ArrayList<>();
    this.keyword = "";
  }

  private RetailStandardProductAdapter(@NonNull List<SpProductDetail> products) {
    this();
    this.products = products;
  }

  /**
   * Keeps the caller's list reference without copying it, and appendProducts and clear later
   * change that same list in place.
   */
  public final void setProducts(List<SpProductDetail> products) {
    this.products = products;
    notifyDataSetChanged();
  }

  /**
   * Does not notify, so a new keyword only shows on rows bound after this call.
   */
  public final void setKeyword(@NonNull String keyword) {
    this.keyword = keyword;
  }

  public final void setListener(OnProductClickListener listener) {
    this.listener = listener;
  }

  /**
   * Empties the list in place and drops the trailing view, so getItemCount becomes 0.
   */
  public final void clear() {
    this.products.clear();
    if (headerView != null) {
      headerView = null;
    }
    notifyDataSetChanged();
  }

  public final int getProductCount() {
    return products.size();
  }

  private boolean isProductListEmpty() {
    return getProductCount() == 0;
  }

  public final void setHeaderView(@NonNull View headerView) {
    this.headerView = headerView;
    notifyDataSetChanged();
  }

  /**
   * Null or empty input is ignored. For example, with 3 products and 2 new ones, pos is 3 and
   * positions 3 to 4 are notified.
   */
  public final void appendProducts(List<SpProductDetail> list) {
    if (list != null && !list.isEmpty()) {
      int pos = getProductCount();
      products.addAll(list);
      notifyItemRangeChanged(pos, list.size());
    }
  }

  private SPViewHolder createSPViewHolder(ViewGroup parent, int viewType) {
    SPViewHolder viewHolder;
    // Runs once, on the first creation, and caches values from the parent for all later binds.
    if (inflater == null) {
      context = parent.getContext();
      highlightColor = context.getResources().getColor(R.color.retail_green);
      inflater = LayoutInflater.from(parent.getContext());
    }
    // The stored trailing view is used only when it is set and the type is TYPE_FOOTER; every
    // other case inflates a goods row.
    if (headerView != null && viewType == TYPE_FOOTER) {
      viewHolder = new SPViewHolder(headerView, TYPE_FOOTER);
    } else {
      View view = inflater.inflate(R.layout.retail_goods_selector_list_item, parent, false);
      viewHolder = new SPViewHolder(view, TYPE_GOODS);
    }
    return viewHolder;
  }

  private void bindSPViewHolder(SPViewHolder holder, int position) {
    // The trailing view's holder has no bound fields, so only goods rows are filled.
    if (getItemViewType(position) != TYPE_GOODS) {
      return;
    }
    SpProductDetail detail = products.get(position);
    // The click handler captures the detail and position from this bind, so "index" is the
    // position at bind time.
    holder.mGoodsItemLL.setOnClickListener(new View.OnClickListener() {
      @SuppressWarnings("SpellCheckingInspection")
      @Override
      public void onClick(View v) {
        EventTracker.of("b_kmn1hcp2")
            .param("spu_id", detail == null ? 0L : detail.spId)
            .param("index", position)
            .report();
        if (listener != null) {
          listener.onProductClick(detail);
        }
      }
    });
    ProductUtil.loadImage(holder.mGoodsPicIV, detail.getFirstPic());
    // An existsFlag of 1 shows the dimmed tag; any other value hides it.
    if (detail.existsFlag == 1) {
      holder.mTvHasExist.setVisibility(View.VISIBLE);
      holder.mTvHasExist.setAlpha(DISABLED_ALPHA);
    } else {
      holder.mTvHasExist.setVisibility(View.GONE);
    }
    boolean isStandard = detail.isSp == 1;
    holder.mIsStandardTV.setText(
        isStandard ? R.string.retail_goods_selector_tag_standard
            : R.string.retail_goods_selector_tag_non_standard);
    holder.mIsStandardTV.setBackgroundColor(context.getResources().getColor(isStandard
        ? R.color.retail_goods_selector_item_tag_standard
        : R.color.retail_goods_selector_item_tag_non_standard));
    // A null result means the keyword was not found, so the plain name is shown instead.
    CharSequence title = highlightKeyword(detail.name, keyword, highlightColor);
    holder.mTitleTV.setText(title == null ? detail.name : title);
    ProductSubtitleBinder binder = new ProductSubtitleBinder(holder.mSubtitleTV);
    binder.setBrand(detail.brand.name);
    binder.setSpecifications(detail.specifications);
    // Joins weight and unit with no separator, so 500 and "g" give "500g".
    binder.setWeight(detail.weight + detail.weightUnit);
    // Only a positive monthSale is formatted with the holder's string; zero or less passes null.
    String sellAmount =
        detail.monthSale > 0 ? String.format(holder.mMonthSellAmount, detail.monthSale) : null;
    binder.setMonthSale(sellAmount);
    holder.mUPCTV.setText(detail.upcCode);
    holder.mDataSupportTV.setText(RetailSearchResultAdapter.getSourceName(detail.source));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createSPViewHolder(parent, viewType);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindSPViewHolder((SPViewHolder) holder, position);
  }

  @Override
  public final int getItemCount() {
    // For example, 5 products plus a trailing view give 6 items.
    boolean hasFooter = headerView != null;
    if (products == null) {
      return hasFooter ? 1 : 0;
    }
    return hasFooter ? products.size() + 1 : products.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // the footer view, when set, is always the last item
    if (headerView != null && position == getItemCount() - 1) {
      return TYPE_FOOTER;
    }
    return TYPE_GOODS;
  }

  @Nullable
  private SpannableString highlightKeyword(String input, String keyword,
                                           @ColorInt int color) {
    if (TextUtils.isEmpty(input)) {
      return null;
    }
    if (keyword == null) {
      return null;
    }
    // Matching ignores case because both strings are lowercased, while the span is set on the
    // original text. For example, "Apple Juice" with "juice" gives start 6 and end 11.
    String lowercaseInput = input.toLowerCase();
    String lowercaseKeyword = keyword.toLowerCase();
    int start = lowercaseInput.indexOf(lowercaseKeyword);
    if (start == -1) {
      return null;
    }
    int end = start + keyword.length();
    SpannableString spannableString = new SpannableString(input);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
    spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  public interface OnProductClickListener {
    void onProductClick(@NonNull SpProductDetail detail);
  }

  static class SPViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.retail_iv_goods_pic)
    public ImageView mGoodsPicIV;
    @BindView(R.id.retail_tv_has_exist)
    public TextView mTvHasExist;
    @BindView(R.id.retail_tv_is_standard)
    public TextView mIsStandardTV;
    @BindView(R.id.retail_tv_goods_title)
    public TextView mTitleTV;
    @BindView(R.id.retail_tv_goods_subtitle)
    public TextView mSubtitleTV;
    @BindView(R.id.retail_tv_datasupport)
    public TextView mDataSupportTV;
    @BindView(R.id.retail_tv_upc)
    public TextView mUPCTV;
    @BindView(R.id.retail_ll_goods_item)
    public LinearLayout mGoodsItemLL;
    @BindString(R.string.retail_sell_amount_month)
    public String mMonthSellAmount;

    /**
     * Only goods rows are bound by ButterKnife; the trailing view's holder keeps its fields null.
     */
    public SPViewHolder(View itemView, int viewType) {
      super(itemView);
      if (viewType == TYPE_GOODS) {
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
