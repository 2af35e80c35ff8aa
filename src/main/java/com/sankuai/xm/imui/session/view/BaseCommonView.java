package com.sankuai.xm.imui.session.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.common.util.ViewUtils;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

/**
 * Base of the views of one kind of message: the content of {@link #getContentLayoutResourceId}
 * bound to the message, the adapter of the kind ({@link #createExtraAdapter} wraps the business's
 * one over the default) and the common adapter of the conversation.
 */
public abstract class BaseCommonView<M extends IMMessage, A extends IExtraAdapter> extends FrameLayout {

    protected UIMessage<M> mMsg;
    protected A mExtraAdapter;
    protected ICommonAdapter mCommonAdapter;
    protected View mContentView;
    /**
     * Largest width of the content as a share of the screen width; 0 leaves the content unbounded.
     */
    protected float mContentMaxWidthRatio = 0.7f;
    /**
     * Whether the message's time is shown above it regardless of the time of the one before.
     */
    protected boolean mShowTimeStamp;

    public BaseCommonView(Context context) {
        super(context);
    }

    public BaseCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout of the message's content; it may depend on {@link #mMsg}.
     */
    public abstract int getContentLayoutResourceId();

    /**
     * Finds the views of the content just made.
     */
    public void initViewExtra(View view, UIMessage uiMessage) {
    }

    /**
     * The adapter this view uses for the business's adapter; by default the business's one.
     */
    public IExtraAdapter createExtraAdapter(IExtraAdapter extraAdapter) {
        return extraAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setExtraAdapter(IExtraAdapter extraAdapter) {
        mExtraAdapter = (A) createExtraAdapter(extraAdapter);
    }

    public A getExtraAdapter() {
        return mExtraAdapter;
    }

    public ICommonAdapter getCommonAdapter() {
        if (mCommonAdapter == null) {
            mCommonAdapter = SessionContext.obtainCommonAdapter(this);
        }
        return mCommonAdapter;
    }

    public void setShowTimeStamp(boolean showTimeStamp) {
        mShowTimeStamp = showTimeStamp;
    }

    public boolean isShowTimeStamp() {
        return mShowTimeStamp;
    }

    /**
     * Whether the message was sent by the logged-in user.
     */
    public boolean isCurrentUserMsg(UIMessage<?> uiMessage) {
        return uiMessage != null && uiMessage.getRawMsg() != null
                && uiMessage.getRawMsg().getFromUid() == com.sankuai.xm.login.AccountManager.getInstance().getUid();
    }

    public UIMessage<M> getMessage() {
        return mMsg;
    }

    /**
     * Shows the message, making the content first when there is none yet.
     */
    public void bindView(UIMessage<M> uiMessage) {
        mMsg = uiMessage;
        getCommonAdapter();
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(getContentLayoutResourceId(), this, false);
            addView(mContentView);
            mContentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onContentClick(v);
                }
            });
            mContentView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onContentLongClick(v);
                }
            });
            initViewExtra(mContentView, uiMessage);
        }
    }

    /**
     * A click on the content; by default the common adapter's.
     */
    public void onContentClick(View v) {
        if (getCommonAdapter() != null) {
            mCommonAdapter.onClick(v, mMsg);
        }
    }

    /**
     * A long click on the content; by default the common adapter's.
     */
    public boolean onContentLongClick(View v) {
        return getCommonAdapter() != null && mCommonAdapter.onLongClick(v, mMsg);
    }

    protected static void setViewVisibility(int visibility, View... views) {
        ViewUtils.setViewVisibility(visibility, views);
    }

    /**
     * The card of the user of the id changed.
     */
    public void onUpdateVCard(long uid, VCardInfo vCardInfo) {
    }

    /**
     * The sending status of the message changed.
     */
    public void updateStatus(int status) {
    }

    /**
     * Asks the business's adapter, or the default one when the business gave none.
     */
    public class ExtraMsgAdapterDecorator<T extends IExtraAdapter> implements IExtraAdapter {

        protected final T mTargetAdapter;
        protected final T mDefaultAdapter;

        public ExtraMsgAdapterDecorator(T adapter, @NonNull T defaultAdapter) {
            mTargetAdapter = adapter;
            mDefaultAdapter = defaultAdapter;
        }

        public T getNonNullAdapter() {
            return mTargetAdapter != null ? mTargetAdapter : mDefaultAdapter;
        }
    }
}
