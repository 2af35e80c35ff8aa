package com.sankuai.wme.wmproduct.food;

/**
 * A recycle-bin screen, told by FoodRecyclerPresenter how restoring foods ended.
 */
public interface FoodRecyclerView {
    /** The foods were restored; the list should be reloaded. */
    void onRecycleSpuResult();

    void onRecycleSpuError();
}
