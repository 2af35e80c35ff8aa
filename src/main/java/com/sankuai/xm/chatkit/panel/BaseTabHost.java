/*
 * Abstract base for the panel views that plugins show beside a chat input. It is a RelativeLayout
 * whose subclasses render a value of type T through show(T), and can write into the EditText
 * passed to setBindEditText. The three constructors mirror RelativeLayout's, so the view can be
 * built in code or inflated from XML. Each constructor only forwards to a PatchProxy dispatch when
 * a patch is registered.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * TabHost基类，各个插件TabHost继承此类，实现自己的显示逻辑
 * 
 */
public abstract class BaseTabHost<T> extends RelativeLayout {
    /**
     * Shared static patch hook read by each PatchProxy.isSupport check in this class's
     * constructors.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 绑定的输入EditText
     */
    protected EditText mBindEditText;

    /**
     * super runs first, so a patched constructor body can only add to a layout that is already
     * built.
     */
    public BaseTabHost(Context context){
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "22bbd07ad9c6182ee6f5527d551e0e30", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "22bbd07ad9c6182ee6f5527d551e0e30", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public BaseTabHost(Context context, AttributeSet attrs){
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f179ff3ac11f3c6fda732fd9391fa8f8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f179ff3ac11f3c6fda732fd9391fa8f8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public BaseTabHost(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "b15d9430fef9e09a1604274c0859f001", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "b15d9430fef9e09a1604274c0859f001", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * 设置绑定输入EditText
     * @param editText
     */
    public void setBindEditText(EditText editText){
        // Stored as is; mBindEditText stays null until this is called, so subclasses must allow
        // for that in show.
        mBindEditText = editText;
    }


    /**
     * 展示，抽象方法，可由子类实现
     */
    public abstract void show(T t);
}
