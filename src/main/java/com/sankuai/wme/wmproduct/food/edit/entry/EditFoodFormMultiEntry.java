/*
 * Shows a form entry as a list of header and sub-header rows instead of a single text value.
 * setMultiContent hides the single-content, highlight, tip, edit and error views inherited from
 * EditFoodFormEntry, clears llContent and inflates one row per map entry whose key is non-empty.
 * Rows keep the map's insertion order and are separated by 20dp spacer views. The constructors
 * only call the superclass and then run the patch check.
 */
package com.sankuai.wme.wmproduct.food.edit.entry;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DensityUtils2;

import java.util.LinkedHashMap;
import java.util.Map;

public class EditFoodFormMultiEntry extends EditFoodFormEntry {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("7f892d6c1373cd3429ddb43bb13b5611");
    }

    public EditFoodFormMultiEntry(@NonNull Context context) {
        // Java requires super first, so the superclass has already finished construction even when
        // the patch check dispatches.
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73f55a43630f6a388a8dd287af114097", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73f55a43630f6a388a8dd287af114097");
        }
    }

    public EditFoodFormMultiEntry(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63995076096204750d8914f69a62a3c8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63995076096204750d8914f69a62a3c8");
        }
    }

    public EditFoodFormMultiEntry(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d590ba56ab0af0ccbea880e967347b30", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d590ba56ab0af0ccbea880e967347b30");
        }
    }

    /**
     * Each call rebuilds llContent from scratch. For example, {"A":"x", "":"y", "B":""} yields row
     * A with sub-header x, a spacer, then row B with its sub-header hidden; the entry with the
     * empty key is dropped.
     */
    @Override
    public void setMultiContent(@NonNull LinkedHashMap<String, String> linkedHashMap) {
        Object[] objArr = {linkedHashMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c54d80b4957d7e4de1f2f8991262c66c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c54d80b4957d7e4de1f2f8991262c66c");
            return;
        }
        this.llContent.setVisibility(View.VISIBLE);
        this.tvContent.setVisibility(View.GONE);
        this.tvHighlightAction.setVisibility(View.GONE);
        this.tvHighlightTip.setVisibility(View.GONE);
        this.tvTip.setVisibility(View.GONE);
        this.editContent.setVisibility(View.GONE);
        // Error text from an earlier validation is cleared each time the rows are rebuilt.
        super.hideErrorMsg();
        // Without this step, repeated calls would append rows to the ones already shown.
        this.llContent.removeAllViews();
        for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A null or empty key skips the whole entry, including its value, and adds no spacer.
            if (!TextUtils.isEmpty(key)) {
                // attachToRoot is false, so the row gets llContent's layout params but is added
                // only after any spacer it needs.
                View inflate = LayoutInflater.from(getContext()).inflate(b.a(R.layout.edit_food_form_multi_entry_content_item), this.llContent, false);
                TextView textView = (TextView) inflate.findViewById(R.id.sub_header);
                TextView textView2 = (TextView) inflate.findViewById(R.id.header);
                // contentEllipsize is inherited and applies only to the header line, not the
                // sub-header.
                textView2.setEllipsize(this.contentEllipsize);
                textView2.setText(key);
                textView2.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(value)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(value);
                    textView.setVisibility(View.VISIBLE);
                }
                // The child count includes spacers, but any child means a row is already present,
                // so the first row gets no spacer. Three rows give five children: row, spacer,
                // row, spacer, row.
                if (this.llContent.getChildCount() > 0) {
                    // The spacer is zero wide and 20dp high, converted to pixels, so it adds only
                    // vertical gap in the list.
                    this.llContent.addView(new View(getContext()), new LinearLayout.LayoutParams(0, DensityUtils2.dp2px(getContext(), 20.0f)));
                }
                this.llContent.addView(inflate);
            }
        }
    }
}
