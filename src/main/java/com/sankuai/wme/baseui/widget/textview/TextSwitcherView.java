/*
 * Rotates a list of strings through a TextSwitcher, showing the next one every rotateInterval
 * milliseconds with vertical in and out animations. A ViewHandler posts ROTATE_MESSAGE back to
 * itself after each step, so rotation runs as a self-renewing loop. Attaching the view sends the
 * first message at once, and detaching removes pending ones. showNextText walks textIndex through
 * texts and wraps to 0. makeView supplies the single-line, end-ellipsized TextViews the switcher
 * alternates between.
 */
package com.sankuai.wme.baseui.widget.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TextSwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int ROTATE_MESSAGE = 1;
    public String tag = TextSwitcherView.class.getSimpleName();

    static {
        Paladin.record(-1607578186360707164L);
    }

    public ViewHandler handler;

    /**
     * Drives rotation while holding the view only through a WeakReference, so queued messages do
     * not keep the view from being collected.
     */
    private static final class ViewHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<TextSwitcherView> viewRef;

        public ViewHandler(TextSwitcherView view) {
            if(PatchProxy.isSupport(new Object[]{view}, this,changeQuickRedirect,false,"93d92a5c2e13a60cc1a5cd6e1fd54f63",6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{view}, this,changeQuickRedirect,false,"93d92a5c2e13a60cc1a5cd6e1fd54f63");
                return;
            }
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message message) {
            if (message.what == ROTATE_MESSAGE) {
                TextSwitcherView view = viewRef.get();
                if(view != null) {
                    view.showNextText();
                }
                // Each handled rotation queues the next one, so a single message keeps the loop
                // alive until removeMessages clears it.
                sendMessageDelayed(obtainMessage(ROTATE_MESSAGE), getRotateInterval());
            }
        }
    }

    /**
     * Static, so one value is shared by every instance; the handler rereads it at each reschedule,
     * and a change applies from the next step.
     */
    public static long rotateInterval = 3000;

    public static long getRotateInterval() {
        return rotateInterval;
    }

    /**
     * Index of the next string to show; showNextText keeps it within 0 to texts.size() - 1.
     */
    public int textIndex = 0;
    public ArrayList<String> texts = new ArrayList<>();

    public TextSwitcherView(Context context) {
        super(context);
        initSwitcher();
    }

    public TextSwitcherView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        initSwitcher();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the self-reposting loop; without this the handler would keep rescheduling after the
        // view leaves the window.
        handler.removeMessages(ROTATE_MESSAGE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sent without delay, so the first text appears right after attach; later steps follow at
        // rotateInterval.
        Message msg = handler.obtainMessage(ROTATE_MESSAGE);
        handler.sendMessage(msg);
    }

    private void initSwitcher() {
        // ViewSwitcher calls makeView from setFactory to build its two children, so the factory is
        // set before anything is shown.
        setFactory(this);
        setInAnimation(getContext(), R.anim.vertical_in);
        setOutAnimation(getContext(), R.anim.vertical_out);
        handler = new ViewHandler(this);
    }

    private void showNextText() {
        if(PatchProxy.isSupport(new Object[0], this,changeQuickRedirect,false,"99dac75add40e85eb3744a7be1deb643",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this,changeQuickRedirect,false,"99dac75add40e85eb3744a7be1deb643");
            return;
        }
        // Skips a null or empty list and an index past the end, such as after the list shrinks.
        if (texts != null && texts.size() > 0 && textIndex < texts.size()) {
            try {
                setText(texts.get(textIndex));
            } catch (NullPointerException e) {
                e.printStackTrace();
                AppLogger.logExceptionWithTag(tag, e);
            }
            // With three texts the index runs 0, 1, 2 and then wraps back to 0.
            textIndex++;
            if (textIndex >= texts.size()) {
                textIndex = 0;
            }
        }
    }

    /**
     * Replaces the list and restarts rotation from its first entry.
     */
    private void setTexts(ArrayList<String> values) {
        texts = values;
        textIndex = 0;
    }

    @Override
    public View makeView() {
        if(PatchProxy.isSupport(new Object[0], this,changeQuickRedirect,false,"b1f86a648a805aa68aef4deb4bf3a1fb",4611686018427387904L)){
            return (View) PatchProxy.accessDispatch(new Object[0], this,changeQuickRedirect,false,"b1f86a648a805aa68aef4deb4bf3a1fb");
        }
        // setTextSize(float) uses scaled pixels, so 14 follows the user's font scale.
        TextView tv = new TextView(getContext());
        tv.setTextSize(14);
        tv.setTextColor(getResources().getColor(R.color.business_messages_stream));
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);

        return tv;
    }
}
