/*
 * Side view that shows a sending spinner or a failure icon beside a message. The status adapter is
 * looked up from the session context once, at construction. Each bind replaces the progress bar
 * with a freshly inflated one. When an adapter exists, the bind also wires the failure icon's
 * click to it and applies its spinner drawable. Status updates choose which of the two is shown
 * from the bound message's raw status.
 */
package com.sankuai.xm.imui.common.view.message;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.util.ViewUtils;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonStatusAdapter;

public class StatusMsgSideView extends AbstractMsgSideView {
    static {
        Paladin.record(-4637084043105734113L);
    }

    public ICommonStatusAdapter mStatusAdapter;

    //进度条
    public ProgressBar mProgressBar;

    //发送失败
    public ImageView mImgMsgFailed;

    public StatusMsgSideView(Context context) {
        this(context, null);
    }

    public StatusMsgSideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusMsgSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, Paladin.trace(R.layout.xm_sdk_msg_status_layout), this);
        mImgMsgFailed = (ImageView) findViewById(R.id.xm_sdk_img_chat_msg_send_failed);

        mStatusAdapter = SessionContext.obtainCommonAdapter(this);
    }

    @Override
    public void onBindMsg(UIMessage message) {
        super.onBindMsg(message);

        // Removing the previous bind's bar before inflating keeps repeated binds from stacking
        // spinners and lets findViewById return the new one.
        ViewUtils.removeFromParent(mProgressBar);
        inflate(getContext(), Paladin.trace(R.layout.xm_sdk_chat_progress_bar), this);
        mProgressBar = (ProgressBar) findViewById(R.id.xm_sdk_progress_chat_msg_sending);

        if (mStatusAdapter == null) {
            return;
        }
        mImgMsgFailed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMessage is read at click time, so the click reports the most recently bound
                // message.
                mStatusAdapter.onMsgFailTipClick(mImgMsgFailed, getMessage());
            }
        });

        int resId = mStatusAdapter.getProgressBarResource(getMessage());
        // A resource id of 0 means no custom drawable, so the layout's default spinner is kept.
        if (resId != 0) {
            mProgressBar.setIndeterminateDrawable(AppCompatResources.getDrawable(getContext(), resId));
        }
    }

    @Override
    public void onUpdateMsgStatus(UIMessage message) {
        // Reads the message stored by onBindMsg rather than the argument, so a bind must come
        // before any status update.
        int status = getMessage().getRawMsg().getMsgStatus();
        switch (status) {
            case 4:
                ViewUtils.setViewVisibility(VISIBLE, mImgMsgFailed, this);
                ViewUtils.setViewVisibility(GONE, mProgressBar);
                break;
            case 3:
            case 14:
                ViewUtils.setViewVisibility(VISIBLE, mProgressBar, this);
                ViewUtils.setViewVisibility(GONE, mImgMsgFailed);
                break;
            // Any other status hides the icon, the bar and this view itself.
            default:
                ViewUtils.setViewVisibility(GONE, mImgMsgFailed, mProgressBar, this);
                break;
        }
    }
}
