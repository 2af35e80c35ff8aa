package com.meituan.android.uitool.biz.attr.dialog.provider.impl;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.uitool.biz.attr.dialog.mode.PxeBaseAttr;
import com.meituan.android.uitool.biz.attr.dialog.provider.AttrProvider;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes every view has: its class, id, position and size, padding, alpha and, for a
 * TextView, its text and text size. Sizes are shown in dp.
 */
public class DefaultAttrProvider implements AttrProvider {
    private static final int TYPE_ATTR = 1;
    private static final int TYPE_TITLE = 2;

    @Override
    public List<PxeBaseAttr> getAttrs(ViewNode2 node) {
        List<PxeBaseAttr> attrs = new ArrayList<>();
        if (node == null || node.view == null) {
            return attrs;
        }
        View view = node.view;
        Rect r = node.screenBounds;
        attrs.add(new PxeBaseAttr<String, String>("View", null, TYPE_TITLE));
        add(attrs, "Class", view.getClass().getName());
        add(attrs, "Id", idName(view));
        add(attrs, "Position", DisplayUtils.formatDp(r.left) + ", " + DisplayUtils.formatDp(r.top));
        add(attrs, "Width", DisplayUtils.formatDp(r.width()));
        add(attrs, "Height", DisplayUtils.formatDp(r.height()));
        add(attrs, "Padding", DisplayUtils.formatDp(view.getPaddingLeft()) + ", " + DisplayUtils.formatDp(view.getPaddingTop())
                + ", " + DisplayUtils.formatDp(view.getPaddingRight()) + ", " + DisplayUtils.formatDp(view.getPaddingBottom()));
        add(attrs, "Alpha", String.valueOf(view.getAlpha()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            attrs.add(new PxeBaseAttr<String, String>("TextView", null, TYPE_TITLE));
            add(attrs, "Text", String.valueOf(textView.getText()));
            add(attrs, "TextSize", String.valueOf(DisplayUtils.pxToSp(textView.getTextSize())));
            add(attrs, "TextColor", "#" + Integer.toHexString(textView.getCurrentTextColor()));
        }
        return attrs;
    }

    private static void add(List<PxeBaseAttr> attrs, String name, String value) {
        attrs.add(new PxeBaseAttr<>(name, new Pair<>(name, value), TYPE_ATTR));
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
