package com.sankuai.xm.ui.activity;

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
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.titlebar.NNormalTitleBar;
import com.sankuai.xm.imui.common.util.LinkTitleLoader;

public class LinkActivity extends BaseActivity implements TextWatcher, View.OnClickListener, LinkTitleLoader.LinkMessageLoadCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "LinkActivity";

    private LinkTitleLoader loader;
    /**
     * Address from the last OK press after loadUrl has normalized it; a retry reloads it and the
     * sent card uses it as its link, so later edits to the field are not reflected until OK is
     * pressed again.
     */
    private String url;
    private NNormalTitleBar titleBar;

    public LinkActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "615b44a20774adffae99b5875f9ce112", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "615b44a20774adffae99b5875f9ce112", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // When PatchProxy reports a patch for this method, accessDispatch runs instead and the
        // body is skipped; every guarded method in both files follows this pattern.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9591173490fd2aecc7b116e6b0e3ff04", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9591173490fd2aecc7b116e6b0e3ff04", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.chat_activity_link);
        // The title bar must exist before initTitleBar configures it, and the loader must exist
        // before the listeners are attached, because a click on OK or on the failure view reaches
        // loader.loadUrl.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.fragment_toolbar);
        this.titleBar = new NNormalTitleBar(this, viewGroup);
        initTitleBar();
        this.loader = new LinkTitleLoader(this);
        setLinsteners();
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71f122e1dbab482379ae03029e20cd83", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71f122e1dbab482379ae03029e20cd83", new Class[0], Void.TYPE);
            return;
        }
        this.titleBar.setTitle(R.string.chat_link_title_text);
        // The right text button is the send action; it starts disabled and is enabled only by
        // onReceivedTitle, so a card cannot be sent before a title has loaded.
        this.titleBar.showRightTextButton();
        this.titleBar.setRightTextButtonText(R.string.chat_link_right_text);
        this.titleBar.setRightTextButtonListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6c0ea04611ec195a4c0c21ad4961e7e7", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6c0ea04611ec195a4c0c21ad4961e7e7", new Class[]{View.class}, Void.TYPE);
                } else {
                    LinkActivity.this.sendRichCard();
                }
            }
        });
        this.titleBar.setRightTextButtonEnable(false);
        this.titleBar.setOnBackListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a7e38074e50bafb7bb6df21e00cee390", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a7e38074e50bafb7bb6df21e00cee390", new Class[]{View.class}, Void.TYPE);
                } else {
                    LinkActivity.this.finish();
                }
            }
        });
    }

    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2aa5ed3547ff5928b1d5f11b2e9cc83", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2aa5ed3547ff5928b1d5f11b2e9cc83", new Class[0], Void.TYPE);
            return;
        }
        // Every exit path goes through here, including back and a successful send, so the keyboard
        // is hidden before the activity closes.
        UiUtils.hideKeyBoard(this);
        super.finish();
    }

    private void setLinsteners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67d67aab394ac98baba42a35909c507e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67d67aab394ac98baba42a35909c507e", new Class[0], Void.TYPE);
            return;
        }
        // The failure view is clickable so that tapping it retries the load with the stored url.
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.load_fail).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        ((EditText) findViewById(R.id.url)).addTextChangedListener(this);
    }

    /**
     * Called at the start of a load: clears the old title and disables send, so an earlier result
     * cannot be sent while the new page is loading.
     */
    public void onPrepare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "437ff2149f976e6c12cf9c5027fb57d8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "437ff2149f976e6c12cf9c5027fb57d8", new Class[0], Void.TYPE);
            return;
        }
        this.titleBar.setRightTextButtonEnable(false);
        ((TextView) findViewById(R.id.title)).setText("");
        findViewById(R.id.link_load_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(R.id.link_layout).setVisibility(View.GONE);
        findViewById(R.id.load_fail).setVisibility(View.GONE);
    }

    /**
     * Shows the loaded title and the link layout and enables send; the title text is what
     * sendRichCard later checks to decide whether a card can be built.
     */
    public void onReceivedTitle(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "4566bc687c548b7511a79adc4c0c8f4a", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "4566bc687c548b7511a79adc4c0c8f4a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.titleBar.setRightTextButtonEnable(true);
        ((TextView) findViewById(R.id.title)).setText(str);
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.link_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.load_fail).setVisibility(View.GONE);
    }

    /**
     * Hides the loading and link views and shows the retry view; send stays disabled because
     * onPrepare already turned it off.
     */
    public void onReceivedError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c700a0d898ca85ea43320873228e7bee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c700a0d898ca85ea43320873228e7bee", new Class[0], Void.TYPE);
            return;
        }
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.link_layout).setVisibility(View.GONE);
        findViewById(R.id.load_fail).setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "62fba1ea164b14b09201ed05705ba84d", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "62fba1ea164b14b09201ed05705ba84d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        if (R.id.btn_ok == id) {
            // The text is trimmed before the empty check, so input made only of spaces counts as
            // empty and shows the no-URL toast without touching url.
            String trim = ((EditText) findViewById(R.id.url)).getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showToast(this, R.string.chat_link_no_url);
                return;
            }
            this.url = trim;
            loadUrl();
        } else if (R.id.load_fail == id) {
            // Retry does not reread the field; it reloads whatever url already holds, which
            // already carries the prefix added by the previous load.
            loadUrl();
        } else if (R.id.clear == id) {
            ((EditText) findViewById(R.id.url)).setText("");
        }
    }

    private void loadUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a7b3939c6caf20099e4d68c793143a8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a7b3939c6caf20099e4d68c793143a8", new Class[0], Void.TYPE);
        } else if (this.url == null || !StringUtils.isUrl(this.url)) {
            ToastUtils.showToast(this, R.string.chat_link_input_error_tips);
        } else {
            if (!StringUtils.startWithHttp(this.url)) {
                this.url = "http://" + this.url;
            }
            // This activity is passed as the callback, so the loader's progress and outcome come
            // back through onPrepare, onReceivedTitle and onReceivedError.
            this.loader.loadUrl(this.url, this);
            UiUtils.hideKeyBoard(this);
        }
    }

    private void sendRichCard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f807a9cb86c29ca43c79f162c49faece", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f807a9cb86c29ca43c79f162c49faece", new Class[0], Void.TYPE);
            return;
        }
        // The field text is read only to choose the message: an empty title with an empty field
        // means no address was given, while an empty title with text present means no title has
        // loaded yet.
        String obj = ((EditText) findViewById(R.id.url)).getText().toString();
        String obj2 = ((TextView) findViewById(R.id.title)).getText().toString();
        if (TextUtils.isEmpty(obj2)) {
            if (TextUtils.isEmpty(obj)) {
                ToastUtils.showToast(this, R.string.chat_link_no_url);
            } else {
                ToastUtils.showToast(this, R.string.chat_link_no_tile);
            }
        } else {
            Intent intent = new Intent();
            RichCard richCard = new RichCard();
            richCard.setTitle(obj2);
            richCard.setContent(((TextView) findViewById(R.id.detail)).getText().toString());
            // The link comes from url, not from the field text read above, so it is the normalized
            // address that was actually loaded.
            richCard.setLinkUrl(this.url);
            intent.putExtra(RichCard.KEY_RICHCARD, richCard);
            // -1 is Activity.RESULT_OK; the caller reads the card from the Intent under
            // KEY_RICHCARD.
            setResult(-1, intent);
            finish();
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "6dc2f9bebb3809187a0d418709241d33", 6917529027641081856L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "6dc2f9bebb3809187a0d418709241d33", new Class[]{Editable.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(editable.toString())) {
            findViewById(R.id.clear).setVisibility(View.GONE);
            findViewById(R.id.btn_ok).setEnabled(false);
        } else {
            findViewById(R.id.clear).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_ok).setEnabled(true);
        }
    }

    /**
     * Parcelable card carrying title, picture URL, content and link URL, passed back to the caller
     * as an Intent extra.
     */
    public static class RichCard implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Parcelable.Creator<RichCard> CREATOR;
        /**
         * Intent extra key under which sendRichCard stores the card.
         */
        public static final String KEY_RICHCARD = "richcard";
        private String content;
        private String linkUrl;
        private String pictureUrl;
        private String title;

        public int describeContents() {
            return 0;
        }

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "230f9836cfbde7190044613813ffd063", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "230f9836cfbde7190044613813ffd063", new Class[0], Void.TYPE);
                // A patched initializer leaves the creator unset
                CREATOR = null;
            } else {
                // Rebuilds cards from a Parcel through the RichCard(Parcel) constructor and
                // creates typed arrays for the Parcelable framework.
                CREATOR = new Parcelable.Creator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final Object createFromParcel(Parcel parcel) {
                        return createFromParcel_2(parcel);
                    }

                    public final Object[] newArray(int i) {
                        return newArray_2(i);
                    }

                    public final RichCard createFromParcel_2(Parcel parcel) {
                        return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "7512d9003c9f0cc6878c0f1afa1319fd", 6917529027641081856L, new Class[]{Parcel.class}, RichCard.class) ? (RichCard) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "7512d9003c9f0cc6878c0f1afa1319fd", new Class[]{Parcel.class}, RichCard.class) : new RichCard(parcel);
                    }

                    public final RichCard[] newArray_2(int i) {
                        return new RichCard[i];
                    }
                };
            }
        }

        public RichCard() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63f076f2cf85fdb0d77f05b7989fa0d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63f076f2cf85fdb0d77f05b7989fa0d9", new Class[0], Void.TYPE);
                return;
            }
            // A fixed default picture URL is set, since sendRichCard never sets one.
            this.pictureUrl = "http://images.example/mmc/__28451321__4189086.jpg";
        }

        public RichCard(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "978106f8c1d637a45565bcb325197d66", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "978106f8c1d637a45565bcb325197d66", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            // The default is written first but the parcel value then replaces it; reads must
            // follow the exact order of writeToParcel: title, pictureUrl, content, linkUrl.
            this.pictureUrl = "http://images.example/mmc/__28451321__4189086.jpg";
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

        public void writeToParcel(Parcel parcel, int i) {
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "7a711defb3bbac2e405da62df2b25ae2", 6917529027641081856L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "7a711defb3bbac2e405da62df2b25ae2", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // This write order is the contract for the RichCard(Parcel) constructor; reordering or
            // adding fields here requires the same change there.
            parcel.writeString(this.title);
            parcel.writeString(this.pictureUrl);
            parcel.writeString(this.content);
            parcel.writeString(this.linkUrl);
        }
    }
}
