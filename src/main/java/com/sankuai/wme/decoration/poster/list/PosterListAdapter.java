/*
 * RecyclerView adapter for a poster list with three row kinds. onCreateViewHolder turns view type
 * 0 into a header, 1 into a poster card and 2 into a footer, each inflated from its own layout.
 * Each holder's bindData receives the row's ListItem and casts it: Boolean data for the header,
 * PosterInfo for a card. Header and card holders are inner classes, so they read the activity,
 * listener and elevation fields that the constructor sets once. Moves, validity and delete go to
 * the PosterActions.Listener, while edit and the header's preview navigate through Router.
 */
package com.sankuai.wme.decoration.poster.list;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.decoration.shoptheme.tools.ThemeConflictChecker;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * getContext(), which the card holder uses for image loading and the detail route, is inherited
 * from BasePosterListAdapter; that base class also receives the activity in its constructor.
 */
public final class PosterListAdapter extends BasePosterListAdapter {

    public static ChangeQuickRedirect patchRedirect;

    static {
        PaladinResolver.trace("1fc1ecbbefe8d7e7142e92a8c5da7626");
    }

    /**
     * list header view
     */
    public class HeaderViewHolder extends BaseViewHolder {

        public static ChangeQuickRedirect patchRedirect;
        /**
         * These fields stay null until ButterKnife.bind in the constructor runs the generated
         * binding, and they return to null if that binding is unbound.
         */
        @BindView(R.id.poster_title_header)
        public TextView mPosterTitleHeader;
        @BindView(R.id.poster_preview)
        public TextView mPosterPreview;

        @Override
        public final void bindData(final Object data, final int position) {
            Object[] objArr = {data, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs
            // instead and the body is skipped. Most methods and listeners in this file begin with
            // this same check.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "db0ce9eaea7052b16200e17fe67afe76", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "db0ce9eaea7052b16200e17fe67afe76");
                return;
            }
            ListItem<Boolean> listItem = (ListItem) data;
            Boolean b = listItem.getData();
            // A missing flag is handled as false, so a header with null data shows the invalid
            // title and hides the preview.
            if (b == null || !b.booleanValue()) {
                this.mPosterTitleHeader.setText(R.string.poster_list_invalid);
                // Both branches set the preview's visibility explicitly, because a recycled header
                // may have shown the other state before.
                this.mPosterPreview.setVisibility(View.GONE);
                return;
            }
            this.mPosterTitleHeader.setText(R.string.poster_list_valid);
            this.mPosterPreview.setVisibility(View.VISIBLE);
        }

        @OnClick({R.id.poster_preview})
        public void onPreview() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "21d04643151d036523bd638e0ae68859", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "21d04643151d036523bd638e0ae68859");
            } else {
                Router.getInstance().build("/shop/posterPreview").navigate(PosterListAdapter.this.activity);
            }
        }

        public HeaderViewHolder(View view) {
            super(view);
            Object[] objArr = {PosterListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a6ff118009d8584d4f4b2a29a4878191", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a6ff118009d8584d4f4b2a29a4878191");
            } else {
                // Binding here fills mPosterTitleHeader and mPosterPreview, which bindData needs
                // to be non-null. When a patch redirect handles this constructor, the bind is
                // skipped.
                ButterKnife.bind(this, view);
            }
        }

        private void bindHeader(ListItem<Boolean> listItem, int i) {
            Object[] objArr = {listItem, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "db0ce9eaea7052b16200e17fe67afe76", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "db0ce9eaea7052b16200e17fe67afe76");
                return;
            }
            Boolean b = listItem.getData();
            if (b == null || !b.booleanValue()) {
                this.mPosterTitleHeader.setText(R.string.poster_list_invalid);
                this.mPosterPreview.setVisibility(View.GONE);
                return;
            }
            this.mPosterTitleHeader.setText(R.string.poster_list_valid);
            this.mPosterPreview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * footer view
     */
    public static final class FooterViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void bindData(final Object data, final int position) {
        }

        public FooterViewHolder(View view) {
            super(view);
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "76470a1956a87499ffd679126b39b8ea", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "76470a1956a87499ffd679126b39b8ea");
            } else {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * poster card view
     */
    public class PosterCardHolder extends BaseViewHolder {

        public static ChangeQuickRedirect patchRedirect;
        /**
         * Like the header's fields, these are filled through
         * PosterListAdapter$PosterCardHolder_ViewBinding when ButterKnife.bind runs in the
         * constructor, and they must be non-null by the time bindData runs.
         */
        @BindView(R.id.poster_reject_foreground)
        public View posterRejectForeGroundView;
        @BindView(R.id.poster_template_iv)
        public ResizeImageView mPosterTemplateIv;
        @BindView(R.id.move_down_btn)
        public TextView mMoveDownBtn;
        @BindView(R.id.move_up_btn)
        public View mMoveUpBtn;
        @BindView(R.id.edit_btn)
        public TextView mEditBtn;
        @BindView(R.id.delete_btn)
        public TextView mDeleteBtn;
        @BindView(R.id.divide_line)
        public View mDivideLine;
        @BindView(R.id.check_btn)
        public CheckedTextView mCheckBtn;
        @BindView(R.id.selected_goods_count)
        public TextView mSelectedGoodsCount;
        @BindView(R.id.poster_status)
        public TextView mPosterStatus;
        @BindView(R.id.reject_reason)
        public TextView mRejectReason;
        @BindView(R.id.fl_reject)
        public FrameLayout mFlReject;
        @BindView(R.id.valid_date)
        public TextView mValidDate;
        @BindView(R.id.valid_week)
        public TextView mValidWeek;

        @Override
        public final void bindData(final Object data, final int position) {
            Object[] objArr = {data, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "561ae3b4d380d72c5d93841e0cbbb45c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "561ae3b4d380d72c5d93841e0cbbb45c");
                return;
            }
            final ListItem<PosterInfo> listItem = (ListItem) data;
            final PosterInfo b = listItem.getData();
            // A card whose ListItem carries no PosterInfo is left untouched: nothing below runs,
            // and the views keep their current content.
            if (b == null) {
                return;
            }
            ImageLoader2.getInstance().with(PosterListAdapter.this.getContext()).load(b.picUrl).into(this.mPosterTemplateIv);
            // sortType decides which reorder arrow appears. 0 shows only move-down, 1 shows only
            // move-up, and any other value, such as 2, hides both.
            this.mMoveDownBtn.setVisibility(b.sortType == 0 ? View.VISIBLE : View.GONE);
            this.mMoveUpBtn.setVisibility(b.sortType == 1 ? View.VISIBLE : View.GONE);
            // The listener captures this bind's PosterInfo b. It is replaced on every bind, so a
            // recycled card reports the poster it currently displays.
            this.mMoveDownBtn.setOnClickListener(new ClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.wme.utils.ClickListener
                public final void onSingleClick(View view) {
                    Object[] objArr2 = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "b977caf6c4ce929d1199c035c782fd5a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "b977caf6c4ce929d1199c035c782fd5a");
                    } else {
                        PosterListAdapter.this.listener.onMoveDown(b);
                    }
                }
            });
            this.mMoveUpBtn.setOnClickListener(new ClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.wme.utils.ClickListener
                public final void onSingleClick(View view) {
                    Object[] objArr2 = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "74459ad6ea4065367b25e07e90031b39", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "74459ad6ea4065367b25e07e90031b39");
                    } else {
                        PosterListAdapter.this.listener.onMoveUp(b);
                    }
                }
            });
            // Status 1 is the only value that hides the divider line; every other status shows it.
            this.mDivideLine.setVisibility(b.status == 1 ? View.GONE : View.VISIBLE);
            // The edit and delete buttons must sit in a RelativeLayout, or these casts throw.
            // Their rules are rewritten in place on each bind, so a recycled card does not keep
            // the arrangement of an earlier sortType.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mEditBtn.getLayoutParams();
            final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.mDeleteBtn.getLayoutParams();
            // addRule uses the RelativeLayout verbs 14 (CENTER_HORIZONTAL), 9 (ALIGN_PARENT_LEFT)
            // and 11 (ALIGN_PARENT_RIGHT); -1 is RelativeLayout.TRUE and 0 removes the rule. For
            // sortType 2, edit is centred and delete is pinned right. For any other sortType, edit
            // is pinned left and delete is centred.
            if (b.sortType == 2) {
                layoutParams.addRule(14, -1);
                layoutParams.addRule(9, 0);
                layoutParams2.addRule(14, 0);
                layoutParams2.addRule(11, -1);
            } else {
                layoutParams.addRule(14, 0);
                layoutParams.addRule(9, -1);
                layoutParams2.addRule(14, -1);
                layoutParams2.addRule(11, 0);
            }
            // Setting the changed params back on each view makes the new rules apply in the next
            // layout pass.
            this.mEditBtn.setLayoutParams(layoutParams);
            this.mDeleteBtn.setLayoutParams(layoutParams2);
            // The check button and, further down, the status badge both get the elevation computed
            // once in the adapter's constructor.
            ViewCompat.setElevation(this.mCheckBtn, PosterListAdapter.this.elevation);
            // Only status 2 shows the edit button and the validity check; for every other status
            // both are hidden.
            if (b.status == 2) {
                this.mEditBtn.setVisibility(View.VISIBLE);
                this.mEditBtn.setOnClickListener(new ClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // com.sankuai.wme.utils.ClickListener
                    public final void onSingleClick(View view) {
                        Object[] objArr2 = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "1e7d369fd225aa8c71a839eff767338e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "1e7d369fd225aa8c71a839eff767338e");
                        } else {
                            // Opens the poster detail route with the poster's id under
                            // key_poster_id, navigating from the adapter's context.
                            Router.getInstance().build("/shopDecoration/poster/detail").withParam("key_poster_id", b.posterId).navigate(PosterListAdapter.this.getContext());
                        }
                    }
                });
                this.mCheckBtn.setVisibility(View.VISIBLE);
                // The check mark mirrors b.valid at bind time. The click listener below does not
                // change the mark; it asks for confirmation first.
                this.mCheckBtn.setChecked(b.valid);
                this.mCheckBtn.setOnClickListener(new ClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // com.sankuai.wme.utils.ClickListener
                    public final void onSingleClick(View view) {
                        Object[] objArr2 = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3acda0d8bdca66481c00abd3cd459283", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3acda0d8bdca66481c00abd3cd459283");
                        } else {
                            // The prompt depends on the current state: a valid poster gets
                            // set_invalid_poster_hint and an invalid one gets
                            // set_valid_poster_hint. The dialog is built on the adapter's
                            // activity, is marked not cancelable, and its cancel button has no
                            // listener, so only confirm leads to a change.
                            new CommonDialog.AlertDialogBuilder(PosterListAdapter.this.activity).setMessage(b.valid ? R.string.set_invalid_poster_hint : R.string.set_valid_poster_hint).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect patchRedirect;

                                @Override // android.content.DialogInterface.OnClickListener
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    Object[] objArr3 = {dialogInterface, Integer.valueOf(i)};
                                    ChangeQuickRedirect changeQuickRedirect3 = patchRedirect;
                                    if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "55fa4ad7fdcec7a13422d202d18ec79e", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "55fa4ad7fdcec7a13422d202d18ec79e");
                                    } else if (b == null || !b.valid) {
                                        ThemeConflictChecker.checkThemeConflict(PosterListAdapter.this.activity, true, new ThemeConflictChecker.ThemeConflictCallback() {
                                            public static ChangeQuickRedirect patchRedirect;

                                            @Override
                                            public final void proceed() {
                                                Object[] objArr4 = new Object[0];
                                                ChangeQuickRedirect changeQuickRedirect4 = patchRedirect;
                                                if (!PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "6e58cdc262139bf3d2040ca3d43b0bf7", 4611686018427387904L)) {
                                                    // Guarded against a null listener or poster before
                                                    // reporting. b.valid is read when proceed runs, so a
                                                    // poster that is still invalid then is reported with
                                                    // true.
                                                    if (PosterListAdapter.this.listener != null && b != null) {
                                                        PosterListAdapter.this.listener.onValidChanged(b, !b.valid);
                                                        return;
                                                    }
                                                    return;
                                                }
                                                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "6e58cdc262139bf3d2040ca3d43b0bf7");
                                            }
                                        });
                                    } else if (PosterListAdapter.this.listener != null) {
                                        // Turning a valid poster off skips the conflict check and
                                        // reports false straight away, as long as a listener is
                                        // set.
                                        PosterListAdapter.this.listener.onValidChanged(b, !b.valid);
                                    }
                                }
                            }).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).setMessageGravity(17).setCancelable(false).create().show();
                        }
                    }
                });
            } else {
                // For statuses other than 2 both views are GONE, so any listener installed by an
                // earlier bind of this holder cannot be clicked.
                this.mEditBtn.setVisibility(View.GONE);
                this.mCheckBtn.setVisibility(View.GONE);
            }
            // Delete is offered for statuses 2 and 3; status 1, for example, hides it. Its
            // listener is installed whatever the status.
            this.mDeleteBtn.setVisibility((b.status == 2 || b.status == 3) ? View.VISIBLE : View.GONE);
            this.mDeleteBtn.setOnClickListener(new ClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.wme.utils.ClickListener
                public final void onSingleClick(View view) {
                    Object[] objArr2 = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "fd87b1b801b370ccc031497df19eb50c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "fd87b1b801b370ccc031497df19eb50c");
                        return;
                    }
                    // Asks for confirmation in a titled dialog. Only the confirm button calls
                    // onDelete(b); the cancel button has no listener.
                    new CommonDialog.AlertDialogBuilder(PosterListAdapter.this.activity).setTitle(R.string.poster_list_delete_title).setMessage(R.string.poster_list_delete_hint).setMessageGravity(1).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            Object[] objArr3 = {dialogInterface, Integer.valueOf(i)};
                            ChangeQuickRedirect changeQuickRedirect3 = patchRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "9ad6fb71a46ebfb3fe950fac62337f55", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "9ad6fb71a46ebfb3fe950fac62337f55");
                            } else {
                                PosterListAdapter.this.listener.onDelete(b);
                            }
                        }
                    }).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).create().show();
                    // The click is tracked as soon as the dialog is shown, before and regardless
                    // of the user's choice, with the poster's picUrl and status as parameters.
                    HashMap hashMap = new HashMap();
                    hashMap.put("pic_url", b.picUrl);
                    hashMap.put("pic_status", Integer.valueOf(b.status));
                    OceanTracker.obtain(this, "c_x6bhvw6y", "b_fuqanx04").withParams((Map<String, Object>) hashMap).asClick().send();
                }
            });
            // The selected-goods line is shown for every status. goodsCount is passed as the
            // single argument of selected_goods_format; for example, 5 fills that string's
            // placeholder.
            this.mSelectedGoodsCount.setVisibility(View.VISIBLE);
            this.mSelectedGoodsCount.setText(TextFormatUtils.format(R.string.selected_goods_format, Integer.valueOf(b.goodsCount)));
            // Status 3 shows the reject frame with rejectReason and the overlay on the card; any
            // other status hides both.
            if (b.status == 3) {
                this.mFlReject.setVisibility(View.VISIBLE);
                this.mRejectReason.setText(b.rejectReason);
                this.posterRejectForeGroundView.setVisibility(View.VISIBLE);
            } else {
                this.mFlReject.setVisibility(View.GONE);
                this.posterRejectForeGroundView.setVisibility(View.GONE);
            }
            ViewCompat.setElevation(this.mPosterStatus, PosterListAdapter.this.elevation);
            // The status badge is hidden for valid posters. For an invalid one, status 2 gets the
            // passed badge, 1 the auditing badge, and any other value the reject badge. For
            // example, status 3 with valid false shows the reject badge next to the reject frame.
            if (b.valid) {
                this.mPosterStatus.setVisibility(View.GONE);
            } else {
                this.mPosterStatus.setVisibility(View.VISIBLE);
                if (b.status == 2) {
                    this.mPosterStatus.setBackgroundResource(PaladinResolver.resolve(R.drawable.bg_poster_status_pass));
                    this.mPosterStatus.setText(R.string.audit_passed);
                } else if (b.status == 1) {
                    this.mPosterStatus.setBackgroundResource(PaladinResolver.resolve(R.drawable.bg_poster_status_autiting));
                    this.mPosterStatus.setText(R.string.string_auditing);
                } else {
                    this.mPosterStatus.setBackgroundResource(PaladinResolver.resolve(R.drawable.bg_poster_status_reject));
                    this.mPosterStatus.setText(R.string.string_reject);
                }
            }
            // validDate fills valid_date, and validWeekDays and validPeriod are the two arguments
            // of valid_week, in that order.
            this.mValidDate.setText(TextFormatUtils.format(R.string.valid_date, b.validDate));
            this.mValidWeek.setText(TextFormatUtils.format(R.string.valid_week, b.validWeekDays, b.validPeriod));
        }

        private void bindPoster(final ListItem<PosterInfo> listItem, final int i) {
            Object[] objArr = {listItem, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "561ae3b4d380d72c5d93841e0cbbb45c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "561ae3b4d380d72c5d93841e0cbbb45c");
                return;
            }
            final PosterInfo b = listItem.getData();
            if (b == null) {
                return;
            }
            ImageLoader2.getInstance().with(PosterListAdapter.this.getContext()).load(b.picUrl).into(this.mPosterTemplateIv);
            this.mMoveDownBtn.setVisibility(b.sortType == 0 ? View.VISIBLE : View.GONE);
            this.mMoveUpBtn.setVisibility(b.sortType == 1 ? View.VISIBLE : View.GONE);
            this.mMoveDownBtn.setOnClickListener(new ClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.wme.utils.ClickListener
                public final void onSingleClick(View view) {
                    Object[] objArr2 = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "b977caf6c4ce929d1199c035c782fd5a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "b977caf6c4ce929d1199c035c782fd5a");
                    } else {
                        PosterListAdapter.this.listener.onMoveDown(b);
                    }
                }
            });
            this.mMoveUpBtn.setOnClickListener(new ClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.wme.utils.ClickListener
                public final void onSingleClick(View view) {
                    Object[] objArr2 = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "74459ad6ea4065367b25e07e90031b39", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "74459ad6ea4065367b25e07e90031b39");
                    } else {
                        PosterListAdapter.this.listener.onMoveUp(b);
                    }
                }
            });
            this.mDivideLine.setVisibility(b.status == 1 ? View.GONE : View.VISIBLE);
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mEditBtn.getLayoutParams();
            final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.mDeleteBtn.getLayoutParams();
            if (b.sortType == 2) {
                layoutParams.addRule(14, -1);
                layoutParams.addRule(9, 0);
                layoutParams2.addRule(14, 0);
                layoutParams2.addRule(11, -1);
            } else {
                layoutParams.addRule(14, 0);
                layoutParams.addRule(9, -1);
                layoutParams2.addRule(14, -1);
                layoutParams2.addRule(11, 0);
            }
            this.mEditBtn.setLayoutParams(layoutParams);
            this.mDeleteBtn.setLayoutParams(layoutParams2);
            ViewCompat.setElevation(this.mCheckBtn, PosterListAdapter.this.elevation);
            if (b.status == 2) {
                this.mEditBtn.setVisibility(View.VISIBLE);
                this.mEditBtn.setOnClickListener(new ClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // com.sankuai.wme.utils.ClickListener
                    public final void onSingleClick(View view) {
                        Object[] objArr2 = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "1e7d369fd225aa8c71a839eff767338e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "1e7d369fd225aa8c71a839eff767338e");
                        } else {
                            Router.getInstance().build("/shopDecoration/poster/detail").withParam("key_poster_id", b.posterId).navigate(PosterListAdapter.this.getContext());
                        }
                    }
                });
                this.mCheckBtn.setVisibility(View.VISIBLE);
                this.mCheckBtn.setChecked(b.valid);
                this.mCheckBtn.setOnClickListener(new ClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // com.sankuai.wme.utils.ClickListener
                    public final void onSingleClick(View view) {
                        Object[] objArr2 = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3acda0d8bdca66481c00abd3cd459283", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3acda0d8bdca66481c00abd3cd459283");
                        } else {
                            new CommonDialog.AlertDialogBuilder(PosterListAdapter.this.activity).setMessage(b.valid ? R.string.set_invalid_poster_hint : R.string.set_valid_poster_hint).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect patchRedirect;

                                @Override // android.content.DialogInterface.OnClickListener
                                public final void onClick(DialogInterface dialogInterface, int i2) {
                                    Object[] objArr3 = {dialogInterface, Integer.valueOf(i2)};
                                    ChangeQuickRedirect changeQuickRedirect3 = patchRedirect;
                                    if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "55fa4ad7fdcec7a13422d202d18ec79e", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "55fa4ad7fdcec7a13422d202d18ec79e");
                                    } else if (b == null || !b.valid) {
                                        ThemeConflictChecker.checkThemeConflict(PosterListAdapter.this.activity, true, new ThemeConflictChecker.ThemeConflictCallback() {
                                            public static ChangeQuickRedirect patchRedirect;

                                            @Override
                                            public final void proceed() {
                                                Object[] objArr4 = new Object[0];
                                                ChangeQuickRedirect changeQuickRedirect4 = patchRedirect;
                                                if (!PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "6e58cdc262139bf3d2040ca3d43b0bf7", 4611686018427387904L)) {
                                                    if (PosterListAdapter.this.listener != null && b != null) {
                                                        PosterListAdapter.this.listener.onValidChanged(b, !b.valid);
                                                        return;
                                                    }
                                                    return;
                                                }
                                                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "6e58cdc262139bf3d2040ca3d43b0bf7");
                                            }
                                        });
                                    } else if (PosterListAdapter.this.listener != null) {
                                        PosterListAdapter.this.listener.onValidChanged(b, !b.valid);
                                    }
                                }
                            }).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).setMessageGravity(17).setCancelable(false).create().show();
                        }
                    }
                });
            } else {
                this.mEditBtn.setVisibility(View.GONE);
                this.mCheckBtn.setVisibility(View.GONE);
            }
            this.mDeleteBtn.setVisibility((b.status == 2 || b.status == 3) ? View.VISIBLE : View.GONE);
            this.mDeleteBtn.setOnClickListener(new ClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.wme.utils.ClickListener
                public final void onSingleClick(View view) {
                    Object[] objArr2 = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "fd87b1b801b370ccc031497df19eb50c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "fd87b1b801b370ccc031497df19eb50c");
                        return;
                    }
                    new CommonDialog.AlertDialogBuilder(PosterListAdapter.this.activity).setTitle(R.string.poster_list_delete_title).setMessage(R.string.poster_list_delete_hint).setMessageGravity(1).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i2) {
                            Object[] objArr3 = {dialogInterface, Integer.valueOf(i2)};
                            ChangeQuickRedirect changeQuickRedirect3 = patchRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "9ad6fb71a46ebfb3fe950fac62337f55", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "9ad6fb71a46ebfb3fe950fac62337f55");
                            } else {
                                PosterListAdapter.this.listener.onDelete(b);
                            }
                        }
                    }).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).create().show();
                    HashMap hashMap = new HashMap();
                    hashMap.put("pic_url", b.picUrl);
                    hashMap.put("pic_status", Integer.valueOf(b.status));
                    OceanTracker.obtain(this, "c_x6bhvw6y", "b_fuqanx04").withParams((Map<String, Object>) hashMap).asClick().send();
                }
            });
            this.mSelectedGoodsCount.setVisibility(View.VISIBLE);
            this.mSelectedGoodsCount.setText(TextFormatUtils.format(R.string.selected_goods_format, Integer.valueOf(b.goodsCount)));
            if (b.status == 3) {
                this.mFlReject.setVisibility(View.VISIBLE);
                this.mRejectReason.setText(b.rejectReason);
                this.posterRejectForeGroundView.setVisibility(View.VISIBLE);
            } else {
                this.mFlReject.setVisibility(View.GONE);
                this.posterRejectForeGroundView.setVisibility(View.GONE);
            }
            ViewCompat.setElevation(this.mPosterStatus, PosterListAdapter.this.elevation);
            if (b.valid) {
                this.mPosterStatus.setVisibility(View.GONE);
            } else {
                this.mPosterStatus.setVisibility(View.VISIBLE);
                if (b.status == 2) {
                    this.mPosterStatus.setBackgroundResource(PaladinResolver.resolve(R.drawable.bg_poster_status_pass));
                    this.mPosterStatus.setText(R.string.audit_passed);
                } else if (b.status == 1) {
                    this.mPosterStatus.setBackgroundResource(PaladinResolver.resolve(R.drawable.bg_poster_status_autiting));
                    this.mPosterStatus.setText(R.string.string_auditing);
                } else {
                    this.mPosterStatus.setBackgroundResource(PaladinResolver.resolve(R.drawable.bg_poster_status_reject));
                    this.mPosterStatus.setText(R.string.string_reject);
                }
            }
            this.mValidDate.setText(TextFormatUtils.format(R.string.valid_date, b.validDate));
            this.mValidWeek.setText(TextFormatUtils.format(R.string.valid_week, b.validWeekDays, b.validPeriod));
        }

        public PosterCardHolder(View view) {
            super(view);
            Object[] objArr = {PosterListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6eb4235600e6cf3b1f7ab2a7ef1469da", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6eb4235600e6cf3b1f7ab2a7ef1469da");
            } else {
                // Fills the fields above before any bindData call. As with the header, this is
                // skipped when a patch redirect handles this constructor.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Elevation in pixels for the card's check button and status badge, set once in the
     * constructor.
     */
    private float elevation;
    @NonNull
    private LayoutInflater inflater;
    /**
     * Receives the card actions that change data: move down, move up, validity changes and
     * deletes.
     */
    @NonNull
    private PosterActions.Listener listener;
    /**
     * Host activity, used for the card dialogs, the theme conflict check and the header's preview
     * route. Image loading and the detail route use getContext() instead.
     */
    private BaseActivity activity;

    public PosterListAdapter(@NonNull BaseActivity baseActivity, @NonNull PosterActions.Listener listener) {
        super(baseActivity);
        Object[] objArr = {baseActivity, listener};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4f946dde9db3af4de66413f87da37d3e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4f946dde9db3af4de66413f87da37d3e");
            return;
        }
        // The inflater, listener, activity and elevation are stored after the base class is set
        // up; the inner holders read them through PosterListAdapter.this.
        this.inflater = LayoutInflater.from(baseActivity);
        this.listener = listener;
        this.activity = baseActivity;
        // The 2 dp value is passed through dp2px once here rather than on every bind.
        this.elevation = DensityUtils2.dp2px(2.0f);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7392a102f068fcd1cd9873730ba453ba", 4611686018427387904L)) {
            // A redirected call returns whatever accessDispatch yields, cast to BaseViewHolder.
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7392a102f068fcd1cd9873730ba453ba");
        }
        switch (i) {
            case 0:
                return new HeaderViewHolder(this.inflater.inflate(PaladinResolver.resolve(R.layout.item_poster_header), viewGroup, false));
            case 1:
                return new PosterCardHolder(this.inflater.inflate(PaladinResolver.resolve(R.layout.item_poster_list_card), viewGroup, false));
            case 2:
                return new FooterViewHolder(this.inflater.inflate(PaladinResolver.resolve(R.layout.item_poster_footer), viewGroup, false));
            default:
                return null;
        }
    }

    @NonNull
    private BaseViewHolder buildViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7392a102f068fcd1cd9873730ba453ba", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7392a102f068fcd1cd9873730ba453ba");
        }
        switch (i) {
            case 0:
                return new HeaderViewHolder(this.inflater.inflate(PaladinResolver.resolve(R.layout.item_poster_header), viewGroup, false));
            case 1:
                return new PosterCardHolder(this.inflater.inflate(PaladinResolver.resolve(R.layout.item_poster_list_card), viewGroup, false));
            case 2:
                return new FooterViewHolder(this.inflater.inflate(PaladinResolver.resolve(R.layout.item_poster_footer), viewGroup, false));
            default:
                return null;
        }
    }
}
