package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import com.sankuai.wme.wmproduct.food.view.FoodEditHeader;

/**
 * Status listener shared by both FoodEditHeaders of FoodTagActivity: select-all checks every
 * category; status 2 is edit mode (rows can be checked and dragged), any other status leaves it
 * and drops the selection. Both headers are kept in the same status.
 */
class AllCommentTabListener implements FoodEditHeader.StatusListener {

    private final FoodTagActivity activity;

    AllCommentTabListener(FoodTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckAll(boolean flag) {
        activity.mAdapter.getCheckedItems().clear();
        if (flag && activity.mAdapter.getData() != null) {
            activity.mAdapter.getCheckedItems().addAll(activity.mAdapter.getData());
        }
        activity.mHeaderEdit.setChecked(flag);
        activity.mHeaderEditInner.setChecked(flag);
        activity.updateBottomView();
        activity.mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onStatusChanging(int oldStatus, int newStatus) {
        // The switch is refused while there are no categories.
        if (activity.mAdapter == null || activity.mAdapter.isEmpty()) {
            return false;
        }
        if (newStatus == 2) {
            activity.mAdapter.setEditMode(true);
            activity.mListTags.setDragEnabled(true);
        } else {
            activity.mAdapter.getCheckedItems().clear();
            activity.mAdapter.setEditMode(false);
            activity.mListTags.setDragEnabled(false);
        }
        activity.mHeaderEdit.setStatus(newStatus);
        activity.mHeaderEditInner.setStatus(newStatus);
        activity.updateBottomView();
        return true;
    }
}
