/*
 * Decides whether a scene can skip normal loading by reusing an MRNInstance already running for
 * the same bundle, then replays the load steps on the delegate with that instance.
 * findHighPerformanceInstance returns null at the first failed condition. Those conditions are:
 * missing names, the per-bundle reuse switch in MRNCommonConfig, a scene that is not an
 * MRNContainerHost, an instance without a ready React context or bundle, and no attached container
 * that SceneUtils counts as the same scene. A non-null result is what loadHighPerformanceReuse
 * expects. That method feeds the delegate the bundle, then the instance, then the context manager,
 * and finally starts rendering.
 */
package com.meituan.android.mrn.container;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.common.logging.b;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.engine.BundleRegistry;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.utils.SceneUtils;
import com.meituan.android.paladin.Paladin;

import java.util.Set;

/***
 * mrn嵌套优化相关
 */
public final class NestedLoadProcessor {
    public static final String TAG = "MRNNestedLoadProcessor";

    static {
        Paladin.record(3065185339618123741L);
    }

    /***
     * 是否需要走复用引擎加速策略的总开关
     * @param delegate
     * @return 不为空 代表 可以复用引擎加速 反之为空。
     */
    public static MRNInstance findHighPerformanceInstance(MRNSceneCompatDelegate delegate) {
        if (delegate == null) {
            return null;
        }

        String bundleName = delegate.getBundleName();
        String componentName = delegate.getComponentName();
        if (TextUtils.isEmpty(bundleName) || TextUtils.isEmpty(componentName)) {
            return null;
        }

        // The reuse switch is looked up per bundle name, so reuse can be on for one bundle and off
        // for another.
        boolean canHighSpeedReuseEngine = MRNCommonConfig.getInstance().canHighSpeedReuseEngine(bundleName);
        b.b(TAG, "needHighPerformanceReuse bundleName:" + bundleName + ", componentName:" + componentName + ", canHighSpeedReuseEngine:" + canHighSpeedReuseEngine);
        if (!canHighSpeedReuseEngine) {
            return null;
        }

        MRNContainer rnScene = delegate.getMRNScene();
        // Only scenes hosted in an MRNContainerHost take part. The scene is also the value each
        // attached container is compared with below.
        if (!(rnScene instanceof MRNContainerHost)) {
            return null;
        }

        MRNInstance mrnInstance = BundleRegistry.getInstance().getRunningInstance(bundleName, false);
        // Reuse needs the instance to have a manager whose React context is both initialized and
        // present, plus a loaded bundle. Failing any of these sends the caller down the normal
        // load path.
        if (mrnInstance == null
                || mrnInstance.reactInstanceManager == null
                || !mrnInstance.reactInstanceManager.hasInitializeReactContext()
                || mrnInstance.reactInstanceManager.getCurrentReactContext() == null
                || mrnInstance.bundle == null) {
            return null;
        }

        Set<MRNContainer> containers = mrnInstance.getContainers();
        if (containers == null || containers.size() == 0) {
            return null;
        }

        // The first attached container that SceneUtils treats as the same scene as the caller's
        // makes the whole instance reusable. If none match, the result is null even though the
        // instance is ready.
        for (MRNContainer container : containers) {
            if (SceneUtils.isSameScene(container, rnScene)) {
                b.b(TAG, "needHighPerformanceReuse bundleName:" + bundleName + ", componentName:" + componentName + ", 开始复用引擎：" + mrnInstance);
                return mrnInstance;
            }
        }

        return null;
    }

    /***
     * 复用引擎获取 bundle ，instance，初始化 ReactContext，ReactApplication
     *
     * @param delegate
     * @param instance
     */
    public static void loadHighPerformanceReuse(@NonNull MRNSceneCompatDelegate delegate, @NonNull MRNInstance instance) {
        long startTime;

        // 1、复用 bundle
        startTime = System.currentTimeMillis();
        // The steps that follow are timed separately, with startTime reset before each delegate
        // callback.
        delegate.onFetchBundleSuc(instance.bundle, 0);
        b.b(TAG, "highPerformanceReuseLoad.onFetchBundleReady costTime:" + (System.currentTimeMillis() - startTime) + "ms");

        // 2、复用 instance
        startTime = System.currentTimeMillis();
        delegate.onFetchInstanceReady(instance);
        b.b(TAG, "highPerformanceReuseLoad.onFetchInstanceReady costTime:" + (System.currentTimeMillis() - startTime) + "ms");

        // 3、复用 ReactContext
        startTime = System.currentTimeMillis();
        delegate.onFetchContextReady(instance.reactInstanceManager);
        b.b(TAG, "highPerformanceReuseLoad.onFetchContextReady(MRNInstance is ready) costTime:" + (System.currentTimeMillis() - startTime) + "ms");

        // The bundle name is read after the three callbacks, so it reflects the delegate's state
        // after they ran. When a root view exists and the instance already holds that bundle, the
        // React application is started directly. Otherwise the flow goes through startApplication.
        String oldBundleName = delegate.getBundleName();
        // 4、复用 ReactApplication
        if (delegate.getReactRootView() != null && instance.hasBundle(oldBundleName)) {
            b.a(TAG, "highPerformanceReuse MRNInstance 直接复用，startReactApplication component:" + delegate.getComponentInfo());

            // 给埋点补上一条fetchBundle
            delegate.reportLoadBundle(false);

            // 主动调用，触发RN渲染
            delegate.startReactApplication();
        } else {
            b.a(TAG, "highPerformanceReuse MRNInstance 直接复用，startApplication component:" + delegate.getComponentInfo());
            // startApplication with the reused bundle is called only when the scene asks for
            // immediate rendering. If not, no render is started here.
            if (delegate.getMRNScene().renderApplicationImmediately()) {
                delegate.startApplication(instance.bundle);
            }
        }
    }
}
