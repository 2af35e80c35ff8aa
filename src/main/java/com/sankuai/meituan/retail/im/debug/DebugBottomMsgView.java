/*
 * Shows a tappable debug strip under a chat message, and each of its five TextViews opens a dialog
 * about the bound message's raw IMMessage. The five dialogs show a field summary, Gson JSON, the
 * GeneralMessage payload decoded as UTF-8, the toString() text, or the extension string. onBindMsg
 * wires the five listeners to the message it receives. Each show method builds a string and passes
 * it to showTextDialog, which displays it in a scrollable AlertDialog whose copy button writes to
 * the shared clipboardManager field.
 */
package com.sankuai.meituan.retail.im.debug;

import android.content.ClipData;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.ClipboardService;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.view.message.AbstractMsgSideView;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugBottomMsgView extends AbstractMsgSideView {
  static {
    Paladin.record(-7875498997118943354L);
  }

  public TextView informationView;
  public TextView textView;
  public TextView detailView;
  public TextView generalView;
  public TextView extensionView;

  /**
   * This field initializer runs after the super constructor returns, so getContext() is already
   * set when the clipboard service is created; showTextDialog checks it for null before copying.
   */
  public ClipboardService clipboardManager = Privacy.createClipboardManager(getContext(), DebugSessionFragment.clipboardTag);


  public DebugBottomMsgView(Context context) {
    this(context, null);
  }

  public DebugBottomMsgView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DebugBottomMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflating with this as the root attaches the layout's views to this view, so the
    // findViewById calls below can find the five TextViews.
    inflate(context, Paladin.trace(R.layout.retail_im_session_message_bottom_real_view_debug), this);

    informationView = findViewById(R.id.information);
    textView = findViewById(R.id.text);
    detailView = findViewById(R.id.detail);
    extensionView = findViewById(R.id.extension);
    generalView = findViewById(R.id.general);
  }

  @Override
  public void onBindMsg(final UIMessage message) {
    // Listeners are reassigned on every bind and each captures the final message parameter, so a
    // reused view always opens dialogs for the message it was last bound to.
    super.onBindMsg(message);

    informationView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showInfoDialog(message);
      }
    });
    detailView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showJsonDialog(message);
      }
    });
    generalView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDataDialog(message);
      }
    });
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showRawDialog(message);
      }
    });
    extensionView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showExtensionDialog(message);
      }
    });
  }

  @Override
  public void onUpdateMsgStatus(UIMessage message) {

  }

  @Override
  public void onUpdateOppositeStatus(UIMessage message) {

  }

  /**
   * 消息基础信息
   *
   * @param message 消息
   */
  private void showInfoDialog(UIMessage message) {

    String infoText = buildInfoText(message);
    showTextDialog(infoText);
  }


  /**
   * Builds one "label: value" line per field; for a type-17 message an extra custom-type line is
   * inserted right after the type line.
   */
  private String buildInfoText(UIMessage message) {
    IMMessage rawMsg = message.getRawMsg();
    StringBuilder sb = new StringBuilder();
    // Writes the name followed by the number, e.g. msgType 4 gives "图片消息(4)" and an unmapped 99
    // gives "未知(99)".
    sb.append("消息类型 msgType: ")
        .append(getMsgTypeName(rawMsg.getMsgType()))
        .append("(")
        .append(rawMsg.getMsgType())
        .append(") \n");

    // 17: 自定义消息
    if (rawMsg.getMsgType() == 17) {
      // The cast expects every type-17 raw message to be a GeneralMessage; any other class throws
      // ClassCastException here.
      sb.append("自定义消息类型: ")
          .append(MsgUtils.getType(
              (GeneralMessage) message.getRawMsg())
          )
          .append("\n");
    }
    sb.append("消息时间: ")
        .append(formatTime(rawMsg.getCts(), "yyyy-MM-dd HH:mm:ss"))
        .append("\n")
        .append("消息状态: ")
        .append(rawMsg.getMsgStatus())
        .append("\n")
        .append("消息msgId: ")
        .append(rawMsg.getMsgId())
        .append("\n")
        .append("消息uuid: ")
        .append(rawMsg.getMsgUuid())
        .append("\n")
        .append("消息发送方Uid: ")
        .append(rawMsg.getFromUid())
        .append("\n")
        .append("消息来源: ")
        .append(MsgUtils.getSource(message.getRawMsg()))
        .append("\n");
    return sb.toString();
  }

  /**
   * 消息实体转化后的数据模型
   *
   * @param message 消息
   */
  private void showJsonDialog(UIMessage message) {

    showTextDialog(toJsonText(message));
  }

  private String toJsonText(UIMessage message) {
    String text;
    IMMessage rawMsg = message.getRawMsg();
    // A new Gson instance serializes the raw message's fields reflectively, so the JSON shows the
    // fields of the concrete IMMessage subclass.
    text = new Gson().toJson(rawMsg);
    return text;
  }

  /**
   * 通用 message data 原始数据
   *
   * @param message 消息
   */
  private void showDataDialog(UIMessage message) {
    showTextDialog(getDataText(message));
  }

  private String getDataText(UIMessage message) {
    String text;
    // One fallback text covers three cases: a null message or a raw message that is not a
    // GeneralMessage, a null payload, and an exception while decoding.
    if (message != null && message.getRawMsg() instanceof GeneralMessage) {
      GeneralMessage rawMsg = (GeneralMessage) message.getRawMsg();
      if (rawMsg != null && rawMsg.getData() != null) {
        try {
          // Payload bytes are read as UTF-8; an empty array yields an empty string, not the
          // fallback text.
          text = new String(rawMsg.getData(), StandardCharsets.UTF_8);
        } catch (Exception e) {
          AppLogger.logThrowableWithTag(e);
          text = "数据没有解析出来";
        }
      } else {
        text = "数据没有解析出来";
      }
    } else {
      text = "数据没有解析出来";
    }
    return text;
  }

  /**
   * 消息原始数据
   *
   * @param message 消息
   */
  private void showRawDialog(UIMessage message) {

    showTextDialog(getRawText(message));
  }

  private String getRawText(UIMessage message) {
    String text;
    // Shows whatever the raw message's toString() returns; this method and getExtensionText expect
    // a non-null message and raw message.
    text = message.getRawMsg().toString();
    return text;
  }

  private void showExtensionDialog(UIMessage message) {

    String extensionText = getExtensionText(message);
    showTextDialog(extensionText);
  }

  private String getExtensionText(UIMessage message) {
    String text;
    text = message.getRawMsg().getExtension();
    return text;
  }


  private String formatTime(long time, String pattern) {
    // time is read as epoch milliseconds and formatted in the device's default time zone and
    // locale, so a cts of 0 shows as 1970-01-01 00:00:00 only on a UTC device.
    Date date = new Date(time);
    return new SimpleDateFormat(pattern).format(date);
  }

  /**
   * 将消息类型int值转成对应字符串描述
   *
   * @param type int msg type
   * @return 类型描述
   */
  private String getMsgTypeName(int type) {
    // Maps numeric message types to labels; the cases are out of numeric order but cover 1 through
    // 13 and 17, and every other value, including 14 to 16, falls to "未知".
    switch (type) {
      case 1:
        return "文本消息";
      case 9:
        return "位置消息";
      case 6:
        return "链接消息";
      case 10:
        return "名片消息";
      case 7:
        return "多链接消息";
      case 13:
        return "模板消息";
      case 8:
        return "文件消息";
      case 17:
        return "自定义消息";
      case 4:
        return "图片消息";
      case 12:
        return "系统消息";
      case 2:
        return "语音消息";
      case 11:
        return "表情消息";
      case 5:
        return "日历消息";
      case 3:
        return "视频消息";
      default:
        return "未知";
    }
  }

  /**
   * 弹窗展示文本，并提供复制按钮
   *
   * @param text 展示的文本
   */
  private void showTextDialog(final String text) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    View dialogView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_im_session_message_dialog_debug), null);
    TextView textView = dialogView.findViewById(R.id.panel);
    // The movement method makes the TextView itself scroll, so long JSON or payload text stays
    // reachable inside the dialog.
    textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    textView.setText(text);
    TextView copyView = dialogView.findViewById(R.id.copy);
    copyView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The copy button copies the exact text shown, under the label "debug_message_info"; a
        // null clipboard service only produces the failure toast.
        if (clipboardManager != null) {
          ClipData clipData = ClipData.newPlainText("debug_message_info", text);
          clipboardManager.setPrimaryClip(clipData);
          ToastUtils2.showToastWithDuration("复制成功", 81);
        } else {
          ToastUtils2.showToastWithDuration("复制失败，请稍后再试", 81);
        }
      }
    });
    builder.setView(dialogView);
    // show() creates and displays the dialog in one call; each tap builds a fresh builder and
    // view, so dialogs share nothing but the clipboard field.
    builder.show();
  }
}
