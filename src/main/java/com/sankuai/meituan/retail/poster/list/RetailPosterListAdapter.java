/*
 * Feeds a RecyclerView of posters with three row kinds: a header, poster cards and a footer,
 * selected by view type 0, 1 or 2. Each holder's bindData casts the item to SimpleTypedItem and
 * reads its data field, a Boolean for the header and a PosterListItem for a card. Card binding
 * first fills the image, texts and check state from the item, then applies one of three audit
 * states by showStyle. It also attaches debounced listeners that confirm through WmAlertDialog or
 * open a detail route before calling the PosterContract.Presenter. The userRole given to the
 * constructor decides whether a card's move controls are shown.
 */
package com.sankuai.meituan.retail.poster.list;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.poster.list.bean.PosterListItem;
import com.sankuai.meituan.retail.poster.widget.RetailAddPosterPreviewDialog;
import com.sankuai.meituan.retail.seed.SeedTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DebouncedClickListener;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailPosterListAdapter extends TypedItemAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Provides the fragment manager and network tag for the preview dialog, and is the host for
     * the confirmation dialogs.
     */
    private BaseActivity activity;
    @NonNull
    private LayoutInflater inflater;
    /**
     * Receives the card actions: delete, move up, move down and status change.
     */
    @NonNull
    private PosterContract.Presenter posterListener;
    /**
     * Only 0 is treated as the owner role, which shows the move controls; any other value hides
     * them.
     */
    private int userRole;

    static {
        Paladin.record(-2576945904411618042L);
    }

    public RetailPosterListAdapter(@NonNull BaseActivity baseActivity, @NonNull PosterContract.Presenter presenter, int i) {
        super(baseActivity);
        Object[] objArr = {baseActivity, presenter, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With a registered redirect, PatchProxy handles construction and none of the fields below
        // are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dc79777b8fa5870b2db68336f062cd2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dc79777b8fa5870b2db68336f062cd2");
            return;
        }
        // The inflater comes from the activity, so inflated rows use the activity's context and
        // theme.
        this.inflater = LayoutInflater.from(baseActivity);
        this.posterListener = presenter;
        this.activity = baseActivity;
        this.userRole = i;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder baseViewHolder;
        // View type 0 is the header, 1 a poster card and 2 the footer; inflating with attachToRoot
        // false lets RecyclerView attach the row itself.
        switch (i) {
            case 0:
                baseViewHolder = new HeaderViewHolder(this.inflater.inflate(Paladin.trace(R.layout.retail_item_poster_header), viewGroup, false));
                break;
            case 1:
                baseViewHolder = new PosterCardHolder(this.inflater.inflate(Paladin.trace(R.layout.retail_item_poster_list_card_new), viewGroup, false));
                break;
            case 2:
                baseViewHolder = new FooterViewHolder(this.inflater.inflate(Paladin.trace(R.layout.retail_item_poster_footer), viewGroup, false));
                break;
            default:
                baseViewHolder = null;
                break;
        }
        return baseViewHolder;
    }

    /**
     * Static footer row: bindData ignores its item and position, so nothing changes when it is
     * recycled.
     */
    static class FooterViewHolder extends BaseViewHolder {
        static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void bindData(Object obj, int i) {
        }

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind((Object) this, view);
        }
    }

    /**
     * Header row whose Boolean data switches between the valid and invalid section titles.
     */
    class HeaderViewHolder extends BaseViewHolder {
        static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131495936)
        TextView mPosterPreview;
        @BindView(2131495942)
        TextView mPosterTitleHeader;

        HeaderViewHolder(View view) {
            super(view);
            Object[] objArr = {RetailPosterListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = HeaderViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5b2f234684cf7fc2dcfee978fd635e8c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5b2f234684cf7fc2dcfee978fd635e8c");
                return;
            }
            ButterKnife.bind((Object) this, view);
        }

        /**
         * Example: data true sets the valid title and shows the preview link; false or null sets
         * the invalid title and hides the link, so the preview can only be opened from the valid
         * section.
         */
        private void updateHeader(SimpleTypedItem<Boolean> simpleTypedItem, int i) {
            Object[] objArr = {simpleTypedItem, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = HeaderViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01a9337bfc7a7a705f28562c50ed2cb2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01a9337bfc7a7a705f28562c50ed2cb2");
                return;
            }
            Boolean bool = simpleTypedItem.data;
            if (bool == null || !bool.booleanValue()) {
                this.mPosterTitleHeader.setText(R.string.retail_poster_list_invalid);
                this.mPosterPreview.setVisibility(View.GONE);
                return;
            }
            this.mPosterTitleHeader.setText(R.string.retail_poster_list_valid);
            this.mPosterPreview.setVisibility(View.VISIBLE);
        }

        @Override
        public void bindData(Object obj, int i) {
            Object[] objArr = {obj, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = HeaderViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01a9337bfc7a7a705f28562c50ed2cb2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01a9337bfc7a7a705f28562c50ed2cb2");
            } else {
                // The cast is unchecked: an item that is not a SimpleTypedItem throws
                // ClassCastException here, and data that is not a Boolean fails when updateHeader
                // reads it.
                updateHeader((SimpleTypedItem) obj, i);
            }
        }

        /**
         * Click path for the preview link; the binding class calls this through its debounced
         * listener.
         */
        @OnClick({2131495936})
        public void onPreview() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = HeaderViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b1fad2c5cc8324a7643db31c329352ba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b1fad2c5cc8324a7643db31c329352ba");
                return;
            }
            // Opens the preview dialog with a null argument, using the activity's network tag as
            // the fragment tag.
            RetailAddPosterPreviewDialog.newInstance(null).show(RetailPosterListAdapter.this.activity.getSupportFragmentManager(), RetailPosterListAdapter.this.activity.getNetWorkTag());
        }
    }

    /**
     * Card row for one poster; every bind rewrites the views and listeners that depend on the
     * item, because RecyclerView reuses holders.
     */
    class PosterCardHolder extends BaseViewHolder {
        static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.layout_meal_time_edit_default)
        CheckedTextView mCheckBtn;
        @BindView(R.layout.passport_multiple_fragment_recommend)
        TextView mDeleteBtn;
        @BindView(R.layout.pxe_attr_dialog_title)
        TextView mEditBtn;
        @BindView(R.layout.retail_activity_im_group_manage)
        View mErrorLayout;
        @BindView(2131495458)
        TextView mMoveDownBtn;
        @BindView(2131495459)
        FrameLayout mMovePosterLy;
        @BindView(2131495460)
        View mMoveUpBtn;
        @BindView(2131495938)
        TextView mPosterStatus;
        @BindView(2131495940)
        ResizeImageView mPosterTemplateIv;
        @BindView(2131496224)
        TextView mRejectReason;
        @BindView(2131497142)
        TextView mSelectedGoodsCount;
        @BindView(2131498584)
        TextView mValidDate;
        @BindView(2131498587)
        View mValidTimeLayout;
        @BindView(2131498589)
        TextView mValidWeek;

        /**
         * Fills the views that do not depend on audit state, then sets new listeners that capture
         * this item, so a recycled holder never acts on the poster it showed before.
         */
        private void bindPoster(PosterListItem posterListItem, int i) {
            Object[] objArr = {posterListItem, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43363e539235356b28bc62037cb8dde6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43363e539235356b28bc62037cb8dde6");
                return;
            }
            ImageConfig.ImageRequestBuilder createConfig = ImageLoaderConfig.createConfig();
            createConfig.context = RetailPosterListAdapter.this.context;
            // The image URL is read from the item's name field and loaded into the template image
            // using the adapter's context.
            createConfig.load(posterListItem.name).into(this.mPosterTemplateIv);
            this.mSelectedGoodsCount.setVisibility(View.VISIBLE);
            // The displayed count comes from sortOrder; for example, sortOrder 5 fills the format
            // string with 5.
            this.mSelectedGoodsCount.setText(TextResources.getFormattedString(R.string.retail_selected_goods_format, Integer.valueOf(posterListItem.sortOrder)));
            // isValidPoster returns isNoDisplay, so the status label shows for posters not on
            // display, and the check button is checked for posters that are on display.
            this.mPosterStatus.setVisibility(isValidPoster(posterListItem) ? View.VISIBLE : View.GONE);
            this.mCheckBtn.setChecked(!isValidPoster(posterListItem));
            // The valid-date format receives picUrl and previewUrl as its two arguments, and the
            // valid-week format receives thumbnailUrl.
            this.mValidDate.setText(TextResources.getFormattedString(R.string.retail_valid_date, posterListItem.picUrl, posterListItem.previewUrl));
            this.mValidWeek.setText(TextResources.getFormattedString(R.string.retail_valid_week, posterListItem.thumbnailUrl));
            this.mEditBtn.setOnClickListener(new DetailClickListener(posterListItem));
            this.mCheckBtn.setOnClickListener(new ToggleValidClickListener(posterListItem));
            this.mDeleteBtn.setOnClickListener(new DeleteClickListener(posterListItem));
            // Move controls are bound last and also depend on the adapter-wide userRole, not only
            // on the item.
            bindMoveControls(posterListItem, i);
        }

        private void bindMoveControls(PosterListItem posterListItem, int i) {
            Object[] objArr = {posterListItem, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6bda81ce7846d83619a3169cee672eb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6bda81ce7846d83619a3169cee672eb");
                return;
            }
            // Example: userRole 0 with displayState 1 shows the container and only the up button.
            // A displayState other than 0 or 1 hides both buttons, and both listeners are set even
            // when their button is hidden.
            this.mMovePosterLy.setVisibility(isOwnerRole() ? View.VISIBLE : View.GONE);
            this.mMoveDownBtn.setVisibility(posterListItem.displayState == 0 ? View.VISIBLE : View.GONE);
            this.mMoveUpBtn.setVisibility(posterListItem.displayState == 1 ? View.VISIBLE : View.GONE);
            this.mMoveDownBtn.setOnClickListener(new MoveDownClickListener(posterListItem));
            this.mMoveUpBtn.setOnClickListener(new MoveUpClickListener(posterListItem));
        }

        /**
         * Reads the adapter's userRole, so every card in one adapter gets the same answer.
         */
        private boolean isOwnerRole() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54fb58517d03d0e135ac594f7e10e014", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54fb58517d03d0e135ac594f7e10e014")).booleanValue();
            }
            return RetailPosterListAdapter.this.userRole == 0;
        }

        /**
         * Treats a poster as valid exactly when isNoDisplay is true; bindPoster uses this to drive
         * both the status label and the check state.
         */
        private boolean isValidPoster(PosterListItem posterListItem) {
            Object[] objArr = {posterListItem};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4a0e75ffcb76cf01c7bb48dd15de042", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4a0e75ffcb76cf01c7bb48dd15de042")).booleanValue();
            }
            return posterListItem.isNoDisplay();
        }

        PosterCardHolder(View view) {
            super(view);
            Object[] objArr = {RetailPosterListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = PosterCardHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e0928a467aad7f0058d598766c34fb89", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e0928a467aad7f0058d598766c34fb89");
                return;
            }
            ButterKnife.bind((Object) this, view);
        }

        /**
         * Null data leaves the recycled views as they were last bound. showStyle 0, 1 and 2 select
         * auditing, passed and rejected; any other value runs only bindPoster, so the state views
         * keep what the previous binding set.
         */
        private void bindPosterItem(SimpleTypedItem<PosterListItem> simpleTypedItem, int i) {
            Object[] objArr = {simpleTypedItem, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fae795cdf0602911f3f9f8f53111ddea", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fae795cdf0602911f3f9f8f53111ddea");
                return;
            }
            PosterListItem posterListItem = simpleTypedItem.data;
            if (posterListItem != null) {
                bindPoster(posterListItem, i);
                if (posterListItem.showStyle == 0) {
                    showAuditingState(posterListItem, i);
                } else if (posterListItem.showStyle == 1) {
                    showPassedState(posterListItem, i);
                } else if (posterListItem.showStyle == 2) {
                    showRejectedState(posterListItem, i);
                }
            }
        }

        /**
         * Auditing state: dates shown, error block hidden, check button hidden, and edit and
         * delete disabled and greyed out.
         */
        private void showAuditingState(PosterListItem posterListItem, int i) {
            Object[] objArr = {posterListItem, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c30022582a6985aced86acf90239e61", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c30022582a6985aced86acf90239e61");
                return;
            }
            this.mValidTimeLayout.setVisibility(View.VISIBLE);
            this.mErrorLayout.setVisibility(View.GONE);
            this.mPosterStatus.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_list_status_auditing));
            this.mPosterStatus.setText(R.string.retail_string_auditing);
            this.mPosterStatus.setTextColor(this.context.getResources().getColor(R.color.retail_shop_button_yellow_enable_textColor));
            this.mCheckBtn.setVisibility(View.GONE);
            // Both the enabled flag and the text colour are set, because each state method must
            // overwrite everything the other two change on a recycled holder.
            this.mEditBtn.setEnabled(false);
            this.mDeleteBtn.setEnabled(false);
            this.mEditBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_disable_color));
            this.mDeleteBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_disable_color));
        }

        /**
         * Passed state: the only one that shows the check button and enables both edit and delete.
         */
        private void showPassedState(PosterListItem posterListItem, int i) {
            Object[] objArr = {posterListItem, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61d2d3c65e97a75289b8980b2d21ae6f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61d2d3c65e97a75289b8980b2d21ae6f");
                return;
            }
            this.mValidTimeLayout.setVisibility(View.VISIBLE);
            this.mErrorLayout.setVisibility(View.GONE);
            this.mPosterStatus.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_list_status_passed));
            this.mPosterStatus.setText(R.string.retail_audit_passed);
            this.mPosterStatus.setTextColor(this.context.getResources().getColor(R.color.retail_shop_list_tab_bg_color));
            this.mCheckBtn.setVisibility(View.VISIBLE);
            this.mEditBtn.setEnabled(true);
            this.mDeleteBtn.setEnabled(true);
            this.mEditBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_enable_color));
            this.mDeleteBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_enable_color));
        }

        /**
         * Rejected state: the error block replaces the valid-time block and shows reason text
         * taken from imageUrl; delete stays enabled while edit is disabled.
         */
        private void showRejectedState(PosterListItem posterListItem, int i) {
            Object[] objArr = {posterListItem, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fdc3b06a066b6f7521206ed1f59e5c9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fdc3b06a066b6f7521206ed1f59e5c9");
                return;
            }
            this.mValidTimeLayout.setVisibility(View.GONE);
            this.mErrorLayout.setVisibility(View.VISIBLE);
            this.mRejectReason.setText(posterListItem.imageUrl);
            this.mPosterStatus.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_list_status_reject));
            this.mPosterStatus.setText(R.string.retail_string_reject);
            this.mPosterStatus.setTextColor(this.context.getResources().getColor(R.color.retail_shop_list_tab_bg_color));
            this.mCheckBtn.setVisibility(View.GONE);
            this.mEditBtn.setEnabled(false);
            this.mDeleteBtn.setEnabled(true);
            this.mEditBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_disable_color));
            this.mDeleteBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_enable_color));
        }

        /**
         * Uses the same cast as the header: a non-SimpleTypedItem item throws, and
         * non-PosterListItem data fails when bindPosterItem reads it.
         */
        @Override
        public void bindData(Object obj, int i) {
            Object[] objArr = {obj, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fae795cdf0602911f3f9f8f53111ddea", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fae795cdf0602911f3f9f8f53111ddea");
                return;
            }
            bindPosterItem((SimpleTypedItem) obj, i);
        }

        /**
         * Asks for confirmation before deleting. Only the confirm button calls deletePoster, while
         * cancel has no listener and just closes the dialog. The click is reported to SeedTracker
         * once the dialog is shown, whatever the user then chooses.
         */
        private final class DeleteClickListener extends DebouncedClickListener {
            static ChangeQuickRedirect changeQuickRedirect;
            PosterListItem poster;

            public DeleteClickListener(PosterListItem posterListItem) {
                this.poster = posterListItem;
            }

            @Override
            public void onSingleClick(View view) {
                new WmAlertDialog.Builder(RetailPosterListAdapter.this.activity).setTitleRes(R.string.retail_poster_list_delete_title).setMessageRes(R.string.retail_poster_list_delete_hint).setMessageGravity(1).setNegativeButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                    static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        RetailPosterListAdapter.this.posterListener.deletePoster(DeleteClickListener.this.poster);
                    }
                }).setPositiveButtonRes(R.string.cancel, (DialogInterface.OnClickListener) null).create().show();
                SeedTracker.reportOrderFinish();
            }
        }

        /**
         * Opens the poster detail screen for the captured item and reports the click to
         * SeedTracker.
         */
        private final class DetailClickListener extends DebouncedClickListener {
            static ChangeQuickRedirect changeQuickRedirect;
            PosterListItem poster;

            public DetailClickListener(PosterListItem posterListItem) {
                this.poster = posterListItem;
            }

            @Override
            public void onSingleClick(View view) {
                // Passes the poster id under key_poster_id and uses request code 11, so the host's
                // result callback can recognise the return.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/poster/detail").addParam("key_poster_id", this.poster.id).openForResult(RetailPosterListAdapter.this.context, 11);
                SeedTracker.reportOrderShip();
            }
        }

        /**
         * Hands the item straight to the presenter without a confirmation dialog and reports the
         * move with code 2.
         */
        private final class MoveDownClickListener extends DebouncedClickListener {
            static ChangeQuickRedirect changeQuickRedirect;
            PosterListItem poster;

            public MoveDownClickListener(PosterListItem posterListItem) {
                Object[] objArr = {PosterCardHolder.this, posterListItem};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "031c0a48080ad8d9bef136e9ac078822", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "031c0a48080ad8d9bef136e9ac078822");
                    return;
                }
                this.poster = posterListItem;
            }

            @Override
            public void onSingleClick(View view) {
                RetailPosterListAdapter.this.posterListener.movePosterDown(this.poster);
                SeedTracker.reportOrderTypeChange(2);
            }
        }

        /**
         * Mirror of the move-down listener, reporting code 1 instead of 2.
         */
        private final class MoveUpClickListener extends DebouncedClickListener {
            static ChangeQuickRedirect changeQuickRedirect;
            PosterListItem poster;

            public MoveUpClickListener(PosterListItem posterListItem) {
                this.poster = posterListItem;
            }

            @Override
            public void onSingleClick(View view) {
                RetailPosterListAdapter.this.posterListener.movePosterUp(this.poster);
                SeedTracker.reportOrderTypeChange(1);
            }
        }

        /**
         * Example: a poster that is on shelf or custom-shelved gets the invalid hint and, on
         * confirm, changePosterStatus with 2; a poster that is neither gets the valid hint and 0.
         */
        private final class ToggleValidClickListener extends DebouncedClickListener {
            static ChangeQuickRedirect changeQuickRedirect;
            PosterListItem poster;

            public ToggleValidClickListener(PosterListItem posterListItem) {
                this.poster = posterListItem;
            }

            @Override
            public void onSingleClick(View view) {
                new WmAlertDialog.Builder(RetailPosterListAdapter.this.activity).setMessageRes(!this.poster.isOnShelf() && !this.poster.isCustomShelve() ? R.string.retail_set_valid_poster_hint : R.string.retail_set_invalid_poster_hint).setNegativeButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                    static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // The status is recomputed from the item at confirm time, so it matches
                        // the hint only if the item's shelf flags did not change while the dialog
                        // was open.
                        RetailPosterListAdapter.this.posterListener.changePosterStatus(ToggleValidClickListener.this.poster, (ToggleValidClickListener.this.poster.isOnShelf() || ToggleValidClickListener.this.poster.isCustomShelve()) ? 2 : 0);
                    }
                }).setPositiveButtonRes(R.string.cancel, (DialogInterface.OnClickListener) null).setMessageGravity(17).setCancelable(false).create().show();
                // Reported as soon as the dialog appears, before the user confirms or cancels.
                SeedTracker.reportOrderRefund();
            }
        }
    }
}
