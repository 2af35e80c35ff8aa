/*
 * Binds the history-order filter popup's ViewHolder views to its fields and wires their clicks to
 * its handler methods. ButterKnife.inject in the ViewHolder constructor reaches inject, which
 * looks up each required view in source through the finder and casts it into the matching target
 * field. For eight of those views, inject also attaches a listener that forwards the click to a
 * target method. reset sets the eleven fields back to null. Each method, and each listener's
 * onClick, first asks PatchProxy whether a replacement is registered under its key; if so, it
 * dispatches there and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FilterHistoryOrderPopupWindow$ViewHolder$$ViewInjector {
    /**
     * Passed to the static methods' PatchProxy checks; each anonymous listener below declares its
     * own field of the same name instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

 /**
  * Only the PatchProxy check runs here; inject and reset are static and need no instance.
  */
 public FilterHistoryOrderPopupWindow$ViewHolder$$ViewInjector() {
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fc8cc546881c9eee82538c235854036", 4611686018427387904L, new Class[0], Void.TYPE)) {
   PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fc8cc546881c9eee82538c235854036", new Class[0], Void.TYPE);
  }
 }

 /**
  * source is the root the finder searches, here the popup's inflated content view passed through
  * ButterKnife.inject, and target is the holder whose public fields receive the views. Each lookup
  * is by resource id, and the quoted description names the field and method bound to that id so
  * the finder can report a missing view. Each cast after a lookup throws ClassCastException if the
  * id belongs to a view of another type.
  */
 public static void inject(ButterKnife.Finder finder, final FilterHistoryOrderPopupWindow.ViewHolder target, Object source) {
   Exist.b(Exist.a() ? 1 : 0);
  // When a patch is registered for this method, all the binding below is skipped and every target
  // field stays as it was.
  if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "daf84123e090c4dcab835ab140f680df", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, FilterHistoryOrderPopupWindow.ViewHolder.class, Object.class}, Void.TYPE)) {
   PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "daf84123e090c4dcab835ab140f680df", new Class[]{ButterKnife.Finder.class, FilterHistoryOrderPopupWindow.ViewHolder.class, Object.class}, Void.TYPE);
  }
  else {
   // One local is reused for all eleven lookups; each value is stored in its field before the next
   // lookup overwrites it.
   View view;
   view = finder.findRequiredView(source, R.id.txt_filter_order_all, "field 'txtFilterOrderAll' and method 'filterOrderAll'");
   //找到了orderall
   target.txtFilterOrderAll = (TextView) view;
   // The listener captures target, which must be final for the anonymous class to use it, so a
   // click calls the holder's filterOrderAll, which clears the order group and highlights this
   // option.
   view.setOnClickListener(new View.OnClickListener() {
  // Each anonymous listener carries its own patch field, so its onClick can be patched apart from
  // inject.
  public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public final void onClick(View p0) {
     Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "6f90c96f374a7e36a56abdd5bd615f10", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
       PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "6f90c96f374a7e36a56abdd5bd615f10", new Class[]{View.class}, Void.TYPE);
      }
      else {
       target.filterOrderAll();
      }
     }
    });
   // The next three lookups repeat the same pattern for the remaining order-status options; each
   // listener calls the holder method named in its description string.
   view = finder.findRequiredView(source, R.id.txt_filter_uncomplete, "field 'txtFilterUncomplete' and method 'filterUncomplete'");
   target.txtFilterUncomplete = (TextView) view;
   view.setOnClickListener(new View.OnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public final void onClick(View p0) {
     Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "732512623aadc44f8e16d49fe10a7309", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
       PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "732512623aadc44f8e16d49fe10a7309", new Class[]{View.class}, Void.TYPE);
      }
      else {
       target.filterUncomplete();
      }
     }
    });
   view = finder.findRequiredView(source, R.id.txt_filter_receive, "field 'txtFilterReceive' and method 'filterReceive'");
   target.txtFilterReceive = (TextView) view;
   view.setOnClickListener(new View.OnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public final void onClick(View p0) {
     Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "a26a8084d0d0bcaf581926e320838404", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
       PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "a26a8084d0d0bcaf581926e320838404", new Class[]{View.class}, Void.TYPE);
      }
      else {
       target.filterReceive();
      }
     }
    });
   view = finder.findRequiredView(source, R.id.txt_filter_cancel, "field 'txtFilterCancel' and method 'filterCancel'");
   target.txtFilterCancel = (TextView) view;
   view.setOnClickListener(new View.OnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public final void onClick(View p0) {
     Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "880016161b99123ddcb4e948b0fda5f5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
       PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "880016161b99123ddcb4e948b0fda5f5", new Class[]{View.class}, Void.TYPE);
      }
      else {
       target.filterCancel();
      }
     }
    });
   // The pay-type options start here, and their handlers clear the pay group instead of the order
   // group, so a choice in one group leaves the other untouched.
   view = finder.findRequiredView(source, R.id.txt_filter_pay_all, "field 'txtFilterPayAll' and method 'filterPayAll'");
   target.txtFilterPayAll = (TextView) view;
   view.setOnClickListener(new View.OnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public final void onClick(View p0) {
     Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "b9f248aa17df6afb2512c6d841f5b0bf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
       PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "b9f248aa17df6afb2512c6d841f5b0bf", new Class[]{View.class}, Void.TYPE);
      }
      else {
       target.filterPayAll();
      }
     }
    });
   view = finder.findRequiredView(source, R.id.txt_filter_pay_offline, "field 'txtFilterPayOffline' and method 'filterPayOffline'");
   target.txtFilterPayOffline = (TextView) view;
   view.setOnClickListener(new View.OnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public final void onClick(View p0) {
     Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "749b4ea54f2e833089b5add3470b9439", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
       PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "749b4ea54f2e833089b5add3470b9439", new Class[]{View.class}, Void.TYPE);
      }
      else {
       target.filterPayOffline();
      }
     }
    });
   view = finder.findRequiredView(source, R.id.txt_filter_pay_online, "field 'txtFilterPayOnline' and method 'filterPayOnline'");
   target.txtFilterPayOnline = (TextView) view;
   view.setOnClickListener(new View.OnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public final void onClick(View p0) {
     Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "2f2b189c1f0fc33f47d511f439133bf3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
       PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "2f2b189c1f0fc33f47d511f439133bf3", new Class[]{View.class}, Void.TYPE);
      }
      else {
       target.filterPayOnline();
      }
     }
    });
   // btnComplete gets no listener here; its click handler is set in the popup's constructor after
   // injection.
   view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
   target.btnComplete = (Button) view;
   // The two container layouts get no click handler; the popup walks their children to build its
   // order and pay option lists.
   view = finder.findRequiredView(source, R.id.ll_order_filer, "field 'llOrderFiler'");
   target.llOrderFiler = (LinearLayout) view;
   view = finder.findRequiredView(source, R.id.ll_pay_filer, "field 'llPayFiler'");
   target.llPayFiler = (LinearLayout) view;
   // llBlank is the only container with a click handler; onBlank dismisses the popup, and the
   // dismissal reports the current selection to the listener.
   view = finder.findRequiredView(source, R.id.ll_blank, "field 'llBlank' and method 'onBlank'");
   target.llBlank = (LinearLayout) view;
   view.setOnClickListener(new View.OnClickListener() {
  public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public final void onClick(View p0) {
     Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "6a1635f952380aa12a4939fc68c2a31e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
       PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "6a1635f952380aa12a4939fc68c2a31e", new Class[]{View.class}, Void.TYPE);
      }
      else {
       target.onBlank();
      }
     }
    });
  }
 }

 /**
  * Drops the holder's references to all eleven views bound by inject; no click listener set by
  * inject is removed, so those views still call the holder if clicked.
  */
 public static void reset(FilterHistoryOrderPopupWindow.ViewHolder target) {
 Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "a8939e36ac1332aad8f25494eaccd08b", 4611686018427387904L, new Class[]{FilterHistoryOrderPopupWindow.ViewHolder.class}, Void.TYPE)) {
    PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "a8939e36ac1332aad8f25494eaccd08b", new Class[]{FilterHistoryOrderPopupWindow.ViewHolder.class}, Void.TYPE);
    } else {
        // Fields are cleared in the same order inject assigned them.
        target.txtFilterOrderAll = null;
        target.txtFilterUncomplete = null;
        target.txtFilterReceive = null;
        target.txtFilterCancel = null;
        target.txtFilterPayAll = null;
        target.txtFilterPayOffline = null;
        target.txtFilterPayOnline = null;
        target.btnComplete = null;
        target.llOrderFiler = null;
        target.llPayFiler = null;
        target.llBlank = null;
    }
 }
}
