/*
 * Displays a dialog with a top text, a middle PassportButton and a bottom text. The strings travel
 * in the fragment's argument bundle and the three click listeners are kept in fields. Builder puts
 * its non-empty texts into the bundle under txtTop, txtMiddle and txtBottom and passes its
 * listeners to the setters. onViewCreated reads the bundle back, fills the views and wires the
 * clicks: the middle and bottom clicks run their listener and then dismiss, the top click only
 * runs its listener, and a tap on the outer layout dismisses. show falls back to a state-loss
 * commit when the normal show throws.
 */
package com.meituan.passport.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.view.PassportButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SingleButtonDialog extends DialogFragment {
    /**
     * Handle passed to PatchProxy at the top of each method; when PatchProxy.isSupport accepts a
     * call, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("1e3c93a3d97c5bb098e4c8fd3048d0c2");
    }

    /**
     * Filled from the argument bundle in onViewCreated; a field stays null when its key is absent,
     * which is what happens when the Builder was given an empty text.
     */
    private String topText;
    private String middleText;
    private CharSequence bottomText;
    /**
     * Listeners are set only through the setters and are not stored in the argument bundle, so
     * each click handler checks them for null before calling.
     */
    private View.OnClickListener topClickListener;
    private View.OnClickListener middleClickListener;
    private View.OnClickListener bottomClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7873ef17ef885942346d87feeadb36c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7873ef17ef885942346d87feeadb36c7");
        } else {
            super.onCreate(savedInstanceState);
            // setStyle has to run before the dialog is created, so it belongs here rather than in
            // onCreateView.
            setStyle(STYLE_NORMAL, R.style.PassportDialogFragment);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "696cfc3f3f48aa18844068e9c0153a42", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "696cfc3f3f48aa18844068e9c0153a42");
        }
        // Inflated without attaching to the container, because the dialog window hosts the view.
        return inflater.inflate(Paladin.trace(R.layout.passport_single_dialog), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "98596c533a79c39327d1354bfc786aa3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "98596c533a79c39327d1354bfc786aa3");
        } else {
            super.onViewCreated(view, savedInstanceState);

            // Only keys present in the bundle are copied, so a missing key leaves the field at
            // null, and setText(null) then shows an empty text.
            if (getArguments() != null) {
                Bundle args = getArguments();
                if (args.containsKey("txtTop")) {
                    topText = (String) args.get("txtTop");
                }
                if (args.containsKey("txtBottom")) {
                    bottomText = (CharSequence) args.get("txtBottom");
                }
                if (args.containsKey("txtMiddle")) {
                    middleText = (String) args.get("txtMiddle");
                }
            }
            // These locals shadow the String fields of the same names, which is why the setText
            // calls below need this. to reach the fields.
            final TextView topText = (TextView) view.findViewById(R.id.txt_single_button_dialog_top);
            PassportButton middleText = (PassportButton) view.findViewById(R.id.btn_single_button_dialog_middle);
            final TextView bottomText = (TextView) view.findViewById(R.id.txt_bottom_single_button_dialog_bottom);
            LinearLayout singleButtonDialog = (LinearLayout) view.findViewById(R.id.ly_single_button_dialog);
            LinearLayout singleButtonDialogSpace = (LinearLayout) view.findViewById(R.id.ly_single_button_dialog_space);

            topText.setText(this.topText);
            middleText.setText(this.middleText);
            bottomText.setText(this.bottomText);

            // A tap on the outer layout dismisses; allowing state loss keeps the dismiss from
            // throwing once the host has saved its state.
            singleButtonDialog.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2ff761f60afc8db16153f801527013e5", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2ff761f60afc8db16153f801527013e5");
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            });
            // Registering a listener makes this layout clickable, so a tap on it is handled here
            // and, apart from the patch dispatch, does nothing, unlike a tap on the outer layout.
            singleButtonDialogSpace.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b5d58e35ae4a0e092b3e6852df4154bc", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b5d58e35ae4a0e092b3e6852df4154bc");
                    }
                }
            });
            // The top text only forwards to its listener and leaves the dialog open.
            topText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "af9e2d0e5b322f82bf38d8fe8e892c73", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "af9e2d0e5b322f82bf38d8fe8e892c73");
                    } else {
                        // The listener is looked up through the static getter at click time, so
                        // one set after the view was built still takes effect.
                        if(getTopClickListener(SingleButtonDialog.this) != null) getTopClickListener(SingleButtonDialog.this).onClick(v);
                    }
                }
            });
            // The middle button takes a ClickAction rather than an OnClickListener; it runs the
            // listener first and dismisses afterwards, so the listener runs while the dialog is
            // still showing.
            middleText.setClickAction(new ClickAction() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fe269d9652e92868a1a06eef3713bdcb", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fe269d9652e92868a1a06eef3713bdcb");
                    } else {
                        if(getMiddleClickListener(SingleButtonDialog.this) != null) getMiddleClickListener(SingleButtonDialog.this).onClick(v);
                        SingleButtonDialog.this.dismissAllowingStateLoss();
                    }
                }
            });
            // Same order as the middle button: the optional listener first, then the dismiss.
            bottomText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f1ece0018b2cbbf2bbb8f9299dc44c7a", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f1ece0018b2cbbf2bbb8f9299dc44c7a");
                    } else {
                        if(getBottomClickListener(SingleButtonDialog.this) != null) getBottomClickListener(SingleButtonDialog.this).onClick(v);
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, false, "3f47344d699b9245f98478d11e4e5248", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, false, "3f47344d699b9245f98478d11e4e5248");
        } else {
            // If the normal show throws, for example after the host has saved its state, the
            // fragment is added in a transaction committed with state loss allowed, so the dialog
            // still appears and the exception does not reach the caller.
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Collects texts and listeners until build() turns them into a dialog; each setter returns the
     * same Builder so calls can chain.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;


        private String topText;
        private String middleText;
        private CharSequence bottomText;
        private View.OnClickListener topClickListener;
        private View.OnClickListener middleClickListener;
        private View.OnClickListener bottomClickListener;

        private static Builder create() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e3c12c6b2af187ae48509e50ce3bc677", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e3c12c6b2af187ae48509e50ce3bc677");
            }
            return new Builder();
        }

        private Builder setTopText(String text) {
            this.topText = text;
            return this;
        }

        private Builder setMiddleText(String text) {
            this.middleText = text;
            return this;
        }

        private Builder setBottomText(CharSequence text) {
            this.bottomText = text;
            return this;
        }

        private Builder setTopClickListener(View.OnClickListener listener) {
            topClickListener = listener;
            return this;
        }

        private Builder setMiddleClickListener(View.OnClickListener listener) {
            middleClickListener = listener;
            return this;
        }

        private Builder setBottomClickListener(View.OnClickListener listener) {
            bottomClickListener = listener;
            return this;
        }

        private SingleButtonDialog build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1fac389f6c74ff09692d214dee0e7a5", 4611686018427387904L)) {
                return (SingleButtonDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1fac389f6c74ff09692d214dee0e7a5");
            }

            // A null or empty text is left out of the bundle; an empty bottom text, for example,
            // leaves txtBottom absent, and the dialog then shows an empty bottom line.
            SingleButtonDialog fragment = new SingleButtonDialog();
            final Bundle args = new Bundle();
            if (!TextUtils.isEmpty(topText)) {
                args.putString("txtTop", topText);
            }
            if (!TextUtils.isEmpty(middleText)) {
                args.putString("txtMiddle", middleText);
            }
            if (!TextUtils.isEmpty(bottomText)) {
                args.putCharSequence("txtBottom", bottomText);
            }
            // The arguments must be set before the fragment is shown, since onViewCreated reads
            // them; the listeners go straight into the fragment's fields.
            fragment.setArguments(args);
            fragment.setTopClickListener(topClickListener);
            fragment.setMiddleClickListener(middleClickListener);
            fragment.setBottomClickListener(bottomClickListener);

            return fragment;
        }

    }

    /**
     * Static accessors read by the click handlers in onViewCreated; they return the field as it is
     * at the moment of the click.
     */
    public static View.OnClickListener getTopClickListener(SingleButtonDialog singleButtonDialog) {
        return singleButtonDialog.topClickListener;
    }

    public static View.OnClickListener getMiddleClickListener(SingleButtonDialog singleButtonDialog) {
        return singleButtonDialog.middleClickListener;
    }

    public static View.OnClickListener getBottomClickListener(SingleButtonDialog singleButtonDialog) {
        return singleButtonDialog.bottomClickListener;
    }

    /**
     * The setters may be called before or after the view exists, because the handlers fetch the
     * listener on every click.
     */
    public final void setTopClickListener(View.OnClickListener e) {
        this.topClickListener = e;
    }

    public final void setBottomClickListener(View.OnClickListener g) {
        this.bottomClickListener = g;
    }

    public final void setMiddleClickListener(View.OnClickListener f) {
        this.middleClickListener = f;
    }
}
