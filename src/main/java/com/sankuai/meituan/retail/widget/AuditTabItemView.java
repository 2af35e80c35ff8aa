/*
 * Builds one selectable tab for an audit-status list. It inflates a layout with a title, a number
 * and an indicator, labels it from a status type code, and wraps it in a Tab keyed by that code.
 * The Tab carries a TabSelectionListener that restyles the item when the tab layout selects or
 * unselects it. A selected item gets a bold title in the selected color and a visible indicator.
 * An unselected item gets the default typeface, the normal color and an indicator that is hidden
 * but keeps its space. Type "3" keeps one number color in both states, and setNumber writes the
 * count shown in the item.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.AuditStatusUtils;
import com.sankuai.meituan.retail.widget.tablayout.Tab;
import com.sankuai.meituan.retail.widget.tablayout.TabSelectionListener;

public final class AuditTabItemView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a field, unlike the title and indicator views, because setNumber updates it after
     * construction; the listeners reach it through AuditTabItemView.this.
     */
    public TextView numberView;
    /**
     * The Tab returned by getTab; its key equals the type code that was used to build it.
     */
    public Tab tab;

    static {
        Paladin.record(-3412205658078861463L);
    }

    /**
     * type is a status code string; it decides the label text, the Tab key, and whether the number
     * uses the fixed type-"3" color.
     */
    public AuditTabItemView(Context context, final String type) {
        Object[] objArr = {context, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19cca562e5b29b68cbcb8a3677d7d400", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19cca562e5b29b68cbcb8a3677d7d400");
            return;
        }
        // Inflated with a null parent, so no container layout params apply until the tab layout
        // attaches the view.
        final View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_audit_tab_item_layout), null);
        final TextView titleView = (TextView) view.findViewById(R.id.title);
        this.numberView = (TextView) view.findViewById(R.id.number);
        final View indicatorView = view.findViewById(R.id.indicator);
        // getStatusResIdFromCode turns the code into a text resource id, which setText(int)
        // resolves to the label.
        titleView.setText(AuditStatusUtils.getStatusResIdFromCode(type));
        // The starting number color matches the unselected state: type "3" gets its own constant,
        // and every other type gets the constant that onTabUnselected uses. Title color, typeface
        // and indicator stay as the layout defines them until the first callback.
        this.numberView.setTextColor("3".equals(type) ? -41127 : -9999752);
        Tab.Builder builder = new Tab.Builder();
        builder.view = view;
        builder.key = type;
        // The listener captures titleView, indicatorView and type as final values, so each item
        // restyles only its own views.
        builder.callback = new TabSelectionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabSelected(Tab tab) {
                Object[] objArr = {tab};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66dc7d30dbf83b257160c26e4f29c40b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66dc7d30dbf83b257160c26e4f29c40b");
                    return;
                }
                // Example: for type "1", both title and number switch to the same selected color;
                // for type "3", the title switches but the number keeps its fixed color.
                titleView.setTextColor(-485376);
                AuditTabItemView.this.numberView.setTextColor("3".equals(type) ? -41127 : -485376);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                AuditTabItemView.this.numberView.setTypeface(Typeface.DEFAULT_BOLD);
                // setSelected also flips the selected state that any state-list colors or
                // drawables in the layout react to.
                titleView.setSelected(true);
                indicatorView.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onTabUnselected(Tab tab) {
                Object[] objArr = {tab};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26f929f3398fdf3d19b5ec317abf4e3c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26f929f3398fdf3d19b5ec317abf4e3c");
                    return;
                }
                titleView.setTextColor(-9999752);
                AuditTabItemView.this.numberView.setTextColor("3".equals(type) ? -41127 : -9999752);
                titleView.setTypeface(Typeface.DEFAULT);
                AuditTabItemView.this.numberView.setTypeface(Typeface.DEFAULT);
                titleView.setSelected(false);
                // INVISIBLE rather than GONE keeps the indicator's space, so the item's size does
                // not change when the selection moves.
                indicatorView.setVisibility(View.INVISIBLE);
            }
        };
        // Tab.Builder's own redirect check is inlined here. When PatchProxy takes the call, the
        // Tab comes from accessDispatch; otherwise it is built directly from the builder's view,
        // key and callback.
        Object[] buildArgs = new Object[0];
        ChangeQuickRedirect builderRedirect = Tab.Builder.changeQuickRedirect;
        this.tab = PatchProxy.isSupport(buildArgs, builder, builderRedirect, false, "9e1e04a78b4a97e7033e5d4f61e4715e", 4611686018427387904L)
                ? (Tab) PatchProxy.accessDispatch(buildArgs, builder, builderRedirect, false, "9e1e04a78b4a97e7033e5d4f61e4715e")
                : new Tab(builder.view, builder.key, builder.callback);
    }

    /**
     * Does the same work as the constructor for a given type: it inflates a fresh view, registers
     * a new listener, and replaces numberView and tab. After that, this object no longer refers to
     * the earlier Tab or view.
     */
    private void bindTab(Context context, final String type) {
        Object[] objArr = {context, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19cca562e5b29b68cbcb8a3677d7d400", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19cca562e5b29b68cbcb8a3677d7d400");
            return;
        }
        final View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_audit_tab_item_layout), null);
        final TextView titleView = (TextView) view.findViewById(R.id.title);
        this.numberView = (TextView) view.findViewById(R.id.number);
        final View indicatorView = view.findViewById(R.id.indicator);
        titleView.setText(AuditStatusUtils.getStatusResIdFromCode(type));
        this.numberView.setTextColor("3".equals(type) ? -41127 : -9999752);
        Tab.Builder builder = new Tab.Builder();
        builder.view = view;
        builder.key = type;
        builder.callback = new TabSelectionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabSelected(Tab tab) {
                Object[] objArr = {tab};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66dc7d30dbf83b257160c26e4f29c40b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66dc7d30dbf83b257160c26e4f29c40b");
                    return;
                }
                titleView.setTextColor(-485376);
                AuditTabItemView.this.numberView.setTextColor("3".equals(type) ? -41127 : -485376);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                AuditTabItemView.this.numberView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setSelected(true);
                indicatorView.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onTabUnselected(Tab tab) {
                Object[] objArr = {tab};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26f929f3398fdf3d19b5ec317abf4e3c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26f929f3398fdf3d19b5ec317abf4e3c");
                    return;
                }
                titleView.setTextColor(-9999752);
                AuditTabItemView.this.numberView.setTextColor("3".equals(type) ? -41127 : -9999752);
                titleView.setTypeface(Typeface.DEFAULT);
                AuditTabItemView.this.numberView.setTypeface(Typeface.DEFAULT);
                titleView.setSelected(false);
                indicatorView.setVisibility(View.INVISIBLE);
            }
        };
        Object[] buildArgs = new Object[0];
        ChangeQuickRedirect builderRedirect = Tab.Builder.changeQuickRedirect;
        this.tab = PatchProxy.isSupport(buildArgs, builder, builderRedirect, false, "9e1e04a78b4a97e7033e5d4f61e4715e", 4611686018427387904L)
                ? (Tab) PatchProxy.accessDispatch(buildArgs, builder, builderRedirect, false, "9e1e04a78b4a97e7033e5d4f61e4715e")
                : new Tab(builder.view, builder.key, builder.callback);
    }

    /**
     * Returns the Tab built most recently, by the constructor or by bindTab.
     */
    private Tab getTab() {
        return this.tab;
    }

    /**
     * Shows the count in decimal, for example 0 as "0" and -1 as "-1"; zero is not hidden, and
     * color and typeface come from the selection callbacks.
     */
    public final void setNumber(int number) {
        Object[] objArr = {Integer.valueOf(number)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9028ebb181fedcc768355268a4c3fff9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9028ebb181fedcc768355268a4c3fff9");
        } else {
            this.numberView.setText(String.valueOf(number));
        }
    }
}
