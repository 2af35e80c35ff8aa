package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.IMContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.domain.bean.IMStateBean;
import com.sankuai.meituan.retail.domain.usecase.IMStateUseCase;
import com.sankuai.meituan.retail.domain.usecase.ServiceGradeLoader;
import com.sankuai.meituan.retail.domain.usecase.UpdateIMStateUseCase;
import com.sankuai.meituan.retail.view.adapter.RetailIMSessionAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;

import java.util.Locale;

/**
 * Presenter of the (deprecated) message-centre page RetailIMChatFragment: binds the chat list
 * adapter, loads the IM state (online/busy, auto-send and default content) and the service grade
 * shown in the bubble, sends the state picked in the state menu, and opens the IM settings.
 * Works like IMSessionPresenter, the presenter of the page's sibling IMSessionFragment.
 */
public class RetailIMChatPresenter extends BasePresenter2<IMContract.IMContractView> {

    private static final String TAG = "RetailIMChatPresenter";
    private static final String SETTING_ROUTE = "/retail/im/manage/setting";

    public RetailIMSessionAdapter adapter;
    public IMStateUseCase imStateUseCase = new IMStateUseCase();
    public UpdateIMStateUseCase updateIMStateUseCase = new UpdateIMStateUseCase();
    public ServiceGradeLoader serviceGradeLoader = new ServiceGradeLoader(TAG);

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
     * The grade goes to the bubble as its integer and decimal parts, e.g. 4.8 as "4" and "8".
     */
    private final BasePresenter3.PresenterCallback<ServiceGradeLoader.ServiceGradeResult> gradeCallback = new BasePresenter3.PresenterCallback<ServiceGradeLoader.ServiceGradeResult>() {
        @Override
        public void onResult(@NonNull ServiceGradeLoader.ServiceGradeResult result) {
            if (view == null) {
                return;
            }
            if (result.grade == null) {
                view.resetServiceGrade();
                return;
            }
            double grade = result.grade.imStatisticScore;
            String[] parts = String.format(Locale.US, "%.1f", grade).split("\\.");
            view.setServiceGrade(grade, parts[0], parts.length > 1 ? parts[1] : "0");
            view.setBubbleShown(true);
        }

        @Override
        public void onComplete() {
        }
    };

    private void showState(@Nullable IMStateBean state) {
        if (view == null || state == null) {
            return;
        }
        if (state.getBusySwitch() == IMStateBean.State.STATUS_BUSY) {
            view.showBusyState();
        } else {
            view.showOnlineState();
        }
        view.showAutoSendState(state.getAutoSendContent(), state.getDefaultContent());
    }

    /**
     * Binds the chat list adapter once (the page's bindAdapter also adds its scroll listener) and
     * shows the grade placeholder until the grade arrives.
     */
    public void init() {
        if (view == null) {
            return;
        }
        if (adapter == null) {
            adapter = new RetailIMSessionAdapter();
            view.bindAdapter(adapter);
        }
        view.resetServiceGrade();
    }

    /**
     * Loads the service grade for the bubble.
     */
    @SuppressWarnings("unchecked")
    public void refresh() {
        state.attach(serviceGradeLoader, new EmptyRequest(), gradeCallback);
    }

    /**
     * Loads the IM state into the state area.
     */
    public void refreshStatus() {
        state.attach(imStateUseCase, new IMStateUseCase.IMStateRequest(TAG), stateCallback);
    }

    /**
     * Redraws the chat list rows when the page is shown again.
     */
    public void reload() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The top message tabs and their badges; their source is not in the sources of this
     * deprecated page, so the call is only logged.
     */
    public void refreshMessages() {
        AppLogger.logInfo(TAG, "%s", "refreshMessages");
    }

    /**
     * A top message tab tapped; the view carries the tag given in setTopMessages. What the tag
     * opens is not in the sources, so the tap is only logged.
     */
    public void onTopIconClick(View v) {
        AppLogger.logInfo(TAG, "%s: %s", "onTopIconClick", v.getTag());
    }

    /**
     * The major-message banner tapped; the view carries the tag given in setMajorMsg. What the tag
     * opens is not in the sources, so the tap is only logged.
     */
    public void onMajorMsgClick(View v) {
        AppLogger.logInfo(TAG, "%s: %s", "onMajorMsgClick", v.getTag());
    }

    /**
     * Closes the major-message banner.
     */
    public void onMajorMsgCloseClick(View v) {
        if (view != null) {
            view.setMajorMsgVisible(false);
        }
    }

    /**
     * Opens the IM management settings, the page the setting dialog's positive button opens.
     */
    public void onSettingClick(View v) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), SETTING_ROUTE).open(v.getContext());
    }

    /**
     * The empty view's open button: IM is opened in the IM management settings.
     */
    public void onEmptyViewClick(View v) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), SETTING_ROUTE).open(v.getContext());
    }

    /**
     * Lets the user pick online or busy under the anchor; the pick is sent with the page's
     * auto-send content and the state the server returns is shown again.
     */
    public void showStateMenu(View anchor) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(0, IMStateBean.State.STATUS_ONLINE, 0, R.string.retail_product_im_state_online);
        menu.getMenu().add(0, IMStateBean.State.STATUS_BUSY, 1, R.string.retail_product_im_state_busy);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                updateState(item.getItemId());
                return true;
            }
        });
        menu.show();
    }

    private void updateState(int status) {
        if (view == null || view.getStateTag() == status) {
            return;
        }
        UpdateIMStateUseCase.IMStateRequest.IMStateRequestBuilder builder = new UpdateIMStateUseCase.IMStateRequest.IMStateRequestBuilder();
        builder.tag = TAG;
        builder.switchType = IMStateBean.SWITCH_TYPE_CHANGE;
        builder.updateStatus = true;
        builder.status = status;
        builder.updateContent = true;
        builder.content = view.getAutoSendText();
        state.attach(updateIMStateUseCase, builder.build(), updateCallback);
    }

    /**
     * The router URL of the service score page. The original address is not in the sources, so
     * none is returned here (as IMSessionPresenter.getMessageServiceDetailUrl).
     */
    public String getServiceScoreUrl() {
        return null;
    }
}
