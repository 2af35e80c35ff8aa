/*
 * Shows a fixed-width dialog made from one layout, with a title, a message, a progress bar with a
 * text label and a confirm button. The base dialog calls createContentView to build the view, then
 * onContentViewCreated binds the five view fields. Every setter writes straight into those fields,
 * so none may run before that binding or it meets a null view. Outside code drives the dialog
 * through setProgress, setProgressText and setConfirmListener, and adjustLayoutParams sizes the
 * window. Many methods first ask PatchProxy whether a redirect applies to them; if it does, the
 * call goes to PatchProxy.accessDispatch and their own body is skipped.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;

public final class RetailVideoSpaceDialog extends SimpleViewDialog {

    /**
     * Shared by all instances and passed to each PatchProxy check below. The result of that check
     * alone decides whether a method runs its own body or accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2710644894958009784L);
    }

    /**
     * These view fields stay null until onContentViewCreated assigns them. Because they are
     * public, outside code can also change the views directly.
     */
    public TextView title;
    public TextView content;
    public ProgressBar progressBar;
    public TextView progress;
    public TextView confirm;

    public RetailVideoSpaceDialog(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        // The layout is inflated with a null root, so the attributes of the layout's root element
        // are not applied here, and attaching the returned view is left to the caller.
        return inflater.inflate(Paladin.trace(R.layout.retail_dialog_video_space), null);
    }

    @Override
    public final void onContentViewCreated(View view) {
        // Each id must exist in retail_dialog_video_space. A missing id leaves its field null, and
        // the matching setter then throws when it is called.
        title = view.findViewById(R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        progressBar = view.findViewById(R.id.progress_bar);
        progress = view.findViewById(R.id.tv_progress);
        confirm = view.findViewById(R.id.tv_confirm);
    }

    private void setTitle(String string) {
        title.setText(string);
    }

    private void setTitleColor(int color) {
        // The int is boxed into the argument array so that a dispatched call receives the same
        // color value.
        Object[] args = {new Integer(color)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "c02131864d7deac41c1ce54ec9a24afa", 4611686018427387904L)) {
            title.setTextColor(color);
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "c02131864d7deac41c1ce54ec9a24afa");
        }
    }

    private void hideTitle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "55af06d6c225fd49f6bd6906120ffd03", 4611686018427387904L)) {
            title.setVisibility(View.GONE);
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "55af06d6c225fd49f6bd6906120ffd03");
        }
    }

    private void setContentSpannable(SpannableString spannableString) {
        Object[] args = {spannableString};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "d8fb33198c98a41f40371ce0e115d6c1", 4611686018427387904L)) {
            // Null or empty text is ignored, so the previous message stays on screen instead of
            // being cleared.
            if (!TextUtils.isEmpty(spannableString)) {
                content.setText(spannableString);
            }
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "d8fb33198c98a41f40371ce0e115d6c1");
        }
    }

    private void setContentText(String string) {
        // The same empty-text rule as setContentSpannable, applied to plain strings.
        if (!TextUtils.isEmpty(string)) {
            content.setText(string);
        }
    }

    private void setContentColor(int color) {
        Object[] args = {new Integer(color)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "ceb606bb40db14a461db95b8484c49a9", 4611686018427387904L)) {
            content.setTextColor(color);
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "ceb606bb40db14a461db95b8484c49a9");
        }
    }

    private void setConfirmColor(int color) {
        Object[] args = {new Integer(color)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "75d80828d381a79def31c6ca6b176232", 4611686018427387904L)) {
            confirm.setTextColor(color);
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "75d80828d381a79def31c6ca6b176232");
        }
    }

    private void setConfirmText(String string) {
        Object[] args = {string};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "1c1828498995564265b30bd2613c0154", 4611686018427387904L)) {
            confirm.setText(string);
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "1c1828498995564265b30bd2613c0154");
        }
    }

    public void setConfirmListener(final SimpleViewDialog.OnViewCreatedListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "40017b2fa63a6e2ffcf110b4c7498ab9", 4611686018427387904L)) {
            // The listener is captured once. Calling this method again replaces the click handler
            // rather than adding a second one.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SimpleViewDialog.OnViewCreatedListener onViewCreatedListener = listener;
                    if (onViewCreatedListener != null) {
                        // The wrapper passes the dialog from getDialog and the clicked view. It
                        // does not dismiss anything itself, so closing the dialog is up to the
                        // listener, and a null listener makes the button do nothing.
                        onViewCreatedListener.onClick(RetailVideoSpaceDialog.this.getDialog(), view);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "40017b2fa63a6e2ffcf110b4c7498ab9");
        }
    }

    // Hides both the progress bar and its label when hidden is true, shows both otherwise.
    private void showProgress(boolean hidden) {
        // The flag is boxed as a Byte for the dispatch argument array, with 1 for true and 0 for
        // false.
        Object[] args = {new Byte(hidden ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "5ae1d93c2e84814b07e02035ae7b8a46", 4611686018427387904L)) {
            progressBar.setVisibility(!hidden ? View.VISIBLE : View.GONE);
            progress.setVisibility(!hidden ? View.VISIBLE : View.GONE);
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "5ae1d93c2e84814b07e02035ae7b8a46");
    }

    public void setProgress(int value) {
        // The value goes straight to the bar with no check here, and the label is a separate view,
        // so the caller must keep setProgressText in step with it.
        progressBar.setProgress(value);
    }

    public void setProgressText(String string) {
        Object[] args = {string};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "b16d226962b820f8337c38a669b8c669", 4611686018427387904L)) {
            progress.setText(string);
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "b16d226962b820f8337c38a669b8c669");
        }
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        // 303 dp is converted to pixels by DisplayUtil2. The height of -2 is WRAP_CONTENT, so the
        // dialog grows with its content.
        layoutParams.width = DisplayUtil2.dpToPx(303.0f);
        layoutParams.height = -2;
        return layoutParams;
    }
}
