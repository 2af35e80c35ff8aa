package com.meituan.msi.page;

import android.view.View;

/**
 * Told when the view a page shows for an element changes.
 */
public interface ViewChangedListener {

    void onViewChanged(View view);
}
