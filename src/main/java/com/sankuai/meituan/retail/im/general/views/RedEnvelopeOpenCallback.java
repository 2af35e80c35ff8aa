/*
 * Handles the reply to the envelope status query started by a tap on a red-envelope card. It keeps
 * the tapping holder and the name, type, message and activity captured at tap time. On a result it
 * dismisses the holder's progress dialog; state 2001 shows RedBagFragment with the holder as its
 * OpenCallback, and any other state is written into the "red_envelope_state" extension, the row is
 * refreshed and the reward page is opened. Errors reuse the holder's isNetworkError to choose
 * between a network toast and the server's message.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.domain.bean.IMPoiRedEnvelopeInfo;
import com.sankuai.meituan.retail.domain.usecase.PoiRedEnvelopeUseCase;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.widget.RedBagFragment;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.SessionFragment;

/**
 * des : 点击红包消息后查询红包状态的回调，可领取时弹出领取弹窗，否则更新消息中的红包状态
 */
public final class RedEnvelopeOpenCallback extends LifecycleResponseCallback<PoiRedEnvelopeUseCase.PoiRedEnvelopeResult, BaseResponse> {
	/**
	 * These values are fixed when the tap happens, so the reply acts on the tapped message even if
	 * the holder is rebound to another one meanwhile.
	 */
	private final RedEnvelopeMsgView.RedEnvelopeHolder holder;
	private final String activityName;
	private final String activityTypeName;
	/**
	 * In RedEnvelopeMsgView both activity fields receive the same object: one typed for the
	 * fragment manager, the other for toasts and routing.
	 */
	private final FragmentActivity fragmentActivity;
	private final GeneralMessage message;
	private final Activity activity;

	public RedEnvelopeOpenCallback(RedEnvelopeMsgView.RedEnvelopeHolder holder, Lifecycle lifecycle, String activityName, String activityTypeName, FragmentActivity fragmentActivity, GeneralMessage message, Activity activity) {
		super(lifecycle);
		this.holder = holder;
		this.activityName = activityName;
		this.activityTypeName = activityTypeName;
		this.fragmentActivity = fragmentActivity;
		this.message = message;
		this.activity = activity;
	}

	@Override
	public void handleResult(@NonNull PoiRedEnvelopeUseCase.PoiRedEnvelopeResult result) {
		// The dialog is dismissed before any check, so a null envelopeInfo still clears it.
		holder.hideDialog();
		IMPoiRedEnvelopeInfo envelopeInfo = result.envelopeInfo;
		if (envelopeInfo == null) {
			return;
		}
		// For example, state 2001 shows the claim dialog and leaves the message unchanged, while
		// state 2004 stores 2004 in the extension, refreshes the row and opens the reward page.
		if (envelopeInfo.state == 2001) {
			//领取红包流程
			RedBagFragment.newInstance(activityName, activityTypeName, holder)
					.show(fragmentActivity.getSupportFragmentManager(), null);
		} else {
			//红包不可领取，更新消息中的红包状态并打开详情
			MsgUtils.updateExtension(message, "red_envelope_state", envelopeInfo.state);
			final SessionFragment fragment = SessionContext.obtainSessionFragment(activity);
			// Without a session fragment the refresh is skipped, but routing below still runs.
			if (fragment != null) {
				fragment.refreshMsgView(message.getMsgUuid());
			}
			RetailRouter.openRedEnvelopeReward(activity, envelopeInfo, message.getMsgUuid());
		}
	}

	private void handleEnvelopeResult(@NonNull PoiRedEnvelopeUseCase.PoiRedEnvelopeResult result) {
		holder.hideDialog();
		IMPoiRedEnvelopeInfo envelopeInfo = result.envelopeInfo;
		if (envelopeInfo == null) {
			return;
		}
		if (envelopeInfo.state == 2001) {
			//领取红包流程
			RedBagFragment.newInstance(activityName, activityTypeName, holder)
					.show(fragmentActivity.getSupportFragmentManager(), null);
		} else {
			//红包不可领取，更新消息中的红包状态并打开详情
			MsgUtils.updateExtension(message, "red_envelope_state", envelopeInfo.state);
			final SessionFragment fragment = SessionContext.obtainSessionFragment(activity);
			if (fragment != null) {
				fragment.refreshMsgView(message.getMsgUuid());
			}
			RetailRouter.openRedEnvelopeReward(activity, envelopeInfo, message.getMsgUuid());
		}
	}

	@Override
	public void onResponse(@NonNull ResponseWrapper responseBeanResponseWrapper) {
		// A server error toast appears only when a response body exists; any other failure only
		// dismisses the dialog.
		holder.hideDialog();
		if (holder.isNetworkError(responseBeanResponseWrapper)) {
			ToastFacade.showNetError(activity);
		} else if (responseBeanResponseWrapper.response != null) {
			ToastFacade.show(activity, Paladin.trace(R.drawable.retail_common_server_error_icon),
					responseBeanResponseWrapper.response.msg, "");
		}
	}
}
