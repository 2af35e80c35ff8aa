/*
 * Eagerly inflated empty-list placeholder with an image, two lines of text, a refresh button, a
 * network-error Group, and a bottom Group holding a take-picture button. The constructor inflates
 * the layout into this frame and binds the annotated fields through ButterKnife with this view as
 * the root, so every setter writes straight into live views. Like the other empty views, it swaps
 * visibility with an EmptyRecyclerView. When the network-error page is enabled, each switch to
 * VISIBLE shows or hides the error Group according to a connectivity check.
 */
package com.sankuai.wme.baseui.widget.emptyview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.constraint.Group;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public class NewEmptyWithPictureView extends FrameLayout implements EmptyRecyclerView.EmptyCallback {
    public static final String TAG = "NewEmptyWithPictureView";
    @BindView(R.layout.msc_app_lock_item)
    public ImageView mEmptyImg;
    @BindView(R.layout.retail_order_workbench_settle_status)
    public TextView mEmptyText;
    @BindView(R.layout.retail_order_workbench_tab_3)
    public TextView mEmptyTextSub;
    @BindView(R.layout.base_edit_food_input_dialog)
    public Group mBottomView;
    @BindView(R.layout.retail_common_item_argument_layout)
    public Group mNetworkErrorPage;
    @BindView(R.layout.retail_item_test)
    public Button mRefreshButton;
    @BindView(R.layout.complaint_detail_dialog)
    public Button mTakePictureMenu;

    /**
     * While false, setVisibility never touches the network-error Group.
     */
    public boolean networkErrorEnabled = false;

    public NewEmptyWithPictureView(Context context) {
        this(context, null);
    }

    public NewEmptyWithPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.new_empty_with_picture_view), this);
        // Binding must follow inflation, because the lookups search the children just added to
        // this frame.
        ButterKnife.bind(this);
    }


    public void setEmptyText(String text) {
        // Null or empty text hides the label; otherwise the label is shown with the text.
        if (!TextUtils.isEmpty(text)) {
            mEmptyText.setVisibility(VISIBLE);
            mEmptyText.setText(text);
        } else {
            mEmptyText.setVisibility(GONE);
        }
    }

    public void setSubEmptyText(String text) {
        // Same rule for the secondary line: empty hides it.
        if (!TextUtils.isEmpty(text)) {
            mEmptyTextSub.setVisibility(VISIBLE);
            mEmptyTextSub.setText(text);
        } else {
            mEmptyTextSub.setVisibility(GONE);
        }
    }

    public void setEmptyTextImage(int imageResId, String text) {
        // Delegates with no listener, so a take-picture listener attached earlier stays.
        setEmptyTextImage(imageResId, text, null);
    }

    public void setEmptyTextImage(int imageResId, String text, OnClickListener listener) {
        // With any image id other than -1, the bottom Group is shown as well, and a non-null
        // listener is attached to the take-picture button. With -1, both the image and the bottom
        // Group are hidden and the listener is ignored. In both cases the text follows
        // setEmptyText's hide-when-empty rule.
        if (imageResId != -1) {
            setEmptyText(text);
            mEmptyImg.setVisibility(VISIBLE);
            mEmptyImg.setImageResource(imageResId);
            mBottomView.setVisibility(VISIBLE);
            if (listener != null) {
                if (mTakePictureMenu != null) {
                    mTakePictureMenu.setOnClickListener(listener);
                }
            }
        } else {
            this.setEmptyText(text);
            mEmptyImg.setVisibility(GONE);
            mBottomView.setVisibility(GONE);
        }
    }

    /**
     * This overload never touches the bottom Group and always shows the label.
     */
    public void setEmptyTextImage(int imageResId, SpannableStringBuilder text) {
        if (imageResId != -1) {
            mEmptyImg.setVisibility(VISIBLE);
            mEmptyImg.setImageResource(imageResId);
        } else {
            mEmptyImg.setVisibility(GONE);
        }
        mEmptyText.setVisibility(VISIBLE);
        mEmptyText.setText(text);
    }

    public void setRefreshListener(OnClickListener listener) {
        // A null listener is ignored, so the previous one stays.
        if (listener != null) {
            mRefreshButton.setOnClickListener(listener);
        }
    }

    public void setEnableNetworkErrorPage(boolean enabled) {
        networkErrorEnabled = enabled;
        // 重置显示一次状态，网络错误监听
        setVisibility(this.getVisibility());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only the error Group is toggled: it is shown when disconnected and hidden when
        // connected. Hiding the view leaves the Group unchanged.
        if (networkErrorEnabled && visibility == View.VISIBLE) {
            boolean networkConnected = isNetworkConnected(getContext());
            mNetworkErrorPage.setVisibility(networkConnected ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Any exception is logged, reported to MonitorManager2, and treated as no connection.
     */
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
            NewEmptyWithPictureView.this.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            NewEmptyWithPictureView.this.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
    }
}
