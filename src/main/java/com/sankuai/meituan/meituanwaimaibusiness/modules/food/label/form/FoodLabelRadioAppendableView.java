/*
 * Lays out a list of label values as a grid of read-only text cells, three to a row, inside the
 * inherited llContent container. setExtraContent clears the container and computes the row count
 * by ceiling division. It then drains a copy of the list from the front, so each cell takes the
 * next value, and cells past the end of the list show empty text. Thin vertical dividers separate
 * the cells in a row and horizontal dividers separate the rows. Each divider is a view from
 * createDivider, sized by dp-based layout params from the helper methods.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 单选，支持补充输入item
 *
 */
public class FoodLabelRadioAppendableView extends AbstractFoodLabelExtView {
    /**
     * Static hook checked at the top of every method here. When PatchProxy.isSupport reports that
     * it takes the call, accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Cells per row and also the divisor for the row count, so changing it changes both the grid
     * shape and how many blank trailing cells appear.
     */
    private static final int ROW_SIZE = 3;

    public FoodLabelRadioAppendableView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "6a00007ef3e2b264639e66afd5eb2c46", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "6a00007ef3e2b264639e66afd5eb2c46", new Class[]{Context.class}, void.class);
        }
    }

    /**
     * Rebuilds the grid from scratch on each call, so repeated calls do not stack rows. An empty
     * list gives rowCount 0 and leaves llContent empty.
     */
    @Override
    public void setExtraContent(@NonNull ArrayList<FoodLabelValueInfo> itemList) {
        if (PatchProxy.isSupport(new Object[]{itemList}, this, patchRedirect, false, "86fc4bc181a04036e1b54cf6630662dc", 4611686018427387904L, new Class[]{ArrayList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{itemList}, this, patchRedirect, false, "86fc4bc181a04036e1b54cf6630662dc", new Class[]{ArrayList.class}, void.class);
            return;
        }
        llContent.removeAllViews();
        // Lets children draw into llContent's padding, which the row dividers reach through their
        // negative side margins.
        llContent.setClipToPadding(false);
        int itemCount = itemList.size();
        // Ceiling division: 7 items give 7 / 3 = 2, and the remainder 1 bumps this to 3 rows,
        // while 6 items stay at 2 rows.
        int rowCount = itemCount / ROW_SIZE;
        if (itemCount % ROW_SIZE != 0) {
            rowCount++;
        }
        // clone
        ArrayList<FoodLabelValueInfo> cloneList = new ArrayList<>(itemList);
        // The copy is consumed by removeFirstItem, so the caller's itemList keeps all its entries.
        for (int row = 0; row < rowCount; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            // Always adds ROW_SIZE cells. With 7 items the third row gets one value and two empty
            // cells, which keeps the columns aligned across rows.
            for (int col = 0; col < ROW_SIZE; col++) {
                FoodLabelValueInfo v = removeFirstItem(cloneList);
                TextView tv = createValueView(v);
                LinearLayout.LayoutParams params = createCellParams();
                rowLayout.addView(tv, params);
                // Dividers go only between cells, so a row of 3 cells has 2 dividers.
                if (col != ROW_SIZE - 1) {
                    View divider = createDivider();
                    LinearLayout.LayoutParams dividerParams = createCellDividerParams();
                    rowLayout.addView(divider, dividerParams);
                }
            }
            LinearLayout.LayoutParams rowParams = createRowParams();
            llContent.addView(rowLayout, rowParams);
            // No divider is added after the last row.
            if (row != rowCount - 1) {
                View divider = createDivider();
                LinearLayout.LayoutParams dividerParams = createRowDividerParams();
                llContent.addView(divider, dividerParams);
            }
        }
    }

    /**
     * Returns null once the list is drained instead of throwing, and createValueView turns that
     * null into an empty cell.
     */
    @Nullable
    private <T> T removeFirstItem(@NonNull ArrayList<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "567676d010e8baa86d93bd416e918865", 4611686018427387904L, new Class[]{ArrayList.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "567676d010e8baa86d93bd416e918865", new Class[]{ArrayList.class}, Object.class);
        }
        return list.size() <= 0 ? null : list.remove(0);
    }

    @NonNull
    private TextView createValueView(FoodLabelValueInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "d52db3b0aceeeb119c18b3f270441e47", 4611686018427387904L, new Class[]{FoodLabelValueInfo.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "d52db3b0aceeeb119c18b3f270441e47", new Class[]{FoodLabelValueInfo.class}, TextView.class);
        }
        TextView tv = new TextView(getContext());
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getContext().getResources().getColor(R.color.base_text_color_body));
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxLines(1);
        // A null info here is a padding cell in a partly filled last row.
        if (info == null) {
            tv.setText("");
        } else {
            tv.setText(info.value);
        }
        return tv;
    }

    // 创建每个格子的参数
    private LinearLayout.LayoutParams createCellParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4daa12c358d4db55adaa085a567bf3e8", 4611686018427387904L, new Class[0], LinearLayout.LayoutParams.class)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4daa12c358d4db55adaa085a567bf3e8", new Class[0], LinearLayout.LayoutParams.class);
        }
        // Zero width with weight 1 makes the three cells share equally whatever row width the
        // dividers leave.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        return params;
    }

    // 创建每一行的参数
    private LinearLayout.LayoutParams createRowParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7a7bde1d1486ee98590a0c849fccf6b9", 4611686018427387904L, new Class[0], LinearLayout.LayoutParams.class)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7a7bde1d1486ee98590a0c849fccf6b9", new Class[0], LinearLayout.LayoutParams.class);
        }
        // Each row is full width and a fixed 25dp tall, whatever the text size.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(25));
    }

    /**
     * Converts through DensityUtils with this view's context, so sizes follow the screen density.
     */
    private int dpToPx(float dp) {
        if (PatchProxy.isSupport(new Object[]{new Float(dp)}, this, patchRedirect, false, "02fbea3d45e4a31525a8422c655ae249", 4611686018427387904L, new Class[]{float.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(dp)}, this, patchRedirect, false, "02fbea3d45e4a31525a8422c655ae249", new Class[]{float.class}, Integer.TYPE)).intValue();
        }
        return DensityUtils.dpToPx(getContext(), dp);
    }

    // 单元格之间的距离
    private LinearLayout.LayoutParams createCellDividerParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5af2025ee2d40ebf0ff1c4420f626db3", 4611686018427387904L, new Class[0], LinearLayout.LayoutParams.class)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5af2025ee2d40ebf0ff1c4420f626db3", new Class[0], LinearLayout.LayoutParams.class);
        }
        // The divider is 0.5dp wide and 15dp tall with 5dp on each side, so each one takes 10.5dp.
        // The two dividers in a row take 21dp away from the cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(0.5f), dpToPx(15));
        params.rightMargin = params.leftMargin = dpToPx(5);
        return params;
    }

    private LinearLayout.LayoutParams createRowDividerParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "50ccb45d98bd7e3e546e49a871499eda", 4611686018427387904L, new Class[0], LinearLayout.LayoutParams.class)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "50ccb45d98bd7e3e546e49a871499eda", new Class[0], LinearLayout.LayoutParams.class);
        }
        // The line is 0.5dp high with 10dp above and below it. The side margins are set to -10dp,
        // so the line reaches 10dp past the row edges on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(0.5f));
        params.topMargin = params.bottomMargin = dpToPx(10);
        params.leftMargin = params.rightMargin = -params.topMargin;
        return params;
    }

    /**
     * Returns a plain view filled with the item_divider color. Its size comes only from the layout
     * params passed to addView.
     */
    private View createDivider() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5588ac50d25351e953b5531af943cbda", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5588ac50d25351e953b5531af943cbda", new Class[0], View.class);
        }
        View divider = new View(getContext());
        divider.setBackgroundColor(getContext().getResources().getColor(R.color.item_divider));
        return divider;
    }
}
