/*
 * Describes a short-video message: remote and local addresses of the video and its screenshot, the
 * duration, byte size, screenshot width and height, send timestamp and a custom string. toString
 * prints every field, with strings in quotes, for logging.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChatKitVideoInfo {
   public static ChangeQuickRedirect changeQuickRedirect;
   public String videoUrl;//short video消息的url地址
   public String screenshotUrl;//short video消息的截图的URL地址
   public int duration;//short video消息的时长
   public long size;//short video消息的尺寸
   /**
    * Width and height are shorts, so they only hold values up to 32767.
    */
   public short width;//short video消息的截图的宽度
   public short height;//short video消息的截图的高度
   public String videoPath;//short video消息的本地地址
   public String screenshotPath;//short video消息截图的本地地址
   public long timestamp;//short video消息的发送时间
   public String custom;//short video消息的自定义字段

   public ChatKitVideoInfo() {
      // PatchProxy may route construction to a patch through changeQuickRedirect; without one, the
      // object starts with null strings and zero numbers.
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9498e4d125971e78c7878bd9e24135dc", 6917529027641081856L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9498e4d125971e78c7878bd9e24135dc", new Class[0], Void.TYPE);
      }
   }

   @Override
   public String toString() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "892b4333efd4bacb52886c62eb61af07", 6917529027641081856L, new Class[0], String.class)) {
         return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "892b4333efd4bacb52886c62eb61af07", new Class[0], String.class);
      }
      // With nothing set this prints videoUrl='null', duration=0 and so on, which makes unset
      // fields easy to spot.
      return "ChatKitVideoInfo{" +
              "videoUrl='" + videoUrl + '\'' +
              ", screenshotUrl='" + screenshotUrl + '\'' +
              ", duration=" + duration +
              ", size=" + size +
              ", width=" + width +
              ", height=" + height +
              ", videoPath='" + videoPath + '\'' +
              ", screenshotPath='" + screenshotPath + '\'' +
              ", timestamp=" + timestamp +
              ", custom='" + custom + '\'' +
              '}';
   }
}
