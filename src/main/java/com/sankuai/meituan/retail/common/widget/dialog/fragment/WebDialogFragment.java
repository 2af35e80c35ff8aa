/*
 * Shows a web page inside a bottom-sheet dialog with a title, a close icon and one bottom button.
 * The static showWebDialog packs the title, url and button text into the arguments bundle and
 * shows a new instance. onCreateView reads that bundle back, fills in the title and button, and
 * embeds a KNBDialogFragment in the web_container view through the child fragment manager.
 * onDialogReady then sizes and places the window. Each method first asks PatchProxy whether it
 * supports the call; if it does, the method returns what PatchProxy.accessDispatch gives instead
 * of running its own body.
 */
package com.sankuai.meituan.retail.common.widget.dialog.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.KNBDialogFragment;
import com.sankuai.meituan.retail.common.widget.dialog.base.SGDialogFragment;

public class WebDialogFragment extends SGDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * titleKey, urlKey and buttonKey are the keys of the arguments bundle that showWebDialog
     * writes and that onCreateView and setupContent read back.
     */
    public final static String titleKey = "title";
    public final static String urlKey = "url";
    public final static String buttonKey = "button";
    /**
     * Every instance is shown under this one tag.
     */
    public final static String fragmentTag = "tag";

    static {
        Paladin.record(-621081281504783405L);
    }

    //展示弹框,title/url/button必须填写
    public static void showWebDialog(FragmentManager fragmentManager, String title,
                                      String url, String buttonText) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, title, url, buttonText}, null, changeQuickRedirect, true, "f3a4d4503ff9da8092de95bccbf9da02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, title, url, buttonText}, null, changeQuickRedirect, true, "f3a4d4503ff9da8092de95bccbf9da02");
            return;
        }
        // A null or empty url ends the call silently, so no dialog appears and the caller is not
        // told.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Appends hideNativeNavBar=1 after any existing query parameters, so a url ending in ?a=b
        // becomes ?a=b&hideNativeNavBar=1. A url that already carries that name gets a second copy
        // rather than a replacement.
        Uri uri = Uri.parse(url);
        uri = uri.buildUpon()
                .appendQueryParameter("hideNativeNavBar", "1")
                .build();
        Bundle arguments = new Bundle();
        arguments.putString(titleKey, title);
        arguments.putString(urlKey, uri.toString());
        arguments.putString(buttonKey, buttonText);

        // Each call builds a fresh instance, and show commits the transaction that adds it under
        // fragmentTag.
        WebDialogFragment fragment = new WebDialogFragment();
        fragment.setArguments(arguments);
        fragment.show(fragmentManager, fragmentTag);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view;
        // The three PatchProxy checks in this method use the same keys as inflateContentView,
        // isUrlMissing and createWebFragment and mirror their bodies, so this method performs
        // inline what setupContent does through those helpers.
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, false, "f70a6559f11d14e14b799b0c419b3077", 4611686018427387904L)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, false, "f70a6559f11d14e14b799b0c419b3077");
        } else {
            // Inflates with a null parent, so the returned view is not attached to container here.
            view = inflater.inflate(Paladin.trace(R.layout.retail_common_web_dialog_layout), null);
        }

        Bundle arguments = getArguments();

        // Missing arguments or an empty url dismiss the dialog, but the inflated view is still
        // returned with its title and button text left unset.
        if (PatchProxy.isSupport(new Object[]{arguments}, this, changeQuickRedirect, false, "1eb94b2bf1758d67df63c53c4653ac03", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{arguments}, this, changeQuickRedirect, false, "1eb94b2bf1758d67df63c53c4653ac03")).booleanValue() : arguments == null || TextUtils.isEmpty(arguments.getString(urlKey))) {
            dismissAllowingStateLoss();
        } else {
            String title = arguments.getString(titleKey);
            String url = arguments.getString(urlKey);
            String buttonText = arguments.getString(buttonKey);
            TextView textView = (TextView) view.findViewById(R.id.title);
            textView.setText(title);
            TextView btn = (TextView) view.findViewById(R.id.bottom_button);
            btn.setText(buttonText);
            // The page lives in a child fragment of this dialog, so its lifecycle follows the
            // dialog's.
            final FragmentManager fragmentManager = getChildFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "c08752533a851a04f13fe8126a3c8971", 4611686018427387904L)) {
                fragmentTransaction.add(R.id.web_container, (Fragment) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "c08752533a851a04f13fe8126a3c8971"));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putBoolean("hide_nav_bar", true);

                // The web fragment receives the url and hide_nav_bar=true in its own arguments
                // bundle.
                KNBDialogFragment fragment = new KNBDialogFragment();
                fragment.setArguments(bundle);

                fragmentTransaction.add(R.id.web_container, fragment);
            }
            // commitAllowingStateLoss lets the add go through even after the host's state has been
            // saved.
            fragmentTransaction.commitAllowingStateLoss();
            // The close icon and the bottom button both only dismiss the dialog; the button
            // carries no other action.
            view.findViewById(R.id.closeIcon).setOnClickListener(getDismissClickListener());
            view.findViewById(R.id.bottom_button).setOnClickListener(getDismissClickListener());
        }
        return view;
    }

    //自定义Dialog样式
    @Override
    public final void onDialogReady(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "fbf19009fa46521e5be3707258409138", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "fbf19009fa46521e5be3707258409138");
            return;
        }
        // super runs first, so the attributes set below are the last ones written to the window.
        super.onDialogReady(dialog);
        // The window spans the full width and 80% of the screen height, anchored to the bottom
        // edge. On a screen 2000 px tall it is (int) (2000 * 0.8) = 1600 px high.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8);
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.retail_common_dialog_top_bottom_anim;
        dialog.getWindow().setAttributes(params);
    }

    //不需要createDialog
    @Override
    public final Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Inflates the same layout as onCreateView, also with no parent.
     */
    private View inflateContentView(LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, false, "f70a6559f11d14e14b799b0c419b3077", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, false, "f70a6559f11d14e14b799b0c419b3077");
        }
        return inflater.inflate(Paladin.trace(R.layout.retail_common_web_dialog_layout), null);
    }

    /**
     * Repeats the else branch of onCreateView step by step, using createWebFragment. When the url
     * is missing it dismisses and returns before touching any view.
     */
    private void setupContent(View contentView) {
        Bundle arguments = getArguments();

        if (PatchProxy.isSupport(new Object[]{arguments}, this, changeQuickRedirect, false, "1eb94b2bf1758d67df63c53c4653ac03", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{arguments}, this, changeQuickRedirect, false, "1eb94b2bf1758d67df63c53c4653ac03")).booleanValue() : arguments == null || TextUtils.isEmpty(arguments.getString(urlKey))) {
            dismissAllowingStateLoss();
            return;
        }

        String title = arguments.getString(titleKey);
        String url = arguments.getString(urlKey);
        String buttonText = arguments.getString(buttonKey);

        TextView titleView = (TextView) contentView.findViewById(R.id.title);
        titleView.setText(title);

        TextView btn = (TextView) contentView.findViewById(R.id.bottom_button);
        btn.setText(buttonText);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.web_container, createWebFragment(url));
        transaction.commitAllowingStateLoss();

        contentView.findViewById(R.id.closeIcon).setOnClickListener(getDismissClickListener());
        contentView.findViewById(R.id.bottom_button).setOnClickListener(getDismissClickListener());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * True when the bundle is null or its url is null or empty; a PatchProxy result replaces that
     * answer when one is supported.
     */
    private boolean isUrlMissing(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "1eb94b2bf1758d67df63c53c4653ac03", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "1eb94b2bf1758d67df63c53c4653ac03");
        } else {
            return args == null || TextUtils.isEmpty(args.getString(urlKey));
        }
    }

    /**
     * Returns a new KNBDialogFragment on each call, carrying the url under "url" and hide_nav_bar
     * set to true.
     */
    private Fragment createWebFragment(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "c08752533a851a04f13fe8126a3c8971", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "c08752533a851a04f13fe8126a3c8971");
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("hide_nav_bar", true);

        KNBDialogFragment fragment = new KNBDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
