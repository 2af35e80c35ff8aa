/*
 * Speaks push reminder text through SoundManager and reports playback progress to the server.
 * handleRemind stores the push and wraps its text in a speak root, then calls speak. speak stops a
 * running sound of type 37, registers the single listener again and queues the text. The
 * listener's callbacks keep the shared playing flag current, send ring status on start and
 * completion for first reminders, and mark group "B" sessions read on completion. One singleton
 * holds the last text, push and retry flag, so a later speak overwrites what pending callbacks
 * will read.
 */
package com.sankuai.wme.im.tts;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.im.tts.api.IMTTSRequest;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;

import java.util.ArrayList;
import java.util.List;

public final class TtsManager {
    public static final String TAG = "IMTTSManager";
    /**
     * An onError with this code replays the last text, once per speak.
     */
    public static final String ERROR_CODE = "400007";
    /**
     * Sent as playStatus by reportRingStatus: the listener sends STATE_START when playback starts
     * and STATE_COMPLETE when it completes.
     */
    public static final int STATE_START = 0;
    public static final int STATE_LOW_PRIORITY = 1;
    public static final int STATE_COMPLETE = 2;

    static {
        Paladin.record(-7641510542138171109L);
    }

    /**
     * Last text passed to speak, kept so onError can replay it.
     */
    public String text = "";
    public PushMessage pushMessage;
    /**
     * Sound types the listener is registered for; the constructor adds only 37.
     */
    public List<Integer> playTypes = new ArrayList<>();
    public boolean playing;
    /**
     * Cleared by every speak and set after the one replay in onError.
     */
    private boolean tokenRetried;
    public MediaService.MediaPlaybackListener listener;

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates exactly one instance even with concurrent callers.
     */
    private static final class SingletonHolder {
        public static final TtsManager INSTANCE = new TtsManager();

        public static TtsManager getInstance() {
            return INSTANCE;
        }
    }

    public static TtsManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Registers the listener once at creation; speak registers it again because onOrderUpdate can
     * remove it.
     */
    private TtsManager() {
        playTypes.add(37);
        listener = new MediaService.MediaPlaybackListener() {
            @Override
            public boolean onComplete(final int soundType) {
                AppLogger.logInfo(TAG, "onComplete [" + soundType + "]");
                playing = false;
                // Status is reported before the read receipt, and both use the pushMessage stored
                // by the latest handleRemind.
                reportRingStatus(STATE_COMPLETE);
                sendReadReceipt();
                return true;
            }

            @Override
            public void onStart(int soundType) {
                AppLogger.logInfo(TAG, "onStart [" + soundType + "]");
                playing = true;
                reportRingStatus(STATE_START);
            }

            @Override
            public boolean onError(int errorType, String errorCode) {
                AppLogger.logInfo(TAG, "onError [" + errorType + "]");
                playing = false;

                // Only this error code replays the last text, once per speak; any other error just
                // ends playback.
                if (ERROR_CODE.equals(errorCode) && !tokenRetried) {
                    speak(text);
                    // Must come after speak, because speak resets the flag to false; setting it
                    // before the call would be undone and allow endless replays.
                    tokenRetried = true;
                }
                return false;
            }

            @Override
            public boolean onStop(int stopType) {
                AppLogger.logInfo(TAG, "onStop [" + stopType + "]");
                playing = false;
                return false;
            }
        };
        SoundManager.addPlayListener(listener, playTypes);
    }

    private boolean isPlaying() {
        return playing;
    }

    private void sendReadReceipt() {
        if (pushMessage == null) {
            return;
        }

        // Only first reminders in group "B" get a read receipt; any other push leaves the session
        // untouched.
        if (pushMessage.firstRemind == 1 && "B".equals(pushMessage.group)) {
            // Chat and peer ids come from the push; the remaining arguments are fixed constants.
            SessionId sessionId = SessionId.obtain(pushMessage.chatId, pushMessage.peerUid, 3, (short)0, (short)1001);
            IMClient.getInstance().sendPubOpposite(sessionId, System.currentTimeMillis());

            List<SessionId> list = new ArrayList<>();
            list.add(sessionId);
            // Marks that same single session read, passing no callback.
            IMClient.getInstance().readSessionSync(list, null);
        }
    }

    public final void speak(String message) {
        text = message;
        tokenRetried = false;
        // A running speech is stopped before the new text is queued.
        if (playing) {
            SoundManager.stopSound(37);
        }
        // Removing before adding puts the listener back if onOrderUpdate dropped it, without
        // leaving two registrations.
        SoundManager.removePlayListener(listener);
        SoundManager.addPlayListener(listener, playTypes);
        SoundManager.playSound(37,
                1, false, message, new SoundRequest.OrderListener() {
                    @Override
                    public void onOrderUpdate(List<Long> orders, int playingSoundType) {
                        // Playing is cleared and the listener removed here, so this request sends
                        // no status reports until the next speak adds the listener again.
                        AppLogger.logInfo(TAG, "onLowPriorityIgnored() called with: playingSoundType = ["
                                + playingSoundType + "]");
                        playing = false;
                        SoundManager.removePlayListener(listener);
                    }

                    @Override
                    public void onOrderUpdateWithEmbed(List<Long> orders, boolean isSuccess, int failReason,
                            int errorType) {

                    }
                }, null);
    }

    /**
     * Example: "hi" becomes "<speak>hi</speak>".
     */
    private String wrapSsml(String text) {
        return "<speak>" + text + "</speak>";
    }

    /**
     * Null is ignored; otherwise the push is stored before speaking so the callbacks report on
     * this reminder.
     */
    public void handleRemind(PushMessage push) {
        if (push == null) {
            return;
        }

        pushMessage = push;
        speak(wrapSsml(push.remindText));
    }

    private void reportRingStatus(int playStatus) {
        if (pushMessage == null) {
            return;
        }
        // Only first reminders are reported, with userId and group taken from the stored push and
        // the request tagged with TAG.
        if (pushMessage.firstRemind == 1) {
            WMNetwork.sendRequest(WMNetwork.getService(IMTTSRequest.class).setRemindRingStatus(pushMessage.userId,
                    pushMessage.group, playStatus), new RemindStatusCallback(this), TAG);
        }
    }
}
