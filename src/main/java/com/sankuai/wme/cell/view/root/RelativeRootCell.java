/*
 * Acts as a root Cell that passes lifecycle events and shared data on to the Cell views beneath
 * it. The constructor finds the host Activity's decor view. onCreate walks that view tree, adds
 * each nested Cell to cells, makes this view its root, and then forwards onCreate to them. The
 * other lifecycle callbacks, setDataToRelativeCells and addChildView all use that same list. A
 * cell therefore gets callbacks only after onCreate has collected it or addChildView has added it.
 * Its own setData and setRootCell ignore their input, so the root never holds data itself.
 */
package com.sankuai.wme.cell.view.root;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.cell.view.Cell;
import com.sankuai.wme.cell.view.layoutparams.LayoutParamsFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个可以用作所有布局Cell的基类，也可以作为TopCell，但是没法用作LeafCell
 */
public class RelativeRootCell extends RelativeLayout implements Cell {
    /**
     * Checked by each PatchProxy.isSupport call below. When the check passes, the method returns
     * the dispatched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 收集到的子 Cell，生命周期回调会分发给它们
    public List<Cell> cells = new ArrayList<>();
    /**
     * The decor view of the host Activity, set only in the constructor. It stays null when the
     * context is neither an Activity nor a ContextThemeWrapper whose base context is one. onCreate
     * scans this view for cells.
     */
    public View decorView;

    static {
        Paladin.record(3229084602183355918L);
    }

    public RelativeRootCell(Context context) {
        this(context, null);
    }


    public RelativeRootCell(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RelativeRootCell(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Only one wrapper level is unwrapped. A ContextThemeWrapper whose base context is itself
        // a wrapper leaves decorView null.
        if (context instanceof Activity) {
            bindDecorView(context); // 如果是某个Activity作为上下文，则绑定该Activity的decorView
        } else if (context instanceof ContextThemeWrapper) {
            Context realContext = ((ContextThemeWrapper) context).getBaseContext();
            if (realContext instanceof Activity) {
                bindDecorView(realContext);
            }
        }
    }


    private void bindDecorView(Context context) {
        decorView = ((Activity) context).getWindow().getDecorView();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onCreate() {
        // 先收集 decorView 下的所有 Cell，再依次回调
        collectCells(decorView);
        // Callbacks go to cells in insertion order: cells added earlier by addChildView come
        // first, then the rest in depth-first tree order.
        for (Cell cell : cells) {
            cell.onCreate();
        }
    }

    @Override
    final public void onRestoreState(Bundle savedInstanceState) {
        for (Cell cell : cells) {
            cell.onRestoreState(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        for (Cell cell : cells) {
            cell.onStart();
        }
    }

    @Override
    public void onResume() {
        for (Cell cell : cells) {
            cell.onResume();
        }
    }

    @Override
    public void onPause() {
        for (Cell cell : cells) {
            cell.onPause();
        }
    }

    @Override
    public void onStop() {
        for (Cell cell : cells) {
            cell.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Cell cell : cells) {
            cell.onDestroy();
        }
    }

    @Override
    final public void onReady() {
        for (Cell cell : cells) {
            cell.onReady();
        }
    }

    @Override
    final public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Cell cell : cells) {
            cell.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    final public void onNewIntent(Intent intent) {
        for (Cell cell : cells) {
            cell.onNewIntent(intent);
        }
    }

    @Override
    final public void onSaveState(Bundle outState) {
        for (Cell cell : cells) {
            cell.onSaveState(outState);
        }
    }

    /**
     * 递归收集 v 下的所有 Cell，并把自己设为它们的 rootCell
     *
     * @return 收集到的 Cell 列表
     */
    private List<Cell> collectCells(View v) {
        Object[] os = new Object[]{v};
        // Recurses into every child, Cell or not, so Cells nested inside other Cells are also
        // registered with this root. For example, decor > A(Cell) > B(Cell) gives cells [A, B],
        // both rooted here.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f4d53b80093bccf560d38cf36041f64d",
                4611686018427387904L)) {
            return (List<Cell>) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "f4d53b80093bccf560d38cf36041f64d");
        }
        if (v instanceof ViewGroup) {
            final ViewGroup vg = ((ViewGroup) v);
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                // 某个子节点是一个Cell对象
                if (child instanceof Cell && !child.equals(RelativeRootCell.this)) { // 避免自己
                    Cell childCell = ((Cell) child);
                    // The contains check stops duplicates when onCreate runs more than once or
                    // addChildView has already registered the view. Each cell therefore gets one
                    // callback per event.
                    if (!cells.contains(childCell)) {
                        cells.add(childCell);
                        childCell.setRootCell(this);
                    }
                }
                collectCells(child);
            }
        }
        return cells;
    }

    /**
     * Left empty, so if another root's scan finds this view, it records nothing.
     */
    @Override
    public void setRootCell(ViewGroup cell) {
        // RootCell 自身不需要 rootCell
    }

    /**
     * RootCell 不应该接收数据
     *
     * @param data
     * @param <D>
     */
    @Override
    final public <D> void setData(D data) {
        // do nothing here
    }

    /**
     * Public entry used by BasePresenter.bindData: hands the data to every cell except the sender.
     */
    public final <D> void setDataToRelativeCells(D data, Cell except) {
        // The sending cell is excluded so it does not get its own data back.
        dispatchExcept(data, except);
    }

    // 把数据分发给除 except 外的所有 Cell
    private <D> void dispatchExcept(D data, Cell except) {
        Object[] os = {data, except};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0be58ed89aaf91272fddf0d7c31b06b8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0be58ed89aaf91272fddf0d7c31b06b8");
            return;
        }
        for (Cell cell : cells) {
            // If except is null, every cell receives the data, because equals(null) is false under
            // the Java equals contract.
            if (!cell.equals(except)) {
                cell.setData(data);
            }
        }
    }

    /**
     * Always returns false without adding anything. Children are added through addChildView
     * instead.
     */
    @Override
    final public boolean addChild(int resId, LayoutParamsFactory useSelf, ViewGroup factoryHost) {
        return false;
    }

    /**
     * 将目标 Cell View 加入父View
     *
     * @param parentView
     * @param params
     * @param childView
     * @return
     */
    @Override
    final public boolean addChildView(ViewGroup parentView, MarginLayoutParams params, ViewGroup childView) {
        Object[] os = {parentView, params, childView};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "eedfb515ed13f9f7d560453e82dfa9a7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "eedfb515ed13f9f7d560453e82dfa9a7");
        }
        // The params are set before addView so the child is measured with them from its first
        // layout pass.
        childView.setLayoutParams(params);
        parentView.addView(childView);
        // 同时加入 cells 中
        if (childView instanceof Cell) {
            // A Cell added here takes part in lifecycle dispatch even before onCreate runs, and
            // onCreate's contains check will not add it twice.
            if (!cells.contains(childView)) {
                cells.add(((Cell) childView));
                ((Cell) childView).setRootCell(this);
            }
        }
        return true; // 肯定成功
    }
}
