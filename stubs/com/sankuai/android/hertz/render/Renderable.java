// Stand-in for com.sankuai.android.hertz.render.Renderable: Hertz render monitor's wrapper view type (not the original).
package com.sankuai.android.hertz.render;

public interface Renderable {
    void setComplete(boolean complete);
}
