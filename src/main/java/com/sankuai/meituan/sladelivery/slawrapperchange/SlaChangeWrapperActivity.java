/*
 * Shows a screen built from one root view, a view object and a presenter, and loads the optional
 * wrapper data for the current POI into it. onCreate sets the layout, binds mRoot, creates the
 * view and presenter and registers the presenter for lifecycle events. It then hands the
 * saved-state bundle to the presenter and requests the data. A successful response is stored and
 * passed to the presenter with showOptionalWrapper, followed by onDataLoaded. onSaveInstanceState
 * delegates to the presenter's saveState. The screen closes itself when a screen started with
 * request code 1001 returns RESULT_OK.
 */
package com.sankuai.meituan.sladelivery.slawrapperchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sladelivery.model.SlaRequestApi;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAOptionalWrapper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;

public class SlaChangeWrapperActivity extends BaseActivity {
    public static final String DATA_TAG = "change_wrapper_data";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onActivityResult compares against the literal 1001, which equals this value; a screen
     * started with this code that returns RESULT_OK closes this one.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Last data returned by the wrapper request; it stays null until onSuccess runs and may be
     * null even then.
     */
    private WmPoiLogisticsSLAOptionalWrapper mChangeWrapperData;
    /**
     * Filled by ButterKnife.bind in onCreate; it must be non-null before init, because the view
     * object is built on it.
     */
    @BindView(2131494156)
    public ViewGroup mRoot;
    /**
     * Created once in init; calls to it are null-checked because onCreate can be taken over by a
     * patch before init runs.
     */
    private SlaChangeWrapperContactInterface.SlaChangeWrapperPresenterInterface mPresenter;
    private SlaChangeWrapperContactInterface.SlaChangeWrapperViewInterface mView;

    static {
        PaladinResolver.register("d435941762a535046b7253a1dab6cb79");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43cd253056d741a9925395539b19284d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43cd253056d741a9925395539b19284d");
            return;
        }
        // The order matters: the layout must exist before bind, bind must set mRoot before init
        // builds the view, and init must create the presenter before handleIntent passes the
        // bundle to it.
        super.onCreate(bundle);
        setContentView(PaladinResolver.resolve(R.layout.activity_sla_change_wrapper_main));
        ButterKnife.bind(this, this);
        init();
        handleIntent(bundle);
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "524283a698a1064517cc4cdb94f55387", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "524283a698a1064517cc4cdb94f55387");
            return;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3a9d44f4a8dbad633bc891456c94ad8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3a9d44f4a8dbad633bc891456c94ad8");
            return;
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce5564df267fe91e0395f36063332b43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce5564df267fe91e0395f36063332b43");
            return;
        }
        super.onSaveInstanceState(bundle);
        // Presenter state is written into the same bundle after the framework's state, and it
        // comes back to handleIntent on re-creation.
        if (this.mPresenter != null) {
            this.mPresenter.saveState(bundle);
        }
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3399a6e97539be2e898643edd2bfddb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3399a6e97539be2e898643edd2bfddb");
            return;
        }
        // The null checks keep view and presenter from being rebuilt, but addObserver below runs
        // on every call.
        if (this.mView == null) {
            this.mView = new SlaChangeWrapperViewImp(this, this.mRoot);
        }
        if (this.mPresenter == null) {
            this.mPresenter = new SlaChangeWrapperPresenterImp(this, this.mView, getNetWorkTag());
        }
        // Registering the presenter lets the framework call its ON_RESUME, ON_PAUSE and ON_DESTROY
        // methods.
        getLifecycle().addObserver(this.mPresenter);
    }

    private void handleIntent(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5181b5df03ee552d8335f56449ebe66e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5181b5df03ee552d8335f56449ebe66e");
            return;
        }
        // bundle is null on a fresh launch and holds the saved state after re-creation; the
        // presenter accepts null.
        if (this.mPresenter != null) {
            this.mPresenter.handleIntent(bundle);
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // With no current POI, no request is sent and the presenter gets neither
        // showOptionalWrapper nor onDataLoaded.
        if (poiInfo == null) {
            return;
        }
        // A POI id that does not parse is sent as 0; "123" is sent as 123. The network tag ties
        // the request to this screen.
        WMNetwork.request(WMNetwork.getService(SlaRequestApi.class).getOptionalWrapper(NumberUtils.parseLong(poiInfo.wmPoiId, 0L)), new ResponseCallback<BaseResponse<WmPoiLogisticsSLAOptionalWrapper>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(@NonNull BaseResponse<WmPoiLogisticsSLAOptionalWrapper> baseResponse) {
                Object[] objArr2 = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3fdc9242d774fd298895dc65a10708f4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3fdc9242d774fd298895dc65a10708f4");
                    return;
                }
                // Stored before the presenter is told, so the field already holds this response
                // when showOptionalWrapper and onDataLoaded run.
                SlaChangeWrapperActivity.this.mChangeWrapperData = baseResponse.data;
                if (SlaChangeWrapperActivity.this.mPresenter != null) {
                    SlaChangeWrapperActivity.this.mPresenter.showOptionalWrapper(SlaChangeWrapperActivity.this.mChangeWrapperData);
                }
                if (SlaChangeWrapperActivity.this.mPresenter != null) {
                    SlaChangeWrapperActivity.this.mPresenter.onDataLoaded();
                }
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onError(@NonNull ResponseError<BaseResponse<WmPoiLogisticsSLAOptionalWrapper>> responseError) {
                Object[] objArr2 = {responseError};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3a2879df0a15c96abfe6d5d525458cb7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3a2879df0a15c96abfe6d5d525458cb7");
                } else {
                    // Errors get the callback's default handling only; mChangeWrapperData and the
                    // presenter are left unchanged.
                    super.onError(responseError);
                }
            }
        }, getNetWorkTag());
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4756943b8f34ff36b2035def08c36121", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4756943b8f34ff36b2035def08c36121");
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; any other result or request code leaves the screen open.
        if (i2 == -1 && i == 1001) {
            finish();
        }
    }
}
