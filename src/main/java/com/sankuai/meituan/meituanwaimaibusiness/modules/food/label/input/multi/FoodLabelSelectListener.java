package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi;

import android.support.annotation.NonNull;

import com.sankuai.wme.label.api.FoodLabelKeyInfo;

/**
 * Choices made on the multi-choice label screen. The grid of one level (FoodLabelMultiChoiceSubAdapter)
 * reports under its own names, the row view (FoodLabelMultiChoiceItemView) passes the calls on under
 * its names with itself as the parent, and the screen receives them under the last set; each name
 * hands over to the next one unless an implementer overrides it.
 * A "normal" label is one of the preset labels; a "custom" one was typed in by the user.
 */
public interface FoodLabelSelectListener {

    /** A preset label was checked or unchecked. */
    default void onItemSelected(boolean isSelected, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parentInfo) {
    }

    /** A custom label was checked or unchecked. */
    default void onChildSelected(boolean isChecked, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parentInfo) {
    }

    /** The add button of a level was tapped; subPosition is its place in the level. */
    default void onAddCustomLabel(FoodLabelKeyInfo parentInfo, int subPosition) {
    }

    /** A custom label is to be edited. */
    default void onEditCustomLabel(@NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parentInfo, int subPosition) {
    }

    default boolean isChecked(@NonNull FoodLabelKeyInfo info) {
        return false;
    }

    default void onLabelChecked(boolean isSelected, @NonNull FoodLabelKeyInfo selected, FoodLabelKeyInfo parent) {
        onItemSelected(isSelected, selected, parent);
    }

    default void afterLabelChecked(boolean isSelected, @NonNull FoodLabelKeyInfo selected, FoodLabelKeyInfo parent) {
        onChildSelected(isSelected, selected, parent);
    }

    default void onLabelClick(FoodLabelKeyInfo info, int position) {
        onAddCustomLabel(info, position);
    }

    default void onSubLabelClick(@NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent, int position) {
        onEditCustomLabel(info, parent, position);
    }

    default boolean isLabelSelectable(@NonNull FoodLabelKeyInfo info) {
        return isChecked(info);
    }

    default void onNormalLabelChecked(boolean isChecked, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent) {
        onLabelChecked(isChecked, info, parent);
    }

    default void onCustomLabelChecked(boolean isChecked, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent) {
        afterLabelChecked(isChecked, info, parent);
    }

    default void onAddClick(FoodLabelKeyInfo info, int position) {
        onLabelClick(info, position);
    }

    default void onEditClick(@NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent, int position) {
        onSubLabelClick(info, parent, position);
    }

    default boolean isSelected(@NonNull FoodLabelKeyInfo info) {
        return isLabelSelectable(info);
    }
}
