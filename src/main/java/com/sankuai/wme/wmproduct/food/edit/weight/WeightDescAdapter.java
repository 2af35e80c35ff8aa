/*
 * Shows a list of description strings in a RecyclerView and marks one row as chosen: it gets a
 * white background, and the others get gray_F4F4F5. The adapter copies the strings when it is
 * built and starts with row 0 selected. On a row click it only reports the position to an
 * OnDescSelectListener through WeightDescAdapter$1; it never changes the selection itself. To move
 * the highlight, the caller must call setSelectedPosition, which rebinds every row. Most methods
 * first ask PatchProxy for a replacement and, if one is present, return its result instead of
 * running the body.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public final class WeightDescAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> items;
    private OnDescSelectListener listener;
    /**
     * Index of the white row. It starts at 0 and is not checked against the list size, so a value
     * outside 0..size-1 leaves every row gray.
     */
    private int selectedPosition;
    private Context context;

    static {
        PaladinResolver.register("cb8ea27edc32b22682d4ddd2a451e7a5");
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param items   描述
     */
    public WeightDescAdapter(final Context context, @NonNull final List<String> items) {
        if (PatchProxy.isSupport(new Object[]{context, items}, this, changeQuickRedirect, false, "c9b6705f515b44989ff26b416c33574b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, items}, this, changeQuickRedirect, false, "c9b6705f515b44989ff26b416c33574b");
            return;
        }
        // The caller's strings are copied into the adapter's own list, so later adds or removals
        // on the caller's list do not reach the adapter.
        this.items = new ArrayList<>();
        this.selectedPosition = 0;
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
    }

    // 供点击回调读取当前监听器
    public static OnDescSelectListener getListener(final WeightDescAdapter adapter) {
        return adapter.listener;
    }

    /**
     * 设置点击事件
     *
     * @param listener 点击事件
     */
    public void setListener(final OnDescSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(final int selectedPosition) {
        if (PatchProxy.isSupport(new Object[]{selectedPosition}, this, changeQuickRedirect, false, "a33df402429ae1d0bb9fc9b072fc24c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selectedPosition}, this, changeQuickRedirect, false, "a33df402429ae1d0bb9fc9b072fc24c7");
            return;
        }
        this.selectedPosition = selectedPosition;
        // Rebinds every visible row, so the old row turns gray and the new one white; for example,
        // moving from 0 to 2 repaints both rows.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Receives the position of a clicked row; updating the selection is left to the implementer.
     */
    public interface OnDescSelectListener {
        /**
         * 选择描述
         *
         * @param pos 位置
         */
        void onItemSelected(final int pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "b0e0a3477c0491bbb64f572de70c1d21", 4611686018427387904L)) {
            return (WeightDescHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "b0e0a3477c0491bbb64f572de70c1d21");
        }
        // Inflates the row with the adapter's context and does not attach it to parent, because
        // RecyclerView adds the view itself. The layout id goes through PaladinResolver.resolve
        // first.
        final View itemView = LayoutInflater.from(context)
                .inflate(PaladinResolver.resolve(R.layout.product_weight_desc_item), parent, false);
        WeightDescHolder descHolder = new WeightDescHolder(itemView);
        return descHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "3f3c01dce929a0c9a3e58838b87793a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "3f3c01dce929a0c9a3e58838b87793a1");
            return;
        }
        WeightDescHolder descHolder = (WeightDescHolder) holder;
        String desc = getItem(position);

        // An empty description, including the "" that getItem gives past the end, returns before
        // the text, background and click handler are set.
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        descHolder.mDescTv.setText(desc);
        // With selectedPosition 0, row 0 is painted white and rows 1, 2 and on are painted
        // gray_F4F4F5.
        if (selectedPosition == position) {
            descHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            descHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.gray_F4F4F5));
        }

        // Each bind sets a new handler carrying this bind's position, replacing any handler left
        // on a recycled view.
        descHolder.itemView.setOnClickListener(new WeightDescAdapter$1(this, position));
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "564acedf1e8051321077bcd98001b47f", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "564acedf1e8051321077bcd98001b47f");
        }
        return items.size();
    }

    private String getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "70184daf53724ec6bc72ff2994c43f35", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "70184daf53724ec6bc72ff2994c43f35");
        }
        // A position at or past the end gives "" instead of an exception, and onBindViewHolder
        // then treats that row as empty.
        if (position >= items.size()) {
            return "";
        }

        return items.get(position);
    }

    public class WeightDescHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.desc_tv)
        public TextView mDescTv;

        public WeightDescHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mDescTv through
            // WeightDescAdapter$WeightDescHolder_ViewBinding, and onBindViewHolder relies on that
            // field being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
