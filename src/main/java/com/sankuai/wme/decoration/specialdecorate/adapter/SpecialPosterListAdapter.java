/*
 * Feeds a RecyclerView with a header row, one card per poster and a footer row, and turns card
 * buttons into calls on a PosterOperateListener. buildItems wraps the poster beans in ListItems
 * with type numbers 0, 1 and 2, the same values onCreateViewHolder switches on to choose a layout
 * and holder. It also writes each bean's moveStatus, which PosterCardHolder.bindData reads to
 * choose which move button to show and where the edit and delete buttons sit. Move and delete
 * requests leave the adapter only through the listener given to setListener. Edit opens a detail
 * screen through Router, and the header's preview button shows a preview fragment on the activity.
 */
package com.sankuai.wme.decoration.specialdecorate.adapter;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.decoration.poster.list.BasePosterListAdapter;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.wme.decoration.poster.list.PosterListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.SpecialPosterPreviewFragment;
import com.sankuai.wme.decoration.specialdecorate.model.PosterItemBean;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class SpecialPosterListAdapter extends BasePosterListAdapter {
    /**
     * Patch hook for the adapter's own methods. Each nested holder and anonymous listener declares
     * a separate field of the same kind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private LayoutInflater inflater;
    @NonNull
    private BaseActivity activity;
    /**
     * Pixel value computed once in the constructor from 2dp. Every card bind applies it to the
     * check button and the status label.
     */
    private float elevation;
    /**
     * Null until setListener is called. Every callback site checks it for null first, so move and
     * delete clicks before then do nothing.
     */
    private PosterOperateListener listener;

    static {
        b.a("9ae715c71975df9db03896bd9dc1ea99");
    }

    public SpecialPosterListAdapter(@NonNull BaseActivity activity) {
        super(activity);
        // When PatchProxy supports this call, it runs the patched body and returns, which skips
        // the inflater, activity and elevation setup below.
        if (PatchProxy.isSupport(
              new Object[]{activity},
              this, changeQuickRedirect,
              false, "5a603e6024425eedf488452d2e1515ca",
              6917529027641081856L
        )) {
            PatchProxy.accessDispatch(
                  new Object[]{activity},
                  this,
                  changeQuickRedirect,
                  false,
                  "5a603e6024425eedf488452d2e1515ca"
            );
            return;
        }
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        // The conversion happens once here so bindData can reuse the same pixel value for every
        // card.
        this.elevation = DensityUtils.dp2px(2.0F);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(
              new Object[]{parent, viewType},
              this, changeQuickRedirect,
              false, "b609d74953c64aba26d1b61b9752dd60",
              4611686018427387904L
        )) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(
                  new Object[]{parent, viewType},
                  this,
                  changeQuickRedirect,
                  false, "b609d74953c64aba26d1b61b9752dd60"
            );
        }
        View contentView;
        // viewType 0 builds the header, 1 a poster card and 2 the footer, matching the type
        // numbers buildItems assigns. Any other value returns null.
        switch (viewType) {
            case 0:
                contentView = inflater.inflate(b.a(R.layout.item_poster_special_header), parent, false);
                return new HeaderViewHolder(contentView);
            case 1:
                contentView = inflater.inflate(b.a(R.layout.item_poster_special_list_card), parent, false);
                return new PosterCardHolder(contentView);
            case 2:
                contentView = inflater.inflate(b.a(R.layout.item_poster_footer), parent, false);
                // The footer reuses the FooterViewHolder from PosterListAdapter rather than a
                // holder of its own.
                return new PosterListAdapter.FooterViewHolder(contentView);
            default:
                return null;
        }
    }

    //构建HeaderView、CardView、FooterView组合集
    private List<ListItem> buildItems(List<PosterItemBean> posters) {
        if (PatchProxy.isSupport(
              new Object[]{posters},
              this, changeQuickRedirect,
              false, "8796c8c48312ebbc16ccd740feb7f544",
              4611686018427387904L
        )) {
            return ((List) PatchProxy.accessDispatch(
                  new Object[]{posters},
                  this,
                  changeQuickRedirect,
                  false, "8796c8c48312ebbc16ccd740feb7f544"
            ));
        }
        // When CollectionUtils2.isEmpty reports no posters, the empty list is returned as is, so
        // neither the header nor the footer appears without at least one poster.
        List<ListItem> items = new ArrayList<>();
        if (CollectionUtils2.isEmpty(posters)) {
            return items;
        }
        // The header item carries true, and HeaderViewHolder.bindData reads it to show the preview
        // button.
        items.add(new ListItem<Boolean>(0, true));

        // Stamps moveStatus on the caller's beans in place: 2 for a lone poster, 0 for the first
        // of several, and 1 for every later one. With three posters the values are 0, 1, 1; with
        // one poster the value is 2. bindData shows move-down only for 0 and move-up only for 1,
        // so the first card can only move down and every other card, the last included, can only
        // move up.
        for (int i = 0; i < posters.size(); i++) {
            PosterItemBean bean = posters.get(i);
            if (posters.size() == 1) {
                bean.moveStatus = 2;
            } else if (i == 0) {
                bean.moveStatus = 0;
            } else {
                bean.moveStatus = 1;
            }
        }

        // Cards follow the header in poster order, so a poster at index i sits at list index i +
        // 1. The footer is appended last.
        for (PosterItemBean bean : posters) {
            items.add(new ListItem<PosterItemBean>(1, bean));
        }
        // The footer's data is a bare placeholder Object. Nothing in this file reads it.
        items.add(new ListItem<Object>(2, new Object()));
        return items;
    }

    /**
     * Header row holder. ButterKnife.bind in the constructor fills both TextViews and wires the
     * preview view's click to onPreview.
     */
    public class HeaderViewHolder extends BaseViewHolder<ListItem<Boolean>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.poster_title_header)
        public TextView mPosterTitleHeader;
        @BindView(R.id.poster_preview)
        public TextView mPosterPreview;

        public HeaderViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(
                  new Object[]{SpecialPosterListAdapter.this, view},
                  this, changeQuickRedirect,
                  false, "e9d38a912b2d48342df8cf434ac6e937",
                  6917529027641081856L
            )) {
                PatchProxy.accessDispatch(
                      new Object[]{SpecialPosterListAdapter.this, view},
                      this,
                      changeQuickRedirect,
                      false, "e9d38a912b2d48342df8cf434ac6e937"
                );
                return;
            }
            // After this call the @BindView fields are set. bindData and onPreview rely on them
            // being non-null.
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bindData(ListItem<Boolean> item, int position) {
            if (PatchProxy.isSupport(
                  new Object[]{item, position},
                  this, changeQuickRedirect,
                  false, "62c9d2f9b6f0273db07ead16935b990f",
                  4611686018427387904L
            )) {
                PatchProxy.accessDispatch(
                      new Object[]{item, position},
                      this, changeQuickRedirect,
                      false, "62c9d2f9b6f0273db07ead16935b990f"
                );
                return;
            }
            Boolean preview = item.getData();
            // Null or false hides both views, and true shows only the preview button. The title
            // header stays hidden in both branches.
            if (preview == null || !preview) {
                mPosterTitleHeader.setVisibility(View.GONE);
                mPosterPreview.setVisibility(View.GONE);
            } else {
                mPosterTitleHeader.setVisibility(View.GONE);
                mPosterPreview.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Invoked through the debounced click listener that the header ViewBinding attaches to
         * poster_preview.
         */
        @OnClick(R.id.poster_preview)
        public void onPreview() {
            if (PatchProxy.isSupport(
                  new Object[]{}, this, changeQuickRedirect,
                  false, "fce677783bbe12635d3bd88adf374d66",
                  4611686018427387904L
            )) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fce677783bbe12635d3bd88adf374d66");
                return;
            }
            // newInstance gets null as its argument. The activity's network tag is passed as the
            // tag for showing the fragment on the activity's support FragmentManager.
            SpecialPosterPreviewFragment.newInstance(null).show(activity.getSupportFragmentManager(), activity.getNetWorkTag());
        }
    }

    /**
     * Card row holder. Because a holder is reused for different posters, bindData sets the
     * visibility of every button, badge and panel on each call instead of relying on the state a
     * previous poster left behind.
     */
    public class PosterCardHolder extends BaseViewHolder<ListItem<PosterItemBean>> {
        public static ChangeQuickRedirect changeQuickRedirect;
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
        @BindView(R.id.check_btn)
        public CheckedTextView mCheckBtn;
        @BindView(R.id.poster_status)
        public TextView mPosterStatus;
        @BindView(R.id.reject_reason)
        public TextView mRejectReason;
        @BindView(R.id.fl_reject)
        public FrameLayout mFlReject;

        public PosterCardHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(
                  new Object[]{SpecialPosterListAdapter.this, view},
                  this, changeQuickRedirect,
                  false, "5928ce1e0a2f6c47da2082c5219b268b",
                  6917529027641081856L
            )) {
                PatchProxy.accessDispatch(
                      new Object[]{SpecialPosterListAdapter.this, view},
                      this,
                      changeQuickRedirect,
                      false, "5928ce1e0a2f6c47da2082c5219b268b"
                );
                return;
            }
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bindData(final ListItem<PosterItemBean> item, int position) {
            if (PatchProxy.isSupport(
                  new Object[]{item, position},
                  this, changeQuickRedirect,
                  false, "1b1262b316cbd39b2853eb3d3f61c5ae",
                  4611686018427387904L
            )) {
                PatchProxy.accessDispatch(
                      new Object[]{item, position},
                      this, changeQuickRedirect,
                      false, "1b1262b316cbd39b2853eb3d3f61c5ae");
                return;
            }

            // A ListItem without a bean returns here, before any view is touched.
            final PosterItemBean bean = item.getData();
            if (bean == null) {
                return;
            }

            // Loads the poster image from bean.url into the template image view through the shared
            // ImageLoader, using the adapter's context.
            ImageLoader.getInstance().with(SpecialPosterListAdapter.this.getContext()).load(bean.url).into(mPosterTemplateIv);

            // At most one move button is visible at a time, and with moveStatus 2 (a single
            // poster) neither is.
            mMoveDownBtn.setVisibility(bean.moveStatus == 0 ? View.VISIBLE : View.GONE);

            mMoveUpBtn.setVisibility(bean.moveStatus == 1 ? View.VISIBLE : View.GONE);

            // Each bind installs fresh listeners that capture this call's bean and position,
            // replacing those the holder carried for its previous poster.
            mMoveDownBtn.setOnClickListener(new ClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onViewClick(View v) {
                    if (PatchProxy.isSupport(
                          new Object[]{v},
                          this,
                          changeQuickRedirect,
                          false, "691367f9927b35ce3939981a03b0b8ea",
                          4611686018427387904L
                    )) {
                        PatchProxy.accessDispatch(
                              new Object[]{v},
                              this,
                              changeQuickRedirect,
                              false, "691367f9927b35ce3939981a03b0b8ea");
                        return;
                    }
                    if (listener != null) {
                        listener.onMoveDown(bean, position);
                    }
                }
            });

            mMoveUpBtn.setOnClickListener(new ClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onViewClick(View v) {
                    if (PatchProxy.isSupport(
                          new Object[]{v},
                          this,
                          changeQuickRedirect,
                          false, "4a5fcd4087cdc9d339a347336e2d07b1",
                          4611686018427387904L
                    )) {
                        PatchProxy.accessDispatch(
                              new Object[]{v},
                              this,
                              changeQuickRedirect,
                              false, "4a5fcd4087cdc9d339a347336e2d07b1");
                        return;
                    }
                    if (listener != null) {
                        listener.onMoveUp(bean, position);
                    }
                }
            });

            // The casts require both buttons' layout params to be RelativeLayout.LayoutParams.
            // With moveStatus 2, edit is centred and delete is pinned to the right; otherwise edit
            // is pinned left and delete is centred. Each branch also clears the opposite rule by
            // passing 0, because the params object is reused and keeps rules set by an earlier
            // bind.
            RelativeLayout.LayoutParams editBtnLayoutParams = (RelativeLayout.LayoutParams) mEditBtn.getLayoutParams();
            RelativeLayout.LayoutParams deleteBtnLayoutParams = (RelativeLayout.LayoutParams) mDeleteBtn.getLayoutParams();
            if (bean.moveStatus == 2) {
                editBtnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                editBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                deleteBtnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                deleteBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            } else {
                editBtnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                editBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                deleteBtnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                deleteBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            }
            // The rules were changed in place on the existing params objects. Setting them back on
            // the views makes the new rules take effect.
            mEditBtn.setLayoutParams(editBtnLayoutParams);
            mDeleteBtn.setLayoutParams(deleteBtnLayoutParams);

            // The check button is raised by the precomputed elevation and always shown. Its text
            // comes from the selected_goods_format string with bean.correlationProduct filled in.
            ViewCompat.setElevation(mCheckBtn, elevation);
            mCheckBtn.setVisibility(View.VISIBLE);
            mCheckBtn.setText(TextFormatUtils.format(R.string.selected_goods_format, bean.correlationProduct));

            // Edit and delete appear only for status 2 or 3, and their click listeners are
            // installed only in that case. Any other status hides both buttons.
            if (bean.status == 2 || bean.status == 3) {
                /*编辑删除按钮*/
                mEditBtn.setVisibility(View.VISIBLE);
                mEditBtn.setOnClickListener(new ClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onViewClick(View v) {
                        if (PatchProxy.isSupport(
                              new Object[]{v},
                              this,
                              changeQuickRedirect,
                              false,
                              "ff44d92ae4e071f38b36f49a8fb76e26",
                              4611686018427387904L
                        )) {
                            PatchProxy.accessDispatch(
                                  new Object[]{v},
                                  this,
                                  changeQuickRedirect,
                                  false,
                                  "ff44d92ae4e071f38b36f49a8fb76e26");
                            return;
                        }
                        // Opens the special poster detail screen by route path, passing
                        // bean.posterId under key_poster_id.
                        Router.getInstance().build("/shopDecoration/specialDecorate/SpecialPosterDetailActivity").putExtra("key_poster_id", bean.posterId).navigate(SpecialPosterListAdapter.this.getContext());
                    }
                });

                mDeleteBtn.setVisibility(View.VISIBLE);
                mDeleteBtn.setOnClickListener(new ClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onViewClick(View v) {
                        if (PatchProxy.isSupport(
                              new Object[]{v},
                              this,
                              changeQuickRedirect,
                              false,
                              "e0d014282e2e886bf644660a72e033df",
                              4611686018427387904L
                        )) {
                            PatchProxy.accessDispatch(
                                  new Object[]{v},
                                  this,
                                  changeQuickRedirect,
                                  false,
                                  "e0d014282e2e886bf644660a72e033df");
                            return;
                        }
                        // Delete asks for confirmation first. Only the positive button reaches
                        // listener.onDelete, and the negative button is given no handler.
                        new CommonDialog.AlertDialogBuilder(activity).setTitle(R.string.poster_list_delete_title)
                              .setMessage(R.string.special_poster_delete_hint).setMessageGravity(1)
                              .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                  public static ChangeQuickRedirect changeQuickRedirect;

                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      if (PatchProxy.isSupport(
                                            new Object[]{dialog, which},
                                            this,
                                            changeQuickRedirect,
                                            false,
                                            "44bf060390e1f3fcb8504ee89cef796c",
                                            4611686018427387904L
                                      )) {
                                          PatchProxy.accessDispatch(
                                                new Object[]{dialog, which},
                                                this,
                                                changeQuickRedirect,
                                                false,
                                                "44bf060390e1f3fcb8504ee89cef796c");
                                          return;
                                      }
                                      if (listener != null) {
                                          listener.onDelete(bean, position);
                                      }
                                  }
                              })
                              .setNegativeButton(R.string.cancel, null).create().show();
                    }
                });
            } else {
                mEditBtn.setVisibility(View.GONE);
                mDeleteBtn.setVisibility(View.GONE);
            }

            ViewCompat.setElevation(mPosterStatus, elevation);
            mPosterStatus.setVisibility(View.VISIBLE);
            // showStatus chooses the badge: 2 uses the pass background with audit_show, 1 the
            // auditing background with string_auditing, 4 the reject background with
            // audit_not_show, and 3 the reject background with string_reject. Any other value
            // hides the badge, which is why it is made visible just before this check.
            if (bean.showStatus == 2) {
                mPosterStatus.setBackgroundResource(b.a(R.drawable.bg_poster_status_pass));
                mPosterStatus.setText(R.string.audit_show);
            } else if (bean.showStatus == 1) {
                mPosterStatus.setBackgroundResource(b.a(R.drawable.bg_poster_status_autiting));
                mPosterStatus.setText(R.string.string_auditing);
            } else if (bean.showStatus == 4) {
                mPosterStatus.setBackgroundResource(b.a(R.drawable.bg_poster_status_reject));
                mPosterStatus.setText(R.string.audit_not_show);
            } else if (bean.showStatus == 3) {
                mPosterStatus.setBackgroundResource(b.a(R.drawable.bg_poster_status_reject));
                mPosterStatus.setText(R.string.string_reject);
            }else {
                mPosterStatus.setVisibility(View.GONE);
            }

            // The reject panel depends on status rather than showStatus. Only status 3 shows it,
            // with bean.rejectReason as its text.
            if (bean.status == 3) {
                mFlReject.setVisibility(View.VISIBLE);
                mRejectReason.setText(bean.rejectReason);
            } else {
                mFlReject.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns the move and delete callbacks into no-ops.
     */
    public final void setListener(PosterOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Each method receives the card's bean and the position handed to that card's bindData.
     * onDelete fires only after the user confirms in the delete dialog.
     */
    public interface PosterOperateListener {
        void onDelete(PosterItemBean bean, int pos);

        void onMoveUp(PosterItemBean bean, int pos);

        void onMoveDown(PosterItemBean bean, int pos);
    }

}
