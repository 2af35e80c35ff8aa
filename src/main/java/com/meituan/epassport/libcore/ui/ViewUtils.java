/*
 * Builds a styled EPassportDropDown around caller-supplied item data and wraps plain strings into
 * BaseDropModel items. createDropViewData produces the model list that interCodeDropDown can then
 * take as its data. Both helpers are static and keep no state.
 */
package com.meituan.epassport.libcore.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.widgets.dropdown.BaseDropModel;
import com.meituan.epassport.widgets.dropdown.EPassportDropDown;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    static{
        b.a("a5d5067fde540385eb11348723c73ef7");
    }

    /**
     * Receives the item chosen in the drop-down, passed on by the item click listener that
     * interCodeDropDown installs.
     */
    public interface OnDropDownItemClickListener {
        void OnItemClick(Object item);
    }

    /**
     * The data list is passed raw to setData, so its element type is not checked here. The
     * listener must be non-null, because every item click calls it directly.
     */
    public static EPassportDropDown interCodeDropDown(Context context, List data, String title, final OnDropDownItemClickListener onDropDownItemClickListener) {

        EPassportDropDown dropDown = new EPassportDropDown<>(context);
        dropDown.setData(data);
        if (!TextUtils.isEmpty(title))
            dropDown.setText(title);
        dropDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The arrow is 12dp square, converted to pixels for the current screen density.
        int drawableSize = DensityUtil.dip2px(context, 12);
        dropDown.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Drawable right = ContextCompat.getDrawable(context, b.a(R.drawable.epassport_dropdown_arrow));
        if (right != null) {
            // Compound drawables are drawn at their own bounds, so the bounds are set before
            // setCompoundDrawables; otherwise the arrow would have zero size.
            right.setBounds(0, 0, drawableSize, drawableSize);
            dropDown.setCompoundDrawables(null, null, right, null);
        }
        int padding = DensityUtil.dip2px(context, 5);
        dropDown.setPadding(padding, padding, padding, padding);
        // A click on a selected view only clears the selection; any other click opens the list.
        dropDown.setOnClickListener(v -> {
            if (v.isSelected()) {
                v.setSelected(false);
            } else {
                dropDown.showDropDown();
            }
        });
        dropDown.setOnItemClickListener(o -> onDropDownItemClickListener.OnItemClick(o));
        return dropDown;
    }

    /**
     * 将数据封装成baseDropModel形式,方便后面展示
     */
    public static List createDropViewData(List<String> data) {
        // Null or empty input yields null rather than an empty list, so callers must null-check
        // the result. For example, ["A","B"] yields two BaseDropModel items in the same order.
        if (data == null || data.size() == 0) return null;
        List modelData = new ArrayList();
        for (String val : data) {
            modelData.add(new BaseDropModel(val));
        }
        return modelData;
    }

}
