/*
 * Dumps a TextView as a node whose JSON carries its text under "vt". When the visible text is
 * judged cut off, it also carries "vte" set to 1 and, for last-line ellipsis, per-line character
 * ranges under "vti". Detection reads the TextView's Layout, skips views whose top-left corner is
 * off screen, and reports last-line ellipsis only when the shown share of text is at or below a
 * configured percent. A static helper checks already serialized JSON text for the "vte" flag.
 */
package com.dianping.shield.component.shielder.dump.node;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.widget.TextView;

import com.dianping.shield.component.shielder.base.ReportConfig;
import com.dianping.shield.component.shielder.dump.filter.NodeInfoFilter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class TextViewNode extends ViewNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4281195216925547838L);
    }

    /**
     * Matches the compact form JSONObject.toString writes for vte set to 1, so the checked text
     * must not be indented.
     */
    public static final String ELLIPSIZE_JSON_STR = "\"vte\":1";
    public TextView textView;

    public TextViewNode(@NonNull TextView view) {
        super(view);
        Object[] args = {view};
        ChangeQuickRedirect redirect = TextViewNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "82fb0a71ba37e80dc97ff753ff65c9cb",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "82fb0a71ba37e80dc97ff753ff65c9cb");
            return;
        }

        textView = view;
    }

    @Nullable
    @Override
    public JSONObject toJson(@Nullable NodeInfoFilter filter) {
        JSONObject jsonObject = super.toJson(filter);
        if (jsonObject == null) {
            return null;
        }
        try {
            // hasEllipsize may add "vti" before "vte" is set; both land only on a visible,
            // unfiltered node.
            jsonObject.put("vt", textView.getText());
            if (hasEllipsize(jsonObject)) {
                jsonObject.put("vte", 1);
            }

        } catch (JSONException ignored) { }

        return jsonObject;
    }

    private boolean hasEllipsize(JSONObject jsonObject) {
        Object[] args = {jsonObject};
        ChangeQuickRedirect redirect = TextViewNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ffc334524ff0f7d8bc74dbca8a5382ed",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ffc334524ff0f7d8bc74dbca8a5382ed");
        }
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return false;
        }

        // isInScreen also overwrites this node's rect with the current global visible rect.
        if(!isInScreen()) {
            return false;
        }

        boolean ellipsize = false;
        try {
            Layout layout = textView.getLayout();
            //考虑一些特殊情况，这里加空判断
            if(layout == null) {
                return false;
            }
            int lineCount = layout.getLineCount();
            if (lineCount <= 0) {
                return false;
            }
            int lastLine = lineCount - 1;
            int ellipsisCount = layout.getEllipsisCount(lastLine);
            StringBuilder lineInfoBuilder = new StringBuilder();
            if (ellipsisCount > 0) {
                int textLength = textView.getText().length();

                // Share of the text still shown, e.g. 100 characters with 30 ellipsized gives 70;
                // with a configured limit of 80 it is reported, with 60 it is not.
                float percent = (float) (textLength - ellipsisCount) / textLength * 100;
                if (percent > ReportConfig.getInstance().getTextEllipsizeShowPercent()) {
                    return false;
                }
                for (int i = 0; i < lineCount; i++) {
                    int start = layout.getLineStart(i);
                    int textCount = layout.getLineEnd(i) - start - layout.getEllipsisCount(i);
                    lineInfoBuilder.append(start)
                            .append("-")
                            .append(start + textCount - 1);
                    if (i != lastLine) {
                        lineInfoBuilder.append(",");
                    }
                }
                ellipsize = true;
                if (jsonObject != null) {
                    jsonObject.put("vti", lineInfoBuilder.toString());
                }
            } else {
                int maxLines = textView.getMaxLines();
                //textView.getLineCount() 获取到的为实际展示行数，例如textView中text为abc,则getLineCount 为1
                //而getEllipsisCount(int line)中的line值为layout中对应text的lineCount，例如text为abc + 9个一行的中文，则此时getLineCount为2，而layout中的lineCount为3
                if (maxLines < lineCount) {
                    ellipsize = true;
                }
            }
        } catch (Throwable ignored) {
            //catch 住所有异常，避免放大问题
            return false;
        }
        return ellipsize;
    }

    public static boolean hasEllipsize(String vt) {
        Object[] args = {vt};
        ChangeQuickRedirect redirect = TextViewNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ea7ff31048b4cbbf022d32b5dc0fbdc1",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "ea7ff31048b4cbbf022d32b5dc0fbdc1");
        }
        if (TextUtils.isEmpty(vt)) {
            return false;
        }
        return vt.contains(ELLIPSIZE_JSON_STR);
    }

}
