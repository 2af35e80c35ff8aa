/*
 * A FrameLayout tab that inflates its own layout into itself and keeps references to a name label,
 * a selection indicator and a point marker. All three constructors lead to the three-argument one,
 * so the views are bound the same way whether the tab is built in code or from XML. setSelected
 * switches the label between bold and normal and shows or hides the indicator; setPointVisible
 * shows or hides the marker.
 */
package com.meituan.android.uitool.biz.mock.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TabItemView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView nameView;
    public View indicatorView;
    public View pointView;

    static {
        Paladin.record(-2315054710485597495L);
    }

    public TabItemView(Context context) {
        this(context, null);
    }

    /**
     * Each shorter constructor delegates here with null attrs or a zero default style, so
     * initViews runs exactly once per instance.
     */
    public TabItemView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout as children of this view, which
        // the findViewById calls below rely on.
        inflate(getContext(), Paladin.trace(R.layout.pxe_mock_tab_item_view), this);
        nameView = (TextView) this.findViewById(R.id.name);
        indicatorView = findViewById(R.id.indicator);
        pointView = findViewById(R.id.point);
    }

    public void setName(final String name) {
        nameView.setText(name);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indicatorView.setVisibility(VISIBLE);
        } else {
            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // GONE frees the indicator's space while the tab is unselected.
            indicatorView.setVisibility(GONE);
        }
    }

    public final void setPointVisible(boolean visible) {
        Object[] args = {new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "14b9c932f27ab33c4f91f5f6680ecf74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "14b9c932f27ab33c4f91f5f6680ecf74");
        } else {
            // INVISIBLE keeps the point's space, so hiding it does not shift the tab's other
            // children.
            pointView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
