/*
 * A compact version of the audit status page: it loads the store's audit status with an
 * AuditStatusFetcher and shows it in a status label, an info list and an opening button. onCreate
 * binds views, makes this activity the fetcher's listener2 and wires the return area. Each onStart
 * fetches again, and onLoadCompelete redraws the page and stores the result. On return, the latest
 * result, if any, goes back to the caller as an activity result.
 */
package com.sankuai.meituan.retail.view.activity;

import android.app.Activity;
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
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.retail.loader.AuditStatusFetcher;
import com.sankuai.meituan.retail.utils.OpenGateUtils;
import com.sankuai.meituan.retail.view.widget.AuditInfoListView;
import com.sankuai.wme.baseui.activity.BaseActivity;

public class MiniAuditInformationOpeningGuideActivity extends BaseActivity implements AuditStatusFetcher.AuditStatusListener {

    public static final int AUDIT_INFO_REQUEST = 0x3E9;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.return_area)
    public View mReturnArea;
    @BindView(R.id.audit_status)
    public TextView mAuditStatus;

    @BindView(R.id.audit_information_list)
    public AuditInfoListView mAuditInformationList;

    @BindView(R.id.opening_button)
    public Button mOpeningButton;

    public AuditStatusFetcher mLoader;
    /**
     * Latest loaded status. It stays null until a successful load and decides whether the return
     * area sends a result.
     */
    public SGPoiAuditStatusVo poiAuditStatusVo = null;

    static {
        Paladin.record(-3211732241590439453L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_open_gate_activity_auditinfo_mini));
        ButterKnife.bind(this);
        mLoader = new AuditStatusFetcher(getNetWorkTag());
        mLoader.listener2 = this;
        // With data loaded, the caller gets RESULT_OK and the status under the
        // "sgPoiAuditStatusVo" extra. Without data the activity finishes without setting a result,
        // so the caller sees the default canceled result.
        mReturnArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poiAuditStatusVo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("sgPoiAuditStatusVo", poiAuditStatusVo);
                    MiniAuditInformationOpeningGuideActivity.this.setResult(Activity.RESULT_OK, intent);
                }
                MiniAuditInformationOpeningGuideActivity.this.finish();
            }
        });
        // 设置按钮不可用
        mOpeningButton.setEnabled(false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Every time the page becomes visible it reloads, which refreshes the result the return
        // area will send.
        mLoader.fetch();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onLoadCompelete(final SGPoiAuditStatusVo data) {
        // Unlike the full page, there is no isFinishing check, so a result arriving while the
        // activity closes still updates the views.
        if (data == null) {
            return;
        }
        poiAuditStatusVo = data;
        // Only status 3 enables the button. Statuses 0, 1 and 2 disable it with their own
        // backgrounds. Any other value keeps the previous background and enabled state.
        if (data.poiStatus == 3) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_open_gate_audit_passed_background)));
            mOpeningButton.setEnabled(true);
        } else if (data.poiStatus == 1 || data.poiStatus == 0) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_open_gate_audit_other_review_background)));
            mOpeningButton.setEnabled(false);
        } else if (data.poiStatus == 2) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_open_gate_audit_in_review_background)));
            mOpeningButton.setEnabled(false);
        }

        // The listener captures this load's data. Each load replaces it, so the dialog always uses
        // the latest result.
        mOpeningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                OpenGateUtils.showAuditStatusDialog(data,
                        getNetWorkTag(),
                        MiniAuditInformationOpeningGuideActivity.this,
                        mLoader);
            }
        });
        String mPoiDisplay = data.poiDisplay;
        // Shows the fixed prefix plus the server's display text. There is no banner grid on this
        // page.
        mAuditStatus.setText("店铺状态：" + mPoiDisplay);
        mAuditInformationList.bindData(data);
    }
}
