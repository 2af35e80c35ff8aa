/*
 * Base for controllers that request an SMS verification code for a phone number. The constructor
 * stores the root view and owner, then calls onCreate so the subclass can bind its views, then
 * generateSMSPresenter so the subclass can create the presenter. performClick packs the country
 * code, phone and login flags into a RetrieveInfo and hands it to that presenter, logging a click
 * stat first when tracking data is set. onPause unsubscribes the presenter and onDestroy destroys
 * it, so every subclass must assign sendSMSPresenter in generateSMSPresenter.
 */
package com.meituan.epassport.core.business.sms;

import android.text.TextUtils;
import android.view.View;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.BasicViewController;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.core.presenter.AbsSendSMSPresenter;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbsSMSController extends BasicViewController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null in onDestroy, so code reached after destruction must check it.
     */
    protected ViewControllerOwner<SendSmsResult> owner;
    /**
     * Assigned by the subclass in generateSMSPresenter and used by performClick, onPause and
     * onDestroy.
     */
    protected AbsSendSMSPresenter<SendSmsResult, RetrieveInfo> sendSMSPresenter;
    protected View root;

    /*真正开始倒计时*/
    public abstract void startTicker();

    /**
     * Click-tracking values, null until their setters are called.
     */
    private String pageInfo, cid, bid;

    public AbsSMSController(ViewControllerOwner<SendSmsResult> owner, View view) {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // normal body is skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(new Object[]{owner, view}, this, changeQuickRedirect, false, "353559dc946edc06989aaac4a2be3719", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{owner, view}, this, changeQuickRedirect, false, "353559dc946edc06989aaac4a2be3719");
            return;
        }
        // root and owner must be set before onCreate, because subclasses look up views from root
        // and read owner there.
        root = view;
        this.owner = owner;
        // These overridable calls run before any subclass constructor body or subclass field
        // initializer, so a subclass field with an initializer would be overwritten after onCreate
        // had set it.
        onCreate();
        generateSMSPresenter();
    }

    /*初始化SMSPresenter*/
    public abstract void generateSMSPresenter();

    /*发送验证码请求-封装*/
    public void performClick(int country, String phone) {
        if (PatchProxy.isSupport(new Object[]{new Integer(country), phone}, this, changeQuickRedirect, false, "2207beda3686e9d9eb9cd742fcb2d529", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(country), phone}, this, changeQuickRedirect, false, "2207beda3686e9d9eb9cd742fcb2d529");
            return;
        }
        //点击埋点
        if (!TextUtils.isEmpty(pageInfo) && !TextUtils.isEmpty(cid) && !TextUtils.isEmpty(bid)) {
            StatUtil.onClick(pageInfo, cid, bid);
        }
        RetrieveInfo info = new RetrieveInfo();
        info.setIntercode(country);
        info.setMobile(phone);
        info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        // The login flag comes from the owner's current mode, so it is read again on every click.
        info.setWaiMaiLogin(ParamMeasureSpec.isWaimaiLogin(owner.mode()));
        sendSMSPresenter.execute(info);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e98abf1e0d1296edb0e8ae2743701f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e98abf1e0d1296edb0e8ae2743701f8");
            return;
        }
        // Unsubscribes only; the presenter stays alive for reuse after the page resumes.
        sendSMSPresenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "688b8c20e10d5a1ca5f1ec9371986b1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "688b8c20e10d5a1ca5f1ec9371986b1a");
            return;
        }
        sendSMSPresenter.onDestroy();
        owner = null;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    /*相关埋点信息*/
    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }
}
