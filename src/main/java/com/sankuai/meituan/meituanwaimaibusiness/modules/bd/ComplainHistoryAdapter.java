/*
 * Shows a list of complaint records in a RecyclerView, one row per record with status, times,
 * target, id and type, plus an optional result section, an expandable details section and action
 * buttons. The adapter keeps its own list, filled by setComplainItems, and passes each entry to a
 * ComplainItemViewHolder, whose bindItem decides which result texts and buttons are visible and
 * whether the details are shown. The details live in a ViewStub that is inflated on first expand;
 * its inflate callback captures the inner views and fills them from the holder's current item. The
 * satisfied and dissatisfied buttons send a comment request and, on success, hand the item to an
 * activity-scoped ComplaintHistoryViewModel, while the appeal button opens an appeal route
 * carrying the complaint id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.api.ComplainBusinessApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean.AppealImage;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean.ComplaintItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.view.ComplainItemStatusTextView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.viewmodel.ComplaintHistoryViewModel;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class ComplainHistoryAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter's own list, created in the constructor and never replaced. setComplainItems only
     * swaps its contents, so it is never null.
     */
    private List<ComplaintItem> complainItems;

    static {
        // Registers this class's hash with Paladin
        PaladinResolver.register("356876ef05a19b9006a728ec97a0e8cd");
    }

    static class ComplainItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.id_complain_history_item_status)
        public ComplainItemStatusTextView tv_status;
        @BindView(R.id.id_complain_history_item_time)
        public TextView tv_time;
        @BindView(R.id.id_complain_history_item_create_time)
        public TextView tv_createTime;
        @BindView(R.id.id_complain_history_item_target_name)
        public TextView tv_complainTarget;
        @BindView(R.id.id_complain_history_item_id)
        public TextView tv_id;
        @BindView(R.id.id_complain_history_item_complain_type)
        public TextView tv_complainType;

        @BindView(R.id.id_complain_history_item_view_stub)
        public ViewStub viewStub;
        @BindView(R.id.id_complain_history_item_more)
        public TextView tv_more;

        @BindView(R.id.id_complain_history_item_content_layout)
        public ConstraintLayout contentLayout;
        @BindView(R.id.id_complain_history_item_result_title)
        public TextView tv_resultTitle;
        @BindView(R.id.id_complain_history_item_result_content)
        public TextView tv_resultContent;

        @BindView(R.id.id_complain_history_item_deal_people)
        public TextView tv_dealPeople;

        @BindView(R.id.id_complain_history_item_result_subtitle)
        public TextView tv_subTitle;
        @BindView(R.id.id_complain_history_item_result_subcontent)
        public TextView tv_subContent;
        @BindView(R.id.id_complain_history_item_sub_deal_people)
        public TextView tv_subDealPeople;
        @BindView(R.id.id_complain_history_item_commentTip)
        public TextView tv_commentTip;

        @BindView(R.id.id_complain_history_item_satisfied)
        public TextView bt_satisfied;
        @BindView(R.id.id_complain_history_item_dissatisfied)
        public TextView bt_dissatisfied;
        @BindView(R.id.id_complain_history_item_appeal)
        public TextView bt_appeal;

        /**
         * One progress dialog per holder, built from the row's context. It is shown while a
         * comment request is in flight and dismissed on success or error.
         */
        private ProgressDialog loadingDialog;
        /**
         * The item last passed to bindItem. bindStubContent and the click handlers read it, so
         * bindItem must have run before either is used.
         */
        private ComplaintItem item;

        /**
         * These stub fields are null until the ViewStub inflates. A null stubView is how the rest
         * of the holder tells whether inflation has happened.
         */
        public View stubView;
        public TextView stubComplainContent;
        public AutoShowPictureRecycleView<AppealImage> stubComplainPics;
        public TextView stubAppealTitle;
        public TextView stubAppealContent;
        public AutoShowPictureRecycleView<AppealImage> stubAppealPics;

        public ComplainItemViewHolder(View root) {
            super(root);
            if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, "922d011cefe51996063a8c285c35df6a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, false, "922d011cefe51996063a8c285c35df6a");
                return;
            }
            // Binding must run first, because viewStub below is one of the fields it fills.
            ButterKnife.bind(this, root);
            loadingDialog = DialogHelper.createProgressDialog(root.getContext(), null);
            // A ViewStub inflates once, when it is made visible for the first time. This callback
            // then captures the inflated views so later binds can update them without inflating
            // again.
            viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onInflate(ViewStub stub, View view) {
                    Object[] args = {stub, view};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "092a31e0d3af0bb08a1b8dcfcd55a8f3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "092a31e0d3af0bb08a1b8dcfcd55a8f3");
                        return;
                    }
                    stubView = view;
                    // The picture lists are cast to AutoShowPictureRecycleView of AppealImage; the
                    // layout must use that type at these ids, or the cast throws.
                    stubComplainContent = (TextView) view.findViewById(R.id.id_complain_history_stub_complain_content);
                    stubComplainPics = (AutoShowPictureRecycleView<AppealImage>) view
                            .findViewById(R.id.id_complain_history_stub_complain_pic);
                    stubAppealTitle = view.findViewById(R.id.id_complain_history_stub_appeal_content_title);
                    stubAppealContent = view.findViewById(R.id.id_complain_history_stub_appeal_content);
                    stubAppealPics = (AutoShowPictureRecycleView<AppealImage>) view
                            .findViewById(R.id.id_complain_history_stub_appeal_pic);
                    // Inflation only happens after bindItem or onClickMore has run for a bound
                    // item, so item is set here. The new views are filled from it straight away.
                    bindStubContent();
                }
            });
        }

        private void bindStubContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3afeeb3611598cabb4d0b13ff9add252", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3afeeb3611598cabb4d0b13ff9add252");
                return;
            }
            // Before inflation there is nothing to fill. The inflate callback calls this method
            // again once the views exist.
            if (stubView == null) {
                return;
            }
            stubComplainContent.setText(item.complainContent);
            stubComplainPics.setData(item.complainPics);
            // With no appeal text, the title, text and pictures of the appeal are all hidden. The
            // method returns before setting any text, so whatever text a recycled row held stays
            // but is not visible.
            if (StringUtils2.isEmpty(item.appealContent)) {
                stubAppealTitle.setVisibility(View.GONE);
                stubAppealContent.setVisibility(View.GONE);
                stubAppealPics.setVisibility(View.GONE);
                return;
            }
            stubAppealTitle.setVisibility(View.VISIBLE);
            stubAppealContent.setVisibility(View.VISIBLE);
            stubAppealPics.setVisibility(View.VISIBLE);
            stubAppealContent.setText(item.appealContent);
            stubAppealPics.setData(item.appealPics);
        }

        public final void bindItem(ComplaintItem item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "e3daca2c6e91368d3513f46acf6652a7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "e3daca2c6e91368d3513f46acf6652a7");
                return;
            }
            // The new item must be stored before the helpers below run, because each of them reads
            // this.item.
            this.item = item;

            bindResultSection();
            bindStubContent();
            bindButtons();

            // The expanded flag lives on the item, not the holder. A holder that is recycled with
            // an inflated stub is therefore shown or hidden according to the new item's flag, not
            // the previous one's.
            if (stubView != null) {
                if (this.item.expanded) {
                    stubView.setVisibility(View.VISIBLE);
                    tv_more.setText(R.string.common_action_retract);
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, TextFormatUtils.getDrawable(PaladinResolver.resolve(R.drawable.category_arrow_up)), null);
                } else {
                    stubView.setVisibility(View.GONE);
                    tv_more.setText(R.string.common_action_spread);
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, TextFormatUtils.getDrawable(PaladinResolver.resolve(R.drawable.category_arrow_down)), null);
                }
            } else if (this.item.expanded) {
                viewStub.setVisibility(View.VISIBLE);
                tv_more.setText(R.string.common_action_retract);
                tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, TextFormatUtils.getDrawable(PaladinResolver.resolve(R.drawable.category_arrow_up)), null);
            }
        }

        private void bindResultSection() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da7bbc60ed197889adf754e4ce11f687", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da7bbc60ed197889adf754e4ce11f687");
                return;
            }
            // The section is hidden only when both results are empty. For example, appealResult
            // "A" with complaintResult "" still shows it, with the appeal result first and an
            // empty sub-content line.
            if (StringUtils2.isEmpty(item.appealResult) && StringUtils2.isEmpty(item.complaintResult)) {
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                // When there is an appeal result, it takes the main title, its handler goes in
                // tv_dealPeople, and the complaint result with its own handler moves to the sub
                // rows.
                if (!StringUtils2.isEmpty(item.appealResult)) {
                    tv_resultTitle.setText(R.string.bd_appeal_result);
                    tv_resultContent.setText(item.appealResult);
                    tv_subTitle.setVisibility(View.VISIBLE);
                    tv_subTitle.setText(R.string.bd_complaint_result);
                    tv_subContent.setVisibility(View.VISIBLE);
                    tv_subContent.setText(item.complaintResult);
                    tv_dealPeople.setVisibility(View.VISIBLE);
                    tv_dealPeople.setText(item.resultDealPeople);
                    tv_subDealPeople.setVisibility(View.VISIBLE);
                    tv_subDealPeople.setText(item.complaintDealPeople);
                } else {
                    // Complaint result only: the sub rows are hidden, and the complaint result
                    // with its handler goes into the main rows.
                    tv_subTitle.setVisibility(View.GONE);
                    tv_subContent.setVisibility(View.GONE);
                    tv_resultTitle.setText(R.string.bd_complaint_result);
                    tv_resultContent.setText(item.complaintResult);
                    tv_subDealPeople.setVisibility(View.GONE);
                    tv_dealPeople.setText(item.complaintDealPeople);
                }
            }
        }

        private void bindButtons() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "677c6500ea0b09102813eeb17dcd7fe7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "677c6500ea0b09102813eeb17dcd7fe7");
                return;
            }
            // canEvaluate is checked before canAppeal. When both are true, only the satisfied and
            // dissatisfied buttons show; when neither is true, all three buttons are hidden.
            if (item.canEvaluate) {
                bt_dissatisfied.setVisibility(View.VISIBLE);
                bt_satisfied.setVisibility(View.VISIBLE);
                bt_appeal.setVisibility(View.GONE);
            } else if (item.canAppeal) {
                bt_dissatisfied.setVisibility(View.GONE);
                bt_satisfied.setVisibility(View.GONE);
                bt_appeal.setVisibility(View.VISIBLE);
            } else {
                bt_dissatisfied.setVisibility(View.GONE);
                bt_satisfied.setVisibility(View.GONE);
                bt_appeal.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.id_complain_history_item_more)
        public void onClickMore() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47cc803c3e396df4cadee514588ace49", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47cc803c3e396df4cadee514588ace49");
                return;
            }
            // Once the stub is inflated, the toggle reads the inflated view's current visibility
            // rather than item.expanded. It writes the new state back to the item so that bindItem
            // restores it after recycling.
            if (stubView != null) {
                if (stubView.getVisibility() == View.VISIBLE) {
                    item.expanded = false;
                    stubView.setVisibility(View.GONE);
                    tv_more.setText(R.string.common_action_spread);
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, TextFormatUtils.getDrawable(PaladinResolver.resolve(R.drawable.category_arrow_down)), null);
                } else {
                    item.expanded = true;
                    stubView.setVisibility(View.VISIBLE);
                    tv_more.setText(R.string.common_action_retract);
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, TextFormatUtils.getDrawable(PaladinResolver.resolve(R.drawable.category_arrow_up)), null);
                }
                return;
            }
            // Before inflation the ViewStub itself is toggled. Setting it VISIBLE inflates it, and
            // from then on the stubView branch above handles every click.
            if (viewStub.getVisibility() == View.VISIBLE) {
                item.expanded = false;
                viewStub.setVisibility(View.GONE);
                tv_more.setText(R.string.common_action_spread);
                tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, TextFormatUtils.getDrawable(PaladinResolver.resolve(R.drawable.category_arrow_down)), null);
            } else {
                item.expanded = true;
                viewStub.setVisibility(View.VISIBLE);
                tv_more.setText(R.string.common_action_retract);
                tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, TextFormatUtils.getDrawable(PaladinResolver.resolve(R.drawable.category_arrow_up)), null);
            }
        }

        @OnClick(R.id.id_complain_history_item_dissatisfied)
        public void onClickDissatisfiedButton() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c36ca372841e070e2087fab61c33dde", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c36ca372841e070e2087fab61c33dde");
                return;
            }
            // The dialog is shown before the request is sent. Both callbacks dismiss it.
            loadingDialog.show();

            // The second argument is 0 here and 1 in onClickSatisfiedButton; otherwise the two
            // requests are built identically from item.id. The request tag comes from the row's
            // context.
            WMNetwork.execute(WMNetwork.create(ComplainBusinessApi.class).comment(item.id, 0), new ResponseCallback<StringResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull StringResponse stringResponse) {
                    if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "f1aa2698ae7097b9eae3e3233a8afcc2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "f1aa2698ae7097b9eae3e3233a8afcc2");
                        return;
                    }
                    loadingDialog.dismiss();
                    // The ViewModel is fetched from the activity, so whoever observes it there
                    // receives the evaluated item. When the context is not a FragmentActivity,
                    // success only dismisses the dialog.
                    if (itemView.getContext() instanceof FragmentActivity) {
                        ViewModelProviders.of((FragmentActivity) itemView.getContext()).get(ComplaintHistoryViewModel.class).setComplaint(item);
                    }

                }

                @Override
                public final void onError(@NonNull ResponseError error) {
                    Object[] args = {error};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "202d4868baba2254a46c042528394ffb", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "202d4868baba2254a46c042528394ffb");
                        return;
                    }
                    loadingDialog.dismiss();
                    // After dismissing the dialog, the error is passed to ResponseCallback's
                    // default error handling.
                    super.onError(error);
                }
            }, RequestTagUtils.getRequestTag(itemView.getContext()));
        }

        @OnClick(R.id.id_complain_history_item_satisfied)
        public void onClickSatisfiedButton() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e02d342a3b962847dc790f96fd0b1e8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e02d342a3b962847dc790f96fd0b1e8");
                return;
            }
            loadingDialog.show();

            // Same request as the dissatisfied button, but with 1 as the second argument.
            WMNetwork.execute(WMNetwork.create(ComplainBusinessApi.class).comment(item.id, 1), new ResponseCallback<StringResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull StringResponse stringResponse) {
                    if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "507cb39b8e6bff9de0115b38f3621c2a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "507cb39b8e6bff9de0115b38f3621c2a");
                        return;
                    }
                    loadingDialog.dismiss();
                    if (itemView.getContext() instanceof FragmentActivity) {
                        ViewModelProviders.of((FragmentActivity) itemView.getContext()).get(ComplaintHistoryViewModel.class).setComplaint(item);
                    }
                }

                @Override
                public final void onError(@NonNull ResponseError error) {
                    Object[] args = {error};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "9db988ee3189119c7aede083e4e806a7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "9db988ee3189119c7aede083e4e806a7");
                        return;
                    }
                    loadingDialog.dismiss();
                    super.onError(error);
                }
            }, RequestTagUtils.getRequestTag(itemView.getContext()));
        }

        @OnClick(R.id.id_complain_history_item_appeal)
        public void onClickAppealButton() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0330de2a043190710df75bb1506dff1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0330de2a043190710df75bb1506dff1");
                return;
            }
            // Opens the "/bd/appeal" route and passes the item's id as the "complaint_id" extra.
            // No request is sent from here.
            Router.getInstance()
                    .build("/bd/appeal")
                    .withString("complaint_id", item.id)
                    .navigate(itemView.getContext());
        }

    }

    public ComplainHistoryAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f65671a30cdbb2f69b907af77cd222ea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f65671a30cdbb2f69b907af77cd222ea");
            return;
        }
        // Starts empty, so getItemCount returns 0 until setComplainItems is called.
        complainItems = new ArrayList<>();
    }

    public final void setComplainItems(List<ComplaintItem> complainItems) {
        if (PatchProxy.isSupport(new Object[]{complainItems}, this, changeQuickRedirect, false, "53c8b849700961a3c8ffe8ae723a88b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{complainItems}, this, changeQuickRedirect, false, "53c8b849700961a3c8ffe8ae723a88b7");
            return;
        }
        // A null list is ignored and the current rows stay. An empty list clears every row.
        if (complainItems == null) {
            return;
        }
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not appear until this method is called again.
        this.complainItems.clear();
        this.complainItems.addAll(complainItems);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] args = {viewGroup, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The view type argument is ignored, because every row uses the same layout. The row is
        // inflated without attaching it to the parent, as RecyclerView requires.
        return PatchProxy.isSupport(args, this, redirect, false, "8ece09f8f17fe907f8f8ebc230d0c5f2", 4611686018427387904L) ? (ComplainItemViewHolder) PatchProxy.accessDispatch(args, this, redirect, false, "8ece09f8f17fe907f8f8ebc230d0c5f2") : new ComplainItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(PaladinResolver.resolve(R.layout.recycle_complain_history_item), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ComplainItemViewHolder holder = (ComplainItemViewHolder) viewHolder;
        Object[] args = {holder, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "93a62dba3ee674500d713ac5bb607f9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "93a62dba3ee674500d713ac5bb607f9f");
            return;
        }
        // A null entry returns before any binding, so the holder keeps showing the data of
        // whatever it last displayed.
        ComplaintItem item = complainItems.get(i);
        if (item == null) {
            return;
        }
        // bindItem runs first; the plain text fields below do not depend on it.
        holder.bindItem(item);
        holder.tv_status.setType(item.type);
        holder.tv_status.setText(item.statusText);
        holder.tv_time.setText(item.time);
        holder.tv_createTime.setText(item.createTime);
        holder.tv_complainTarget.setText(item.complainTarget);
        holder.tv_id.setText(item.id);
        holder.tv_complainType.setText(item.complainType);
        // The comment tip row appears only when the tip text is non-empty. Otherwise it is hidden
        // so a recycled row does not show an old tip.
        if (!StringUtils2.isEmpty(item.commentTip)) {
            holder.tv_commentTip.setVisibility(View.VISIBLE);
            holder.tv_commentTip.setText(item.commentTip);
        } else {
            holder.tv_commentTip.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        Object[] args = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The count always equals the size of the adapter's own list, whether the method body runs
        // or a patch redirect handles the call.
        return PatchProxy.isSupport(args, this, redirect, false, "a90f4d320971abaab495845f9a75c0ab", 4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "a90f4d320971abaab495845f9a75c0ab") : complainItems.size();
    }
}
