/*
 * Contract for reading scan launch options: the presenter fills a ScanParams from its inputs and
 * passes it to ParamsLoadCallback.loadData. EntranceView2 declares no methods, so the view side
 * only gives the presenter something to attach to.
 */
package com.meituan.android.scan.constract;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.scan.presenter.Presenter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public interface EntranceContract {

    interface EntrancePresenter extends Presenter<EntranceView2> {
         void parseParams(Bundle bundle, Intent intent, ParamsLoadCallback paramsLoadCallback);
    }

    interface EntranceView2 {
    }

    interface ParamsLoadCallback {
        void loadData(ScanParams scanParams);
    }

    final class ScanParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public  boolean albumScanEnable;
        public boolean autoSelected;
        public int needResult;
        public boolean openAR;
        public boolean scanTypeEnabled;
        public ArrayList<String> scanTypes;
        public boolean shortcuts;
        /**
         * ScanEntrancePresenter sets 0 or 1 from the link, and a saved bundle may override it.
         */
        public int selectedMode;
        public String source;

    }
}
