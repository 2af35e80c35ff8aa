/*
 * Turns a list of typed items into three kinds of RecyclerView rows. View types 0, 1 and 2 map to
 * a header, a poster card and a footer. Each holder's bindData casts its object to
 * TypedListItemImpl and reads the item field. The header's title switches between two strings
 * based on a Boolean, and the card's look depends on the poster's position value. Card clicks
 * either open an edit route or, sometimes after a confirmation dialog, pass the poster to the
 * shared presenter. The mode chosen at construction decides whether move controls appear.
 */
package com.sankuai.meituan.retail.health.poster.list;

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
import com.sankuai.meituan.retail.health.poster.list.bean.PosterListItem;
import com.sankuai.meituan.retail.health.poster.widget.RetailAddPosterPreviewDialog;
import com.sankuai.meituan.retail.health.seed.SeedStatistics;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.OnSingleClickListener;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailHealthPosterListAdapter extends TypedRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once from the activity in the constructor and reused to inflate every row.
     */
    @NonNull
    public LayoutInflater inflater;
    @NonNull
    public PosterListContract.Presenter presenter;
    /**
     * Serves as the host of the confirmation dialogs and supplies the fragment manager and tag for
     * the preview dialog.
     */
    public BaseActivity activity;
    /**
     * Read by the card holders: the value 0 shows the move controls, and any other value hides
     * them.
     */
    public int mode;

    static {
        Paladin.record(-3254843899706124944L);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeInt) {
        Object[] objArr = {parent, Integer.valueOf(typeInt)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports support for this method, accessDispatch returns the
        // holder and the switch below is skipped. The same pattern appears in nearly every method
        // in this file.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a975336c862f8e43ad15a4da2d8236d5", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a975336c862f8e43ad15a4da2d8236d5");
        }
        BaseViewHolder baseViewHolder = null;
        // getItemViewType must yield only 0, 1 or 2; any other type leaves the result null.
        switch (typeInt) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row view to its parent
                // itself. Attaching it here as well would give the view two parents.
                baseViewHolder = new HeaderViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_health_item_poster_header), parent, false));
                break;
            case 1:
                baseViewHolder = new PosterCardHolder(inflater.inflate(Paladin.trace(R.layout.retail_health_item_poster_list_card_new), parent, false));
                break;
            case 2:
                baseViewHolder = new FooterViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_health_item_poster_footer), parent, false));
                break;
        }
        return baseViewHolder;
    }

    public RetailHealthPosterListAdapter(@NonNull BaseActivity activity, @NonNull PosterListContract.Presenter presenter, int mode) {
        // super must run first in Java, so the patch check here comes after it. If the constructor
        // is dispatched, inflater and presenter stay unset.
        super(activity);
        Object[] objArr = {activity, presenter, Integer.valueOf(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4482b315f2f33279dd1c4fd8285a2f2e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4482b315f2f33279dd1c4fd8285a2f2e");
            return;
        }
        inflater = LayoutInflater.from(activity);
        this.presenter = presenter;
        this.activity = activity;
        this.mode = mode;
    }

    @NonNull
    private BaseViewHolder createTypedViewHolder(ViewGroup parent, int typeInt) {
        Object[] objArr = {parent, Integer.valueOf(typeInt)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a975336c862f8e43ad15a4da2d8236d5", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a975336c862f8e43ad15a4da2d8236d5");
        }
        switch (typeInt) {
            case 0:
                return new HeaderViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_health_item_poster_header), parent, false));
            case 1:
                return new PosterCardHolder(inflater.inflate(Paladin.trace(R.layout.retail_health_item_poster_list_card_new), parent, false));
            case 2:
                return new FooterViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_health_item_poster_footer), parent, false));
            default:
                return null;
        }
    }

    /**
     * The class is inner rather than static so that onPreview can reach the adapter's activity.
     */
    public class HeaderViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.poster_title_header)
        public TextView mPosterTitleHeader;
        @BindView(R.id.poster_preview)
        public TextView mPosterPreview;

        public HeaderViewHolder(View view) {
            super(view);
            Object[] objArr = {RetailHealthPosterListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae1d1df9423952ecbf9feeb55be867c9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae1d1df9423952ecbf9feeb55be867c9");
                return;
            }
            // Runs the HeaderViewHolder ViewBinding, which fills both TextViews and hooks the
            // preview click to onPreview.
            ButterKnife.bind(this, view);
        }

        /**
         * A null item counts as false. For example, item null or false gives the second title
         * string with the preview hidden, and item true gives the first string with the preview
         * shown.
         */
        private void bindValidity(TypedListItemImpl<Boolean> typedListItem, int position) {
            Object[] objArr = {typedListItem, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "228e25d8ca679afed9f3c6a55cb9fad9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "228e25d8ca679afed9f3c6a55cb9fad9");
                return;
            }
            Boolean isValid = typedListItem.item;
            if (isValid != null && isValid) {
                this.mPosterTitleHeader.setText(R.string.retail_poster_list_valid);
                this.mPosterPreview.setVisibility(View.VISIBLE);
                return;
            }
            this.mPosterTitleHeader.setText(R.string.retail_poster_list_invalid);
            this.mPosterPreview.setVisibility(View.GONE);
        }

        @Override
        public final void bindData(Object object, int position) {
            // The cast is raw, so the Boolean type of the item is not checked here; an item of
            // another type fails only when bindValidity reads it.
            bindValidity((TypedListItemImpl) object, position);
        }

        @OnClick({R.id.poster_preview})
        public void onPreview() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fcfa25193057e514573f0153e4e8e938", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fcfa25193057e514573f0153e4e8e938");
                return;
            }
            RetailAddPosterPreviewDialog.newInstance(null).show(RetailHealthPosterListAdapter.this.activity.getSupportFragmentManager(), RetailHealthPosterListAdapter.this.activity.getNetWorkTag());
        }
    }

    /**
     * The footer's content is static, so the class can be static and bindData has nothing to fill.
     */
    public static final class FooterViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bindData(Object object, int position) {
        }
    }

    /**
     * Holds one poster card. Every bind first sets the shared content and then applies one of
     * three status looks, which overrides the buttons and layouts the statuses share.
     */
    public class PosterCardHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.poster_template_iv)
        public ResizeImageView mPosterTemplateIv;
        @BindView(R.id.move_poster_ly)
        public FrameLayout mMovePosterLy;
        @BindView(R.id.move_down_btn)
        public TextView mMoveDownBtn;
        @BindView(R.id.move_up_btn)
        public View mMoveUpBtn;
        @BindView(R.id.edit_btn)
        public TextView mEditBtn;
        @BindView(R.id.delete_btn)
        public TextView mDeleteBtn;
        @BindView(R.id.check_btn)
        public CheckedTextView mCheckBtn;
        @BindView(R.id.selected_goods_count)
        public TextView mSelectedGoodsCount;
        @BindView(R.id.poster_status)
        public TextView mPosterStatus;
        @BindView(R.id.reject_reason)
        public TextView mRejectReason;
        @BindView(R.id.valid_date)
        public TextView mValidDate;
        @BindView(R.id.valid_week)
        public TextView mValidWeek;
        @BindView(R.id.errorLayout)
        public View mErrorLayout;
        @BindView(R.id.valid_time_ly)
        public View mValidTimeLayout;

        public PosterCardHolder(View itemView) {
            super(itemView);
            Object[] objArr = {RetailHealthPosterListAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3d30b6c33462fd5e970f4452971c400", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3d30b6c33462fd5e970f4452971c400");
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        /**
         * Auditing look: the validity time is shown and the error hidden, the check button is
         * hidden, and both edit and delete are disabled and greyed out.
         */
        private void showAuditing(PosterListItem poster, int position) {
            Object[] objArr = {poster, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68b038c0f75801c6be1cbaf62d211092", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68b038c0f75801c6be1cbaf62d211092");
                return;
            }
            this.mValidTimeLayout.setVisibility(View.VISIBLE);
            this.mErrorLayout.setVisibility(View.GONE);
            this.mPosterStatus.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_list_status_auditing));
            this.mPosterStatus.setText(R.string.retail_string_auditing);
            this.mPosterStatus.setTextColor(this.context.getResources().getColor(R.color.retail_shop_button_yellow_enable_textColor));
            this.mCheckBtn.setVisibility(View.GONE);
            this.mEditBtn.setEnabled(false);
            this.mDeleteBtn.setEnabled(false);
            this.mEditBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_disable_color));
            this.mDeleteBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_disable_color));
        }

        /**
         * Passed look: this is the only status that shows the check button and enables both edit
         * and delete.
         */
        private void showPassed(PosterListItem poster, int position) {
            Object[] objArr = {poster, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ef25d01d681fa656bb599a5358aa8543", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ef25d01d681fa656bb599a5358aa8543");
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
         * Rejected look: the error layout replaces the validity time, edit is disabled, and only
         * delete stays enabled.
         */
        private void showRejected(PosterListItem poster, int position) {
            Object[] objArr = {poster, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d473d0d9996c2494140aa80cdbbce242", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d473d0d9996c2494140aa80cdbbce242");
                return;
            }
            this.mValidTimeLayout.setVisibility(View.GONE);
            this.mErrorLayout.setVisibility(View.VISIBLE);
            this.mRejectReason.setText(poster.imageUrl);
            this.mPosterStatus.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_list_status_reject));
            this.mPosterStatus.setText(R.string.retail_string_reject);
            this.mPosterStatus.setTextColor(this.context.getResources().getColor(R.color.retail_shop_list_tab_bg_color));
            this.mCheckBtn.setVisibility(View.GONE);
            this.mEditBtn.setEnabled(false);
            this.mDeleteBtn.setEnabled(true);
            this.mEditBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_disable_color));
            this.mDeleteBtn.setTextColor(this.context.getResources().getColor(R.color.retail_shop_add_shop_sign_text_enable_color));
        }

        private void bindCard(PosterListItem poster, int position) {
            // 8 is View.GONE. It is switched to 0, View.VISIBLE, further down when the up button
            // should show.
            int i = 8;
            Object[] objArr = {poster, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b2da8a09641af22960f1da092503e23", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b2da8a09641af22960f1da092503e23");
                return;
            }
            // The image request is built against the adapter's context and loads into the template
            // image view.
            ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
            imageRequestBuilder.context = RetailHealthPosterListAdapter.this.context;
            imageRequestBuilder.load(poster.title).into(this.mPosterTemplateIv);
            this.mSelectedGoodsCount.setVisibility(View.VISIBLE);
            this.mSelectedGoodsCount.setText(TextResources.getFormattedString(R.string.retail_selected_goods_format, Integer.valueOf(poster.posterType)));
            this.mPosterStatus.setVisibility(isValid(poster) ? View.VISIBLE : View.GONE);
            this.mCheckBtn.setChecked(!isValid(poster));
            this.mValidDate.setText(TextResources.getFormattedString(R.string.retail_valid_date, poster.startDate, poster.weekDesc));
            this.mValidWeek.setText(TextResources.getFormattedString(R.string.retail_valid_week, poster.endDate));
            // New listeners are created on every bind, so a recycled holder always acts on the
            // poster of its current row and not on an earlier one.
            this.mEditBtn.setOnClickListener(new EditClickListener(poster));
            this.mCheckBtn.setOnClickListener(new ValidityToggleListener(poster));
            this.mDeleteBtn.setOnClickListener(new DeleteClickListener(poster));
            // This repeats bindMoveButtons inline, including that method's patch key. If a patch
            // handles that key, the call returns here before the move controls are touched.
            Object[] objArr2 = {poster, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ece26a7b2804ff05493d1397b944e3f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ece26a7b2804ff05493d1397b944e3f8");
                return;
            }
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            // Inline form of isDefaultMode, with its patch key. Without a patch it is true only
            // when the adapter's mode is 0.
            boolean isDefaultMode = PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "a9793fe063c1fa0f37b4e9ea468a7d7f", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "a9793fe063c1fa0f37b4e9ea468a7d7f")).booleanValue() : RetailHealthPosterListAdapter.this.mode == 0;
            this.mMovePosterLy.setVisibility(isDefaultMode ? View.VISIBLE : View.GONE);
            this.mMoveDownBtn.setVisibility(poster.shelveState == 0 ? View.VISIBLE : View.GONE);
            View moveUpView = this.mMoveUpBtn;
            // With shelveState 1 the up button shows and the down button is hidden. With 0 it is
            // the reverse. Any other value hides both.
            if (poster.shelveState == 1) {
                i = 0;
            }
            moveUpView.setVisibility(i);
            this.mMoveDownBtn.setOnClickListener(new MoveDownClickListener(poster));
            this.mMoveUpBtn.setOnClickListener(new MoveUpClickListener(poster));
        }

        /**
         * Same logic as the tail of bindCard: the move layout depends on mode, and which arrow
         * appears depends on shelveState.
         */
        private void bindMoveButtons(PosterListItem poster, int position) {
            Object[] objArr = {poster, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ece26a7b2804ff05493d1397b944e3f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ece26a7b2804ff05493d1397b944e3f8");
                return;
            }
            boolean isDefaultMode = isDefaultMode();
            this.mMovePosterLy.setVisibility(isDefaultMode ? View.VISIBLE : View.GONE);
            this.mMoveDownBtn.setVisibility(poster.shelveState == 0 ? View.VISIBLE : View.GONE);
            this.mMoveUpBtn.setVisibility(poster.shelveState == 1 ? View.VISIBLE : View.GONE);
            this.mMoveDownBtn.setOnClickListener(new MoveDownClickListener(poster));
            this.mMoveUpBtn.setOnClickListener(new MoveUpClickListener(poster));
        }

        /**
         * True only for mode 0. Any other mode, for example 1, hides the move layout.
         */
        private boolean isDefaultMode() {
            boolean z = true;
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9793fe063c1fa0f37b4e9ea468a7d7f", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9793fe063c1fa0f37b4e9ea468a7d7f")).booleanValue();
            }
            if (RetailHealthPosterListAdapter.this.mode != 0) {
                z = false;
            }
            return z;
        }

        /**
         * Delegates to the poster's isShelveNoDisplay. bindCard uses the result both for status
         * visibility and, inverted, for the check state.
         */
        private boolean isValid(PosterListItem poster) {
            Object[] objArr = {poster};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c29717cfd3032495f33b93e4249a639", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c29717cfd3032495f33b93e4249a639")).booleanValue();
            }
            return poster.isShelveNoDisplay();
        }

        @Override
        public final void bindData(Object object, int position) {
            bindPoster((TypedListItemImpl) object, position);
        }

        /**
         * A null item binds nothing, so a recycled holder keeps whatever it showed for its last
         * row.
         */
        private void bindPoster(TypedListItemImpl<PosterListItem> item, int position) {
            Object[] objArr = {item, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "769ed4fabb8961cd0f62a05cb150bab0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "769ed4fabb8961cd0f62a05cb150bab0");
                return;
            }
            PosterListItem poster = item.item;
            if (poster != null) {
                // bindCard must run before the status methods, because they override the enabled
                // state, colours and visibility that the card shares.
                bindCard(poster, position);
                // The values 0, 1 and 2 select the auditing, passed and rejected looks. Any other
                // value leaves the status views as the holder's last bind left them.
                if (poster.position == 0) {
                    showAuditing(poster, position);
                } else if (poster.position == 1) {
                    showPassed(poster, position);
                } else if (poster.position == 2) {
                    showRejected(poster, position);
                }
            }
        }

        /**
         * Asks for confirmation before the presenter changes a poster's validity. Both the message
         * and the state sent are chosen from the poster's shelve flags.
         */
        private final class ValidityToggleListener extends OnSingleClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            public PosterListItem poster;

            public ValidityToggleListener(PosterListItem poster) {
                this.poster = poster;
            }

            @Override
            public final void onSingleClick(View view) {
                // Always and custom shelving get the first message; every other poster gets the
                // second. Gravity 17 is Gravity.CENTER, and the dialog cannot be cancelled, so the
                // user has to pick a button.
                new WmAlertDialog.Builder(RetailHealthPosterListAdapter.this.activity).setMessageRes((this.poster.isShelveAlways() || this.poster.isShelveCustom()) ? R.string.retail_set_invalid_poster_hint : R.string.retail_set_valid_poster_hint).setPositiveButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        PosterListContract.Presenter listPresenter = RetailHealthPosterListAdapter.this.presenter;
                        PosterListItem item = ValidityToggleListener.this.poster;
                        // 2 for posters shelved always or on a custom schedule, otherwise 0
                        int targetState = 0;
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect itemRedirect = PosterListItem.changeQuickRedirect;
                        // A patch on the poster's own method can supply the target state; its
                        // Integer result is unboxed into targetState. Without a patch, a poster
                        // shelved always or custom sends 2, and any other sends 0.
                        if (PatchProxy.isSupport(objArr, item, itemRedirect, false, "14583afcb5203766c8bb3d4ea993a33c", 4611686018427387904L)) {
                            targetState = (Integer) PatchProxy.accessDispatch(objArr, item, itemRedirect, false, "14583afcb5203766c8bb3d4ea993a33c");
                        } else if (item.isShelveAlways() || item.isShelveCustom()) {
                            targetState = 2;
                        }
                        listPresenter.selectTemplateAt(item, targetState);
                    }
                }).setNegativeButtonRes(R.string.cancel, null).setMessageGravity(17).setCancelable(false).create().show();
                // Reported as soon as the dialog is shown, whether the user then confirms or
                // cancels.
                SeedStatistics.reportPreviewClick();
            }
        }

        private final class EditClickListener extends OnSingleClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            public PosterListItem poster;

            public EditClickListener(PosterListItem poster) {
                this.poster = poster;
            }

            @Override
            public final void onSingleClick(View view) {
                // Opens the poster detail route with the poster's id. Request code 11 identifies
                // the result when it comes back.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/poster/detail").putParam("key_poster_id", this.poster.posterId).startForResult(RetailHealthPosterListAdapter.this.context, 11);
                SeedStatistics.reportSecondaryClick();
            }
        }

        private final class DeleteClickListener extends OnSingleClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            public PosterListItem poster;

            public DeleteClickListener(PosterListItem poster) {
                this.poster = poster;
            }

            @Override
            public final void onSingleClick(View view) {
                // Gravity 1 is Gravity.CENTER_HORIZONTAL. Deletion happens only through the
                // positive button; cancel just closes the dialog.
                new WmAlertDialog.Builder(RetailHealthPosterListAdapter.this.activity).setTitleRes(R.string.retail_poster_list_delete_title).setMessageRes(R.string.retail_poster_list_delete_hint).setMessageGravity(1).setPositiveButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        RetailHealthPosterListAdapter.this.presenter.deleteTemplate(DeleteClickListener.this.poster);
                    }
                }).setNegativeButtonRes(R.string.cancel, null).create().show();
                // As with the validity toggle, this statistic is sent when the dialog opens and
                // not when the user confirms.
                SeedStatistics.reportTertiaryClick();
            }
        }

        private final class MoveDownClickListener extends OnSingleClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            public PosterListItem poster;

            public MoveDownClickListener(PosterListItem poster) {
                Object[] objArr = {PosterCardHolder.this, poster};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // If a patch handles this constructor, poster stays null for this listener.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d9686e23a1e799fd39d2ca73d01d41b", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d9686e23a1e799fd39d2ca73d01d41b");
                    return;
                }
                this.poster = poster;
            }

            @Override
            public final void onSingleClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7059fc18d5e4f6852afc4cd6a272071b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7059fc18d5e4f6852afc4cd6a272071b");
                    return;
                }
                // The down listener reports edit type 2 and the up listener reports edit type 1,
                // so these numbers tell the two directions apart in statistics.
                RetailHealthPosterListAdapter.this.presenter.previewTemplate(this.poster);
                SeedStatistics.reportEditType(2);
            }
        }

        private final class MoveUpClickListener extends OnSingleClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            public PosterListItem poster;

            public MoveUpClickListener(PosterListItem poster) {
                this.poster = poster;
            }

            @Override
            public final void onSingleClick(View view) {
                // Unlike MoveDownClickListener, this listener has no patch check and always calls
                // the presenter directly.
                RetailHealthPosterListAdapter.this.presenter.moveTemplateUp(this.poster);
                SeedStatistics.reportEditType(1);
            }
        }
    }
}
