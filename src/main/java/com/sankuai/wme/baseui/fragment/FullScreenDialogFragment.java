/*
 * Dialog fragment that, while it is being created, sets up the hosting activity's status bar and
 * applies a full-screen theme with no action bar using the normal style.
 */
package com.sankuai.wme.baseui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.StatusBarUtils2;

public class FullScreenDialogFragment extends BaseDialogFragment {
    /**
     * Static hook field kept with the class; this class's own code never reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4554552853309000069L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setupStatusBar(getActivity());
        // setStyle takes effect only if it is called before the dialog is built, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar_FullScreenDialog);
    }
}
