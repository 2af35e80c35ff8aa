// Stand-in for the RooDesign button widget (com.sankuai.ixvoza.roodesign, outside library, class not in the tree): an AppCompatButton that layouts can inflate (not the original).
package com.sankuai.ixvoza.roodesign.widgets.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class BRooButton extends AppCompatButton {

    public BRooButton(Context context) {
        super(context);
    }

    public BRooButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BRooButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the icon at the start of the text; null removes it. */
    public void setIcon(Drawable icon) {
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setIcon(int iconRes) {
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    /** Called by ButtonBackgroundHelper to install the background it built. */
    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
