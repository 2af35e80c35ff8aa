/*
 * Renders one tab of a tab strip: a name label and an underline image, inflated from a tab layout
 * into this RelativeLayout. Construction caches the label, the underline and the label's
 * TextPaint. updateSelection later uses all three to switch between the selected look and the
 * plain look. Selected means fake-bold text in the paybase__base_green colour with the underline
 * visible. Plain means normal weight, the paybase__text_color_3 colour and the underline removed
 * from layout. Each method with a PatchProxy check first lets PatchProxy take the call when it
 * reports a redirect.
 */
package com.meituan.android.paybase.widgets.tabView;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SimpleTabItem extends RelativeLayout implements TabItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("5cc57d854c900a1d088dfaf2ae4ab550");
    }
    private TextView nameView;
    private ImageView underlineView;
    /**
     * The label's own TextPaint as returned by getPaint, so toggling fake bold on it changes how
     * nameView draws its text.
     */
    private TextPaint paint;
    /**
     * The one- and two-argument constructors delegate down to the three-argument one, which does
     * the inflation, so every path sets up the same three fields.
     */
    public SimpleTabItem(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f8fced4244c3f623f01ec479a78b445b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f8fced4244c3f623f01ec479a78b445b");
            return;
        }
    }

    public SimpleTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "73f984b4e8ee564f6bcc82d70c071fac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "73f984b4e8ee564f6bcc82d70c071fac");
            return;
        }
    }

    public SimpleTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "324b52faab7d4d268fa817a0df14da50", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "324b52faab7d4d268fa817a0df14da50");
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d659606e2fa5795b2f7c9cc6ca81c6d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d659606e2fa5795b2f7c9cc6ca81c6d3");
            return;
        }
        // Passing this as the root attaches the inflated views under the tab so the lookups below
        // can find them. If the name id is missing, nameView is null and getPaint throws.
        LayoutInflater.from(getContext()).inflate(PaladinResolver.resolve(R.layout.paybase__tab_item), this);
        nameView = (TextView) findViewById(R.id.tab_item_name);
        underlineView = (ImageView) findViewById(R.id.tab_item_underline);
        paint = nameView.getPaint();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d659606e2fa5795b2f7c9cc6ca81c6d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d659606e2fa5795b2f7c9cc6ca81c6d3");
            return;
        }
        LayoutInflater.from(getContext()).inflate(PaladinResolver.resolve(R.layout.paybase__tab_item), this);
        nameView = (TextView) findViewById(R.id.tab_item_name);
        underlineView = (ImageView) findViewById(R.id.tab_item_underline);
        paint = nameView.getPaint();
    }

    @Override
    public final void updateSelection(boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2f22156bfabcc7da55e5936b155f70a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2f22156bfabcc7da55e5936b155f70a7");
            return;
        }
        if (isSelected) {
            // Fake bold thickens strokes on the paint instead of switching typeface, so the label
            // keeps the font set by the layout.
            paint.setFakeBoldText(true);
            nameView.setTextColor(getResources().getColor(R.color.paybase__base_green));
            underlineView.setVisibility(View.VISIBLE);
        } else {
            paint.setFakeBoldText(false);
            // GONE removes the underline from layout rather than just hiding it, so the tab's
            // measured size can change when selection flips.
            underlineView.setVisibility(View.GONE);
            nameView.setTextColor(getResources().getColor(R.color.paybase__text_color_3));
        }

    }
}
