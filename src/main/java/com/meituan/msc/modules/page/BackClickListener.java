/*
 * Makes any view it is attached to act as a back button, forwarding each click to the back-press
 * handling of the container behind the page's runtime.
 */
package com.meituan.msc.modules.page;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final Page page;

    public BackClickListener(Page page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        page.runtime.getContainer().invokeBackPress();
    }
}
