/*
 * Shows return addresses in a RecyclerView as single-choice rows, each with an HTML-formatted
 * name, address and phone text and a left icon that marks the chosen row. The selection is one
 * index, selectedPosition, where -1 means none. The constructor seeds it from the address flagged
 * as currently selected, and after that it changes only through setSelectedPosition and the
 * private helpers that call it. Taps do not change the selection: row clicks only pass the tapped
 * position to the OnItemSelectedListener, and the owner decides whether to call
 * setSelectedPosition, which redraws every row. Each method first asks PatchProxy whether a patch
 * should run instead.
 */
package com.sankuai.meituan.retail.modules.setting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.setting.data.PoiReturnAddress;

import java.util.List;

public final class WareHouseAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the first row; also reused as the zero item count when the list is null.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Value of selectedPosition meaning no row is selected; it never equals a bound position, so
     * every row gets the normal icon.
     */
    public static final int NO_POSITION = -1;
    /**
     * Index into returnAddresses of the row drawn with selectedDrawable; it is not range-checked,
     * so a stale or out-of-range value leaves every row unselected.
     */
    public int selectedPosition;
    public Context context;
    public List<PoiReturnAddress> returnAddresses;
    public OnItemSelectedListener listener;
    /**
     * Shared by all rows; bounds are set once in initDrawables because setCompoundDrawables uses
     * each drawable's existing bounds.
     */
    public Drawable selectedDrawable;
    public Drawable normalDrawable;

    static {
        Paladin.record(-433109467503690426L);
    }

    /**
     * Static accessors that read an adapter's fields through an explicit argument; the inner view
     * holder uses getContext and getSelectedPosition to reach its outer adapter.
     */
    public static OnItemSelectedListener getListener(WareHouseAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(WareHouseAdapter adapter) {
        return adapter.context;
    }

    public static int getSelectedPosition(WareHouseAdapter adapter) {
        return adapter.selectedPosition;
    }


    //region 接口声明
    public interface OnItemSelectedListener {
        /**
         * Receives the adapter position of the tapped row, taken from the clicked view's Integer
         * tag.
         */
        void onItemSelected(int position);
    }
    //endregion

    //region 监听声明
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            // Attached to each inflated row view; it passes the position on only when a listener
            // exists and the clicked view carries an Integer tag, and it leaves selectedPosition
            // untouched.
            if (listener != null && v.getTag() != null && (v.getTag() instanceof Integer)) {
                int idx = (int) v.getTag();
                listener.onItemSelected(idx);
            }
        }
    };
    //endregion

    //region 初始化

    /**
     * 初始化
     *
     * @param context        上下文
     * @param returnAddresses 退货地址
     * @param listener       监听
     */
    public WareHouseAdapter(Context context, List<PoiReturnAddress> returnAddresses, OnItemSelectedListener listener) {
        Object[] objArr = {context, returnAddresses, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch replaces this constructor, none of the assignments below run and
        // selectedPosition keeps the int default 0.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29369e7fc1801e34bc9277f434236823", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29369e7fc1801e34bc9277f434236823");
            return;
        }
        // Reset to none before the scan, so a list with no flagged address starts with nothing
        // selected; context must be stored before initDrawables reads it.
        selectedPosition = NO_POSITION;
        this.context = context;
        this.returnAddresses = returnAddresses;
        this.listener = listener;
        initDrawables(this.context);
        updateSelectedPosition(returnAddresses);
    }

    /**
     * 初始化选择框图标
     *
     * @param context 上下文
     */
    private void initDrawables(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42e408875d321e7107db055151943a9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42e408875d321e7107db055151943a9d");
            return;
        }
        selectedDrawable = context.getResources().getDrawable(Paladin.trace(R.drawable.retail_food_part_refund_selected));
        normalDrawable = context.getResources().getDrawable(Paladin.trace(R.drawable.retail_food_part_refund_normal));
        // Without explicit bounds the icons would have zero size, because setCompoundDrawables
        // does not apply an intrinsic size; this gives each image its minimum width and height.
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
    }

    /**
     * 依据退货地址初始化当前选中退货地址
     * 若退货地址中已存在选中地址则选中该地址
     *
     * @param returnAddresses 可选退货地址
     */
    private void updateSelectedPosition(List<PoiReturnAddress> returnAddresses) {
        Object[] objArr = {returnAddresses};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd06b8d9740225b683c3367a4d8431a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd06b8d9740225b683c3367a4d8431a1");
        } else if (returnAddresses != null && !returnAddresses.isEmpty()) {
            // The loop does not stop at the first match, so the last flagged entry wins: flags
            // false, true, true give selectedPosition 2. A null or empty list leaves the value
            // unchanged.
            for (int index = DEFAULT_POSITION; index < returnAddresses.size(); index++) {
                if (returnAddresses.get(index).isCurrentSelcted()) {
                    selectedPosition = index;
                }
            }
        }
    }
    //endregion

    //region 复写方法

    /**
     * 创建view holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, viewType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "593665aad7b56b4596860e900b154683", 4611686018427387904L)) {
            return (WareHouseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "593665aad7b56b4596860e900b154683");
        }
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        final View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_return_warehouse), parent, false);
        view.setOnClickListener(itemClickListener);
        // The holder also gets the adapter's listener, for use by its own onClick.
        return new WareHouseViewHolder(view, listener);
    }

    /**
     * 绑定view holder属性
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0a83aef3ccc62c770c0d4a1a5d028f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0a83aef3ccc62c770c0d4a1a5d028f9");
        } else if (returnAddresses != null) {
            // Assumes position is valid for the current list; getItemCount keeps RecyclerView
            // within 0 to size-1 as long as the list is not swapped without a notify call.
            String returnName = returnAddresses.get(position).returnName;
            String returnAddress = returnAddresses.get(position).returnAddress;
            String returnPhone = returnAddresses.get(position).returnPhone;
            ((WareHouseViewHolder) holder).mTvRetailReturnPoi.setText(getAddressText(returnName, returnAddress, returnPhone));
            ((WareHouseViewHolder) holder).mTvRetailReturnPoi.setTag(position);
            // The position tag set above lets a click handler map the view back to its row. At
            // most one row matches selectedPosition, and none does when it is -1 or past the end.
            if (selectedPosition == position)
                ((WareHouseViewHolder) holder).mTvRetailReturnPoi.setCompoundDrawables(selectedDrawable, null, null, null);
            else
                ((WareHouseViewHolder) holder).mTvRetailReturnPoi.setCompoundDrawables(normalDrawable, null, null, null);
        }
    }

    /**
     * 从字符串资源生成完整的地址信息文本
     * 包括商家名称、商家电话、商家地址
     *
     * @param returnName    商家名称
     * @param returnAddress 商家地址
     * @param returnPhone   商家电话
     * @return 商家信息
     */
    private Spanned getAddressText(String returnName, String returnAddress, String returnPhone) {
        Object[] objArr = {returnName, returnAddress, returnPhone};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55095e7bf2b9be913bc68723b6450434", 4611686018427387904L)) {
            return (Spanned) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55095e7bf2b9be913bc68723b6450434");
        }
        // The three values fill the string resource's format arguments in the order name, address,
        // phone, and the result is parsed as HTML, so markup in the resource or in the values is
        // rendered as styling.
        return Html.fromHtml(context.getString(R.string.retail_return_address_with_phone, returnName, returnAddress, returnPhone));
    }

    /**
     * 获取item总数
     */
    @Override
    public int getItemCount() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6f64685be9d2ce522974337760a6a5b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6f64685be9d2ce522974337760a6a5b")).intValue();
        }
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return returnAddresses != null ? returnAddresses.size() : DEFAULT_POSITION;
    }
    //endregion

    //region 对外方法

    /**
     * 创建view holder
     */
    private WareHouseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, viewType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "593665aad7b56b4596860e900b154683", 4611686018427387904L)) {
            return (WareHouseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "593665aad7b56b4596860e900b154683");
        }
        // Same inflation and click wiring as onCreateViewHolder, returning the holder already
        // typed.
        final View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_return_warehouse), parent, false);
        view.setOnClickListener(itemClickListener);
        return new WareHouseViewHolder(view, listener);
    }

    /**
     * 绑定view holder属性
     *
     * @param holder   view holder视图
     * @param position 数据位置
     */
    private void bindViewHolder(final WareHouseViewHolder holder, int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0a83aef3ccc62c770c0d4a1a5d028f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0a83aef3ccc62c770c0d4a1a5d028f9");
        } else if (returnAddresses != null) {
            // Same binding as onBindViewHolder without the cast: text first, then the position
            // tag, then the selected or normal icon.
            String returnName = returnAddresses.get(position).returnName;
            String returnAddress = returnAddresses.get(position).returnAddress;
            String returnPhone = returnAddresses.get(position).returnPhone;
            holder.mTvRetailReturnPoi.setText(getAddressText(returnName, returnAddress, returnPhone));
            holder.mTvRetailReturnPoi.setTag(position);

            if (selectedPosition == position)
                holder.mTvRetailReturnPoi.setCompoundDrawables(selectedDrawable, null, null, null);
            else
                holder.mTvRetailReturnPoi.setCompoundDrawables(normalDrawable, null, null, null);
        }
    }

    /**
     * 设置要显示的退货地址
     *
     * @param returnAddresses 退货地址
     */
    private void setReturnAddresses(List<PoiReturnAddress> returnAddresses) {
        Object[] objArr = {returnAddresses};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "557de0bc58c83526a41774ac12d463d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "557de0bc58c83526a41774ac12d463d7");
            return;
        }
        // selectedPosition is kept as it was, so after a list swap the same index stays selected
        // even if it now points to a different address or past the end; callers that need
        // otherwise must also set the selection.
        this.returnAddresses = returnAddresses;
        notifyDataSetChanged();
    }

    /**
     * 选中特定位置的地址
     *
     * @param position 地址位置
     */
    public void setSelectedPosition(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0dffb5fda3eab9a0fbdb6030b6c990b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0dffb5fda3eab9a0fbdb6030b6c990b");
            return;
        }
        // Any int is accepted; the whole list is redrawn, so the previously selected row loses its
        // icon and the new one gains it.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 选中特定地址
     *
     * @param poiReturnAddress 地址
     */
    private void selectAddress(PoiReturnAddress poiReturnAddress) {
        Object[] objArr = {poiReturnAddress};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ab4a136195a8112dbc7917f753da748", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ab4a136195a8112dbc7917f753da748");
            return;
        }
        // Starts at the first row rather than none, so an address absent from the list selects row
        // 0: for list A, B and address C the result is 0. A null or empty list also selects 0.
        int selectedPosition = DEFAULT_POSITION;
        if (returnAddresses != null && !returnAddresses.isEmpty()) {
            // Compared with equals and not stopped early, so if the list holds duplicates the last
            // equal entry is chosen.
            for (int index = DEFAULT_POSITION; index < returnAddresses.size(); index++) {
                if (returnAddresses.get(index).equals(poiReturnAddress)) {
                    selectedPosition = index;
                }
            }
        }
        setSelectedPosition(selectedPosition);
    }

    /**
     * 清空选中地址
     */
    private void clearSelection() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5b49581681264d897906eb44118ce0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5b49581681264d897906eb44118ce0f");
            return;
        }
        // -1 matches no bound position, so every row redraws with the normal icon.
        setSelectedPosition(NO_POSITION);
    }
    //endregion

    //region 视图持有内部类
    class WareHouseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Filled by ButterKnife.bind in the constructor through the generated holder binding; it
         * is null until then.
         */
        @BindView(R.id.tv_retail_return_poi)
        public TextView mTvRetailReturnPoi;
        /**
         * A second icon pair loaded from different resources than the adapter's; onClick uses
         * these, while binding uses the adapter's pair.
         */
        public Drawable selectedDrawable;
        public Drawable normalDrawable;
        public OnItemSelectedListener listener;

        public WareHouseViewHolder(View itemView, OnItemSelectedListener listener) {
            super(itemView);
            Object[] objArr = {WareHouseAdapter.this, itemView, listener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3da35b02b25cb5f7638e3b6c2b27e2b7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3da35b02b25cb5f7638e3b6c2b27e2b7");
                return;
            }
            selectedDrawable = getContext(WareHouseAdapter.this).getResources().getDrawable(Paladin.trace(R.drawable.retail_redio_btn_select));
            normalDrawable = getContext(WareHouseAdapter.this).getResources().getDrawable(Paladin.trace(R.drawable.retail_redio_btn_normal));
            // Runs after super so itemView exists, and before any use of mTvRetailReturnPoi; a
            // patch that takes the early return skips it and leaves the field null.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            int index;
            // Only an Integer tag is read as a position. The listener is told first, so if it
            // calls setSelectedPosition synchronously, the comparison below already sees the new
            // index.
            if (view.getTag() != null && (view.getTag() instanceof Integer)) {
                index = (int) view.getTag();
                if (listener != null) {
                    listener.onItemSelected(index);
                }
                // Repaints only this row; other rows keep their icons until the adapter is
                // notified.
                if (getSelectedPosition(WareHouseAdapter.this) == index)
                    mTvRetailReturnPoi.setCompoundDrawables(selectedDrawable, null, null, null);
                else
                    mTvRetailReturnPoi.setCompoundDrawables(normalDrawable, null, null, null);
            }
        }
    }
    //endregion
}
