/*
 * Shows the merchant's list of special signs: every time the screen starts it shows a progress
 * dialog, reloads the poster preview and fetches the sign list through DecorateApi. The result is
 * stored in mBoardItemBeanArrayList, and refreshBoardListData either shows the no-data layout or
 * hands the list to a single SpecialSignListFragment found by tag. Upload and example-case actions
 * come from the bound buttons or from the fragment through Callback2 and end in the same handlers.
 * A delete is confirmed in a dialog, sent to the server, then mirrored in the local list before
 * the screen refreshes. Each method first asks PatchProxy.isSupport and, when it says yes,
 * dispatches through PatchProxy and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.specialdecorate.PosterPreviewLayout;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.AddPosterImageDialog;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.api.DecorateApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.BoardItemBean;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.AlertDialog2;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action0;

/**
 * Implements SpecialSignListFragment.Callback2 so that clicks inside the list fragment (example
 * case, update, delete) are handled here, next to the same actions from the activity's own
 * buttons.
 */
public class SpecialSignListActivity extends BaseActivity implements SpecialSignListFragment.Callback2 {
    /**
     * Tag used both to add the list fragment and to look it up again, so each refresh reuses one
     * fragment instead of adding another copy.
     */
    private static final String LIST_FRAGMENT_TAG = "SpecialABSignListFragment";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.custom)
    public CommonActionBar mLightActionBAr;
    @BindView(com.sankuai.meituan.shell.R.id.fl_content)
    public ScrollView mNoDataLayout;
    @BindView(R.id.et_login_username)
    public PosterPreviewLayout mPreviewLayout;
    @BindView(com.sankuai.meituan.shell.R.id.ly_container)
    public View mSubmit;
    /**
     * Shared by the fetch callback, the delete callback and refreshBoardListData; it is the list
     * passed to the fragment through newInstance and setItems.
     */
    private ArrayList<BoardItemBean> mBoardItemBeanArrayList;

    public SpecialSignListActivity() {
        // When the patch check answers yes, the list field is not created here; the empty list is
        // only built in the else branch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0c2f3028472be8fada03ee5be8f1a57", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0c2f3028472be8fada03ee5be8f1a57", new Class[0], Void.TYPE);
        } else {
            this.mBoardItemBeanArrayList = new ArrayList<>();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "abac6b896a59e19362c56859990ee628", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "abac6b896a59e19362c56859990ee628", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, because binding looks up the required
        // views in the window's decor view and fails if they are absent.
        setContentView(R.layout.activity_shop_special_sign_list);
        ButterKnife.bind(this);
        this.mLightActionBAr.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9dcfe5b5825a79096f9a8cb98c21d5de", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9dcfe5b5825a79096f9a8cb98c21d5de", new Class[]{View.class}, Void.TYPE);
                } else {
                    SpecialSignListActivity.this.onBackPressed();
                }
            }
        });
        // Kept hidden until the first fetch result decides between the empty view and the list
        // fragment, so the empty message does not flash while loading.
        this.mNoDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53cce3a09b43ec7350c89235f184b212", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53cce3a09b43ec7350c89235f184b212", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Loading in onStart instead of onCreate refetches each time the screen becomes visible
        // again, for example after returning from the add-sign screen, so newly added signs
        // appear.
        initData();
    }

    private void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0eb8d7aaf5634e621b71dedc22ce6225", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0eb8d7aaf5634e621b71dedc22ce6225", new Class[0], Void.TYPE);
            return;
        }
        // The progress dialog is dismissed in both the success and the error callback of
        // getBoardListData.
        showProgress(R.string.loading);
        if (this.mPreviewLayout != null) {
            this.mPreviewLayout.loadPreview();
        }
        getBoardListData();
    }

    private void getBoardListData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21b52c645281af420af8c5bed2a05c43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21b52c645281af420af8c5bed2a05c43", new Class[0], Void.TYPE);
        } else {
            // The callback is bound to getNetWorkTag(), the activity's network tag.
            WMNetwork.a(WMNetwork.a(DecorateApi.class).fetchSignList(), new ResponseCallback<BaseResponse<ArrayList<BoardItemBean>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<ArrayList<BoardItemBean>> baseResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "1cfd90e2fccb20c8e009c669e251a92f", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "1cfd90e2fccb20c8e009c669e251a92f", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    SpecialSignListActivity.this.hideProgress();
                    // Clearing before adding makes the stored list exactly the server's latest
                    // answer; a null data field leaves it empty, which leads to the no-data
                    // layout.
                    SpecialSignListActivity.this.mBoardItemBeanArrayList.clear();
                    if (baseResponse.data != null) {
                        SpecialSignListActivity.this.mBoardItemBeanArrayList.addAll(baseResponse.data);
                    }
                    SpecialSignListActivity.this.refreshBoardListData();
                }

                @Override
                public final void onErrorResponse(@NonNull ResponseError<BaseResponse<ArrayList<BoardItemBean>>> responseError) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "bf12e5341c96e541f7cbecd0015740fb", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "bf12e5341c96e541f7cbecd0015740fb", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    // On error the stored list is not touched, so the screen keeps showing
                    // whatever the previous load produced, or the no-data layout when nothing was
                    // loaded yet.
                    super.onErrorResponse(responseError);
                    SpecialSignListActivity.this.hideProgress();
                    SpecialSignListActivity.this.refreshBoardListData();
                }
            }, getNetWorkTag());
        }
    }

    /**
     * Chooses the view from the stored list alone. For example, three items with no fragment yet
     * adds a new fragment; a later refresh with zero items removes that fragment and shows the
     * no-data layout.
     */
    private void refreshBoardListData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95087ff2049950b6f13ba34532f1ff8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95087ff2049950b6f13ba34532f1ff8f", new Class[0], Void.TYPE);
        } else if (CollectionUtils2.isEmpty(this.mBoardItemBeanArrayList)) {
            Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
            if (findFragmentByTag != null) {
                // commitAllowingStateLoss is used because this runs from network and delete
                // callbacks that may arrive after the activity saved its state, where a plain
                // commit would throw IllegalStateException.
                getSupportFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
            }
            this.mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            this.mNoDataLayout.setVisibility(View.GONE);
            Fragment findFragmentByTag2 = getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
            // An existing fragment only receives the new items, which keeps its view instead of
            // replacing it.
            if (findFragmentByTag2 != null && (findFragmentByTag2 instanceof SpecialSignListFragment)) {
                ((SpecialSignListFragment) findFragmentByTag2).setItems(this.mBoardItemBeanArrayList);
            } else {
                // First non-empty result: the fragment is created with the list and placed in
                // id_shop_sign_container under the shared tag.
                getSupportFragmentManager().beginTransaction().add(R.id.id_shop_sign_container, SpecialSignListFragment.newInstance(this.mBoardItemBeanArrayList), LIST_FRAGMENT_TAG).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Skips everything when the activity is finishing, so no popup is attached to a window that is
     * going away; otherwise it opens a chooser anchored at mSubmit.
     */
    @OnClick({2131690072})
    public void clickUploadShopBoard() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15559a1f25de55126156fa6ae9282753", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15559a1f25de55126156fa6ae9282753", new Class[0], Void.TYPE);
        } else if (isFinishing()) {
        } else {
            AddPosterImageDialog.show(this, this.mSubmit, getString(R.string.special_sign_upload_mp4), getString(R.string.special_sign_upload_image), new AddPosterImageDialog.ActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onUploadVideo(PopupWindow popupWindow) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{popupWindow}, this, changeQuickRedirect, false, "71fff40ca382efaa55e01a4f14eda0bb", 4611686018427387904L, new Class[]{PopupWindow.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{popupWindow}, this, changeQuickRedirect, false, "71fff40ca382efaa55e01a4f14eda0bb", new Class[]{PopupWindow.class}, Void.TYPE);
                    } else {
                        // Video choice: add_sign_type is true.
                        Router.getInstance().build("/shopDecoration/specialDecorate/AddSpecialSignActivity").putBoolean("add_sign_type", true).start(SpecialSignListActivity.this);
                    }
                }

                @Override
                public final void onUploadImage(PopupWindow popupWindow) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{popupWindow}, this, changeQuickRedirect, false, "529de07ab3967a648e0ff4e75945686a", 4611686018427387904L, new Class[]{PopupWindow.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{popupWindow}, this, changeQuickRedirect, false, "529de07ab3967a648e0ff4e75945686a", new Class[]{PopupWindow.class}, Void.TYPE);
                    } else {
                        // Image choice: add_sign_type is false; both choices open the same
                        // AddSpecialSignActivity route.
                        Router.getInstance().build("/shopDecoration/specialDecorate/AddSpecialSignActivity").putBoolean("add_sign_type", false).start(SpecialSignListActivity.this);
                    }
                }
            });
        }
    }

    @OnClick({2131690073})
    public void clickPerfectCase() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "273274deb9d614f47b8aa100c2bf8961", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "273274deb9d614f47b8aa100c2bf8961", new Class[0], Void.TYPE);
        } else {
            // Opens the generic web route, passing DecorationConfigManager.DETAIL_POST_URL as the
            // url extra.
            RouteBuilder routeBuilder = Router.getInstance().build("/web");
            DecorationConfigManager.getInstance();
            routeBuilder.putString("url", DecorationConfigManager.DETAIL_POST_URL).start(this);
        }
    }

    @Override
    public void onNiceCaseClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3754c45f83c2d357edf935be36fdc34a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3754c45f83c2d357edf935be36fdc34a", new Class[0], Void.TYPE);
        } else {
            // The fragment's example-case click leads to the same web page as the bound button.
            clickPerfectCase();
        }
    }

    @Override
    public void onUpdateClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65b512380a705f410107fc6f025a7c85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65b512380a705f410107fc6f025a7c85", new Class[0], Void.TYPE);
        } else {
            // The fragment's update click goes through clickUploadShopBoard, including its
            // isFinishing guard.
            clickUploadShopBoard();
        }
    }

    @Override
    public void onDeleteItem(@NonNull final BoardItemBean boardItemBean) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{boardItemBean}, this, changeQuickRedirect, false, "3e375574a82d82db2366149ea62c3bf4", 4611686018427387904L, new Class[]{BoardItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boardItemBean}, this, changeQuickRedirect, false, "3e375574a82d82db2366149ea62c3bf4", new Class[]{BoardItemBean.class}, Void.TYPE);
        } else {
            // Nothing is deleted until the positive button is pressed; the negative button has no
            // listener of its own.
            new AlertDialog2.AlertDialogBuilder(this).setTitle(R.string.sign_list_delete_title).setMessage(R.string.special_sign_delete_hint).setMessageGravity(1).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "0ef94bb28c7d958eabafa684523ab0b9", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "0ef94bb28c7d958eabafa684523ab0b9", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // The bean captured from onDeleteItem is the one sent to the server and
                        // later removed from the local list.
                        SpecialSignListActivity.this.deleteSpecialSign(boardItemBean);
                    }
                }
            }).setNegativeButton(R.string.cancel, null).create().show();
        }
    }

    private void deleteSpecialSign(@NonNull final BoardItemBean boardItemBean) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{boardItemBean}, this, changeQuickRedirect, false, "5f4607286c0220702abfc12f8ac45447", 4611686018427387904L, new Class[]{BoardItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boardItemBean}, this, changeQuickRedirect, false, "5f4607286c0220702abfc12f8ac45447", new Class[]{BoardItemBean.class}, Void.TYPE);
            return;
        }
        // doOnTerminate on the request hides this dialog.
        showProgress(R.string.deleting);
        // RxJava's doOnTerminate runs on both completion and error, so the progress dialog closes
        // whether or not the delete succeeds.
        WMNetwork.a(WMNetwork.a(DecorateApi.class).deleteSign(boardItemBean.signId).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb0fe4f08643ba05fbdee8ea9569d14a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb0fe4f08643ba05fbdee8ea9569d14a", new Class[0], Void.TYPE);
                } else {
                    SpecialSignListActivity.this.hideProgress();
                }
            }
        }), new ResponseCallback<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull StringResponse stringResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                StringResponse stringResponse2 = stringResponse;
                if (PatchProxy.isSupport(new Object[]{stringResponse2}, this, changeQuickRedirect, false, "9ba8bf73bb8d0f167bb01bc7ab80a127", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse2}, this, changeQuickRedirect, false, "9ba8bf73bb8d0f167bb01bc7ab80a127", new Class[]{StringResponse.class}, Void.TYPE);
                } else if (CollectionUtils2.isEmpty(SpecialSignListActivity.this.mBoardItemBeanArrayList)) {
                } else {
                    // Runs only when the local list is non-empty. ArrayList.remove(Object) drops
                    // the first element equal to boardItemBean; if none matches, the list stays as
                    // it was but the refresh and preview reload below still run.
                    SpecialSignListActivity.this.mBoardItemBeanArrayList.remove(boardItemBean);
                    SpecialSignListActivity.this.refreshBoardListData();
                    // The preview is reloaded because removing a sign changes what it should show,
                    // as in initData.
                    SpecialSignListActivity.this.mPreviewLayout.loadPreview();
                }
            }
        }, getNetWorkTag());
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a183a40fe7b4577509e8fcb38203b6ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a183a40fe7b4577509e8fcb38203b6ee", new Class[0], Void.TYPE);
            return;
        }
        // Reports this page's view event to OceanTracker each time the screen resumes, before the
        // base class's onResume.
        OceanTracker.track(this, "c_waimai_e_unnqdqwa");
        super.onResume();
    }
}
