/*
 * Lets a caller pass a listener that ignores every load event. A subclass can override only the
 * callbacks it needs, such as onError, which receives an error code, a message and an exception.
 */
package com.meituan.mmp.lib.engine;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.mmp.lib.update.MMPPackageInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * @see com.meituan.mmp.lib.engine.AppLoadListener
 * 实现AppLoadListener的所有接口，均为空实现
 */
public class EmptyAppLoadListener implements AppLoadListener {

    static {
        // Runs once when the class is loaded and passes a fixed constant to Paladin.record.
        Paladin.record(-7024226497166765144L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int code, String message, Exception e) {

    }

    @Override
    public void onAppPropLoaded(MMPAppProp prop) {

    }

    @Override
    public void onPackageLoaded(MMPPackageInfo packageInfo) {

    }

    @Override
    public void onPackageUpdated(MMPPackageInfo packageInfo, boolean isFullPkg) {

    }

    @Override
    public void onPackagesLoaded(List<MMPPackageInfo> packageInfos) {

    }
}
