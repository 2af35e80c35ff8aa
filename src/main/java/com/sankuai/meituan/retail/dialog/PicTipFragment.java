/*
 * Bottom dialog that shows a picture tip with a toggleable "known" mark, a close button and a
 * submit button. onCreate makes the dialog non-cancelable and stamps openTime; createContentView
 * inflates the layout, fills the three view fields and wires their clicks. Submit dismisses,
 * passes the mark's selected state to listener if one is set, then logs how long the dialog was
 * open.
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

import java.util.HashMap;
import java.util.Map;

public class PicTipFragment extends BaseBottomDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7879929281187735246L);
    }

    public long openTime;

    public OnSubmitListener listener;

    public interface OnSubmitListener {
        void onSubmit(boolean isSelected);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not dismiss it, so only the close and submit buttons
        // end it.
        setCancelable(false);
        // Start time for the viewtime value reported on submit.
        openTime = System.currentTimeMillis();
    }

    @NonNull
    @Override
    public final View createContentView(Context context) {
        View view = View.inflate(context, Paladin.trace(R.layout.retail_dialog_pic_tip), null);
        mCloseView = view.findViewById(R.id.iv_close);
        mSubmitView = view.findViewById(R.id.tv_submit);
        mKnownView = view.findViewById(R.id.iv_known);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Close only dismisses; the listener is not told and no event is sent.
                dismiss();
            }
        });
        mSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSubmit(mKnownView.isSelected());
                }

                Map<String, Object> params = new HashMap<>();
                // Whole seconds by integer division: opened 4500 ms before the tap gives 4.
                params.put("viewtime", (System.currentTimeMillis() - openTime) / 1000);
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_leftzs6y_mv")
                        .addParams(params).sendView();
            }
        });

        mKnownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Each tap flips the selected state that submit later passes to onSubmit.
                mKnownView.setSelected(!mKnownView.isSelected());
            }
        });
        return view;
    }

    private void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a plain instance unless PatchProxy reports support for this method, in which case its
     * dispatched result is returned.
     */
    public static PicTipFragment defaultLayoutParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e9b3ca01b65b937bbc06f8d9322833fc", 4611686018427387904L)) {
            return (PicTipFragment)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e9b3ca01b65b937bbc06f8d9322833fc");
        } else {
            return new PicTipFragment();
        }
    }

    public ImageView mCloseView;
    public TextView mSubmitView;
    public ImageView mKnownView;


}
