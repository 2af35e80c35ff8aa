/*
 * Drives the multi-choice action mode of a list of config entries. onCreateActionMode installs the
 * menu and a counter view and switches the adapter into choice mode. onItemCheckedStateChanged
 * mirrors each check into checkedPositions and refreshes the counter. The menu items check every
 * row, delete the checked rows, or close the mode. Deleting walks checkedPositions from the
 * highest index to the lowest, clears each entry through HornDebugManager or InnerHorn depending
 * on clearDiskCache, and removes it from the adapter's items. onDestroyActionMode then empties
 * checkedPositions and the list's choices and leaves choice mode.
 */
package com.sankuai.meituan.dev.horn;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.common.horn.InnerHorn;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Comparator;
import java.util.HashSet;
import java.util.TreeSet;

public class HornActionModeCallback implements AbsListView.MultiChoiceModeListener {
    public static final String DEBUG_TAG = "HORN_DEBUG";
    /**
     * Chooses the removal route in deleteSelected: true sends each key to
     * HornDebugManager.deleteConfig, and false sends it to InnerHorn.clearCache.
     */
    public boolean clearDiskCache;
    public AbsListView listView;
    public ConfigListAdapter listAdapter;
    public ActionMode actionMode;
    public TextView selectedCountView;
    public FrameLayout customViewContainer;
    public Context context;
    /**
     * Adapter positions checked in the current action mode. deleteSelected reads them, and the set
     * is emptied only in onDestroyActionMode.
     */
    public HashSet<Integer> checkedPositions;
    public String tag;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3514153823012970537L);
    }

    public HornActionModeCallback(AbsListView listView, ConfigListAdapter listAdapter, Context context, boolean clearDiskCache) {
        Object[] objArr = {listView, listAdapter, context, new Byte(clearDiskCache ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the Robust PatchProxy reports a patch for this method, the patched body runs
        // instead and the rest of the method is skipped. The same guard opens the other patched
        // methods.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "425ce681bbb585f485784858c84ec17c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "425ce681bbb585f485784858c84ec17c");
            return;
        }
        this.tag = "tag";
        this.checkedPositions = new HashSet<>();
        this.listView = listView;
        this.listAdapter = listAdapter;
        this.context = context;
        this.clearDiskCache = clearDiskCache;
    }

    /**
     * 当某一项的选中状态改变时回调该方法
     */
    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        Object[] objArr = {mode, Integer.valueOf(position), new Long(id), new Byte(checked ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17ce0fab5fba38fff26340e62d817854", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17ce0fab5fba38fff26340e62d817854");
            return;
        }
        if (checked) {
            this.checkedPositions.add(position);
        } else {
            if (this.checkedPositions.contains(position)) {
                this.checkedPositions.remove(position);
            }
        }

        // 更新TextView显示
        if (selectedCountView != null) {
            // The count comes from the list view's own checked state rather than from
            // checkedPositions, so it matches what the list shows.
            selectedCountView.setText("已选择 " + this.listView.getCheckedItemCount() + " 项");
        }

        // Invalidating makes the framework call onPrepareActionMode again, which always returns
        // true.
        mode.invalidate();
        listAdapter.notifyDataSetChanged();

        SparseBooleanArray positions = listView.getCheckedItemPositions();
        Log.i("checkedItem",positions.toString());
    }

    /**
     * 创建ActionMode时回调该方法。该方法持有ActionMode引用，加载Action Button菜单并设置自定义视图。
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Object[] objArr = {mode, menu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77ce83346b39fe40ef682a6d5ba9ddcc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77ce83346b39fe40ef682a6d5ba9ddcc")).booleanValue();
        }
        this.actionMode = mode;
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.devmode_horn, menu); // 选中项出现后的ActionBar按钮

        // The custom view is inflated without a parent because the action mode hosts it through
        // setCustomView.
        View customView = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.action_mode_bar), null);
        mode.setCustomView(customView);

        // 初始化ActionBar中的TextView
        this.selectedCountView = (TextView) customView.findViewById(R.id.photo_number);
        selectedCountView.setText("已选择 0 项");

        // Choice mode is set before the refresh so the adapter redraws its rows in selection
        // style. onDestroyActionMode clears it again.
        listAdapter.choiceMode = true;
        listAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * 当activity调用ActionMode的 invalidate方法时，该方法会回调，
     * 该方法应该是通过更新Action Items去更新ActionMode的UI状态。
     * 该方法的返回值是Boolean类型的，返回false表示ActionMode没有改变，无需更新。
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    private ActionMode getActionMode() {
        return actionMode;
    }

    /**
     * 当用户点击ActionMode的Action Item时，该方法会回调。如果该方法返回true，表示动作已经被处理。
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Object[] objArr = {mode, item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4cbff81aea04b3a646054741bb6cd30", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4cbff81aea04b3a646054741bb6cd30")).booleanValue();
        }
        int itemId = item.getItemId();
        if (itemId == R.id.all) {
            selectAll();
        } else if (itemId == R.id.delete) {
            deleteSelected();
            // Finishing the mode triggers onDestroyActionMode, which clears checkedPositions and
            // the list's choices after the deletion has used them.
            mode.finish();
        } else if (itemId == R.id.cancel) {
            mode.finish();
        }
        return false;
    }

    private void selectAll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dfe203d7a111f2338816f2d4e3c409f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dfe203d7a111f2338816f2d4e3c409f9");
            return;
        }
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        // Every index from 0 to items.size() - 1 is checked on the list and recorded in the set.
        // For example, 3 items give positions 0, 1 and 2.
        for (int i = 0; i < listAdapter.items.size(); i++) {
            listView.setItemChecked(i, true);
            this.checkedPositions.add(i);
        }
        listAdapter.notifyDataSetChanged();
    }

    public void deleteSelected() {
        // 从大到小排序，先删除后面的配置
        TreeSet<Integer> sortedList = new TreeSet<>(new Comparator<Integer>() {
            // 逆序，从大到小排序
            private int compareDescending(Integer obj1, Integer obj2) {
                // Subtraction stays within int range here because the values are list positions,
                // which are never negative.
                return obj2 - obj1;
            }
            @Override
            public int compare(Integer obj1, Integer obj2) {
                return compareDescending(obj1, obj2);
            }
        });

        sortedList.addAll(checkedPositions);
        // Example: items [a, b, c, d] with positions {1, 3} checked. Index 3 (d) is removed first,
        // then index 1 (b), leaving [a, c]. In ascending order, removing b first would shift d
        // down to index 2, so index 3 would no longer exist.
        for (int item : sortedList) {
            String str = listAdapter.items.get(item);
            if(clearDiskCache){
                HornDebugManager.deleteConfig(str,clearDiskCache);
            }else{
                InnerHorn.clearCache(this.context, str);
            }
            // Passing an int removes by index, not by value.
            listAdapter.items.remove(item);
        }
        // checkedPositions is left as it is here. The caller finishes the mode, and
        // onDestroyActionMode clears it.
        this.listAdapter.notifyDataSetChanged();
    }

    /**
     * 当ActionMode销毁时，该方法会回调。该方法表示ActionMode上下文环境被销毁，任何Action Bar上的相关资源都应此时被清除。
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Object[] objArr = {mode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2918291162af06346f779b5b4c3291b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2918291162af06346f779b5b4c3291b8");
            return;
        }
        // Both the set and the list view's checked state are cleared, so the next action mode
        // starts with nothing selected.
        this.checkedPositions.clear();
        listView.clearChoices();
        listAdapter.choiceMode = false;
        listAdapter.notifyDataSetChanged();
    }
}
