// Stand-in for RooDesign resfetcher's DrawableCallback: result of a drawable lookup by name (not the original).
package com.meituan.roodesign.resfetcher.runtime;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onResult(Drawable drawable, boolean updateFlag);
}
