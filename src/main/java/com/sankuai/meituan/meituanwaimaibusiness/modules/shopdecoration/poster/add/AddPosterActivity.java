/*
 * Screen for creating a shop poster, where the user picks an image, links products and, in the
 * older style, sees the valid date, week and time before submitting. Clicks and the action-bar
 * menu are forwarded to an AddPosterMvp presenter built in the constructor, and the presenter
 * drives the screen back through the PosterMvpView callbacks such as showPoster,
 * showLinkedProduct, showTimeDuration and onSubmitSuccess. A chosen image reaches
 * presenter.submitPoster by two routes: the album result in onActivityResult and a local broadcast
 * caught by mReceiver. Each method except getMenuResId first asks PatchProxy whether a patch
 * replaces it; if so, accessDispatch runs the patch and the body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.PosterEffectiveTimePeriodFragment;
import com.sankuai.wme.decoration.poster.detail.LinkedProductAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.dialog.AlertDialog2;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AddPosterActivity extends BaseAddPosterActivity implements AddPosterMvp.PosterMvpView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = AddPosterActivity.class.getSimpleName();
    /**
     * Request code handed to the album route; onActivityResult matches it to read the "pic_url"
     * extra of the picked image.
     */
    private static final int REQUEST_CODE_LOCAL = 257;

    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.message)
    public TextView editPosterImage;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.list)
    public AddPosterImageView posterImg;

    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.save)
    public TextView tvSubmit;
    @BindView(R.id.iv_food_img)
    public Group dateGroup;
    @BindView(R.id.lv_setting_guides)
    public TextView validDate;
    @BindView(R.id.iv_new_feedback)
    public TextView validTimeDay;
    @BindView(R.id.fl_my_feedback)
    public TextView validWeek;
    @BindView(R.id.img_more)
    public SimpleListView posterProductList;
    @BindView(R.id.anchor_view)
    public LinearLayout llProductAdd;
    @BindView(R.id.Rl_food_title)
    public TextView linkProductNum;
    @BindView(R.id.food_search)
    public TextView editProduct;

    /**
     * Holds the poster state behind this screen; every user action below is routed to it, and it
     * answers through the view callbacks.
     */
    private AddPosterMvp.AddPosterPresenter presenter;
    /**
     * Registered on the support fragment manager in onCreate and removed in onDestroy, so it only
     * sees fragments while the activity is alive.
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallback;
    private BroadcastReceiver mReceiver;

    public AddPosterActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7f6a329b1f879faba3030cc27857304", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7f6a329b1f879faba3030cc27857304", new Class[0], Void.TYPE);
        } else {
            // The presenter, callback and receiver are assigned only on the non-patched path, so a
            // patched constructor must set them itself.
            this.presenter = new AddPosterPresenterImpl(this, this);
            this.fragmentLifecycleCallback = new TitleNotifier(this);
            // Second entry into submitPoster besides the album result: it reacts to the local
            // "wmb_add_poster_success" broadcast registered in onCreate.
            this.mReceiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "4f4d76cb5fb2c0e5163647b63038d47e", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "4f4d76cb5fb2c0e5163647b63038d47e", new Class[]{Context.class, Intent.class}, Void.TYPE);
                        return;
                    }
                    // The action is checked again even though the filter already limits it, and a
                    // null intent is ignored.
                    if (intent != null && TextUtils.equals(intent.getAction(), "wmb_add_poster_success")) {
                        String posterUrl = intent.getStringExtra("pic_url");
                        LogUtils.d(AddPosterActivity.TAG, "online posterUrl: " + posterUrl);
                        String categoryName = intent.getStringExtra("category_name");
                        String templateName = intent.getStringExtra("template_name");
                        // A missing category_id falls back to 0, the same value the album path in
                        // onActivityResult passes.
                        long categoryId = intent.getLongExtra("category_id", 0L);
                        AddPosterActivity.this.presenter.submitPoster(posterUrl, categoryName, templateName, categoryId);
                    }
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b037a82730bcb87eb0dc855c212b967f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b037a82730bcb87eb0dc855c212b967f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_add_poster_new);
        // Must run after setContentView and before any field below is touched, because ButterKnife
        // fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
        setShowMenuItem(true);
        // Tapping the poster image does the same as the edit-image click handler, so both open the
        // same presenter flow.
        posterImg.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "aa1aeaff988ed8e7274a037656cb0ab0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "aa1aeaff988ed8e7274a037656cb0ab0", new Class[]{View.class}, Void.TYPE);
                } else {
                    AddPosterActivity.this.onEditPosterImageClick();
                }
            }
        });
        // The new poster style hides the whole date group, so showTimeDuration then only updates
        // hidden views.
        if (DecorationConfigManager.getInstance().isNewPosterStyle()) {
            dateGroup.setVisibility(View.GONE);
        } else {
            dateGroup.setVisibility(View.VISIBLE);
        }
        // Initial empty state: count shows "0", the add-product row is visible and the product
        // list hidden; showLinkedProduct flips these.
        linkProductNum.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_detail_page_link_product_num, "0"));
        llProductAdd.setVisibility(View.VISIBLE);
        posterProductList.setVisibility(View.GONE);
        // Passing false means only fragments added directly to this activity's manager are
        // reported, not nested child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, false);
        // Paired with the unregister in onDestroy; LocalBroadcastManager delivers only broadcasts
        // sent inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("wmb_add_poster_success"));
    }

    @Override
    public int getMenuResId() {
        return com.sankuai.meituan.meituanwaimaibusiness.R.menu.add_poster_menu;
    }

    /**
     * Handles the action-bar item shown by setShowMenuItem(true) and built from add_poster_menu.
     */
    @Override
    public void onActionBarMenuClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3df56fa27a79a7d6fb022a71f19da94c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3df56fa27a79a7d6fb022a71f19da94c", new Class[0], Void.TYPE);
        } else {
            presenter.chooseImage();
        }
    }

    @Override
    public void showPoster(String posterUrl) {
        if (PatchProxy.isSupport(new Object[]{posterUrl}, this, changeQuickRedirect, false, "c915cbc9e498cffbd5b11ad6f844c92c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{posterUrl}, this, changeQuickRedirect, false, "c915cbc9e498cffbd5b11ad6f844c92c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Views are null-checked because the presenter may call back after the views are gone.
        if (posterImg != null) {
            posterImg.setPosterImage(posterUrl);
        }
        if (editPosterImage != null) {
            // The edit label is shown only once a non-empty URL is set; a null or empty URL hides
            // it.
            editPosterImage.setVisibility(TextUtils.isEmpty(posterUrl) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void displaySubmit(int visible) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(visible)}, this, changeQuickRedirect, false, "609de34ce3d25fd361cfea721f5c0afa", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(visible)}, this, changeQuickRedirect, false, "609de34ce3d25fd361cfea721f5c0afa", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (tvSubmit != null) {
            // View.VISIBLE is 0, so only that value enables the button; for example View.GONE (8)
            // leaves it disabled and unclickable.
            tvSubmit.setEnabled(visible == 0);
            tvSubmit.setClickable(visible == 0);
        }
    }

    @Override
    public void showLinkedProduct(@NonNull ArrayList<WmProductSpuVo> productVos) {
        if (PatchProxy.isSupport(new Object[]{productVos}, this, changeQuickRedirect, false, "0a9121c7341c9bac43436488cae4f5d1", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productVos}, this, changeQuickRedirect, false, "0a9121c7341c9bac43436488cae4f5d1", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Replaces any previous adapter with one over the new list and swaps the add row for the
        // list plus the edit link.
        posterProductList.setAdapter(new LinkedProductAdapter(this, productVos));
        posterProductList.setVisibility(View.VISIBLE);
        llProductAdd.setVisibility(View.GONE);
        editProduct.setVisibility(View.VISIBLE);
        if (linkProductNum != null) {
            // The count comes from the list size, so 3 products give "3"; an empty list still
            // switches to the list view, with count 0.
            linkProductNum.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_detail_page_link_product_num, String.valueOf(productVos.size())));
        }
    }

    @Override
    public void showTimeDuration(@NonNull String date, @NonNull String week, @NonNull String time) {
        if (PatchProxy.isSupport(new Object[]{date, week, time}, this, changeQuickRedirect, false, "56961fb463e70cd7e41ee29231809050", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date, week, time}, this, changeQuickRedirect, false, "56961fb463e70cd7e41ee29231809050", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (validDate != null) {
            validDate.setText(date);
        }
        if (validWeek != null) {
            // When week equals the all-week string, the time is appended to it here and
            // validTimeDay is hidden; otherwise week stands alone and the time goes to
            // validTimeDay. Example: week "Mon" and time "10:00-14:00" give "Mon" here and
            // "10:00-14:00" below.
            String weekTime = TextUtils.equals(week, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_all_week)) ? week + " " + time : week;
            validWeek.setText(weekTime);
        }

        if (validTimeDay != null) {
            // Cleared as well as hidden, so a later switch away from all-week cannot show a stale
            // time.
            if (TextUtils.equals(week, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_all_week))) {
                validTimeDay.setText("");
                validTimeDay.setVisibility(View.GONE);
            } else {
                validTimeDay.setText(time);
                validTimeDay.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showDurationError(String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{errorMessage}, this, changeQuickRedirect, false, "79912169e785db2c43745f7c3f6f4678", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorMessage}, this, changeQuickRedirect, false, "79912169e785db2c43745f7c3f6f4678", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Neither button gets a listener, so pressing them runs nothing from this class.
        AlertDialog2 alertDialog = new AlertDialog2.AlertDialogBuilder(this).setMessage(errorMessage).setGravity(Gravity.CENTER)
                .setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_modified_period).setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel, null)
                .setPositiveButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_go_to_modify, null).create();
        alertDialog.show();
    }

    @Override
    public void onSubmitSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "516aafdf36e6cd286d15de4abc7fd364", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "516aafdf36e6cd286d15de4abc7fd364", new Class[0], Void.TYPE);
        } else {
            // Closing the screen is the whole success reaction; the screen itself returns no
            // result.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "9c453e641028431f17895c4f94d421f3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "9c453e641028431f17895c4f94d421f3", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read; cancelled picks and null data leave the presenter
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            // The result for request code 1001 carries the picked products under "products" and
            // hands them to the presenter, which is expected to call back showLinkedProduct.
            if (requestCode == 1001 && data != null) {
                ArrayList<WmProductSpuVo> linkedProducts = data.getParcelableArrayListExtra("products");
                presenter.setLinkedProducts(linkedProducts);
            } else if (requestCode == AddPosterActivity.REQUEST_CODE_LOCAL && data != null) {
                String posterUrl = data.getStringExtra("pic_url");
                LogUtils.d(AddPosterActivity.TAG, "local posterUrl: " + posterUrl);
                // An album pick has no category or template, so nulls and a zero id are passed,
                // unlike the broadcast path.
                presenter.submitPoster(posterUrl, null, null, 0L);
            }
        }
    }

    @Override
    public void showUpdatePosterImageDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f6c7498a5596236001cb1805bf08ca7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f6c7498a5596236001cb1805bf08ca7", new Class[0], Void.TYPE);
        } else if (DecorationConfigManager.getInstance().isNewPosterStyle()) {
            Router.getInstance().build("/shopDecoration/addPoster/album").navigateForResult(this, REQUEST_CODE_LOCAL);
        } else {
            // The older style shows a choice popup anchored to the submit button with an album
            // option and a theme option.
            AddPosterImageDialog.show(this, this.tvSubmit, new AddPosterImageDialog.ActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAlbumSelected(PopupWindow pw) {
                    if (PatchProxy.isSupport(new Object[]{pw}, this, changeQuickRedirect, false, "71f045004d95e13d24442e1babfcafdd", 4611686018427387904L, new Class[]{PopupWindow.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{pw}, this, changeQuickRedirect, false, "71f045004d95e13d24442e1babfcafdd", new Class[]{PopupWindow.class}, Void.TYPE);
                    } else {
                        Router.getInstance().build("/shopDecoration/addPoster/album").navigateForResult(AddPosterActivity.this, REQUEST_CODE_LOCAL);
                    }
                }

                @Override
                public final void onThemeSelected(PopupWindow pw) {
                    if (PatchProxy.isSupport(new Object[]{pw}, this, changeQuickRedirect, false, "2d066f6f11bb8a930714f385b8a59ea2", 4611686018427387904L, new Class[]{PopupWindow.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{pw}, this, changeQuickRedirect, false, "2d066f6f11bb8a930714f385b8a59ea2", new Class[]{PopupWindow.class}, Void.TYPE);
                    } else {
                        // The theme route is opened without a request code, so onActivityResult
                        // gets nothing from it; the broadcast receiver is the only other path into
                        // submitPoster here.
                        Router.getInstance().build("/shopDecoration/addPosterTheme").navigate(AddPosterActivity.this);
                    }
                }
            });
        }
    }

    @OnClick(2131689747)
    public void onEditPosterImageClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02c457a3f314007f94805e974596b9ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02c457a3f314007f94805e974596b9ef", new Class[0], Void.TYPE);
        } else {
            // Also reached from the poster image click set in onCreate.
            presenter.onLoadFinished();
        }
    }

    @OnClick(2131689751)
    public void onEditTimeClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0571ab42e5ff977679d5c2d99108c31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0571ab42e5ff977679d5c2d99108c31", new Class[0], Void.TYPE);
        } else {
            // The layout container id is passed on; TitleNotifier retitles the screen whenever a
            // PosterEffectiveTimePeriodFragment attaches or is destroyed.
            presenter.setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.id.container_fl);
        }
    }

    @OnClick(2131689761)
    public void onEditProductClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ffadc13c34cecf8ec4f0e90ae8969feb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ffadc13c34cecf8ec4f0e90ae8969feb", new Class[]{View.class}, Void.TYPE);
        } else {
            // The edit-product and add-product handlers differ only in this argument: 1 here, 0
            // for add.
            presenter.setSubmitState(1);
        }
    }

    @OnClick(2131689765)
    public void onAddProductClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f94c7ae96776c47d102a695605f024b9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f94c7ae96776c47d102a695605f024b9", new Class[]{View.class}, Void.TYPE);
        } else {
            presenter.setSubmitState(0);
        }
    }

    @OnClick(2131689766)
    public void onSubmitClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8e343de6e273437db0e2db280e42035a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8e343de6e273437db0e2db280e42035a", new Class[]{View.class}, Void.TYPE);
        } else {
            // Submission is started through the presenter; success comes back through
            // onSubmitSuccess and period errors through showDurationError.
            presenter.start();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12244d2c64e18eab70499b4703e62117", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12244d2c64e18eab70499b4703e62117", new Class[0], Void.TYPE);
        } else {
            // One of two page-tracking ids is sent depending on the poster style, before the
            // superclass resume runs.
            if (DecorationConfigManager.getInstance().isNewPosterStyle()) {
                OceanTracker.track(this, "c_waimai_e_hrml9txy");
            } else {
                OceanTracker.track(this, "c_waimai_e_58jyptvs");
            }
            super.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c01dc0ab6f1570799d0f8d1b5787f0f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c01dc0ab6f1570799d0f8d1b5787f0f4", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Undoes both registrations from onCreate so neither the callback nor the receiver
            // outlives the activity.
            getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }

    /**
     * Swaps the screen title and menu while the effective-time fragment is on screen, and restores
     * them when it is destroyed.
     */
    private static class TitleNotifier extends FragmentManager.FragmentLifecycleCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak so this callback, kept by the fragment manager, does not hold the activity; a
         * cleared reference makes both callbacks do nothing.
         */
        private WeakReference<AddPosterActivity> activityRef;

        private TitleNotifier(AddPosterActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "c008973af6c5a1abd888cea5db486c74", 6917529027641081856L, new Class[]{AddPosterActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "c008973af6c5a1abd888cea5db486c74", new Class[]{AddPosterActivity.class}, Void.TYPE);
            } else {
                this.activityRef = new WeakReference<>(activity);
            }
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            if (PatchProxy.isSupport(new Object[]{fm, f, context}, this, changeQuickRedirect, false, "e8aa87841012601bd6e34629b6ee5419", 4611686018427387904L, new Class[]{FragmentManager.class, Fragment.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fm, f, context}, this, changeQuickRedirect, false, "e8aa87841012601bd6e34629b6ee5419", new Class[]{FragmentManager.class, Fragment.class, Context.class}, Void.TYPE);
                return;
            }
            super.onFragmentAttached(fm, f, context);
            // Only the effective-time fragment matters; attaching it sets its title and hides the
            // action-bar menu.
            if (f instanceof PosterEffectiveTimePeriodFragment) {
                AddPosterActivity addPosterActivity = this.activityRef.get();
                if (addPosterActivity != null) {
                    addPosterActivity.setTitle(TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_effect_time));
                    addPosterActivity.displayMenu(false);
                }
            }
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            if (PatchProxy.isSupport(new Object[]{fm, f}, this, changeQuickRedirect, false, "e9d483e3c50aee9e74ec11b5550a8975", 4611686018427387904L, new Class[]{FragmentManager.class, Fragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fm, f}, this, changeQuickRedirect, false, "e9d483e3c50aee9e74ec11b5550a8975", new Class[]{FragmentManager.class, Fragment.class}, Void.TYPE);
                return;
            }
            super.onFragmentDestroyed(fm, f);
            // Destroying that fragment restores the add-poster title and shows the menu again,
            // reversing onFragmentAttached.
            if (f instanceof PosterEffectiveTimePeriodFragment) {
                AddPosterActivity addPosterActivity = this.activityRef.get();
                if (addPosterActivity != null) {
                    addPosterActivity.setTitle(TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.add_poster));
                    addPosterActivity.displayMenu(true);
                }
            }
        }
    }
}
