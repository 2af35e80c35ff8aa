/*
 * Checked text view that flips its own checked state on every click. Each of the three
 * constructors installs the click listener through initToggle, so the behavior holds however the
 * view is created. A later setOnClickListener call replaces this listener and ends the automatic
 * toggling, because a view keeps only one click listener.
 */
package com.sankuai.meituan.retail.poster.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RetailAutoToggleCheckedTextView extends AppCompatCheckedTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4895844411808329889L);
    }

    public RetailAutoToggleCheckedTextView(Context context) {
        super(context);
        initToggle();
    }

    public RetailAutoToggleCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initToggle();
    }

    public RetailAutoToggleCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initToggle();
    }

    private void initToggle() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RetailAutoToggleCheckedTextView.this.toggle();
            }
        });
    }
}
