/*
 * Screen where the user enters a link, has its page title fetched, and returns the result to the
 * calling activity as a parcelable RichCard. onCreate builds the title bar, creates a
 * LinkTitleLoader with this activity and wires the listeners. The OK button and the failure view
 * both go through loadUrl, which normalizes the stored url and asks the loader to fetch it. The
 * loader reports back through onPrepare, onReceivedTitle and onReceivedError, which swap the
 * loading, link and failure views and toggle the title bar's right button. That button runs
 * sendRichCard, which packs the shown title, detail text and stored url into the result and
 * finishes.
 */
package com.sankuai.xm.imui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.StringUtils;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.base.BaseActivity;
import com.sankuai.xm.imui.common.util.LinkTitleLoader;
import com.sankuai.xm.imui.common.util.UiUtils;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.theme.Theme;
import com.sankuai.xm.imui.theme.ThemeManager;

/**
 * 输入链接并生成富卡片的页面
 */
public class LinkActivity extends BaseActivity implements TextWatcher, View.OnClickListener, LinkTitleLoader.LinkMessageLoadCallBack {
    /**
     * Read by every PatchProxy.isSupport guard in this class; whenever such a guard returns true,
     * the call goes to PatchProxy.accessDispatch and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = LinkActivity.class.getSimpleName();

    /**
     * Created once in onCreate with this activity as argument; it reports progress back through
     * the three LinkMessageLoadCallBack methods below.
     */
    private LinkTitleLoader loader;
    private String url;

    /**
     * Owns the toolbar views; initTitleBar and every callback below use it, so it must be created
     * in onCreate before any of them run.
     */
    private DefaultTitleBarAdapter titleBar;

    /**
     * 富卡片对象，作为页面结果返回
     */
    public static class RichCard implements Parcelable {

        /**
         * Matches the literal extra key that sendRichCard uses for the result intent, so a caller
         * can read the card back under this name.
         */
        public static final String KEY_RICHCARD = "richcard";
        public static ChangeQuickRedirect changeQuickRedirect;
        private String linkUrl; //链接
        private String pictureUrl; //图片
        private String title; //标题
        private String content; //内容

        /**
         * Every new card starts with this fixed picture URL; sendRichCard never sets a picture, so
         * returned cards keep it.
         */
        public RichCard() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7631fbc281ab8375dcaffc5f89da6ddb", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7631fbc281ab8375dcaffc5f89da6ddb", new Class[0], Void.TYPE);
            } else {
                pictureUrl = "http://p1.cdn.example/mmc/__28451321__4189086.jpg";
            }
        }

        /**
         * Reads fields in the exact order writeToParcel writes them: title, pictureUrl, content,
         * linkUrl; changing one side without the other shifts every value into the wrong field.
         */
        public RichCard(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "b1b2205f48b60a36fbf7509c0951fe36", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "b1b2205f48b60a36fbf7509c0951fe36", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            // The default is assigned first but is immediately replaced by whatever pictureUrl
            // string the parcel carries, which may be null.
            this.pictureUrl = "http://p1.cdn.example/mmc/__28451321__4189086.jpg";
            this.title = parcel.readString();
            this.pictureUrl = parcel.readString();
            this.content = parcel.readString();
            this.linkUrl = parcel.readString();
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public String getPictureUrl() {
            return this.pictureUrl;
        }

        public void setPictureUrl(String str) {
            this.pictureUrl = str;
        }

        public String getContent() {
            return this.content;
        }

        public void setContent(String str) {
            this.content = str;
        }

        public String getLinkUrl() {
            return this.linkUrl;
        }

        public void setLinkUrl(String str) {
            this.linkUrl = str;
        }

        /**
         * No file descriptors are written, so no special content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the contract the Parcel constructor relies on; keep the two in
         * step when adding fields.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "e594682d0d4699969ae4e7e01e321e80", 6917529027641081856L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "e594682d0d4699969ae4e7e01e321e80", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            parcel.writeString(this.title);
            parcel.writeString(this.pictureUrl);
            parcel.writeString(this.content);
            parcel.writeString(this.linkUrl);
        }

        /**
         * Android's unmarshalling entry point for RichCard; createFromParcel simply delegates to
         * the Parcel constructor.
         */
        public static final Creator<RichCard> CREATOR = new Creator<RichCard>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public RichCard createFromParcel(Parcel parcel) {
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "fba212d977a0163752c08bdb14f22af1", 6917529027641081856L, new Class[]{Parcel.class}, RichCard.class)) {
                    return (RichCard) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "fba212d977a0163752c08bdb14f22af1", new Class[]{Parcel.class}, RichCard.class);
                }
                return new RichCard(parcel);
            }

            public RichCard[] newArray(int i) {
                return new RichCard[i];
            }
        };
    }

    public LinkActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18a1216c6fffcf6a31ddc9035fb13cda", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18a1216c6fffcf6a31ddc9035fb13cda", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "dfa55b4d6a5af219cd3592954aadbc60", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "dfa55b4d6a5af219cd3592954aadbc60", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate must run before setContentView and findViewById, which rely on the
        // activity being set up by the base class.
        super.onCreate(bundle);

        setContentView(R.layout.xm_sdk_link_activity);

        // The toolbar is inflated into this container from the layout, so the layout must be set
        // first or the lookup returns nothing to attach to.
        ViewGroup toolBarContainer = (ViewGroup) findViewById(R.id.fragment_toolbar);
        titleBar = new DefaultTitleBarAdapter();
        titleBar.onAttach(this);
        titleBar.createView(this, toolBarContainer);

        // Configures title text and buttons on the views created just above; calling it before
        // createView would touch views that do not yet exist.
        initTitleBar();

        // The loader keeps this activity as its callback target, which is why the activity
        // implements LinkMessageLoadCallBack.
        loader = new LinkTitleLoader(this);

        setListeners();

        // Presumably applies the current theme through the base class; onThemeChanged below is the
        // handler that paints the title bar, status bar and backgrounds.
        initTheme();
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07c745587d1f4e57469046bfadfb8540", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07c745587d1f4e57469046bfadfb8540", new Class[0], Void.TYPE);
            return;
        }
        titleBar.setTitle(R.string.xm_sdk_link_title_text);
        titleBar.showTextBack();
        titleBar.showRightTextButton();
        titleBar.setRightTextButtonText(R.string.xm_sdk_link_right_text);
        titleBar.setRightTextButtonListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "69425919c0e3c826a8255249fc6216e7", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "69425919c0e3c826a8255249fc6216e7", new Class[]{View.class}, Void.TYPE);
                } else {
                    sendRichCard();
                }
            }
        });
        // The send button starts disabled; only onReceivedTitle enables it, so a card can be sent
        // only after a title has arrived.
        titleBar.setRightTextButtonEnable(false);
        titleBar.setOnBackListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14a2fc92a7c16b68b30af5eb193bffa2", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "14a2fc92a7c16b68b30af5eb193bffa2", new Class[]{View.class}, Void.TYPE);
                } else {
                    LinkActivity.this.finish();
                }
            }
        });
    }

    /**
     * Hides the soft keyboard before closing so it does not linger over the previous screen; this
     * runs for the back button and after a card is sent.
     */
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6df4a8e317603fbded049659d36c05e2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6df4a8e317603fbded049659d36c05e2", new Class[0], Void.TYPE);
            return;
        }
        UiUtils.hideKeyBoard(this);
        super.finish();
    }

    private void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f80d69a4ccd89c7b24c35f837a2173cf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f80d69a4ccd89c7b24c35f837a2173cf", new Class[0], Void.TYPE);
            return;
        }

        // All three views share onClick below, which dispatches on the view id.
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.load_fail).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);

        ((EditText) findViewById(R.id.url)).addTextChangedListener(this);
    }

    /**
     * Called by the loader when a fetch starts: the send button is disabled again and the old
     * title is cleared, so sendRichCard cannot return a stale title while loading.
     */
    @Override
    public void onPrepare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4d1d6b2834a49162e853c28e6ca402f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4d1d6b2834a49162e853c28e6ca402f", new Class[0], Void.TYPE);
            return;
        }
        titleBar.setRightTextButtonEnable(false);

        ((TextView) findViewById(R.id.title)).setText("");

        // Only the spinner is shown inside the load area; the result and failure views are hidden
        // until one of the other callbacks runs.
        findViewById(R.id.link_load_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(R.id.link_layout).setVisibility(View.GONE);
        findViewById(R.id.load_fail).setVisibility(View.GONE);
    }

    /**
     * Shows the fetched title and enables sending; the title view's text is exactly what
     * sendRichCard later puts into the card.
     */
    @Override
    public void onReceivedTitle(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "8ff1f81c72905d0bff3390f9b2e3d532", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "8ff1f81c72905d0bff3390f9b2e3d532", new Class[]{String.class}, Void.TYPE);
            return;
        }
        titleBar.setRightTextButtonEnable(true);

        ((TextView) findViewById(R.id.title)).setText(str);

        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.link_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.load_fail).setVisibility(View.GONE);
    }

    /**
     * The send button is left as onPrepare set it, so after a failure it stays disabled until a
     * later load succeeds.
     */
    @Override
    public void onReceivedError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f02d20f18578bdbce4d3c1e98d91574", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f02d20f18578bdbce4d3c1e98d91574", new Class[0], Void.TYPE);
            return;
        }
        // Showing load_fail turns the failure view into a retry control, since its click calls
        // loadUrl with the stored url.
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.link_layout).setVisibility(View.GONE);
        findViewById(R.id.load_fail).setVisibility(View.VISIBLE);
    }

    /**
     * Single click handler for the OK, retry and clear views registered in setListeners.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "90576db9c857908a5bcf54c38690f924", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "90576db9c857908a5bcf54c38690f924", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        // The text is trimmed before checking, so input of only spaces enables the button in
        // afterTextChanged but still shows the no-url toast here instead of starting a load.
        if (R.id.btn_ok == id) {
            String trim = ((EditText) findViewById(R.id.url)).getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                this.url = trim;
                loadUrl();
            } else {
                ToastUtils.showToast(this, R.string.xm_sdk_link_no_url);
            }
        } else if (R.id.load_fail == id) {
            // Retry skips the text field and reloads this.url as last accepted, which may already
            // carry the added scheme.
            loadUrl();
        } else if (R.id.clear == id) {
            ((EditText) findViewById(R.id.url)).setText("");
        }
    }

    /**
     * Validates this.url with StringUtils.isUrl and shows an input-error toast when it is null or
     * rejected; otherwise it makes sure the url has an http prefix before handing it to the
     * loader.
     */
    private void loadUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35fe564331cc43c202c54f1dd0c35763", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35fe564331cc43c202c54f1dd0c35763", new Class[0], Void.TYPE);
        } else if (this.url == null || !StringUtils.isUrl(this.url)) {
            ToastUtils.showToast(this, R.string.xm_sdk_link_input_error_tips);
        } else {
            if (!StringUtils.startWithHttp(this.url)) {
                this.url = "http://" + this.url;
            }
            this.loader.loadUrl(this.url, this);
            // The keyboard is hidden after the load starts, so the result area is not covered
            // while the title loads.
            UiUtils.hideKeyBoard(this);
        }
    }

    /**
     * Builds the result only from what is on screen: the title and detail views plus the stored
     * url; the raw text field is read only to choose which toast to show.
     */
    private void sendRichCard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be8627e14b7ec44ba04f0bbadd6b11eb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be8627e14b7ec44ba04f0bbadd6b11eb", new Class[0], Void.TYPE);
            return;
        }
        String trim = ((EditText) findViewById(R.id.url)).getText().toString();
        String charSequence = ((TextView) findViewById(R.id.title)).getText().toString();
        // The title view is filled only by onReceivedTitle and cleared by onPrepare, so a
        // non-empty title means the last load succeeded.
        if (!TextUtils.isEmpty(charSequence)) {
            Intent intent = new Intent();
            RichCard richCard = new RichCard();
            richCard.setTitle(charSequence);
            richCard.setContent(((TextView) findViewById(R.id.detail)).getText().toString());
            richCard.setLinkUrl(this.url);
            intent.putExtra("richcard", richCard);
            // -1 is Activity.RESULT_OK; the card travels in the intent extras as a Parcelable,
            // under the same key as KEY_RICHCARD.
            setResult(-1, intent);
            finish();
        } else if (TextUtils.isEmpty(trim)) {
            // Reached when there is no title and the field is empty; with text but no title, the
            // no-title toast below is shown instead.
            ToastUtils.showToast(this, R.string.xm_sdk_link_no_url);
        } else {
            ToastUtils.showToast(this, R.string.xm_sdk_link_no_tile);
        }
    }

    /**
     * Only afterTextChanged is used; these two TextWatcher callbacks are required by the interface
     * and do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Keeps the clear icon and OK button in step with the field: both are off for empty text and
     * on for any character, including spaces.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "f7a5734aa83bee006464a8656d25424e", 6917529027641081856L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "f7a5734aa83bee006464a8656d25424e", new Class[]{Editable.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(editable.toString())) {
            findViewById(R.id.clear).setVisibility(View.GONE);
            findViewById(R.id.btn_ok).setEnabled(false);
        } else {
            findViewById(R.id.clear).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_ok).setEnabled(true);
        }
    }

    /**
     * Reapplies theme colors to the title bar, status bar and content view when the theme changes.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false, "bdd7866b66fd408bbc56af4321a7ca4b", 6917529027641081856L, new Class[]{Theme.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false, "bdd7866b66fd408bbc56af4321a7ca4b", new Class[]{Theme.class}, Void.TYPE);
            return;
        }

        titleBar.onThemeChanged(theme);
        // Both background calls target the same content view, so the content-area background is
        // applied after the page background and replaces it wherever both are set.
        ThemeManager.setStatusBarColor(theme.getStatusBarColor(), this);
        ThemeManager.setBackColor(theme.getPageBackgroundResource(), theme.getPageBackgroundColor(), getActivityContentView());
        ThemeManager.setBackColor(theme.getPageContentAreaBackgroundResource(), theme.getPageContentAreaBackgroundColor(), getActivityContentView());
    }
}
