/*
 * Displays a simple dialog with an optional title, an optional message and up to two text buttons.
 * Builder collects the texts and a click listener, and build hands the builder itself to a new
 * fragment. Nothing is read from the builder until onViewCreated, which finds the views, tints
 * both buttons with the theme's colorAccent, routes clicks to the listener and hides every view
 * whose text is empty. show first sets, by reflection, the private DialogFragment flags that the
 * base show would set, then adds the fragment with commitAllowingStateLoss.
 */
package com.meituan.epassport.dialog;

import android.content.res.TypedArray;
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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.reflect.Field;

/**
 * @Description 公共弹框, 只用来常规弹框
 */
@Deprecated
public class SimpleDialogFragment extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView mTitle;
    private TextView mContent;
    private TextView mLeftBtn;
    private TextView mRightBtn;

    /**
     * Held by reference and read only in onViewCreated, so builder changes made before the view
     * exists still take effect. When it is null, the layout's own texts and visibility stay and no
     * listener is set.
     */
    private Builder mBuilder;
    /**
     * Copied from the builder in onViewCreated; while it is null, button clicks do nothing.
     */
    private OnDialogBtnClickListener listener;

    static {
        b.a("cce30aba289e9689efdef4cf35f7636e");
    }

    public void setBuilder(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * Neither button dismisses the dialog by itself; each callback gets the clicked view and this
     * fragment so the listener can call dismiss.
     */
    public interface OnDialogBtnClickListener {
        void onLeftBtnClick(View clickView, DialogFragment dialogFragment);
        void onRightBtnClick(View clickView, DialogFragment dialogFragment);
    }

    /**
     * Null until onViewCreated has run, and that method overwrites the button's text, color and
     * visibility, so changes belong after it.
     */
    public TextView getLeftBtn() {
        return mLeftBtn;
    }

    public TextView getRightBtn() {
        return mRightBtn;
    }

    /**
     * Each setter stores its value and returns this builder for chaining; a null or empty string
     * hides the matching view.
     */
    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String mTitle;
        public String mContent;
        public String mLeftBtnText;
        public String mRightBtnText;

        private OnDialogBtnClickListener listener;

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

        /**
         * Each call creates a new fragment that shares this builder instance, so later builder
         * changes reach every such fragment whose view hasn't been created yet.
         */
        public SimpleDialogFragment build() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "66e2d41172565d168db9606c9b34212d", 4611686018427387904L)) {
                return (SimpleDialogFragment) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "66e2d41172565d168db9606c9b34212d");
            }

            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setBuilder(this);
            return fragment;
        }

    }

    /**
     * Public and argument-free so the FragmentManager can re-create the fragment; a re-created
     * instance has no builder.
     */
    public SimpleDialogFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e142e53ec7083029d0272173ead2927c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e142e53ec7083029d0272173ead2927c");
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "82e25744e6c43a5883c72a3dbd26406c", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "82e25744e6c43a5883c72a3dbd26406c");
        }

        // Removes the dialog's title bar; this must be requested before the dialog gets its
        // content view, which DialogFragment sets from the view returned here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(b.a(R.layout.biz_dialog_simple), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "6a726c2c46c3cde1c34cfa51c4f91f1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "6a726c2c46c3cde1c34cfa51c4f91f1c");
            return;
        }

        mTitle = (TextView)view.findViewById(R.id.title);
        mContent = (TextView)view.findViewById(R.id.content);
        mLeftBtn = (TextView)view.findViewById(R.id.left_btn);
        mRightBtn = (TextView)view.findViewById(R.id.right_btn);

        //主题色
        int[] attrs = new int[] { R.attr.colorAccent };
        TypedArray ta = getContext().obtainStyledAttributes(attrs);
        final int DEFAULT_COLOR = 0xFF000000;
        // Index 0 refers to the single attribute in attrs; if the theme doesn't define
        // colorAccent, both buttons fall back to opaque black.
        int themeColor = ta.getColor(0, DEFAULT_COLOR);
        mLeftBtn.setTextColor(themeColor);
        mRightBtn.setTextColor(themeColor);
        // Returns the TypedArray for reuse, so it must not be read after this.
        ta.recycle();

        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false , "6c94e1b94f08e5379bcc1e2b550411f8", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "6c94e1b94f08e5379bcc1e2b550411f8");
                    return;
                }

                // listener is read at click time rather than captured, so the handler sees the
                // value assigned from the builder further down.
                if (listener != null) {
                    listener.onLeftBtnClick(v, SimpleDialogFragment.this);
                }
            }
        });
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false , "69900fbff152518f9689d350059aaf91", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "69900fbff152518f9689d350059aaf91");
                    return;
                }
                if (listener != null) {
                    listener.onRightBtnClick(v, SimpleDialogFragment.this);
                }
            }
        });

        if (mBuilder != null) {
            mTitle.setText(mBuilder.mTitle);
            mContent.setText(mBuilder.mContent);
            mLeftBtn.setText(mBuilder.mLeftBtnText);
            mRightBtn.setText(mBuilder.mRightBtnText);
            listener = mBuilder.listener;

            // TextUtils.isEmpty treats null and an empty string alike. For example, a builder
            // given only setContent and setRightBtnText shows a message and one right button, with
            // the title and left button gone.
            mTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);
            mContent.setVisibility(TextUtils.isEmpty(mBuilder.mContent) ? View.GONE : View.VISIBLE);
            mLeftBtn.setVisibility(TextUtils.isEmpty(mBuilder.mLeftBtnText) ? View.GONE : View.VISIBLE);
            mRightBtn.setVisibility(TextUtils.isEmpty(mBuilder.mRightBtnText) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Unlike the base show, this commits with commitAllowingStateLoss, so calling it after the
     * host saved its state does not throw, though the add is then not part of the saved state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, false, "7ee86b281edda894f43f1390760af46b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, false, "7ee86b281edda894f43f1390760af46b");
            return;
        }

        setField();
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    //通过反射将DialogFragment标记为未关闭且由自身显示
    private void setField() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "53c5f7c27cbaa79affded73c1fe9becb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "53c5f7c27cbaa79affded73c1fe9becb");
            return;
        }

        // If either private field is missing, the lookup throws NoSuchFieldException, which is
        // only printed. A flag set before the failure stays set, and show still adds the fragment.
        try {
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            // The base dismiss returns early while mDismissed is true, so it is cleared here for a
            // later dismiss to take effect.
            dismissedField.set(this, false);

            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException resourceException) {
            resourceException.printStackTrace();
        } catch (IllegalAccessException accessException) {
            accessException.printStackTrace();
        }
    }
}
