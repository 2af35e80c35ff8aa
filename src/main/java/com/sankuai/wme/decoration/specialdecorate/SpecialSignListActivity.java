/*
 * Shows the shop's special signs as a list with a poster preview above it, and reloads both each
 * time the activity starts. onStart calls initData, which shows progress, reloads the preview and
 * fetches the list through DecorateApi. The response fills mBoardItemBeanArrayList, and
 * refreshBoardListData then either shows the empty-state panel or adds or updates a
 * SpecialSignListFragment with that list. The fragment reports delete, upload and example clicks
 * through SignListListener; upload and example reuse the activity's own click handlers. A delete
 * asks for confirmation, calls the delete endpoint, and after success updates the local list and
 * the preview. Every method here first asks PatchProxy whether the call is handled through
 * changeQuickRedirect, and runs its own body only when it is not.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.MultiTextViewDialog;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.specialdecorate.api.DecorateApi;
import com.sankuai.wme.decoration.specialdecorate.model.BoardItemBean;
import com.sankuai.wme.RouteRequest;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;

import rx.functions.Action0;

public class SpecialSignListActivity extends BaseActivity implements SpecialSignListFragment.SignListListener {

    /**
     * Redirect that PatchProxy checks at the start of every method of this class; each anonymous
     * listener below declares and checks its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String LIST_FRAGMENT_TAG = "SpecialABSignListFragment";

    /**
     * The one list handed to the fragment: cleared and refilled after each successful fetch,
     * shrunk after each confirmed delete, and left as it was when a fetch fails.
     */
    private ArrayList<BoardItemBean> mBoardItemBeanArrayList;

    static {
        b.a("77cc64f981b691575089534e92b19c2e");
    }

    /**
     * Empty-state panel; hidden in onCreate and shown only when refreshBoardListData finds the
     * list empty.
     */
    @BindView(R.id.id_shop_sign_list_nodata_layout)
    public ScrollView mNoDataLayout;

    @BindView(R.id.light_actionbar)
    public CommonActionBar mLightActionBAr;

    /**
     * Preview shown with the list; reloaded on every start and after each successful delete.
     */
    @BindView(R.id.poster_preview_layout)
    public PosterPreviewLayout mPreviewLayout;

    /**
     * Upload button inside the empty-state panel, and also the view the upload choice dialog is
     * anchored to, even when the upload was asked for from the fragment.
     */
    @BindView(R.id.id_shop_sign_list_nodata_update_pic)
    public View mSubmit;

    /**
     * The list is created here, before any callback can touch it, so fetch and delete code can
     * clear, fill and remove without null checks; a patched constructor skips this.
     */
    public SpecialSignListActivity() {
        Object[] params = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "148593d96dfdfad7a29c5b4c6357dc99", 6917529027641081856L)) {
            this.mBoardItemBeanArrayList = new ArrayList<>();
        } else {
            PatchProxy.accessDispatch(params, this, redirect, false, "148593d96dfdfad7a29c5b4c6357dc99");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] params = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "31ba965400032e34b1df220a2e52842c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "31ba965400032e34b1df220a2e52842c");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.activity_shop_special_sign_list));
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and throws if a required view is missing.
        ButterKnife.bind(this);
        // The action bar's back button behaves the same as the system back key.
        this.mLightActionBAr.setBackBtnOnClickListener(new View.OnClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] params = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(params, this, redirect, false, "edada94127405f607b6444ca1f97d2bb", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(params, this, redirect, false, "edada94127405f607b6444ca1f97d2bb");
                } else {
                    SpecialSignListActivity.this.onBackPressed();
                }
            }
        });
        // The empty state stays hidden until a list result shows there is nothing to display, so
        // it does not flash during the first load.
        this.mNoDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "617605ed0ec88958b3fd681a3694e452", 4611686018427387904L)) {
            // Loading runs from onStart rather than onCreate, so the list and preview are fetched
            // again every time the activity becomes visible, including on return from the add-sign
            // and poster screens opened from the upload dialog.
            super.onStart();
            initData();
            return;
        }
        PatchProxy.accessDispatch(params, this, redirect, false, "617605ed0ec88958b3fd681a3694e452");
    }

    private void initData() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "071ca7bbb4164558445ff95cf257ebd4", 4611686018427387904L)) {
            // Either branch of the list callback hides this progress; the preview load has no part
            // in it.
            showProgress(R.string.loading);
            if (this.mPreviewLayout != null) {
                // Guarded against null, while deleteSpecialSign calls loadPreview on
                // mPreviewLayout without a check.
                this.mPreviewLayout.loadPreview();
            }
            getBoardListData();
            return;
        }
        PatchProxy.accessDispatch(params, this, redirect, false, "071ca7bbb4164558445ff95cf257ebd4");
    }

    private void getBoardListData() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "45e99952d0ba1c3513455653bdfbcf84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "45e99952d0ba1c3513455653bdfbcf84");
        } else {
            // The request carries the activity's network tag, and the result comes back through
            // one of the two callbacks below.
            WMNetwork.request(WMNetwork.create(DecorateApi.class).fetchSignList(), new ResponseCallback<BaseResponse<ArrayList<BoardItemBean>>>() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity.2
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onSuccess(@NonNull BaseResponse<ArrayList<BoardItemBean>> baseResponse) {
                    Object[] params = {baseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(params, this, redirect, false, "63d78443c1eec394963fd91b2e208b67", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(params, this, redirect, false, "63d78443c1eec394963fd91b2e208b67");
                        return;
                    }
                    SpecialSignListActivity.this.hideProgress();
                    // The list is cleared before adding, so a response with null data empties the
                    // list and leads to the empty-state panel instead of leaving old items on
                    // screen.
                    SpecialSignListActivity.this.mBoardItemBeanArrayList.clear();
                    if (baseResponse.data != null) {
                        SpecialSignListActivity.this.mBoardItemBeanArrayList.addAll(baseResponse.data);
                    }
                    SpecialSignListActivity.this.refreshBoardListData();
                }

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onError(@NonNull ResponseError<BaseResponse<ArrayList<BoardItemBean>>> responseError) {
                    Object[] params = {responseError};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(params, this, redirect, false, "d7d481e23b8564a3b83264bbbf11a12b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(params, this, redirect, false, "d7d481e23b8564a3b83264bbbf11a12b");
                        return;
                    }
                    // On failure the list is not cleared, so refreshing redraws whatever the last
                    // successful load left: earlier items stay on screen, and an empty list shows
                    // the empty-state panel.
                    super.onError(responseError);
                    SpecialSignListActivity.this.hideProgress();
                    SpecialSignListActivity.this.refreshBoardListData();
                }
            }, getNetWorkTag());
        }
    }

    /**
     * Brings the fragment and the empty panel into line with mBoardItemBeanArrayList. Example:
     * with 0 items, any fragment under the tag is removed and the panel is shown; with 3 items and
     * no fragment yet, a new SpecialSignListFragment is added to id_shop_sign_container; when one
     * already exists, updateItems passes it the same list.
     */
    private void refreshBoardListData() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "32a40aaa12ede1a9aa8f0c91379e6fa4", 4611686018427387904L)) {
            if (CollectionUtils2.isEmpty(this.mBoardItemBeanArrayList)) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("SpecialABSignListFragment");
                if (fragment != null) {
                    // commitAllowingStateLoss is used because this runs from network callbacks
                    // that can arrive after the activity's state has been saved, where a plain
                    // commit would throw IllegalStateException.
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                this.mNoDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.mNoDataLayout.setVisibility(View.GONE);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("SpecialABSignListFragment");
            // Anything found under the tag that is not a SpecialSignListFragment counts as absent,
            // and a new fragment is added under the same tag string.
            if (fragment == null || !(fragment instanceof SpecialSignListFragment)) {
                getSupportFragmentManager().beginTransaction().add(R.id.id_shop_sign_container, SpecialSignListFragment.newInstance(this.mBoardItemBeanArrayList), "SpecialABSignListFragment").commitAllowingStateLoss();
            } else {
                ((SpecialSignListFragment) fragment).updateItems(this.mBoardItemBeanArrayList);
            }
        } else {
            PatchProxy.accessDispatch(params, this, redirect, false, "32a40aaa12ede1a9aa8f0c91379e6fa4");
        }
    }

    @OnClick({R.id.id_shop_sign_list_nodata_update_pic})
    public void clickUploadShopBoard() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "0a0368985e92cfdccb06761e42e06916", 4611686018427387904L)) {
            // No dialog is shown for an activity that is already finishing.
            if (isFinishing()) {
                return;
            }
            // The dialog offers three choices. The first two open AddSpecialSignActivity with
            // add_sign_type true (the mp4 upload string) or false (the image upload string). The
            // third closes this dialog, then opens the poster theme route with mMaterialType set
            // to 6.
            final MultiTextViewDialog dialog = MultiTextViewDialog.create(this);
            dialog.addItem(R.string.special_sign_upload_mp4, new com.sankuai.wme.baseui.dialog.MultiTextViewDialog.ItemClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity.3
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.wme.baseui.dialog.MultiTextViewDialog.ItemClickListener
                public final void onItemClick(View view) {
                    Object[] params = {view};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (!PatchProxy.isSupport(params, this, redirect, false, "93cb6480b4897c8225ed7ae897ca2ead", 4611686018427387906L)) {
                        Router.getInstance().build("/shopDecoration/specialDecorate/AddSpecialSignActivity").withBoolean("add_sign_type", true).navigate(SpecialSignListActivity.this);
                    } else {
                        PatchProxy.accessDispatch(params, this, redirect, false, "93cb6480b4897c8225ed7ae897ca2ead");
                    }
                }
            }).addItem(R.string.special_sign_upload_image, new com.sankuai.wme.baseui.dialog.MultiTextViewDialog.ItemClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity.4
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.wme.baseui.dialog.MultiTextViewDialog.ItemClickListener
                public final void onItemClick(View view) {
                    Object[] params = {view};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (!PatchProxy.isSupport(params, this, redirect, false, "a87752664e4814c3726c14af73c5f32a", 4611686018427387906L)) {
                        Router.getInstance().build("/shopDecoration/specialDecorate/AddSpecialSignActivity").withBoolean("add_sign_type", false).navigate(SpecialSignListActivity.this);
                    } else {
                        PatchProxy.accessDispatch(params, this, redirect, false, "a87752664e4814c3726c14af73c5f32a");
                    }
                }
            }).addItem(R.string.shot_sign_add_type_online, new com.sankuai.wme.baseui.dialog.MultiTextViewDialog.ItemClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity.5
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.wme.baseui.dialog.MultiTextViewDialog.ItemClickListener
                public final void onItemClick(View view) {
                    Object[] params = {view};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (!PatchProxy.isSupport(params, this, redirect, false, "5b24e1c74ed7dcaa77498c10e13098c4", 4611686018427387906L)) {
                        dialog.dismiss();
                        Router.getInstance().build("/shopDecoration/addPosterTheme").withInt("mMaterialType", 6).navigate(SpecialSignListActivity.this);
                        return;
                    }
                    PatchProxy.accessDispatch(params, this, redirect, false, "5b24e1c74ed7dcaa77498c10e13098c4");
                }
            }).showAt(this.mSubmit);
            return;
        }
        PatchProxy.accessDispatch(params, this, redirect, false, "0a0368985e92cfdccb06761e42e06916");
    }

    @OnClick({R.id.id_shop_sign_list_nodata_nice_case})
    public void clickPerfectCase() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "96088c80c12d8d3ffaf09d989721ad51", 4611686018427387904L)) {
            // Opens the in-app web route with a fixed url parameter pointing to the example
            // article.
            RouteRequest request = Router.getInstance().build("/web");
            DecorationConfigManager.getInstance();
            request.withString("url", "https://academy.example/post/detail/1526").navigate(this);
        } else {
            PatchProxy.accessDispatch(params, this, redirect, false, "96088c80c12d8d3ffaf09d989721ad51");
        }
    }

    /**
     * Both fragment callbacks below reuse the activity's click handlers, so the empty panel and
     * the list offer the same example and upload actions.
     */
    @Override // com.sankuai.wme.decoration.specialdecorate.SpecialSignListFragment.SignListListener
    public void onNiceCaseClick() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "418e69432a50423f8547b98b52b4cc33", 4611686018427387904L)) {
            clickPerfectCase();
        } else {
            PatchProxy.accessDispatch(params, this, redirect, false, "418e69432a50423f8547b98b52b4cc33");
        }
    }

    @Override // com.sankuai.wme.decoration.specialdecorate.SpecialSignListFragment.SignListListener
    public void onUpdateClick() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "53330fed9fd143fb32207765cc9e67f7", 4611686018427387904L)) {
            clickUploadShopBoard();
        } else {
            PatchProxy.accessDispatch(params, this, redirect, false, "53330fed9fd143fb32207765cc9e67f7");
        }
    }

    @Override // com.sankuai.wme.decoration.specialdecorate.SpecialSignListFragment.SignListListener
    public void onDeleteItem(@NonNull final BoardItemBean boardItemBean) {
        Object[] params = {boardItemBean};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "7012d9e79eba2f71d0e0697e2ef9de5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "7012d9e79eba2f71d0e0697e2ef9de5e");
        } else {
            new CommonDialog.AlertDialogBuilder(this).setTitle(R.string.sign_list_delete_title).setMessage(R.string.special_sign_delete_hint).setMessageGravity(1).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity.6
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    Object[] params = {dialogInterface, Integer.valueOf(i)};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (!PatchProxy.isSupport(params, this, redirect, false, "b5f69315436a86cd97cd51b1941d5c45", 4611686018427387904L)) {
                        SpecialSignListActivity.this.deleteSpecialSign(boardItemBean);
                        return;
                    }
                    PatchProxy.accessDispatch(params, this, redirect, false, "b5f69315436a86cd97cd51b1941d5c45");
                }
            }).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).create().show();
        }
    }

    private void deleteSpecialSign(@NonNull final BoardItemBean boardItemBean) {
        Object[] params = {boardItemBean};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "601169afc26c85d41edb5c10b0ee46e4", 4611686018427387904L)) {
            // Progress is hidden in doOnTerminate, which runs after both completion and error, so
            // the callback below needs no error handling to clear it.
            showProgress(R.string.deleting);
            WMNetwork.request(WMNetwork.create(DecorateApi.class).deleteSign(boardItemBean.signId).doOnTerminate(new Action0() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity.7
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action0
                public final void call() {
                    Object[] params = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (!PatchProxy.isSupport(params, this, redirect, false, "84413ec03bf3054d7f03e47e7bc8fb83", 4611686018427387904L)) {
                        SpecialSignListActivity.this.hideProgress();
                    } else {
                        PatchProxy.accessDispatch(params, this, redirect, false, "84413ec03bf3054d7f03e47e7bc8fb83");
                    }
                }
            }), new ResponseCallback<StringResponse>() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity.8
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onSuccess(@NonNull StringResponse stringResponse) {
                    Object[] params = {stringResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(params, this, redirect, false, "3b4505b32e1047a46634150fabb2c706", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(params, this, redirect, false, "3b4505b32e1047a46634150fabb2c706");
                    } else if (!CollectionUtils2.isEmpty(SpecialSignListActivity.this.mBoardItemBeanArrayList)) {
                        SpecialSignListActivity.this.mBoardItemBeanArrayList.remove(boardItemBean);
                        SpecialSignListActivity.this.refreshBoardListData();
                        SpecialSignListActivity.this.mPreviewLayout.loadPreview();
                    }
                }
            }, getNetWorkTag());
        } else {
            PatchProxy.accessDispatch(params, this, redirect, false, "601169afc26c85d41edb5c10b0ee46e4");
        }
    }

    @Override
    public void onResume() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "0e15e56f8fc415df6a2d8efe277a607d", 4611686018427387904L)) {
            // A page view is reported on every resume, before the superclass's onResume runs.
            OceanTracker.pageView(this, "c_waimai_e_unnqdqwa");
            super.onResume();
            return;
        }
        PatchProxy.accessDispatch(params, this, redirect, false, "0e15e56f8fc415df6a2d8efe277a607d");
    }
}
