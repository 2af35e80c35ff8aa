package com.sankuai.xm.imui.common.panel;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.IInputEditorPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

/**
 * The send panel of the conversation screen: shows the view its {@link ISendPanelAdapter} builds
 * and hands activity results to its plugins.
 */
public class SendPanel extends FrameLayout {

    private ISendPanelAdapter mAdapter;

    public SendPanel(Context context) {
        super(context);
    }

    public SendPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ISendPanelAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.release();
        }
        removeAllViews();
        mAdapter = adapter;
        if (adapter == null) {
            return;
        }
        adapter.init(getContext());
        View view = adapter.createView(getContext(), this);
        if (view != null && view.getParent() == null) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public ISendPanelAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The text input of the panel, or null when it has none.
     */
    public IInputEditorPlugin getInputEditorPlugin() {
        return findPlugin(this, IInputEditorPlugin.class);
    }

    /**
     * The first plugin of the panel of the class, or null.
     */
    public <T> T getPlugin(Class<T> clazz) {
        return findPlugin(this, clazz);
    }

    private static <T> T findPlugin(View view, Class<T> clazz) {
        if (clazz.isInstance(view) && view instanceof Plugin) {
            return clazz.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findPlugin(group.getChildAt(i), clazz);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Hands an activity result to every plugin of the panel.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dispatchActivityResult(this, requestCode, resultCode, data);
    }

    private static void dispatchActivityResult(View view, int requestCode, int resultCode, Intent data) {
        if (view instanceof Plugin) {
            ((Plugin) view).onActivityResult(requestCode, resultCode, data);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchActivityResult(group.getChildAt(i), requestCode, resultCode, data);
            }
        }
    }

    public void release() {
        if (mAdapter != null) {
            mAdapter.release();
            mAdapter = null;
        }
    }
}
