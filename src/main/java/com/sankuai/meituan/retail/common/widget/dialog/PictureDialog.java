/*
 * Shows a dialog with a title, a message, a picture, one action button and a close icon, on top of
 * SimpleViewDialog. createContentView inflates the layout, onContentViewCreated binds the five
 * views and makes the close icon dismiss, and adjustLayoutParams fixes the window width.
 * PictureDialogBuilder holds one instance made through the private constructor, and its chained
 * setters forward to the static helpers, which write straight into the bound views. create hands
 * back that same instance. The helpers therefore need onContentViewCreated to have run before they
 * are called.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.DialogFactory;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;

// 带图片的对话框
public final class PictureDialog extends SimpleViewDialog {
    /**
     * Read by each PatchProxy.isSupport check below; when that check succeeds, the method body is
     * skipped and accessDispatch handles the call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onContentViewCreated from the inflated layout and null until then; every setter and
     * bindButton uses these views without a null check.
     */
    public TextView titleView;
    public TextView contentTextView;
    public TextView buttonView;
    public ImageView picView;
    public ImageView closeView;

    static {
        Paladin.record(-6062443218146403071L);
    }

    // 供 Builder 使用的静态形式
    public static void bindButton(final PictureDialog dialog, String text, final OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, dialog, changeQuickRedirect, false, "911580f50ce0eb7092be3abf479f6314", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, dialog, changeQuickRedirect, false, "911580f50ce0eb7092be3abf479f6314");
        } else {
            dialog.buttonView.setText(text);
            dialog.buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the button still takes clicks but does nothing; nothing
                    // here dismisses the dialog, so closing it on click is up to the listener.
                    if (listener != null) {
                        // Passes the base class's getDialog() result and the clicked view, using
                        // the OnViewCreatedListener callback as a click callback.
                        listener.onViewCreated(dialog.getDialog(), v);
                    }
                }
            });
        }
    }

    /**
     * Private, so instances come only from PictureDialogBuilder.
     */
    private PictureDialog(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so the root's XML layout size is not applied;
        // the window size comes from adjustLayoutParams instead.
        return inflater.inflate(Paladin.trace(R.layout.retail_common_picture_dialog), null);
    }

    @Override
    public final void onContentViewCreated(View contentView) {
        // Each id must exist in the layout; a missing one leaves null here and causes a
        // NullPointerException at closeView below or at the first setter.
        titleView = (TextView) contentView.findViewById(R.id.title);
        contentTextView = (TextView) contentView.findViewById(R.id.content);
        buttonView = (TextView) contentView.findViewById(R.id.button);
        picView = (ImageView) contentView.findViewById(R.id.img_pic);
        closeView = (ImageView) contentView.findViewById(R.id.img_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only dismisses the dialog and never calls the button listener.
                dismiss();
            }
        });
    }


    private void setTitle(String title) {
        titleView.setText(title);
    }

    private void setContent(SpannableString content) {
        // Null or empty content is ignored, so the text already in the view stays.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentTextView.setText(content);
    }

    private void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentTextView.setText(content);
    }

    private void setPic(int resId) {
        // Zero is never a valid resource id, so it means no picture and the layout's own image is
        // left in place.
        if (resId != 0) {
            picView.setImageResource(resId);
        }
    }


    private void bindButton(String text, final OnViewCreatedListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "911580f50ce0eb7092be3abf479f6314", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "911580f50ce0eb7092be3abf479f6314");
            return;
        }
        buttonView.setText(text);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewCreated(getDialog(), v);
                }
            }
        });
    }


    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams params) {
        // A fixed 303 dp width is converted to pixels, so it scales with screen density; the
        // height follows the content.
        params.width = DisplayUtil2.dpToPx(303.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * Unlike the content helpers, this has no empty check, so a null or empty title clears the
     * title view.
     */
    public static void setTitle(PictureDialog dialog, String title) {
        dialog.titleView.setText(title);
    }

    public static void setPic(PictureDialog dialog, int resId) {
        if (resId != 0) {
            dialog.picView.setImageResource(resId);
        }
    }

    /**
     * Same rule as the instance overloads: null or "" leaves the current text unchanged.
     */
    public static void setContent(PictureDialog dialog, String content) {
        if (!TextUtils.isEmpty(content)) {
            dialog.contentTextView.setText(content);
        }
    }

    public static void setContent(PictureDialog dialog, SpannableString content) {
        if (!TextUtils.isEmpty(content)) {
            dialog.contentTextView.setText(content);
        }
    }

    /**
     * A fluent builder around one PictureDialog created when the builder is constructed; each
     * setter changes that instance at once and returns this for chaining.
     */
    public static final class PictureDialogBuilder implements DialogFactory {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PictureDialog dialog;

        public PictureDialogBuilder(Context context) {
            dialog = new PictureDialog(context);
        }

        public PictureDialogBuilder setTitle(String title) {
            if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "e99bd54fad691b1974b470ebf6a52252", 4611686018427387904L)) {
                return (PictureDialogBuilder) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "e99bd54fad691b1974b470ebf6a52252");
            }
            PictureDialog.setTitle(dialog, title);
            return this;
        }

        public PictureDialogBuilder setPic(int resId) {
            if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "7e5d6004a7f494829af24c6d86eb7fc3", 4611686018427387904L)) {
                return (PictureDialogBuilder) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "7e5d6004a7f494829af24c6d86eb7fc3");
            }
            PictureDialog.setPic(dialog, resId);
            return this;
        }

        public PictureDialogBuilder setContent(String content) {
            if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "e5727ae95d76998bf20396ca1d8c373b", 4611686018427387904L)) {
                return (PictureDialogBuilder) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "e5727ae95d76998bf20396ca1d8c373b");
            }
            PictureDialog.setContent(dialog, content);
            return this;
        }

        /**
         * Private, so outside callers can pass content to the builder only as a plain String.
         */
        private PictureDialogBuilder setContent(SpannableString content) {
            if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "321216ca1de99a0462b8bceec6059792", 4611686018427387904L)) {
                return (PictureDialogBuilder) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "321216ca1de99a0462b8bceec6059792");
            }
            PictureDialog.setContent(dialog, content);
            return this;
        }

        /**
         * The button is bound at call time, so a second call replaces both the label and the
         * listener.
         */
        public PictureDialogBuilder setButton(String text, OnViewCreatedListener listener) {
            if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "a8170fd0b022f91a30a15d717141a74f", 4611686018427387904L)) {
                return (PictureDialogBuilder) PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "a8170fd0b022f91a30a15d717141a74f");
            }
            PictureDialog.bindButton(dialog, text, listener);
            return this;
        }


        private PictureDialog getDialog() {
            return dialog;
        }

        @Override
        public final SimpleViewDialog create() {
            return dialog;
        }
    }
}
