/*
 * Reacts to any PoiInfo change by posting a RefreshStatusTask to the UI thread, because
 * refreshStatus touches the badge view; the Observable and argument are ignored.
 */
package com.sankuai.meituan.retail.loader;

import com.sankuai.wme.thread.ThreadManager;

import java.util.Observable;
import java.util.Observer;

public final class PoiInfoObserver implements Observer {
    public final OpenGateRetailLoader loader;

    public PoiInfoObserver(OpenGateRetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void update(Observable o, Object arg) {
        ThreadManager.getInstance().executeOn(ThreadManager.ThreadType.UI, new RefreshStatusTask(this));
    }
}
