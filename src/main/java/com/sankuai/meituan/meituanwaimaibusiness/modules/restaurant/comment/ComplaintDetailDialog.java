/*
 * Shows a title-less dialog that lists complaint reasons in a vertical RecyclerView, filled from
 * whatever sits in the reportReasonData field when onCreate runs. onCreate reads that field only
 * once, so it must be set before the dialog is first shown, and later changes do not reach the
 * list. Tapping the iknowit view simply dismisses the dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.ComplaintDetailsAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonResponse;

public final class ComplaintDetailDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept so that onCreate can build the layout manager and adapter with the same context the
     * dialog was created with.
     */
    public Context context;
    public ReportReasonResponse.ReportReasonData reportReasonData;
    static {
        Paladin.record(7773633529047206057L);
    }
    public ComplaintDetailDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private void setReportReasonData(ReportReasonResponse.ReportReasonData reportReasonData) {
        this.reportReasonData = reportReasonData;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //window的requeatFeature需要在super.onCreate之前请求
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.complaint_detail_dialog));
        final TextView iknowit = (TextView) findViewById(R.id.iknowit);
        RecyclerView complaintDetails = (RecyclerView) findViewById(R.id.complaint_details);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        complaintDetails.setLayoutManager(linearLayoutManager);
        ComplaintDetailsAdapter complaintDetailsAdapter = new ComplaintDetailsAdapter(context);
        // The adapter takes its data through a public field rather than its constructor, so the
        // field is set before setAdapter and the list is then refreshed once.
        complaintDetailsAdapter.reasonData = reportReasonData;
        complaintDetails.setAdapter(complaintDetailsAdapter);
        complaintDetailsAdapter.notifyDataSetChanged();
        iknowit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // Only closes the dialog; no result is passed back to whoever showed it.
                dismiss();
            }
        });
    }
}
