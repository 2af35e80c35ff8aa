/*
 * Shows a dialog with no title that lists report reasons and offers cancel and report buttons. The
 * reasons come from a string-array resource. A caller creates the dialog with either a comment
 * item or a bare comment id, then calls show. onCreate inflates the layout, fills the list and
 * wires a CancelClickListener and a SubmitClickListener. The submit listener reads the stored
 * comment, id and context back through the static accessors. show then narrows the window to the
 * screen width minus 50dp.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.adapter.ReportReasonAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.Arrays;

public final class ReportReasonDialog extends Dialog {
    public TextView cancelButton;
    /**
     * Each public constructor sets only one of commentId and comment. SubmitClickListener uses the
     * item's id when comment is non-null and falls back to commentId otherwise.
     */
    public String commentId;
    /**
     * Kept as its own field because onCreate reads the reason strings from its resources and
     * SubmitClickListener launches the report screen with it.
     */
    public Context context;
    public PoiComment.PoiCommentItem comment;
    public RecyclerView reasonList;
    public TextView reportButton;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(900904152539340836L);
    }

    /**
     * These static accessors let the click listeners in this package read the dialog's fields.
     * Each returns the raw field, which is null when the chosen constructor did not set it.
     */
    public static PoiComment.PoiCommentItem getComment(ReportReasonDialog dialog) {
        return dialog.comment;
    }

    public static Context getDialogContext(ReportReasonDialog dialog) {
        return dialog.context;
    }

    public static String getCommentId(ReportReasonDialog dialog) {
        return dialog.commentId;
    }

    /**
     * When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
     * constructor returns before context and comment are stored.
     */
    public ReportReasonDialog(@NonNull Context context, PoiComment.PoiCommentItem poiCommentItem) {
        super(context);
        Object[] objArr = {context, poiCommentItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96a868fcfbc712e9310162a897b3b3fa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96a868fcfbc712e9310162a897b3b3fa");
            return;
        }
        this.context = context;
        this.comment = poiCommentItem;
    }

    /**
     * Used when only the comment id string is known. comment stays null, which makes
     * SubmitClickListener pass this id on.
     */
    public ReportReasonDialog(@NonNull Context context, String str) {
        super(context);
        this.context = context;
        this.commentId = str;
    }

    /**
     * The private constructors store only the context, so neither a comment nor an id is set
     * through them.
     */
    private ReportReasonDialog(@NonNull Context context, @StyleRes int i) {
        super(context, i);
        this.context = context;
    }

    private ReportReasonDialog(@NonNull Context context, boolean z, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        super(context, z, onCancelListener);
        this.context = context;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
        // Android throws.
        requestWindowFeature(1);
        // A transparent background (color 0) lets the layout's own drawable give the dialog its
        // shape instead of the default window frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(Paladin.trace(R.layout.dialog_report));
        this.reasonList = (RecyclerView) findViewById(R.id.rv_report_reason);
        this.cancelButton = (TextView) findViewById(R.id.tv_cancel);
        this.reportButton = (TextView) findViewById(R.id.tv_report);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.reasonList.setLayoutManager(linearLayoutManager);
        // Orientation 1 is LinearLayoutManager.VERTICAL, so the reasons stack from top to bottom.
        linearLayoutManager.setOrientation(1);
        String[] stringArray = this.context.getResources().getStringArray(R.array.complaintList);
        // Arrays.asList returns a fixed-size view of the array, so the strings are copied into an
        // ArrayList before they go to the adapter.
        ArrayList arrayList = new ArrayList(Arrays.asList(stringArray));
        ReportReasonAdapter reasonAdapter = new ReportReasonAdapter(arrayList);
        this.reasonList.setAdapter(reasonAdapter);
        // Both listeners hold this dialog. Cancel only closes it, while submit also reads its
        // comment data.
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.reportButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Repeats the view lookup and listener wiring of onCreate, without the title-feature and
     * background steps.
     */
    private void setupViews() {
        this.reasonList = (RecyclerView) findViewById(R.id.rv_report_reason);
        this.cancelButton = (TextView) findViewById(R.id.tv_cancel);
        this.reportButton = (TextView) findViewById(R.id.tv_report);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.reasonList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(1);
        String[] stringArray = this.context.getResources().getStringArray(R.array.complaintList);
        ArrayList arrayList = new ArrayList(Arrays.asList(stringArray));
        ReportReasonAdapter reasonAdapter = new ReportReasonAdapter(arrayList);
        this.reasonList.setAdapter(reasonAdapter);
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.reportButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public final void show() {
        // The width is set after super.show(), once onCreate has run and the window is up.
        // Example: on a 1080px screen at density 3, 50dp is 150px, so the width is 930px.
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = DisplayUtil2.getScreenWidth(getContext()) - DisplayUtil2.dpToPx(getContext(), 50.0f);
        getWindow().setAttributes(attributes);
    }
}
