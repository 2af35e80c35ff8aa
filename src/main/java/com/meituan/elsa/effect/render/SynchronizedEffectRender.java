/*
 * Wraps one EffectRenderImpl so that engine calls made through it run while holding a single
 * ReentrantLock, letting several threads drive the same engine. Most methods share one pattern: an
 * unlocked check of the volatile state, then lock, a second check, the engine call and unlock, so
 * a call racing with release() does not reach the engine once the state is STATE_RELEASED. init
 * and setModel advance the state, and release stores the final STATE_RELEASED, after which guarded
 * calls return a failure value or do nothing. setEffectConfigListener and getAvgEffectTime skip
 * both the lock and the state check.
 */
package com.meituan.elsa.effect.render;

import android.content.Context;
import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.effect.common.EffectListener;
import com.meituan.elsa.effect.render.impl.EffectRenderImpl;
import com.meituan.elsa.statistics.StatisticsType;

import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 此类是ElsaRenderer的装饰着，提供同步的渲染操作
 */
public final class SynchronizedEffectRender implements ElsaRenderer {
    static {
        Paladin.record(7774187433760982401L);
    }

    /**
     * Written only while renderLock is held but read without it, which is why it is volatile. The
     * values are ordered so that one comparison against STATE_RELEASED separates live from
     * released.
     */
    public volatile int state = STATE_IDLE;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_MODEL_SET = 2;
    public static final int STATE_RELEASED = 3;

    public final ElsaRenderer engine;

    public final ReentrantLock renderLock;

    public SynchronizedEffectRender(Context context) {
        engine = new EffectRenderImpl(context);
        renderLock = new ReentrantLock();
    }

    /**
     * True for states 0 to 2 (idle, initialized, model set) and false only once release() has
     * stored 3.
     */
    private boolean isAvailable() {
        return state < STATE_RELEASED;
    }

    @Override
    public final EglVersion render() {
        return render(0);
    }

    /**
     * A released wrapper returns null before locking, but if release() won the lock while this
     * thread waited, the result is EglVersion(0, 0, 0), so callers can see either form after
     * release.
     */
    @Override
    public final EglVersion render(int type) {
        if (!isAvailable()) {
            return null;
        }

        renderLock.lock();
        EglVersion ret;
        // Checked again under the lock because release() may have run between the first check and
        // lock().
        if (isAvailable()) {
            ret = engine.render(type);
        } else {
            // already release.
            ret = new EglVersion(0, 0, 0);
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final int resize(int width, int height) {
        if (!isAvailable()) {
            return -1;
        }

        renderLock.lock();
        int ret = -1;
        if (isAvailable()) {
            ret = engine.resize(width, height);
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final int setUserConfig(String configFile) {
        if (!isAvailable()) {
            return -1;
        }
        renderLock.lock();
        int ret = -1;
        if (isAvailable()) {
            ret = engine.setUserConfig(configFile);
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final void setEffectConfigListener(EffectListener listener) {
        // Passed straight to the engine with no lock and no state check, so it also runs after
        // release.
        engine.setEffectConfigListener(listener);
    }

    @Override
    public final int configFaceCallback() {
        if (!isAvailable()) {
            return -1;
        }
        renderLock.lock();
        int ret = -1;
        if (isAvailable()) {
            ret = engine.configFaceCallback();
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final int configLogCallback() {
        if (!isAvailable()) {
            return -1;
        }
        renderLock.lock();
        int ret = -1;
        if (isAvailable()) {
            ret = engine.configLogCallback();
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final int getFaceCount() {
        if (!isAvailable()) {
            return -1;
        }
        renderLock.lock();
        // Defaults to 0 rather than -1 here, so a release landing between the two checks reports
        // zero faces, while an earlier release reports -1.
        int ret = 0;
        if (isAvailable()) {
            ret = engine.getFaceCount();
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final long getAvgEffectTime(StatisticsType type, boolean beforeEffect) {
        // Read without the lock, so it can run on the engine while another thread is inside
        // render.
        return engine.getAvgEffectTime(type, beforeEffect);
    }

    @Override
    public final int init(ElsaInitConfig config) {
        if (!isAvailable()) {
            return -1;
        }
        renderLock.lock();
        // The state is set before the engine call and whatever it returns, so a failing init still
        // leaves STATE_INITIALIZED.
        state = STATE_INITIALIZED;
        int ret = -1;
        if (isAvailable()) {
            ret = engine.init(config);
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final int setModel(ElsaModel elsaModel) {
        if (!isAvailable()) {
            return -1;
        }
        renderLock.lock();
        // As in init, STATE_MODEL_SET is recorded even if the engine rejects the model, and
        // nothing here requires init to have run first.
        state = STATE_MODEL_SET;
        int ret = -1;
        if (isAvailable()) {
            ret = engine.setModel(elsaModel);
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final int setRenderConfig(RenderSize renderSize) {
        if (!isAvailable()) {
            return -1;
        }
        renderLock.lock();
        int ret = -1;
        if (isAvailable()) {
            ret = engine.setRenderConfig(renderSize);
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final int addEffect(ElsaEffectInfo elsaEffectInfo) {
        if (!isAvailable()) {
            return -1;
        }
        renderLock.lock();
        // Defaults to 0, like getFaceCount, when release wins the race for the lock.
        int ret = 0;
        if (isAvailable()) {
            ret = engine.addEffect(elsaEffectInfo);
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final void deleteFilter(ElsaEffectInfo elsaEffectInfo) {
        if (!isAvailable()) {
            return;
        }
        renderLock.lock();
        if (isAvailable()) {
            engine.deleteFilter(elsaEffectInfo);
        }
        renderLock.unlock();
    }

    @Override
    public final void setImageBuffer(ElsaImageBuffer image) {
        if (!isAvailable()) {
            return;
        }
        renderLock.lock();
        if (isAvailable()) {
            engine.setImageBuffer(image);
        }
        renderLock.unlock();
    }

    @Override
    public final void setTexture(EglVersion texture) {
        if (!isAvailable()) {
            return;
        }
        renderLock.lock();
        if (isAvailable()) {
            engine.setTexture(texture);
        }
        renderLock.unlock();
    }

    @Override
    public final void setImageWithName(String name, ElsaImageBuffer image) {
        if (!isAvailable()) {
            return;
        }
        renderLock.lock();
        if (isAvailable()) {
            engine.setImageWithName(name, image);
        }
        renderLock.unlock();
    }

    @Override
    public final void setImage(Bitmap bitmap) {
        if (!isAvailable()) {
            return;
        }
        renderLock.lock();
        if (isAvailable()) {
            engine.setImage(bitmap);
        }
        renderLock.unlock();
    }

    @Override
    public final int updateParam(ElsaEffectInfo elsaEffectInfo) {
        if (!isAvailable()) {
            return -1;
        }
        renderLock.lock();
        int ret = -1;
        if (isAvailable()) {
            ret = engine.updateParam(elsaEffectInfo);
        }
        renderLock.unlock();
        return ret;
    }

    @Override
    public final void release() {
        // No availability pre-check: release waits for any in-flight engine call and forwards to
        // engine.release() on every call, repeated ones included. The state is stored before the
        // engine is released so that any thread taking the lock afterwards skips the engine.
        renderLock.lock();
        state = STATE_RELEASED;
        engine.release();
        renderLock.unlock();
    }

    @Override
    public final void setFaceCallback(IFaceDetectCallback callback) {
        if (!isAvailable()) {
            return;
        }
        renderLock.lock();
        if (isAvailable()) {
            engine.setFaceCallback(callback);
        }
        renderLock.unlock();
    }

    @Override
    public final void reset() {
        if (!isAvailable()) {
            return;
        }
        renderLock.lock();
        if (isAvailable()) {
            engine.reset();
        }
        renderLock.unlock();
    }
}
