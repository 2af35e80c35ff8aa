/*
 * Plays a video whose URL arrives in the "videoUrl" intent extra, behind a play image that must be
 * tapped first. onCreate binds the views and then init wires the listeners. A tap on the play
 * image starts playback only while the network is connected, and then swaps the image for the
 * video view. Tapping the video toggles its control panel. onDestroy releases the player and
 * clears the field, and start() checks that field before use.
 */
package com.sankuai.wme.order.fee;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.imageloader.NetworkUtil2;
import com.sankuai.wme.utils.ToastUtils2;

public class FeeRateVideoActivity extends BaseTitleBackActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the generated binder's
     * unbind.
     */
    @BindView(2131428356)
    public ImageView ivPlay;
    @BindView(2131430177)
    public WMBaseVideoView feeVideo;

    static {
        Paladin.record(2403603306447476665L);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_fee_rate_video));
        // Must run before init, which dereferences both bound fields.
        ButterKnife.bind(this);
        // A missing extra passes null to setVideo.
        init(getIntent().getStringExtra("videoUrl"));
    }

    public void onDestroy() {
        super.onDestroy();
        // The null check makes a second destroy a no-op, and clearing the field turns any later
        // start() into a no-op too.
        if (this.feeVideo != null) {
            feeVideo.release();
            this.feeVideo = null;
        }
    }

    public void init(String str) {
        feeVideo.setVideo(str);
        ivPlay.setOnClickListener(this);
        // Taps on the video toggle its control panel, but only when the view exposes one.
        feeVideo.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (FeeRateVideoActivity.this.feeVideo.getControlPanel() != null) {
                    FeeRateVideoActivity.this.feeVideo.getControlPanel().toggle();
                }
            }
        });
        // Feeds each click status the view reports back into its own updateClickStatus.
        feeVideo.setOnClickStatusChangedListener(new WMBaseVideoView.OnClickStatusChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.video.view.WMBaseVideoView.OnClickStatusChangedListener
            public final void onClickStatusChanged(int i) {
                Object[] objArr = {Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08313fabb343326b48e02176265c70f1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08313fabb343326b48e02176265c70f1");
                } else {
                    FeeRateVideoActivity.this.feeVideo.updateClickStatus(i);
                }
            }
        });
    }

    private void start() {
        if (feeVideo != null) {
            feeVideo.start();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the play image is registered with this listener, so other ids fall through
        // untouched.
        if (view.getId() == R.id.iv_play) {
            // Offline, the user gets a toast and the play image stays visible with nothing
            // started.
            if (!NetworkUtil2.isNetworkConnected(this)) {
                ToastUtils2.showToastById(R.string.net_error);
                return;
            }
            start();
            this.feeVideo.setVisibility(View.VISIBLE);
            this.ivPlay.setVisibility(View.GONE);
        }
    }
}
