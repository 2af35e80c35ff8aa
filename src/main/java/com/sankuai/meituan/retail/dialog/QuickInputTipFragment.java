/*
 * Bottom dialog showing a quick-input tip that can be dismissed only through its close or submit
 * button, both of which just dismiss it. A view event is logged when the fragment is created.
 */
package com.sankuai.meituan.retail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.dialog.BaseBottomDialogFragment;

public class QuickInputTipFragment extends BaseBottomDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8915200921302362168L);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent from onCreate, so it fires again whenever the fragment is recreated, not only on
        // first display.
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_k9mgrcr0_mv").sendView();
        // Back presses and outside taps are ignored.
        setCancelable(false);
    }

    @NonNull
    @Override
    public final View createContentView(Context context) {
        View view = View.inflate(context, Paladin.trace(R.layout.retail_dialog_quick_input_tip), null);
        mCloseView = view.findViewById(R.id.iv_close);
        mSubmitView = view.findViewById(R.id.tv_submit);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
        mSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Submit behaves the same as close here: nothing is returned to the caller.
                dismiss();
            }
        });
        return view;
    }

    /**
     * Returns a new instance unless PatchProxy reports support for this method, in which case the
     * dispatched object is returned instead.
     */
    private static QuickInputTipFragment defaultLayoutParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4f2a60cc291a00d430c2da3958b09189", 4611686018427387904L)) {
            return (QuickInputTipFragment)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4f2a60cc291a00d430c2da3958b09189");
        } else {
            return new QuickInputTipFragment();
        }
    }

    public ImageView mCloseView;
    public TextView mSubmitView;
}
