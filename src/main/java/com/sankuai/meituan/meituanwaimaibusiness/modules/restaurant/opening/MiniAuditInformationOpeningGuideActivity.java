/*
 * Shows a store's audit status and lets the user start opening once the audit has passed. onCreate
 * inflates the layout, binds views, creates an SgAuditStatusLoader tagged with this screen's
 * network tag, and registers the activity as its listener. Each onStart triggers a load, and
 * results arrive in onLoadCompelete. That method stores the status, colors the status label,
 * enables the opening button only for poiStatus 3, and fills the list view. The return area
 * finishes the screen, handing back the last loaded status if there is one.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OpenGateHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;

public class MiniAuditInformationOpeningGuideActivity extends BaseActivity implements AuditStatusLoader.AuditStatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int AUDIT_INFO_REQUEST = 1000;
    @BindView(R.layout.adapter_open_hours)
    public AuditInfoListView mAuditInformationList;
    @BindView(R.layout.adapter_open_hours_delete)
    public TextView mAuditStatus;
    public SgAuditStatusLoader mLoader;
    @BindView(R.layout.retail_order_logistics_four_wheel)
    public Button mOpeningButton;
    @BindView(R.layout.retail_view_create_product_guide_bottom_dialog)
    public View mReturnArea;
    /**
     * Holds the last non-null status delivered to this screen. It stays null until a status
     * arrives, and the return area then sends it back to the caller.
     */
    public WmPoiAuditStatusVo mWmPoiAuditStatusVo = null;

    static {
        Paladin.record(-8176746739652709844L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_auditinfo_opening_guide_mini));
        // Binding must follow setContentView, because the lookups search the inflated layout.
        ButterKnife.bind(this);
        this.mLoader = new SgAuditStatusLoader(getNetWorkTag());
        // Registering this activity as the listener routes load results to the callbacks below.
        this.mLoader.listener = this;
        this.mReturnArea.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (MiniAuditInformationOpeningGuideActivity.this.mWmPoiAuditStatusVo != null) {
                    Intent intent = new Intent();
                    // The caller gets RESULT_OK (-1) with the status under "wmPoiAuditStatusVo"
                    // only when a status was loaded. Otherwise finish leaves the default canceled
                    // result.
                    intent.putExtra("wmPoiAuditStatusVo", MiniAuditInformationOpeningGuideActivity.this.mWmPoiAuditStatusVo);
                    MiniAuditInformationOpeningGuideActivity.this.setResult(-1, intent);
                }
                MiniAuditInformationOpeningGuideActivity.this.finish();
            }
        });
        // The button starts disabled; only a loaded status with poiStatus 3 enables it.
        this.mOpeningButton.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes the status each time the screen becomes
        // visible again, for example after returning from another screen.
        this.mLoader.loadAuditStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        SgAuditStatusLoader sgAuditStatusLoader = this.mLoader;
    }

    /**
     * The loading and failure callbacks change nothing, so a failed refresh keeps the last shown
     * status and button state.
     */
    @Override
    public void onLoading() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onLoadCompelete(final WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        // A null result is ignored, which keeps the previous display and the value returned to the
        // caller.
        if (wmPoiAuditStatusVo == null) {
            return;
        }
        this.mWmPoiAuditStatusVo = wmPoiAuditStatusVo;
        // Maps poiStatus to the label background: 3 is passed, 0 or 1 is other review, 2 is in
        // review. The button is enabled only for 3. Any other value, say 4, changes neither
        // background nor button, but the text and list below are still updated.
        if (this.mWmPoiAuditStatusVo.poiStatus == 3) {
            this.mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.bg_audit_passed_background)));
            this.mOpeningButton.setEnabled(true);
        } else if (this.mWmPoiAuditStatusVo.poiStatus == 0 || this.mWmPoiAuditStatusVo.poiStatus == 1) {
            this.mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.bg_audit_other_review_background)));
            this.mOpeningButton.setEnabled(false);
        } else if (this.mWmPoiAuditStatusVo.poiStatus == 2) {
            this.mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.bg_audit_in_review_background)));
            this.mOpeningButton.setEnabled(false);
        }
        // The click listener is replaced on every load and captures this load's object, not the
        // field.
        this.mOpeningButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (wmPoiAuditStatusVo == null) {
                    return;
                }
                // The cast requires the loader to have delivered an SGWmPoiAuditStatusVo at
                // runtime, or the click throws ClassCastException. The loader itself is also
                // passed to the dialog.
                OpenGateHelper.showAuditPrepareDialog((SGWmPoiAuditStatusVo) wmPoiAuditStatusVo, MiniAuditInformationOpeningGuideActivity.this.getNetWorkTag(), MiniAuditInformationOpeningGuideActivity.this, MiniAuditInformationOpeningGuideActivity.this.mLoader);
            }
        });
        // The label shows the fixed prefix followed by poiDisplay.
        this.mAuditStatus.setText("店铺状态：" + wmPoiAuditStatusVo.poiDisplay);
        this.mAuditInformationList.bindAuditStatus(wmPoiAuditStatusVo);
    }
}
