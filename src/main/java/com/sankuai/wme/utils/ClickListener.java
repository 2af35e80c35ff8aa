package com.sankuai.wme.utils;

import android.view.View;

/**
 * 防重复点击的 DebouncedClickListener，供调用方以 onViewClick、onViewClicked 或 onSafeClick 接收点击；
 * 子类实现其中一个。SafeClickListener、BaseClickListener、OnSingleClickListener、ViewClickListener、
 * MachClickListener 是它的其他名字，继承本类。
 */
public abstract class ClickListener extends DebouncedClickListener {

    @Override
    public void onSingleClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        onViewClicked(v);
    }

    public void onViewClicked(View v) {
        onSafeClick(v);
    }

    public void onSafeClick(View v) {
    }
}
