package com.sankuai.wme.decoration.signboard.add.online.model;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A view of a signboard being edited with its layer order; views are brought to front in order.
 */
public class SignboardLayer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int order;
    public View view;

    public SignboardLayer(int order, View view) {
        this.order = order;
        this.view = view;
    }
}
