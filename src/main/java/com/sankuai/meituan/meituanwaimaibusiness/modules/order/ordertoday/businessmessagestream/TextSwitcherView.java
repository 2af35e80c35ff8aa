/*
 * Rolling text view that cycles through a list of strings. makeView supplies the single-line,
 * ellipsized TextViews the switcher flips between, and a SwitchHandler holding the view weakly
 * drives the loop. Attaching to a window posts message 1 at once. Each handling calls advanceText,
 * which shows the current string and moves the index on with wrap-around, then reposts after
 * getInterval. Detaching removes pending ticks. setMessages swaps the list and restarts at the
 * first entry, so it may be called before or after attaching.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.sankuai.wme.utils.AppLogger;

public class TextSwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View makeView() {
        // When PatchProxy reports a patch, the patched version runs and the body below is skipped.
        // Most methods here open with the same check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9479e2a6ad43029651e1d295663e22e2", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9479e2a6ad43029651e1d295663e22e2", new Class[0], View.class);
        }
        // ViewSwitcher.setFactory calls this once for each of its two children, so both TextViews
        // get these settings.
        TextView textView = new TextView(getContext());
        textView.setTextSize(14.0f);
        textView.setTextColor(getResources().getColor(R.color.business_messages_stream));
        textView.setSingleLine(true);
        // Together with single-line mode, a long message is cut with a trailing ellipsis instead
        // of wrapping.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * Runs on the Looper of the thread that creates it. Holding the view through a WeakReference
     * lets the view be collected while a tick is still queued.
     */
    private static final class SwitchHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<TextSwitcherView> viewRef;

        public SwitchHandler(TextSwitcherView textSwitcherView) {
            if (PatchProxy.isSupport(new Object[]{textSwitcherView}, this, changeQuickRedirect, false, "5d2b849e578e812a97d04cae3db17b4a", 4611686018427387904L, new Class[]{TextSwitcherView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{textSwitcherView}, this, changeQuickRedirect, false, "5d2b849e578e812a97d04cae3db17b4a", new Class[]{TextSwitcherView.class}, Void.TYPE);
            } else {
                this.viewRef = new WeakReference<>(textSwitcherView);
            }
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "d76d716186748dd6efe9d925ff005628", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "d76d716186748dd6efe9d925ff005628", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // Only what == 1 is acted on; any other code is ignored and schedules nothing.
            switch (message.what) {
                case 1:
                    TextSwitcherView textSwitcherView = this.viewRef.get();
                    if (textSwitcherView != null) {
                        textSwitcherView.advanceText();
                    }
                    // The next tick is posted after the text step, so a change follows getInterval
                    // ms after this one ran.
                    sendMessageDelayed(obtainMessage(1), TextSwitcherView.getInterval());
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Log tag used when advanceText catches an exception.
     */
    private String tag;

    public TextSwitcherView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d042275468a476e134591ea64eb402b8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d042275468a476e134591ea64eb402b8", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The list starts empty and the index at 0, so ticks before setMessages pass through
        // advanceText without showing anything.
        this.messages = new ArrayList<>();
        this.messageIndex = 0;
        this.tag = TextSwitcherView.class.getSimpleName();
        // initView must run after the fields above. It creates switchHandler, which the attach and
        // detach callbacks use.
        initView();
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ceadf31f6906b6449fbc7d4520615bce", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ceadf31f6906b6449fbc7d4520615bce", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // This constructor is the one used when inflating from layout XML. It sets up the same
        // state as the one-argument constructor.
        this.messages = new ArrayList<>();
        this.messageIndex = 0;
        this.tag = TextSwitcherView.class.getSimpleName();
        initView();
    }

    /**
     * Shared by all instances. It is the delay in milliseconds between text changes, read through
     * getInterval.
     */
    private static long defaultInterval;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "29f24db7d115124f82892a2b51b57551", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "29f24db7d115124f82892a2b51b57551", new Class[0], Void.TYPE);
        } else {
            // With 3000 ms and three messages, each string shows for about 3 s and the list
            // repeats about every 9 s.
            defaultInterval = 3000L;
        }
    }

    public static long getInterval() {
        return defaultInterval;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8700ae96ac7573306334006c405a9cf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8700ae96ac7573306334006c405a9cf8", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        // Each tick schedules only the next one, so removing pending message 1 ends the loop once
        // the view leaves the window.
        this.switchHandler.removeMessages(1);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16e2fc0ea97a840f42dca6ba43d56bd4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16e2fc0ea97a840f42dca6ba43d56bd4", new Class[0], Void.TYPE);
            return;
        }
        super.onAttachedToWindow();
        // Sent with no delay, so the current string appears as soon as the view is attached; later
        // ones follow every getInterval ms.
        this.switchHandler.sendMessage(this.switchHandler.obtainMessage(1));
    }

    private SwitchHandler switchHandler;

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7a9828d06d845b1fa0462267f0054c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7a9828d06d845b1fa0462267f0054c5", new Class[0], Void.TYPE);
            return;
        }
        // Registering this view as its own factory makes the switcher build its children through
        // makeView.
        setFactory(this);
        setInAnimation(getContext(), R.anim.vertical_in);
        setOutAnimation(getContext(), R.anim.vertical_out);
        // Attach and detach both use this handler, so they rely on initView having run.
        this.switchHandler = new SwitchHandler(this);
    }

    /**
     * Kept by reference from setMessages, so later changes to the caller's list show up here.
     */
    private ArrayList<String> messages;
    /**
     * Position of the next string to show, kept below messages.size() by the wrap in advanceText.
     */
    private int messageIndex;

    /**
     * Shows the string at messageIndex, then moves the index one step, wrapping to 0 at the end.
     */
    public final void advanceText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5a5b98e1dfb3ee32c6bd33dede29d6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5a5b98e1dfb3ee32c6bd33dede29d6b", new Class[0], Void.TYPE);
            return;
        }
        // Nothing happens for a null or empty list, or when the index is not below the size.
        if (this.messages != null && this.messages.size() > 0 && this.messageIndex < this.messages.size()) {
            try {
                setText(this.messages.get(this.messageIndex));
            } catch (NullPointerException e) {
                e.printStackTrace();
                AppLogger.logException(this.tag, e);
            }
            // With three messages, index 2 shows the third, becomes 3, equals the size and wraps
            // to 0, so the first shows next.
            this.messageIndex++;
            if (this.messageIndex >= this.messages.size()) {
                this.messageIndex = 0;
            }
        }
    }

    /**
     * Stores the given list itself and restarts at index 0; its first string appears at the next
     * tick. Passing null or an empty list leaves the current text in place while ticks continue.
     */
    public final void setMessages(ArrayList<String> messages) {
        this.messages = messages;
        this.messageIndex = 0;
    }
}
