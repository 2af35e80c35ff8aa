/*
 * Shows a help screen for adding items from a photo of a menu, and forwards the picture the user
 * supplies to the menu-scanning screen. onCreate stores the category id and name from the
 * launching Intent in fields. The button handler opens an upload popup, whose result returns
 * through onActivityResult. That method sends the picture path and the stored category to the
 * "/exfood/picture/ScanMenuActivity" route and closes this screen. Leaving by back or by the
 * toolbar home button clears the picture cache first, and each method runs the
 * PatchProxy-dispatched replacement instead of its own body when PatchProxy reports support.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture;

import com.sankuai.wme.wmproduct.exfood.picture.PictureIntentConstants;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.common.PictureCommonHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.Router;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.LogUtils;

public class AddPictureHelpActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long mTagId;//菜品分类Id
    private String mTagName;//菜品分类名称

    /**
     * Filled by ButterKnife.bind in onCreate and cleared by the binding's unbind, so it is
     * non-null only between those calls; it also serves as the anchor view for the upload popup.
     */
    @BindView(R.id.tv_add_food_ready)
    public TextView mAddFoodReady;

    public AddPictureHelpActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f7ff7e528b07576eea0aa2907378fe5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f7ff7e528b07576eea0aa2907378fe5", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports a patch for this method, the dispatched replacement runs and
        // none of the setup below happens.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4b200771bbadeff27387c929a24052d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4b200771bbadeff27387c929a24052d", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_add_food_menu);
            // Must follow setContentView: binding looks up tv_add_food_ready in the inflated
            // layout, and a missing required view makes the bind throw.
            ButterKnife.bind(this);
            // A launch without the extra leaves mTagId at 0 and mTagName null, and both are
            // forwarded unchanged to the scan screen.
            mTagId = getIntent().getLongExtra(PictureIntentConstants.EXTRA_TAG_ID, 0);
            mTagName = getIntent().getStringExtra(PictureIntentConstants.EXTRA_TAG_NAME);
            PictureCommonHelper.addPictureStatistics();
        }
    }

    @OnClick(R.id.tv_add_food_ready)
    public void takePictureByMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "690e91592c9a6a6378fa0c2effedc192", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "690e91592c9a6a6378fa0c2effedc192", new Class[0], Void.TYPE);
        } else {
            // Only opens the popup; the chosen or captured picture comes back later through
            // onActivityResult.
            com.sankuai.wme.wmproduct.util.FoodUtil.uploadMenuPicturePopup(this, mAddFoodReady);
            PictureCommonHelper.addPictureClickStatistics();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "f536b2cb17c9a87e36338b8bc709e5b8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "f536b2cb17c9a87e36338b8bc709e5b8", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Lets the base activity see every result before the request codes below are checked.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The picture arrives as a content Uri in data and is resolved to a file path. The
            // screen finishes even when data is null or the path is empty, for example after a
            // cancelled pick, and then nothing is opened.
            case 10006:
                if (data != null && data.getData() != null) {
                    String picturePath = PictureProcessController.findRealPath(this, data.getData());
                    if (!TextUtils.isEmpty(picturePath)) {
                        Router.getInstance().build("/exfood/picture/ScanMenuActivity")
                                .withString(PictureIntentConstants.EXTRA_PICTURE_PATH, picturePath)
                                .withLong(PictureIntentConstants.EXTRA_TAG_ID, mTagId)
                                .withString(PictureIntentConstants.EXTRA_TAG_NAME, mTagName)
                                .navigate(this);
                    }
                }
                finish();
                break;
            // The picture is read from the temporary path rather than from data. Only RESULT_OK
            // navigates and finishes, so any other result code leaves this screen open.
            case 10007:
                if (resultCode == RESULT_OK) {
                    // An exception from building the temp path or from routing is only logged, and
                    // finish still runs.
                    try {
                        Router.getInstance().build("/exfood/picture/ScanMenuActivity")
                                .withString(PictureIntentConstants.EXTRA_PICTURE_PATH, PictureProcessController.getTempPicPath(this))
                                .withLong(PictureIntentConstants.EXTRA_TAG_ID, mTagId)
                                .withString(PictureIntentConstants.EXTRA_TAG_NAME, mTagName)
                                .navigate(this);
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c676eec8bd115504b04ab63eb54a37b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c676eec8bd115504b04ab63eb54a37b", new Class[0], Void.TYPE);
        } else {
            // Cleared before super, because super closes the activity.
            PictureCommonHelper.clearPictureCache();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "443a01e94757cd38be15abb3bb5cd4fd", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "443a01e94757cd38be15abb3bb5cd4fd", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (item.getItemId()) {
            // The toolbar home arrow acts like back: it clears the cache, closes the screen and
            // returns true to consume the event.
            case android.R.id.home:
                PictureCommonHelper.clearPictureCache();
                finish();
                return true;
            default:
                // Every other item goes to the base class.
                return super.onOptionsItemSelected(item);
        }
    }
}
