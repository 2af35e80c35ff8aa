/*
 * Configures an anonymous group chat screen on top of the base group chat fragment: it supplies a
 * gray title bar, a tips banner and anonymous message and send-panel adapters, and serves as the
 * contact view of a GroupChatPresenter. onCreate builds that presenter, and onPrepareMsg and
 * onStart read it without a null check, so both depend on onCreate having run first. Before each
 * message is sent, the group id is attached, plus the group name and icon once the presenter holds
 * them. On start, a group-state request for the current user in this chat is attached through
 * PresenterManager, and enableInput and disableInput switch the input box on or off.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.contact.ContactContract;
import com.sankuai.meituan.retail.domain.usecase.FansGroupStateUseCase2;
import com.sankuai.meituan.retail.im.adapter.AnonymousMsgViewAdapter;
import com.sankuai.meituan.retail.im.adapter.AnonymousSendPanelAdapter;
import com.sankuai.meituan.retail.im.chat.BasicGroupChatFragment;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.presenter.GroupChatPresenter;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.theme.Theme;

import java.util.HashMap;
import java.util.Map;

public class SGAnonymousChatFragment extends BasicGroupChatFragment implements ContactContract.ContactView {
    /**
     * Every PatchProxy.isSupport check in this class reads this field; when a redirect is
     * installed, the method hands its arguments to PatchProxy.accessDispatch and returns that
     * result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate; it stays null before that, and onPrepareMsg and onStart would fail on it.
     */
    public GroupChatPresenter presenter;
    /**
     * Built lazily on the first getTitleBarAdapter call and reused after that, so the styling
     * below is applied once.
     */
    public DefaultTitleBarAdapter titleBarAdapter;

    static {
        Paladin.record(2759948039630909255L);
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // The fragment itself is the lifecycle owner handed out through the contact view contract.
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created right after the base onCreate, so it exists before the page is
        // reported as opened and before onStart runs.
        presenter = createPresenter();
        RetailIMManager.getInstance().onChatPageOpened();
    }

    private GroupChatPresenter createPresenter() {
        // Passes this fragment as the presenter's view.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82f42fd6b3df59c66c929cecc60e3f48", 4611686018427387904L) ? (GroupChatPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82f42fd6b3df59c66c929cecc60e3f48") : new GroupChatPresenter(this);
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30c57ead190f7406455eb391465111d6", 4611686018427387904L)) {
            return (TitleBarAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30c57ead190f7406455eb391465111d6");
        }
        if (titleBarAdapter == null) {
            titleBarAdapter = new DefaultTitleBarAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onThemeChanged(Theme theme) {
                    // The white title text color is written into the theme before the default
                    // handling applies that theme.
                    theme.setTitleBarTextColor(SGAnonymousChatFragment.this.getResources().getColor(R.color.white));
                    super.onThemeChanged(theme);
                }
            };
            titleBarAdapter.setBackgroundResource(R.color.gray_F4F4F5);
            titleBarAdapter.setTitle(R.string.retail_im_anonymous_name);
            titleBarAdapter.setTitleTextColor(getResources().getColor(R.color.retail_product_base_color_222222));
            titleBarAdapter.setSubTitleTextColor(getResources().getColor(R.color.retail_product_base_color_222222));
            titleBarAdapter.setBackImage(Paladin.trace(R.drawable.ic_actionbar_back_grey));
        }
        return titleBarAdapter;
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13765f588dbf26b567a7a882945f6266", 4611686018427387904L)) {
            return (ISendPanelAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13765f588dbf26b567a7a882945f6266");
        }
        // A new panel is built on every call, and couponDisabled is copied from hideCoupon at that
        // moment; a later change to hideCoupon does not reach a panel that was already returned.
        AnonymousSendPanelAdapter anonymousSendPanelAdapter = new AnonymousSendPanelAdapter(this.sessionConfig);
        anonymousSendPanelAdapter.couponDisabled = this.hideCoupon;
        return anonymousSendPanelAdapter;
    }

    @Override
    public IBannerAdapter getBannerAdapter() {
        // The banner is a fixed tips layout inflated with the activity as context and no parent;
        // it does not overlay the content, and its onDestroy has nothing to release.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "769de4ce3d3965360056dc237d6e9d7a", 4611686018427387904L) ? (IBannerAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "769de4ce3d3965360056dc237d6e9d7a") : new IBannerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container) {
                return View.inflate(SGAnonymousChatFragment.this.getActivity(), Paladin.trace(R.layout.retail_im_anonymous_view_chat_top_tips), null);
            }

            @Override
            public boolean isOverlay() {
                return false;
            }

            @Override
            public void onDestroy() {
            }
        };
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b864b42bf700cd0a2f0567273f436333", 4611686018427387904L) ? (IMsgViewAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b864b42bf700cd0a2f0567273f436333") : new AnonymousMsgViewAdapter();
    }

    @Override
    public boolean onPrepareMsg(UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "87c1e39862c9c7f2312e2112c0f282d9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "87c1e39862c9c7f2312e2112c0f282d9")).booleanValue();
        }
        // A null message gets no extension. Like every other path here, it returns false.
        if (message == null) {
            return false;
        }
        GroupChatPresenter presenter = this.presenter;
        IMMessage rawMsg = message.getRawMsg();
        // Attach the group info to the outgoing message
        if (presenter.view.getSessionId() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("groupId", String.valueOf(presenter.view.getSessionId().getChatId()));
            if (presenter.groupExtend != null) {
                map.put("groupName", presenter.groupExtend.groupName);
                map.put("groupUrl", presenter.groupExtend.groupIcon);
            }
            rawMsg.appendExtension(map);
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        GroupChatPresenter presenter = this.presenter;
        // Yields 0 when there is no session id, and 0 fails the check below.
        long chatId = getGroupChatId();
        // Query the group state once both the chat and the user are known
        if (chatId > 0L) {
            RetailIMManager.getInstance();
            long uid = IMClient.getInstance().getUid();
            // A request is attached only when both ids are positive; with uid 0, for example
            // before the IM client has a user, the group state is not queried. Each onStart
            // attaches a new request.
            if (uid > 0L) {
                FansGroupStateUseCase2.FansGroupStateParams requestValues = new FansGroupStateUseCase2.FansGroupStateParams(uid, chatId);
                PresenterManager.getInstance().attach(presenter.groupStateUseCase, requestValues,
                        presenter.new GroupStateSubscriber(presenter.view.getLifecycleOwner()));
            }
        }
    }

    private long getGroupChatId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec0858078957ce182b75adc51e5b84d2", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec0858078957ce182b75adc51e5b84d2")).longValue();
        }
        // Falls back to 0 when the fragment has no session id, which onStart treats as "no chat
        // yet".
        if (this.sessionId != null) {
            return this.sessionId.getChatId();
        }
        return 0L;
    }

    @Override
    public final void disableInput(String reason) {
        if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "9713d4442eeb059a688777d56f32ddb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "9713d4442eeb059a688777d56f32ddb7");
        } else {
            // The hint is always the anonymous chat-over string; the reason argument does not
            // change it.
            setInputEnabled(false, TextResources.getString(R.string.retail_im_anonymous_chat_over));
        }
    }

    @Override
    public final void enableInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5aa1b1ffd0a390b6913d346517f03366", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5aa1b1ffd0a390b6913d346517f03366");
        } else {
            // Re-enables input with an empty hint.
            setInputEnabled(true, "");
        }
    }

    @Override
    public final String getPageIdentity() {
        // Identity is derived from this fragment instance, so every fragment gets its own page
        // identity.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27d2472a007d6daa7462911330a4e696", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27d2472a007d6daa7462911330a4e696") : ObjectIdentity.identityOf(this);
    }
}
