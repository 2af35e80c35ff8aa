/*
 * Lays out a list of label values as a grid inside the inherited llContent, with a fixed three
 * cells per row. setExtraContent clears llContent and works out the row count by rounding up. It
 * then takes values one at a time off the front of a copy of the list through takeFirst, so any
 * cell beyond the last value gets null and renders as empty text. Cells in a row are split by
 * short vertical bars, and rows are split by full-width horizontal lines whose negative side
 * margins reach past llContent's padding. The remaining helpers build these views and their layout
 * params, converting dp sizes to pixels through DensityUtils2.
 */
package com.sankuai.wme.label.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * desc 单选可追加型，按每行固定条目数排列（不足部分用空textView填充）
 */
public class FoodLabelRadioAppendableView extends AbstractFoodLabelExtView {
    /**
     * Every method in this class first asks PatchProxy whether a replacement is registered for it.
     * If one is, the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 每行展示的条目数
     */
    private static final int ITEMS_PER_ROW = 3;

    static {
        b.a("dfe27296ed4ec26eb1998ecc951bd5c0");
    }

    public FoodLabelRadioAppendableView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c9820ef4e9e6a7758b4b6d3c29ac58b6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c9820ef4e9e6a7758b4b6d3c29ac58b6");
            return;
        }
    }

    @Override
    public void setExtraContent(@NonNull ArrayList<FoodLabelValueInfo> labelDetailList) {
        if (PatchProxy.isSupport(new Object[]{labelDetailList}, this, changeQuickRedirect, false, "bf524243ad4e99977ef11b0cfc80fd31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{labelDetailList}, this, changeQuickRedirect, false, "bf524243ad4e99977ef11b0cfc80fd31");
            return;
        }
        // Clearing first means a repeated call replaces the previous grid instead of appending to
        // it.
        llContent.removeAllViews();
        llContent.setClipToPadding(false);//行分隔线使用负边距，需允许超出padding绘制
        int count = labelDetailList.size();

        // Integer division rounded up: 7 values give 7/3 = 2 with remainder 1, so 3 rows, and the
        // last row holds one value and two empty cells. An empty list gives 0 rows, leaving
        // llContent empty.
        int rowCount = count / ITEMS_PER_ROW;
        if (count % ITEMS_PER_ROW != 0) {
            rowCount += 1;
        }
        // takeFirst removes elements, so it works on this copy and the caller's list is left
        // untouched.
        ArrayList<FoodLabelValueInfo> items = new ArrayList<>(labelDetailList);
        //循环构建每一行的控件
        for (int i = 0; i < rowCount; i++) {
            //每行LinearLayout
            LinearLayout llRow = new LinearLayout(getContext());
            llRow.setOrientation(LinearLayout.HORIZONTAL);
            llRow.setGravity(Gravity.CENTER_VERTICAL);
            // Each row always gets ITEMS_PER_ROW cells and ITEMS_PER_ROW - 1 separators (five
            // children), even when values run out, so column widths line up across rows.
            for (int j = 0; j < ITEMS_PER_ROW; j++) {
                // Once the copy is used up this is null, and createValueView turns it into an
                // empty cell.
                FoodLabelValueInfo value = takeFirst(items);
                TextView tvValue = createValueView(value);
                llRow.addView(tvValue, createItemParams());
                //附加分隔符
                if (j != ITEMS_PER_ROW - 1) {
                    View separator = createDivider();
                    LinearLayout.LayoutParams params = createSeparatorParams();
                    llRow.addView(separator, params);
                }
            }
            llContent.addView(llRow, createRowParams());
            //非末行附加分隔线
            if (i != rowCount - 1) {
                View row_divider = createDivider();
                LinearLayout.LayoutParams rowDividerParams = createDividerParams();
                llContent.addView(row_divider, rowDividerParams);
            }
        }

    }

    private View createDivider() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6fd9442f1b5bfbc117fabca2e5e09389", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6fd9442f1b5bfbc117fabca2e5e09389");
        }
        View view = new View(getContext());
        view.setBackgroundColor(getContext().getResources().getColor(R.color.item_divider));
        return view;
    }

    private LinearLayout.LayoutParams createDividerParams() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "06048edbb20906d266213ba5258c645b", 4611686018427387904L)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "06048edbb20906d266213ba5258c645b");
        }
        LinearLayout.LayoutParams rowDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(0.5f));
        int margins = dpToPx(10);
        rowDividerParams.topMargin = margins;
        rowDividerParams.bottomMargin = margins;
        rowDividerParams.rightMargin = rowDividerParams.leftMargin = -margins;
        return rowDividerParams;
    }

    private LinearLayout.LayoutParams createSeparatorParams() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "99a4cad7251f9844b5dbb6a0acc5aa16", 4611686018427387904L)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "99a4cad7251f9844b5dbb6a0acc5aa16");
        }
        // A vertical bar 0.5dp wide and 15dp tall, with 5dp of space on each side of it between
        // neighbouring cells.
        LinearLayout.LayoutParams s = new LinearLayout.LayoutParams(dpToPx(0.5f), dpToPx(15));
        s.rightMargin = s.leftMargin = dpToPx(5);
        return s;
    }

    private LinearLayout.LayoutParams createRowParams() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e73b4827fd82c042d33204ae2ec03982", 4611686018427387904L)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e73b4827fd82c042d33204ae2ec03982");
        }
        // Rows get a fixed 25dp height, so single-line cells are centred vertically by the row's
        // gravity.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(25));
    }

    private int dpToPx(float dp) {
        if (PatchProxy.isSupport(new Object[]{dp}, this, changeQuickRedirect, false, "aedcb956093f408c730c93255c215064", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{dp}, this, changeQuickRedirect, false, "aedcb956093f408c730c93255c215064");
        }
        // Delegates to DensityUtils2 with this view's context and returns the resulting pixel size
        // as an int.
        return DensityUtils2.dpToPx(getContext(), dp);
    }

    @NonNull
    private LinearLayout.LayoutParams createItemParams() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6e5656d581e7383fbdb4b2c4affb2c1c", 4611686018427387904L)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6e5656d581e7383fbdb4b2c4affb2c1c");
        }
        // Zero width with weight 1 makes the three cells share equally the row width left after
        // the separators, whatever their text length.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        return params;
    }

    private TextView createValueView(FoodLabelValueInfo value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "e50fcf0412fb370d524999e3cb2c63b6", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "e50fcf0412fb370d524999e3cb2c63b6");
        }
        TextView tvValue = new TextView(getContext());
        tvValue.setTextSize(14);
        tvValue.setGravity(Gravity.CENTER);
        tvValue.setTextColor(getContext().getResources().getColor(R.color.base_text_color_body));
        tvValue.setEllipsize(TextUtils.TruncateAt.END);
        tvValue.setMaxLines(1);
        // A null value marks a filler cell at the end of the last row.
        if (value == null) {
            tvValue.setText("");
        } else {
            tvValue.setText(value.value);
        }
        return tvValue;
    }

    /**
     * 从数组中取出第一个元素，数组为空时返回null
     */
    @Nullable
    private <T> T takeFirst(@NonNull ArrayList<T> queue) {
        if (PatchProxy.isSupport(new Object[]{queue}, this, changeQuickRedirect, false, "d2346f59b92eba7ee35f3ffd9aff0d97", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{queue}, this, changeQuickRedirect, false, "d2346f59b92eba7ee35f3ffd9aff0d97");
        }
        // Removing index 0 shifts the remaining elements down, so values come out in their
        // original list order.
        if (queue.size() <= 0) {
            return null;
        } else {
            return queue.remove(0);
        }
    }
}
