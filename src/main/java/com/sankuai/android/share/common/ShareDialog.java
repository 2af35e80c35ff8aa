package com.sankuai.android.share.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Base of the share dialogs (PosterDialog). It inflates the dialog's root view into sharingEngine,
 * where subclasses look up their views, and holds the share listener and the close/stats flags.
 */
public abstract class ShareDialog extends DialogFragment {

    /** The dialog's root view; subclasses find their views in it. */
    public View sharingEngine;
    public OnShareListener shareListener;
    /** Inline loading view and its container; null while the root layout has none. */
    public View loadingView;
    public View loadingLayout;
    /** Set when the user closed the dialog. */
    public boolean closeClicked;
    /** Whether the dialog sends its analytics events. */
    public boolean statsEnabled = true;

    /** Which kind of share dialog this is. */
    public abstract int getDialogType();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sharingEngine = inflater.inflate(Paladin.trace(R.layout.share_poster_rv_layout), container, false);
        return sharingEngine;
    }

    /** Closes the dialog. */
    public void onClose() {
        dismissAllowingStateLoss();
    }
}
