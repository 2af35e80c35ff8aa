/*
 * Renders video chat messages as list rows and handles taps, long presses and list scrolling for
 * them. getContentView converts the message for the chat kit view, reuses the row view only when
 * its style matches, queues a thumbnail download when no local copy exists, and tags the view with
 * a holder that the click handlers read back. The static scroll flag is shared by every instance:
 * onScrollStart sets it and pauses visible playing rows, onScrollStop clears it and restarts them,
 * and getContentView starts playback only while it is false.
 */
package com.sankuai.xm.ui.messagefragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatVideoMsgView;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.ChatKitTransfer;
import com.sankuai.xm.video.VideoAgent;

import java.io.File;

public class VideoMessageFragment extends MessageFragment implements MessageInterface {

    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseAdapter adapter;
    /**
     * Type code returned by getMessageTypeCode, stored in each row holder and passed to
     * msgLongClick; it is static and not final, so changing it affects every instance.
     */
    public static int TYPE = 3;
    /**
     * Shared by all instances; while true, newly bound rows do not start playback.
     */
    public static boolean scroll = false;

    public VideoMessageFragment() {
        // When PatchProxy reports support for this constructor, construction is handed to
        // PatchProxy.accessDispatch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e165360560f41c0341316d8be085ba7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e165360560f41c0341316d8be085ba7", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter adapter, View convertView, int position, IMMessage imMessage) {
        // When PatchProxy supports this method, the view it returns replaces the normal binding
        // below.
        if (PatchProxy.isSupport(new Object[]{adapter, convertView, new Integer(position), imMessage}, this, changeQuickRedirect, false, "69a9048057b5d72b5510a499143114d0", 6917529027641081856L, new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{adapter, convertView, new Integer(position), imMessage}, this, changeQuickRedirect, false, "69a9048057b5d72b5510a499143114d0", new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class);
        }
        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(imMessage, null);
        long currentUid = MessageTransferManager.getInstance().getCurrentUid();
        ChatVideoMsgView chatVideoMsgView;
        int style = 0;
        // Messages sent by the current user use style 4, received ones style 0
        if (imMessage.getFromUid() == currentUid) {
            style = 4;
        } else {
            style = 0;
        }
        // A recycled view is reused only if it is a video view built with the same style;
        // otherwise a sent message could be drawn with a received layout, so a new view is
        // created.
        if (convertView instanceof ChatVideoMsgView && style == ((ChatVideoMsgView) convertView).style) {
            chatVideoMsgView = (ChatVideoMsgView) convertView;
        } else {
            chatVideoMsgView = new ChatVideoMsgView(getActivity(), style);
        }
        // The cast assumes only VideoMessage instances are routed here; any other IMMessage throws
        // ClassCastException.
        VideoMessage videoMessage = (VideoMessage) imMessage;
        String thumbnail = videoMessage.getScreenshotPath();
        String thumbnailUrl = videoMessage.getScreenshotUrl();
        // With no stored screenshot path, the path is built from the thumbnail folder and a cache
        // file name derived from the screenshot URL.
        if (TextUtils.isEmpty(thumbnail)) {
            thumbnail = FileUtils.makePath(IMClient.getInstance().getThumbnailImageFolder(), FileUtils.getCacheFileName(thumbnailUrl));
        }
        // The download is queued only when the file is missing and a URL exists, so addDownload is
        // called on every bind until the file appears.
        if (!FileUtils.isFileExist(thumbnail) && !TextUtils.isEmpty(thumbnailUrl)) {
            IMClient.getInstance().addDownload(videoMessage, thumbnailUrl, thumbnail, 5);
        }
        chatVideoMsgView.setMessage(chatKitMessage);
        dealMessageBase(chatVideoMsgView, imMessage.getFromUid() == currentUid);
        dealTime(chatVideoMsgView, imMessage, position, adapter);
        // Rows bound during a scroll stay still; onScrollStop starts them once scrolling ends.
        if (!scroll) {
            chatVideoMsgView.startPlay();
        }
        // A fresh holder is attached on every bind; onMsgClick and onMsgLongClick read imMessage
        // back from it through the view tag.
        SessionAdapter.VideoHolder holder = new SessionAdapter.VideoHolder();
        holder.chatVideoMsgView = chatVideoMsgView;
        holder.imMessage = imMessage;
        holder.type = TYPE;
        chatVideoMsgView.setTag(holder);
        dealSenderView(chatVideoMsgView, imMessage);
        return chatVideoMsgView;
    }

    @Override
    public void onMsgClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0e12ead88942d858c017f51c37627d4f", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0e12ead88942d858c017f51c37627d4f", new Class[]{View.class}, Void.TYPE);
        } else if (view instanceof ChatVideoMsgView) {
            // The message comes from the tag set in getContentView; the cast relies on that holder
            // being a SessionAdapter.ViewHolder.
            VideoMessage videoMessage = (VideoMessage) ((SessionAdapter.ViewHolder) view.getTag()).imMessage;
            String path = videoMessage.getPath();
            String url = videoMessage.getUrl();
            // With no stored path, the video path is built from the media folder for this message
            // type and a cache name derived from the video URL.
            if (TextUtils.isEmpty(path)) {
                path = FileUtils.makePath(IMClient.getInstance().getMediaFolder(videoMessage.getMsgType()), FileUtils.getCacheFileName(url));
            }
            File localFile = new File(path);
            // A missing file with a known URL resets the progress to 0 and queues the download;
            // otherwise the path is handed to VideoAgent for playback.
            if (!localFile.exists() && !TextUtils.isEmpty(url)) {
                ((ChatVideoMsgView) view).setProgress(0);
                IMClient.getInstance().addDownload(videoMessage, url, path, 5);
            } else {
                VideoAgent.getInstance().playLocalVideo(getActivity(), path, "", null);
            }
        }
    }

    @Override
    public void onMsgLongClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f683393749d7658184c578a3df765973", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f683393749d7658184c578a3df765973", new Class[]{View.class}, Void.TYPE);
        } else if (view instanceof ChatVideoMsgView) {
            IMMessage imMessage = ((SessionAdapter.ViewHolder) view.getTag()).imMessage;
            // The long press is forwarded with this fragment's type code so msgLongClick can tell
            // it is a video message.
            msgLongClick(imMessage, TYPE);
        }
    }

    public void onScrollStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "588d3af75a117aecc78978dbe8d49f34", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "588d3af75a117aecc78978dbe8d49f34", new Class[0], Void.TYPE);
            return;
        }
        // Cleared before the loop so rows bound from now on start playing by themselves.
        scroll = false;
        // Only children currently attached to the list are visited; rows off screen start when
        // getContentView binds them, and if the activity has no android.R.id.list view nothing is
        // resumed.
        ListView listView = (ListView) getActivity().findViewById(android.R.id.list);
        if (listView != null) {
            for (int i = 0, count = listView.getChildCount(); i < count; i++) {
                View itemView = listView.getChildAt(i);
                if (itemView != null && itemView instanceof ChatVideoMsgView) {
                    ChatVideoMsgView videoMsgView = (ChatVideoMsgView) itemView;
                    // The isPlaying check keeps rows that are already playing from being
                    // restarted.
                    if (!videoMsgView.isPlaying()) {
                        videoMsgView.startPlay();
                    }
                }
            }
        }
    }

    public void onScrollStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a317cc7169b7e536fcd2103fdbf6666", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a317cc7169b7e536fcd2103fdbf6666", new Class[0], Void.TYPE);
            return;
        }
        // Set before pausing so that rows bound while the list scrolls do not start playing.
        scroll = true;
        ListView listView = (ListView) getActivity().findViewById(android.R.id.list);
        if (listView != null) {
            for (int i = 0, count = listView.getChildCount(); i < count; i++) {
                View itemView = listView.getChildAt(i);
                if (itemView != null && itemView instanceof ChatVideoMsgView) {
                    ChatVideoMsgView videoMsgView = (ChatVideoMsgView) itemView;
                    // Only playing rows are paused; the others are left as they are.
                    if (videoMsgView.isPlaying()) {
                        videoMsgView.pausePlay();
                    }
                }
            }
        }
    }


}
