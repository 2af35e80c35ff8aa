/*
 * A Runnable that holds a holder and a visibility, so a delayed retry can call
 * FirstTagViewHolder.setArrowVisibility again with the same values.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

public final class ArrowVisibilityTask implements Runnable {
    private final FirstTagViewHolder holder;
    private final int visibility;

    public ArrowVisibilityTask(FirstTagViewHolder holder, int visibility) {
        this.holder = holder;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        FirstTagViewHolder.setArrowVisibility(holder, visibility);
    }
}
