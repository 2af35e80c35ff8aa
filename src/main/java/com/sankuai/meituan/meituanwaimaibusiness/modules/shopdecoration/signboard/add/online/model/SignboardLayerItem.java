package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model;

import android.view.View;

/**
 * A view of the signboard canvas with its layer number (DisplayConfigBean.ly); higher layers are
 * drawn on top.
 */
public class SignboardLayerItem {
    public final int order;
    public final View view;

    public SignboardLayerItem(int order, View view) {
        this.order = order;
        this.view = view;
    }
}
