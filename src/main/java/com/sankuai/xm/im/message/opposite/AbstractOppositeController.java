/*
 * Base for per-category opposite-message controllers. The constructor registers the instance as a
 * server-config handler under a key chosen from the category. initMessageCache adds the instance
 * to a static set and, at most once per process, installs one receive listener that hands every
 * incoming batch to each controller in that set through onReceiveMessages. releaseMessageCache
 * only removes the instance from the set, so a controller gets batches between those two calls.
 */
package com.sankuai.xm.im.message.opposite;

import android.support.annotation.CallSuper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.config.IMUserConfigService;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 对侧消息公共代码
 * 1.对侧消息配置更新
 * 2.对侧消息缓存管理
 * 3.对侧消息接口转发
 */
public abstract class AbstractOppositeController implements IMUserConfigService.ServerConfigHandler {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile IMClient.ReceiveMessageListener sReceiveMessageListener;
    /**
     * A synchronized set: single add and remove calls lock it internally, but iteration must hold
     * its monitor, which onReceived does while copying.
     */
    public static Set<AbstractOppositeController> sControllers = Collections.synchronizedSet(new HashSet<AbstractOppositeController>(3));

    public AbstractOppositeController(int category) {
        String configKey = "imOpposite";
        // Category 2 selects "groupOpposite" and 3 selects "pubOpposite"; any other value, for
        // example 1, keeps "imOpposite".
        if (category == 2) {
            configKey = "groupOpposite";
        } else if (category == 3) {
            configKey = "pubOpposite";
        }
        IMUserConfigService.registerConfigParser(configKey, this);
    }

    /**
     * 对侧消息初始化
     * 将当前管理器加入管理器集合，并且只注册一次消息接收监听，收到的消息转发给所有管理器
     */
    @CallSuper
    public void initMessageCache() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9725515185d11598708623f68d426a75",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9725515185d11598708623f68d426a75");
            return;
        }
        sControllers.add(this);
        // Double-checked locking: the volatile field makes this unlocked check see a listener
        // published by another thread, and the repeat check under the class lock stops two racing
        // threads from registering two listeners.
        if (null != sReceiveMessageListener) {
            return;
        }
        synchronized (AbstractOppositeController.class) {
            if (null != sReceiveMessageListener) {
                return;
            }
            sReceiveMessageListener = new IMClient.ReceiveMessageListener() {
                @Override
                public void onReceived(List<IMMessage> msgs, boolean isEnd) {
                    List<AbstractOppositeController> controllers;
                    synchronized (sControllers) {
                        // Copying under the lock lets handlers run without holding it, so a
                        // handler that adds or removes controllers does not disturb this loop.
                        controllers = new ArrayList<AbstractOppositeController>(sControllers);
                    }
                    for (AbstractOppositeController controller : controllers) {
                        controller.onReceiveMessages(msgs, isEnd);
                    }
                }
            };
            IMClient.getInstance().registerReceiveMessageListener((short) -1, sReceiveMessageListener);

        }
    }

    public void releaseMessageCache() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "77f9ce7448b88f1dad6e0559733a719e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "77f9ce7448b88f1dad6e0559733a719e");
            return;
        }
        // The shared listener stays registered even after the last controller leaves; later
        // batches are passed to an empty set.
        sControllers.remove(this);
    }

    /**
     * Every controller in the set is given the same list instance and end flag for a batch.
     */
    public abstract void onReceiveMessages(List<IMMessage> list, boolean isEnd);

}
