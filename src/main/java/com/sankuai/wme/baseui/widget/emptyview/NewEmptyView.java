/*
 * Lazily inflated version of the empty-list placeholder, built on WMEViewStub. Each setter records
 * its value in a field, and it pushes the value into the bound views only once the superclass's
 * inflated flag is set. onInflate binds the views through ButterKnife and replays all recorded
 * values, so setters may be called before or after inflation. It also swaps visibility with an
 * EmptyRecyclerView and, when enabled, chooses between the common page and the network-error page
 * on each switch to VISIBLE. A foot text view can be shown with its own click listener.
 */
package com.sankuai.wme.baseui.widget.emptyview;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.RequiresPermission;
import android.support.constraint.Group;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.WMEViewStub;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public class NewEmptyView extends WMEViewStub implements EmptyRecyclerView.EmptyCallback {
    public static final String TAG = "NewEmptyView";
    /**
     * Sentinel image id that means hide the image; any other value is passed to setImageResource.
     */
    public static final int NO_IMAGE = -1;
    @BindView(R.layout.retail_product_video_local_item_layout)
    public TextView footView;
    @BindView(R.layout.msc_app_lock_item)
    public ImageView mEmptyImg;
    @BindView(R.layout.retail_order_workbench_settle_status)
    public TextView mEmptyText;
    @BindView(R.layout.retail_order_workbench_tab_3)
    public TextView mEmptyTextSub;
    @BindView(R.layout.retail_item_test)
    public Button mRefreshButton;
    @BindView(R.layout.epassport_fragment_reset_password)
    public Group mCommonPage;
    @BindView(R.layout.retail_common_item_bottom_menu)
    public Group mNetworkErrorPage;

    public boolean networkErrorEnabled = false;
    /**
     * Recorded state that onInflate replays. The image defaults to the traced empty-order
     * drawable, and the foot view stays GONE until setFootView is called.
     */
    public CharSequence emptyText = "";
    public CharSequence subEmptyText = "";
    public int imageResId = Paladin.trace(R.drawable.ic_empty_order);
    public CharSequence footText = "";
    public int footVisibility = View.GONE;
    public View.OnClickListener footClickListener = null;
    /**
     * Kept only when non-null, so that it can be attached after inflation.
     */
    private View.OnClickListener refreshListener = null;

    public NewEmptyView(Context context) {
        super(context);
    }

    public NewEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public int getLayoutResource() {
        return Paladin.trace(R.layout.empty_view_new);
    }

    public void setEmptyText(CharSequence text) {
        this.emptyText = text;
        // Before inflation the text is only stored, and onInflate puts it on the label later.
        // After inflation, empty text hides the label.
        if (!inflated) return;
        if (!TextUtils.isEmpty(emptyText)) {
            mEmptyText.setVisibility(VISIBLE);
            mEmptyText.setText(emptyText);
        } else {
            mEmptyText.setVisibility(GONE);
        }
    }

    public void setSubEmptyText(String text) {
        this.subEmptyText = text;
        // Same deferral as setEmptyText: the value is stored first and applied only once the views
        // exist.
        if (!inflated) return;
        if (!TextUtils.isEmpty(subEmptyText)) {
            mEmptyTextSub.setVisibility(VISIBLE);
            mEmptyTextSub.setText(subEmptyText);
        } else {
            mEmptyTextSub.setVisibility(GONE);
        }
    }

    public void setEmptyTextImage(int imageResId, String text) {
        // Both values are stored before the inflation check, so a later onInflate shows this image
        // and text. After inflation the text goes through setEmptyText, which hides an empty
        // label.
        this.imageResId = imageResId;
        this.emptyText = text;
        if (!inflated) return;
        if (imageResId != NO_IMAGE) {
            this.setEmptyText(this.emptyText);
            mEmptyImg.setVisibility(VISIBLE);
            mEmptyImg.setImageResource(imageResId);
        } else {
            this.setEmptyText(this.emptyText);
            mEmptyImg.setVisibility(GONE);
        }
    }

    /**
     * Stores both values just as the String overload does, but once inflated it always makes the
     * label visible, whatever the text.
     */
    public void setEmptyTextImage(int imageResId, SpannableStringBuilder text) {
        this.emptyText = text;
        this.imageResId = imageResId;
        if (!inflated) return;
        if (imageResId != NO_IMAGE) {
            mEmptyImg.setVisibility(VISIBLE);
            mEmptyImg.setImageResource(imageResId);
        } else {
            mEmptyImg.setVisibility(GONE);
        }
        mEmptyText.setVisibility(VISIBLE);
        mEmptyText.setText(emptyText);
    }

    public void setRefreshListener(OnClickListener listener) {
        // A null listener is neither stored nor applied, so any earlier listener stays in place.
        if (listener != null) {
            this.refreshListener = listener;
            if (!inflated) return;
            mRefreshButton.setOnClickListener(listener);
        }
    }

    /**
     * Re-applying the current visibility makes setVisibility run the connectivity check
     * immediately.
     */
    public void setEnableNetworkErrorPage(boolean enabled) {
        networkErrorEnabled = enabled;
        // 重置显示一次状态，网络错误监听
        setVisibility(this.getVisibility());
    }

    /**
     * Marks the foot view VISIBLE and records its text and listener. A null listener is also
     * recorded and set, which removes click handling from the foot view.
     */
    public void setFootView(CharSequence charSequence, OnClickListener clickListener) {
        this.footText = charSequence;
        this.footVisibility = VISIBLE;
        this.footClickListener = clickListener;
        if (!inflated) return;
        footView.setText(footText);
        footView.setVisibility(footVisibility);
        footView.setOnClickListener(footClickListener);
    }

    public void setFootView(int stringResId, OnClickListener clickListener) {
        // Resolves the string resource with the current context and delegates, so both overloads
        // update the same recorded state.
        setFootView(getContext().getString(stringResId), clickListener);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only a switch to VISIBLE with the feature on picks one of the two Groups, based on a
        // live connectivity check. Connected shows the common page and hides the error page;
        // disconnected does the reverse.
        if (networkErrorEnabled && visibility == View.VISIBLE) {
            boolean networkConnected = isNetworkConnected(getContext());
            mNetworkErrorPage.setVisibility(networkConnected ? View.GONE : View.VISIBLE);
            mCommonPage.setVisibility(networkConnected ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public final void onInflate(WMEViewStub stub, View inflated) {
        ButterKnife.bind(this, inflated);
        mEmptyText.setText(emptyText);
        if (imageResId != NO_IMAGE) {
            mEmptyImg.setVisibility(VISIBLE);
            mEmptyImg.setImageResource(imageResId);
        } else {
            mEmptyImg.setVisibility(GONE);
        }
        mEmptyTextSub.setText(subEmptyText);
        footView.setText(footText);
        footView.setVisibility(footVisibility);
        footView.setOnClickListener(footClickListener);
        if (refreshListener != null) {
            mRefreshButton.setOnClickListener(refreshListener);
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo.isConnected();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            return false;
        }
    }

    @Override
    public final void onEmptyChanged(EmptyRecyclerView recyclerView, boolean isEmpty) {
        if (isEmpty) {
            NewEmptyView.this.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            NewEmptyView.this.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
    }
}
