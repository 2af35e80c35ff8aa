/*
 * Shows an incoming chat message as a full-width, non-focusable banner pinned to the top of the
 * activity's window. The caller fills the public fields before the dialog is shown, because
 * onCreate reads them once to build the view and nothing redraws it later. Taps go to
 * NewMessageClickListener and swipes to ScrollDismissListener. Both read the dialog's state back
 * through the static getMessage and getBizType helpers, and fetchGroupExtend supplies group data
 * off the main thread.
 */
package com.sankuai.meituan.retail.im.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.meituan.retail.widget.HeaderView;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooScrollerLayout;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 前台新消息提示框
 */
public final class NewMessageDialog extends SessionDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1995399736157025997L);
    }

    /**
     * Message being announced; a null value makes a tap do nothing, and it also decides whether
     * the complaint label shows.
     */
    public IMMessage message;

    /**
     * Business type code; 1027 turns on at-me highlighting, and together with 1001, 1016, 1029 and
     * 1038 it selects which chat a tap opens.
     */
    public short bizType;

    public String headerUrl;

    public String name;

    /**
     * Text for the content line; highlightAtMe may replace it with a colored copy during onCreate.
     */
    public SpannableString content;

    public boolean isGroup = false;

    public NewMessageDialog(Activity activity) {
        super(activity, 1);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(activity, Paladin.trace(R.layout.retail_im_new_msg_dialog_layout), null);

        BRooScrollerLayout scrollerLayout = rootView.findViewById(R.id.sl_im_layout);
        scrollerLayout.direction = BRooScrollerLayout.DIRECTION_VERTICAL;
        scrollerLayout.setDisableTopOrLeftSwipe();
        // Configures the scroller for vertical movement before attaching the listener that closes
        // the banner on a swipe.
        scrollerLayout.setOnDismissScrollListener(new ScrollDismissListener(this));

        ConstraintLayout layout = rootView.findViewById(R.id.im_new_message_dialog);
        // The whole banner is the tap target.
        layout.setOnClickListener(new NewMessageClickListener(this));

        HeaderView headerView = rootView.findViewById(R.id.iv_im_img);
        // The header image depends on bizType, isGroup and headerUrl, so all three must be set
        // before show().
        headerView.setHeader(bizType, isGroup, headerUrl);


        TextView nameView = rootView.findViewById(R.id.tv_im_name);
        TextView contentView = rootView.findViewById(R.id.tv_im_content);

        nameView.setText(name);

        //@我的消息需要高亮
        highlightAtMe();

        // highlightAtMe must run before this line because it replaces content with the colored
        // copy that setText then shows.
        contentView.setText(content);

        // 投拆消息标签
        TextView label = (TextView) rootView.findViewById(R.id.label);
        // The label text is fixed; only its visibility depends on the message's sub type.
        boolean visible = ImMessageUtils.isSubType1Message(message);
        label.setVisibility(visible ? View.VISIBLE : View.GONE);
        label.setText("用户投拆");

        setContentView(rootView);
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        window.setGravity(Gravity.TOP);
        // Together with top gravity, this stretches the banner to the screen width reported by
        // DisplayUtil2.
        wmlp.width = DisplayUtil2.getScreenWidth(activity);
        window.setAttributes(wmlp);
        window.setWindowAnimations(R.style.retail_im_dialog_anim);
        // FLAG_NOT_FOCUSABLE leaves input focus with the activity underneath while the banner is
        // visible.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setCanceledOnTouchOutside(false);
        // This later call overrides the false set just above, so touching outside the banner
        // cancels it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Static accessors let the listener and subscriber classes read the dialog's state; the dialog
     * argument must be non-null.
     */
    public static IMMessage getMessage(NewMessageDialog dialog) {
        return dialog.message;

    }

    /**
     * Returns a cold Observable, so nothing runs until subscribe. The parse in GroupExtendFunc
     * then runs on the io scheduler, and the single result is delivered on the Android main
     * thread, where opening a screen is allowed. When PatchProxy.isSupport is true, the dispatched
     * result is returned instead.
     */
    public static Observable fetchGroupExtend(NewMessageDialog dialog, IMMessage message) {
        ChangeQuickRedirect changeQuickRedirect = NewMessageDialog.changeQuickRedirect;
        Object[] objArr = {message};
        return PatchProxy.isSupport(objArr, dialog, changeQuickRedirect, false, "bd462e78b96af57bf3144798084fe3fa", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, dialog, changeQuickRedirect, false, "bd462e78b96af57bf3144798084fe3fa") : Observable.just(message).flatMap(new GroupExtendFunc(dialog)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static short getBizType(NewMessageDialog dialog) {
        return dialog.bizType;
    }


    /**
     * Builds the same view and window setup as onCreate but leaves setCanceledOnTouchOutside at
     * false.
     */
    private void initView() {
        View rootView = View.inflate(activity, Paladin.trace(R.layout.retail_im_new_msg_dialog_layout), null);

        BRooScrollerLayout scrollerLayout = rootView.findViewById(R.id.sl_im_layout);
        scrollerLayout.direction = BRooScrollerLayout.DIRECTION_VERTICAL;
        scrollerLayout.setDisableTopOrLeftSwipe();
        scrollerLayout.setOnDismissScrollListener(new ScrollDismissListener(this));

        ConstraintLayout layout = rootView.findViewById(R.id.im_new_message_dialog);
        layout.setOnClickListener(new NewMessageClickListener(this));

        HeaderView headerView = rootView.findViewById(R.id.iv_im_img);
        headerView.setHeader(bizType, isGroup, headerUrl);


        TextView nameView = rootView.findViewById(R.id.tv_im_name);
        TextView contentView = rootView.findViewById(R.id.tv_im_content);

        nameView.setText(name);

        //@我的消息需要高亮
        highlightAtMe();

        contentView.setText(content);

        // 投拆消息标签
        TextView label = (TextView) rootView.findViewById(R.id.label);
        boolean visible = ImMessageUtils.isSubType1Message(message);
        label.setVisibility(visible ? View.VISIBLE : View.GONE);
        label.setText("用户投拆");

        setContentView(rootView);
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        window.setGravity(Gravity.TOP);
        wmlp.width = DisplayUtil2.getScreenWidth(activity);
        window.setAttributes(wmlp);
        window.setWindowAnimations(R.style.retail_im_dialog_anim);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setCanceledOnTouchOutside(false);
    }

    /*
    展示头像
     */
    private void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    private void setBizType(short bizType) {
        this.bizType = bizType;
    }

    private void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    /*
    展示姓名
     */
    private void setName(String name) {
        this.name = name;
    }

    /*
    展示内容
     */
    private void setContentText(String content) {
        // Null or empty input becomes an empty SpannableString, so content is never null after
        // this setter.
        this.content = new SpannableString(TextUtils.isEmpty(content) ? "" : content);
    }

    private void setContent(SpannableString spannableString) {
        this.content = spannableString;
    }

    private void setMessage(IMMessage message) {
        this.message = message;
    }

    /**
     * Instance form of fetchGroupExtend with the same io-then-main-thread scheduling.
     */
    private Observable<IMSession.GroupExtend> loadGroupExtend(IMMessage message) {
        ChangeQuickRedirect changeQuickRedirect = NewMessageDialog.changeQuickRedirect;
        Object[] objArr = {message};
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bd462e78b96af57bf3144798084fe3fa", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bd462e78b96af57bf3144798084fe3fa") : Observable.just(message).flatMap(new GroupExtendFunc(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Colors the at-me label text inside content using retail_im_base_color_D04843, replacing
     * content with the colored copy.
     */
    private void highlightAtMe() {
        ChangeQuickRedirect changeQuickRedirect = NewMessageDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4dad80abe7c0af730f73277152f4b1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4dad80abe7c0af730f73277152f4b1c");
            return;
        }
        // 高亮处理部分
        if (bizType == 1027 && !TextUtils.isEmpty(content)) {
            SpannableString stringBuilder = StringUtils2.applyColorSpan(content.toString(), TextResources.getString(R.string.retail_im_label_at_me), TextResources.getColor(R.color.retail_im_base_color_D04843));
            // A null result from applyColorSpan keeps the original content, so this step never
            // sets content to null.
            if (stringBuilder == null) {
                stringBuilder = content;
            }
            content = stringBuilder;
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

}
