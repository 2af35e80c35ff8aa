/*
 * Binds the views of one complaint-history row to the public fields of a ComplainItemViewHolder
 * and sends clicks on four of those views to the holder's handler methods. The constructor finds
 * each view by resource id in the source view, checks its type and stores it on the target holder.
 * It also keeps the four clickable views in private fields so that unbind can later clear their
 * listeners. unbind reverses all of this and may run only once per binding, because a second call
 * finds target null and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.view.ComplainItemStatusTextView;

public class ComplainHistoryAdapter$ComplainItemViewHolder_ViewBinding<T extends ComplainHistoryAdapter.ComplainItemViewHolder>
        implements Unbinder {
    /**
     * Redirect hook checked at the top of each method here: when PatchProxy.isSupport returns
     * true, the call is handed to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields are filled. It is set to null at the end of unbind, and unbind uses
     * that null to detect a repeat call.
     */
    protected T target;

    /**
     * satisfiedView, moreView, dissatisfiedView and appealView each hold the same object as the
     * matching target field, but without a type cast. They exist only so unbind can detach their
     * click listeners.
     */
    private View satisfiedView;

    private View moreView;

    private View dissatisfiedView;

    private View appealView;

    @UiThread
    public ComplainHistoryAdapter$ComplainItemViewHolder_ViewBinding(final T target, View source) {
        Object[] args = {target, source};
        // Same dispatch pattern: when a redirect handles the constructor, no view is bound and
        // target stays null.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "929da8a2f98b6ac08d04e20e262d6762", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "929da8a2f98b6ac08d04e20e262d6762");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws when the id is not found in source or the view has the
        // wrong type. The quoted description names the field in that error, so a layout change
        // that drops or retypes a view fails here rather than later with a null.
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_status, "field 'tv_status'", ComplainItemStatusTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_time, "field 'tv_time'", TextView.class);
        target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_create_time, "field 'tv_createTime'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_id, "field 'tv_id'", TextView.class);
        target.tv_complainType = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_complain_type, "field 'tv_complainType'", TextView.class);
        target.tv_complainTarget = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_target_name, "field 'tv_complainTarget'", TextView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_view_stub, "field 'viewStub'", ViewStub.class);
        // Clickable views take two steps: the view is found once, cast for the typed field, and
        // the same reference is kept uncast for the listener and for unbind. The description
        // string names both the field and the method, for use in the error message.
        View view = Utils.findRequiredView(source, R.id.id_complain_history_item_more, "field 'tv_more' and method 'onClickMore'");
        target.tv_more = Utils.castView(view, R.id.id_complain_history_item_more, "field 'tv_more'", TextView.class);
        moreView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] args = {view};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9bfdf091442fa50787ef03b031cb778e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9bfdf091442fa50787ef03b031cb778e");
                    return;
                }
                // Delegates to the holder, which toggles the expandable details section.
                target.onClickMore();
            }
        });

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_content_layout, "field 'contentLayout'", ConstraintLayout.class);
        target.tv_resultTitle = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_result_title, "field 'tv_resultTitle'", TextView.class);
        target.tv_resultContent = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_result_content, "field 'tv_resultContent'", TextView.class);
        target.tv_subTitle = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_result_subtitle, "field 'tv_subTitle'", TextView.class);
        target.tv_subContent = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_result_subcontent, "field 'tv_subContent'", TextView.class);
        target.tv_commentTip = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_commentTip, "field 'tv_commentTip'", TextView.class);
        // The satisfied button is wired the same way as the "more" view; its click ends in a
        // comment request made by the holder.
        view = Utils.findRequiredView(source, R.id.id_complain_history_item_satisfied, "field 'bt_satisfied' and method 'onClickSatisfiedButton'");
        target.bt_satisfied = Utils.castView(view, R.id.id_complain_history_item_satisfied, "field 'bt_satisfied'", TextView.class);
        satisfiedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] args = {view};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "65a3049a5269c43f24ae46bda95003bb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "65a3049a5269c43f24ae46bda95003bb");
                    return;
                }
                target.onClickSatisfiedButton();
            }
        });
        // Dissatisfied button, wired like the satisfied one but calling onClickDissatisfiedButton.
        view = Utils.findRequiredView(source, R.id.id_complain_history_item_dissatisfied, "field 'bt_dissatisfied' and method 'onClickDissatisfiedButton'");
        target.bt_dissatisfied = Utils.castView(view, R.id.id_complain_history_item_dissatisfied, "field 'bt_dissatisfied'", TextView.class);
        dissatisfiedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] args = {view};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7997a567762b8c95f7bd51b83189b66a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7997a567762b8c95f7bd51b83189b66a");
                    return;
                }
                target.onClickDissatisfiedButton();
            }
        });
        // Appeal button, whose handler navigates instead of sending a request.
        view = Utils.findRequiredView(source, R.id.id_complain_history_item_appeal, "field 'bt_appeal' and method 'onClickAppealButton'");
        target.bt_appeal = Utils.castView(view, R.id.id_complain_history_item_appeal, "field 'bt_appeal'", TextView.class);
        appealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] args = {view};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bbf6863a704dd21610b67881c5835a2c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bbf6863a704dd21610b67881c5835a2c");
                    return;
                }
                target.onClickAppealButton();
            }
        });
        // These two plain fields are bound last. The order of lookups does not matter, because
        // each one depends only on source.
        target.tv_dealPeople = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_deal_people, "field 'tv_dealPeople'", TextView.class);
        target.tv_subDealPeople = Utils.findRequiredViewAsType(source, R.id.id_complain_history_item_sub_deal_people, "field 'tv_subDealPeople'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = {};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1a1ec2293f4cae728c9dad730f49a493", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1a1ec2293f4cae728c9dad730f49a493");
            return;
        }
        T target = this.target;
        // Guard against a double unbind: the first call sets this.target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every bound field so the holder no longer references views from a layout it was
        // unbound from.
        target.tv_status = null;
        target.tv_time = null;
        target.tv_createTime = null;
        target.tv_id = null;
        target.tv_complainType = null;
        target.tv_complainTarget = null;
        target.viewStub = null;
        target.tv_more = null;
        target.contentLayout = null;
        target.tv_resultTitle = null;
        target.tv_resultContent = null;
        target.tv_subTitle = null;
        target.tv_subContent = null;
        target.tv_commentTip = null;
        target.bt_satisfied = null;
        target.bt_dissatisfied = null;
        target.bt_appeal = null;
        target.tv_dealPeople = null;
        target.tv_subDealPeople = null;

        // Each listener is an anonymous object that captures target. Removing it before dropping
        // the reference stops the views from keeping the holder reachable.
        moreView.setOnClickListener(null);
        moreView = null;
        satisfiedView.setOnClickListener(null);
        satisfiedView = null;
        dissatisfiedView.setOnClickListener(null);
        dissatisfiedView = null;
        appealView.setOnClickListener(null);
        appealView = null;

        // Set last, so that a second unbind trips the guard above.
        this.target = null;
    }
}
