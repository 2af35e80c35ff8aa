/*
 * Level view that receives the results of label edits, namely renamed, saved or moved labels, and
 * can clear or show items by level.
 */
package com.sankuai.wme.label.input.levels;

public interface LevelUpdateView<T> extends LevelView<T> {
    void onLabelUpdated(int level, String id, long parentId, String name);
    void onItemSaved(String name, int labelId, long parentId);
    void onItemMoved(String labelId, long foodId, long labelPropertyId, T item);
    void clearItems();
    void showItem(T item, int level);
}
