/*
 * Generic contract for the label items of one level and their selection, plus shared limits and
 * string keys for custom label data. LabelEditView adds level navigation and saving.
 */
package com.sankuai.wme.label.input.levels;

import com.sankuai.wme.label.LabelView;

import java.util.ArrayList;

public interface LevelView<E> {

    /**
     * Count and depth limits; as interface constants they are static and final.
     */
    int MAX_LABEL_COUNT = 200;
    int MAX_LEVEL_DEPTH = 5;
    /**
     * String keys and a tag for the custom label name, content and parent id, and for the label
     * name.
     */
    String CUSTOM_LABEL_INFO = "custom_label_info";
    String KEY_CUSTOM_LABEL_NAME = "key_custom_label_name";
    String KEY_CUSTOM_LABEL_CONTENT = "key_custom_label_content";
    String CUSTOM_LABEL_TAG = "custom_label_tag";
    String KEY_CUSTOM_PARENT_ID = "key_custom_parent_id";
    String KEY_LABEL_NAME = "key_label_name";

    ArrayList<E> getItems();

    /**
     * 更新数据
     */
    void updateSelection(int position, int id);

    /**
     * 选中某个节点
     */
    void selectLabel(String name, int id);

    /**
     * 取消选择
     */
    void clearSelection();


    /**
     * Screen contract for editing label levels: it shows or removes a level and saves a custom
     * label under a parent.
     */
    interface LabelEditView extends LabelView {
        void showLevel(int level);

        /**
         * 显示指定父节点id的数据
         */
        void showLevelWithParent(int level, int parentId);

        /**
         * 保持自定义标签
         */
        void saveLabel(String parentId, int level, long foodId, String labelName, ArrayList<String> labelValues);

        /**
         * 删除level
         */
        void removeLevel(int level);
    }
}
