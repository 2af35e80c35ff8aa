/*
 * Lets the user pick one of several TitleValueData candidates and reports the choice. setData
 * stores a non-empty list and passes its size to showSelectionGroup. onCheckBoxReady labels a lone
 * check box with the first title, while onRadioGroupReady adds one option per title. Check, radio
 * and clear events go to the optional category listener, and getSelectedTitle turns the current
 * box or radio state back into a title.
 */
package com.sankuai.meituan.retail.dialog.analyse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.dialog.RetailPicAnalyseItem;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;

import java.util.List;

public class ProductTitleItem extends RetailPicAnalyseItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4114629655263910647L);
    }

    /**
     * Shared by both ready hooks and getSelectedTitle; list positions are the indexes given to
     * addRadioOption.
     */
    public List<TitleValueData> titles;
    public ProductCategoryItem.OnCategoryItemClickListener categoryItemClickListener;

    public ProductTitleItem(@NonNull Context context) {
        super(context);
    }

    public ProductTitleItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductTitleItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onSelectionCleared() {
        if (categoryItemClickListener != null) {
            categoryItemClickListener.onCleared();
        }
    }

    @Override
    public final void onCheckChanged(boolean isChecked) {
        if (categoryItemClickListener != null) {
            // A checked single box is reported as index 0; unchecking reports a clear instead.
            if (isChecked) {
                categoryItemClickListener.onCategorySelected(0L);
            } else {
                categoryItemClickListener.onCleared();
            }
        }
    }

    @Override
    public final void onRadioChecked(int i) {
        if (categoryItemClickListener != null) {
            // The checked radio id goes to the listener unchanged as the index.
            categoryItemClickListener.onCategorySelected(i);
        }
    }

    public void setData(List<TitleValueData> titles) {
        Object[] objArr = {titles};
        ChangeQuickRedirect changeQuickRedirect = ProductTitleItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d09a1980592e34d73aebb2b4c4bea05b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d09a1980592e34d73aebb2b4c4bea05b");
            return;
        }
        // Null or empty input is ignored, leaving any earlier list untouched.
        if (CollectionUtils2.isEmpty(titles)) {
            return;
        }
        this.titles = titles;
        showSelectionGroup(titles.size());
    }

    /**
     * 获取当前用户选中项
     *
     * @return 对应 TitleValueData 或 null
     */
    public TitleValueData getSelectedTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductTitleItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d8a396181128e42f562211dbc06ae85d", 4611686018427387904L)) {
            return (TitleValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d8a396181128e42f562211dbc06ae85d");
        }
        if (CollectionUtils2.isEmpty(titles)) {
            return null;
        }

        final int size = titles.size();
        // One title is judged by the check box and more by the radio group. A checked id of -1
        // (none) or one beyond the list yields null.
        if (size == 1) {
            final CheckBox checkBox = findViewById(R.id.cb_check);
            if (checkBox != null && checkBox.isChecked()) {
                return titles.get(0);
            }
            return null;
        }

        final RadioGroup radioGroup = findViewById(R.id.rg_single);
        if (radioGroup != null) {
            final int i = radioGroup.getCheckedRadioButtonId();
            if (i >= 0 && i < size) {
                return titles.get(i);
            }
        }
        return null;
    }

    public void setOnCategoryItemClickListener(ProductCategoryItem.OnCategoryItemClickListener listener) {
        categoryItemClickListener = listener;
    }

    @Override
    public final void onCheckBoxReady(CheckBox checkBox) {
        // A missing or empty first title leaves the box's label as it was.
        if (checkBox != null && !CollectionUtils2.isEmpty(titles) && titles.get(0) != null && !TextUtils.isEmpty(titles.get(0).getValue())) {
            checkBox.setText(titles.get(0).getValue());
        }
    }

    @Override
    public final void onRadioGroupReady(RadioGroup radioGroup) {
        if (radioGroup == null || CollectionUtils2.isEmpty(titles)) {
            return;
        }

        int count = titles.size();
        for (int i = 0; i < count; i++) {
            final TitleValueData title = titles.get(i);
            // Null titles become empty options so that positions stay aligned with the list, which
            // the index lookup in getSelectedTitle depends on.
            if (title != null) {
                addRadioOption(i, title.getValue(), radioGroup);
            } else {
                addRadioOption(i, "", radioGroup);
            }
        }
    }
}
