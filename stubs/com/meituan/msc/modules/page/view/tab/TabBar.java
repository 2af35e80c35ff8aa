// Stand-in for MSC's tab bar view (render piece absent from the tree; not the original): type only.
package com.meituan.msc.modules.page.view.tab;

import android.content.Context;
import android.widget.LinearLayout;

public class TabBar extends LinearLayout {

    public TabBar(Context context) {
        super(context);
    }
}
