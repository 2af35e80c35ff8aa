package com.sankuai.waimai.touchmatrix.rebuild.mach;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.sankuai.waimai.touchmatrix.data.AlertInfo;
import com.sankuai.waimai.touchmatrix.dialog.view.DialogAccessFrameLayoutNew;

/**
 * A popup view made of modules: subclasses give the container the modules go into and make the
 * view of each module.
 */
public abstract class DialogModuleViewNew extends DialogAccessFrameLayoutNew {

    public DialogModuleViewNew(@NonNull Context context) {
        super(context);
    }

    public DialogModuleViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract ViewGroup getModuleContainer();

    public abstract ViewGroup createModuleView(@NonNull AlertInfo.Module moduleInfo);
}
