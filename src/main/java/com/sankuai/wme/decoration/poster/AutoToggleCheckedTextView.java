/*
 * A checked text view that flips its own checked state on each click: every constructor calls
 * setupClickListener once the superclass is set up, and that listener calls toggle.
 */
package com.sankuai.wme.decoration.poster;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class AutoToggleCheckedTextView extends AppCompatCheckedTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoToggleCheckedTextView(Context context) {
        super(context);
        setupClickListener();
    }

    public AutoToggleCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();

    }

    public AutoToggleCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }

    private void setupClickListener() {
        // The listener is installed through setOnClickListener, so a caller that sets its own
        // click listener replaces it and the view stops toggling by itself.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoToggleCheckedTextView.this.toggle();
            }
        });
    }

    static {
        Paladin.record(-8835684244906290051L);
    }
}
