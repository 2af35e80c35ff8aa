package com.sankuai.wme.label.input.multi;

import android.support.annotation.NonNull;

import com.sankuai.wme.label.api.FoodLabelKeyInfo;

/**
 * Events of the multi-choice label screen, passed from the sub-label adapter through the group
 * item view (which puts its own label in as the parent) to the screen. Each layer uses its own
 * names; the defaults hand an event on to the name the next layer implements.
 */
public interface ItemCallback {

    boolean isChecked(@NonNull FoodLabelKeyInfo info);

    // ---- names the sub-label adapter calls ----

    default boolean isSelected(@NonNull FoodLabelKeyInfo info) {
        return isChecked(info);
    }

    default void onLabelClick(boolean checked, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent) {
        onChildChecked(checked, info, parent);
    }

    default void onCustomLabelClick(boolean checked, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent) {
        onChildToggled(checked, info, parent);
    }

    default void onEditClick(@NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent, int position) {
        onChildClicked(info, parent, position);
    }

    default void onAddClick(FoodLabelKeyInfo parent, int position) {
        onMaxCountReached(parent, position);
    }

    // ---- names the group item view implements and calls ----

    default void onChildChecked(boolean checked, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent) {
        onSubLabelChecked(checked, parent, info);
    }

    default void onChildToggled(boolean checked, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent) {
        onCustomLabelChecked(checked, parent, info);
    }

    default void onChildClicked(@NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parent, int position) {
        onEditCustomLabel(info, parent, position);
    }

    /**
     * The add entry of a group was tapped; position is the first one after the group's labels.
     */
    default void onMaxCountReached(FoodLabelKeyInfo parent, int position) {
        onAddCustomLabel(parent, position);
    }

    // ---- names the screen implements ----

    default void onSubLabelChecked(boolean checked, @NonNull FoodLabelKeyInfo parentInfo, FoodLabelKeyInfo labelInfo) {
    }

    default void onCustomLabelChecked(boolean checked, @NonNull FoodLabelKeyInfo parentInfo, FoodLabelKeyInfo labelInfo) {
    }

    default void onAddCustomLabel(FoodLabelKeyInfo parentInfo, int position) {
    }

    default void onEditCustomLabel(@NonNull FoodLabelKeyInfo keyParent, FoodLabelKeyInfo parentInfo, int position) {
    }
}
