/*
 * A LinearLayout that inflates the retail_view_head_tips layout into itself and exposes its icon,
 * content text and action text views. Every constructor calls initView, which looks up the three
 * child views once. The two setters then fill in text and make the matching child visible. Each
 * setter checks its child for null first, so text for a view missing from the layout is silently
 * dropped.
 */
package com.sankuai.meituan.retail.util.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class HeadTipsView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8625531929546955853L);
    }

    /**
     * Public and assigned in initView; each of the three fields is null if the inflated layout has
     * no view with the matching id.
     */
    public ImageView tipsIcon;
    public TextView tipsContent;
    public TextView tipsAction;

    public HeadTipsView(Context context) {
        super(context);
        initView(context, null);
    }

    public HeadTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeadTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d65bb33547515b786643e5b2c43b0a81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d65bb33547515b786643e5b2c43b0a81");
            return;
        }
        // Inflating with this view as the root attaches the layout's views as its children, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_head_tips), this);
        tipsIcon = (ImageView) findViewById(R.id.imgTipsIcon);
        tipsContent = (TextView) findViewById(R.id.tvTipsContent);
        tipsAction = (TextView) findViewById(R.id.tvTipsAction);
    }

    public void setTipsContent(String tips) {
        if (PatchProxy.isSupport(new Object[]{tips}, this, changeQuickRedirect, false, "ea16d14860f68f6e222c595d5b92b792", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tips}, this, changeQuickRedirect, false, "ea16d14860f68f6e222c595d5b92b792");
            return;
        }
        if (tipsContent != null) {
            tipsContent.setText(tips);
            // Visibility is forced to VISIBLE on every call, so a content line hidden in the
            // layout appears once text is set, even if that text is an empty string.
            tipsContent.setVisibility(VISIBLE);
        }
    }

    public void setTipsActionText(String tips) {
        if (PatchProxy.isSupport(new Object[]{tips}, this, changeQuickRedirect, false, "5cba832e5fa99f8c71b42efc44dbe02c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tips}, this, changeQuickRedirect, false, "5cba832e5fa99f8c71b42efc44dbe02c");
            return;
        }
        if (tipsAction != null) {
            tipsAction.setText(tips);
            // As with the content line, setting action text always reveals the action view.
            tipsAction.setVisibility(VISIBLE);
        }
    }
}
