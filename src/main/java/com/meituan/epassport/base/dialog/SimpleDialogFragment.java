/*
 * Shows a two-button message dialog whose texts and click listener come from a Builder. build
 * creates the fragment and keeps the builder by reference. onViewCreated finds the views, tints
 * both buttons with the theme accent colour and attaches click handlers. It then copies the
 * builder's texts and listener and hides each view whose text is null or empty. show first sets
 * DialogFragment's own shown flags by reflection, then adds the fragment in a transaction that
 * tolerates state loss.
 */
package com.meituan.epassport.base.dialog;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.reflect.Field;

@Deprecated
public class SimpleDialogFragment extends DialogFragment {
    /**
     * Robust redirect checked through PatchProxy.isSupport below; when a patch exists for a
     * method, accessDispatch runs it and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7843861592788812494L);
    }

    /**
     * Read only in onViewCreated, so it must be assigned before the view is created; when it is
     * null the views are left untouched and no listener is taken.
     */
    public Builder mBuilder;
    public TextView mTitle;
    public TextView mContent;
    public TextView mLeftBtn;
    public TextView mRightBtn;
    /**
     * Overwritten from mBuilder in onViewCreated, so a listener set here directly beforehand is
     * replaced by the builder's one, even when that is null.
     */
    public OnDialogBtnClickListener listener;

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    public TextView getLeftBtn() {
        return mLeftBtn;
    }

    public TextView getRightBtn() {
        return mRightBtn;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar must be dropped before the dialog's content is set, which DialogFragment
        // does only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(Paladin.trace(R.layout.epassport_dialog_simple), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mTitle = (TextView) view.findViewById(R.id.title);
        mContent = (TextView) view.findViewById(R.id.content);
        mLeftBtn = (TextView) view.findViewById(R.id.left_btn);
        mRightBtn = (TextView) view.findViewById(R.id.right_btn);
        // Reads colorAccent from the current theme, falling back to black when the theme lacks it;
        // the TypedArray is recycled once both buttons are tinted.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.colorAccent});
        int color = typedArray.getColor(0, Color.BLACK);
        mLeftBtn.setTextColor(color);
        mRightBtn.setTextColor(color);
        typedArray.recycle();
        SimpleDialogFragment fragment = this;
        mLeftBtn.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, fragment, changeQuickRedirect, false, "4fa150ca06037f0f83def41e2101dee3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, fragment, changeQuickRedirect, false, "4fa150ca06037f0f83def41e2101dee3");
                return;
            }
            // The listener field is read at click time, so the builder's listener assigned further
            // down is the one actually called.
            if (listener != null) {
                listener.onLeftBtnClick(v, fragment);
            }
        });

        mRightBtn.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, fragment, changeQuickRedirect, false, "a5267847a8e73c16344f805d8b1cd977", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, fragment, changeQuickRedirect, false, "a5267847a8e73c16344f805d8b1cd977");
                return;
            }
            if (listener != null) {
                listener.onRightBtnClick(v, fragment);
            }
        });

        // Each view's visibility is decided on its own; for example, a builder with only
        // setRightBtnText("OK") shows one button and hides the title, the content and the left
        // button.
        if (mBuilder != null) {
            mTitle.setText(mBuilder.mTitle);
            mContent.setText(mBuilder.mContent);
            mLeftBtn.setText(mBuilder.mLeftBtnText);
            mRightBtn.setText(mBuilder.mRightBtnText);
            listener = mBuilder.listener;
            mTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);
            mContent.setVisibility(TextUtils.isEmpty(mBuilder.mContent) ? View.GONE : View.VISIBLE);
            mLeftBtn.setVisibility(TextUtils.isEmpty(mBuilder.mLeftBtnText) ? View.GONE : View.VISIBLE);
            mRightBtn.setVisibility(TextUtils.isEmpty(mBuilder.mRightBtnText) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, false, "8b00c9dd73b21735c8ab2f55476c74dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, false, "8b00c9dd73b21735c8ab2f55476c74dd");
            return;
        }
        // Sets the flags that DialogFragment.show would normally set, because this override adds
        // the fragment itself instead of calling super.show.
        setField();
        // commitAllowingStateLoss lets the add go through even after the host's state is saved,
        // where commit would throw.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * If the first field is missing or inaccessible, the second is not set either; the stack trace
     * is printed and show still adds the fragment.
     */
    private void setField() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "420edce908c0ca4ff2232bea3a98351f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "420edce908c0ca4ff2232bea3a98351f");
            return;
        }
        try {
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String mTitle;
        public String mContent;
        public String mLeftBtnText;
        public String mRightBtnText;
        public OnDialogBtnClickListener listener;

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setLeftBtnText(String leftBtnText) {
            mLeftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            mRightBtnText = rightBtnText;
            return this;
        }

        public Builder setOnBtnClickListener(OnDialogBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SimpleDialogFragment build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e5cee05a7ec3acb7b662e2ced76a751", 4611686018427387904L)) {
                return (SimpleDialogFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e5cee05a7ec3acb7b662e2ced76a751");
            }
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            // Keeps this builder itself, not a copy, so setter calls made after build but before
            // the view exists still reach the dialog.
            fragment.setBuilder(this);
            return fragment;
        }
    }

    /**
     * Both callbacks get the clicked view and the showing fragment, so a handler can dismiss the
     * dialog itself.
     */
    public interface OnDialogBtnClickListener {

        void onLeftBtnClick(View view, DialogFragment dialogFragment);

        void onRightBtnClick(View view, DialogFragment dialogFragment);
    }
}
