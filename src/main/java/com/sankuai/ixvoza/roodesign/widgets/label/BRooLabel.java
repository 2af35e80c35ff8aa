// Stand-in for the RooDesign label widget (com.sankuai.ixvoza.roodesign, outside library, class not in the tree): an AppCompatTextView that layouts can inflate (not the original).
package com.sankuai.ixvoza.roodesign.widgets.label;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BRooLabel extends AppCompatTextView {

    private final LabelBackground labelBackground = new LabelBackground(this);

    public BRooLabel(Context context) {
        super(context);
    }

    public BRooLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BRooLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStrokeColor(int strokeColor) {
        labelBackground.setStrokeColor(strokeColor);
    }

    /** Called by LabelBackground to install the background it built. */
    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
