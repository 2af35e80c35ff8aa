/*
 * CheckedTextView that flips its checked state on every click; each of the three constructors
 * installs the same toggle listener.
 */
package com.sankuai.meituan.retail.health.poster.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RetailAutoToggleCheckedTextView extends AppCompatCheckedTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1196329795472542516L);
    }

    public RetailAutoToggleCheckedTextView(Context context) {
        super(context);
        setupClickToggle();
    }

    public RetailAutoToggleCheckedTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupClickToggle();
    }

    public RetailAutoToggleCheckedTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setupClickToggle();
    }

    /**
     * Uses the view's single click-listener slot, so a caller that sets its own click listener
     * replaces this one, and the view no longer toggles by itself.
     */
    private void setupClickToggle() {
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                RetailAutoToggleCheckedTextView.this.toggle();
            }
        });
    }
}
