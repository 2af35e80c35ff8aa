/*
 * Drives a RecyclerView list of special posters with three row kinds: a header with a preview
 * button, one card per poster, and a footer. buildExtra turns poster beans into ListItem rows
 * tagged 0, 1 and 2, the same numbers onCreateViewHolder switches on, and writes each bean's
 * moveStatus, which a card's bindData later reads to choose its move, edit and delete controls.
 * Move and delete clicks reach the caller through PosterActionListener, set by setListener. Edit
 * opens the poster detail page and the header's preview opens SpecialPosterPreviewFragment.
 * Deletion first asks for confirmation in a dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter;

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

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.poster.list.BasePosterListAdapter;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.PosterListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.SpecialPosterPreviewFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.PosterItemBean;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.AlertDialog2;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.SafeClickListener;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialPosterListAdapter extends BasePosterListAdapter {

    @NonNull
    private LayoutInflater inflater;
    /**
     * Optional: every call into it is guarded by a null check, so move and delete taps before
     * setListener do nothing.
     */
    private PosterActionListener listener;
    /**
     * 2dp in pixels, computed once and used as the elevation of the check and status badges on
     * each card.
     */
    private float spacing;
    @NonNull
    private BaseActivity activity;

    public SpecialPosterListAdapter(@NonNull BaseActivity activity) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        spacing = DensityUtils.dp2px(2f);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Type values match the tags buildExtra gives rows: 0 header, 1 poster card, 2 footer.
        switch (type) {
            case 0:
                return new HeaderViewHolder(inflater
                        .inflate(R.layout.item_poster_special_header, parent, false));
            case 1:
                return new PosterCardHolder(inflater
                        .inflate(R.layout.item_poster_special_list_card, parent, false));
            case 2:
                return new PosterListAdapter.FooterViewHolder(inflater
                        .inflate(R.layout.item_poster_footer, parent, false));
            default:
                return null;
        }
    }

    /**
     * Builds the row list: header, one card per poster in the given order, then footer. When
     * CollectionUtils2 reports the list empty, the result is empty, with no header or footer.
     */
    public List<ListItem> buildExtra(List<PosterItemBean> list) {
        List<ListItem> extra = new ArrayList<>();

        if (!CollectionUtils2.isEmpty(list)) {
            // Data true makes the header show its preview button.
            extra.add(new ListItem(0, true));

            // ListItem bindView 阶段获取
            for (int i = 0; i < list.size(); i++) {
                PosterItemBean item = list.get(i);
                if (list.size() == 1) {
                    item.moveStatus = 2;
                } else if (i == 0) {
                    item.moveStatus = 0;
                } else {
                    item.moveStatus = 1;
                }
            }

            for (PosterItemBean item : list) {
                extra.add(new ListItem(1, item));
            }

            // The footer carries a plain Object that only fills the data slot.
            extra.add(new ListItem(2, new Object()));
        }

        return extra;
    }

    public final void setListener(PosterActionListener listener) {
        this.listener = listener;
    }

    public class HeaderViewHolder extends BaseViewHolder {

        @BindView(com.sankuai.meituan.shell.R.id.logo_categoried_pic_grids)
        public TextView mPosterTitleHeader;
        @BindView(com.sankuai.meituan.shell.R.id.edit_phone_listview)
        public TextView mPosterPreview;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bindData(Object object, int position) {
            //noinspection unchecked
            ListItem<Boolean> item = (ListItem<Boolean>) object;
            Boolean titleVisible = item.getData();
            // Only true shows the preview button; the title is hidden in both branches, and false
            // or null hides the preview too.
            if (titleVisible != null && titleVisible) {
                mPosterTitleHeader.setVisibility(View.GONE);
                mPosterPreview.setVisibility(View.VISIBLE);
            } else {
                mPosterTitleHeader.setVisibility(View.GONE);
                mPosterPreview.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.poster_preview)
        public void onPreview() {
            // Passes null to newInstance and uses the activity's network tag as the fragment's
            // tag.
            SpecialPosterPreviewFragment.newInstance(null).show(activity
                    .getSupportFragmentManager(), activity.getNetWorkTag());
        }
    }

    public class PosterCardHolder extends BaseViewHolder {

        @BindView(com.sankuai.meituan.shell.R.id.tv_keyword_pre)
        public View mMoveUpBtn;
        @BindView(com.sankuai.meituan.shell.R.id.ll_search_keyword)
        public TextView mMoveDownBtn;
        @BindView(com.sankuai.meituan.shell.R.id.tv_keyword_pay_offline)
        public TextView mEditBtn;
        @BindView(com.sankuai.meituan.shell.R.id.tv_keyword_delivery)
        public TextView mDeleteBtn;
        @BindView(com.sankuai.meituan.shell.R.id.add_phone_button)
        public ResizeImageView mPosterTemplateIv;
        @BindView(com.sankuai.meituan.shell.R.id.tv_error_code_title)
        public CheckedTextView mCheckBtn;

        @BindView(com.sankuai.meituan.shell.R.id.tv_upc_code)
        public TextView mPosterStatus;

        @BindView(com.sankuai.meituan.shell.R.id.tv_error_upc_desc)
        public FrameLayout mFlReject;

        @BindView(com.sankuai.meituan.shell.R.id.tv_scan_upc)
        public TextView mRejectReason;

        public PosterCardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called for each card row, also when a recycled holder is reused, so every visibility,
         * layout rule and listener is set on each call.
         */
        @Override
        public final void bindData(Object object, int position) {
            //noinspection unchecked
            ListItem<PosterItemBean> item = (ListItem<PosterItemBean>) object;
            PosterItemBean bean = item.getData();
            // A row with no bean returns before any view is touched.
            if (bean == null) {
                return;
            }
            ImageLoader2.getInstance().with(getContext()).load(bean.url).into(mPosterTemplateIv);

            // Each card shows at most one move control: the first card moves down, later cards
            // move up, and a lone card shows neither.
            mMoveDownBtn.setVisibility(bean.moveStatus == 0 ? View.VISIBLE : View.GONE);
            mMoveUpBtn.setVisibility(bean.moveStatus == 1 ? View.VISIBLE : View.GONE);

            // Listeners are replaced on each bind so the captured bean and position belong to the
            // row now shown.
            mMoveDownBtn.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (listener != null) {
                        listener.onMoveDownClick(bean, position);
                    }
                }
            });
            mMoveUpBtn.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (listener != null) {
                        listener.onMoveUpClick(bean, position);
                    }
                }
            });

            RelativeLayout.LayoutParams editParams =
                    (RelativeLayout.LayoutParams) mEditBtn.getLayoutParams();
            RelativeLayout.LayoutParams deleteParams =
                    (RelativeLayout.LayoutParams) mDeleteBtn.getLayoutParams();


            // A lone card (moveStatus 2) centres edit and puts delete at the right; other cards
            // put edit at the left and centre delete. Each rule set to 0 clears the one a previous
            // binding of this recycled view may have left.
            if (bean.moveStatus == 2) {
                editParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                editParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);

                deleteParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            } else {
                editParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                editParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

                deleteParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            }

            // Setting the params again makes the changed rules take effect.
            mEditBtn.setLayoutParams(editParams);
            mDeleteBtn.setLayoutParams(deleteParams);

            ViewCompat.setElevation(mCheckBtn, spacing);
            mCheckBtn.setVisibility(View.VISIBLE);
            // The badge text is formatted from correlationProduct.
            mCheckBtn.setText(TextFormatUtils.format(R.string.selected_goods_format, bean
                    .correlationProduct));
            // Edit and delete appear only for status 2 or 3; status 1 and any other value hide
            // both.
            if (bean.status == 2 || bean.status == 3) {
                mEditBtn.setVisibility(View.VISIBLE);
                mEditBtn.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        // Opens the detail page by router path, with posterId under key_poster_id.
                        Router.getInstance().build("/shopDecoration/specialDecorate/SpecialPosterDetailActivity")
                                .withParam("key_poster_id", bean.posterId)
                                .navigate(getContext());
                    }
                });
                mDeleteBtn.setVisibility(View.VISIBLE);

                mDeleteBtn.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        // The listener runs only from the positive button; the negative button has
                        // no handler.
                        new AlertDialog2.AlertDialogBuilder(activity).setTitle(R.string.poster_list_delete_title)
                                .setMessage(R.string.special_poster_delete_hint).setMessageGravity(1).setPositiveButton(R.string.confirm,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (listener != null) {
                                            listener.onDeleteClick(bean, position);
                                        }
                                    }
                                }).setNegativeButton(R.string.cancel, null).create().show();
                    }
                });
            } else {
                mEditBtn.setVisibility(View.GONE);
                mDeleteBtn.setVisibility(View.GONE);
            }
            ViewCompat.setElevation(mPosterStatus, spacing);
            mPosterStatus.setVisibility(View.VISIBLE);
            //审核中1 通过2 驳回3
            if (bean.status == 2) {
                mPosterStatus.setBackgroundResource(R.drawable.bg_poster_status_pass);
                mPosterStatus.setText(R.string.audit_show);
            } else if (bean.status == 1) {
                mPosterStatus.setBackgroundResource(R.drawable.bg_poster_status_autiting);
                mPosterStatus.setText(R.string.string_auditing);
            } else {
                mPosterStatus.setBackgroundResource(R.drawable.bg_poster_status_reject);
                mPosterStatus.setText(R.string.string_reject);
            }
            // The reject frame shows only for status 3, and is hidden otherwise so a recycled card
            // never shows an old reason.
            if (bean.status == 3){
                mFlReject.setVisibility(View.VISIBLE);
                mRejectReason.setText(bean.rejectReason);
            } else {
                mFlReject.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks get the bean and the position captured when the card was bound; onDeleteClick runs
     * only after the user confirms the dialog.
     */
    public interface PosterActionListener {
        void onDeleteClick(PosterItemBean item, int position);

        void onMoveUpClick(PosterItemBean item, int position);

        void onMoveDownClick(PosterItemBean item, int position);
    }
}
