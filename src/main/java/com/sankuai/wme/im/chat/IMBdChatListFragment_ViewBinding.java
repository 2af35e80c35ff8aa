/*
 * Connects the fields of an IMBdChatListFragment to views in an inflated layout and later clears
 * them again. The constructor looks up each view by resource id in the given root view, assigns it
 * to the matching fragment field and keeps the fragment as target. unbind nulls the same fields
 * and the target. Binding must happen before unbind, and unbind works only once per binding, since
 * a second call finds target null and throws.
 */
package com.sankuai.wme.im.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.im.R;

import pnf.this_.object.does.not.Exist;

public class IMBdChatListFragment_ViewBinding implements Unbinder {

  /**
   * Static hook checked by PatchProxy at the start of each guarded method; when isSupport reports
   * a patch, accessDispatch runs it and the body after the else is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private IMBdChatListFragment target;

  @UiThread
  public IMBdChatListFragment_ViewBinding(IMBdChatListFragment target, View view) {
    if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "db8c2bf93e7266785b616ec9f81c9771", 6917529027641081856L, new Class[]{IMBdChatListFragment.class, View.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "db8c2bf93e7266785b616ec9f81c9771", new Class[]{IMBdChatListFragment.class, View.class}, void.class);
    } else {
      this.target = target;
      // findRequiredViewAsType throws if the id is missing from view or the view has another type,
      // and the quoted field name goes into that error message, so a layout that drops one of
      // these ids fails here at bind time rather than on first use.
      target.emptyView = Utils
        .findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", EmptyView.class);
      target.lvChatList = Utils
        .findRequiredViewAsType(view, R.id.lv_chat_list, "field 'lvChatList'", ListView.class);
      target.ivImChatImg = Utils
        .findRequiredViewAsType(view, R.id.iv_im_chat_img, "field 'ivImChatImg'",
          ImageView.class);
      target.tvImChatUnreadNum = Utils
        .findRequiredViewAsType(view, R.id.tv_im_chat_unread_num, "field 'tvImChatUnreadNum'",
          TextView.class);
      target.tvImChatNickName = Utils
        .findRequiredViewAsType(view, R.id.tv_im_chat_nick_name, "field 'tvImChatNickName'",
          TextView.class);
      target.tvImChatContent = Utils
        .findRequiredViewAsType(view, R.id.tv_im_chat_content, "field 'tvImChatContent'",
          TextView.class);
      target.llBdImEntry = Utils
        .findRequiredViewAsType(view, R.id.ll_bd_im_entry, "field 'llBdImEntry'",
          LinearLayout.class);
      target.tvImChatDate = Utils
        .findRequiredViewAsType(view, R.id.tv_im_chat_date, "field 'tvImChatDate'",
          TextView.class);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "004d28af6415405f810005d4fe4c995d", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "004d28af6415405f810005d4fe4c995d", new Class[0], void.class);
    } else {
      IMBdChatListFragment target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {

        // Clearing target before the views marks this binding as used, so any later unbind takes
        // the IllegalStateException branch above.
        this.target = null;

        target.emptyView = null;
        target.lvChatList = null;
        target.ivImChatImg = null;
        target.tvImChatUnreadNum = null;
        target.tvImChatNickName = null;
        target.tvImChatContent = null;
        target.llBdImEntry = null;
        target.tvImChatDate = null;
      }
    }
  }
}
