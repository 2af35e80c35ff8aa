package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.meituan.retail.PageContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.domain.bean.IMStateBean;
import com.sankuai.meituan.retail.domain.usecase.IMStateUseCase;
import com.sankuai.meituan.retail.domain.usecase.ServiceGradeLoader;
import com.sankuai.meituan.retail.domain.usecase.UpdateIMStateUseCase;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

/**
 * Presenter of the (deprecated) IMSessionFragment: loads the IM state (busy switch, auto-send and
 * default content) into the state view, loads the service grade for the grade row, and sends the
 * state chosen in the state view back to the server.
 */
public class IMSessionPresenter extends BasePresenter2<PageContract.View2> implements PageContract.Presenter {

    private static final String TAG = "IMSessionPresenter";

    public IMStateUseCase imStateUseCase = new IMStateUseCase();
    public UpdateIMStateUseCase updateIMStateUseCase = new UpdateIMStateUseCase();
    public ServiceGradeLoader serviceGradeLoader = new ServiceGradeLoader(TAG);

    /**
     * Shows a loaded or updated IM state in the state view.
     */
    private final BasePresenter3.PresenterCallback<IMStateUseCase.IMStateResult> stateCallback = new BasePresenter3.PresenterCallback<IMStateUseCase.IMStateResult>() {
        @Override
        public void onResult(@NonNull IMStateUseCase.IMStateResult result) {
            showState(result.state);
        }

        @Override
        public void onComplete() {
        }
    };

    private final BasePresenter3.PresenterCallback<UpdateIMStateUseCase.IMStateResult> updateCallback = new BasePresenter3.PresenterCallback<UpdateIMStateUseCase.IMStateResult>() {
        @Override
        public void onResult(@NonNull UpdateIMStateUseCase.IMStateResult result) {
            showState(result.state);
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * The grade goes to the view's setTitleRes, which shows it on a 0..100 bar; 0 means no grade.
     */
    private final BasePresenter3.PresenterCallback<ServiceGradeLoader.ServiceGradeResult> gradeCallback = new BasePresenter3.PresenterCallback<ServiceGradeLoader.ServiceGradeResult>() {
        @Override
        public void onResult(@NonNull ServiceGradeLoader.ServiceGradeResult result) {
            if (view != null && result.grade != null) {
                view.setTitleRes((int) result.grade.imStatisticScore);
            }
        }

        @Override
        public void onComplete() {
            if (view != null) {
                view.hideLoading();
            }
        }
    };

    private void showState(IMStateBean state) {
        if (view == null || state == null) {
            return;
        }
        view.showDialog(state.getBusySwitch(), state.getAutoSendContent(), state.getDefaultContent());
    }

    /**
     * Loads the IM state and the service grade; called when the page's params are read.
     */
    @Override
    public void getView() {
        state.attach(imStateUseCase, new IMStateUseCase.IMStateRequest(TAG), stateCallback);
        loadServiceGrade();
    }

    @SuppressWarnings("unchecked")
    private void loadServiceGrade() {
        state.attach(serviceGradeLoader, new EmptyRequest(), gradeCallback);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void refresh() {
        getView();
    }

    @Override
    public void onViewClick(View view) {
    }

    /**
     * The user picked a state in the state view: the view's state and auto-send content are sent,
     * and the state the server returns is shown again.
     */
    @Override
    public void onDismiss() {
        if (view == null) {
            return;
        }
        UpdateIMStateUseCase.IMStateRequest.IMStateRequestBuilder builder = new UpdateIMStateUseCase.IMStateRequest.IMStateRequestBuilder();
        builder.tag = TAG;
        builder.switchType = IMStateBean.SWITCH_TYPE_CHANGE;
        builder.updateStatus = true;
        builder.status = view.getPageType();
        builder.updateContent = true;
        builder.content = view.getTitle();
        state.attach(updateIMStateUseCase, builder.build(), updateCallback);
    }

    /**
     * Called whenever the page is shown again: the grade may have changed meanwhile.
     */
    @Override
    public void onExpand() {
        loadServiceGrade();
    }

    /**
     * Opens the IM management settings, the same page the fragment's positive button opens.
     */
    public void onManagerIconClick(View view) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/im/manage/setting").open(view.getContext());
    }

    /**
     * The router URL of the service grade detail page. The original address is not in the sources,
     * so none is returned here.
     */
    public String getMessageServiceDetailUrl() {
        return null;
    }
}
