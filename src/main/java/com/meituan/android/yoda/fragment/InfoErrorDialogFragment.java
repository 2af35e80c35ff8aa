/*
 * Shows a message with two buttons as a dialog fragment. newInstance stores the three texts in the
 * arguments bundle and the two click listeners in instance fields. onCreate applies the dialog
 * style, onCreateView inflates the layout, and onViewCreated fills the message and button labels
 * from the arguments, attaching each listener that is non-null. A missing text shows as an empty
 * string.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class InfoErrorDialogFragment extends DialogFragment {
    /**
     * Argument keys shared by newInstance and getContentArgument; a text stored under one key is
     * read back only under the same key.
     */
    private static final String leftContentKey = "left_content";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String mainContentKey = "main_content";
    private static final String rightContentKey = "right_content";
    /**
     * Listeners live only in these fields, set by newInstance, and are not in the arguments
     * bundle; a null listener leaves its button without a click handler.
     */
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    static {
        com.meituan.android.paladin.b.a("3e0ec41f90fc1f543c383fda93e4f409");
    }

    /**
     * Any text may be null; the Bundle keeps the null and getContentArgument later turns it into
     * an empty label. Listeners are attached unwrapped, so a click closes the dialog only if the
     * listener itself does so.
     */
    public static InfoErrorDialogFragment newInstance(String mainContent, String leftContent, View.OnClickListener leftClickListener, String rightContent, View.OnClickListener rightClickListener) {
        Object[] objArr = {mainContent, leftContent, leftClickListener, rightContent, rightClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5a39e40c11cdff5f7c0bccd344352079", 4611686018427387904L)) {
            return (InfoErrorDialogFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5a39e40c11cdff5f7c0bccd344352079");
        }
        InfoErrorDialogFragment infoErrorDialogFragment = new InfoErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mainContentKey, mainContent);
        bundle.putString(leftContentKey, leftContent);
        bundle.putString(rightContentKey, rightContent);
        infoErrorDialogFragment.leftListener = leftClickListener;
        infoErrorDialogFragment.rightListener = rightClickListener;
        infoErrorDialogFragment.setArguments(bundle);
        return infoErrorDialogFragment;
    }

    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "146855aff7f93c9b45cbaad359318d9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "146855aff7f93c9b45cbaad359318d9a");
            return;
        }
        super.onCreate(bundle);
        // The style is set in onCreate, after super.onCreate, so it is in place before the dialog
        // is built.
        setStyle(0, com.sankuai.meituan.meituanwaimaibusiness.R.style.YodaAlertDialogStyle);
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1148bbf6db3bdc05652b29ddcefda2a", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1148bbf6db3bdc05652b29ddcefda2a");
        }
        // Inflated without attaching, because the fragment framework adds the returned view to its
        // container itself.
        return layoutInflater.inflate(com.meituan.android.paladin.b.a(com.sankuai.meituan.meituanwaimaibusiness.R.layout.yoda_fragment_infoerrordialog), viewGroup, false);
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c93233354a450161e61f297bc6db188", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c93233354a450161e61f297bc6db188");
            return;
        }
        // Runs after onCreateView, so the ids below are found in the inflated layout; each text
        // comes from the arguments, with an empty string as fallback.
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.yoda_infoerror_content)).setText(getContentArgument(mainContentKey));
        Button leftButton = (Button) view.findViewById(R.id.yoda_infoerror_button_left);
        leftButton.setText(getContentArgument(leftContentKey));
        // Only a non-null listener is set, so a button created without one gets no click handler
        // here.
        if (this.leftListener != null) {
            leftButton.setOnClickListener(this.leftListener);
        }
        Button rightButton = (Button) view.findViewById(R.id.yoda_infoerror_button_right);
        rightButton.setText(getContentArgument(rightContentKey));
        if (this.rightListener != null) {
            rightButton.setOnClickListener(this.rightListener);
        }
    }

    /**
     * Returns the argument for key, or an empty string when there are no arguments or the value is
     * missing or null; newInstance("msg", null, ...) leaves the left button label empty.
     */
    private String getContentArgument(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String emptyContent = "";
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "782e892f48baf0ac3418754145d43721", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "782e892f48baf0ac3418754145d43721");
        }
        if (getArguments() != null) {
            String string = getArguments().getString(key);
            if (string != null) {
                return string;
            }
        }
        return emptyContent;
    }
}
