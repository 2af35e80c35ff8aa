/*
 * Drives a RecyclerView list of merchant posters with three row kinds: a header (view type 0), a
 * poster card (1) and a footer (2). The view type numbers must match what the adapter reports for
 * each item. A card renders one PosterInfo and chooses which buttons, overlays and labels to show
 * from its sortType, status and valid flag. Move, delete and validity actions go to the
 * PosterActions.Listener given to the constructor; delete and validity changes first pass through
 * a confirmation dialog. The header reads a Boolean item to pick a valid or invalid title and to
 * decide whether its preview button appears.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.poster.list.BasePosterListAdapter;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.wme.decoration.poster.list.PosterActions;
import com.sankuai.wme.decoration.poster.list.PosterInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.AddPosterPreviewDialog;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.AlertDialog2;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.SafeClickListener;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.HashMap;
import java.util.Map;

public class PosterListAdapter extends BasePosterListAdapter {
    /**
     * Static patch hook. When PatchProxy.isSupport reports a patch for a method, accessDispatch
     * runs in its place and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created from the activity in the constructor and reused to inflate every row.
     */
    @NonNull
    private LayoutInflater inflater;
    /**
     * Receives the move, delete and validity callbacks from cards. The adapter itself changes
     * neither the list nor the poster on these actions.
     */
    @NonNull
    private PosterActions.Listener listener;
    /**
     * Pixel size of 2dp. It is used as the elevation of the check button and the status label so
     * both draw above the poster image.
     */
    private float spacing;
    /**
     * Context for the confirmation dialogs and the source of the fragment manager used by the
     * header's preview dialog.
     */
    private BaseActivity activity;

    /**
     * Maps view type 0 to the header, 1 to a poster card and 2 to the footer, each inflated from
     * its own layout.
     */
    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "5f0efec94975bc664013dee2ef8a808c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "5f0efec94975bc664013dee2ef8a808c", new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        }
        switch (viewType) {
            case 0:
                // The parent is passed so the inflated root gets layout params from it.
                // attachToRoot is false because RecyclerView attaches item views itself.
                return new HeaderViewHolder(inflater.inflate(R.layout.item_poster_header, parent, false));
            case 1:
                return new PosterCardHolder(inflater.inflate(R.layout.item_poster_list_card, parent, false));
            case 2:
                return new FooterViewHolder(inflater.inflate(R.layout.item_poster_footer, parent, false));
            default:
                // Any other view type returns null.
                return null;
        }
    }

    /**
     * Keeps the activity for dialogs and fragments, plus the listener that card actions are
     * forwarded to.
     */
    public PosterListAdapter(@NonNull BaseActivity activity, @NonNull PosterActions.Listener listener) {
        // Java requires the super call first, so it runs even when a patch takes over the rest of
        // the constructor.
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, listener}, this, patchRedirect, false, "9ec6b95b7da0bb2b3f27fde7cdd94c23", 6917529027641081856L, new Class[]{BaseActivity.class, PosterActions.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, listener}, this, patchRedirect, false, "9ec6b95b7da0bb2b3f27fde7cdd94c23", new Class[]{BaseActivity.class, PosterActions.Listener.class}, Void.TYPE);
            return;
        }
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
        this.activity = activity;
        // Converted once here, not on every bind, because each card reuses the same value for two
        // elevations.
        this.spacing = DensityUtils.dp2px(2.0F);
    }

    /**
     * Static, so it holds no reference to the adapter. It only binds views; its content does not
     * depend on any item.
     */
    public static final class FooterViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        public FooterViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, patchRedirect, false, "a0689218f12c8adcc31721e894a4a08d", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, patchRedirect, false, "a0689218f12c8adcc31721e894a4a08d", new Class[]{View.class}, Void.TYPE);
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        /**
         * Intentionally empty: the footer shows the same content for every item.
         */
        @Override
        public final void bindData(Object listItem, int position) {
        }
    }

    /**
     * Inner, not static, because its click handlers reach the adapter's listener, activity,
     * spacing and getContext. Holders are reused across items, so bindData must reset every view
     * state it touches.
     */
    public class PosterCardHolder extends BaseViewHolder<ListItem<PosterInfo>> {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.text_hint)
        public View posterRejectForeGroundView;
        @BindView(com.sankuai.meituan.shell.R.id.add_phone_button)
        public ResizeImageView mPosterTemplateIv;
        @BindView(com.sankuai.meituan.shell.R.id.ll_search_keyword)
        public TextView mMoveDownBtn;
        @BindView(com.sankuai.meituan.shell.R.id.tv_keyword_pre)
        public View mMoveUpBtn;
        @BindView(com.sankuai.meituan.shell.R.id.tv_keyword_pay_offline)
        public TextView mEditBtn;
        @BindView(com.sankuai.meituan.shell.R.id.tv_keyword_delivery)
        public TextView mDeleteBtn;
        @BindView(R.id.tv_upload_video_title)
        public View mDivideLine;
        @BindView(com.sankuai.meituan.shell.R.id.tv_error_code_title)
        public CheckedTextView mCheckBtn;
        @BindView(com.sankuai.wme.im.R.id.tv_open_light)
        public TextView mSelectedGoodsCount;
        @BindView(com.sankuai.meituan.shell.R.id.tv_upc_code)
        public TextView mPosterStatus;
        @BindView(com.sankuai.meituan.shell.R.id.tv_error_upc_desc)
        public FrameLayout mFlReject;
        @BindView(com.sankuai.meituan.shell.R.id.tv_scan_upc)
        public TextView mRejectReason;
        @BindView(com.sankuai.meituan.shell.R.id.lv_setting_guides)
        public TextView mValidDate;
        @BindView(com.sankuai.meituan.shell.R.id.fl_my_feedback)
        public TextView mValidWeek;

        public PosterCardHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{PosterListAdapter.this, itemView}, this, patchRedirect, false, "990d942c3ce1a158a84193e7fa22d29e", 6917529027641081856L, new Class[]{PosterListAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PosterListAdapter.this, itemView}, this, patchRedirect, false, "990d942c3ce1a158a84193e7fa22d29e", new Class[]{PosterListAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // Fills the @BindView fields through the generated binding; bindData depends on them
            // being non-null.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Applies one poster to a recycled card. Every visibility, layout rule and listener is set
         * on each call so that no state from a previously bound poster survives. When the item's
         * data is null, nothing is updated and the card keeps what its last bind set.
         */
        @Override
        public final void bindData(ListItem<PosterInfo> item, int position) {
            if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "93a190362ac6eb2cfed55424fc285a07", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item, new Integer(position)}, this, patchRedirect, false, "93a190362ac6eb2cfed55424fc285a07", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            final PosterInfo poster = item.getData();
            if (poster != null) {
                ImageLoader2.getInstance().with(PosterListAdapter.this.getContext()).load(poster.picUrl).into(mPosterTemplateIv);
                // Only sortType 0 shows "move down" and only sortType 1 shows "move up". Any other
                // value, such as 2, hides both.
                mMoveDownBtn.setVisibility(poster.sortType == 0 ? View.VISIBLE : View.GONE);
                mMoveUpBtn.setVisibility(poster.sortType == 1 ? View.VISIBLE : View.GONE);
                // New listeners are created on each bind so they capture this item's final poster
                // rather than one from an earlier bind of the same holder.
                mMoveDownBtn.setOnClickListener(new SafeClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onSafeClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "ac46d1470b9813eac27e5c7b54181ce2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "ac46d1470b9813eac27e5c7b54181ce2", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        listener.onMoveDown(poster);
                    }
                });
                mMoveUpBtn.setOnClickListener(new SafeClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onSafeClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "96121ccaf14d7e3db62e45a04b3971a0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "96121ccaf14d7e3db62e45a04b3971a0", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        listener.onMoveUp(poster);
                    }
                });

                // The divider is hidden only for status 1, which the status label below shows as
                // under audit.
                mDivideLine.setVisibility(poster.status == 1 ? View.GONE : View.VISIBLE);

                // Type 2 centers the edit button and pins delete to the right; otherwise edit left, delete centered.
                RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams) mEditBtn.getLayoutParams();
                RelativeLayout.LayoutParams deleteParams = (RelativeLayout.LayoutParams) mDeleteBtn.getLayoutParams();
                // addRule with -1 (RelativeLayout.TRUE) turns a rule on, and with 0 removes it.
                // Both branches set all four rules so a recycled card never keeps a rule from the
                // other branch. For sortType 2, edit ends up centered and delete at the right.
                if (poster.sortType == 2) {
                    editParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                    editParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    deleteParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                    deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                } else {
                    editParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                    editParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                    deleteParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                    deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                }
                // The params are written back so the button is laid out again; changing the shared
                // params object alone does not request a layout.
                mEditBtn.setLayoutParams(editParams);
                mDeleteBtn.setLayoutParams(deleteParams);
                // Elevation is set on every bind, even though the check button is hidden for most
                // statuses.
                ViewCompat.setElevation(mCheckBtn, spacing);
                // Only status 2 shows edit and the validity toggle. Every other status hides both
                // but keeps the listeners from any earlier bind, and those listeners cannot fire
                // while hidden.
                if (poster.status == 2) {
                    mEditBtn.setVisibility(View.VISIBLE);
                    mEditBtn.setOnClickListener(new SafeClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onSafeClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "8ab95321481ae99903fce1354ddbda65", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "8ab95321481ae99903fce1354ddbda65", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Opens the poster detail route, passing only the poster id. The
                            // detail screen loads everything else itself.
                            Router.getInstance().build("/shopDecoration/poster/detail").withParam("key_poster_id", poster.posterId).navigate(PosterListAdapter.this.getContext());
                        }
                    });
                    mCheckBtn.setVisibility(View.VISIBLE);
                    // Mirrors the poster's current validity. Tapping does not toggle this checked
                    // state directly; it changes only when the card is bound again with updated
                    // data.
                    mCheckBtn.setChecked(poster.valid);
                    mCheckBtn.setOnClickListener(new SafeClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onSafeClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "64bcdccb221633686e3368174a603066", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "64bcdccb221633686e3368174a603066", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // The message depends on the poster's current state: a valid poster
                            // gets the "set invalid" hint, and an invalid one gets the "set valid"
                            // hint. The dialog cannot be dismissed by tapping outside, and Cancel
                            // does nothing.
                            new AlertDialog2.AlertDialogBuilder(activity)
                                    .setMessage(poster.valid ? R.string.set_invalid_poster_hint : R.string.set_valid_poster_hint)
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        public static ChangeQuickRedirect patchRedirect;

                                        @Override
                                        public final void onClick(DialogInterface dialog, int which) {
                                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "f8da65f071411f45e9bc0ab92b8204a0", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "f8da65f071411f45e9bc0ab92b8204a0", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                                return;
                                            }
                                            // Passes the requested new state, the inverse of the
                                            // current one. For example, a poster with valid true
                                            // asks the listener to set it to false.
                                            listener.onValidChanged(poster, !poster.valid);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, null)
                                    .setMessageGravity(Gravity.CENTER)
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        }
                    });
                } else {
                    mEditBtn.setVisibility(View.GONE);
                    mCheckBtn.setVisibility(View.GONE);
                }
                // Delete is offered for status 2 and status 3 (shown below as rejected). Status 1
                // posters cannot be deleted from the card.
                mDeleteBtn.setVisibility(poster.status == 2 || poster.status == 3 ? View.VISIBLE : View.GONE);
                mDeleteBtn.setOnClickListener(new SafeClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onSafeClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "5126d07b9e663ccc7f6f9b5f6d2a1ec3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "5126d07b9e663ccc7f6f9b5f6d2a1ec3", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The deletion happens only if the user confirms. The listener receives
                        // the poster, and the adapter does not remove the row itself.
                        new AlertDialog2.AlertDialogBuilder(activity)
                                .setTitle(R.string.poster_list_delete_title)
                                .setMessage(R.string.poster_list_delete_hint)
                                .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect patchRedirect;

                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "ffe80da13e0fee5b38b1aea5bf105277", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "ffe80da13e0fee5b38b1aea5bf105277", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                            return;
                                        }
                                        listener.onDelete(poster);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .create()
                                .show();
                        // This tracking event runs right after the dialog is shown, so it is sent
                        // on every delete tap, whether or not the user later confirms.
                        Map<String, Object> map = new HashMap<>();
                        map.put("pic_url", poster.picUrl);
                        map.put("pic_status", poster.status);
                        // Here, this is the click listener instance, not the holder or the
                        // adapter.
                        OceanTracker.create(this, "c_x6bhvw6y", "b_fuqanx04")
                                .withParams(map)
                                .build()
                                .send();
                    }
                });
                // Made visible on every bind, so the count is shown for every status.
                mSelectedGoodsCount.setVisibility(View.VISIBLE);
                mSelectedGoodsCount.setText(TextFormatUtils.format(R.string.selected_goods_format, poster.goodsCount));
                // Rejected posters (status 3) show the reject reason frame and an overlay on the
                // image. All other statuses hide both, which clears any overlay left by a recycled
                // rejected card.
                if (poster.status == 3) {
                    mFlReject.setVisibility(View.VISIBLE);
                    mRejectReason.setText(poster.rejectReason);
                    posterRejectForeGroundView.setVisibility(View.VISIBLE);
                } else {
                    mFlReject.setVisibility(View.GONE);
                    posterRejectForeGroundView.setVisibility(View.GONE);
                }
                // Gives the status label the same 2dp elevation as the check button so it stays
                // above the image.
                ViewCompat.setElevation(mPosterStatus, spacing);
                // The status label appears only on invalid posters. Valid ones show no audit
                // badge, whatever their status.
                if (poster.valid) {
                    mPosterStatus.setVisibility(View.GONE);
                } else {
                    mPosterStatus.setVisibility(View.VISIBLE);
                    // Status 2 maps to the passed badge, 1 to the auditing badge, and any other
                    // value, including 3, to the rejected badge.
                    if (poster.status == 2) {
                        mPosterStatus.setBackgroundResource(R.drawable.bg_poster_status_pass);
                        mPosterStatus.setText(R.string.audit_passed);
                    } else if (poster.status == 1) {
                        mPosterStatus.setBackgroundResource(R.drawable.bg_poster_status_autiting);
                        mPosterStatus.setText(R.string.string_auditing);
                    } else {
                        mPosterStatus.setBackgroundResource(R.drawable.bg_poster_status_reject);
                        mPosterStatus.setText(R.string.string_reject);
                    }
                }
                // Both validity texts are set on every bind, formatted from the poster's date,
                // week days and period fields.
                mValidDate.setText(TextFormatUtils.format(R.string.valid_date, poster.validDate));
                mValidWeek.setText(TextFormatUtils.format(R.string.valid_week, poster.validWeekDays, poster.validPeriod));
            }
        }
    }

    /**
     * Shows the section title for a block of posters. Its Boolean item chooses the valid or
     * invalid section.
     */
    public class HeaderViewHolder extends BaseViewHolder<ListItem<Boolean>> {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.logo_categoried_pic_grids)
        public TextView mPosterTitleHeader;
        @BindView(com.sankuai.meituan.shell.R.id.edit_phone_listview)
        public TextView mPosterPreview;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{PosterListAdapter.this, itemView}, this, patchRedirect, false, "700a701e61b5b7565958855c6d09de68", 6917529027641081856L, new Class[]{PosterListAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PosterListAdapter.this, itemView}, this, patchRedirect, false, "700a701e61b5b7565958855c6d09de68", new Class[]{PosterListAdapter.class, View.class}, Void.TYPE);
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        /**
         * Invoked by the generated binding's debounced click listener on the preview view, not
         * through this annotation at runtime.
         */
        @OnClick(R.id.poster_preview)
        public void onPreview() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4746affaa837444cd676b87efdcb1cfa", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4746affaa837444cd676b87efdcb1cfa", new Class[0], Void.TYPE);
                return;
            }
            // Opens the preview dialog with both arguments null, on the activity's support
            // fragment manager, tagged with the activity's network tag.
            AddPosterPreviewDialog.newInstance(null, null).show(PosterListAdapter.this.activity.getSupportFragmentManager(), PosterListAdapter.this.activity.getNetWorkTag());
        }

        @Override
        public final void bindData(ListItem<Boolean> listItem, int position) {
            if (PatchProxy.isSupport(new Object[]{listItem, new Integer(position)}, this, patchRedirect, false, "72f2096523bbb697f325b987396d43d4", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listItem, new Integer(position)}, this, patchRedirect, false, "72f2096523bbb697f325b987396d43d4", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // A null Boolean is treated like false, and the explicit null check avoids an unboxing
            // exception. Only true gives the valid title together with a visible preview button.
            Boolean t = listItem.getData();
            if (t != null && t) {
                mPosterTitleHeader.setText(R.string.poster_list_valid);
                mPosterPreview.setVisibility(View.VISIBLE);
            } else {
                mPosterTitleHeader.setText(R.string.poster_list_invalid);
                mPosterPreview.setVisibility(View.GONE);
            }
        }
    }
}
