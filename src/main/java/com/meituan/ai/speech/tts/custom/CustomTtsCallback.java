/*
 * Relays player and synthesis events first to TtsEventReporter and then to optional user
 * callbacks: playback events (ready, start, buffer, pause, stop, end, failed) go to
 * userTtsPlayerCallback, and synthesis results go to userTtsCallback. Most handlers begin with a
 * PatchProxy check; when it reports support, they dispatch through changeQuickRedirect and skip
 * their own body. Reporting never depends on a user callback being set, so events are logged even
 * when nobody listens. Synthesis successes share two fields that count chunks per segment id, so
 * only some of those chunks are reported.
 */
package com.meituan.ai.speech.tts.custom;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.ai.speech.tts.TTSCallback;
import com.meituan.ai.speech.tts.log.TtsEventReporter;
import com.meituan.ai.speech.tts.player.TTSPlayerCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class CustomTtsCallback implements ICustomTtsCallback {

    static {
        Paladin.record(6845975403537593183L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public TTSPlayerCallback userTtsPlayerCallback;
    public TTSCallback userTtsCallback;

    /**
     * Id of the segment that the last non-empty chunk belonged to. It starts empty and empty ids
     * never reach the comparison, so the first real id always counts as a new segment.
     */
    public String currentSegmentId = "";
    /**
     * Zero-based position of the latest chunk within currentSegmentId; it stays -1 until the first
     * chunk with a non-empty id arrives.
     */
    public int textSynthesiseSuccessIndex = -1;

    /**
     * Passing null stops the forwarding of playback events, but not their reporting.
     */
    public final void setUserTtsPlayerCallback(@Nullable TTSPlayerCallback ttsPlayerCallback) {
        this.userTtsPlayerCallback = ttsPlayerCallback;
    }

    public final void setUserTtsCallback(@Nullable TTSCallback ttsCallback) {
        this.userTtsCallback = ttsCallback;
    }

    /**
     * 准备就绪
     */
    @Override
    public final void onPlayReady() {
        Object[] objArr = new Object[0];
        // When PatchProxy reports support, the call is dispatched through changeQuickRedirect and
        // nothing below runs, including the report and the user callback.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed3d85d48a935ac5c9aed9a7cb2417c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed3d85d48a935ac5c9aed9a7cb2417c3");
            return;
        }
        TtsEventReporter.onPlayerReady();
        // Read into a local once so that the null check and the call use the same reference even
        // if the field is replaced meanwhile.
        TTSPlayerCallback ttsPlayerCallback = userTtsPlayerCallback;
        if (ttsPlayerCallback != null) {
            ttsPlayerCallback.onReady();
        }
    }

    @Override
    public final void onPlayStart() {
        TtsEventReporter.onPlayerStart();
        TTSPlayerCallback ttsPlayerCallback = userTtsPlayerCallback;
        if (ttsPlayerCallback != null) {
            ttsPlayerCallback.onStart();
        }
    }

    @Override
    public final void onPlayBuffer() {
        TtsEventReporter.onPlayerBuffer();
        TTSPlayerCallback ttsPlayerCallback = userTtsPlayerCallback;
        if (ttsPlayerCallback != null) {
            ttsPlayerCallback.onBuffer();
        }
    }

    @Override
    public final void onPlayPause() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3231ffa32e5860ced9ae02b30ea7dcc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3231ffa32e5860ced9ae02b30ea7dcc4");
            return;
        }
        TtsEventReporter.onPlayerPause();
        TTSPlayerCallback ttsPlayerCallback = userTtsPlayerCallback;
        if (ttsPlayerCallback != null) {
            ttsPlayerCallback.onPause();
        }
    }

    @Override
    public final void onPlayStop() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ccb209c1d0b6d9ccef957096b8a14a88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ccb209c1d0b6d9ccef957096b8a14a88");
            return;
        }
        TtsEventReporter.onPlayerStop();
        TTSPlayerCallback ttsPlayerCallback = userTtsPlayerCallback;
        if (ttsPlayerCallback != null) {
            ttsPlayerCallback.onStop();
        }
    }

    @Override
    public final void onPlayEnd() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0a5275bf3803342d21ef9c97a9e05914", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0a5275bf3803342d21ef9c97a9e05914");
            return;
        }
        TtsEventReporter.onPlayerEnd();
        TTSPlayerCallback ttsPlayerCallback = userTtsPlayerCallback;
        if (ttsPlayerCallback != null) {
            ttsPlayerCallback.onEnd();
        }
    }

    @Override
    public final void onPlayFailed(int errorCode, String errorMsg) {
        TtsEventReporter.onPlayerFail(errorCode, errorMsg);
        TTSPlayerCallback ttsPlayerCallback = userTtsPlayerCallback;
        if (ttsPlayerCallback != null) {
            ttsPlayerCallback.onFailed(errorCode, errorMsg);
        }
    }

    @Override
    public final void onSynthesiseSuccess(@Nullable String id, int dataType, @NotNull byte[] audio) {
        Object[] objArr = {id, new Integer(dataType), audio};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fda48a03c36e4baed48898dbd1137b7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fda48a03c36e4baed48898dbd1137b7c");
            return;
        }
        // Chunks with a null or empty id skip counting and reporting, but they are still forwarded
        // to the user callback below.
        if (!TextUtils.isEmpty(id)) {
            // A new id restarts the count at 0, and a repeat of the current id advances it.
            if (!id.equals(currentSegmentId)) {
                textSynthesiseSuccessIndex = 0;
            } else {
                textSynthesiseSuccessIndex += 1;
            }
            currentSegmentId = id;
            // Reports every 20th chunk of a segment plus any chunk with dataType -2. For example,
            // chunks of id "a" get indexes 0, 1, …, 20, so chunks 0 and 20 are reported, and a
            // switch to id "b" reports its index 0 at once.
            if (dataType == -2 || textSynthesiseSuccessIndex % 20 == 0) {
                TtsEventReporter.onTranslateSuccess(id, dataType, audio.length, textSynthesiseSuccessIndex);
            }
        }
        TTSCallback ttsCallback = this.userTtsCallback;
        if (ttsCallback != null) {
            ttsCallback.success(id, dataType, audio);
        }
    }

    @Override
    public final void onSynthesiseFailed(@Nullable String id, int errorCode, @NotNull String errorMsg) {
        Object[] objArr = {id, new Integer(errorCode), errorMsg};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "05ad17b6bbef2f5c5ff196d1b31b108b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "05ad17b6bbef2f5c5ff196d1b31b108b");
            return;
        }
        // Failures are reported for every id, including null or empty ones, unlike the sampled
        // reporting of successes.
        TtsEventReporter.onTranslateFail(id, errorCode, errorMsg);
        TTSCallback ttsCallback = this.userTtsCallback;
        if (ttsCallback != null) {
            ttsCallback.failed(id, errorCode, errorMsg);
        }
    }
}
