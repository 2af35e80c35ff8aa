// Stand-in for the RooDesign flow layout (com.meituan.roodesign, outside library, class not in the tree): the app's own wrapping FlowLayout under the name layouts inflate (not the original).
package com.meituan.roodesign.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sankuai.wme.baseui.flowlayout.FlowLayout;

public class RooFlowLayout extends FlowLayout {

    public RooFlowLayout(Context context) {
        this(context, null);
    }

    public RooFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
