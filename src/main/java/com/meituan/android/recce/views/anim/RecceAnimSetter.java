package com.meituan.android.recce.views.anim;

/**
 * A Recce view that can be animated through its RecceAnim delegate.
 */
public interface RecceAnimSetter {
    RecceAnim getAnimDelegate();
}
