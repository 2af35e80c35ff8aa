/*
 * Shows one label key's option tree as a flat list in a one-column grid, and records the user's
 * picks as value entries in the inherited `valueInfos`. `onCreate` sets the custom-option limit,
 * builds the adapter and its callbacks, then flattens `keyInfo` into `data`. Ticking or unticking
 * an option changes both `valueInfos` and `data`, then resets the adapter. Adding or renaming a
 * custom option opens a routed screen, passing row positions that `onActivityResult` reads back.
 * On save, every checked required node must have a checked child within five levels.
 */
package com.sankuai.wme.label.input.multi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.wme.label.FoodLabelUtils;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.input.FoodLabelInputActivity;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

public class FoodLabelMultiChoiceActivity extends FoodLabelInputActivity {
    private static final String TAG = FoodLabelMultiChoiceActivity.class.getSimpleName();
    /**
     * Extra keys sent to the custom-label screen and read back from its result intent, so the
     * result can find the row and sub-position it belongs to.
     */
    private static final String KEY_P_TOP = "positionTop";
    private static final String KEY_P_SUB = "positionSub";

    public static final int TOP_SPAN_COUNT = 1;
    public static final int SUB_SPAN_COUNT = 2;
    /**
     * Request codes that let `onActivityResult` tell a new custom option from an edited one.
     */
    private static final int REQUEST_CODE_NEW = 501;
    private static final int REQUEST_CODE_EDIT = 502;
    private static final int MAX_CUSTOM_SIZE = 10;

    /**
     * 多选商品自定义内容限制可添加个数
     */
    private int maxCustomSize;

    @BindView(R.id.food_label_multi_choice_container)
    public RecyclerView container;
    /**
     * 列表展示数据
     */
    private ArrayList<FoodLabelKeyInfo> data = new ArrayList<>();

    private FoodLabelMultiChoiceAdapter adapter;

    /**
     * Default limit; `onCreate` lowers it to 0 for multi-select keys before the adapter reads it.
     */
    public FoodLabelMultiChoiceActivity() {
        maxCustomSize = 10;
    }

    public static void start(Context context) {
        Router.getInstance().build("/food/edit/label/multi").navigate(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.activity_food_label_multi_choice));
        ButterKnife.bind(this);

        // 多选
        if (null != keyInfo && keyInfo.getInputType() == FoodLabelInputType.MULTI_SELECT) {
            // This must happen before `initRecyclerView`, because that method hands
            // `maxCustomSize` to the adapter once.
            maxCustomSize = 0;
        }

        // The adapter is created here, so this must run before `initData`, which calls
        // `adapter.setData`.
        initRecyclerView();
        initData();
    }

    /**
     * 初始化显示数据
     * <p>
     * tip: 数据扁平化->与列表展示效果配合
     */
    private void initData() {
        // On either early return nothing is added to `data`, and the list stays empty.
        if (null == keyInfo) {
            LogUtils.error(TAG, "keyinfo == null");
            return;
        }

        ArrayList<FoodLabelKeyInfo> values = keyInfo.child;
        if (null == values || values.isEmpty()) {
            LogUtils.error(TAG, "keyinfo.child == null");
            return;
        }

        // The key itself is always the first row, and the checked labels flattened from each child
        // follow it.
        data.add(keyInfo);
        /**
         * 取二级数据
         */
        for (FoodLabelKeyInfo infos : values) {
            data.addAll(FoodLabelUtils.flattenCheckedLabels(infos, valueInfos));
        }

        /**
         * 取三级{用户自定义还有其他}数据
         */
        ArrayList<FoodLabelKeyInfo> others = FoodLabelUtils.getCustomLabels(valueInfos);

        // Custom labels rebuilt from the saved values are attached into the `keyInfo` tree rather
        // than added to `data` as rows.
        if (others != null && !others.isEmpty()) {
            for (FoodLabelKeyInfo other : others) {
                FoodLabelUtils.attachCustomLabel(other, keyInfo);
            }
        }

        if (!data.isEmpty()) {
            adapter.setData(data);
        }
    }

    private void initRecyclerView() {
        // One span, so each row takes the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, TOP_SPAN_COUNT);

        container.setLayoutManager(gridLayoutManager);

        adapter = new FoodLabelMultiChoiceAdapter(this);
        // The adapter uses this as the number of custom options allowed; it is 0 for multi-select
        // keys.
        adapter.setMaxCustomSize(maxCustomSize);

        adapter.setItemCallback(new ItemCallback() {

            @Override
            public final void onSubLabelChecked(boolean checked, @NonNull FoodLabelKeyInfo parentInfo, FoodLabelKeyInfo labelInfo) {
                // 二级问题选项
                if (checked) {
                    /**
                     * tip: 插入的data在keyInfo中没有，方便计算原始checked状态
                     */
                    FoodLabelValueInfo newValueInfo = parentInfo.genCheckedValueInfo(categtoryInfo.id, labelInfo);
                    if (null == valueInfos) {
                        valueInfos = new ArrayList<>();
                    }
                    // The value list is created on the first check. If the checked parent has
                    // children, it is inserted into `data` at its level so its sub-options show as
                    // rows.
                    valueInfos.add(newValueInfo);
                    ArrayList<FoodLabelKeyInfo> childs = parentInfo.child;
                    if (null != childs && !childs.isEmpty()) {
                        addKeyInfoAtRightLevel(parentInfo, data);
                    }

                } else {
                    // The checked sub-labels are looked up while `valueInfos` still holds their
                    // entries. Removing the related values first would leave nothing to match, and
                    // their rows would stay in `data`.
                    data.removeAll(FoodLabelUtils.getCheckedSubLabels(parentInfo, valueInfos));
                    valueInfos.removeAll(FoodLabelUtils.getRelatedValueInfos(parentInfo, valueInfos));
                }
                // The whole list is handed back to the adapter after every change rather than
                // updating single rows.
                adapter.setData(data);
            }

            @Override
            public final void onCustomLabelChecked(boolean checked, @NonNull FoodLabelKeyInfo parentInfo, FoodLabelKeyInfo labelInfo) {
                // 三级问题选项
                if (checked) {
                    // A custom option is rebuilt from its name and parent id; unlike sub-options,
                    // no rows are added to or removed from `data`.
                    FoodLabelValueInfo newValueInfo = parentInfo.restoreToValueInfo(labelInfo.labelName, labelInfo.parentId);
                    if (null == valueInfos) {
                        valueInfos = new ArrayList<>();
                    }
                    valueInfos.add(newValueInfo);

                } else {
                    valueInfos.removeAll(FoodLabelUtils.getRelatedValueInfos(parentInfo, valueInfos));
                }
                adapter.setData(data);
            }

            /**
             * 新增自定义选项
             */
            @Override
            public final void onAddCustomLabel(FoodLabelKeyInfo parentInfo, int position) {
                // The row index of `parentInfo` travels as `positionTop` and comes back in the
                // result, so a parent that isn't a row cannot be matched later.
                if (!data.contains(parentInfo)) {
                    LogUtils.error(TAG, "parentInfo not in data list");
                    return;
                }

                // Sends the key's name, the label names of `keyInfo`'s tree down to five levels,
                // and this parent's id as the parent id.
                Router.getInstance().build("/food/dynamics/category/customlabel")
                        .withInt(KEY_P_TOP, data.indexOf(parentInfo))
                        .withInt(KEY_P_SUB, position)
                        .withString("key_label_name", keyInfo.labelName)
                        .withStringList("key_custom_label_name", getLabelNameTargetList(keyInfo, 5))
                        .withLong("key_custom_parent_id", parentInfo.labelId)
                        .navigateForResult(FoodLabelMultiChoiceActivity.this, REQUEST_CODE_NEW);
            }

            /**
             * 编辑问题选项
             */
            @Override
            public final void onEditCustomLabel(@NonNull FoodLabelKeyInfo keyParent, FoodLabelKeyInfo parentInfo, int position) {
                if (!data.contains(parentInfo)) {
                    LogUtils.error(TAG, "parentInfo not in data list");
                    return;
                }

                // Unlike adding, this passes `keyParent`'s current name as the text to edit and
                // `keyParent.parentId` as the parent id.
                Router.getInstance().build("/food/dynamics/category/customlabel")
                        .withInt(KEY_P_TOP, data.indexOf(parentInfo))
                        .withInt(KEY_P_SUB, position)
                        .withString("key_label_name", keyInfo.labelName)
                        .withString("key_custom_label_content", keyParent.labelName)
                        .withStringList("key_custom_label_name", getLabelNameTargetList(keyInfo, 5))
                        .withLong("key_custom_parent_id", keyParent.parentId)
                        .navigateForResult(FoodLabelMultiChoiceActivity.this, REQUEST_CODE_EDIT);
            }

            @Override
            public final boolean isChecked(@NonNull FoodLabelKeyInfo info) {
                return FoodLabelUtils.isChecked(info, valueInfos);
            }
        });

        container.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without a result intent, both positions stay -1 and fail the range checks below.
        String labelName = null;
        int positionSub = -1;
        int positionTop = -1;
        long labelId = 0;
        if (null != data) {
            labelName = data.getStringExtra("custom_label_info");
            labelId = data.getLongExtra("key_custom_parent_id", -1);
            positionSub = data.getIntExtra(KEY_P_SUB, -1);
            positionTop = data.getIntExtra(KEY_P_TOP, -1);
        }

        // Each handler returns false when it rejects the result. Any rejected or unmatched result,
        // even with a known request code, ends at the log line.
        if (requestCode == REQUEST_CODE_NEW
                && onNewItemResult(resultCode, labelId, labelName, positionSub, positionTop)) {
            return;
        }

        if (requestCode == REQUEST_CODE_EDIT
                && onEditItemResult(resultCode, labelName, positionSub, positionTop)) {
            return;
        }

        LogUtils.error(TAG, "unknown requestCode=" + requestCode);
    }

    private boolean onNewItemResult(int resultCode, long labelId, String labelName, int positionSub, int positionTop) {
        if (resultCode != RESULT_OK) {
            LogUtils.error(TAG, "resultCode != ok : resultCode=" + resultCode);
            return false;
        }

        // `positionTop` must still index a row in `data`; a value of -1 from a missing extra fails
        // here.
        if (data.size() <= positionTop || positionTop < 0) {
            LogUtils.error(TAG, "positionTop : " + positionTop + " is out of index. data.size=" + data.size());
            return false;
        }

        FoodLabelKeyInfo parentInfo = data.get(positionTop);

        ArrayList<FoodLabelKeyInfo> teams = parentInfo.child;

        if (null == teams || teams.isEmpty()) {
            LogUtils.error(TAG, "child is empty of parentInfo : labelId=" + parentInfo.labelId + "\tlabelName=" + parentInfo.labelName);
            return false;
        }
        // 检查点击的是否是列表最后的除了自定义外的项
        if (positionSub != teams.size() || TextUtils.isEmpty(labelName)) {
            // The add slot sits just after the last existing child. With three children the add
            // row is position 3, so any other `positionSub`, or an empty name, is rejected.
            return false;
        }

        // The new value is wrapped in a generated key entry and appended to the parent's children,
        // so the option shows up as a child in the tree.
        FoodLabelValueInfo newValueInfo = parentInfo.generateValueInfo(categtoryInfo.id, labelName, 0, true);
        FoodLabelKeyInfo newKeyInfo = FoodLabelKeyInfo.generateFakeValueInfo(newValueInfo);
        parentInfo.child.add(newKeyInfo);
        data.set(positionTop, parentInfo);

        if (null == valueInfos) {
            valueInfos = new ArrayList<>();
        }
        // The new option also counts as checked, since its value is added to the selection list.
        valueInfos.add(newValueInfo);
        // 通知刷新
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The row refresh is posted 100 ms later through the list view rather than run
                // inline.
                adapter.updateItem(positionTop, parentInfo);
            }
        }, 100);

        return true;
    }

    private boolean onEditItemResult(int resultCode, String labelName, int positionSub, int positionTop) {
        if (resultCode != RESULT_OK) {
            LogUtils.error(TAG, "ressultCode != ok : resultCode=" + resultCode);
            return false;
        }

        if (data.size() <= positionTop || positionTop < 0) {
            LogUtils.error(TAG, "positionTop : " + positionTop + " is out of index. data.size=" + data.size());
            return false;
        }

        FoodLabelKeyInfo parentInfo = data.get(positionTop);

        ArrayList<FoodLabelKeyInfo> teams = parentInfo.child;

        if (null == teams || teams.isEmpty()) {
            LogUtils.error(TAG, "child is empty of parentInfo : labelId=" + parentInfo.labelId + "\tlabelName=" + parentInfo.labelName);
            return false;
        }
        // For an edit, `positionSub` must index an existing child; with three children, only 0 to
        // 2 pass.
        if (positionSub >= teams.size() || positionSub < 0 || TextUtils.isEmpty(labelName)) {
            return false;
        }

        FoodLabelKeyInfo labelInfo = teams.get(positionSub);
        // The child is renamed in place. `updateSelectionInfoContent` then copies the new name
        // into the matching stored value so the saved result carries it.
        labelInfo.labelName = labelName;
        parentInfo.child.set(positionSub, labelInfo);
        data.set(positionTop, parentInfo);

        updateSelectionInfoContent(parentInfo, labelInfo);

        // 通知刷新
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.updateItem(positionTop, parentInfo);
            }
        }, 100);
        return true;
    }

    private void updateSelectionInfoContent(FoodLabelKeyInfo parentInfo, FoodLabelKeyInfo childInfo) {
        // If there is no selection list yet, it is created holding a value generated for this
        // child. The loop below then finds that value and updates it.
        if (null == valueInfos) {
            valueInfos = new ArrayList<>();
            valueInfos.add(parentInfo.generateValueInfo(categtoryInfo.id, childInfo));
        }

        // Only the first value whose label id matches the parent and whose value id matches the
        // child gets the new text.
        for (FoodLabelValueInfo info : valueInfos) {
            if (info.labelId == parentInfo.labelId
                    && info.valueId == childInfo.labelId) {
                info.value = childInfo.labelName;
                break;
            }
        }
    }

    /**
     * Collects label names depth-first, starting with the node itself. `count` limits depth: with
     * 1 only the node's name is added, because the recursive calls get 0 and return empty lists.
     * With 5, the node and four levels below it are included.
     */
    private ArrayList<String> getLabelNameTargetList(FoodLabelKeyInfo keyInfo, int count) {
        ArrayList<String> output = new ArrayList<>();
        if (count <= 0) {
            return output;
        }

        if (null == keyInfo) {
            return output;
        }

        output.add(keyInfo.labelName);

        ArrayList<FoodLabelKeyInfo> childs = keyInfo.child;
        if (null == childs || childs.isEmpty()) {
            return output;
        }

        for (FoodLabelKeyInfo child : childs) {
            output.addAll(getLabelNameTargetList(child, count - 1));
        }

        return output;
    }

    /**
     * 插入到当前层级的尾部
     */
    private void addKeyInfoAtRightLevel(@NonNull FoodLabelKeyInfo keyInfo, @NonNull ArrayList<FoodLabelKeyInfo> data) {
        // Walks adjacent pairs and inserts the key right after the first row whose level is at
        // most the key's level, when the next row is deeper. If an earlier row is deeper than the
        // key, it goes to the front; otherwise it is appended. Levels [0,1,2,1] with a level-1 key
        // give [0,1,key,2,1]. An empty list gets nothing added.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            // 已遍历至尾部
            if (i + 1 == size) {
                data.add(keyInfo);
                return;
            }

            FoodLabelKeyInfo prev = data.get(i);
            FoodLabelKeyInfo next = data.get(i + 1);

            if (prev.level <= keyInfo.level && keyInfo.level < next.level) {
                data.add(i + 1, keyInfo);
                return;
            }

            if (prev.level > keyInfo.level) {
                data.add(0, keyInfo);
                return;
            }
        }
    }

    /**
     * 递归遍历选择选项树
     * @param info 中间节点值
     * @param values 表态选择结果
     * @param maxLevel 最大层级数
     */
    @NonNull
    private ArrayList<FoodLabelKeyInfo> getAllRequiredUncheckedLabels(@NonNull FoodLabelKeyInfo info,
                                                                      ArrayList<FoodLabelValueInfo> values,
                                                                      int maxLevel) {
        // The result holds at most one label: the node itself, or the first problem found under
        // its children.
        ArrayList<FoodLabelKeyInfo> results = new ArrayList<>();
        // 当前节点是否选中了
        ArrayList<FoodLabelKeyInfo> childs = info.child;
        // The requirement only applies to checked nodes, so an unchecked branch is never reported.
        if (!FoodLabelUtils.isChecked(info, values)) {
            return results;
        }

        // Custom options built from values, and leaf nodes, have no sub-options to require.
        if (info.isFakeValueInfo() || (null == childs || childs.isEmpty())) {
            return results;
        }

        // 是否必填且子节点都没有选中
        if (info.isRequired()) {
            boolean hasChecked = false;
            // 检查子节点是否选中
            for (FoodLabelKeyInfo child : childs) {
                if (FoodLabelUtils.isChecked(child, values)) {
                    hasChecked = true;
                    break;
                }
            }

            if (!hasChecked) {
                results.add(info);
                return results;
            }
        }

        // Depth guard: starting at 5, the search stops descending once the count reaches 0.
        if (maxLevel <= 0) {
            return results;
        }

        // 递归遍历
        for (FoodLabelKeyInfo child : childs) {
            // Stops at the first child branch that reports a problem.
            ArrayList<FoodLabelKeyInfo> checks = getAllRequiredUncheckedLabels(child, values, maxLevel - 1);
            if (!checks.isEmpty()) {
                results.addAll(checks);
                return results;
            }
        }

        return results;
    }

    @Override
    public boolean onTitleSaveClicked() {

        ArrayList<FoodLabelKeyInfo> childs = keyInfo.child;
        if (null == childs || childs.isEmpty()) {
            LogUtils.error(TAG, "onTitleSaveClicked : keyInfo.child is empty !");
            return false;
        }

        ArrayList<FoodLabelKeyInfo> firstUnchecks = new ArrayList<>();
        for (FoodLabelKeyInfo uncheckInfo : childs) {
            // Each top-level option is checked separately, up to five levels deep.
            firstUnchecks.addAll(getAllRequiredUncheckedLabels(uncheckInfo, valueInfos, 5));
        }

        if (firstUnchecks.isEmpty()) {
            // If no checked required option is missing a checked sub-option, the current selection
            // is handed to the base activity's `setResult`.
            setResult(valueInfos);
            return true;
        }

        // The tip is shown before deferring to the base activity's save handling.
        showToast(getString(R.string.food_label_save_tip));
        return super.onTitleSaveClicked();
    }

}
