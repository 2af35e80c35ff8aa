/*
 * Shows the auto-send message settings for one category, chosen by the launching intent, and lets
 * the user toggle each setting's switch or open an editor for its text. onCreate binds the views,
 * reads the intent extras, sets the title and tip, and asks UpdatePresenter to load; the result
 * arrives in onLoadData or onLoadFail. A toggle is kept in mMsgType and status, returned by
 * getUpdateType and getUpdateState, and reused by updateSuccess to patch the matching row. An OK
 * result from the editor triggers a fresh load. Most methods first offer the call to PatchProxy
 * and return early when it is dispatched there.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.AutoSendContract;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.constant.RetailIMConstant;
import com.sankuai.meituan.retail.domain.bean.AutoSendBean;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.presenter.UpdatePresenter;
import com.sankuai.meituan.retail.taskcenter.TaskStatusLoader;
import com.sankuai.meituan.retail.view.adapter.AutoSendAdapter;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IMListActivity extends RetailMVPActivity<UpdatePresenter> implements AutoSendContract.View2, AutoSendAdapter.AutoSendListener {
    static {
        Paladin.record(8703922583055343234L);
    }

    /**
     * Request code for the editor started in onModifyClick; onActivityResult reloads only for this
     * code.
     */
    public static final int REQUEST_MODIFY = 0;
    /**
     * Checked by PatchProxy.isSupport at the top of the guarded methods; when a call is routed
     * through it, the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.retail_tv_tip)
    public TextView tvTip;
    @BindView(R.id.retail_recyclerview)
    public RecyclerView mRecyclerView;
    /**
     * Created in initView with an empty list; onLoadData replaces all its items and updateSuccess
     * edits one of them in place.
     */
    public AutoSendAdapter mAdapter;
    //需要更新的类型
    public int mMsgType;
    //需要更新的状态
    public int status;
    /**
     * Raw category key from the intent; when it is null or matches no known type, initView and
     * getType both fall to the order branch.
     */
    public String mTypes;
    /**
     * True only when the showSelfDelivery extra is exactly the string "1"; it widens the order
     * request in getType.
     */
    public boolean mShowSelfDelivery;
    /*是否来自任务中心页*/
    public boolean fromTaskPage;
    /**
     * Stays 0 when the extra is missing, and updateSuccess then selects no task because it
     * requires a value above 0.
     */
    public long newTaskId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "77e93ae8789c75052ddb7c4d08d8c0a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "77e93ae8789c75052ddb7c4d08d8c0a2");
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0ea36e59d814d663176dc728fbb273f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0ea36e59d814d663176dc728fbb273f1");
            return;
        }
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches tvTip and mRecyclerView, and getIntentData
        // must run before initView because the title, tip and request depend on mTypes.
        ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5519adff5b9cf83fdd1af8b9fc51121", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5519adff5b9cf83fdd1af8b9fc51121");
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            mTypes = intent.getStringExtra("kSMBAutoReplyTypeKey");
            String showSelfDelivery = intent.getStringExtra("showSelfDelivery");
            // TextUtils.equals accepts null, so a missing extra gives false, as does any text
            // other than "1", such as "true".
            mShowSelfDelivery = TextUtils.equals(showSelfDelivery, "1");
            fromTaskPage = intent.getBooleanExtra("fromTaskCenter", false);
            newTaskId = IntentExtras.getLongExtra(intent, "taskId", 0L);
        }

    }

    private void initView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "058e9f69cf230d373eada8728327628f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "058e9f69cf230d373eada8728327628f");
            return;
        }
        // The category checks run in the same order as in getType, so the title and the request
        // always agree for a given key.
        if (RetailIMConstant.IMListType.NEW_MESSAGE.isSameType(mTypes)) {
            setTitle(R.string.retail_im_new_title);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(R.string.retail_im_tip_new_msg);
        } else if (RetailIMConstant.IMListType.SERVICE_STATE.isSameType(mTypes)) {
            setTitle(R.string.retail_im_service_title);
            tvTip.setVisibility(View.GONE);
        } else if (RetailIMConstant.IMListType.SELF_ORDER.isSameType(mTypes)) {
            setTitle(R.string.retail_im_self_order_title);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(R.string.retail_im_tip_self_order);
        } else {
            setTitle(R.string.retail_im_order_title);
            tvTip.setVisibility(View.GONE);
            tvTip.setText(R.string.retail_im_tip_order);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this, 1, 0,
                getResources().getDrawable(Paladin.trace(R.drawable.retail_im_divider))));
        // The adapter starts empty and gets this activity as its listener, so row actions reach
        // onModifyClick and onCheckedChanged.
        mAdapter = new AutoSendAdapter(new ArrayList<>());
        mAdapter.listener = this;
        mRecyclerView.setAdapter(mAdapter);
        // This progress indicator is hidden again in onLoadData or onLoadFail.
        showProgress(R.string.loading);
        getPresenter().load();
    }

    @Override
    public PresenterProvider2<UpdatePresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2229040684460fcd408bd98d32ebd51a", 4611686018427387904L)) {
            return (PresenterProvider2<UpdatePresenter>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2229040684460fcd408bd98d32ebd51a");
        }
        return new PresenterProvider2<UpdatePresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public UpdatePresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f60024efd7c0d253dc1c122411d83520", 4611686018427387904L)) {
                    return (UpdatePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f60024efd7c0d253dc1c122411d83520");
                }
                return new UpdatePresenter();
            }
        };
    }

    @Override
    public String getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4bdc02a972e16dcedb8daf2dd0de936", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4bdc02a972e16dcedb8daf2dd0de936");
        }
        // The first three categories map one to one to their request strings, and anything else is
        // treated as the order category.
        if (RetailIMConstant.IMListType.NEW_MESSAGE.isSameType(mTypes)) {
            return RetailIMConstant.IMListType.NEW_MESSAGE.request;
        } else if (RetailIMConstant.IMListType.SERVICE_STATE.isSameType(mTypes)) {
            return RetailIMConstant.IMListType.SERVICE_STATE.request;
        } else if (RetailIMConstant.IMListType.SELF_ORDER.isSameType(mTypes)) {
            return RetailIMConstant.IMListType.SELF_ORDER.request;
        }
        // Example: with an unrecognised key and showSelfDelivery "1", the result is ORDER.request
        // followed by ",8"; otherwise it is ORDER.request alone.
        if (mShowSelfDelivery) {
            return RetailIMConstant.IMListType.ORDER.request + "," + String.valueOf(8);
        } else {
            return RetailIMConstant.IMListType.ORDER.request;
        }
    }

    /**
     * Returns the message type stored by the last onCheckedChanged, or 0 before any toggle.
     */
    @Override
    public int getUpdateType() {
        return mMsgType;
    }

    /**
     * Returns the switch state stored by the last onCheckedChanged, or 0 before any toggle.
     */
    @Override
    public int getUpdateState() {
        return status;
    }

    @Override
    public void onLoadData(List<AutoSendBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "48ba874441fa779616f7af69931a03c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "48ba874441fa779616f7af69931a03c1");
            return;
        }
        hideProgress();
        // 用新数据替换列表内容
        if (PatchProxy.isSupport(new Object[]{list}, mAdapter, AutoSendAdapter.changeQuickRedirect, false, "9a4b68a4c292cc7a300212b0813395ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, mAdapter, AutoSendAdapter.changeQuickRedirect, false, "9a4b68a4c292cc7a300212b0813395ef");
        } else {
            // Clearing before adding replaces the whole list, so an empty result leaves no rows; a
            // full redraw follows because every position may have changed.
            mAdapter.items.clear();
            mAdapter.items.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90bc9855edab0a710429a80ad9dc790c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90bc9855edab0a710429a80ad9dc790c");
            return;
        }
        // Hides the progress shown by initView or onActivityResult and keeps whatever rows were
        // already shown.
        hideProgress();
        ToastUtils.showToast("加载数据失败，请重试");
    }

    @Override
    public void updateSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc3e4577368386a4ee9c2a1f3fc4b092", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc3e4577368386a4ee9c2a1f3fc4b092");
            return;
        }
        // 更新对应消息类型的开关状态
        if (PatchProxy.isSupport(new Object[]{mMsgType, status}, mAdapter, AutoSendAdapter.changeQuickRedirect, false, "177bf760452721904dacb8ae12c5c07c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mMsgType, status}, mAdapter, AutoSendAdapter.changeQuickRedirect, false, "177bf760452721904dacb8ae12c5c07c");
        } else {
            // Scans for the first row whose msgType equals mMsgType, stores status in it, and
            // refreshes only that position; because of the break, a later row with the same
            // msgType keeps its old value. Example: toggling type 3 to 1 sets autoSendSwitch to 1
            // on the first type-3 row only.
            int size = mAdapter.items.size();
            for (int i = 0; i < size; i++) {
                AutoSendBean bean = mAdapter.items.get(i);
                if (mMsgType == bean.msgType) {
                    bean.autoSendSwitch = status;
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // Only a switch turned to 1, on a page opened from the task center with a positive taskId,
        // makes the presenter select that task; the presenter is checked for null first.
        if (status == 1 && fromTaskPage && newTaskId > 0 && getPresenter() != null) {
            UpdatePresenter presenter = getPresenter();
            if (PatchProxy.isSupport(new Object[]{newTaskId}, presenter, UpdatePresenter.changeQuickRedirect, false, "0df44902c0886571884a54875511527b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{newTaskId}, presenter, UpdatePresenter.changeQuickRedirect, false, "0df44902c0886571884a54875511527b");
            } else {
                presenter.selectItem(newTaskId);
            }
        }
    }

    @Override
    public void updateFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "398138a88127407f1aabf79d9c4e31bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "398138a88127407f1aabf79d9c4e31bc");
            return;
        }
        // Redraws every row from the adapter's beans, since no bean received the new status on
        // this path.
        mAdapter.notifyDataSetChanged();
        ToastUtils.showToast("更新内容失败，请重试");
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19b4d4951d5fd826ddbe4cbcddc520b7", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19b4d4951d5fd826ddbe4cbcddc520b7");
        }
        // Paladin.trace wraps the layout id before it is returned to the base class.
        return Paladin.trace(R.layout.retail_activity_im_list);
    }

    @Override
    public void onModifyClick(AutoSendBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "f684e859207a64629d189aa6d3921a79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "f684e859207a64629d189aa6d3921a79");
            return;
        }
        // Passes the row's message type and current text under msg_type and msg_content; an OK
        // result comes back through onActivityResult with REQUEST_MODIFY.
        Intent intent = new Intent(this, IMDetailActivity.class);
        intent.putExtra("msg_type", bean.msgType);
        intent.putExtra("msg_content", bean.autoSendContent);
        startActivityForResult(intent, REQUEST_MODIFY);
    }

    @Override
    public void onCheckedChanged(int msgType, int status) {
        if (PatchProxy.isSupport(new Object[]{msgType, status}, this, changeQuickRedirect, false, "2017b7a3d2158b0e73f07329d49286bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgType, status}, this, changeQuickRedirect, false, "2017b7a3d2158b0e73f07329d49286bc");
            return;
        }
        // Stored first so that getUpdateType, getUpdateState and a later updateSuccess all see
        // this toggle; a second toggle before the reply overwrites both values.
        mMsgType = msgType;
        this.status = status;
        // Without a presenter, the values are still kept but no update is sent.
        if (getPresenter() != null) {
            UpdatePresenter presenter = getPresenter();
            if (PatchProxy.isSupport(new Object[0], presenter, UpdatePresenter.changeQuickRedirect, false, "d4ad1a77e3fb96eaf1f003873f67c6d8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], presenter, UpdatePresenter.changeQuickRedirect, false, "d4ad1a77e3fb96eaf1f003873f67c6d8");
            } else {
                // 提交开关状态的更新
                // The presenter sends the view's type and state (its update callback has a private
                // constructor).
                presenter.update();
            }
        }
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return this;
    }

    @Override
    public void setRetailOldTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "9a8dbb602e9ddd15a5b2d873a4dc7915", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "9a8dbb602e9ddd15a5b2d873a4dc7915");
            return;
        }
        // The PrivacyAspect calls bracket the whole result handling, including the super call.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list only when the editor returned OK for REQUEST_MODIFY; a cancelled edit
        // leaves the current rows unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_MODIFY && getPresenter() != null) {
            showProgress(R.string.loading);
            getPresenter().load();
        }
        PrivacyAspect.afterActivityResult();
    }

}
