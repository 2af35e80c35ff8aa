/*
 * A session fragment that records how each outgoing chat message send turned out before handing
 * the result to SessionFragment. onCreate keeps a typed reference to the host when it is a
 * SessionActivity. onSendMsg treats result code 0 as success and any other code as failure, and
 * reports each case to the chain monitor and the seed log store. Each method first checks
 * PatchProxy; when a redirect applies, it returns after accessDispatch without running its own
 * body.
 */
package com.sankuai.wme.im.chat;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.xm.imui.session.SessionActivity;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.entity.UIMessage;

import pnf.this_.object.does.not.Exist;

public class IMBaseChatFragment extends SessionFragment{

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until onCreate finds a SessionActivity host, and stays null for any other host, so
   * subclasses must check it before use.
   */
  protected SessionActivity activity;

  public IMBaseChatFragment() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd6d64ff440e6a681231da4650138fc9",
            6917529027641081856L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd6d64ff440e6a681231da4650138fc9", new Class[0],
              void.class);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f0c859b0e1111d60da62bc4587b108fb",
            4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f0c859b0e1111d60da62bc4587b108fb",
              new Class[]{Bundle.class}, void.class);
      return;
    }
    super.onCreate(savedInstanceState);
    // instanceof is also false for a null activity, so a detached fragment leaves the field unset
    // too.
    if (getActivity() instanceof SessionActivity) {
      activity = (SessionActivity) getActivity();
    }
  }

  @Override
  public void onSendMsg(int rescode, UIMessage message) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{new Integer(rescode), message}, this, changeQuickRedirect, false,
            "65796b05c01c6accfd98a8502137ac48", 4611686018427387904L, new Class[]{int.class, UIMessage.class},
            void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(rescode), message}, this, changeQuickRedirect, false,
              "65796b05c01c6accfd98a8502137ac48", new Class[]{int.class, UIMessage.class}, void.class);
      return;
    }
    // Any nonzero code, negative ones included, takes the failure path. For example, rescode 3
    // logs and reports "onSendMessageResult fail rescode:3" and stores "3" in the seed log.
    if (rescode != 0) {
      LogUtils2.error("onSendMessageResult fail rescode:" + rescode);
      // A null message is reported as an empty string rather than skipped, so both failure records
      // are still written.
      String msgString = "";
      if (message != null) {
        msgString = message.toString();
      }
      ChainMonitorManager2.reportCompleteException(new ChainCompleteReportInfo("business_basic_function2",
              "modules_im_send_message", "im_send_error",
              "onSendMessageResult fail rescode:" + rescode,msgString));
      SeedManager.getInstance().getSeedStore().savePmLog("71000024", "send_message", "fail", String.valueOf(rescode), msgString);
    } else {
      ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo("business_basic_function2",
              "modules_im_send_message", "im_send_success", null));
      SeedManager.getInstance().getSeedStore().savePmLog("71000024", "send_message", "success");
    }
    // The base class is notified after reporting on both paths, so its own handling of the result
    // always follows the records written above.
    super.onSendMsg(rescode, message);
  }
}
