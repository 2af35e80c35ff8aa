package com.sankuai.waimai.ugc.creator.framework;

import android.app.Activity;
import android.app.ProgressDialog;

import com.sankuai.waimai.ugc.creator.framework.event.HandlerList;
import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * One creator page: its activity and every block attached to it (including blocks inside the
 * page's fragments). Blocks find each other's handler interfaces through it.
 */
public class PageContext {

    public final Activity activity;
    public RootBlock rootBlock;
    public final List<RootBlock> blocks = new ArrayList<>();
    public ProgressDialog loadingDialog;

    public PageContext(Activity activity) {
        this.activity = activity;
    }

    void register(RootBlock block) {
        if (!blocks.contains(block)) {
            blocks.add(block);
        }
    }

    void unregister(RootBlock block) {
        blocks.remove(block);
    }

    public <T> HandlerList<T> findHandlers(Class<T> type) {
        HandlerList<T> list = new HandlerList<>();
        for (RootBlock block : new ArrayList<>(blocks)) {
            if (type.isInstance(block)) {
                list.handlers.add(type.cast(block));
            }
        }
        return list;
    }

    /**
     * The first attached block implementing the type; when there is none, an object whose methods
     * do nothing and return default values, so callers need no null check.
     */
    @SuppressWarnings("unchecked")
    public <T> T getHandler(Class<T> type) {
        for (RootBlock block : new ArrayList<>(blocks)) {
            if (type.isInstance(block)) {
                return type.cast(block);
            }
        }
        if (!type.isInterface()) {
            return null;
        }
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                Class<?> r = method.getReturnType();
                if (r == boolean.class) {
                    return false;
                } else if (r == int.class || r == short.class || r == byte.class) {
                    return 0;
                } else if (r == long.class) {
                    return 0L;
                } else if (r == float.class) {
                    return 0f;
                } else if (r == double.class) {
                    return 0d;
                } else if (r == char.class) {
                    return '\0';
                }
                return null;
            }
        });
    }

    /**
     * Offers the event to the blocks, most recently attached first; true once one consumes it.
     */
    public boolean dispatchEvent(UGCEvent event) {
        List<RootBlock> snapshot = new ArrayList<>(blocks);
        for (int i = snapshot.size() - 1; i >= 0; i--) {
            if (snapshot.get(i).onEvent(event)) {
                return true;
            }
        }
        return false;
    }
}
