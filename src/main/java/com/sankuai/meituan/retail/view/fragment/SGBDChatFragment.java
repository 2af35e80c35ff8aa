/*
 * Configures a one-to-one public chat page on top of the base public chat fragment. onCreateView
 * reads the other party's name and logo from the session's extra bundle, builds the base view, and
 * then retitles the title bar adapter if getTitleBarAdapter was called. onPrepareMsg writes those
 * two values, the current store's id, name and logo and the user's nickname as a JSON extension on
 * each outgoing message. onPostSendMessage reports every send result to IMMetricReporter before
 * deferring to the base class.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.im.IMMetricReporter;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.adapter.BDMsgViewAdapter;
import com.sankuai.meituan.retail.im.adapter.BDSendPanelAdapter;
import com.sankuai.meituan.retail.im.chat.BasicPubChatFragment;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.theme.Theme;

public class SGBDChatFragment extends BasicPubChatFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled in onCreateView from the extra bundle; stays null when there are no session params or
     * bundle, and is then sent as null in the extension.
     */
    public String bdLogo;
    /**
     * Replaced on each getTitleBarAdapter call, so it holds the adapter most recently handed to
     * the base class.
     */
    public BDTitleBarAdapter titleBarAdapter;
    public String bdName;

    static {
        Paladin.record(-5045196293760797616L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionParams sessionParams = getSessionParams();
        if (sessionParams != null) {
            Bundle bundle = sessionParams.getExtraParamBundle();
            if (bundle != null) {
                this.bdName = bundle.getString("bdName");
                this.bdLogo = bundle.getString("bdLogo");
            }
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The null check covers the case where the base view was built without asking for a title
        // bar adapter.
        if (this.titleBarAdapter != null) {
            this.titleBarAdapter.setTitle(getString(R.string.retail_im_bd_default_title));
            // The subtitle is hidden and also cleared, so the title bar shows only the default
            // title.
            this.titleBarAdapter.hideSubTitle();
            this.titleBarAdapter.setSubTitle("");
        }
        RetailIMManager.getInstance().onChatPageOpened();
        return rootView;
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        // No caching: each call creates a fresh adapter, and only the last one is kept for
        // onCreateView to retitle.
        this.titleBarAdapter = new BDTitleBarAdapter();
        return this.titleBarAdapter;
    }

    @Override
    public boolean onPrepareMsg(UIMessage pui) {
        if (pui == null) {
            return false;
        }
        // A fresh extension is built for every message; the store fields stay unset when
        // PoiManager has no PoiInfo.
        IMSessionExtend imSessionExtend = new IMSessionExtend();
        imSessionExtend.c_name = this.bdName;
        imSessionExtend.c_avatar_url = this.bdLogo;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            imSessionExtend.poi_id = poiInfo.wmPoiId;
            imSessionExtend.poi_name = poiInfo.poiName;
            imSessionExtend.poi_logo_url = poiInfo.logo;
        }
        imSessionExtend.poi_nickname = MsgUtils.getCurrentNickName();
        // Messages with no raw message are left unchanged; in every case the method returns false.
        if (pui.getRawMsg() != null) {
            pui.getRawMsg().setExtension(imSessionExtend.toJSONString());
        }
        return false;
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        return new BDSendPanelAdapter(this.sessionConfig);
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new BDMsgViewAdapter();
    }

    @Override
    public boolean onPostSendMessage(int code, UIMessage pui) {
        // A null UI message or raw message is reported with type 0; both the code and the type go
        // to the reporter as strings.
        int msgType = pui != null && pui.getRawMsg() != null ? pui.getRawMsg().getMsgType() : 0;
        IMMetricReporter.reportImEvent("send_message", code, String.valueOf(1016), String.valueOf(msgType));
        return super.onPostSendMessage(code, pui);
    }

    /**
     * An inner class, so it can read the fragment's resources for its colors.
     */
    class BDTitleBarAdapter extends DefaultTitleBarAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BDTitleBarAdapter() {
        }

        @Override
        public View createView(Context context, ViewGroup parent) {
            // The gray background, dark text and gray back icon are applied only after the base
            // class has created the view.
            View rootView = super.createView(context, parent);
            setBackgroundResource(R.color.gray_F4F4F5);
            setTitleTextColor(SGBDChatFragment.this.getResources().getColor(R.color.retail_product_base_color_222222));
            setSubTitleTextColor(SGBDChatFragment.this.getResources().getColor(R.color.retail_product_base_color_222222));
            setBackImage(Paladin.trace(R.drawable.ic_actionbar_back_grey));
            return rootView;
        }

        @Override
        public void onThemeChanged(Theme theme) {
            // Reapplied after every theme change, so the right button keeps the dark text color
            // over whatever the theme set.
            super.onThemeChanged(theme);
            setRightTextColorRes(R.color.retail_product_base_color_222222);
        }

        private void setRightTextColorRes(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c1ced882e1584d483fb6979244e5f643", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c1ced882e1584d483fb6979244e5f643");
            } else if (getRightTextButton() != null) {
                getRightTextButton().setTextColor(SGBDChatFragment.this.getResources().getColorStateList(i));
            }
        }
    }
}
