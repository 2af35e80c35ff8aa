// Stand-in for the RooDesign button widget (com.sankuai.shangou.roodesign, outside library not in the tree): a plain Button that layouts can inflate (not the original).
package com.sankuai.shangou.roodesign.widgets.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class BRooButton extends Button {

    public BRooButton(Context context) {
        super(context);
    }

    public BRooButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BRooButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
