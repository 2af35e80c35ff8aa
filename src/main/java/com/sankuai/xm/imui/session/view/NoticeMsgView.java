/*
 * Shows a notice message in a chat list, with a title, an optional content text and an image, and
 * opens the message's link in a web view when the content is clicked. initViewExtra looks up and
 * stores the three child views, and bindView fills them from the bound NoticeMessage, so those
 * fields must be set before binding. bindView takes the content's line limit from mExtraAdapter,
 * which createExtraAdapter builds by wrapping the caller's adapter and a default NoticeMsgAdapter
 * in a decorator. Most methods first ask PatchProxy whether to dispatch the call elsewhere, and
 * skip their own body when it does.
 */
package com.sankuai.xm.imui.session.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.NoticeMessage;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.util.ViewUtils;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.INoticeMsgAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.NoticeMsgAdapter;
import com.sankuai.xm.integration.imageloader.utils.ImgLoadUtils;
import com.sankuai.xm.integration.imageloader.utils.UriHelper;

import pnf.this_.object.does.not.Exist;

public class NoticeMsgView extends BaseCommonView<NoticeMessage, INoticeMsgAdapter> {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in the outer class; the inner
     * decorator has its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Kept as a plain View because it is only handed to ImgLoadUtils and never read as an
     * ImageView.
     */
    private View mPic;
    private TextView mTitle;
    private TextView mContent;
  
    @Override
    public IExtraAdapter createExtraAdapter(IExtraAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return createExtraAdapter((INoticeMsgAdapter)adapter);
    }
    
    public NoticeMsgView(Context context) {
        // Chains to the two-argument constructor with null attrs, which passes 0 as defStyleAttr;
        // the PatchProxy check runs only after the whole chain, so it cannot skip the super call.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "48dead222bf78b5166c7890ec625d3c8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "48dead222bf78b5166c7890ec625d3c8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public NoticeMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "564edb674bdf8277e7127c918bca8548", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "564edb674bdf8277e7127c918bca8548", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public NoticeMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "8eb3bfbe2382050439a6cd7eeebdfff7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "8eb3bfbe2382050439a6cd7eeebdfff7", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public int getContentLayoutResourceId() {
        Exist.b(Exist.a() ? 1 : 0);
        // The content layout for a notice; it must contain the three ids looked up in
        // initViewExtra, or findViewById returns null and bindView fails on the title.
        return R.layout.xm_sdk_chat_notice_msg;
    }

    @Override
    public void initViewExtra(View contentView, UIMessage uiMessage) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{contentView, uiMessage}, this, changeQuickRedirect, false, "4c080359fc191ea41622f85aa33c39ea", 6917529027641081856L, new Class[]{View.class, UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView, uiMessage}, this, changeQuickRedirect, false, "4c080359fc191ea41622f85aa33c39ea", new Class[]{View.class, UIMessage.class}, Void.TYPE);
            return;
        }
        mPic = contentView.findViewById(R.id.xm_sdk_img_chat_pub_notice_pic);
        mTitle = (TextView) contentView.findViewById(R.id.xm_sdk_tv_chat_pub_notice_title);
        // The content TextView is found under an id with an img prefix, unlike the title's tv
        // prefix; the cast to TextView still has to hold.
        mContent = (TextView) contentView.findViewById(R.id.xm_sdk_img_chat_pub_notice_detail);
    }

    public INoticeMsgAdapter createExtraAdapter(INoticeMsgAdapter userAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        // The user adapter is the decorator's first argument and a new NoticeMsgAdapter the
        // second, @NonNull default; getNonNullAdapter then picks which one answers each call.
        return PatchProxy.isSupport(new Object[]{userAdapter}, this, changeQuickRedirect, false, "b98a9c5bf450ada1b24f59d1226c4a9f", 6917529027641081856L, new Class[]{INoticeMsgAdapter.class}, INoticeMsgAdapter.class) ? (INoticeMsgAdapter)PatchProxy.accessDispatch(new Object[]{userAdapter}, this, changeQuickRedirect, false, "b98a9c5bf450ada1b24f59d1226c4a9f", new Class[]{INoticeMsgAdapter.class}, INoticeMsgAdapter.class) : new NoticeMsgAdapterDecorator(userAdapter, new NoticeMsgAdapter());
    }

    @Override
    public void onContentClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d51cdbff77e986232fec034bef2f6bc5", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d51cdbff77e986232fec034bef2f6bc5", new Class[]{View.class}, Void.TYPE);
        } else {
            // Uses the raw message's link as the page to open and its title as the page title.
            ViewUtils.startWebViewActivity(getContext(), mMsg.getRawMsg().getLink(), mMsg.getRawMsg().getTitle());
        }
    }

    @Override
    public void bindView(UIMessage uiMessage) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uiMessage}, this, changeQuickRedirect, false, "cb6517242d463a1e9103cf16d6bc506d", 6917529027641081856L, new Class[]{UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uiMessage}, this, changeQuickRedirect, false, "cb6517242d463a1e9103cf16d6bc506d", new Class[]{UIMessage.class}, Void.TYPE);
            return;
        }
        // Set before super.bindView so the base binding already sees the flag.
        setShowTimeStamp(true);
        super.bindView(uiMessage);
        NoticeMessage noticeMsg = (NoticeMessage) uiMessage.getRawMsg();
        mTitle.setText(noticeMsg.getTitle());
        // Only a positive limit is applied. For example, 3 caps the content at three lines, while
        // 0 or less leaves the TextView's current limit, from the layout or an earlier bind of a
        // reused view, untouched.
        if (mExtraAdapter.getNoticeMaxLines() > 0) {
            mContent.setMaxLines(mExtraAdapter.getNoticeMaxLines());
        }
        // Null or empty content hides the view with GONE so it takes no space; VISIBLE is set
        // again for non-empty content because a reused view may have been hidden by an earlier
        // bind.
        if (!TextUtils.isEmpty(noticeMsg.getContent())) {
            mContent.setText(noticeMsg.getContent());
            mContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.GONE);
        }
        // The image URL is turned into a Uri. The link placeholder drawable shows while loading
        // and the no-exist drawable on failure, and the constant 1 is passed through as given.
        ImgLoadUtils.loadImgWithPlaceHolderAndError(mPic, UriHelper.urlToUri(noticeMsg.getImage()), 1, R.drawable.xm_sdk_chat_ic_link_default_picture, R.drawable.xm_sdk_img_no_exist);
    }
    
    /**
     * Fulfils INoticeMsgAdapter by forwarding to whichever of the wrapped and default adapters the
     * base decorator's getNonNullAdapter returns.
     */
    private final class NoticeMsgAdapterDecorator extends BaseCommonView<NoticeMessage, INoticeMsgAdapter>.ExtraMsgAdapterDecorator<INoticeMsgAdapter> implements INoticeMsgAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        public NoticeMsgAdapterDecorator(INoticeMsgAdapter adapter, @NonNull INoticeMsgAdapter defaultAdapter) {
            super(adapter, defaultAdapter);
            if (PatchProxy.isSupport(new Object[]{NoticeMsgView.this, adapter, defaultAdapter}, this, changeQuickRedirect, false, "b8002a60c92cb3fb7aacc1a1b9add865", 6917529027641081856L, new Class[]{NoticeMsgView.class, INoticeMsgAdapter.class, INoticeMsgAdapter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NoticeMsgView.this, adapter, defaultAdapter}, this, changeQuickRedirect, false, "b8002a60c92cb3fb7aacc1a1b9add865", new Class[]{NoticeMsgView.class, INoticeMsgAdapter.class, INoticeMsgAdapter.class}, Void.TYPE);
            }
        }

        @Override
        public final int getNoticeMaxLines() {
            Exist.b(Exist.a() ? 1 : 0);
            // Unless PatchProxy dispatches the call, the limit comes from the selected adapter;
            // bindView applies it only when it is positive.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8eabb28addc15b572f9be1f92ef56b2f", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8eabb28addc15b572f9be1f92ef56b2f", new Class[0], Integer.TYPE)).intValue() : getNonNullAdapter().getNoticeMaxLines();
        }
    }

}
