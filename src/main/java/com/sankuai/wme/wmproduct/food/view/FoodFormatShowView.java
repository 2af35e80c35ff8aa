/*
 * Shows a product's specs as one inflated row each inside this LinearLayout and lets the user
 * delete rows. setData stores the given list by reference, and populateViews rebuilds every child
 * from it, so each call replaces what was shown. Each row is filled from one WmProductSkuVo in one
 * of two layouts chosen by AccountHelper.isDessertShop, with some labels switched by isRetailShop.
 * A delete tap runs FoodFormatShowView$1 or $2; these reach mSkuVoList and deleteItemListener
 * through the static accessors, remove the element, call setData again, and notify onItemDeleted.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import java.util.List;

/**
 * 菜品编辑 规格View
 * 覆盖方式更新View
 *
 * @see 每次调用{@link #setData(List)}都会覆盖原数据
 */
public class FoodFormatShowView extends LinearLayout {
    /**
     * Static, so one redirect setting is consulted by the PatchProxy checks of every instance of
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Needed for the getString calls in the dessert branch. A constructor that takes the
     * PatchProxy redirect returns before setting it or the inflater.
     */
    private Context context;
    /**
     * Created by initInflater and used by populateViews for each row.
     */
    private LayoutInflater inflater;
    /**
     * The list last given to setData, held as the same object. Delete taps remove from it
     * directly, so the caller's list shrinks as well.
     */
    private List<WmProductSkuVo> mSkuVoList;

    /**
     * Null until setDeleteItemListener is called; the delete handlers call it without checking.
     */
    private OnDeleteItemListener deleteItemListener;

    static {
        b.a("27afcc0cf44ab2ccce9c95b768b6f963");
    }

    // Accessors used by the delete click listeners
    public static List getSkuListOf(FoodFormatShowView view) {
        // Static accessors let the separate delete handler classes read and replace this view's
        // private state.
        return view.mSkuVoList;
    }

    /**
     * Returns the list it stored, so a caller can assign and use the value in one expression.
     */
    public static List setSkuList(FoodFormatShowView view, List skuList) {
        view.mSkuVoList = skuList;
        return skuList;
    }

    /**
     * May return null when no listener was set.
     */
    public static OnDeleteItemListener getDeleteItemListener(FoodFormatShowView view) {
        return view.deleteItemListener;
    }

    public void setDeleteItemListener(OnDeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    public FoodFormatShowView(Context context) {
        super(context);
        // Each method here opens with the same guard: when PatchProxy reports a redirect for the
        // method, accessDispatch runs it instead and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a22a034efe0d1b913a52dfaccf51053f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a22a034efe0d1b913a52dfaccf51053f");
            return;
        }
        this.context = context;
        initInflater();
    }

    public FoodFormatShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "47a81f93e62098960380777f16f74ed9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "47a81f93e62098960380777f16f74ed9");
            return;
        }
        this.context = context;
        initInflater();
    }

    public FoodFormatShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "f019a8b3ee564a4e6eee63912953fb6b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "f019a8b3ee564a4e6eee63912953fb6b");
            return;
        }
        this.context = context;
        initInflater();
    }

    private void initInflater() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7540769ad44e21e745fe6326cbe6d014", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7540769ad44e21e745fe6326cbe6d014");
            return;
        }
        // getContext() returns the context passed to super, the same one stored in the context
        // field.
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Replaces the shown rows with one row per element of data. Passing null or an empty list
     * leaves the view with no children.
     */
    public void setData(List<WmProductSkuVo> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e69fd868c2e5cc8ad09cb766427a9964", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e69fd868c2e5cc8ad09cb766427a9964");
            return;
        }
        this.mSkuVoList = data;
        populateViews();
    }

    private void populateViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62a8bcdf1fdf5637a6ac12a48d127fc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62a8bcdf1fdf5637a6ac12a48d127fc3");
            return;
        }
        // Old rows are removed first so a rebuild replaces rather than appends. The null check
        // after it means a null list still clears the view.
        removeAllViews();
        if (mSkuVoList == null) return;
        // The index i gives both the row's number (i + 1) and the position its delete handler will
        // remove.
        for (int i = 0; i < mSkuVoList.size(); i++) {
            // Inflated with a null parent; the row joins this layout only through addView at the
            // end of the loop.
            View view = inflater.inflate(b.a(R.layout.edit_food_format_show_item), null);
            final WmProductSkuVo vo = mSkuVoList.get(i);
            final int currentPosition = i;
            // This check uses bindItem's key and arguments, so a redirect registered for bindItem
            // replaces the inline binding of this row. Either way, the row is still added below.
            if (PatchProxy.isSupport(new Object[]{view, new Integer(currentPosition), vo}, this, changeQuickRedirect, false, "762a3d949cec6452b4cb26f166dc144d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(currentPosition), vo}, this, changeQuickRedirect, false, "762a3d949cec6452b4cb26f166dc144d");
            } else {
                ViewHolder holder = new ViewHolder(view);
                // A null element produces an unfilled row that still takes a number, so later rows
                // keep their index-based positions.
                if (vo != null) {
                    // Exactly one of the two containers is made visible per row, chosen by the
                    // shop type.
                    if (!AccountHelper.isDessertShop()) {
                        holder.mLlWithNotDessert.setVisibility(View.VISIBLE);
                        holder.mLlWithDessert.setVisibility(View.GONE);
                        // Index 0 is shown as 规格1, index 2 as 规格3.
                        holder.mTvAttrNum.setText("规格" + (currentPosition + 1));
                        holder.mTvFormatName.setText("规格名称:" + vo.spec);
                        // A price of -1 leaves the price view with its inflated text rather than
                        // showing a number.
                        if (vo.price != -1) {
                            String senLabel = AccountHelper.isRetailShop() ? "售价:" : "价格:";
                            holder.mTvPrice.setText(senLabel + vo.price);
                        }

                        // limitStock of 0 wins over stock: with limitStock 0 and stock 5, the row
                        // shows 库存:无限. A stock of -1 with any other limitStock leaves the view
                        // untouched.
                        if (vo.limitStock == 0) {
                            holder.mEdAttrStockNum.setText("库存:无限");
                        } else if (vo.stock != -1) {
                            holder.mEdAttrStockNum.setText("库存:" + vo.stock);
                        }

                        String boxPriceLabel = AccountHelper.isRetailShop() ? "包装盒" : "包装";
                        holder.mTvBoxNum.setText(boxPriceLabel + "数量:" + vo.boxNum);
                        holder.mTvBoxPrice.setText(boxPriceLabel + "价格:" + vo.boxPrice);

                        // The captured index stays correct after a delete, because the delete
                        // handler calls setData and every row gets a new handler with its new
                        // index.
                        holder.mTvDelete.setOnClickListener(new FoodFormatShowView$1(this, currentPosition));

                        if (!TextUtils.isEmpty(vo.upcCode)) {
                            holder.mTvUpcCode.setVisibility(VISIBLE);
                            holder.mTvUpcCode.setText("条形码:" + vo.upcCode);
                        } else {
                            holder.mTvUpcCode.setVisibility(GONE);
                        }

                        // This runs after the UPC check above and overrides its visibility: retail
                        // shops always see the UPC view, and others never do. The check above
                        // still decides whether the UPC text is set.
                        if (AccountHelper.isRetailShop()) {
                            holder.mTvUpcCode.setVisibility(VISIBLE);
                            holder.mTvWeight.setVisibility(VISIBLE);
                            holder.mTvWeight.setText("重量:" + vo.weight);
                        } else {
                            holder.mTvWeight.setVisibility(GONE);
                            holder.mTvUpcCode.setVisibility(GONE);
                        }
                    } else {
                        holder.mLlWithNotDessert.setVisibility(View.GONE);
                        holder.mLlWithDessert.setVisibility(View.VISIBLE);
                        // The spec is formatted into the stock_money_symbol string, and the price
                        // is appended after it.
                        holder.mTvAttrNumWithDessert.setText(
                                String.format(context.getString(R.string.stock_money_symbol), vo.spec) +
                                        vo.price);
                        // With an empty unit, the unit view keeps its inflated text.
                        if (!TextUtils.isEmpty(vo.unit)) {
                            holder.mTvUnitWithDessert.setText("/" + vo.unit);
                        }
                        // stock and maxStock are each shown as the no-limit text when -1. For
                        // example, stock -1 and maxStock 20 fill the format with the no-limit text
                        // and "20".
                        holder.mEdAttrStockNumWithDessert.setText(
                                String.format(context.getString(R.string.stock_number), vo.stock == -1 ? context.getString(R.string.string_no_limit) : String.valueOf(vo.stock), vo.maxStock == -1 ? context.getString(R.string.string_no_limit) : String.valueOf(
                                        vo.maxStock)));
                        // Only an autoRefresh of exactly 1 shows the "open" text; any other value
                        // shows the "closed" one.
                        holder.mTvAutoFillWithDessert.setText(vo.autoRefresh == 1 ? context.getString(R.string.stock_auto_refresh_open_v2) : context.getString(R.string.stock_auto_refresh_close_v2));
                        String boxName = AccountHelper.isRetailShop() ? context.getString(R.string.stock_box_name_one) : context.getString(R.string.stock_box_name_two);
                        // Ladder box pricing is shown only when that object exists and its status
                        // is 1. Otherwise the shown amount is boxNum × boxPrice, so 2 boxes at 1.5
                        // give 3.
                        if (vo.wmProductLadderBoxPriceVo != null && vo.wmProductLadderBoxPriceVo.status == 1) {
                            holder.mTvBoxNumWithDessert.setText(context.getString(R.string.stock_box_price) + context.getString(R.string.string_box_desc1) + vo.wmProductLadderBoxPriceVo.ladderNum + context.getString(R.string.string_box_desc2) + vo.wmProductLadderBoxPriceVo.ladderPrice);
                        } else {
                            holder.mTvBoxNumWithDessert.setText(context.getString(R.string.stock_box_price) + "¥" + (vo.boxNum * vo.boxPrice));
                        }
                        // The separate box price view stays hidden in this layout, since the line
                        // above already carries the box amount.
                        holder.mTvBoxPriceWithDessert.setVisibility(View.GONE);
                        holder.mTvDeleteWithDessert.setOnClickListener(new FoodFormatShowView$2(this, currentPosition));
                    }
                }
            }
            // Reached for null elements and redirected rows too, so the child count always equals
            // the list size.
            addView(view);
        }
    }

    /**
     * 绑定每一个Item与数据
     *
     * @param contentView 每项规格的容器
     * @param position    所在数组中的位置
     * @param data        规格的实体
     */
    private void bindItem(View contentView, final int position, final WmProductSkuVo data) {
        if (PatchProxy.isSupport(new Object[]{contentView, new Integer(position), data}, this, changeQuickRedirect, false, "762a3d949cec6452b4cb26f166dc144d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentView, new Integer(position), data}, this, changeQuickRedirect, false, "762a3d949cec6452b4cb26f166dc144d");
            return;
        }
        // Binds one row with the same rules as the loop body in populateViews, so a change to one
        // must be matched in the other. The holder is created before the null check, so the view
        // lookups happen even for null data.
        ViewHolder holder = new ViewHolder(contentView);
        if (data == null) return;
        if (!AccountHelper.isDessertShop()) {
            holder.mLlWithNotDessert.setVisibility(View.VISIBLE);
            holder.mLlWithDessert.setVisibility(View.GONE);
            holder.mTvAttrNum.setText("规格" + (position + 1));
            holder.mTvFormatName.setText("规格名称:" + data.spec);
            if (data.price != -1) {
                String senLabel = AccountHelper.isRetailShop() ? "售价:" : "价格:";
                holder.mTvPrice.setText(senLabel + data.price);
            }

            if (data.limitStock == 0) {
                holder.mEdAttrStockNum.setText("库存:无限");
            } else if (data.stock != -1) {
                holder.mEdAttrStockNum.setText("库存:" + data.stock);
            }

            String boxPriceLabel = AccountHelper.isRetailShop() ? "包装盒" : "包装";
            holder.mTvBoxNum.setText(boxPriceLabel + "数量:" + data.boxNum);
            holder.mTvBoxPrice.setText(boxPriceLabel + "价格:" + data.boxPrice);

            // A non-dessert row gets FoodFormatShowView$1 on its delete view, and a dessert row
            // gets FoodFormatShowView$2; both remove the same captured position.
            holder.mTvDelete.setOnClickListener(new FoodFormatShowView$1(this, position));

            if (!TextUtils.isEmpty(data.upcCode)) {
                holder.mTvUpcCode.setVisibility(VISIBLE);
                holder.mTvUpcCode.setText("条形码:" + data.upcCode);
            } else {
                holder.mTvUpcCode.setVisibility(GONE);
            }

            // As in populateViews, this overrides the UPC visibility decided just above.
            if (AccountHelper.isRetailShop()) {
                holder.mTvUpcCode.setVisibility(VISIBLE);
                holder.mTvWeight.setVisibility(VISIBLE);
                holder.mTvWeight.setText("重量:" + data.weight);
            } else {
                holder.mTvWeight.setVisibility(GONE);
                holder.mTvUpcCode.setVisibility(GONE);
            }
        } else {
            holder.mLlWithNotDessert.setVisibility(View.GONE);
            holder.mLlWithDessert.setVisibility(View.VISIBLE);
            holder.mTvAttrNumWithDessert.setText(
                    String.format(context.getString(R.string.stock_money_symbol), data.spec) +
                            data.price);
            if (!TextUtils.isEmpty(data.unit)) {
                holder.mTvUnitWithDessert.setText("/" + data.unit);
            }
            holder.mEdAttrStockNumWithDessert.setText(
                    String.format(context.getString(R.string.stock_number), data.stock == -1 ? context.getString(R.string.string_no_limit) : String.valueOf(data.stock), data.maxStock == -1 ? context.getString(R.string.string_no_limit) : String.valueOf(
                            data.maxStock)));
            holder.mTvAutoFillWithDessert.setText(data.autoRefresh == 1 ? context.getString(R.string.stock_auto_refresh_open_v2) : context.getString(R.string.stock_auto_refresh_close_v2));
            String boxName = AccountHelper.isRetailShop() ? context.getString(R.string.stock_box_name_one) : context.getString(R.string.stock_box_name_two);
            // Same rule as in populateViews: ladder text when the ladder object exists with status
            // 1, otherwise the product of box count and box price.
            if (data.wmProductLadderBoxPriceVo != null && data.wmProductLadderBoxPriceVo.status == 1) {
                holder.mTvBoxNumWithDessert.setText(context.getString(R.string.stock_box_price) + context.getString(R.string.string_box_desc1) + data.wmProductLadderBoxPriceVo.ladderNum + context.getString(R.string.string_box_desc2) + data.wmProductLadderBoxPriceVo.ladderPrice);
            } else {
                holder.mTvBoxNumWithDessert.setText(context.getString(R.string.stock_box_price) + "¥" + (data.boxNum * data.boxPrice));
            }
            holder.mTvBoxPriceWithDessert.setVisibility(View.GONE);
            holder.mTvDeleteWithDessert.setOnClickListener(new FoodFormatShowView$2(this, position));
        }

    }

    /**
     * Holds the views of one row while it is being filled. All 18 fields are bound in both
     * layouts, so the row layout must contain every id.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_attr_num)
        public TextView mTvAttrNum;
        @BindView(R.id.tv_delete)
        public TextView mTvDelete;
        @BindView(R.id.tv_format_name)
        public TextView mTvFormatName;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;
        @BindView(R.id.ed_attr_stock_num)
        public TextView mEdAttrStockNum;
        @BindView(R.id.tv_box_num)
        public TextView mTvBoxNum;
        @BindView(R.id.tv_box_price)
        public TextView mTvBoxPrice;
        @BindView(R.id.tv_upc_code)
        public TextView mTvUpcCode;
        @BindView(R.id.tv_weight)
        public TextView mTvWeight;
        @BindView(R.id.ll_with_not_dessert)
        public LinearLayout mLlWithNotDessert;
        @BindView(R.id.ll_with_dessert)
        public LinearLayout mLlWithDessert;
        @BindView(R.id.tv_box_price_with_dessert)
        public TextView mTvBoxPriceWithDessert;
        @BindView(R.id.tv_box_num_with_dessert)
        public TextView mTvBoxNumWithDessert;
        @BindView(R.id.ed_attr_stock_num_with_dessert)
        public TextView mEdAttrStockNumWithDessert;
        @BindView(R.id.tv_auto_fill_with_dessert)
        public TextView mTvAutoFillWithDessert;
        @BindView(R.id.tv_attr_num_with_dessert)
        public TextView mTvAttrNumWithDessert;
        @BindView(R.id.tv_unit_with_dessert)
        public TextView mTvUnitWithDessert;
        @BindView(R.id.tv_delete_with_dessert)
        public TextView mTvDeleteWithDessert;

        /**
         * ButterKnife.bind finds the binding class by this holder's binary name plus _ViewBinding.
         * The returned Unbinder is not kept, so the holder lives only while its row is filled.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the held list itself, with any delete-tap removals applied, or null before the first
     * setData.
     */
    public final List<WmProductSkuVo> getSkuList() {
        return mSkuVoList;
    }

    /**
     * Called after a delete tap has removed the element and the rows have been rebuilt.
     */
    public interface OnDeleteItemListener {
        void onItemDeleted();
    }
}
