/*
 * Level view that can also show the next level's items, save a custom label and report whether an
 * id at a level is selected.
 */
package com.sankuai.wme.label.input.levels;

import java.util.ArrayList;

public interface LevelCallback<E> extends LevelView<E> {
    /**
     * 显示下一层级
     */
    void showLevels(ArrayList<E> items);

    /**
     * 保存自定义标签
     */
    void onCustomLabelSaved(final String description, final String remark);

    /**
     * 检查是否已被选择
     */
    boolean isItemSelected(int level, long id);
}
