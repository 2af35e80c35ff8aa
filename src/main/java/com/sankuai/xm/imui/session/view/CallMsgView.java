package com.sankuai.xm.imui.session.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.CallMessage;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICallMsgAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.CallMsgAdapter;
import com.sankuai.xm.login.AccountManager;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Chat bubble for a call record: its text comes from the call status and from whether the
 * logged-in account placed the call, and a dot marks some calls as unread.
 */
public class CallMsgView extends BaseCommonView<CallMessage, ICallMsgAdapter> {
    /**
     * Codes compared with getCallStatus(). Any value outside 0x01 to 0x05 leaves the description
     * null.
     */
    public static final int CONNECTED = 0x01;
    public static final int HANGUP_BY_CALLER = 0x02;
    public static final int HANGUP_BY_CALLEE = 0x03;
    public static final int TIMEOUT = 0x04;
    public static final int BUSY = 0x05;

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView mTvCallDescription;
    private ImageView mImgUnreadPoint;

    /**
     * One hour in milliseconds, 3,600,000. Durations at or above it get an hours field.
     */
    public static final long ONE_HOUR = 3600 * 1000;

    @Override
    public  IExtraAdapter createExtraAdapter(IExtraAdapter extraMsgAdapter){
        // This bridge casts to ICallMsgAdapter, so passing any other IExtraAdapter type throws
        // ClassCastException.
        return createExtraAdapter((ICallMsgAdapter)extraMsgAdapter);
    }

    public ICallMsgAdapter createExtraAdapter(ICallMsgAdapter extraMsgAdapter) {
        if (PatchProxy.isSupport(new Object[]{extraMsgAdapter},this,changeQuickRedirect,false,"c3cf64133dbcc1dd40ab9b63fc0d20e6",6917529027641081856L,new Class[]{ICallMsgAdapter.class},ICallMsgAdapter.class)){
            return (ICallMsgAdapter)PatchProxy.accessDispatch(new Object[]{extraMsgAdapter},this,changeQuickRedirect,false,"c3cf64133dbcc1dd40ab9b63fc0d20e6",new Class[]{ICallMsgAdapter.class},ICallMsgAdapter.class);
        }
        // The given adapter is paired with a new default CallMsgAdapter inside one decorator.
        return new CallMsgAdapterDecorator(extraMsgAdapter, new CallMsgAdapter());
    }

    public CallMsgView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,false,"de1f7134bf4252e4d9987947ad9c7d28",6917529027641081856L,new Class[]{Context.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context},this,changeQuickRedirect,false,"de1f7134bf4252e4d9987947ad9c7d28",new Class[]{Context.class},Void.TYPE);
            return;
        }
    }

    public CallMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context,attrs},this,changeQuickRedirect,false,"cb60ed47682745b9c6a08cb53b9a48a7",6917529027641081856L,new Class[]{Context.class,AttributeSet.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context,attrs},this,changeQuickRedirect,false,"cb60ed47682745b9c6a08cb53b9a48a7",new Class[]{Context.class,AttributeSet.class},Void.TYPE);
            return;
        }
    }

    public CallMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context,attrs,new Integer(defStyleAttr)},this,changeQuickRedirect,false,"70b327bd236cc297ce7411112d991317",6917529027641081856L,new Class[]{Context.class,AttributeSet.class,Integer.TYPE},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context,attrs,new Integer(defStyleAttr)},this,changeQuickRedirect,false,"70b327bd236cc297ce7411112d991317",new Class[]{Context.class,AttributeSet.class,Integer.TYPE},Void.TYPE);
            return;
        }
    }

    @Override
    public int getContentLayoutResourceId() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"1f90ff9798bb67bd5a411f39fd80f32a",6917529027641081856L,new Class[0],Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"1f90ff9798bb67bd5a411f39fd80f32a",new Class[0],Integer.TYPE)).intValue();
        }
        // Style 1 picks the left-hand layout and every other style picks the right-hand one. mMsg
        // must already be set.
        return mMsg.getStyle() == 1 ? R.layout.xm_sdk_chatmsg_call_left : R.layout.xm_sdk_chatmsg_call_right;
    }

    @Override
    public void initViewExtra(View view, UIMessage uiMessage) {
        if (PatchProxy.isSupport(new Object[]{view,uiMessage},this,changeQuickRedirect,false,"f6ae8aeedde098ecd79b4d879af66bc6",6917529027641081856L,new Class[]{View.class,UIMessage.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{view,uiMessage},this,changeQuickRedirect,false,"f6ae8aeedde098ecd79b4d879af66bc6",new Class[]{View.class,UIMessage.class},Void.TYPE);
            return;
        }
        // bindView and updateStatus use these views, so this must run before them.
        mTvCallDescription = (TextView) view.findViewById(R.id.xm_sdk_tv_chat_call_msg);
        mImgUnreadPoint = (ImageView) view.findViewById(R.id.xm_sdk_iv_chat_call_unread);
    }

    @Override
    public void bindView(UIMessage<CallMessage> uiMessage) {
        if (PatchProxy.isSupport(new Object[]{uiMessage},this,changeQuickRedirect,false,"e3dc926319b32b9234a603e323c00e20",6917529027641081856L,new Class[]{UIMessage.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{uiMessage},this,changeQuickRedirect,false,"e3dc926319b32b9234a603e323c00e20",new Class[]{UIMessage.class},Void.TYPE);
            return;
        }
        super.bindView(uiMessage);
        // For an unknown status this sets null, and TextView shows that as empty text.
        mTvCallDescription.setText(getCallDescription(uiMessage));
    }

    @Override
    public void updateStatus(int status) {
        if (PatchProxy.isSupport(new Object[]{status},this,changeQuickRedirect,false,"86ce2238063b26030542be2b4d678936",6917529027641081856L,new Class[]{Integer.TYPE},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{status},this,changeQuickRedirect,false,"86ce2238063b26030542be2b4d678936",new Class[]{Integer.TYPE},Void.TYPE);
            return;
        }
        super.updateStatus(status);
        // The dot shows only for a call with no callback that the caller hung up or that timed
        // out. Every other case hides it, so a reused view drops a dot left over from an earlier
        // message.
        if (!mMsg.getRawMsg().isHasCallback()
                && (mMsg.getRawMsg().getCallStatus() == HANGUP_BY_CALLER || mMsg.getRawMsg().getCallStatus() == TIMEOUT)) {
            setViewVisibility(VISIBLE, mImgUnreadPoint);
        } else {
            setViewVisibility(GONE, mImgUnreadPoint);
        }
    }

    private String getCallDescription(UIMessage<CallMessage> uiMessage) {
        if (PatchProxy.isSupport(new Object[]{uiMessage},this,changeQuickRedirect,false,"6613baa38e8ad14e82a71f07ba9ed952",6917529027641081856L,new Class[]{UIMessage.class},String.class)){
            return (String)PatchProxy.accessDispatch(new Object[]{uiMessage},this,changeQuickRedirect,false,"6613baa38e8ad14e82a71f07ba9ed952",new Class[]{UIMessage.class},String.class);
        }
        long selfUid = AccountManager.getInstance().getUid();
        String description = null;
        // Who placed the call decides which wording each case below uses.
        boolean isCaller = (uiMessage.getRawMsg().getCallUid() == selfUid);
        switch (uiMessage.getRawMsg().getCallStatus()) {
            case CONNECTED:
                description = "通话时长 " + parseCallDur(uiMessage.getRawMsg().getCallDur());
                break;

            case HANGUP_BY_CALLER:
                description = isCaller ? "已取消" : "对方已取消";
                break;

            case HANGUP_BY_CALLEE:
                description = isCaller ? "对方已挂断" : "已挂断";
                break;

            case TIMEOUT:
                // For the callee, a timeout shows the same text as a hang-up by the caller.
                description = isCaller ? "对方无应答" : "对方已取消";
                break;

            case BUSY:
                description = isCaller ? "对方忙" : "正忙";
                break;

            // An unrecognised status returns null.
            default:
                break;
        }
        return description;
    }

    private String parseCallDur(long callDur) {
        if (PatchProxy.isSupport(new Object[]{callDur},this,changeQuickRedirect,false,"ff37bcfb431e4509953001cba65fbfa8",6917529027641081856L,new Class[]{Long.TYPE},String.class)){
            return (String)PatchProxy.accessDispatch(new Object[]{callDur},this,changeQuickRedirect,false,"ff37bcfb431e4509953001cba65fbfa8",new Class[]{Long.TYPE},String.class);
        }
        SimpleDateFormat formatter;
        // Exactly 3,600,000 ms already uses the hours pattern. For example, 65,000 ms gives
        // "01:05" and 3,725,000 ms gives "01:02:05".
        if (callDur >= ONE_HOUR) {
            formatter = new SimpleDateFormat("HH:mm:ss");
        } else {
            formatter = new SimpleDateFormat("mm:ss");
        }

        // the duration is formatted as a clock time, so the local zone offset is taken out first
        return formatter.format(callDur - TimeZone.getDefault().getRawOffset());
    }

    /**
     * Declares only a constructor, so every ICallMsgAdapter method comes from
     * ExtraMsgAdapterDecorator.
     */
    private final class CallMsgAdapterDecorator extends ExtraMsgAdapterDecorator<ICallMsgAdapter> implements ICallMsgAdapter{
        public static ChangeQuickRedirect changeQuickRedirect;
        public CallMsgAdapterDecorator(ICallMsgAdapter override, @NonNull ICallMsgAdapter defAdapter) {
            super(override, defAdapter);
        }

    }
}
