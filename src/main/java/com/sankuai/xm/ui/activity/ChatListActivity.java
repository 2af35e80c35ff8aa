/*
 * Hosts a ChatListFragment in an activity whose custom title bar shows a title and an optional
 * right-side image taken from the launching intent. onCreate creates the title bar before
 * super.onCreate and setContentView, then reads the extras and attaches or reuses the fragment.
 * setTitle later keeps the stored title and the bar in step. Every method except getTitleBar first
 * asks PatchProxy whether a patch is registered and, if so, dispatches to the patch instead of
 * running its own body.
 */
package com.sankuai.xm.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.chatlistfragment.ChatListFragment;
import com.sankuai.xm.ui.titlebar.LeftBackRightImageTitleBar;

import pnf.this_.object.does.not.Exist;

public class ChatListActivity extends BaseActivity {

    public static final String TAG = "ChatListActivity";
    /**
     * Intent extra key read as a CharSequence and shown as the title bar text.
     */
    public static final String CHAT_TITLE = "chat_list_title";
    /**
     * Intent extra key for a drawable resource id; only values above 0 are applied to the title
     * bar.
     */
    public static final String RIGHT_IMG_RES = "right_img_res";
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChatListFragment chatListFragment;
    private CharSequence title;
    private int rightImgRes;
    private LeftBackRightImageTitleBar titleBar;

    public ChatListActivity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7a5ae25c2902f282a04258ed0be4739d", 4611686018427387904L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7a5ae25c2902f282a04258ed0be4739d", new Class[]{}, void.class);
        } else {
            // -1 keeps the right image unset when the launching intent is null and never
            // overwrites this value.
            rightImgRes = -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "16b0aa44981b5851a0ac3bb6153d7129", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "16b0aa44981b5851a0ac3bb6153d7129", new Class[]{Bundle.class}, void.class);
            return;
        }
        // The bar gets its pre-layout call before super.onCreate and setContentView and its
        // post-layout call after them; keep this order when adding layout steps.
        titleBar = new LeftBackRightImageTitleBar(this);
        titleBar.onRreActivityLayout();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatlist_activity_layout);
        titleBar.onPostActivityLayout();
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getCharSequenceExtra(CHAT_TITLE);
            // A missing extra yields 0, which, like the constructor's -1, fails the check below
            // and leaves the right image unset.
            rightImgRes = intent.getIntExtra(RIGHT_IMG_RES, 0);
        }

        if (rightImgRes > 0) {
            titleBar.setRightImage(rightImgRes);
        }
        titleBar.setTitle(title);

        // When the activity is recreated from saved state, the fragment manager may already hold
        // the fragment, so a new one is created and committed only when this lookup returns null.
        chatListFragment = (ChatListFragment) getSupportFragmentManager().findFragmentById(R.id.chatlist);

        if (chatListFragment == null) {
            chatListFragment = new ChatListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.chatlist, chatListFragment).commit();
        }
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "83c924a500e1952a54703d5b1bb153af", 4611686018427387904L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "83c924a500e1952a54703d5b1bb153af", new Class[]{}, void.class);
        } else {
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e2d18a03f89941993a8fcf72f0205aae", 4611686018427387904L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e2d18a03f89941993a8fcf72f0205aae", new Class[]{}, void.class);
        } else {
            super.onStop();
        }
    }

    /**
     * Returns null until onCreate has created the bar.
     */
    public LeftBackRightImageTitleBar getTitleBar() {
        Exist.b(Exist.a() ? 1 : 0);
        return titleBar;
    }

    /**
     * Updates both the stored title and the custom bar rather than only the activity title;
     * titleBar must already have been created in onCreate.
     */
    @Override
    public void setTitle(CharSequence title) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "5439fce680cd66960c1dfdb90fe59042", 4611686018427387904L, new Class[]{CharSequence.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "5439fce680cd66960c1dfdb90fe59042", new Class[]{CharSequence.class}, void.class);
        } else {
            this.title = title;
            titleBar.setTitle(title);
        }
    }
}
