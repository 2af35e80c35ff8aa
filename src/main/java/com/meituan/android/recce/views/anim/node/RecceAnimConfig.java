package com.meituan.android.recce.views.anim.node;

/**
 * Stand-in for the animation config of one RecceAnimNode (not the original): its fields are not
 * known from any caller, so it has none.
 */
public class RecceAnimConfig {
}
