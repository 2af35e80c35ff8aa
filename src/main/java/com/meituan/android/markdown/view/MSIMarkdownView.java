/*
 * A FrameLayout wrapping one multi-line TextView that shows markdown parsed into spans by a
 * renderer. Content arrives through setContent, which replaces it, or appendContent, which adds to
 * the raw text built up so far; either way the parsed result is stored in sourceText. isStreaming
 * displays it: in SINGLE mode it reveals sourceText batchSize characters every batchInterval ms
 * through a Handler, copying a growing prefix into visibleText; otherwise it shows everything at
 * once. Each display step reports height changes, and completion goes to the render-finish
 * callback. renderedLength, the count of characters already shown, is shared by these methods.
 */
package com.meituan.android.markdown.view;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.markdown.api.HeightChangeCallback;
import com.meituan.android.markdown.api.LinkClickListener;
import com.meituan.android.markdown.api.MarkdownRenderer;
import com.meituan.android.markdown.api.MarkdownView;
import com.meituan.android.markdown.api.RenderFinishCallback;
import com.meituan.android.markdown.internal.stream.StreamRenderAnimationType;
import com.meituan.android.markdown.theme.MarkdownTheme;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSIMarkdownView extends FrameLayout implements MarkdownView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String TAG = "MSIMarkdownView";
    public TextView textView;
    public MarkdownRenderer renderer;

    /**
     * Count of leading sourceText characters already shown in batch mode; the next batch continues
     * from here instead of from zero.
     */
    public int renderedLength;
    /**
     * Raw markdown accumulated so far; each append re-parses this whole string, not just the new
     * part.
     */
    public String content;

    public StreamRenderAnimationType animationType = StreamRenderAnimationType.NONE;
    /**
     * Defaults reveal 10 characters per step, one step every 100 ms.
     */
    public int batchSize = 10;
    public int batchInterval = 100;
    public Handler handler;
    public boolean initialized = false;
    /**
     * The pending batch step; it is removed before each reschedule so only one batch chain is
     * queued.
     */
    public Runnable batchRunnable;
    public HeightChangeCallback heightChangeCallback;
    public RenderFinishCallback renderFinishCallback;
    /**
     * Last reported layout height, so the height callback fires only when it changes.
     */
    public int lastHeight = 0;
    /**
     * sourceText holds the full parsed text and visibleText the prefix on screen; both are reused
     * by clearing and refilling.
     */
    public final SpannableStringBuilder sourceText = new SpannableStringBuilder();
    public final SpannableStringBuilder visibleText = new SpannableStringBuilder();

    static {
        Paladin.record(2295772468724554412L);
    }

    public MSIMarkdownView(Context context) {
        super(context);
        this.initView();
    }

    private void initView() {
        if (initialized) return;

        setClipToPadding(false);
        textView = new TextView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(lp);
        textView.setSingleLine(false);
        textView.setMaxLines(Integer.MAX_VALUE);
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        addView(textView);

        // A Handler built without a Looper binds to the constructing thread's Looper, so batches
        // run on that thread.
        handler = new Handler();
        renderer = new com.meituan.android.markdown.internal.render.MarkdownRenderer(getContext());

        this.initialized = true;
    }

    private void scheduleBatch() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be41ead77b02edf9651ba62c5e0404f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be41ead77b02edf9651ba62c5e0404f9");
            return;
        }
        // Caps renderedLength at sourceText.length() - 1 so a non-empty source always shows at
        // least one more step: with 50 characters and renderedLength 60 it becomes 49; with an
        // empty source it becomes 0.
        renderedLength = Math.min(Math.max(sourceText.length() - 1, 0), renderedLength);

        // Cancels the old chain through the previous reference before a new method reference
        // replaces it.
        this.handler.removeCallbacks(batchRunnable);
        batchRunnable = this::renderNextBatch;
        // The first step runs after one interval, so appends arriving faster than batchInterval
        // keep postponing it.
        this.handler.postDelayed(batchRunnable, this.batchInterval);
    }

    private void renderNextBatch() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e6b71c2dde06fe12de4fda60f26439a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e6b71c2dde06fe12de4fda60f26439a");
            return;
        }
        if (renderedLength < sourceText.length()) {
            // Example: 25 source characters, renderedLength 20, batchSize 10 gives toRender =
            // min(5, 10) = 5, so all 25 are shown and the next run ends the chain.
            int toRender = Math.min(sourceText.length() - renderedLength, batchSize);
            // visibleText is rebuilt from a prefix of sourceText each step, and subSequence
            // carries the spans inside that prefix.
            visibleText.clear();
            visibleText.append(sourceText.subSequence(0, renderedLength + toRender));

            textView.setText(visibleText);
            updateHeight();
            requestLayout();

            renderedLength += toRender; // 更新已经渲染的长度
            // Reposts the same runnable until renderedLength reaches the source length.
            handler.postDelayed(batchRunnable, batchInterval);
        } else {
            if (handler != null) {
                handler.removeCallbacks(batchRunnable);
            }
            // Reached once everything is visible, or at once when the source is empty.
            notifyRenderFinished();
        }
    }

    private void updateHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f54c1c3d59a68493e548fd0d09819e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f54c1c3d59a68493e548fd0d09819e9");
            return;
        }
        // getLayout() is null before the TextView's first layout, and then no height is reported.
        if (textView.getLayout() != null) {
            int currentHeight = textView.getLayout().getHeight();
            if (currentHeight != lastHeight) {
                lastHeight = currentHeight;
                if (heightChangeCallback != null) {
                    heightChangeCallback.onHeightChanged(lastHeight);
                }
            }
        }
    }

    @Override
    public final void clear() {
        if (handler != null) {
            handler.removeCallbacks(batchRunnable);
        }
        renderedLength = 0;
        content = "";
        sourceText.clear();
        textView.setText(sourceText);
    }

    @Override
    public final boolean isStreaming() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "755a0c65408d370a248ef0c77b9833da", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "755a0c65408d370a248ef0c77b9833da");
        }
        // SINGLE mode reveals the text in timed batches; any other type shows the whole text and
        // reports completion synchronously.
        if (animationType == StreamRenderAnimationType.SINGLE) {
            scheduleBatch();
        } else {
            textView.setText(sourceText);
            updateHeight();
            requestLayout();
            notifyRenderFinished();
        }
        // Returns true on both paths.
        return true;
    }

    @Override
    public final boolean appendContent(CharSequence delta) {
        Object[] objArr = {delta};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13bca8939b1c1f6751b5a3527c42e8f1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13bca8939b1c1f6751b5a3527c42e8f1");
        }
        // A null content counts as empty, and the delta is added by string concatenation before
        // the whole text is parsed again.
        content = (content == null ? "" : content) + delta;
        final Spanned spanned = renderer.parseMarkdown(content);
        sourceText.clear();
        sourceText.append(spanned);
        // Displays after every append; in SINGLE mode the kept renderedLength means text already
        // revealed is not animated again.
        isStreaming();
        return true;
    }

    @Override
    public final boolean isRenderFinished() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b7cff44da95a290caf17be860d51ea5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b7cff44da95a290caf17be860d51ea5");
        }
        // Cancels the pending batch, leaving the reveal where it stopped, without showing the rest
        // or notifying.
        this.handler.removeCallbacks(this.batchRunnable);
        return true;
    }

    @Override
    public void setStreamAnimationType(StreamRenderAnimationType streamAnimationType) {
        this.animationType = streamAnimationType;
    }

    @Override
    public void setStreamRenderSingleBatchInterval(int streamRenderSingleBatchInterval) {
        this.batchInterval = streamRenderSingleBatchInterval;
    }

    @Override
    public void setStreamRenderSingleBatchSize(int streamRenderSingleBatchSize) {
        this.batchSize = streamRenderSingleBatchSize;
    }

    @Override
    public void setContent(CharSequence charSequence) {
        // A null argument is handled as empty content.
        if (charSequence == null) {
            charSequence = "";
        }

        if (this.handler != null) {
            this.handler.removeCallbacks(batchRunnable);
        }

        // A null parse result becomes an empty builder so the length checks below stay defined.
        Spanned spanned = renderer.parseMarkdown(charSequence.toString());
        if (spanned == null) {
            spanned = new SpannableStringBuilder();
        }

        // 已渲染长度缩减到新旧内容的相同前缀
        this.renderedLength = Math.min(spanned.length(), this.renderedLength);
        // Shrinks renderedLength until old and new text share that many leading characters: old
        // "Hello world" fully shown, new "Hello there", stops at 6 ("Hello "), so the next reveal
        // resumes there.
        while (this.renderedLength > 0 && (
                sourceText.length() < this.renderedLength ||
                        spanned.length() < this.renderedLength ||
                        !TextUtils.equals(
                                sourceText.subSequence(0, this.renderedLength),
                                spanned.subSequence(0, this.renderedLength)
                        )
        )) {
            this.renderedLength--;
        }

        // Only stores the new text; nothing changes on screen until isStreaming or appendContent
        // runs.
        this.content = charSequence.toString();
        this.sourceText.clear();
        this.sourceText.append(spanned);
    }

    @Override
    public void setLinkClickListener(LinkClickListener linkClickListener) {
        Object[] objArr = {linkClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da68bae6942b59332d93b5291a4865ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da68bae6942b59332d93b5291a4865ff");
            return;
        }
        if (renderer != null) {
            renderer.setLinkClickListener(linkClickListener);
        }
    }

    @Override
    public void setHeightChangeCallback(HeightChangeCallback callback) {
        this.heightChangeCallback = callback;
    }

    @Override
    public void setRenderFinishCallback(RenderFinishCallback callback) {
        this.renderFinishCallback = callback;
    }

    @Override
    public void setCustomMarkdownTheme(MarkdownTheme theme) {
        Object[] objArr = {theme};
        ChangeQuickRedirect changeQuickRedirect = MSIMarkdownView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a02416b196264634f960684f2cb1f06e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a02416b196264634f960684f2cb1f06e");
        } else {
            // The theme affects later parsing; text already stored or shown is not parsed again
            // here.
            renderer.setTheme(theme);
        }
    }

    private void notifyRenderFinished() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76ff091de667b29513dafdf6cc05de60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76ff091de667b29513dafdf6cc05de60");
            return;
        }
        // Does nothing when no callback is set.
        if (renderFinishCallback != null) {
            renderFinishCallback.onFinished();
        }
    }

    @Override
    public void finalize() {
        if (renderer instanceof com.meituan.android.markdown.internal.render.MarkdownRenderer) {
            com.meituan.android.markdown.internal.render.MarkdownRenderer internalRenderer = (com.meituan.android.markdown.internal.render.MarkdownRenderer) renderer;
            if (!internalRenderer.renderExecutor.isShutdown()) {
                internalRenderer.renderExecutor.shutdown();
            }
        }
    }
}
