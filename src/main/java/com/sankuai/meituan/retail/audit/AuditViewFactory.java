/*
 * Static helpers that look up child views by id inside an inflated audit panel and wire them into
 * an audit-status object for a text field, a picture list or a video. Each method finds its views
 * and builds the holder from the component, the edited view and the tips TextView. It then passes
 * the remaining views and the retry listener to the holder's bind or setUp call and returns the
 * holder. The picture and video helpers make the waiting view visible before binding; the text
 * helper leaves it untouched here.
 */
package com.sankuai.meituan.retail.audit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.picture.PictureAuditPanel;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;

public final class AuditViewFactory {

    static {
        Paladin.record(-8026997498410420231L);
    }

    /**
     * 绑定上一次变更结果的view
     */
    public static AuditStatusPanel bindLastChangeView(DynamicAttrComponent2 component, TextView editText,
                                                      View auditPanel, View wordLimitView, View.OnClickListener retryClick) {
        // findViewById gives null for an id the layout lacks, and casting null is allowed, but a
        // view under this id that is not a TextView throws ClassCastException.
        TextView tips = (TextView) auditPanel.findViewById(R.id.retail_audit_last_change_tv);
        View waiting = auditPanel.findViewById(R.id.retail_audit_wait_view);
        View originView = auditPanel.findViewById(R.id.before_change_view);
        View platform = auditPanel.findViewById(R.id.retail_audit_platform_change_view);
        View retry = auditPanel.findViewById(R.id.retail_audit_revert_change_btn);
        // The holder is returned as an AuditStatusPanel, so callers drive it through the
        // AuditStatusView methods after bindViews has received the other views.
        AuditBeforeChangeView auditBeforeChangeView = new AuditBeforeChangeView(component, editText, tips);
        auditBeforeChangeView.bindViews(waiting, platform, originView, retry, wordLimitView, retryClick);
        return auditBeforeChangeView;
    }

    /**
     * 绑定图片变更的view
     */
    public static PictureAuditPanel bindPictureView(DynamicAttrComponent2 component, final View editText,
                                                    final View auditPanel, final View.OnClickListener retryClick) {
        // All three helpers share the ids for the empty label, the change layout, the revert
        // button, the wait view and the tips text. before_change_view is cast differently in each
        // one: a plain View for text, a RecyclerView for pictures and an ImageView for video. Each
        // helper therefore needs a panel layout whose before_change_view has that type.
        final View emptyView = auditPanel.findViewById(R.id.to_audit_label);
        final View changeLayout = auditPanel.findViewById(R.id.before_change_layout);
        final View retry = auditPanel.findViewById(R.id.retail_audit_revert_change_btn);
        final RecyclerView recyclerView = (RecyclerView) auditPanel.findViewById(R.id.before_change_view);
        final View waiting = auditPanel.findViewById(R.id.retail_audit_wait_view);
        TextView tips = (TextView) auditPanel.findViewById(R.id.retail_audit_last_change_tv);
        // The null check lets a layout without a wait view still bind; when the view is present,
        // it becomes visible before the holder is set up.
        if (waiting != null) {
            waiting.setVisibility(View.VISIBLE);
        }
        // setUp receives the empty label, change layout, retry button and list, so the panel owns
        // them after this call.
        PictureAuditPanel pictureAuditPanel = new PictureAuditPanel(component, editText, tips);
        pictureAuditPanel.setUp(emptyView, changeLayout, retry, recyclerView, retryClick);
        return pictureAuditPanel;
    }

    /**
     * 绑定视频变更的view
     */
    public static AuditVideoView bindVideoView(DynamicAttrComponent2 component, final TextView editText,
                                               final View auditPanel, final View.OnClickListener retryClick) {
        final View emptyView = auditPanel.findViewById(R.id.to_audit_label);
        final View changeLayout = auditPanel.findViewById(R.id.before_change_layout);
        final View retry = auditPanel.findViewById(R.id.retail_audit_revert_change_btn);
        // Here before_change_view must be an ImageView that holds the thumbnail, with a separate
        // play icon next to it.
        final ImageView thumb = (ImageView) auditPanel.findViewById(R.id.before_change_view);
        final ImageView playIcon = (ImageView) auditPanel.findViewById(R.id.before_change_view_play);
        final View waiting = auditPanel.findViewById(R.id.retail_audit_wait_view);
        TextView tips = (TextView) auditPanel.findViewById(R.id.retail_audit_last_change_tv);
        // As in bindPictureView, the waiting view is shown first and the holder decides later what
        // replaces it.
        if (waiting != null) {
            waiting.setVisibility(View.VISIBLE);
        }
        AuditVideoView videoView = new AuditVideoView(component, editText, tips);
        videoView.bindViews(emptyView, changeLayout, retry, thumb, playIcon, retryClick);
        return videoView;
    }
}
