// Stand-in for the Meituan cube framework's Block (com.meituan.android.cube.core.Block): a piece of a screen with its own view, child blocks placed into container views, and events passed between the blocks of one tree (not the original).
package com.meituan.android.cube.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.bus.annotation.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class Block {

    private Context context;
    private View view;
    private Block parent;
    private final List<Block> children = new ArrayList<>();

    public abstract View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent);

    /**
     * Called once the view exists; child blocks are added here.
     */
    public void onViewCreated(@NonNull View view) {
    }

    /**
     * Called when the block tree is torn down, children first.
     */
    public void onDestroy() {
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    /**
     * Builds this block's view for the given parent (null for the root block of a screen).
     */
    public final View create(Context context, @Nullable ViewGroup parent) {
        this.context = context;
        this.view = onCreateView(LayoutInflater.from(context), parent);
        onViewCreated(this.view);
        return this.view;
    }

    /**
     * Adds the child block's view at the end of the container with this id.
     */
    public void addBlock(int containerId, Block block) {
        attach(containerId, block, -1);
    }

    /**
     * Adds the child block's view at the start of the container with this id.
     */
    public void insertBlock(int containerId, Block block) {
        attach(containerId, block, 0);
    }

    private void attach(int containerId, Block block, int index) {
        ViewGroup container = (ViewGroup) view.findViewById(containerId);
        block.parent = this;
        children.add(block);
        View child = block.create(context, container);
        if (index < 0) {
            container.addView(child);
        } else {
            container.addView(child, index);
        }
    }

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the event to every block of this tree that has a @Subscribe method (declared on its
     * class or on an interface it implements) taking the event's type.
     */
    public void postEvent(Object event) {
        Block root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        root.dispatch(event);
    }

    private void dispatch(Object event) {
        deliver(getClass(), event);
        for (Block child : new ArrayList<>(children)) {
            child.dispatch(event);
        }
    }

    private void deliver(Class<?> type, Object event) {
        if (type == null || type == Object.class) {
            return;
        }
        for (Method method : type.getDeclaredMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(Subscribe.class) && params.length == 1 && params[0].isInstance(event)) {
                try {
                    method.setAccessible(true);
                    method.invoke(this, event);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        for (Class<?> iface : type.getInterfaces()) {
            deliver(iface, event);
        }
        deliver(type.getSuperclass(), event);
    }

    /**
     * Tears the tree down from this block: children first, then this block's onDestroy.
     */
    public final void destroy() {
        for (Block child : children) {
            child.destroy();
        }
        onDestroy();
    }
}
