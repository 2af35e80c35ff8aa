/*
 * Lets the user edit a bulletin text of up to 120 characters and submit it to the server. A
 * TextWatcher is built in the constructor and attached in onCreate, once ButterKnife has bound the
 * views. It keeps the counter view showing the current length, coloured by whether the text is
 * empty, within the limit or over it. The finish menu action checks the same limit: over it a
 * toast is shown; otherwise changeBulletin sends the trimmed text as the "bulletin" parameter,
 * shows a progress indicator and closes the screen only on success.
 */
package com.sankuai.wme.me.restaurant;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoUpdater;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;

public class EditBulletinActivity extends BaseTitleBackActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound on the bulletin length in characters, shared by the live counter colouring and
     * the submit check; a length of exactly 120 is still accepted.
     */
    private static final int MAX_LIMIT_BULLETIN_LENGTH = 120;
    @BindView(R.id.et_edit_bulletin)
    public EditText mInputBulletin;
    @BindView(R.id.tv_bulletin_length)
    public TextView mBulletinLength;

    /**
     * Created in the constructor but attached only in onCreate, because the EditText it reads is
     * not bound until ButterKnife.bind has run.
     */
    private TextWatcher textWatcher;

    static {
        PaladinResolver.register("529a9d0c53f06030111979dd17f2f0a7");
    }

    public EditBulletinActivity() {
        // When PatchProxy reports a redirect for this member, the call is handed to it and the
        // body below is skipped; the same guard opens every method in this file.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "763ebc89b1d28e1ed02a51b8c4948f92", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "763ebc89b1d28e1ed02a51b8c4948f92");
            return;
        }
        textWatcher = new TextWatcher() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "c1fcbf27215e11d5268d4be08fc50ed4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "c1fcbf27215e11d5268d4be08fc50ed4");
                    return;
                }
                // Reads the text through mInputBulletin, the only view this watcher is attached
                // to, rather than through s. Example: 130 characters shows "130" in highlight red,
                // 45 shows "45" in dark black, and empty text shows "0" in light gray.
                if (TextUtils.isEmpty(mInputBulletin.getText())) {
                    mBulletinLength.setText("0");
                    mBulletinLength.setTextColor(getResources().getColor(R.color.order_txt_light_gray));
                } else if (mInputBulletin.getText().length() > MAX_LIMIT_BULLETIN_LENGTH) {
                    // Concatenating with "" turns the length into text; passing the int itself to
                    // setText would be taken as a string resource id.
                    mBulletinLength.setText("" + mInputBulletin.getText().length());
                    mBulletinLength.setTextColor(getResources().getColor(R.color.me_txt_highlight_red));
                } else {
                    mBulletinLength.setText("" + mInputBulletin.getText().length());
                    mBulletinLength.setTextColor(getResources().getColor(R.color.me_txt_dark_black));
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5e5c353b1df470efcb9625fe6df0fb94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5e5c353b1df470efcb9625fe6df0fb94");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_edit_bulletin));
        ButterKnife.bind(this);
        // Added after binding, so mInputBulletin is non-null when the watcher first fires.
        mInputBulletin.addTextChangedListener(textWatcher);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a80c4afbfe9f30658b38378f20142bc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a80c4afbfe9f30658b38378f20142bc8");
            return;
        }
        super.onStart();
        // Runs on every onStart, not only the first, so it repeats each time the screen returns to
        // the foreground.
        init();

    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "469262f9052acb0244cb0e60988b731c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "469262f9052acb0244cb0e60988b731c");
            return;
        }
        // Reports a page view to OceanTracker under a fixed page id on each resume, before the
        // superclass handling.
        OceanTracker.track(this, "c_cgzgkg5k");
        super.onResume();
    }



    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbd241b9155da551c3d0402c2ce5e49d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbd241b9155da551c3d0402c2ce5e49d");
            return;
        }
        String originBulletin = "";
        if (!TextUtils.isEmpty(originBulletin)) {
            mInputBulletin.setText(originBulletin);
            mInputBulletin.setSelection(originBulletin.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "d4a207ba8fef4b9ff7f1aedf4602ebd2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "d4a207ba8fef4b9ff7f1aedf4602ebd2");
        }
        // The inflated menu holds the action_finish_edit_bulletin item handled below; returning
        // true lets the menu be shown.
        getMenuInflater().inflate(R.menu.edit_bulletin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "6b79b04511ad525648efcc870ca76b80", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "6b79b04511ad525648efcc870ca76b80");
        }
        int id = item.getItemId();

        if (id == R.id.action_finish_edit_bulletin) {
            // The limit is checked on the untrimmed text: 121 characters shows the limit toast,
            // while 120 or empty text goes to changeBulletin. Example: 125 characters ending in 10
            // spaces is rejected even though the trimmed text would be 115.
            if (!TextUtils.isEmpty(mInputBulletin.getText()) && mInputBulletin.getText().length() > MAX_LIMIT_BULLETIN_LENGTH) {
                ToastUtils2.show((Context) this, String.format(getString(R.string.restaurant_bulletin_limit), MAX_LIMIT_BULLETIN_LENGTH));
            } else {
                changeBulletin();
            }
            // Returns true for the finish action in both branches, so the click counts as handled
            // whether or not a request was sent.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void changeBulletin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b2c09bced3c0b4634607b715de34490", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b2c09bced3c0b4634607b715de34490");
            return;
        }
        CharSequence sequence = mInputBulletin.getText();
        // A null text becomes "", and trimming turns whitespace-only input into "", which is still
        // submitted.
        String newBulletin = sequence == null ? "" : sequence.toString().trim();
        // The progress indicator stays until one of the callbacks below hides it.
        showProgress(PoiLabelHelper.getFormattedLabel(this, R.string.message_poi_info_change_poi_bulletin, 1));
        HashMap<String, String> params = new HashMap<>();
        params.put("bulletin", newBulletin);
        // The map carries only the "bulletin" key; the activity's network tag is passed along with
        // the request.
        PoiInfoUpdater.updateCommon2(params, getNetWorkTag(), new ResponseCallback<BaseResponse<PoiInfo>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@NonNull BaseResponse<PoiInfo> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0d47df7f490466c8bfdc09198e0498ea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0d47df7f490466c8bfdc09198e0498ea");
                    return;
                }
                hideProgress();
                // Success closes the screen after hiding the progress indicator.
                finish();
            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse<PoiInfo>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "982e4acb16a70748cf94d9eb88df918a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "982e4acb16a70748cf94d9eb88df918a");
                    return;
                }

                // Failure runs the callback's default handling and hides the progress indicator,
                // but the screen stays open with the typed text so the user can submit again.
                super.onFailure(error);
                hideProgress();
            }
        });
    }
}
