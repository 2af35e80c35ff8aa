/*
 * Builds a styled drop-down view for picking from a list, and turns plain name strings into the
 * models that list holds. interCodeDropDown creates the EPassportDropDown, sets its text, size,
 * arrow icon and padding, and wires two handlers. A click on the view either clears its selected
 * state or opens the list, and a picked item goes straight to the caller's
 * OnDropDownItemClickListener. createDropViewData wraps each name in a BaseDropModel, so its
 * result can be passed to interCodeDropDown as dropViewData. Both methods and both handlers first
 * ask PatchProxy whether a patch is registered through changeQuickRedirect; if one is, they return
 * its result instead of running their own body.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.widgets.dropdown.BaseDropModel;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    /**
     * Hook handed to every PatchProxy.isSupport and accessDispatch call in this class, including
     * those inside the two click handlers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-470917299890836716L);
    }

    /**
     * Receives, unchanged, the object the drop-down reports for the picked entry.
     */
    public interface OnDropDownItemClickListener {
        void onItemClick(Object item);
    }

    /**
     * defaultText is applied only when it is non-empty; otherwise the view keeps whatever text the
     * drop-down shows by default. listener is dereferenced only when an item is picked, so a null
     * listener fails at that moment rather than here.
     */
    public static EPassportDropDown interCodeDropDown(Context context, List dropViewData,
                                                      String defaultText,
                                                      OnDropDownItemClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, dropViewData,
                        defaultText, listener}, null, changeQuickRedirect, true,
                        "7090658c8cdf51e64fc5b57217fd77ab", 4611686018427387904L)) {
            return (EPassportDropDown) PatchProxy.accessDispatch(new Object[]{context,
                            dropViewData, defaultText, listener}, null, changeQuickRedirect,
                            true,
                            "7090658c8cdf51e64fc5b57217fd77ab");
        }
        final EPassportDropDown<BaseDropModel> dropDownList = new
                EPassportDropDown<>(context);
        dropDownList.setData(dropViewData);
        if (!TextUtils.isEmpty(defaultText)) {
            dropDownList.setText(defaultText);
        }
        dropDownList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        final int iconSize = DensityUtil.dip2px(context, 12);
        // The view sizes its width to its own content but fills its parent's height.
        dropDownList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Drawable dropArrow = ContextCompat.getDrawable(context, Paladin.trace(R.drawable
                .epassport_dropdown_arrow));
        // setCompoundDrawables draws a drawable at its current bounds, so the arrow needs
        // setBounds first or it would have zero size. If the resource cannot be loaded, the view
        // is left without an arrow.
        if (dropArrow != null) {
            dropArrow.setBounds(0, 0, iconSize, iconSize);
            dropDownList.setCompoundDrawables(null, null, dropArrow, null);
        }
        int padding = DensityUtil.dip2px(context, 5);
        dropDownList.setPadding(padding, padding, padding, padding);
        // Nothing in this method sets the selected flag. A click on a selected view only clears
        // that flag; any other click opens the list.
        dropDownList.setOnClickListener((v -> {
            if (PatchProxy.isSupport(new Object[]{dropDownList, v},
                    null, changeQuickRedirect, true, "96922fd3fc7f1ff8aa7cf6ed93e137ff",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{dropDownList, v}, null,
                        changeQuickRedirect,
                        true,
                        "96922fd3fc7f1ff8aa7cf6ed93e137ff");
                return;
            }
            if (v.isSelected()) {
                v.setSelected(false);
            } else {
                dropDownList.showDropDown();
            }
        }));
        // The picked item is forwarded unchanged, with no cast or copy.
        dropDownList.setOnItemClickListener((item -> {
            if (PatchProxy.isSupport(new Object[]{listener, item},
                    null, changeQuickRedirect, true, "663e06ffd0541029cb849e1d49aae39a",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{listener, item}, null,
                        changeQuickRedirect,
                        true,
                        "663e06ffd0541029cb849e1d49aae39a");
                return;
            }
            listener.onItemClick(item);
        }));
        return dropDownList;
    }

    /**
     * Null or empty input returns null rather than an empty list, so callers must null-check the
     * result. Order is kept and null entries are passed to the constructor as they are; for
     * example, ["+86", "+852"] becomes [BaseDropModel("+86"), BaseDropModel("+852")].
     */
    public static List createDropViewData(List<String> names) {
        if (PatchProxy.isSupport(new Object[]{names},
                        null,
                        changeQuickRedirect,
                        true,
                        "f8daaf5fa994a9a8a146d829c282c40f",
                        4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{names},
                            null,
                            changeQuickRedirect,
                            true,
                            "f8daaf5fa994a9a8a146d829c282c40f");
        }
        if (names == null || names.size() == 0) {
            return null;
        }
        List<BaseDropModel> data = new ArrayList<>();
        for (String text : names) {
            BaseDropModel model = new BaseDropModel(text);
            data.add(model);
        }
        return data;
    }
}
