/*
 * Renders voice-message rows in a chat list and plays them one at a time, tracking the playing
 * message by its UUID in playMsgUuId. A tap on a row starts, stops or switches playback through
 * MessageTransferManager, and this fragment is passed in as the play listener. When a clip
 * completes, the next unplayed voice clip from the other party is chained automatically. Play
 * animations are kept in step by scanning the visible ListView rows of the SessionFragment. While
 * a clip plays, the proximity sensor switches between earpiece and speaker, saving and later
 * restoring the user's music volume. Audio files that are missing are requested for download, and
 * their URLs are remembered so that the same file is not requested twice.
 */
package com.sankuai.xm.ui.messagefragment;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.base.voicemail.IAudioPlayListener;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatVoiceMsgView;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.session.SessionFragment;
import com.sankuai.xm.ui.util.ChatKitTransfer;
import com.sankuai.xm.ui.view.ScreenLock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the sensor listener for proximity, the audio callback target for playback, and the
 * message renderer for voice rows. All mutable state below belongs to one fragment instance and is
 * only touched from its lifecycle and callback methods.
 */
public class VoiceMessageFragment extends MessageFragment implements SensorEventListener, IAudioPlayListener, MessageInterface {
    /**
     * Each method first asks PatchProxy whether a replacement is registered through this field. If
     * one is, the call is forwarded there and the body in the else branch is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same value is compared against tag.type when scanning rows, and against getMsgType()
     * when looking for the next voice clip, so these must stay in agreement.
     */
    public static int TYPE;

    /**
     * Null or empty means nothing is playing, and isPlaying() relies on exactly this. Matching
     * against it is always done with equalsIgnoreCase on the message's UUID, so a null here simply
     * matches no row.
     */
    private String playMsgUuId;//正在播放的语音

    private ScreenLock screenLock;
    /**
     * Proximity readings in the range from 0 up to, but not including, this value count as near,
     * which selects the earpiece.
     */
    private static final float PROXIMITY_THRESHOLD = 5.0f;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private AudioManager audioManager;
    /**
     * The value -1 is a sentinel meaning no volume is saved. Any other value is the music volume
     * saved before earpiece mode raised it, and it is restored and cleared when the speaker
     * returns.
     */
    private int currVolume;//当前手动设置的音量
    /**
     * Holds the URLs for which this fragment has requested a download and has not yet seen the
     * file. It is used to avoid queuing the same download twice when the user taps repeatedly.
     */
    private ArrayList<String> mDownloadUrlList;

    static {
        // Static initialiser, which goes through the same patch check as the methods before
        // assigning TYPE.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ce282a23552089f6b2d5b56b31fb1532", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ce282a23552089f6b2d5b56b31fb1532", new Class[0], Void.TYPE);
        } else {
            // This sets the row type used for voice holders, the media folder index and the
            // message type filter in getNextVoiceMsg.
            TYPE = 2;
        }
    }

    public VoiceMessageFragment() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37e4fc15004a413ab495e18b44466da8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37e4fc15004a413ab495e18b44466da8", new Class[0], Void.TYPE);
        } else {
            // Start with no saved volume and an empty download list, so the first earpiece switch
            // captures the user's current volume.
            currVolume = -1;
            mDownloadUrlList = new ArrayList<>();
        }
    }

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    /**
     * Builds or reuses a ChatVoiceMsgView for one message. It syncs the view's play animation with
     * playMsgUuId and tags the view with a VoiceView holder, which the click handlers and the row
     * scans read later.
     */
    @Override
    public View getContentView(BaseAdapter baseAdapter, View contentView, int position, IMMessage msg) {
        View result;
        if (PatchProxy.isSupport(new Object[] { baseAdapter, contentView, new Integer(position), msg }, this, changeQuickRedirect, false, "566d518ae50f5e88aeb08b21ef6cd71c", 6917529027641081856L, new Class[] { BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class }, View.class)) {
            result = (View) PatchProxy.accessDispatch(new Object[] { baseAdapter, contentView, new Integer(position), msg }, this, changeQuickRedirect, false, "566d518ae50f5e88aeb08b21ef6cd71c", new Class[] { BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class }, View.class);
        } else {
            // Turns the IM message into the ChatKit form that the view renders. The second
            // argument is passed as null.
            ChatKitMessage message = ChatKitTransfer.uiMessageToChatKitMessage(msg, null);
            long uid = MessageTransferManager.getInstance().getCurrentUid();
            int style = 0;
            if (msg.getFromUid() == uid) {
                style = 4;//自己发送的消息样式
            }

            ChatVoiceMsgView vmsgView;
            // A recycled view is reused only when its style matches. For example, a style-0 view
            // recycled into a row for the user's own message (style 4) is discarded and a new view
            // is built, because the layout differs.
            result = vmsgView = (contentView != null && contentView instanceof ChatVoiceMsgView && style == ((ChatVoiceMsgView) contentView).style) ? (ChatVoiceMsgView) contentView : new ChatVoiceMsgView(getActivity(), style);
            vmsgView.setMessage(message);
            dealMessageBase(vmsgView, uid == msg.getFromUid());
            dealTime(vmsgView, msg, position, baseAdapter);
            // Recycled views can carry another message's animation. Only the row whose UUID
            // matches the playing one animates, and it is started only if not already running, so
            // it does not restart each time the row is rebound.
            if (msg.getMsgUuid().equalsIgnoreCase(playMsgUuId)) {
                if (!vmsgView.isPlaying) {
                    vmsgView.startPlayAnim();
                }
            } else {
                vmsgView.stopPlayAnim();
            }
            // Every bind checks the cached audio file, so scrolling a missing clip into view
            // queues its download ahead of any tap.
            checkVoiceFileExist(msg);
            // The click handlers read this holder through getTag(), and so do the visible-row
            // scans, which need type set to TYPE to recognise voice rows.
            SessionAdapter.VoiceView holder = new SessionAdapter.VoiceView();
            holder.chatVoiceMsgView = vmsgView;
            holder.imMessage = msg;
            holder.type = TYPE;
            vmsgView.setTag(holder);
            dealSenderView(vmsgView, msg);
        }
        return result;
    }

    /**
     * The tag is read as the base ViewHolder, which is enough here because only imMessage is
     * needed to open the long-press actions.
     */
    @Override
    public void onMsgLongClick(View itemview) {
        if (PatchProxy.isSupport(new Object[] { itemview }, this, changeQuickRedirect, false, "386ec95f54f87f75869f915481f64ac5", 6917529027641081856L, new Class[] { View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { itemview }, this, changeQuickRedirect, false, "386ec95f54f87f75869f915481f64ac5", new Class[] { View.class }, Void.TYPE);
        } else if (itemview instanceof ChatVoiceMsgView) {
            SessionAdapter.ViewHolder holder = (SessionAdapter.ViewHolder) itemview.getTag();
            final IMMessage message = holder.imMessage;
            msgLongClick(message, TYPE);
        }
    }

    /**
     * Tapping decides between three cases. If nothing is playing, it plays without scanning other
     * rows. If the tapped clip is the one playing, it stops and also stops the player. If another
     * clip is tapped, it plays with a scan so that the old row's animation is stopped.
     */
    @Override
    public void onMsgClick(View itemview) {
        if (PatchProxy.isSupport(new Object[] { itemview }, this, changeQuickRedirect, false, "e2ce5f61407db4e399f11a81952c37d7", 6917529027641081856L, new Class[] { View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { itemview }, this, changeQuickRedirect, false, "e2ce5f61407db4e399f11a81952c37d7", new Class[] { View.class }, Void.TYPE);
        } else if (itemview instanceof ChatVoiceMsgView) {
            SessionAdapter.VoiceView holder = (SessionAdapter.VoiceView) itemview.getTag();
            IMMessage message = holder.imMessage;
            if (playMsgUuId == null) {
                playVoiceMail(holder, false);
            } else if (message.getMsgUuid().equalsIgnoreCase(playMsgUuId)) {
                stopPlayVoice(holder, true);
            } else {
                playVoiceMail(holder, true);
            }
        }
    }

    /**
     * Plays one clip if its local file exists. When updateViews is true, visible rows are
     * rescanned so that any other animating row is stopped.
     */
    private void playVoiceMail(SessionAdapter.VoiceView holder, boolean updateViews) {
        if (PatchProxy.isSupport(new Object[] { holder, new Byte(updateViews ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "e5ac331502b3c6e42c2d115a7333a95b", 6917529027641081856L, new Class[] { SessionAdapter.VoiceView.class, Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { holder, new Byte(updateViews ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "e5ac331502b3c6e42c2d115a7333a95b", new Class[] { SessionAdapter.VoiceView.class, Boolean.TYPE }, Void.TYPE);
        } else {
            IMMessage message = holder.imMessage;
            // An empty path cannot be played. A path whose file is absent is treated as still
            // downloading, and a download is queued only if this fragment has not already
            // requested that URL.
            if (TextUtils.isEmpty(((AudioMessage) message).getPath())) {
                ToastUtils.showToast(getActivity(), R.string.audio_file_path_empty);
            } else if (!new File(((AudioMessage) message).getPath()).exists()) {
                ToastUtils.showToast(getActivity(), R.string.audio_file_path_downloading);
                if (!mDownloadUrlList.contains(((AudioMessage) message).getUrl())) {
                    checkVoiceFileExist(message);
                }
            } else {
                // The file is present, so its URL no longer needs tracking. playMsgUuId is set
                // before the animation call because the row scan matches rows against it.
                mDownloadUrlList.remove(((AudioMessage) message).getUrl());
                playMsgUuId = message.getMsgUuid();
                startPlayAnimation(holder, updateViews);
                boolean isFromOther = false;
                // Only clips from the other party are marked with status 11. getNextVoiceMsg reads
                // that status to skip clips already heard, and the flag tells the transfer manager
                // the clip came from someone else.
                if (message.getFromUid() != MessageTransferManager.getInstance().getCurrentUid()) {
                    message.setMsgStatus(11);//标记为已播放
                    isFromOther = true;
                }
                // Passing this fragment as the listener routes onPrepared, onError and
                // onCompletion back here, which is what drives animation and auto-advance.
                MessageTransferManager.getInstance().playVoiceMail(isFromOther, message.getMsgUuid(), ((AudioMessage) message).getPath(), this);
            }
        }
    }

    /**
     * Starts the animation on the row of the playing message. With updateViews true, or no holder
     * given, it searches the visible rows for that message instead and stops animation on every
     * other visible voice row. It does nothing once the fragment is detached from its activity.
     */
    public void startPlayAnimation(SessionAdapter.VoiceView fromHolder, boolean updateViews) {
        if (PatchProxy.isSupport(new Object[] { fromHolder, new Byte(updateViews ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "ee715d0a5e0bb15106fcd06a2ef0716b", 6917529027641081856L, new Class[] { SessionAdapter.VoiceView.class, Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { fromHolder, new Byte(updateViews ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "ee715d0a5e0bb15106fcd06a2ef0716b", new Class[] { SessionAdapter.VoiceView.class, Boolean.TYPE }, Void.TYPE);
        } else if (getActivity() == null) {
        } else {
            SessionAdapter.VoiceView holder = fromHolder;
            if (updateViews || fromHolder == null) {
                SessionFragment mSessionFragment;
                // Rows live in the SessionFragment found at R.id.list. If it is absent, only the
                // given holder, if any, is animated.
                if ((mSessionFragment = (SessionFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.list)) != null) {
                    ListView listView = (ListView) mSessionFragment.mListChat.findViewById(android.R.id.list);
                    int mStartIndex = listView.getFirstVisiblePosition();
                    int mEndIndex = listView.getLastVisiblePosition();
                    // getChildAt takes child indices, not adapter positions, so the loop runs over
                    // the visible count. For example, with first 10 and last 14 it runs 5 times,
                    // for children 0 to 4.
                    for (int lv = 0; lv < mEndIndex - mStartIndex + 1; lv++) {
                        View t_v = listView.getChildAt(lv);
                        if (t_v != null) {
                            SessionAdapter.ViewHolder tag = (SessionAdapter.ViewHolder) t_v.getTag();
                            // Only rows tagged with the voice type are cast to VoiceView, so other
                            // message types in the list are skipped.
                            if (tag != null && tag.type == 2) {
                                IMMessage message = tag.imMessage;
                                // The matching row becomes the target. Any other voice row still
                                // animating is stopped, which clears leftovers from the previously
                                // playing clip.
                                if (message != null && message.getMsgUuid().equalsIgnoreCase(playMsgUuId)) {
                                    holder = (SessionAdapter.VoiceView) tag;
                                } else {
                                    if (((SessionAdapter.VoiceView) tag).chatVoiceMsgView.isPlaying) {
                                        stopPlayAnimation((SessionAdapter.VoiceView) tag);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // If the playing row is scrolled off screen, holder may stay null. getContentView then
            // starts its animation when the row is bound again.
            if (holder != null) {
                holder.chatVoiceMsgView.startPlayAnim();
            }
        }
    }

    /**
     * Stops one row's animation. With a null holder it looks up the visible row whose UUID equals
     * playMsgUuId, so callers must clear playMsgUuId only after calling this.
     */
    public void stopPlayAnimation(SessionAdapter.VoiceView fromHolder) {
        if (PatchProxy.isSupport(new Object[] { fromHolder }, this, changeQuickRedirect, false, "1e7a58cca06913ef6551629aa15c5b82", 6917529027641081856L, new Class[] { SessionAdapter.VoiceView.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { fromHolder }, this, changeQuickRedirect, false, "1e7a58cca06913ef6551629aa15c5b82", new Class[] { SessionAdapter.VoiceView.class }, Void.TYPE);
        } else {
            SessionAdapter.VoiceView holder = fromHolder;
            if (holder == null) {
                if (getActivity() == null) {
                    return;
                }
                SessionFragment sessionFragment = (SessionFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.list);
                if (sessionFragment != null && sessionFragment.mListChat != null) {
                    ListView listView = (ListView) sessionFragment.mListChat.findViewById(android.R.id.list);
                    int mStartIndex = listView.getFirstVisiblePosition();
                    int mEndIndex = listView.getLastVisiblePosition();
                    for (int lv = 0; lv < mEndIndex - mStartIndex + 1; lv++) {
                        View t_v = listView.getChildAt(lv);
                        if (t_v != null) {
                            SessionAdapter.ViewHolder tag = (SessionAdapter.ViewHolder) t_v.getTag();
                            if (tag != null && tag.type == 2) {
                                IMMessage message = tag.imMessage;
                                if (message != null && message.getMsgUuid().equalsIgnoreCase(playMsgUuId)) {
                                    holder = (SessionAdapter.VoiceView) tag;
                                }
                            }
                        }
                    }
                }
            }
            if (holder != null) {
                holder.chatVoiceMsgView.stopPlayAnim();
            }
        }
    }

    /**
     * 检查语音文件是否存在，不存在则主动下载
     */
    public void checkVoiceFileExist(IMMessage msg) {
        // The file checked here is the cache name derived from the URL inside media folder 2, not
        // the message's own path.
        if (PatchProxy.isSupport(new Object[] { msg }, this, changeQuickRedirect, false, "c91681c648622aac683107718dbfafcd", 6917529027641081856L, new Class[] { IMMessage.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { msg }, this, changeQuickRedirect, false, "c91681c648622aac683107718dbfafcd", new Class[] { IMMessage.class }, Void.TYPE);
        } else {
            String url = ((AudioMessage) msg).getUrl();
            String tmpFile = FileUtils.makePath(IMClient.getInstance().getMediaFolder(2), FileUtils.getCacheFileName(url));
            File file = new File(tmpFile);
            // The URL is removed first and added back only when a download is actually queued. An
            // existing file, or an empty URL, therefore leaves it untracked.
            mDownloadUrlList.remove(((AudioMessage) msg).getUrl());
            if (!file.exists()) {
                UILog.e("VoiceMessageFragment.checkVoiceFileExist,没有音频文件，重新下载");
                if (!TextUtils.isEmpty(((AudioMessage) msg).getUrl())) {
                    IMClient.getInstance().addDownload((MediaMessage) msg, url, tmpFile, 4);
                    mDownloadUrlList.add(((AudioMessage) msg).getUrl());//把下载过的URl保存
                }
            }
        }
    }

    /**
     * On view teardown, any clip still playing is stopped and the speaker is restored, so audio
     * mode does not stay in earpiece mode. Failures are logged and reported, not rethrown.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31ae52d8e853bf7377bb72002f3389f5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31ae52d8e853bf7377bb72002f3389f5", new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
            UILog.d("VoiceMessageFragment .onDestroyView");
            if (!TextUtils.isEmpty(playMsgUuId)) {
                IMClient.getInstance().stopPlayVoiceMail();
                try {
                    setSpeakerphone(true, false);
                } catch (Exception e) {
                    UILog.e("VoiceMessageFragment.onDestroyView, setSpeakerphone ex,ex=" + e.toString());
                    ExceptionStatisticsContext.reportDaily("imkit", "VoiceMessageFragment::onDestroyView", e);
                }
            }
        }
    }

    /**
     * The ScreenLock is created with the activity here and destroyed in onDetach. Between those
     * points setSpeakerphone may lock or release it, and it checks for null after detach.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[] { activity }, this, changeQuickRedirect, false, "7641504299f7e3bf53d4014347883b1f", 6917529027641081856L, new Class[] { Activity.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { activity }, this, changeQuickRedirect, false, "7641504299f7e3bf53d4014347883b1f", new Class[] { Activity.class }, Void.TYPE);
        } else {
            super.onAttach(activity);
            screenLock = new ScreenLock(activity);
        }
    }

    /**
     * Destroys and nulls screenLock before the superclass detaches, so later setSpeakerphone calls
     * skip it.
     */
    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "096b64ad3cbe8bb655d99b1de866dbd8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "096b64ad3cbe8bb655d99b1de866dbd8", new Class[0], Void.TYPE);
        } else {
            screenLock.destory();
            screenLock = null;
            super.onDetach();
        }
    }

    /**
     * The audio and sensor services are fetched here. onResume and setSpeakerphone use them, so
     * they rely on the lifecycle order that puts onStart before onResume.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37b0dbc300d8bf135baf89018e45e1d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37b0dbc300d8bf135baf89018e45e1d5", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            sensorManager = (SensorManager) (getActivity().getSystemService(Context.SENSOR_SERVICE));
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * The listener is registered while the fragment is resumed and unregistered in onPause, so
     * readings arrive only while it is in the foreground.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d63459c645ea200be183747e3ee17cb9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d63459c645ea200be183747e3ee17cb9", new Class[0], Void.TYPE);
        } else {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            super.onResume();
        }
    }

    /**
     * Leaving the foreground stops the sensor and any playback, and also tells the player to stop,
     * because setServerStop is true.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b01ee58da161583da10b3d0f1544e74", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b01ee58da161583da10b3d0f1544e74", new Class[0], Void.TYPE);
        } else {
            sensorManager.unregisterListener(this, proximitySensor);
            if (!TextUtils.isEmpty(playMsgUuId)) {
                stopPlayVoice(null, true);
            }
            super.onPause();
        }
    }

    /**
     * Readings are acted on only while a clip plays, so the audio route is never switched when
     * idle.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (PatchProxy.isSupport(new Object[] { event }, this, changeQuickRedirect, false, "6a7a487121b455683ee9ccd4f7ef1cdc", 6917529027641081856L, new Class[] { SensorEvent.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { event }, this, changeQuickRedirect, false, "6a7a487121b455683ee9ccd4f7ef1cdc", new Class[] { SensorEvent.class }, Void.TYPE);
        } else if (isPlaying() && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            try {
                float distance = event.values[0];
                // Despite its name, this flag is true when the object is near. setSpeakerphone
                // gets its negation. For example, with a maximum range of 8, a reading of 3 gives
                // near, which selects the earpiece. A reading of 8 is not below 5, which gives far
                // and selects the speaker.
                boolean speakerOn = distance >= 0.0 && distance < PROXIMITY_THRESHOLD
                        && distance < proximitySensor.getMaximumRange();
                setSpeakerphone(!speakerOn, true);
            } catch (Exception e) {
                ExceptionStatisticsContext.reportDaily("imkit", "VoiceMessageFragment::onSensorChanged", e);
            }
        }
    }

    /**
     * Required by SensorEventListener. Accuracy changes need no handling here.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Switches between speaker and earpiece. Speaker mode restores the saved volume, sets normal
     * audio mode and releases the screen lock. Earpiece mode sets in-call mode, saves and raises
     * the music volume, and locks the screen. Both paths tell IMClient the new mode.
     */
    private void setSpeakerphone(boolean speakerOn, boolean showTip) {
        if (PatchProxy.isSupport(new Object[] { new Byte(speakerOn ? (byte) 1 : (byte) 0), new Byte(showTip ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "5d3666c5556bb217f06e5cfc54025ee6", 6917529027641081856L, new Class[] { Boolean.TYPE, Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(speakerOn ? (byte) 1 : (byte) 0), new Byte(showTip ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "5d3666c5556bb217f06e5cfc54025ee6", new Class[] { Boolean.TYPE, Boolean.TYPE }, Void.TYPE);
        } else {
            if (speakerOn) {
                // The volume is restored only if earpiece mode saved one. Resetting to -1 lets the
                // next earpiece switch save afresh.
                if (currVolume != -1) {//还原音量
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    currVolume = -1;
                }
                audioManager.setMode(AudioManager.MODE_NORMAL);
                // showTip is false from the stop paths, so a toast appears only for a
                // sensor-driven switch back to the speaker during playback.
                if (isPlaying() && showTip && getActivity() != null)//仅仅提示手持状态的TIP,而没有从手持到免提的状态转变，不提示
                {
                    CustomToast.make(getActivity(), getString(R.string.voice_speakerphone_on), -1).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL).show();
                }
                // screenLock is null after onDetach, so this path can still run safely once
                // detached.
                if (screenLock != null) {
                    screenLock.release();
                }
            } else {
                // In-call mode routes audio to the earpiece while the ear is near the screen.
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (currVolume == -1) {
                    currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                // The music volume is raised to four fifths of its maximum, using integer
                // division. A maximum of 15 gives 12, and a maximum of 7 gives 5. The user's
                // volume is saved just above, only if none is saved yet, so that it can be
                // restored later.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 4 / 5, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                // The screen is locked while the phone is held to the ear, and released again on
                // the speaker path.
                if (screenLock != null) {
                    screenLock.lock();
                }
            }
            // The IM player is told which mode is now active, after the local audio settings have
            // changed.
            IMClient.getInstance().changeSpeakPhoneMode(speakerOn, false);
        }
    }

    /**
     * Reports whether a clip is playing, based only on playMsgUuId being non-empty.
     */
    private boolean isPlaying() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d69624b4f2e86fb5edc847b5d74cf2ab", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d69624b4f2e86fb5edc847b5d74cf2ab", new Class[0], Boolean.TYPE);
        }
        return !TextUtils.isEmpty(playMsgUuId);
    }

    // ==========================================================
    // VOICE PLAY
    // ==========================================================
    public void stopPlayVoice(SessionAdapter.VoiceView fromHolder, boolean setServerStop) {
        // Ends playback. setServerStop is true when the user stops or the fragment pauses, and
        // false when the player has already ended, as in onError and playNextVoiceMail.
        if (PatchProxy.isSupport(new Object[] { fromHolder, new Byte(setServerStop ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "14999e039f68b96c3c8c58db0599d692", 6917529027641081856L, new Class[] { SessionAdapter.VoiceView.class, Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { fromHolder, new Byte(setServerStop ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "14999e039f68b96c3c8c58db0599d692", new Class[] { SessionAdapter.VoiceView.class, Boolean.TYPE }, Void.TYPE);
        } else {
            // When the player has already finished or failed, it is not told to stop again.
            if (setServerStop) {
                IMClient.getInstance().stopPlayVoiceMail();
            }
            // The speaker is always restored when playback ends, and no tip is shown. Errors are
            // logged and reported, so cleanup continues.
            try {
                setSpeakerphone(true, false);
            } catch (Exception e) {
                UILog.e("VoiceMessageFragment.playVoiceMail.onCompletion, setSpeakerphone ex,ex=" + e.toString());
                ExceptionStatisticsContext.reportDaily("imkit", "VoiceMessageFragment::stopPlayVoice", e);
            }

            // This order matters. A null holder makes stopPlayAnimation find the row through
            // playMsgUuId, so clearing it first would leave the row animating.
            stopPlayAnimation(fromHolder);
            playMsgUuId = null;
        }
    }

    /**
     * Chained from onCompletion. It plays the next clip found by getNextVoiceMsg under the same
     * file checks as a tap. Every failure, or the absence of a next clip, ends through
     * stopPlayVoice(null, false), because the player has already stopped.
     */
    private void playNextVoiceMail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6003c45cb36b67ba65d54a13a17d97d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6003c45cb36b67ba65d54a13a17d97d", new Class[0], Void.TYPE);
        } else if (getActivity() == null) {
        } else {
            AudioMessage message = getNextVoiceMsg();
            if (message != null) {
                if (TextUtils.isEmpty(message.getPath())) {
                    ToastUtils.showToast(getActivity(), R.string.audio_file_path_empty);
                    stopPlayVoice(null, false);
                } else if (!new File(message.getPath()).exists()) {
                    ToastUtils.showToast(getActivity(), R.string.audio_file_path_downloading);
                    if (!mDownloadUrlList.contains(message.getUrl())) {
                        checkVoiceFileExist(message);
                    }
                    stopPlayVoice(null, false);
                } else {
                    mDownloadUrlList.remove(message.getUrl());
                    playMsgUuId = message.getMsgUuid();
                    // With a null holder and a row scan, the finished clip's row stops animating
                    // and the next clip's row starts, if it is on screen.
                    startPlayAnimation(null, true);
                    boolean isFromOther = false;
                    if (message.getFromUid() != MessageTransferManager.getInstance().getCurrentUid()) {
                        message.setMsgStatus(11);//标记为已播放
                        isFromOther = true;
                    }
                    MessageTransferManager.getInstance().playVoiceMail(isFromOther, message.getMsgUuid(), message.getPath(), this);
                }
            } else {
                stopPlayVoice(null, false);
            }
        }
    }

    /**
     * Finds the clip to auto-play after the current one. If the current clip is the user's own, it
     * returns null. Otherwise it returns the first later voice clip from the other party, or null
     * if that clip is already marked 11. For example, in the list [A playing, B own voice, C from
     * other, unplayed], B is passed over and C is returned. If C has status 11, the result is null
     * even when a later unplayed clip exists.
     */
    private AudioMessage getNextVoiceMsg() {
        AudioMessage message;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa5fbe60ed56da5502f5e82ffcb89233", 6917529027641081856L, new Class[0], AudioMessage.class)) {
            return (AudioMessage) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa5fbe60ed56da5502f5e82ffcb89233", new Class[0], AudioMessage.class);
        } else if (getActivity() == null) {
            message = null;
        } else {
            SessionFragment fragment;
            // Only the list held by the SessionFragment at R.id.list is searched. Without it,
            // there is no next clip.
            if ((fragment = (SessionFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.list)) != null) {//仅仅支持主界面的语音
                List<IMMessage> listChatMsgs = fragment.getMsgLists();
                for (int i = 0; i < listChatMsgs.size(); i++) {//遍历一遍消息，找到当前播放的位置
                    IMMessage msg = listChatMsgs.get(i);
                    if (msg.getMsgUuid().equalsIgnoreCase(playMsgUuId)) {//找当前播放的语音
                        if (msg.getFromUid() == MessageTransferManager.getInstance().getCurrentUid()) {
                            return null;//后面的不找了
                        }
                        for (int j = i + 1; j < listChatMsgs.size(); j++) {
                            msg = listChatMsgs.get(j);
                            if (msg.getMsgType() == 2 && msg.getFromUid() != MessageTransferManager.getInstance().getCurrentUid()) //语音，且对方的语音
                            {
                                return msg.getMsgStatus() != 11 ? (AudioMessage) msg : null;//播放过的语音就不播了
                            }
                        }
                        return null;
                    }
                }
            }
            message = null;
        }
        return message;
    }

    /**
     * Runs once the player is ready. A full row scan animates the playing row and stops all
     * others.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (PatchProxy.isSupport(new Object[] { mp }, this, changeQuickRedirect, false, "12d20002449d51ee58dc8256e4372043", 6917529027641081856L, new Class[] { MediaPlayer.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { mp }, this, changeQuickRedirect, false, "12d20002449d51ee58dc8256e4372043", new Class[] { MediaPlayer.class }, Void.TYPE);
        } else {
            startPlayAnimation(null, true);
        }
    }

    /**
     * Clears playback without telling the player to stop, and shows an error toast only while
     * still attached to an activity.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        boolean result;
        if (PatchProxy.isSupport(new Object[] { mp, new Integer(what), new Integer(extra) }, this, changeQuickRedirect, false, "c790504607002e64d3d870e5d2540766", 6917529027641081856L, new Class[] { MediaPlayer.class, Integer.TYPE, Integer.TYPE }, Boolean.TYPE)) {
            result = (Boolean) PatchProxy.accessDispatch(new Object[] { mp, new Integer(what), new Integer(extra) }, this, changeQuickRedirect, false, "c790504607002e64d3d870e5d2540766", new Class[] { MediaPlayer.class, Integer.TYPE, Integer.TYPE }, Boolean.TYPE);
        } else {
            stopPlayVoice(null, false);
            if (getActivity() != null) {
                ToastUtils.showToast(getActivity(), R.string.play_audio_exception);
            }
            result = false;
        }
        return result;
    }

    /**
     * At the end of a clip, playback moves straight on to the next unplayed clip from the other
     * party, or stops.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (PatchProxy.isSupport(new Object[] { mp }, this, changeQuickRedirect, false, "2a7d23ad19533200d3306636cea249e1", 6917529027641081856L, new Class[] { MediaPlayer.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { mp }, this, changeQuickRedirect, false, "2a7d23ad19533200d3306636cea249e1", new Class[] { MediaPlayer.class }, Void.TYPE);
        } else {
            playNextVoiceMail();
        }
    }
}
