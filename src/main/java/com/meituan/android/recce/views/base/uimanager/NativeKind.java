package com.meituan.android.recce.views.base.uimanager;

/**
 * How a shadow node appears in the native view tree: PARENT has a native view that holds the
 * native views of its children, LEAF has a native view without native children, NONE has no
 * native view (its children are laid out into the nearest native ancestor).
 */
public enum NativeKind {
    PARENT,
    LEAF,
    NONE
}
