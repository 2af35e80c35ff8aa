/*
 * Binds the views of an IMChatListActivity screen to the activity's fields and releases them in
 * unbind. The views are the tip and reply-rate texts, a ViewPager, and three tab frames with their
 * labels and counters. The two-argument constructor looks up all seventeen views by id under one
 * root view and remembers the activity as target, unless a patch takes over. unbind then nulls the
 * same seventeen fields. unbind must follow binding exactly once, because a repeat call finds no
 * target and throws.
 */
package com.sankuai.wme.im.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.R;

import pnf.this_.object.does.not.Exist;

public class IMChatListActivity_ViewBinding implements Unbinder {

  /**
   * Static hook checked by PatchProxy at the start of each guarded method; when isSupport reports
   * a patch, accessDispatch runs it instead of the body that follows.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private IMChatListActivity target;

  /**
   * Uses the activity's window decor view as the root, so every id is searched across the whole
   * window content; the delegated constructor finishes all binding before the patch check below
   * runs.
   */
  @UiThread
  private IMChatListActivity_ViewBinding(IMChatListActivity target) {
    this(target, target.getWindow().getDecorView());
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "93409fc1a6c455466ccce7800d5a3bec", 6917529027641081856L, new Class[]{IMChatListActivity.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "93409fc1a6c455466ccce7800d5a3bec", new Class[]{IMChatListActivity.class}, void.class);
    }
  }

  @UiThread
  public IMChatListActivity_ViewBinding(IMChatListActivity target, View view) {
    // If a patch is registered for this constructor, it receives target and view, and no field is
    // assigned by this body.
    if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "f9e784a612c6d96d228a9221c77c6722", 6917529027641081856L, new Class[]{IMChatListActivity.class, View.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "f9e784a612c6d96d228a9221c77c6722", new Class[]{IMChatListActivity.class, View.class}, void.class);
    } else {
      this.target = target;
      // Each lookup throws if the id is absent under view or has another type, naming the quoted
      // field in the message, so a layout missing any of these seventeen ids fails when binding.
      target.tvImNetTips = Utils
        .findRequiredViewAsType(view, R.id.tv_im_net_tips, "field 'tvImNetTips'", TextView.class);
      target.tvImNotificationTips = Utils
        .findRequiredViewAsType(view, R.id.tv_im_notification_tips, "field 'tvImNotificationTips'",
          TextView.class);
      target.tvImReplyRate = Utils
        .findRequiredViewAsType(view, R.id.tv_im_reply_rate, "field 'tvImReplyRate'",
          TextView.class);
      target.tvReplyRate = Utils
        .findRequiredViewAsType(view, R.id.tv_reply_rate, "field 'tvReplyRate'", TextView.class);
      target.tvReplySug = Utils
        .findRequiredViewAsType(view, R.id.tv_reply_sug, "field 'tvReplySug'", TextView.class);
      target.llReplyRate = Utils
        .findRequiredViewAsType(view, R.id.ll_reply_rate, "field 'llReplyRate'",
          LinearLayout.class);
      target.vpIMChat = Utils
        .findRequiredViewAsType(view, R.id.vp_im_chat, "field 'vpIMChat'", ViewPager.class);
      target.flTabAllList = Utils
        .findRequiredViewAsType(view, R.id.fl_tab_all_list, "field 'flTabAllList'",
          FrameLayout.class);
      target.tvTabAllList = Utils
        .findRequiredViewAsType(view, R.id.tv_tab_all_list, "field 'tvTabAllList'",
          TextView.class);
      target.tvCUnreadCount = Utils
        .findRequiredViewAsType(view, R.id.tv_c_unread_count, "field 'tvCUnreadCount'",
          TextView.class);
      target.flTabNeedReplyList = Utils
        .findRequiredViewAsType(view, R.id.fl_tab_need_reply_list, "field 'flTabNeedReplyList'",
          FrameLayout.class);
      target.tvTabNeedReplyList = Utils
        .findRequiredViewAsType(view, R.id.tv_tab_need_reply_list, "field 'tvTabNeedReplyList'",
          TextView.class);
      // tvNeedReplyCount is looked up by R.id.need_reply_count, which has no tv_ prefix, so the
      // layout must keep that exact id.
      target.tvNeedReplyCount = Utils
        .findRequiredViewAsType(view, R.id.need_reply_count, "field 'tvNeedReplyCount'",
          TextView.class);
      target.flTabBdList = Utils
        .findRequiredViewAsType(view, R.id.fl_tab_bd_list, "field 'flTabBdList'",
          FrameLayout.class);
      target.tvTabBdList = Utils
        .findRequiredViewAsType(view, R.id.tv_tab_bd_list, "field 'tvTabBdList'",
          TextView.class);
      target.tvBdUnreadCount = Utils
        .findRequiredViewAsType(view, R.id.tv_bd_unread_count, "field 'tvBdUnreadCount'",
          TextView.class);
      target.rlReplyView = Utils
        .findRequiredViewAsType(view, R.id.rl_reply_view, "field 'rlReplyView'",
          RelativeLayout.class);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9523dda564b398b42bb054d1e2c05a3f", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9523dda564b398b42bb054d1e2c05a3f", new Class[0], void.class);
    } else {
      // Reading target into a local and clearing the field before nulling the views makes a second
      // unbind fail fast instead of repeating silently.
      IMChatListActivity target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {

        this.target = null;

        target.tvImNetTips = null;
        target.tvImNotificationTips = null;
        target.tvImReplyRate = null;
        target.tvReplyRate = null;
        target.tvReplySug = null;
        target.llReplyRate = null;
        target.vpIMChat = null;
        target.flTabAllList = null;
        target.tvTabAllList = null;
        target.tvCUnreadCount = null;
        target.flTabNeedReplyList = null;
        target.tvTabNeedReplyList = null;
        target.tvNeedReplyCount = null;
        target.flTabBdList = null;
        target.tvTabBdList = null;
        target.tvBdUnreadCount = null;
        target.rlReplyView = null;
      }
    }
  }
}
