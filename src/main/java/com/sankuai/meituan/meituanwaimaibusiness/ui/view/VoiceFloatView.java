/*
 * Shows a spoken message's title in a floating panel and reports on its playback. playVoice
 * registers the view with the shared VoiceBroadcastTtsManager, stores the message there and starts
 * playback. From then on the manager's callbacks drive the panel: onStart and onResume show the
 * title scrolling with the pause icon, onPause shows the play icon, and the complete, error, stop
 * and low-priority callbacks hide it. Two flags carry state across callbacks: playResultReported
 * lets one play result out per message, and hasReportRead lets the read request run once per
 * message. The click listeners act on whatever message the manager currently holds.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GetRefundImgRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.util.OceanLogUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouter;
import com.sankuai.wme.baseui.MarqueeTextView;
import com.sankuai.wme.data.voicebroadcast.VoicePushInfo;
import com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.TagUtil;
import com.sankuai.wme.utils.VoiceBroadcastReporter;
import com.sankuai.wme.voice.VoiceBroadcastControl;
import com.sankuai.wme.voice.VoiceMessageInitiativeRequestManager;

import javax.annotation.Nonnull;

/**
 * Floating panel that shows and controls the voice broadcast. It registers itself as a callback of
 * VoiceBroadcastTtsManager and reports show, close, read and play results once per message.
 */
public class VoiceFloatView extends FrameLayout implements VoiceBroadcastTtsManager.VoiceBroadcastCallback {
    public static final String TAG = "VoiceFloatView";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The close click and the pause, complete, error, stop and low-priority callbacks each check
     * and then set this flag, so the first of them to run sends the single play result for the
     * current message.
     */
    public boolean playResultReported;
    /**
     * Set in onStart. Every reported duration except onError's is the current time minus this
     * value; for example, a start at 5000 and a report at 12500 give 7500 ms.
     */
    public long playStartTime;
    public ConstraintLayout floatingLayout;
    public ImageView playStateView;
    public MarqueeTextView voiceContentView;
    public LinearLayout contentLayout;
    public ImageView closeView;
    /**
     * Limits the read request and the push-message log in onStart to once per message, even when
     * onStart fires again for the same message; playVoice clears it.
     */
    public boolean hasReportRead;

    static {
        Paladin.record(2019645454003939642L);
    }

    public VoiceFloatView(Context context) {
        this(context, null);
    }

    public VoiceFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts as already reported, so no play result is sent before a message has been played.
        // playVoice and onTokenError clear it.
        this.playResultReported = true;
        this.hasReportRead = false;
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_floating_voice), this, true);
        floatingLayout = (ConstraintLayout) findViewById(R.id.voice_floating);
        playStateView = (ImageView) findViewById(R.id.iv_play_states);
        voiceContentView = (MarqueeTextView) findViewById(R.id.tv_voice_content);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        closeView = (ImageView) findViewById(R.id.iv_close);
        // Stays hidden until a manager callback shows it.
        setVisibility(View.GONE);
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Builds the route from the manager's current message and pause state; for
                // example, id 42 while paused gives message/audio&messageId=42&isPause=1.
                String format = String.format("message/audio&messageId=%d&isPause=%d", Long.valueOf(VoiceBroadcastTtsManager.getInstance().pushInfo.id), Integer.valueOf(VoiceBroadcastTtsManager.getInstance().paused ? 1 : 0));
                WmRouter.getInstance().buildMtfPage(format).open(VoiceFloatView.this.getContext());
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Hides the panel first, then releases playback, then reports the close using the
                // message the manager still holds.
                VoiceFloatView.hideView(VoiceFloatView.this);
                VoiceBroadcastTtsManager.getInstance().release();
                VoicePushInfo voicePushInfo = VoiceBroadcastTtsManager.getInstance().pushInfo;
                VoiceBroadcastReporter.reportClose(VoiceFloatView.this.getContext(), voicePushInfo.id, voicePushInfo.title);
                // A close that comes before any terminal callback reports the result with code 0
                // and the time since onStart. Setting the flag stops any later callback for the
                // same message from reporting a second time.
                if (!VoiceFloatView.isPlayResultReported(VoiceFloatView.this)) {
                    VoiceBroadcastReporter.reportPlayResult(VoiceFloatView.this.getContext(), voicePushInfo.id, voicePushInfo.title, System.currentTimeMillis() - VoiceFloatView.getPlayStartTime(VoiceFloatView.this), 0);
                    VoiceFloatView.setPlayResultReported(VoiceFloatView.this, true);
                }
            }
        });
        playStateView.setOnClickListener(new OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The click changes no view here; the icon changes only when show or showWithText
                // runs from a callback.
                VoiceBroadcastTtsManager.getInstance().pauseOrResume();
                VoicePushInfo voicePushInfo = VoiceBroadcastTtsManager.getInstance().pushInfo;
                VoiceBroadcastReporter.reportPlayStateClick(VoiceFloatView.this.getContext(), voicePushInfo.id, voicePushInfo.title);
            }
        });
    }

    /**
     * These static accessors let the anonymous listeners and runnables reach the private hide
     * method and this view's fields. setPlayResultReported returns the value it stores.
     */
    public static void hideView(VoiceFloatView voiceFloatView) {
        voiceFloatView.hide();
    }

    public static boolean setPlayResultReported(VoiceFloatView voiceFloatView, boolean z) {
        voiceFloatView.playResultReported = z;
        return z;
    }

    public static boolean isPlayResultReported(VoiceFloatView voiceFloatView) {
        return voiceFloatView.playResultReported;
    }

    public static long getPlayStartTime(VoiceFloatView voiceFloatView) {
        return voiceFloatView.playStartTime;
    }

    public static ConstraintLayout getFloatingLayout(VoiceFloatView voiceFloatView) {
        return voiceFloatView.floatingLayout;
    }

    public static ImageView getPlayStateView(VoiceFloatView voiceFloatView) {
        return voiceFloatView.playStateView;
    }

    public static MarqueeTextView getVoiceContentView(VoiceFloatView voiceFloatView) {
        return voiceFloatView.voiceContentView;
    }

    /**
     * Gives the panel its paused look: it shows the panel with the play icon and stops the
     * marquee, but keeps the current title text. The PatchProxy check can divert the call before
     * any view changes.
     */
    private void show() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4e782c17da46fa181436a0e026d2ec04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4e782c17da46fa181436a0e026d2ec04");
            return;
        }
        // View.post runs these changes on the UI thread, whatever thread the callback arrives on.
        this.floatingLayout.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                VoiceFloatView.this.setVisibility(View.VISIBLE);
                VoiceFloatView.getFloatingLayout(VoiceFloatView.this).setVisibility(View.VISIBLE);
                VoiceFloatView.getPlayStateView(VoiceFloatView.this).setImageResource(Paladin.trace(R.drawable.icon_voice_play));
                VoiceFloatView.getVoiceContentView(VoiceFloatView.this).setSelected(false);
                VoiceFloatView.getVoiceContentView(VoiceFloatView.this).setEllipsize(null);
            }
        });
    }

    /**
     * Hides the panel and clears the title, so a later show without text displays an empty title
     * until showWithText sets one.
     */
    private void hide() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "709621d6fe585e87bd0fb97e75bfa39e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "709621d6fe585e87bd0fb97e75bfa39e");
            return;
        }
        this.floatingLayout.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                VoiceFloatView.this.setVisibility(View.GONE);
                VoiceFloatView.getFloatingLayout(VoiceFloatView.this).setVisibility(View.GONE);
                VoiceFloatView.getVoiceContentView(VoiceFloatView.this).setText("");
            }
        });
    }

    /**
     * Unlike onDetachedFromWindow, this releases playback before unregistering.
     */
    private void removeCallback() {
        VoiceBroadcastTtsManager.getInstance().release();
        VoiceBroadcastTtsManager.getInstance().removeCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering stops the manager's callbacks from reaching this view once it leaves the
        // window; playback itself is not released here.
        VoiceBroadcastTtsManager.getInstance().removeCallback(this);
        super.onDetachedFromWindow();
    }

    /**
     * Starts one message. It registers this view so callbacks reach it, then builds the SSML with
     * VoiceBroadcastControl and plays it with type 1, the only type accepts lets through. Both
     * flags are reset afterwards, so the next terminal callback reports a result and the next
     * onStart sends the read once for this message.
     */
    public void playVoice(final VoicePushInfo voicePushInfo) {
        Object[] args = {voicePushInfo};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e5f5cca50973e8c1a667d224b3e4c190", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e5f5cca50973e8c1a667d224b3e4c190");
            return;
        }
        VoiceBroadcastTtsManager.getInstance().addCallback(this);
        // The manager keeps this message as shared state, and the click listeners read it back
        // from there.
        VoiceBroadcastTtsManager.getInstance().pushInfo = voicePushInfo;
        VoiceBroadcastTtsManager.getInstance().play(VoiceBroadcastControl.buildBroadcastSsml(voicePushInfo.getSSMLBroadcastMsg()), 1);
        this.playResultReported = false;
        this.hasReportRead = false;
    }

    /**
     * Shows the paused look and, if no result was sent yet, reports code 2 with the time played so
     * far.
     */
    @Override // com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager.VoiceBroadcastCallback
    public final void onPause(@Nonnull VoicePushInfo voicePushInfo) {
        show();
        if (!this.playResultReported) {
            VoiceBroadcastReporter.reportPlayResult(getContext(), voicePushInfo.id, voicePushInfo.title, System.currentTimeMillis() - this.playStartTime, 2);
            this.playResultReported = true;
        }
    }

    @Override // com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager.VoiceBroadcastCallback
    public final void onStart(@Nonnull VoicePushInfo voicePushInfo) {
        // Reports a show only when the panel was not already visible, so a repeated start while
        // the panel is shown is not counted twice.
        if (getVisibility() != View.VISIBLE) {
            VoiceBroadcastReporter.reportShow(getContext(), voicePushInfo.id, voicePushInfo.title);
        }
        // Reset on each onStart, so durations count from the latest start.
        this.playStartTime = System.currentTimeMillis();
        showWithText(voicePushInfo.title);
        LogUtil.logInfo(TAG, "before sig read hasReportRead = " + this.hasReportRead);
        // Everything below runs once per message; a repeated onStart only refreshes the panel and
        // the start time.
        if (this.hasReportRead) {
            return;
        }
        if (voicePushInfo.isInitiativeRequest) {
            // Runs only for messages flagged isInitiativeRequest, and only on their first start.
            VoiceMessageInitiativeRequestManager.getInstance().recordLocalPlayTimes();
        }
        // Requests the message detail by id, tagged with this view's identity; a success only
        // writes a log line.
        WMNetwork.request(WMNetwork.getService(GetRefundImgRequestBuilder.class).requestDetail(voicePushInfo.id), new ResponseSubscriber() {
            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                StringResponse stringResponse = (StringResponse) baseResponse;
                LogUtil.logInfo("VoiceFloatView", "sig read msg success!");
            }

            private void logSuccess(@NonNull StringResponse stringResponse) {
                LogUtil.logInfo("VoiceFloatView", "sig read msg success!");
            }
        }, TagUtil.identityOf(this));
        // Logs the push message with its msgId and traceId before the flag is set.
        OceanLogUtil.reportPushMessage(getContext(), 3, voicePushInfo.msgId, voicePushInfo.traceId);
        this.hasReportRead = true;
        LogUtil.logInfo(TAG, "hasReportRead = " + this.hasReportRead);
    }

    /**
     * Restores the playing look and the title after a pause, without touching playStartTime or any
     * report.
     */
    @Override // com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager.VoiceBroadcastCallback
    public final void onResume(@Nonnull VoicePushInfo voicePushInfo) {
        showWithText(voicePushInfo.title);
    }

    /**
     * Hides the panel and, unless a result was already sent, reports code 1 with the full played
     * time.
     */
    @Override // com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager.VoiceBroadcastCallback
    public final void onComplete(@Nonnull VoicePushInfo voicePushInfo) {
        hide();
        if (!this.playResultReported) {
            VoiceBroadcastReporter.reportPlayResult(getContext(), voicePushInfo.id, voicePushInfo.title, System.currentTimeMillis() - this.playStartTime, 1);
            this.playResultReported = true;
        }
    }

    /**
     * Hides the panel and reports code 4 with a duration of 0 instead of the elapsed time.
     */
    @Override // com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager.VoiceBroadcastCallback
    public final void onError(@Nonnull VoicePushInfo voicePushInfo, String str) {
        hide();
        if (!this.playResultReported) {
            VoiceBroadcastReporter.reportPlayResult(getContext(), voicePushInfo.id, voicePushInfo.title, 0L, 4);
            this.playResultReported = true;
        }
    }

    /**
     * Sends the same report as onPause, code 2 with the elapsed time, but hides the panel instead
     * of showing it.
     */
    @Override // com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager.VoiceBroadcastCallback
    public final void onStop(@Nonnull VoicePushInfo voicePushInfo) {
        hide();
        if (!this.playResultReported) {
            VoiceBroadcastReporter.reportPlayResult(getContext(), voicePushInfo.id, voicePushInfo.title, System.currentTimeMillis() - this.playStartTime, 2);
            this.playResultReported = true;
        }
    }

    /**
     * Hides the panel and reports code 3 with the elapsed time, once per message.
     */
    @Override // com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager.VoiceBroadcastCallback
    public final void onLowPriorityIgnored2(@Nonnull VoicePushInfo voicePushInfo) {
        hide();
        if (!this.playResultReported) {
            VoiceBroadcastReporter.reportPlayResult(getContext(), voicePushInfo.id, voicePushInfo.title, System.currentTimeMillis() - this.playStartTime, 3);
            this.playResultReported = true;
        }
    }

    /**
     * Only reopens reporting. The panel is left as it is, and the next terminal callback sends a
     * result even if one was already sent for this message.
     */
    @Override // com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager.VoiceBroadcastCallback
    public final void onTokenError(@Nonnull VoicePushInfo voicePushInfo) {
        this.playResultReported = false;
    }

    /**
     * Only type 1 passes, which matches the type playVoice plays with.
     */
    @Override // com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager.VoiceBroadcastCallback
    public final boolean accepts(int type) {
        return type == 1;
    }

    /**
     * Gives the panel its playing look: pause icon and scrolling title. A TextView marquee runs
     * only while the view is selected, so setSelected(true) goes together with MARQUEE ellipsize;
     * the text is set last, inside the same posted runnable.
     */
    private void showWithText(final String str) {
        Object[] args = {str};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bf659619c633cfbed1aad931e861ab0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bf659619c633cfbed1aad931e861ab0f");
            return;
        }
        this.floatingLayout.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                VoiceFloatView.this.setVisibility(View.VISIBLE);
                VoiceFloatView.getFloatingLayout(VoiceFloatView.this).setVisibility(View.VISIBLE);
                VoiceFloatView.getPlayStateView(VoiceFloatView.this).setImageResource(Paladin.trace(R.drawable.icon_voice_pause));
                VoiceFloatView.getVoiceContentView(VoiceFloatView.this).setSelected(true);
                VoiceFloatView.getVoiceContentView(VoiceFloatView.this).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                VoiceFloatView.getVoiceContentView(VoiceFloatView.this).setText(str);
            }
        });
    }
}
