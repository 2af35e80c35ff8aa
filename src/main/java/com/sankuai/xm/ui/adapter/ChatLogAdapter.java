/*
 * Adapts a chat message list for an Android list view, handing each row's rendering to a headless
 * fragment chosen by the message's type code. At construction it creates one fragment per
 * registered factory, adds each to the FragmentManager under a tag built from its type code, and
 * records its position in MessageManager's type index. getView finds the fragment by that tag and
 * casts it to the concrete class for the code. getItemViewType pairs the type's showing index with
 * whether the sender is the current user. The scroll, voice and picture helpers reach fixed
 * fragments by type code, so those fragments must have been added first.
 */
package com.sankuai.xm.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.xm.chatkit.msg.view.ChatCalendarMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatCustomMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatEmotionMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatEventMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatFileMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatGeneralMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatLinkMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatLocationMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatLongTextMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatMultiLinkMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatPictureMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatPubNoticeMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatSingleLinkMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatTextMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatVCardMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatVideoMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatVoiceMsgView;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.ui.messagefragment.CalendarMessageFragment;
import com.sankuai.xm.ui.messagefragment.CustomMessageFragment;
import com.sankuai.xm.ui.messagefragment.EmotionMessageFragment;
import com.sankuai.xm.ui.messagefragment.EventMessageFragment;
import com.sankuai.xm.ui.messagefragment.FileMessageFragment;
import com.sankuai.xm.ui.messagefragment.GeneralMessageFragment;
import com.sankuai.xm.ui.messagefragment.LocationMessageFragment;
import com.sankuai.xm.ui.messagefragment.MessageFragment;
import com.sankuai.xm.ui.messagefragment.MessageInteractFragmentFactory;
import com.sankuai.xm.ui.messagefragment.MessageManager;
import com.sankuai.xm.ui.messagefragment.MultiLinkMessageFragment;
import com.sankuai.xm.ui.messagefragment.PictureMessageFragment;
import com.sankuai.xm.ui.messagefragment.PubNoticeMessageFragment;
import com.sankuai.xm.ui.messagefragment.SingleLinkMessageFragment;
import com.sankuai.xm.ui.messagefragment.TextMessageFragment;
import com.sankuai.xm.ui.messagefragment.UnKnownMessageFragment;
import com.sankuai.xm.ui.messagefragment.VCardMessageFragment;
import com.sankuai.xm.ui.messagefragment.VideoMessageFragment;
import com.sankuai.xm.ui.messagefragment.VoiceMessageFragment;
import com.sankuai.xm.ui.service.MessageTransferManager;

import java.util.Iterator;
import java.util.List;

public class ChatLogAdapter extends BaseAdapter {

    /**
     * A full tag is this prefix plus the decimal type code, so type 3 gives "MessageInteract:3";
     * initFragments and every lookup must build tags the same way.
     */
    public static final String FRAGMENT_TAG_PREFIX = "MessageInteract:";

    /**
     * Base holder carrying the row's type, sender uid and message; each subclass below adds the
     * chatkit view or views for one message kind.
     */
    public static class  ViewHolder{
        public int type = 0;
        public long sender = 0L;
        public IMMessage imMessage;
    }

    public static class TextMsgView extends  ViewHolder {
        public ChatTextMsgView chatTextMsgView = null;
    }

    public static class GeneralMsgView extends  ViewHolder {
        public ChatGeneralMsgView chatGeneralMsgView = null;
    }

    public static class CustomView extends  ViewHolder {
        public ChatCustomMsgView chatCustomMsgView;
    }

    public static class PubNoticeView extends  ViewHolder {
        public ChatPubNoticeMsgView chatPubNoticeMsgView;
    }

    public static class VoiceView extends ViewHolder {
        public ChatVoiceMsgView chatVoiceMsgView;
    }

    public static class CalendarView extends ViewHolder {
        public ChatCalendarMsgView chatCalendarMsgView;
    }

    public static class VideoHolder extends  ViewHolder {
        public ChatVideoMsgView chatVideoMsgView;
    }

    public static class EmotionView extends  ViewHolder {
        public ChatEmotionMsgView chatEmotionMsgView;
    }

    public static class EventView extends  ViewHolder {
        public ChatEventMsgView chatEventMsgView;
    }

    /**
     * Holds two alternative link views and a flag; the flag alone does not decide which view is
     * filled.
     */
    public static class SingleLinkView extends ViewHolder {
        public ChatSingleLinkMsgView chatSingleLinkMsgView = null;
        public ChatLinkMsgView chatLinkMsgView = null;
        public boolean isPubMsg;
    }

    public static class VCardView extends ViewHolder {
        public ChatVCardMsgView chatVCardMsgView = null;
    }

    public static class MultiLinkView extends ViewHolder {
        public ChatMultiLinkMsgView chatMultiLinkMsgView = null;
    }

    /**
     * Holds both a long-text view and a file view; isFile starts true.
     */
    public static class FileView extends  ViewHolder {
        public ChatLongTextMsgView chatLongTextMsgView = null;
        public ChatFileMsgView chatFileMsgView = null;
        public boolean isFile = true;
    }

    public static class PicView extends ViewHolder {
        public ChatPictureMsgView chatPictureMsgView;
    }

    public static class GPSView extends ViewHolder {
        public ChatLocationMsgView chatLocationMsgView;
    }

    public Context mContext;
    private FragmentManager fm;
    /**
     * Current user's uid, read once when the adapter is built.
     */
    private long myUid;
    /**
     * Held by reference: the adapter reads and removes from the caller's list, not a copy.
     */
    private List<IMMessage> mMsgList = null;

    public ChatLogAdapter(Context context, List<IMMessage> msgList, FragmentManager fm){
        this.mContext = context;
        mMsgList = msgList;
        this.fm = fm;
        this.myUid = MessageTransferManager.getInstance().getCurrentUid();
        // Runs a fragment transaction at once, so fm must be able to accept transactions when the
        // adapter is created.
        initFragments();
    }

    /**
     * Walks the factories in order. The index grows only for non-null fragments, so if the second
     * of three factories returns null, the third gets index 1. TYPE_INDEX is a static map shared
     * by all adapters, and a later call overwrites the entry for each type code.
     */
    public void initFragments() {
        int index = 0;
        FragmentTransaction ft = fm.beginTransaction();
        for (MessageInteractFragmentFactory factory : MessageManager.MESSAGE_INTERACT_FRAGMENT_FACTORIES) {
            MessageFragment item = factory.create();
            if (item != null) {
                int typeCode = item.getMessageTypeCode();
                MessageManager.TYPE_INDEX.put(typeCode, index++);
                ft.add(item, makeFragmentTag(typeCode));
            }
        }
        // Commits only when something was added. executePendingTransactions makes the fragments
        // findable by tag right away, so getView works straight after construction.
        if (!ft.isEmpty()) {
            ft.commit();
            fm.executePendingTransactions();
        }
    }

    private String makeFragmentTag(int msgType) {
        return FRAGMENT_TAG_PREFIX + msgType;
    }

    /**
     * Only swaps the reference; it does not notify the list view, so the caller decides when to
     * refresh.
     */
    public void setMsgList(List<IMMessage> msgList) {
        this.mMsgList = msgList;
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when messages are removed from the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMMessage msg = mMsgList.get(position);
        // Null when no fragment was registered for this type code; every case below then fails on
        // its call.
        Fragment f = fm.findFragmentByTag(makeFragmentTag(msg.getMsgType()));
        View result;
        // Each case's cast must match the class the factory registers for that code, or a
        // ClassCastException follows. Codes with no case, such as 15 and 16, fall to default.
        switch (msg.getMsgType()) {
            case 1:
                result = ((TextMessageFragment)f).getContentView(this, convertView, position, msg);
                break;
            case 2:
                result = ((VoiceMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 3:
                result = ((VideoMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 4:
                result = ((PictureMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 5:
                result = ((CalendarMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 6:
                result = ((SingleLinkMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 7:
                result = ((MultiLinkMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 8:
                result = ((FileMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 9:
                result = ((LocationMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 10:
                result = ((VCardMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 11:
                result = ((EmotionMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 12:
                result = ((EventMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 13:
                result = ((CustomMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 14:
                result = ((PubNoticeMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 17:
                result = ((GeneralMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            case 100:
                result = ((UnKnownMessageFragment) f).getContentView(this, convertView, position, msg);
                break;
            default:
                // Returns the recycled view unchanged, which can be null when the list has no view
                // to reuse.
                result = convertView;
                break;
        }
        return result;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types per message kind: one for the current user's messages and one for
        // everyone else's.
        return MessageManager.getCount() * 2;
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage msg = (IMMessage) getItem(position);
        int index = MessageManager.getMessageShowingIndex(msg.getMsgType());
        // The type is index times two, plus one when someone else sent the message. For index 3,
        // an own message gives 6 and another sender's gives 7. The result must stay below
        // getViewTypeCount, so the index must be less than MessageManager.getCount().
        int type = index * 2;
        // Compares against the uid fetched again now, not the myUid cached at construction.
        if (msg.getFromUid() != MessageTransferManager.getInstance().getCurrentUid()) {
            ++type;
        }
        return type;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    /**
     * Removes only the first message whose uuid matches. A null argument matches nothing, since
     * equals(null) is false. The list view is not notified.
     */
    public void onDeleteMessageRes(String msguuid) {
        Iterator<IMMessage> iter = mMsgList.iterator();
        while (iter.hasNext()) {
            IMMessage msg = iter.next();
            if (msg.getMsgUuid().equals(msguuid)) {
                // Removes through the list, not the iterator, and returns at once, so the iterator
                // is never advanced after the list changes.
                mMsgList.remove(msg);
                return;
            }
        }
    }

    public void onScrollStop() {
        // Fails if no video fragment was registered under code 3.
        VideoMessageFragment f = (VideoMessageFragment) fm.findFragmentByTag(makeFragmentTag(3));
        f.onScrollStop();
    }

    public void onScrollStart() {
        VideoMessageFragment f = (VideoMessageFragment) fm.findFragmentByTag(makeFragmentTag(3));
        f.onScrollStart();
    }

    public void stopPlayVoice() {
        VoiceMessageFragment f = (VoiceMessageFragment) fm.findFragmentByTag(makeFragmentTag(2));
        // Stops playback in the voice fragment, then also stops the transfer manager's voice-mail
        // playback.
        f.stopPlayVoice(null, true);
        MessageTransferManager.getInstance().stopPlayVoiceMail();
    }

    public String parseVideoSize(int size) {
        return "";
    }

    public String parseVideoDuration(int duration) {
        return "";
    }

    public int[] parsePicSize(ImageMessage message) {
        // Relies on the picture fragment registered under code 4 and returns whatever size array
        // it computes.
        PictureMessageFragment f = (PictureMessageFragment) fm.findFragmentByTag(makeFragmentTag(4));
        return f.parsePicSize(message);
    }
}
