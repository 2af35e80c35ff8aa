package com.meituan.android.recce.views.anim.node;

import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RecceAnimNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 配置
     */
    public RecceAnimConfig config;
    /**
     * 关联的View
     */
    public transient View targetView;

    static {
        Paladin.record(-3133592245639046830L);
    }

    @Override
    public String toString() {
        // Serializes the public non-transient fields with Gson, and builds a new Gson on every call.
        return new Gson().toJson(this);
    }
}
