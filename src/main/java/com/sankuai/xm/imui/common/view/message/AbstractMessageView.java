/*
 * Base for views placed beside a message bubble: a subclass is handed its host BaseCommonView
 * through onAttach, keeps it in mMsgView, and reads the current message back through getMessage.
 * Each guarded member first asks PatchProxy whether a redirect exists and, if so, hands its
 * arguments to accessDispatch.
 */
package com.sankuai.xm.imui.common.view.message;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.BaseCommonView;

import pnf.this_.object.does.not.Exist;

public abstract class AbstractMessageView extends RelativeLayout implements IMessageView {
    /**
     * Static redirect consulted through PatchProxy.isSupport at each guarded entry point; when
     * that reports support, accessDispatch runs in place of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host view set by onAttach and null until then, so getMessage must not run before attach.
     */
    protected BaseCommonView mMsgView;

    /**
     * The one- and two-argument constructors pass null attributes and a zero default style down to
     * the three-argument one, so RelativeLayout setup happens there once.
     */
    public AbstractMessageView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c7451dabece1ee8493493aee25ca68ef", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c7451dabece1ee8493493aee25ca68ef", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public AbstractMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "da3d70371ab01cc4c8d80725e1796127", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "da3d70371ab01cc4c8d80725e1796127", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public AbstractMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9344b11f8b69e85a7b91e7c8a7dfde2f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9344b11f8b69e85a7b91e7c8a7dfde2f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Subclasses overriding this must call super before any getMessage call, since getMessage
     * reads mMsgView.
     */
    @CallSuper
    @Override
    public void onAttach(BaseCommonView msgView) {
        this.mMsgView = msgView;
    }

    /**
     * Returns the host view's message unless a PatchProxy redirect supplies the result instead.
     */
    public UIMessage getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0059e6f5f50546b59d9ff38ee3dd4497", 6917529027641081856L, new Class[0], UIMessage.class) ? (UIMessage) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0059e6f5f50546b59d9ff38ee3dd4497", new Class[0], UIMessage.class) : mMsgView.getMessage();
    }
}
