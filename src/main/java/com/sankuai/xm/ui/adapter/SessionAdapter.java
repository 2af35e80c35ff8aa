/*
 * Backs a chat message list in which each IMMessage is drawn by a headless fragment registered
 * with a FragmentManager under a tag made from its message type code. The constructor calls
 * initFragments, which creates one fragment per factory in MessageManager, records each type's
 * position in MessageManager.TYPE_INDEX and commits the fragments at once. getView then finds the
 * fragment by tag and lets it build the row, falling back to the type-100 fragment.
 * getItemViewType gives each message type two view types, one for the current user's messages and
 * one for everyone else's. Scroll and voice calls are forwarded to the video and voice fragments
 * found by the same tags, and each method first asks PatchProxy.isSupport and, when it says yes,
 * returns what accessDispatch yields instead of running its own body.
 */
package com.sankuai.xm.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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
import com.sankuai.xm.chatkit.msg.view.ChatUnKnownMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatVCardMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatVideoMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatVoiceMsgView;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.UNKnownMessage;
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

public class SessionAdapter extends BaseAdapter {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class; each of those
     * calls decides whether a method runs its own body or the dispatched one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied: getCount, getItem and getView read it directly and
     * onDeleteMessageRes removes from it, so the caller's list and this adapter see the same
     * changes.
     */
    private List<IMMessage> mMsgList = null;


    public Context mContext;

    /**
     * Holds the per-type fragments added in initFragments; getView and the scroll and voice
     * methods find them here by tag, so it must be the manager those fragments were added to.
     */
    private FragmentManager fm;

    private long myUid;

    /**
     * Fields are assigned before initFragments runs because that method needs fm; as a result
     * every fragment is registered before the list can call getView.
     */
    public SessionAdapter(Context context, List<IMMessage> messages, FragmentManager fm) {
        if (PatchProxy.isSupport(new Object[]{context, messages, fm}, this, changeQuickRedirect, false, "938559cdc0d6dd71be713f6920f8dd7a", 6917529027641081856L, new Class[]{Context.class, List.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, messages, fm}, this, changeQuickRedirect, false, "938559cdc0d6dd71be713f6920f8dd7a", new Class[]{Context.class, List.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.mContext = context;
            this.mMsgList = messages;
            this.fm = fm;
            myUid = MessageTransferManager.getInstance().getCurrentUid();
            initFragments();
        }
    }

    /**
     * With makeFragmentTag, a fragment reporting type code 1 is stored under the tag
     * "MessageInteract:1", and getView looks it up under the same string.
     */
    public static final String FRAGMENT_TAG_PREFIX = "MessageInteract:";

    public void initFragments() {
        // The check is negated here: the body runs when isSupport is false, and the else branch
        // dispatches.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b155b1413087688eb095a93cbe65dba9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            FragmentTransaction transaction = fm.beginTransaction();

            // Counts only fragments that were actually created, so it becomes the display index
            // per type.
            int count = 0;
            for (MessageInteractFragmentFactory factory : MessageManager.MESSAGE_INTERACT_FRAGMENT_FACTORIES) {
                MessageFragment fragment = factory.create();
                // A factory that yields null is skipped and uses no index: factories yielding a
                // fragment, then null, then another fragment give indices 0 and 1.
                if (fragment != null) {
                    int msgType = fragment.getMessageTypeCode();
                    // TYPE_INDEX is static and keyed by type code, so a later adapter, or a second
                    // factory with the same code, overwrites the earlier index for that code.
                    MessageManager.TYPE_INDEX.put(msgType, count++);
                    String tag = makeFragmentTag(msgType);
                    // Added without a container view, so the fragment takes no place in the layout
                    // and is reached only by its tag.
                    transaction.add(fragment, tag);
                }
            }

            // Committing only a non-empty transaction avoids a pointless commit when no factory
            // produced a fragment.
            if (!transaction.isEmpty()) {
                transaction.commit();
                // Runs the commit at once instead of later on the main loop, so findFragmentByTag
                // in getView already sees the new fragments.
                fm.executePendingTransactions();
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b155b1413087688eb095a93cbe65dba9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the lookup tag by joining the prefix and the code, e.g. 3 becomes
     * "MessageInteract:3"; every lookup in this class goes through it.
     */
    private String makeFragmentTag(int msgType) {
        return PatchProxy.isSupport(new Object[]{new Integer(msgType)}, this, changeQuickRedirect, false, "727fbc73faa9cf578b1a176a7f18eb4b", 6917529027641081856L, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(msgType)}, this, changeQuickRedirect, false, "727fbc73faa9cf578b1a176a7f18eb4b", new Class[]{Integer.TYPE}, String.class) : FRAGMENT_TAG_PREFIX + msgType;
    }

    /**
     * Replaces the list by reference and does not call notifyDataSetChanged, so redrawing the list
     * is up to the caller.
     */
    public void setMsgList(List<IMMessage> newMessages) {
        this.mMsgList = newMessages;
    }

    @Override
    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d50ae9411347bec5e4493735e8cec9f2", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d50ae9411347bec5e4493735e8cec9f2", new Class[0], Integer.TYPE)).intValue() : mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "6d5701d60ef5175c36858de955692e3b", 6917529027641081856L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "6d5701d60ef5175c36858de955692e3b", new Class[]{Integer.TYPE}, Object.class) : mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id changes whenever messages are inserted or removed
        // above that row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "cdff28761c180bbc45ce74c5323cc09b", 6917529027641081856L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "cdff28761c180bbc45ce74c5323cc09b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else {
            IMMessage msg = mMsgList.get(position);

            // Looks up the fragment registered for this message's type code in initFragments.
            Fragment fragment = fm.findFragmentByTag(makeFragmentTag(msg.getMsgType()));
            if (fragment == null) {
                // no fragment registered for this type: show it as an unknown message
                fragment = fm.findFragmentByTag(makeFragmentTag(100));
                // The copy replaces msg, so the switch below branches on the UNKnownMessage's type
                // and not on the original type that had no fragment.
                UNKnownMessage message = new UNKnownMessage();
                message.copyFrom(msg);
                msg = message;
            }

            View res = null;

            // Each case casts the tag-matched fragment to its concrete class and hands it this
            // adapter, the recycled view, the position and the message. A case label must match
            // the code that fragment reports from getMessageTypeCode, or the cast throws
            // ClassCastException.
            switch (msg.getMsgType()) {
                case 1:
                    TextMessageFragment textMessageFragment = (TextMessageFragment) fragment;
                    res = textMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 4:
                    PictureMessageFragment pictureMessageFragment = (PictureMessageFragment) fragment;
                    res = pictureMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 2:
                    VoiceMessageFragment voiceMessageFragment = (VoiceMessageFragment) fragment;
                    res = voiceMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 3:
                    VideoMessageFragment videoMessageFragment = (VideoMessageFragment) fragment;
                    res = videoMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 6:
                    SingleLinkMessageFragment singleLinkMessageFragment = (SingleLinkMessageFragment) fragment;
                    res = singleLinkMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 7:
                    MultiLinkMessageFragment multiLinkMessageFragment = (MultiLinkMessageFragment) fragment;
                    res = multiLinkMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 9:
                    LocationMessageFragment locationMessageFragment = (LocationMessageFragment) fragment;
                    res = locationMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 5:
                    CalendarMessageFragment calendarMessageFragment = (CalendarMessageFragment) fragment;
                    res = calendarMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 10:
                    VCardMessageFragment vCardMessageFragment = (VCardMessageFragment) fragment;
                    res = vCardMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 8:
                    FileMessageFragment fileMessageFragment = (FileMessageFragment) fragment;
                    res = fileMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 11:
                    EmotionMessageFragment emotionMessageFragment = (EmotionMessageFragment) fragment;
                    res = emotionMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 12:
                    EventMessageFragment eventMessageFragment = (EventMessageFragment) fragment;
                    res = eventMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 13:
                    CustomMessageFragment customMessageFragment = (CustomMessageFragment) fragment;
                    res = customMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 14:
                    PubNoticeMessageFragment pubNoticeMessageFragment = (PubNoticeMessageFragment) fragment;
                    res = pubNoticeMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 100:
                    UnKnownMessageFragment unKnownMessageFragment = (UnKnownMessageFragment) fragment;
                    res = unKnownMessageFragment.getContentView(this, convertView, position, msg);
                    break;
                case 17:
                    GeneralMessageFragment generalMessageFragments = (GeneralMessageFragment) fragment;
                    res = generalMessageFragments.getContentView(this, convertView, position, msg);
                    break;
                // A type with no case gets convertView back unchanged, including null when the
                // list has no recycled row to offer.
                default:
                    res = convertView;
                    break;
            }
            return res;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Twice MessageManager.getCount(), matching the sent/received split in getItemViewType;
        // every value that method returns must be below this, e.g. a count of 16 gives 32 types
        // numbered 0 to 31.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07b4b90870852470a6a67ef2a343dd43", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07b4b90870852470a6a67ef2a343dd43", new Class[0], Integer.TYPE)).intValue() : MessageManager.getCount() * 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "31dd0b57f95302eef778baf45bb140fa", 6917529027641081856L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "31dd0b57f95302eef778baf45bb140fa", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else {
            // Goes through getItem, so a dispatched getItem also decides the view type.
            IMMessage message = (IMMessage) this.getItem(position);

            // two view types per message type: sent by the current user and received
            int index = MessageManager.getMessageShowingIndex(message.getMsgType()) * 2;
            // Compares with the uid current at call time, not with myUid stored in the
            // constructor; e.g. a showing index of 3 gives 6 for the current user's messages and 7
            // for others.
            if (message.getFromUid() == MessageTransferManager.getInstance().getCurrentUid()) {
                return index;
            } else {
                return index + 1;
            }
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Defers to BaseAdapter, which treats each row as enabled.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "17ad97b734ca566b1b75f7bdf46408fa", 6917529027641081856L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "17ad97b734ca566b1b75f7bdf46408fa", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : super.isEnabled(position);
    }

    /**
     * Removes only the first message whose uuid equals the argument; a uuid that matches nothing
     * leaves the list as it was, and the list view is not notified.
     */
    public void onDeleteMessageRes(String uuid) {
        if (!PatchProxy.isSupport(new Object[]{uuid}, this, changeQuickRedirect, false, "2765a243ec78ed982fc1e867d38db526", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            Iterator<IMMessage> iterator = mMsgList.iterator();
            while (iterator.hasNext()) {
                IMMessage message = iterator.next();
                if (message.getMsgUuid().equals(uuid)) {
                    // Removes through the list rather than the iterator, so the break right after
                    // it matters: advancing a fail-fast java.util iterator after such a removal
                    // throws ConcurrentModificationException.
                    mMsgList.remove(message);
                    break;
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{uuid}, this, changeQuickRedirect, false, "2765a243ec78ed982fc1e867d38db526", new Class[]{String.class}, Void.TYPE);
        }
    }

    public void onScrollStop() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cd430ccc82bba73c4aec0e58a86804e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            // Code 3 is the code the switch in getView pairs with VideoMessageFragment; the
            // instanceof test also covers a missing fragment, since null is never an instance of a
            // class.
            Fragment fragment = fm.findFragmentByTag(makeFragmentTag(3));
            if (fragment instanceof VideoMessageFragment) {
                VideoMessageFragment videoMessageFragment = (VideoMessageFragment) fragment;
                videoMessageFragment.onScrollStop();
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cd430ccc82bba73c4aec0e58a86804e", new Class[0], Void.TYPE);
        }
    }

    public void onScrollStart() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c6df1133d55c81eb06f1e96221fe7d1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            // Same type-3 lookup as onScrollStop, forwarding the start of scrolling instead.
            Fragment fragment = fm.findFragmentByTag(makeFragmentTag(3));
            if (fragment instanceof VideoMessageFragment) {
                VideoMessageFragment videoMessageFragment = (VideoMessageFragment) fragment;
                videoMessageFragment.onScrollStart();
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c6df1133d55c81eb06f1e96221fe7d1", new Class[0], Void.TYPE);
        }
    }

    public void stopPlayVoice() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f8fbf9c0ddd7ba79c0babd6338169af", 6917529027641081856L, new Class[0], Void.TYPE)) {
            // Code 2 is the code getView pairs with VoiceMessageFragment; the fragment is asked to
            // stop with a null message and true.
            Fragment fragment = fm.findFragmentByTag(makeFragmentTag(2));
            if (fragment instanceof VoiceMessageFragment) {
                VoiceMessageFragment voiceMessageFragment = (VoiceMessageFragment) fragment;
                voiceMessageFragment.stopPlayVoice(null, true);
            }
            // Called whether or not a voice fragment was found, so IMClient's voice mail playback
            // is stopped either way.
            IMClient.getInstance().stopPlayVoiceMail();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f8fbf9c0ddd7ba79c0babd6338169af", new Class[0], Void.TYPE);
        }
    }

    /**
     * Holder for general messages; its view field starts as null until it is filled.
     */
    public static class GeneralMsgView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatGeneralMsgView chatGeneralMsgView;

        public GeneralMsgView() {
            this.chatGeneralMsgView = null;
        }
    }

    /**
     * Carries both a long-text view and a file view, with isFile starting as true; which view
     * applies is left to whoever fills the holder.
     */
    public static class FileView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatLongTextMsgView chatLongTextMsgView;
        public ChatFileMsgView chatFileMsgView;
        public boolean isFile;

        public FileView() {
            this.chatLongTextMsgView = null;
            this.chatFileMsgView = null;
            this.isFile = true;
        }
    }

    public static class VoiceView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatVoiceMsgView chatVoiceMsgView;
    }

    /**
     * Holds two link views side by side plus an isPubMsg flag, which starts false as a Java
     * boolean field default.
     */
    public static class SingleLinkView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatSingleLinkMsgView chatSingleLinkMsgView = null;
        public ChatLinkMsgView chatLinkMsgView = null;
        public boolean isPubMsg;
    }

    public static class MultiLinkView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatMultiLinkMsgView chatMultiLinkMsgView = null;
    }

    public static class GPSView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatLocationMsgView chatLocationMsgView;
    }

    public static class VCardView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatVCardMsgView chatVCardMsgView = null;
    }

    public static class EmotionView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatEmotionMsgView chatEmotionMsgView;
    }

    public static class CalendarView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatCalendarMsgView chatCalendarMsgView;
    }

    public static class EventView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatEventMsgView chatEventMsgView;
    }

    public static class CustomView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatCustomMsgView chatCustomMsgView;
    }

    public static class PubNoticeView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatPubNoticeMsgView chatPubNoticeMsgView;
    }

    public static class PicView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatPictureMsgView chatPictureMsgView;
    }

    public static class VideoHolder extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatVideoMsgView chatVideoMsgView;
    }

    /**
     * Base of every holder nested here, carrying the message, an int type and a sender id; type
     * and sender start at 0 and imMessage at null.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMMessage imMessage;
        public int type;
        public long sender;

        public ViewHolder() {
            this.type = 0;
            this.sender = 0L;
        }
    }

    public static class TextMsgView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatTextMsgView chatTextMsgView = null;
    }

    public static class UNKnownMsgView extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ChatUnKnownMsgView chatUnKnownMsgView = null;
    }

    public String parseVideoDuration(int duration) {
        return "";
    }

    public String parseVideoSize(int size) {
        return "";
    }

}
