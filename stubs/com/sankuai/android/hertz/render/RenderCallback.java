// Stand-in for com.sankuai.android.hertz.render.RenderCallback: Hertz render monitor's check after each draw (not the original).
package com.sankuai.android.hertz.render;

import android.view.View;

public interface RenderCallback {
    /** Asked after each draw of the wrapped view until it returns true (render complete). */
    boolean checkComplete(View view, String tag);
}
