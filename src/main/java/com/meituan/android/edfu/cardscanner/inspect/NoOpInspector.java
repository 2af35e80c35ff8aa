/*
 * Is an InspectTask that never creates a native detector. initNative returns 0, so loadModel
 * reports a failed load and run never calls detect. The converter always receives null.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoOpInspector extends InspectTask<Object> {
    static {
        Paladin.record(-3260190815346352143L);
    }

    /**
     * 初始化 native 引擎，加载检测模型
     *
     * @return 如果模型加载成功，将返回 native 创建的对象指针；否则返回0
     */
    @Override
    public final long initNative() {
        // A zero handle is the base class's "no detector" value, which keeps run from calling
        // detect.
        return 0;
    }

    /**
     * 对当前帧进行检测
     *
     * @return 检测结果，任何类型
     */
    @Override
    public final Object detect() {
        return null;
    }

    /**
     * 关闭 native 引擎，释放引擎及模型占用的内存资源
     */
    @Override
    public final void releaseNative() {
    }

    /**
     * The parameter named callback is the result transformer and listener is the inspect callback.
     * Both are passed to InspectTask in that order.
     */
    public NoOpInspector(int type,
                         @NonNull ResultTransformer<Object> callback,
                         @NonNull InspectCallback listener) {
        super(type, callback, listener);
        if (PatchProxy.isSupport(new Object[]{new Integer(type), callback, listener}, this, changeQuickRedirect, false, "c04b2a99a26e3c9611fa7c552ed9e723", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), callback, listener}, this, changeQuickRedirect, false, "c04b2a99a26e3c9611fa7c552ed9e723");
            return;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
