/*
 * Shows one label group as a single-column list where the user ticks labels and their sub-labels,
 * adds or renames custom labels, and saves. The flat list data holds the group key first, then
 * sub-labels ordered by level. valueInfos, inherited from FoodLabelInputActivity, holds the chosen
 * values, and the adapter's listener callbacks change both before handing data back to the
 * adapter. Adding or renaming a custom label opens another routed screen for a result, and
 * onActivityResult then patches the parent's child list and the values and refreshes that row
 * after a short delay. Saving succeeds only when every checked required label has at least one
 * checked sub-label.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelTextFormatter;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.FoodLabelInputActivity;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

/**
 * <b>description：</b><br>
 * 商品标签多选界面<br>
 */
public class FoodLabelMultiChoiceActivity extends FoodLabelInputActivity {

  
  /**
   * 配置 商品标签 父子孙 层级 合并风格。
   * 最多 层级 ，5级足足足够~
   */
  public static final int TOP_SPAN_COUNT = 1;
  public static final int SUB_SPAN_COUNT = 2;

  private static final int MAX_CUSTOM_SIZE = 10;
  /**
   * Request codes keep the two results apart in onActivityResult: 501 is a new custom label and
   * 502 is a renamed one.
   */
  private static final int REQUEST_CODE_NEW = 501;
  private static final int REQUEST_CODE_EDIT = 502;
  /**
   * Extra keys for the row index in data and the position among that row's children; they are sent
   * to the custom-label screen and read back from its result intent.
   */
  private static final String KEY_P_TOP = "positionTop";
  private static final String KEY_P_SUB = "positionSub";
  private static final String TAG = FoodLabelMultiChoiceActivity.class.getSimpleName();

  /**
   * Bound by ButterKnife in onCreate, so it can only be used after ButterKnife.bind has run.
   */
  @BindView(R.id.txt_adapter_comment_user_name) public RecyclerView container;
  private FoodLabelSelectAdapter adapter;

  /**
   * 用于展示 本地的数据
   */
  private ArrayList<FoodLabelKeyInfo> data = new ArrayList<>();

  /**
   * 自定义标签。 每个标签组下 最多自定义10个标签
   */
   private int maxCustomSize = 10;


  /**
   * Opens this screen through the router path; no extras are added here.
   */
  public static void start(Context context) {
    Router.getInstance().build("/food/edit/label/multi").start(context);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_label_multi_choice);
    ButterKnife.bind(this);

    // Multi-select groups allow no custom labels; this has to happen before initRecyclerView,
    // which hands maxCustomSize to the adapter.
    if (keyInfo != null && keyInfo.getInputType() == FoodLabelInputType.MULTI_SELECT) {
      maxCustomSize = 0;
    }

    // The adapter must exist before initData, which calls adapter.setData.
    initRecyclerView();
    initData();
  }

  /**
   * 上下级 布局
   * data = keyInfo +  keyInfo.child
   */
  private void initData() {
    // With no key or no children the list stays empty and the adapter is never given data.
    if (keyInfo == null) {
      LogUtils.warn(TAG, "keyinfo == null");
      return;
    }
    ArrayList<FoodLabelKeyInfo> chiles = keyInfo.child;
    if (chiles == null || chiles.isEmpty()) {
      LogUtils.warn(TAG, "keyinfo.child == null");
      return;
    }
    // The group key always sits at index 0, followed by the sub-labels that each child yields for
    // the current values.
    data.add(keyInfo);
    for (FoodLabelKeyInfo info : chiles) {
      data.addAll(FoodLabelTextFormatter.collectSubLabels(info, valueInfos));
    }
    // 已选的自定义标签转换为 key
    ArrayList<FoodLabelKeyInfo> customLabels = null;
    if (valueInfos != null && !valueInfos.isEmpty()) {
      customLabels = new ArrayList<>();
      // Each selected customized value is turned into a fake key and attached under keyInfo, so it
      // shows as a label again.
      for (FoodLabelValueInfo valueInfo : valueInfos) {
        if (valueInfo.isCustomized()) {
          customLabels.add(FoodLabelKeyInfo.generateFakeValueInfo(valueInfo));
        }
      }
    }
    if (customLabels != null && !customLabels.isEmpty()) {
      for (FoodLabelKeyInfo info : customLabels) {
        FoodLabelTextFormatter.attachCustomizedLabel(info, keyInfo);
      }
    }

    if (!data.isEmpty()) {
      adapter.setData(data);
    }
  }

  private void initRecyclerView() {
    // One span per row, so every entry of data fills the full width.
    GridLayoutManager manager = new GridLayoutManager(this, TOP_SPAN_COUNT);
    container.setLayoutManager(manager);
    adapter = new FoodLabelSelectAdapter(this);
    adapter.setMaxCustomSize(maxCustomSize);
    adapter.setListener(new FoodLabelSelectListener() {
      @Override public final void onItemSelected(boolean isSelected, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parentInfo) {
        // Ticking a label records a value tied to the category and the parent; if the label has
        // its own children, it is also inserted into data by level so those children become
        // visible.
        if (isSelected) {
          // 选中，添加 新纪录
          FoodLabelValueInfo valueInfo = info.genCheckedValueInfo(categtoryInfo.id, parentInfo);
          if (valueInfos == null) valueInfos = new ArrayList<>();
          valueInfos.add(valueInfo);
          if (info.child != null && !info.child.isEmpty()) {
            addKeyInfoAtRightLevel(info, data);
          }
        } else {
          // 取消选中，移除 标签旗下的 所有自定义标签，和 对应的 所有value
          data.removeAll(FoodLabelTextFormatter.collectRemovedChildLabels(info, valueInfos));
          valueInfos.removeAll(FoodLabelTextFormatter.findRemovedValues(info, valueInfos));
        }
        // The whole list is passed again so the adapter redraws with both changes.
        adapter.setData(data);
      }

      @Override
      public final void onChildSelected(boolean isChecked, @NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parentInfo) {
        if (isChecked) {
          // A sub-label's value is rebuilt from the parent's name and parentId, not from the
          // category id.
          FoodLabelValueInfo valueInfo = info.restoreToValueInfo(parentInfo.labelName, parentInfo.parentId);
          if (valueInfos == null) valueInfos = new ArrayList<>();
          valueInfos.add(valueInfo);
        } else {
          valueInfos.removeAll(FoodLabelTextFormatter.findRemovedValues(info, valueInfos));
        }
        adapter.setData(data);
      }

      @Override public final void onAddCustomLabel(FoodLabelKeyInfo parentInfo, int subPosition) {
        // The parent's index in data becomes the positionTop that onNewItemResult reads back, so a
        // parent missing from the list cannot be handled.
        if (!data.contains(parentInfo)) {
          LogUtils.warn(TAG, "parentInfo not in data list");
          return;
        }
        // Names of the whole group tree, down to five levels, are sent along with the group name
        // and the parent id.
        ArrayList<String> names = getLabelNameTargetList(keyInfo, 5);
        Router.getInstance().build("/food/dynamics/category/customlabel")
            .withInt(KEY_P_TOP, data.indexOf(parentInfo))
            .withInt(KEY_P_SUB, subPosition)
            .withString("key_label_name", keyInfo.labelName)
            .withStringArrayList("key_custom_label_name", names)
            .withLong("key_custom_parent_id", parentInfo.labelId)
            .startForResult(FoodLabelMultiChoiceActivity.this, REQUEST_CODE_NEW);
      }

      @Override
      public final void onEditCustomLabel(@NonNull FoodLabelKeyInfo info, FoodLabelKeyInfo parentInfo, int subPosition) {
        if (!data.contains(parentInfo)) {
          LogUtils.warn(TAG, "parentInfo not in data list");
          return;
        }
        // Same as adding, but the current name is sent as the content and the parent id comes from
        // the edited label itself.
        ArrayList<String> names = getLabelNameTargetList(keyInfo, 5);
        Router.getInstance().build("/food/dynamics/category/customlabel")
            .withInt(KEY_P_TOP, data.indexOf(parentInfo))
            .withInt(KEY_P_SUB, subPosition)
            .withString("key_label_name", keyInfo.labelName)
            .withString("key_custom_label_content", info.labelName)
            .withStringArrayList("key_custom_label_name", names)
            .withLong("key_custom_parent_id", info.parentId)
            .startForResult(FoodLabelMultiChoiceActivity.this, REQUEST_CODE_EDIT);
      }

      @Override public final boolean isChecked(@NonNull FoodLabelKeyInfo info) {
        // Checked state is worked out from valueInfos on every call, not stored on the label.
        return FoodLabelTextFormatter.isLabelChecked(info, valueInfos);
      }
    });
    container.setAdapter(adapter);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Without an intent these defaults remain; the -1 positions fail the range checks in the
    // handlers, so nothing changes.
    String string = null;
    long id = 0L;
    int positionSub = -1;
    int positionTop = -1;
    if (data != null) {
      string = data.getStringExtra("custom_label_info");
      id = data.getLongExtra("key_custom_parent_id", -1);
      positionSub = data.getIntExtra(KEY_P_SUB, -1);
      positionTop = data.getIntExtra(KEY_P_TOP, -1);
    }
    switch (requestCode) {
      case REQUEST_CODE_NEW:
        if (onNewItemResult(resultCode, id, string, positionSub, positionTop)) {
          return;
        }
        break;
      case REQUEST_CODE_EDIT:
        if (onEditItemResult(resultCode, string, positionSub, positionTop)) {
          return;
        }
        break;
      default:
        break;
    }
    // Reached for an unknown code and also whenever a handler returned false.
    LogUtils.warn(TAG, "unknown requestCode=" + requestCode);
  }

  private boolean onNewItemResult(int resultCode, long id, String string, int positionSub, int positionTop) {
    if (resultCode != RESULT_OK) {
      LogUtils.warn(TAG, "resultCode != ok : resultCode=" + resultCode);
      return false;
    }
    // 返回用户刚才输入的内容.
    // 更新比较复杂
    // 在parentInfo.child 添加，并notify
    // 在valueInfos 添加,不需要notify
    if (data.size() <=positionTop || positionTop < 0) {
      LogUtils.warn(TAG, "positionTop : " + positionTop + " is out of index. data.size=" + data.size());
      return false;
    }
    // positionTop was checked against data's size just above; with 6 rows, only 0 to 5 get here.
    FoodLabelKeyInfo parentInfo = this.data.get(positionTop);
    ArrayList<FoodLabelKeyInfo> childs = parentInfo.child;
    if (childs == null || childs.isEmpty()) {
      LogUtils.warn(TAG, "child is empty of parentInfo : labelId=" + parentInfo.labelId + "\tlabelName=" + parentInfo.labelName);
      return false;
    }
    // 索引不对。错误，不刷新
    if (positionSub != childs.size() || TextUtils.isEmpty(string)) {
      // A new label must go at the end: a parent with 3 children only accepts positionSub 3, and
      // any other position or empty text drops the result.
      return false;
    }
    // The label gets both a value entry and a fake key built from that value, so it is shown as a
    // child and recorded in valueInfos.
    FoodLabelValueInfo valueInfo = parentInfo.generateValueInfo(categtoryInfo.id, string, 0L, true);
    FoodLabelKeyInfo info = FoodLabelKeyInfo.generateFakeValueInfo(valueInfo);
    // 更新数据
    parentInfo.child.add(info);
    data.set(positionTop, parentInfo);
    if (valueInfos == null) valueInfos = new ArrayList<>();
    valueInfos.add(valueInfo);
    // 下一个岗位刷新,为了动画没有问题
    container.postDelayed(new Runnable() {
      @Override public void run() {
        adapter.refreshItem(positionTop, parentInfo);
      }
    }, 100);
    return true;
  }

  private boolean onEditItemResult(int resultCode, String string, int subPosition, int topPosition) {
    if (resultCode != RESULT_OK) {
      LogUtils.warn(TAG, "ressultCode != ok : resultCode=" + resultCode);
      return false;
    }
    if (data.size() <=topPosition || topPosition < 0) {
      LogUtils.warn(TAG, "positionTop : " + topPosition + " is out of index. data.size=" + data.size());
      return false;
    }
    // 更新比较简单
    // 在parentInfo.child 中找到并,更换
    // valueInfos 获取到目标,并修改
    FoodLabelKeyInfo parentInfo = this.data.get(topPosition);
    ArrayList<FoodLabelKeyInfo> childs = parentInfo.child;
    if (childs == null || childs.isEmpty()) {
      LogUtils.warn(TAG, "child is empty of parentInfo : labelId=" + parentInfo.labelId + "\tlabelName=" + parentInfo.labelName);
      return false;
    }

    // 用户清空了自定义标签名称,则 不处理
    if (subPosition >= childs.size() || subPosition < 0 || TextUtils.isEmpty(string)) {
      // Unlike a new label, an edit needs an existing position; with 3 children, subPosition must
      // be 0 to 2, and empty text leaves the label unchanged.
      return false;
    }
    FoodLabelKeyInfo info = childs.get(subPosition);
    // The key object is renamed in place, so the same object inside data shows the new name; the
    // set calls store those same objects back.
    info.labelName = string;
    parentInfo.child.set(subPosition, info);
    data.set(topPosition, parentInfo);
    // value
    updateSelectionInfoContent(parentInfo, info);
    // 下一个岗位刷新,为了动画没有问题
    container.postDelayed(new Runnable() {
      @Override public void run() {
        adapter.refreshItem(topPosition, parentInfo);
      }
    }, 100);
    return true;
  }


  /**
   * Finds the first value whose labelId is the parent's and whose valueId is the child's, and
   * copies the child's new name into it; values without a match are left alone.
   */
  private void updateSelectionInfoContent(FoodLabelKeyInfo parentInfo, FoodLabelKeyInfo chilInfo) {
    // With no list yet, one value is generated from the parent and child before the search runs.
    if (valueInfos == null) {
      valueInfos = new ArrayList<>();
      valueInfos.add(parentInfo.generateValueInfo(categtoryInfo.id, chilInfo));
    }

    for (FoodLabelValueInfo valueInfo : valueInfos) {
      if (valueInfo.labelId == parentInfo.labelId && valueInfo.valueId == chilInfo.labelId) {
        valueInfo.value = chilInfo.labelName;
        break;
      }
    }

  }


  /**
   * 根据当前的标签层级和特异度，输出想要的层级目标列表
   *
   * @param labelInfo     目标标签
   * @param targetSpecDep 目标层级
   */
  private ArrayList<String> getLabelNameTargetList(FoodLabelKeyInfo labelInfo, int targetSpecDep) {
    // Collects names depth first, each parent before its children; each level lowers targetSpecDep
    // by one, and 0 returns nothing. With 5 the given label plus four levels under it are listed,
    // and with 1 only its own name.
    ArrayList<String> result = new ArrayList<>();
    if (targetSpecDep <= 0 || labelInfo == null) return result;
    result.add(labelInfo.labelName);
    if (labelInfo.child == null || labelInfo.child.isEmpty()) return result;
    for (FoodLabelKeyInfo info : labelInfo.child) {
      result.addAll(getLabelNameTargetList(info, targetSpecDep - 1));
    }
    return result;

  }

  /**
   * 把标签按照 层级 添加
   */
  private void addKeyInfoAtRightLevel(@NonNull FoodLabelKeyInfo info, @NonNull ArrayList<FoodLabelKeyInfo> datalist) {
    // Scans neighbouring pairs and puts the label right after the first entry whose level is at
    // most its own while the next entry is deeper. Levels [0,1,1,2] plus a label of level 1 give
    // [0,1,1,1,2]. If an earlier entry is deeper than the label, it goes to index 0; if no slot is
    // found, it is appended. An empty list gets nothing, since the loop never runs.
    int size = datalist.size();
    for (int index = 0; index < size; index++) {
      FoodLabelKeyInfo data = datalist.get(index);
      // 最后一个，直接添加并返回
      if (index + 1 == size) {
        datalist.add(info);
        return;
      }
      FoodLabelKeyInfo nextData = datalist.get(index + 1);
      if (data.level <= info.level && info.level < nextData.level) {
        datalist.add(index + 1, info);
        return;
      } else if (data.level > info.level) {
        datalist.add(0, info);
        return;
      }
    }
  }


  /**
   * 获取 一个标签下 ，所有必选的，未填选择项
   *
   * @param info       输入的可能为 根标签，也可能为子标签
   * @param valueInfos 输入的数据原
   * @param spec       需要处理的标签层级
   * @return 必选但未选子标签的标签，如果为空，则全部输入
   */
  @NonNull private ArrayList<FoodLabelKeyInfo> getAllRequiredUncheckedLabels(
      @NonNull FoodLabelKeyInfo info,
      ArrayList<FoodLabelValueInfo> valueInfos, int spec) {
    // An unchecked label, a fake custom label and a label with no children all yield an empty
    // list, so only checked branches are inspected.
    ArrayList<FoodLabelKeyInfo> uncheckRequired = new ArrayList<>();
    ArrayList<FoodLabelKeyInfo> subLabels = info.child;
    // 没有 填该系列，不检测
    if (!FoodLabelTextFormatter.isLabelChecked(info, valueInfos)) return uncheckRequired;
    // 本身是 自定义标签或为空，则 忽略
    // null ，不检测
    if (info.isFakeValueInfo() || subLabels == null || subLabels.isEmpty()) return uncheckRequired;

    // A required label with no checked child is reported itself, and its subtree is not searched
    // further.
    if (info.isRequired()) {
      boolean hasCheckedSubLabel = false;
      for (FoodLabelKeyInfo subLabel : subLabels) {
        if (FoodLabelTextFormatter.isLabelChecked(subLabel, valueInfos)) {
          hasCheckedSubLabel = true;
          break;
        }
      }
      if (!hasCheckedSubLabel) {
        uncheckRequired.add(info);
        return uncheckRequired;
      }
    }

    // spec bounds the depth: at 0 the label's own check still runs, but its children are not
    // visited.
    if (spec > 0) {
      for (FoodLabelKeyInfo info1 : subLabels) {
        ArrayList<FoodLabelKeyInfo> labelKeyInfo = getAllRequiredUncheckedLabels(info1, valueInfos, spec - 1);
        if (!labelKeyInfo.isEmpty()) uncheckRequired.addAll(labelKeyInfo);
      }
    }
    return uncheckRequired;
  }


  @Override public boolean onTitleSaveClicked() {

    // With no children the save is refused outright and no tip is shown.
    ArrayList<FoodLabelKeyInfo> childofLabelKey = keyInfo.child;
    if (childofLabelKey == null || childofLabelKey.isEmpty()) {
      LogUtils.warn(TAG, "onTitleSaveClicked : keyInfo.child is empty !");
      return false;
    }

    ArrayList<FoodLabelKeyInfo> unchecked = new ArrayList<>();
    // 所有子标签中的所有未选的 标签集合
    for (FoodLabelKeyInfo info : childofLabelKey) {
      // Each top-level child is checked down to five levels below it.
      unchecked.addAll(getAllRequiredUncheckedLabels(info, valueInfos, 5));
    }

    // 没有未选的必选项目，则保存
    if (unchecked.isEmpty()) {
      // The values go back through setResult only when no required label is missing.
      setResult(valueInfos);
      return true;
    }
    showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_save_tip));
    // Otherwise a tip is shown and the outcome is left to the parent class's handling.
    return super.onTitleSaveClicked();
  }
}
