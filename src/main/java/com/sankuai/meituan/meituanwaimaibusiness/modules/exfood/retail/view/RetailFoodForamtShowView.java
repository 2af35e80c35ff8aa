/*
 * Shows a list of SKUs inside this LinearLayout, one inflated row per entry. Each row has labelled
 * spec, price, stock, box, weight, packaging and unit text, plus a delete control. setData stores
 * the caller's list reference, and refresh discards all child rows and builds them again. fillData
 * fills one row through a throwaway ViewHolder and attaches a click listener holding that row's
 * index. A delete tap removes the entry from the same list, calls setData again and then notifies
 * the OnDeleteItemListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class RetailFoodForamtShowView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater layoutInflater;
    /**
     * Holds the caller's list itself, not a copy. Rows are rebuilt only through setData, so direct
     * changes to this list appear on screen at the next setData call.
     */
    private List<WmProductSkuVo> skuList;
    private OnDeleteItemListener deleteItemListener;

    /**
     * These static accessors let the delete click listener reach the private fields; they read or
     * assign the fields directly.
     */
    public static List readSkuList(RetailFoodForamtShowView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.skuList;
    }

    public static List writeSkuList(RetailFoodForamtShowView view, List skus) {
        view.skuList = skus;
        return skus;
    }

    public static OnDeleteItemListener readDeleteItemListener(RetailFoodForamtShowView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.deleteItemListener;
    }

    public void setDeleteItemListener(OnDeleteItemListener listener) {
        this.deleteItemListener = listener;
    }

    /**
     * Each of the three constructors builds the inflater unless PatchProxy routes the constructor
     * elsewhere. refresh depends on layoutInflater being set.
     */
    public RetailFoodForamtShowView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2a108a5d586c7c5547f7010703c26db3",
                4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2a108a5d586c7c5547f7010703c26db3",
                    new Class[]{Context.class}, void.class);
        } else {
            initInflater();
        }
    }

    public RetailFoodForamtShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e56e54d8cd9e23c42ff81165242a9a4c",
                4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e56e54d8cd9e23c42ff81165242a9a4c",
                    new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            initInflater();
        }
    }

    public RetailFoodForamtShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false,
                "ad839db95a063d19224ca1bb9b36f7f1", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false,
                    "ad839db95a063d19224ca1bb9b36f7f1", new Class[]{Context.class, AttributeSet.class, int.class},
                    void.class);
        } else {
            initInflater();
        }
    }

    private void initInflater(){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78cf84310d2263761314d3a5e734da07",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78cf84310d2263761314d3a5e734da07", new Class[0],
                    void.class);
            return;
        }
        layoutInflater = LayoutInflater.from(getContext());
    }

    /**
     * Stores the list and rebuilds all rows at once. A null list is accepted and leaves the view
     * with no rows.
     */
    public void setData(List<WmProductSkuVo> skus){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{skus}, this, changeQuickRedirect, false, "ebe4aec453a3f9a7653831d12214a783",
                4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{skus}, this, changeQuickRedirect, false, "ebe4aec453a3f9a7653831d12214a783",
                    new Class[]{List.class}, void.class);
            return;
        }
        this.skuList = skus;
        refresh();
    }

    private void refresh(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d9d91dd07236d355a450e0fe4158fff",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d9d91dd07236d355a450e0fe4158fff",
                    new Class[0], void.class);
            return;
        }
        // Clearing first keeps exactly one row per entry; without it, each call would append a
        // fresh set below the old rows.
        removeAllViews();
        if(skuList != null) {
            for(int i = 0; i < skuList.size(); i++) {
                // Inflating with a null parent means the item root's layout attributes are not
                // applied, and addView gives it this LinearLayout's default params. Because each
                // entry gets a new view, any field fillData leaves unset shows the layout's own
                // text, never text from an earlier list.
                final View view = layoutInflater.inflate(R.layout.retail_edit_food_format_show_item, null);
                WmProductSkuVo vo = skuList.get(i);
                fillData(view, i, vo);
                addView(view);
            }
        }
    }

    private void fillData(View view, int position, WmProductSkuVo vo) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), vo}, this, changeQuickRedirect, false,
                "472e911e0b0fd201104a09484207ca3d", 4611686018427387904L,
                new Class[]{View.class, int.class, WmProductSkuVo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), vo}, this, changeQuickRedirect, false,
                    "472e911e0b0fd201104a09484207ca3d",
                    new Class[]{View.class, int.class, WmProductSkuVo.class}, void.class);
            return;
        }
        final ViewHolder holder = new ViewHolder(view);
        // Rows are numbered from one, so index 0 is labelled 规格1.
        holder.mTvAttrNum.setText("规格" + (position + 1));
        holder.mTvFormatName.setText("规格名称:" + vo.spec);
        // A price of -1.0 marks a missing price, and the price line then keeps its layout text.
        if (vo.price != -1.0) {
            holder.mTvPrice.setText("价格:" + vo.price);
        }
        // limitStock 0 means unlimited stock and takes precedence over stock. For any other
        // limitStock, the stock value is shown unless it is -1, in which case the line stays
        // unset.
        if (vo.limitStock == 0) {
            holder.mEdAttrStockNum.setText("库存:无限");
        } else if(vo.stock != -1) {
            holder.mEdAttrStockNum.setText("库存:" + vo.stock);
        }
        holder.mTvBoxNum.setText("包装盒数量:" + vo.boxNum);
        holder.mTvBoxPrice.setText("包装盒价格:" + vo.boxPrice);
        // The listener captures this row's index, which refresh assigns from the loop counter.
        holder.mTvDelete.setOnClickListener(new RetailFoodForamtShowView$1(this, position));
        holder.mTvWeight.setText("重量:" + vo.weight);
        // TextUtils.isEmpty is true for null as well as for empty text, so both leave the
        // packaging line unset.
        if (!TextUtils.isEmpty(vo.specifications)) {
            holder.mTvPackagingSpecification.setText("包装规格:" + vo.specifications);
        }
        holder.mTvFoodUnit.setText("商品单位:" + vo.unit);
    }

    /**
     * Returns the live list, the same reference passed to setData, including removals made by
     * delete taps.
     */
    public final List<WmProductSkuVo> getSkuList() {
        Exist.b(Exist.a() ? 1 : 0);
        return skuList;
    }

    /**
     * A new holder is made for each row and not kept; it only serves to find that row's views
     * during fillData.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_attr_num)
        public TextView mTvAttrNum;
        @InjectView(R.id.tv_delete)
        public TextView mTvDelete;
        @InjectView(R.id.tv_format_name)
        public TextView mTvFormatName;
        @InjectView(R.id.tv_price)
        public TextView mTvPrice;
        @InjectView(R.id.ed_attr_stock_num)
        public TextView mEdAttrStockNum;
        @InjectView(R.id.tv_box_num)
        public TextView mTvBoxNum;
        @InjectView(R.id.tv_box_price)
        public TextView mTvBoxPrice;
        @InjectView(R.id.tv_weight)
        public TextView mTvWeight;
        @InjectView(R.id.tv_food_packaging_specification)
        public TextView mTvPackagingSpecification;
        @InjectView(R.id.tv_food_unit)
        public TextView mTvFoodUnit;
        public ViewHolder(View v){
            // ButterKnife locates RetailFoodForamtShowView$ViewHolder$$ViewInjector by name and
            // fills the annotated fields from v.
            ButterKnife.inject(this, v);
        }
    }

    /**
     * Called after a row is deleted and all rows are rebuilt. It receives no arguments, so a
     * receiver reads the shortened list with getSkuList.
     */
    public interface OnDeleteItemListener {
        void onItemDeleted();
    }
}
