/*
 * Shows a horizontally scrolling row of tabs and tracks which one is selected by adapter position.
 * setAdapter always installs a horizontal LinearLayoutManager. setDefaultAdapterWithData wraps a
 * list of strings in an inner adapter that builds one SimpleTabItem per row. Selection lives only
 * in selectedPosition: onClick and setSelection write it and call invalidate. The next onDraw then
 * walks the attached children, makes this view their click listener and restyles each TabItem
 * against that position. A click also scrolls the tapped tab toward the centre and reports it to
 * the optional TabClickListener.
 */
package com.meituan.android.paybase.widgets.tabView;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class TabRecycleView extends RecyclerView implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("2f1e485eaafbd93fba188830ca927dc3");
    }

    /**
     * Adapter position of the selected tab. It starts at 0, so the first tab looks selected before
     * any click or setSelection.
     */
    private int selectedPosition;

    public TabRecycleView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f3fbc06857858d3c033173a24aaafd25", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f3fbc06857858d3c033173a24aaafd25");
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "910f1c1d1723d3cc1354d317b4932425", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "910f1c1d1723d3cc1354d317b4932425");
            return;
        }
        // ViewGroups skip onDraw by default. Clearing this flag is what makes onDraw run, and
        // onDraw is where click wiring and selection styling happen.
        this.setWillNotDraw(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "c2fc8a46347ffa6378dc865609485eed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "c2fc8a46347ffa6378dc865609485eed");
            return;
        }
        // A new horizontal manager is created on every call, replacing any manager set before, so
        // a vertical or custom layout manager does not survive this method.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(manager);
        super.setAdapter(adapter);
    }

    public TabRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5b141e0af3fe38c63b53c22efe3f323a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5b141e0af3fe38c63b53c22efe3f323a");
            return;
        }
        initView();
    }

    private TabClickListener clickListener;

    public interface TabClickListener {
        void onTabClick(View view, int position);
    }

    public void setTabClickListener(TabClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDraw(Canvas c) {
        if (PatchProxy.isSupport(new Object[]{c}, this, changeQuickRedirect, false, "fb0ea8f3040b44c4235f62b9b1200efb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{c}, this, changeQuickRedirect, false, "fb0ea8f3040b44c4235f62b9b1200efb");
            return;
        }
        // In the normal View draw pass, children are drawn after onDraw, so style changes made
        // below show in this same frame.
        super.onDraw(c);
        //对传入的各个view进行重绘
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // Listeners are attached here rather than in the adapter, so every drawn child, even
            // one from a custom adapter, routes its clicks to onClick.
            view.setOnClickListener(this);

            if (view instanceof TabItem) {
                TabItem tabItem = ((TabItem) view);
                // Child index i is only the i-th attached view and its adapter position can
                // differ. For example, with items 3 to 6 on screen, child 0 has position 3.
                if (getChildPositionAt(i) == selectedPosition) {
                    tabItem.updateSelection(true);
                } else {
                    tabItem.updateSelection(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c9320694dd1d41467d7697211ee0ff39", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c9320694dd1d41467d7697211ee0ff39");
            return;
        }
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view without a bound
        // position. That value is then stored and passed to the listener, and no tab matches it in
        // onDraw.
        selectedPosition = getChildAdapterPosition(v);
        // This only schedules a redraw. The restyling happens in a later onDraw, after the
        // listener below has already run.
        this.invalidate();
        scrollToView(v);
        if (clickListener != null) clickListener.onTabClick(v, selectedPosition);
    }

    public void setDefaultAdapterWithData(List<String> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "bd8f6f656385c1862334c0370d96fe11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "bd8f6f656385c1862334c0370d96fe11");
            return;
        }
        TabAdapter adapter = new TabAdapter(items);
        this.setAdapter(adapter);
    }

    private int getChildPositionAt(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "948b05ead32fdd662d4155393a9b730a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "948b05ead32fdd662d4155393a9b730a");
        }
        return getChildAdapterPosition(getChildAt(i));
    }

    private void scrollToView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cec3d113e18bff055d1cadb46844a434", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cec3d113e18bff055d1cadb46844a434");
            return;
        }
        // getViewCenter(this) minus getLeft gives half the list width in its own coordinates,
        // while the tab's centre is already in list coordinates. For example, a list spanning 20
        // to 420 with no padding yields 220 − 20 = 200. A tab from 300 to 400 with 10 px padding
        // on each side has centre 350. The list therefore scrolls by 150, and the tab's centre
        // lands at 200, the middle.
        int scrollDistance = -(getViewCenter(this) - getLeft()) + getViewCenter(view);
        this.smoothScrollBy(scrollDistance, 0);
    }

    //以view外框为单位，而不是字体
    private int getViewCenter(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5f06db5bc0c4b22aaa57f00b86499230", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5f06db5bc0c4b22aaa57f00b86499230");
        }
        // Padding is subtracted on the right and added on the left, so this is the centre of the
        // content box, truncated by integer division. With equal left and right padding it equals
        // the plain midpoint.
        return (view.getRight() - view.getPaddingRight() + view.getLeft() + view.getPaddingLeft()) / 2;
    }

    private final class TabAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Held as given; getItemCount reads its size on each call, and a null list makes that call
         * throw.
         */
        public List<String> items;

        public TabAdapter(List<String> items) {
            if (PatchProxy.isSupport(new Object[]{TabRecycleView.this, items}, this, changeQuickRedirect, false, "17f54b798de1f6acd13d749f0c540db5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TabRecycleView.this, items}, this, changeQuickRedirect, false, "17f54b798de1f6acd13d749f0c540db5");
                return;
            }
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "eb2253d41dbc84ee10347d0a74fc18f3", 4611686018427387904L)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "eb2253d41dbc84ee10347d0a74fc18f3");
            }
            // One fresh SimpleTabItem per holder regardless of viewType. The anonymous subclass
            // exists because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new SimpleTabItem(getContext())) {
                public static ChangeQuickRedirect changeQuickRedirect;
            };
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "2f9e8bc561e7eb478449faded5ec4d41", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "2f9e8bc561e7eb478449faded5ec4d41");
                return;
            }
            SimpleTabItem item = (SimpleTabItem) holder.itemView;
            TextView nameView = (TextView) item.findViewById(R.id.tab_item_name);
            String name = items.get(position);
            nameView.setText(name);
        }

        @Override
        public final int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a444ea1845c17403743846b5fef1c778", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a444ea1845c17403743846b5fef1c778");
            }
            return items.size();
        }
    }

    public void setSelection(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "9ddaa945a6c63e6060bf315142eaf9d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "9ddaa945a6c63e6060bf315142eaf9d0");
            return;
        }
        //sanity check 可以在这里加一个越界检查
        selectedPosition = index;
        this.invalidate();
    }

    private int getSelectedPosition() {
        return selectedPosition;
    }
}
