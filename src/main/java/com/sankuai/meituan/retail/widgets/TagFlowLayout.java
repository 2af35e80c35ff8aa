/*
 * Lays out an adapter's tag views in a flow layout, giving every tag the same width so they fill a
 * fixed number of columns. setColumnAndLineSpace derives that width from the screen width.
 * setAdapter registers this layout as the adapter's change listener and builds the children, and
 * every later change rebuilds all children from scratch. The width is read at build time, so
 * column settings should be applied before the adapter is set.
 */
package com.sankuai.meituan.retail.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.utils.DisplayUtil2;

public class TagFlowLayout extends FlowLayout implements TagAdapter.DataChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken once from the display at construction; the column width is based on it rather than on
     * this view's measured width.
     */
    public final int screenWidth;
    public int itemWidth;

    public TagAdapter adapter;
    public int columnCount;
    public int lineSpace;

    public TagFlowLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.screenWidth = DisplayUtil2.getScreenWidth(context);
    }

    public void setColumnAndLineSpace(final int columns, final int space) {
        Object[] array = {new Integer(columns), new Integer(space)};
        ChangeQuickRedirect changeQuickRedirect = TagFlowLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "ca11eb6bc21c3d9febb481119734797e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "ca11eb6bc21c3d9febb481119734797e");
            return;
        }
        this.columnCount = columns;
        this.lineSpace = space;
        // Recomputed only here; views already added keep their old width until the next rebuild.
        this.itemWidth = this.getItemWidth();
    }

    public void setAdapter(final TagAdapter adapter) {
        Object[] array = {adapter};
        ChangeQuickRedirect changeQuickRedirect = TagFlowLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "1728e7f6cf36e00b5ec01763a57d5eeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "1728e7f6cf36e00b5ec01763a57d5eeb");
            return;
        }
        this.adapter = adapter;
        // Written directly so that later setData or notifyDataChanged calls reach onChanged below.
        adapter.changeListener = this;
        this.populateViews();
    }

    private void populateViews() {
        Object[] array = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TagFlowLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "2c4aeb0e57cba9441e1a802e785bb516", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "2c4aeb0e57cba9441e1a802e785bb516");
            return;
        }
        // Clears first so a rebuild never duplicates tags; with no adapter the layout is left
        // empty.
        this.removeAllViews();
        final TagAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        for (int count = adapter.getCount(), i = 0; i < count; ++i) {
            // Each tag gets the current itemWidth and a height that wraps its content.
            this.addView(adapter.getView(this, i, adapter.getItem(i)), (ViewGroup.LayoutParams)new ViewGroup.MarginLayoutParams(this.itemWidth, -2));
        }
    }

    @Override
    public final void onChanged() {
        this.populateViews();
    }

    public TagAdapter getAdapter() {
        return this.adapter;
    }

    private int getItemWidth() {
        // Guards the division; with no columns set, itemWidth stays 0.
        if (this.columnCount <= 0) {
            return 0;
        }
        // For example, a 1080 px screen, a lineSpace whose dpToPx gives 24 px, and 3 columns give
        // (1080 - 48) / 3 = 344 px; integer division drops any remainder.
        return (this.screenWidth - 2 * DisplayUtil2.dpToPx(this.lineSpace)) / this.columnCount;
    }

    static {
        Paladin.record(-4786955617680294069L);
    }
}
