/*
 * Message-view adapter for group chats that changes three behaviours of the base adapter. Category
 * 16 messages get the group general provider. Messages that are not general get a cancel entry in
 * the report menu. File messages whose extension JSON carries full file details open a file
 * preview. Everything else goes to the base adapter.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.providers.GroupGeneralMsgProvider;
import com.sankuai.meituan.retail.view.IMGroupFilePreviewActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

import java.util.Map;

import org.json.JSONObject;

public class GroupMsgViewAdapter extends BasicMsgViewAdapter {

  static {
        Paladin.record(5681042944446200987L);
  }

  @Override
  public IExtraAdapter getExtraAdapter(int category) {
    // Only category 16 is overridden; every other category uses the base adapter.
    return category == 16
        ? new GroupGeneralMsgProvider()
        : super.getExtraAdapter(category);
  }

  @Override
  public final Map<Integer, String> addReportMenu(UIMessage message,
                                                  Map<Integer, String> menuItems) {
    if (!MsgUtils.isGeneralMessage(message.getRawMsg())) {
      // Uses menu key 7 for the user's own messages and 12 for others, with the same label. The
      // entry is added before super runs, so the base adapter receives it.
      menuItems.put(MsgUtils.isSelfMessage(message) ? 7 : 12,
          TextResources.getString13(R.string.retail_im_cancel_msg_label));
    }
    return super.addReportMenu(message, menuItems);
  }

  @Override
  public final boolean handleVideoMessageClick(View view, UIMessage message) {
    // Any FileMessage with a non-empty extension is consumed with true, even when parsing fails or
    // fields are missing. Only other messages reach super.
    if (message != null && message.getRawMsg() instanceof FileMessage &&
        !TextUtils.isEmpty(message.getRawMsg().getExtension())) {
      try {
        JSONObject jsonObject = new JSONObject(message.getRawMsg().getExtension());
        // All five keys are required; if any is missing, nothing opens and no error is logged.
        if (jsonObject.has("fileName") &&
            jsonObject.has("fileTime") &&
            jsonObject.has("fileSize") &&
            jsonObject.has("fileMd5") &&
            jsonObject.has("fileUrl")) {
          IMGroupSpaceFileBean.FileItem fileItem = new IMGroupSpaceFileBean.FileItem();
          fileItem.name = jsonObject.getString("fileName");
          fileItem.url = jsonObject.getString("fileUrl");
          fileItem.md5 = jsonObject.getString("fileMd5");
          fileItem.size = jsonObject.getString("fileSize");
          fileItem.time = jsonObject.getString("fileTime");
          String reactImkey = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/file_preview";
          // When the router config has an entry for this key, the native activity opens with the
          // FileItem under "file_key". Otherwise the router opens the key with the item as JSON
          // under "file_info".
          if (MrnHornRouterConfig.getInstance().getRouterData(reactImkey) != null) {
            Intent intent = new Intent(view.getContext(), IMGroupFilePreviewActivity.class);
            intent.putExtra("file_key", fileItem);
            view.getContext().startActivity(intent);
          } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), reactImkey)
                    .putExtra("file_info", GsonProvider2.getGson().toJson(fileItem))
                    .start(view.getContext());

          }
        }
      } catch (Exception e) {
        // JSON errors and launch failures are logged and swallowed, and the method still returns
        // true.
        AppLogger.logThrowable(e);
      }
      return true;
    }
    return super.handleVideoMessageClick(view, message);
  }
}
