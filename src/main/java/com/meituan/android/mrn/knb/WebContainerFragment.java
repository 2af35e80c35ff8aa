/*
 * Provides a KNB web fragment that can be hidden and shown through the FragmentManager and still
 * pause and resume its web content. onHiddenChanged drives the parent lifecycle directly, running
 * pause and stop on hide and start and resume on show. While the hidden flag is set, the lifecycle
 * overrides skip the parent and only set mCalled by reflection, so the Fragment framework's
 * super-was-called check still passes. An OnFinishHandler is kept in a field and pushed into
 * knbWebCompat, either right away when it already exists or later in onWebCompatCreated.
 */
package com.meituan.android.mrn.knb;

import android.support.v4.app.FragmentManager;

import com.meituan.android.mrn.component.pageview.PageFinishListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.banma.matrix.utils.ReflectionUtils;
import com.sankuai.meituan.android.knb.KNBWebFragment;
import com.sankuai.meituan.android.knb.listener.OnFinishHandler;

/**
 * Web容器 !
 */
public class WebContainerFragment extends KNBWebFragment implements PageFinishListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3366664855138498129L);
    }

    /**
     * 是否处于hidden
     */
    public boolean hidden;
    /**
     * WebCompat页面关闭回调，默认不拦截关闭。
     */
    public OnFinishHandler onFinishHandler = new OnFinishHandler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onFinish() {
            return false;
        }
    };

    /**
     * 在KNBWebFragment基础上添加hidden场景处理
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The super methods are called directly so these overrides are bypassed whatever the flag
        // holds.
        if(hidden) {
            //隐藏后执行Pause、Stop方法
            super.onPause();
            super.onStop();

        } else {
            //显示后执行Start、Resume方法
            super.onStart();
            super.onResume();

        }
        // The flag is updated only after the lifecycle calls. For example, after a hide, a later
        // system onPause or onStop no longer pauses the web content a second time, and a system
        // onStart or onResume leaves it paused until it is shown again.
        this.hidden = hidden;
    }

    /**
     * onStart调用
     */
    @Override
    public void onStart() {
        if(hidden) {
            markCalled();
        } else {
            //default shown
            super.onStart();
        }
    }

    /**
     * onResume调用
     */
    @Override
    public void onResume() {
        if(hidden) {
            markCalled();
        } else {
            super.onResume();
        }
    }

    /**
     * onPause调用
     */
    @Override
    public void onPause() {
        if(hidden) {
            markCalled();
        } else {
            super.onPause();
        }
    }

    /**
     * onStop调用
     */
    @Override
    public void onStop() {
        if(hidden) {
            markCalled();
        } else {
            super.onStop();
        }
    }

    /**
     * onDestroy调用
     */
    @Override
    public void onDestroy() {
        // Destruction always reaches the parent, even while hidden.
        super.onDestroy();
    }

    /**
     * 跳过父类生命周期方法时，通过反射将mCalled置为true
     */
    private void markCalled() {
        // When PatchProxy reports support, the call is handed to accessDispatch and the body below
        // is skipped.
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "736fcb5e01a4986d1bcf4e566c1a673e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "736fcb5e01a4986d1bcf4e566c1a673e");
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        // With no live FragmentManager, mCalled is left untouched.
        if(fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        try{
            // Any reflection failure is swallowed, so mCalled keeps its prior value.
            ReflectionUtils.setFieldValue(this,"mCalled",true);
        } catch (Throwable ignore) {
        }
    }

    /**
     * 在KNBWebFragment基础上添加onFinishHandler传递
     */
    @Override
    public void onWebCompatCreated() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ed6d95e106e2745d865d91e9a6b203ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ed6d95e106e2745d865d91e9a6b203ec");
            return;
        }
        super.onWebCompatCreated();
        // A null handler leaves knbWebCompat's own handler in place.
        if (onFinishHandler != null) {
            knbWebCompat.setOnFinishHandler(onFinishHandler);
        }
    }

    /**
     * 设置OnFinishHandler，如果WebCompat已经创建，顺便直接设置
     */
    @Override
    public final void setOnFinishHandler(OnFinishHandler onFinishHandler) {
        this.onFinishHandler = onFinishHandler;
        // If the compat object does not exist yet, the stored handler is applied later in
        // onWebCompatCreated. Passing null here also clears the handler on an existing
        // knbWebCompat.
        if (knbWebCompat != null) {
            knbWebCompat.setOnFinishHandler(this.onFinishHandler);
        }
    }
}
