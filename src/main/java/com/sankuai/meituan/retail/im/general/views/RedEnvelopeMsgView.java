/*
 * Renders an IM general message as a red-envelope card and runs the claim flow when the card is
 * tapped. The provider inflates the card layout and parses the message's UTF-8 JSON payload into
 * GeneraRedEnvelopeMsgBean. RedEnvelopeHolder binds the logo, name and type, and picks a
 * background from the message's "red_envelope_state" extension. A tap queries the envelope through
 * PoiRedEnvelopeUseCase, and RedEnvelopeOpenCallback handles the reply; the holder is handed to
 * RedBagFragment as its OpenCallback, and its onOpen runs RedEnvelopeActivityUseCase, writes the
 * returned state back into the extension, refreshes the row and routes to the reward page. One
 * progress dialog per holder serves both requests: it is created on the first tap, shown before
 * each request and dismissed in every result and error callback.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.ProgressDialog2;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.domain.bean.IMPoiRedEnvelopeInfo;
import com.sankuai.meituan.retail.domain.usecase.PoiRedEnvelopeUseCase;
import com.sankuai.meituan.retail.domain.usecase.RedEnvelopeActivityUseCase;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.general.model.GeneraRedEnvelopeMsgBean;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.widget.RedBagFragment;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.net.ConnectException;
import java.net.UnknownHostException;

public final class RedEnvelopeMsgView extends BaseMessageProvider {
    static {
        Paladin.record(7730118021720050916L);
    }

    @Override
    public final BaseViewHolder2 createViewHolder(View itemView) {
        return buildViewHolder(itemView);
    }

    /**
     * Yields a GeneraRedEnvelopeMsgBean, or null when the payload is absent or cannot be decoded.
     */
    @Override
    public final Object parseMessage(GeneralMessage generalMsg) {
        return parseRedEnvelope(generalMsg);
    }

    @Override
    public final View createView(Context context, UIMessage msgWrapper, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing the parent with attachToRoot false gives the card the parent's layout params
        // without adding it, leaving insertion to the list that owns the row.
        return inflater.inflate(
                Paladin.trace(R.layout.retail_product_im_general_red_envelope_msg_layout),
                parent, false);
    }

    private RedEnvelopeHolder buildViewHolder(View view) {
        return new RedEnvelopeHolder(view);
    }

    /**
     * Returns null for a null message or null data, and also when decoding or parsing throws; the
     * exception is logged, not rethrown.
     */
    public final GeneraRedEnvelopeMsgBean parseRedEnvelope(GeneralMessage msg) {
        if (msg != null && msg.getData() != null) {
            String redEnvelopeMsgStr = null;
            try {
                // Decoding by charset name can throw the checked UnsupportedEncodingException,
                // which the catch below also absorbs.
                redEnvelopeMsgStr = new String(msg.getData(), "utf-8");
                final GeneraRedEnvelopeMsgBean baseBean = JsonUtils2.fromJson(redEnvelopeMsgStr, GeneraRedEnvelopeMsgBean.class);
                return baseBean;
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        return null;
    }

    /**
     * activityId and message are overwritten on every bind, so a recycled holder always acts on
     * the message it was last bound to; implementing OpenCallback lets RedBagFragment hand control
     * back through onOpen.
     */
    public final class RedEnvelopeHolder extends BaseViewHolder2 implements RedBagFragment.OpenCallback {
        public ImageView backgroundView;
        public ImageView iconView;
        public TextView titleView;
        public TextView messageView;
        public long activityId;
        public GeneralMessage message;
        public ProgressDialog2 progressDialog;

        public RedEnvelopeHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.red_envelope_icon);
            titleView = (TextView) itemView.findViewById(R.id.red_envelope_title);
            messageView = (TextView) itemView.findViewById(R.id.red_envelope_message);
            backgroundView = (ImageView) itemView.findViewById(R.id.red_envelope_background);
        }

        @Override
        public final void bindMessage(GeneralMessage msg) {
            final GeneraRedEnvelopeMsgBean baseBean = parseRedEnvelope(msg);
            // With no bean or no data part, no view, field or click listener is updated.
            if (baseBean == null || baseBean.data == null) {
                return;
            }
            final String activityName = baseBean.data.activityName;
            final String activityTypeName = baseBean.data.activityTypeName;
            ImageLoaderConfig.createConfig()
                    .load(baseBean.data.redPackingLogo)
                    .into(this.iconView);
            this.titleView.setText(activityName);
            this.messageView.setText(activityTypeName);
            // Long.parseLong throws NumberFormatException for a null or non-numeric id, and
            // nothing here catches it.
            this.activityId = Long.parseLong(baseBean.data.activityId);
            this.message = msg;
            this.backgroundView.setImageResource(getBackgroundRes(msg));
            // The listener captures activityName, activityTypeName and msg from this bind, while
            // activityId is the holder field read when the click happens; anything thrown while
            // starting the request goes to AppLogger.failFastException.
            RedEnvelopeMsgView.this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        receiveRedEnvelope(activityName, activityTypeName, activityId, msg);
                    } catch (Exception e) {
                        AppLogger.failFastException(e);
                    }
                }
            });
        }

        @DrawableRes
        private int getBackgroundRes(IMMessage message) {
            // The state defaults to 2001 when the extension is absent; for example 2003 selects
            // the finished background, while 2001 or any value not listed falls to the default
            // background.
            final int state = MsgUtils.getExtensionValue(message, "red_envelope_state", 2001);
            switch (state) {
                case 2002:
                case 2005:
                    return Paladin.trace(R.drawable.retail_im_general_red_envelope_already_received_msg_bg);
                case 2003:
                    return Paladin.trace(R.drawable.retail_im_general_red_envelope_finished_msg_bg);
                case 2004:
                    return Paladin.trace(R.drawable.retail_im_general_red_envelope_expired_msg_bg);
                default:
                    return Paladin.trace(R.drawable.retail_im_general_red_envelope_msg_bg);
            }
        }

        /**
         * The tap does nothing, and no dialog appears, unless the current tracked activity is a
         * FragmentActivity, whose support fragment manager and lifecycle the callback needs.
         */
        private void receiveRedEnvelope(String activityName, String activityTypeName, long activityId, GeneralMessage message) {
            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (!(activity instanceof FragmentActivity)) return;

            // ensureDialog must come first, because showDialog silently skips when no dialog
            // exists yet.
            ensureDialog(activity);
            showDialog();

            final FragmentActivity fragmentActivity = (FragmentActivity) activity;
            final PoiRedEnvelopeUseCase poiRedEnvelopeUseCase = new PoiRedEnvelopeUseCase(ObjectIdentity.identityOf(activity));
            // The current activity is passed twice, once typed as FragmentActivity for showing
            // fragments and once as Activity for toasts and routing.
            LifecycleResponseCallback<PoiRedEnvelopeUseCase.PoiRedEnvelopeResult, BaseResponse> responseCallback = new RedEnvelopeOpenCallback(
					this, fragmentActivity.getLifecycle(), activityName, activityTypeName, fragmentActivity, message, activity);
            poiRedEnvelopeUseCase.execute(new PoiRedEnvelopeUseCase.PoiRedEnvelopeParams(activityId), responseCallback);
        }

        @Override
        public final void onOpen() {
            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (!(activity instanceof FragmentActivity)) return;

            showDialog();

            final FragmentActivity fragmentActivity = (FragmentActivity) activity;
            final RedEnvelopeActivityUseCase redEnvelopeUseCase = new RedEnvelopeActivityUseCase(ObjectIdentity.identityOf(activity));
            LifecycleResponseCallback<RedEnvelopeActivityUseCase.RedEnvelopeResult, BaseResponse> responseCallback = new LifecycleResponseCallback<RedEnvelopeActivityUseCase.RedEnvelopeResult, BaseResponse>(fragmentActivity.getLifecycle()) {
                @Override
                public void handleResult(@NonNull RedEnvelopeActivityUseCase.RedEnvelopeResult result) {
                    hideDialog();
                    IMPoiRedEnvelopeInfo envelopeInfo = result.info;
                    if (envelopeInfo != null) {
                        // Storing the new state in the extension means the rebind triggered by
                        // refreshMsgView selects the matching background through getBackgroundRes.
                        MsgUtils.updateExtension(message, "red_envelope_state", envelopeInfo.state);
                        final SessionFragment fragment = SessionContext.obtainSessionFragment(activity);
                        // When no session fragment is found, the row is not refreshed, but the
                        // reward page still opens.
                        if (fragment != null) {
                            fragment.refreshMsgView(message.getMsgUuid());
                        }
                        RetailRouter.openRedEnvelopeReward(RedEnvelopeMsgView.this.itemView.getContext(), envelopeInfo, message.getMsgUuid());
					}
				}

				@Override
				public void onResponse(@NonNull ResponseWrapper responseBeanResponseWrapper) {
					// With no response and an error other than a connection or host failure, no
					// toast is shown; only the dialog is dismissed.
					hideDialog();
					if (isNetworkError(responseBeanResponseWrapper)) {
						ToastFacade.showNetError(activity);
					} else if (responseBeanResponseWrapper.response != null) {
						ToastFacade.show(activity, Paladin.trace(R.drawable.retail_common_server_error_icon),
								responseBeanResponseWrapper.response.msg, "");
					}
				}
			};
			redEnvelopeUseCase.execute(new RedEnvelopeActivityUseCase.ActivityParams(activityId), responseCallback);
		}

		// 没有业务响应且连接失败时视为网络错误
		boolean isNetworkError(ResponseWrapper responseBeanResponseWrapper) {
			// For example, a null response with UnknownHostException counts as a network error,
			// but a present response never does, even with a ConnectException. Package visibility
			// lets RedEnvelopeOpenCallback reuse this check.
			return responseBeanResponseWrapper.response == null &&
					(responseBeanResponseWrapper.error instanceof ConnectException ||
					responseBeanResponseWrapper.error instanceof UnknownHostException);
		}

		private void ensureDialog(Context context) {
			// The dialog is built once per holder, using the context of the first tapped activity,
			// and reused afterwards.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog2(context);
			}
		}

		private void showDialog() {
			// These null checks let onOpen and the callbacks show or hide the dialog even when no
			// tap has created one.
			if (progressDialog != null) {
				progressDialog.show();
			}
		}

		void hideDialog() {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}
}
