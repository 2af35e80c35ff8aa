/*
 * Drives the screen that creates or edits a shop poster. A poster id from the launching intent
 * selects edit mode when it is positive. Taps are passed to an AddPosterMvp presenter, which calls
 * back through the AddPosterView methods to update the image, the linked products, the show-time
 * text and the submit state. New images arrive either through onActivityResult or through a local
 * broadcast that carries a template, and both paths end in presenter.submitPoster. A paid template
 * swaps the submit button for a buy flow, and registrations made here are undone in onDestroy.
 */
package com.sankuai.wme.decoration.poster.add;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.MultiTextViewDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.decoration.horn.HornConfig;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.poster.PosterEffectiveTimePeriodFragment;
import com.sankuai.wme.decoration.poster.PosterFormatter;
import com.sankuai.wme.decoration.poster.detail.LinkedProductAdapter;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.PosterH5JumpUtils;
import com.sankuai.wme.decoration.poster.model.PosterService;
import com.sankuai.wme.decoration.poster.model.PosterTemplateBuyRecord;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the state shared by the view callbacks. The poster id and the special flag come from the
 * intent, and the last received template drives the edit and buy actions.
 */
public class AddPosterActivity extends BaseAddPosterActivity implements AddPosterMvp.AddPosterView {

    /**
     * Key of a boolean intent extra. When it is true, isNormalPoster returns false, and
     * showSelectTimeDialog passes that false to addOptionalItem for the save option.
     */
    public static final String IS_FROM_SPECIAL_POSTER = "isFromSpecial";

    /**
     * Request code shared by the online theme picker and the album picker. Both return a "pic_url"
     * extra, which onActivityResult submits.
     */
    private static final int REQUEST_CODE_LOCAL = 0x101;
    /**
     * Compared with the "trans_from_webview" extra. On a match, onCreate opens the poster theme
     * page straight away.
     */
    private static final String SERVICE_MARKET = "1";

    private static final String TAG = AddPosterActivity.class.getSimpleName();

    @BindView(R.id.show_poster_selected)
    public TextView showPosterTitle;

    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @BindView(R.id.poster_products)
    public SimpleListView posterProductList;

    @BindView(R.id.ll_product_add)
    public LinearLayout llProductAdd;

    @BindView(R.id.date_group)
    public Group dateGroup;

    @BindView(R.id.group_show_custom_date)
    public Group dateCustomGroup;

    @BindView(R.id.date)
    public TextView validDate;

    @BindView(R.id.week)
    public TextView validWeek;

    @BindView(R.id.time_day)
    public TextView validTimeDay;

    @BindView(R.id.add_product_btn)
    public TextView linkProductNum;

    @BindView(R.id.need_buy_group)
    public Group needBuyGroup;

    @BindView(R.id.need_buy_money)
    public TextView needBuyMoney;

    @BindView(R.id.need_buy_btn)
    public TextView needBuyBtn;

    @BindView(R.id.poster_img)
    public AddPosterImageView posterImg;

    @BindView(R.id.edit_poster_image)
    public TextView editPosterImage;

    @BindView(R.id.edit_product)
    public TextView editProduct;

    @BindView(R.id.edit_valid_time)
    public TextView editValidTime;

    @BindView(R.id.delete_poster)
    public TextView mDeletePoster;

    /**
     * Created in the constructor, so it exists before onCreate binds the views. Every user action
     * in this class goes through it.
     */
    private AddPosterMvp.AddPosterOptionView presenter;
    /**
     * Starts false in the constructor. When it is true, onSubmitSuccess returns the submitted
     * image url as "resultData" with RESULT_OK before it finishes.
     */
    private boolean mIsFromThemeSettingPage;

    /**
     * Template from the latest add-success broadcast or from jumpEditPosterOnline, and null until
     * one arrives. The buy click reads its id and businessId, and the old-style edit action passes
     * it to the template editor.
     */
    private ShopPosterManagerTemplateVo mShopPosterManagerTemplateVo;

    /**
     * Zero means a new poster and any positive value means editing that poster. This drives
     * isEditPoster, the title, the submit text and whether the delete button shows.
     */
    private long mPosterId;

    private boolean mIsSpecialPoster;

    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallback;

    /**
     * Created on the first buy click that is allowed to buy, and non-null only while registered.
     * Both onDestroy and the receiver itself clear it, so at most one instance is registered at a
     * time.
     */
    private PosterBuySuccessReceiver posterBuySuccessReceiver;

    public AddPosterActivity() {
        presenter = new AddPosterPresenterImpl(this, this);
        mIsFromThemeSettingPage = false;
        mIsSpecialPoster = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster_new);
        ButterKnife.bind(this);
        setShowMenuItem(true);

        // The id may arrive as a long or as a string under the same key. If the long read gives 0,
        // the string extra is parsed with 0 as the default. For example, a string extra "123"
        // yields 123.
        mPosterId = getIntent().getLongExtra("key_poster_id", 0);
        mIsSpecialPoster = getIntent().getBooleanExtra(IS_FROM_SPECIAL_POSTER, false);
        if (mPosterId == 0) {
            mPosterId = NumberUtils.parseLong(getIntent().getStringExtra("key_poster_id"), 0);
        }

        // Tapping the image runs the same handler as the edit-image text, which asks the presenter
        // to open its picker.
        posterImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditPosterImageClick();
            }
        });

        dateGroup.setVisibility(View.VISIBLE);
        // The new style shows a product count label that starts at 0. The old style shows a plain
        // add tip and hides the custom date rows.
        if (DecorationConfigManager.getInstance().isNewPosterStyle()) {
            showPosterTitle.setText(R.string.poster_detail_page_show_title);
            linkProductNum.setText(getString(R.string.poster_detail_page_link_product_num, String.valueOf(0)));
        } else {
            showPosterTitle.setText(R.string.poster_title_name);
            linkProductNum.setText(R.string.poster_add_product_tip);
            dateCustomGroup.setVisibility(View.GONE);
        }
        // Initial state: the add-product placeholder is visible and the product list stays hidden
        // until showLinkedProduct fills it.
        llProductAdd.setVisibility(View.VISIBLE);
        posterProductList.setVisibility(View.GONE);
        // The initial show-time choice is the same literal as the first option in
        // showSelectTimeDialog.
        presenter.showPosterImage("立即展示");
        presenter.showEffectiveTime(mPosterId);

        // Registered with recursive set to false, so only fragments attached directly to this
        // activity's support fragment manager switch the title and menu.
        fragmentLifecycleCallback = new TitleNotifier(this, mPosterId);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, false);

        // Local broadcast from the online poster maker. mReceiver handles it, and onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("wmb_add_poster_success"));

        HornConfig.load();

        if (SERVICE_MARKET.equals(getIntent().getStringExtra("trans_from_webview"))) {
            Router.getInstance().build("/shopDecoration/addPosterTheme").navigate(this);
        }

        // Edit mode clears the presenter's selection and offers deletion. Add mode hides the
        // delete button and uses the add titles.
        if (isEditPoster()) {
            presenter.clearSelection();
            mDeletePoster.setVisibility(View.VISIBLE);
            setTitle(TextFormatUtils.getString(R.string.poster_edit_poster));
            tvSubmit.setText(TextFormatUtils.getString(R.string.poster_edit_save));
        } else {
            setTitle(TextFormatUtils.getString(R.string.add_poster));
            mDeletePoster.setVisibility(View.GONE);
            tvSubmit.setText(TextFormatUtils.getString(R.string.add_poster_submit_title));
        }
    }

    private boolean isEditPoster() {
        return mPosterId > 0;
    }

    @Override
    public void onActionBarMenuClicked() {
        presenter.openTimePicker();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // showMenuItem is set true in onCreate. Returning it as false means no menu is shown.
        if (showMenuItem) {
            getMenuInflater().inflate(R.menu.add_poster_menu, menu);
            MenuItem item = menu.findItem(R.id.action);
            // A custom action view takes clicks itself instead of sending them to
            // onOptionsItemSelected, so the listener is attached here. It opens the same time
            // picker as onActionBarMenuClicked.
            item.setActionView(R.layout.layout_poster_preview_menu);
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openTimePicker();
                }
            });
        }
        return showMenuItem;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showPoster(String posterImage) {
        // A null or empty url shows the add placeholder inside AddPosterImageView. Any other url
        // is loaded into the inner image with rounded corners of radius 2. The edit-image link
        // appears only when an image exists.
        if (posterImg != null) {
            if (TextUtils.isEmpty(posterImage)) {
                posterImg.flAddPoster.setVisibility(View.VISIBLE);
                posterImg.posterImg.setVisibility(View.GONE);
            } else {
                posterImg.flAddPoster.setVisibility(View.GONE);
                posterImg.posterImg.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance()
                        .with(posterImg.getContext())
                        .load(posterImage)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)})
                        .into(posterImg.posterImg);
            }
        }

        if (editPosterImage != null) {
            editPosterImage.setVisibility(TextUtils.isEmpty(posterImage) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Replaces the submit and delete buttons with the buy group. The price gets a currency prefix,
     * so a goingPrice of 9.9 shows as "¥9.9".
     */
    private void showNeedPayment(ShopPosterManagerTemplateVo shopPosterTemplateModel) {
        needBuyGroup.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.GONE);
        mDeletePoster.setVisibility(View.GONE);

        needBuyMoney.setText("¥" + shopPosterTemplateModel.goingPrice);
        needBuyBtn.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Undoes showNeedPayment. The delete button comes back only in edit mode.
     */
    private void hideNeedPayment() {
        needBuyGroup.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);

        if (isEditPoster()) {
            mDeletePoster.setVisibility(View.VISIBLE);
        } else {
            mDeletePoster.setVisibility(View.GONE);
        }
    }

    @Override
    public void displaySubmit(int enable) {
        if (tvSubmit != null) {
            tvSubmit.setEnabled(enable == 0);
            tvSubmit.setClickable(enable == 0);

            needBuyBtn.setEnabled(enable == 0);
        }
    }

    @Override
    public void showLinkedProduct(@NonNull ArrayList<WmProductSpuVo> spuVos) {
        // A new adapter is built on every call. The list then replaces the add placeholder, and
        // the count label shows the list size, so three products give a count of 3.
        LinkedProductAdapter adapter = new LinkedProductAdapter(this, spuVos);
        posterProductList.setAdapter(adapter);
        posterProductList.setVisibility(View.VISIBLE);
        llProductAdd.setVisibility(View.GONE);
        editProduct.setVisibility(View.VISIBLE);

        if (linkProductNum != null) {
            linkProductNum.setText(getString(R.string.poster_detail_page_link_product_num, String.valueOf(spuVos.size())));
        }
    }

    @Override
    public void showTimeDuration(@NonNull String date, @NonNull String week, @NonNull String fragmentTimeDuration) {
        if (validDate != null) {
            validDate.setText(date);
        }

        if (validWeek != null) {
            String weekText = week;
            if (TextUtils.equals(week, getString(R.string.poster_all_week))) {
                weekText = week + " " + fragmentTimeDuration;
            }
            validWeek.setText(weekText);
        }

        if (validTimeDay != null) {
            if (TextUtils.equals(week, getString(R.string.poster_all_week))) {
                validTimeDay.setText("");
                validTimeDay.setVisibility(View.GONE);
            } else {
                validTimeDay.setText(fragmentTimeDuration);
                validTimeDay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDurationError(String message) {
        // No listener is attached to either button here.
        new CommonDialog.AlertDialogBuilder(this)
                .setMessage(message)
                .setMessageGravity(Gravity.CENTER)
                .setTitle(R.string.poster_modified_period)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.poster_go_to_modify, null)
                .create()
                .show();
    }

    @Override
    public void onSubmitSuccess() {
        // The result is set only when the screen was opened from theme settings. In every case the
        // activity then finishes.
        if (mIsFromThemeSettingPage) {
            Intent intent = new Intent();
            intent.putExtra("resultData", AddPosterModel.obtain(this).getPosterImageUrl());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request code 1001 returns the picked products under
        // "products", and those go to the presenter.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            if (data != null) {
                ArrayList<WmProductSpuVo> spuVos = data.getParcelableArrayListExtra("products");
                presenter.showLinkedProducts(spuVos);
            }
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            // A picked image is submitted with no category, template name or text settings and a
            // template id of 0. The payment bar and the price label are then cleared.
            if (data != null) {
                String localPosterUrl = data.getStringExtra("pic_url");
                LogUtils.debug(TAG, "local posterUrl: " + localPosterUrl);
                presenter.submitPoster(localPosterUrl, null, null, 0, null);
                hideNeedPayment();
                if (posterImg != null) {
                    posterImg.hidePriceLabel();
                }
            }
        }
    }

    @Override
    public void showCustomView(String posterInfo) {
        editValidTime.setText(posterInfo);
        // Any text other than the two fixed literals counts as a custom period, so the custom date
        // rows are shown.
        if (!"立即展示".equals(posterInfo)
                && !"保存暂不展示".equals(posterInfo)) {
            dateCustomGroup.setVisibility(View.VISIBLE);
        } else {
            dateCustomGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void jumpEditPosterOnline(ShopPosterManagerTemplateVo posterTemplateModel) {
        if (posterTemplateModel != null) {
            // The template is stored before navigating, so a later edit or buy uses this same
            // template.
            mShopPosterManagerTemplateVo = posterTemplateModel;
            Router.getInstance().build("/shopDecoration/addPosterContent").withSerializable("poster_select_template", mShopPosterManagerTemplateVo).navigate(this);
        }
    }

    @Override
    public void showSelectTimeDialog() {
        // The first two options set a fixed literal, pass it to the presenter and hide the custom
        // date rows. The third asks the presenter to act on the container_fl view. The save option
        // is passed isNormalPoster().
        MultiTextViewDialog.create(this)
                .addItem(R.string.poster_show_time_immediately, new MultiTextViewDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        editValidTime.setText("立即展示");
                        presenter.showPosterImage("立即展示");
                        dateCustomGroup.setVisibility(View.GONE);
                    }
                })
                .addOptionalItem(isNormalPoster(), R.string.poster_show_time_save, new MultiTextViewDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        editValidTime.setText("保存暂不展示");
                        presenter.showPosterImage("保存暂不展示");
                        dateCustomGroup.setVisibility(View.GONE);
                    }
                })
                .addItem(R.string.poster_show_time_custom, new MultiTextViewDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        presenter.setTitleRes(R.id.container_fl);
                    }
                })
                .showAt(tvSubmit);
    }

    @Override
    public void showUpdatePosterImageDialog() {
        // In the new style, the online theme option opens with mMaterialType 5 and enables submit,
        // while the album option disables submit. Both return through REQUEST_CODE_LOCAL.
        if (DecorationConfigManager.getInstance().isNewPosterStyle()) {
            MultiTextViewDialog.create(this)
                    .addItem(R.string.poster_online_new, new MultiTextViewDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(View view) {
                            presenter.setSubmitEnabled(true);
                            Router.getInstance()
                                    .build("/shopDecoration/addPosterTheme")
                                    .withInt("mMaterialType", 5)
                                    .navigateForResult(AddPosterActivity.this, REQUEST_CODE_LOCAL);
                        }
                    })
                    .addItem(R.string.poster_album, new MultiTextViewDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(View view) {
                            presenter.setSubmitEnabled(false);
                            Router.getInstance().build("/shopDecoration/addPoster/album").navigateForResult(AddPosterActivity.this, REQUEST_CODE_LOCAL);
                        }
                    })
                    .showAt(tvSubmit);
        } else {
            // The old style uses a popup whose edit row and bottom label depend on the presenter's
            // showType. Only showType 1 shows the edit row. Type 2 and every other value hide it
            // and show the online-new label.
            int showType = presenter.getShowType();
            AddPosterDialog dialog = AddPosterDialog.create(this, new AddPosterDialog.OnPosterDialogListener() {
                @Override
                public void onUploadClicked(PopupWindow popupWindow) {
                    Router.getInstance().build("/shopDecoration/addPoster/album").navigateForResult(AddPosterActivity.this, REQUEST_CODE_LOCAL);
                }

                @Override
                public void onOnlineMakeClicked(PopupWindow popupWindow) {
                    Router.getInstance().build("/shopDecoration/addPosterTheme").navigate(AddPosterActivity.this);
                }

                @Override
                public void onEditClicked(PopupWindow popupWindow) {
                    // In edit mode with no template received yet, the edit action asks the
                    // presenter to open the image picker. In every other case it opens the
                    // template editor with mShopPosterManagerTemplateVo, which may be null.
                    if (mShopPosterManagerTemplateVo == null && isEditPoster()) {
                        presenter.openImagePicker();
                    } else {
                        Router.getInstance().build("/shopDecoration/addPosterContent").withSerializable("poster_select_template", mShopPosterManagerTemplateVo).navigate(AddPosterActivity.this);
                    }
                }
            });
            switch (showType) {
                case 1:
                    dialog.mEditPoster.setVisibility(View.VISIBLE);
                    dialog.mEditPoster.setText(R.string.poster_edit);
                    dialog.mBottomButton.setText(R.string.poster_online);
                    break;
                case 2:
                    dialog.mEditPoster.setVisibility(View.GONE);
                    dialog.mEditPoster.setText(R.string.poster_online_new);
                    dialog.mEditPoster.setVisibility(View.GONE);
                    dialog.mBottomButton.setText(R.string.poster_online_new);
                    break;
                default:
                    dialog.mEditPoster.setVisibility(View.GONE);
                    dialog.mBottomButton.setText(R.string.poster_online_new);
                    break;
            }
            dialog.showAtLocation(tvSubmit, Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick(R.id.edit_poster_image)
    public void onEditPosterImageClick() {
        // The image tap in onCreate also lands here.
        presenter.openProductPicker();
    }

    @OnClick(R.id.edit_valid_time)
    public void onEditTimeClick() {
        // Passes the current show-time text along with the container id, so the presenter receives
        // the current choice.
        presenter.setTitleResWithText(R.id.container_fl, editValidTime.getText().toString());
    }

    @OnClick(R.id.edit_product)
    public void onEditProductClicked(View v) {
        // Sets showType 1 when existing linked products are edited, while onAddProductClicked sets
        // 0 for the first add.
        presenter.setShowType(1);
    }

    @OnClick(R.id.ll_product_add)
    public void onAddProductClicked(View view) {
        presenter.setShowType(0);
    }

    @OnClick(R.id.need_buy_btn)
    public void onClick() {
        // Reads mShopPosterManagerTemplateVo.id without a null check. The buy group is shown only
        // by showNeedPayment, which mReceiver calls after storing a template. The progress
        // indicator is hidden on both success and error.
        showProgress(R.string.loading_base);
        WMNetwork.request(WMNetwork.getService(PosterService.class).getTemplateBuyRecord(mShopPosterManagerTemplateVo.id),
                new ResponseCallback<BaseResponse<PosterTemplateBuyRecord>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<PosterTemplateBuyRecord> posterTemplateBuyRecordBaseResponse) {
                        hideProgress();
                        PosterTemplateBuyRecord posterTemplateBuyRecord = posterTemplateBuyRecordBaseResponse.data;
                        // A null data field does nothing after the progress is hidden. If buying
                        // is not allowed, the server's content text is shown as a toast.
                        if (posterTemplateBuyRecord != null) {
                            if (posterTemplateBuyRecord.isCanBuy()) {
                                //购买
                                if (posterBuySuccessReceiver == null) {
                                    // Registered once through the activity's registerReceiver
                                    // rather than LocalBroadcastManager. Then an H5 page built
                                    // from the template is opened for payment.
                                    posterBuySuccessReceiver = new PosterBuySuccessReceiver(AddPosterActivity.this);
                                    registerReceiver(posterBuySuccessReceiver, new IntentFilter("wmb_poster_pay_success"));
                                }

                                String url = PosterFormatter.buildUrl(mShopPosterManagerTemplateVo);
                                PosterH5JumpUtils.jump(AddPosterActivity.this, url, mShopPosterManagerTemplateVo.businessId);
                            } else {
                                ToastUtils2.show(posterTemplateBuyRecord.getContent());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull ResponseError<BaseResponse<PosterTemplateBuyRecord>> responseError) {
                        hideProgress();
                        super.onError(responseError);
                    }
                }, getNetWorkTag());
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClicked(View view) {
        // Submit goes through presenter.dismissPage, which is the same call the payment receiver
        // makes after a successful purchase.
        presenter.dismissPage();
    }

    @OnClick(R.id.delete_poster)
    public void onDeleteClicked(View view) {
        // Delete is handled by the presenter's finishPage.
        presenter.finishPage();
    }

    @Override
    public void onResume() {
        // The page-view id is chosen by the same new-style flag that onCreate uses.
        if (DecorationConfigManager.getInstance().isNewPosterStyle()) {
            OceanTracker.trackPageView(this, "c_waimai_e_hrml9txy");
        } else {
            OceanTracker.trackPageView(this, "c_waimai_e_58jyptvs");
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The payment receiver is unregistered and cleared before super.onDestroy. The fragment
        // callbacks and the local receiver are removed after it.
        if (posterBuySuccessReceiver != null) {
            unregisterReceiver(posterBuySuccessReceiver);
            posterBuySuccessReceiver = null;
        }
        super.onDestroy();
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @Override
    public int getMenuResId() {
        return R.menu.add_poster_menu;
    }

    /**
     * Handles the add-success broadcast. Without a template it does nothing. The
     * "key_delay_payment" flag chooses between the buy flow with its price label and the plain
     * submit state. It then submits the url with the template's category, name, id and text
     * settings, which Gson serialises to JSON.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(action, "wmb_add_poster_success")) {
                String posterUrl = intent.getStringExtra("pic_url");
                LogUtils.debug(TAG, "online posterUrl: " + posterUrl);
                ShopPosterManagerTemplateVo templateVo = (ShopPosterManagerTemplateVo) intent.getSerializableExtra("key_poster_template_vo");
                if (templateVo == null) {
                    return;
                }
                mShopPosterManagerTemplateVo = templateVo;
                if (intent.getBooleanExtra("key_delay_payment", false)) {
                    showNeedPayment(templateVo);
                    if (posterImg != null) {
                        posterImg.setPrice(templateVo.goingPrice, templateVo.originalPrice);
                    }
                } else {
                    hideNeedPayment();
                    if (posterImg != null) {
                        posterImg.hidePriceLabel();
                    }
                }
                presenter.submitPoster(posterUrl, templateVo.categoryName, templateVo.templateName, templateVo.id, new Gson().toJson(templateVo.textSettings));
            }
        }
    };

    /**
     * Switches the title and menu while a PosterEffectiveTimePeriodFragment is attached. A weak
     * reference keeps the callback from holding the activity alive, and it returns early if the
     * activity has been collected.
     */
    private static class TitleNotifier extends FragmentManager.FragmentLifecycleCallbacks {

        private WeakReference<AddPosterActivity> activityRef;

        /**
         * Copied at construction, so it gives the title to restore even though mPosterId lives in
         * the activity.
         */
        private long posterId;

        private TitleNotifier(AddPosterActivity activity, long posterId) {
            this.activityRef = new WeakReference<>(activity);
            this.posterId = posterId;
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentAttached(fm, f, context);

            // Fragments of any other type leave the title and menu unchanged.
            if (!(f instanceof PosterEffectiveTimePeriodFragment)) {
                return;
            }

            AddPosterActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.setTitle(TextFormatUtils.getString(R.string.poster_effect_time));
            activity.displayMenu(false);
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentDestroyed(fm, f);

            if (!(f instanceof PosterEffectiveTimePeriodFragment)) {
                return;
            }

            AddPosterActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // When the time fragment is destroyed, the add or edit title comes back from the
            // stored id, and the menu is shown again.
            activity.setTitle(TextFormatUtils.getString(posterId > 0 ? R.string.poster_edit_poster : R.string.add_poster));
            activity.displayMenu(true);
        }
    }

    /**
     * True unless the intent flagged a special poster. It only controls whether the save option in
     * showSelectTimeDialog is offered.
     */
    public boolean isNormalPoster() {
        return !mIsSpecialPoster;
    }

    /**
     * Static with a weak reference, so a payment broadcast that arrives late cannot keep the
     * activity alive.
     */
    public static class PosterBuySuccessReceiver extends BroadcastReceiver {

        private WeakReference<AddPosterActivity> activityRef;

        public PosterBuySuccessReceiver(AddPosterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // On payment success it calls the presenter's dismissPage, unregisters itself and
            // clears the activity's field. Clearing the field stops onDestroy from unregistering
            // it a second time.
            if ("wmb_poster_pay_success".equals(action)) {
                LogUtils.info("PosterBuySuccessReceiver", "wmb_poster_pay_success");
                if (activityRef == null) {
                    return;
                }
                AddPosterActivity activity = activityRef.get();
                if (activity != null) {
                    activity.presenter.dismissPage();
                    activity.unregisterReceiver(this);
                    activity.posterBuySuccessReceiver = null;
                }
            }
        }
    }
}
