/*
 * Startup task that calls getInstance on the OCR scan wrapper and on the Yoda wrapper so that both
 * instances exist during startup. The returned instances are discarded.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.settle_in.OcrScanWrapper;
import com.sankuai.meituan.retail.settle_in.YodaWrapper;
import com.sankuai.meituan.shell.launcher.WMTask;

/**
 * 入驻相关组件初始化
 */
public final class SettleInLauncher extends WMTask {

    static {
        Paladin.record(-3859840134722144502L);
    }

    public SettleInLauncher(String key, boolean main, boolean sync) {
        super(key, main, sync);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        OcrScanWrapper.getInstance();
        YodaWrapper.getInstance();
    }

}
