/*
 * A LinearLayout that runs its own click handling whenever a touch gesture passing through it
 * ends, without taking those touches away from its children. Each constructor and the intercept
 * method first asks PatchProxy whether a replacement applies for it via the static
 * changeQuickRedirect. If one does, the call goes through accessDispatch instead of the body.
 */
package com.sankuai.wme.im.chat;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class ClickLinearLayout extends LinearLayout {
  /**
   * Shared by all instances; every PatchProxy check in this class reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public ClickLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // super runs before the check, so the view is fully built even when the redirect handles the
    // rest.
    if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false,
            "1ebcc8244cc0a874ae9a01aaba2aa13b", 6917529027641081856L,
            new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false,
              "1ebcc8244cc0a874ae9a01aaba2aa13b", new Class[]{Context.class, AttributeSet.class, int.class},
              void.class);
    }
  }

  public ClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4ea4e3cd934c77052bffc1ffd51a3bf2",
            6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4ea4e3cd934c77052bffc1ffd51a3bf2",
              new Class[]{Context.class, AttributeSet.class}, void.class);
    }
  }

  public ClickLinearLayout(Context context) {
    super(context);
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "02c32edf77192b2690d37ea94fb593d5",
            6917529027641081856L, new Class[]{Context.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "02c32edf77192b2690d37ea94fb593d5",
              new Class[]{Context.class}, void.class);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    Exist.b(Exist.a() ? 1 : 0);
    // Stays false on the normal path, so the layout never steals the gesture and child views keep
    // receiving it.
    boolean result = false;
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "4c107b058f65035d82ee76f65dbe7c66",
            4611686018427387904L, new Class[]{MotionEvent.class}, boolean.class)) {
      result = (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false,
              "4c107b058f65035d82ee76f65dbe7c66", new Class[]{MotionEvent.class}, boolean.class);
    } else if(event.getAction() == MotionEvent.ACTION_UP) {
      performClick();
    }
    return result;
  }
}
