/*
 * Shows a group-chat file's type icon, name and size with a preview button. The file comes either
 * as one serialized item under "file_key" or, failing that, as five separate string extras that
 * must all be non-empty; with no file the page finishes before any view is filled. Views are bound
 * in onActivityCreated ahead of initViews, which reads them. getFileData, showClickStatus,
 * showLoadingStatus, showErrorToast and startPreview form the view side of the presenter contract,
 * and the button's onPreviewClick is the only call into the presenter shown here.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.FilePreviewContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.presenter.GroupFilePreviewPresenter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

public class IMGroupFilePreviewActivity extends RetailMVPActivity<GroupFilePreviewPresenter> implements FilePreviewContract.View2 {
    /**
     * Keys for the separate extras, read only when no serialized item is present; a file is built
     * from them only when all five hold non-empty strings.
     */
    public static final String MRN_BUNDLE_KEY_NAME = "name";
    public static final String MRN_BUNDLE_KEY_SIZE = "size";
    public static final String MRN_BUNDLE_KEY_TIME = "time";
    public static final String MRN_BUNDLE_KEY_MD5 = "md5";
    public static final String MRN_BUNDLE_KEY_URL = "url";
    
    static {
        Paladin.record(-4586819642137131258L);
    }
    
    @BindView(R.id.fileName)
    public TextView mFileName;
    @BindView(R.id.fileSize)
    public TextView mFileSize;
    @BindView(R.id.preview)
    public TextView mPreviewBtn;
    @BindView(R.id.loadingView)
    public ProgressBar mProgressBar;
    @BindView(R.id.fileIcon)
    public ImageView mFileIcon;
    
    /**
     * The file shown on this page; it stays null until onActivityCreated fills it, and if it is
     * still null the page finishes before initViews runs.
     */
    public IMGroupSpaceFileBean.FileItem mFile;
    
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.white);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding has to come before initViews, which dereferences every bound view.
        ButterKnife.bind(this);
    
        // The serialized item takes precedence; the separate extras below are read only when this
        // leaves mFile null.
        if (getIntent() != null && getIntent().hasExtra("file_key")) {
            mFile = (IMGroupSpaceFileBean.FileItem) getIntent().getSerializableExtra("file_key");
        }
    
        // Fall back to the single extras passed by MRN pages
        if (mFile == null && getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Each value is cast to String, so these keys must carry strings.
                String name = (String) bundle.get(MRN_BUNDLE_KEY_NAME);
                String size = (String) bundle.get(MRN_BUNDLE_KEY_SIZE);
                String time = (String) bundle.get(MRN_BUNDLE_KEY_TIME);
                String md5 = (String) bundle.get(MRN_BUNDLE_KEY_MD5);
                String url = (String) bundle.get(MRN_BUNDLE_KEY_URL);
            
                // Partial extras build nothing: a bundle with name, size, time and url but no md5
                // leaves mFile null, and checkIntentData then finishes the page.
                if (!TextHighlightUtils.isEmptyOrNullText(name) && !TextHighlightUtils.isEmptyOrNullText(size) && !TextHighlightUtils.isEmptyOrNullText(time) && !TextHighlightUtils.isEmptyOrNullText(md5) && !TextHighlightUtils.isEmptyOrNullText(url)) {
                    mFile = new IMGroupSpaceFileBean.FileItem();
                    mFile.name = name;
                    mFile.size = size;
                    mFile.time = time;
                    mFile.md5 = md5;
                    mFile.url = url;
                }
            }
        }
        
        // Returning here skips initViews, which would otherwise dereference a null mFile.
        if (!checkIntentData()) {
            return;
        }
        initViews();
    }
    
    public void initViews() {
        setTitle(getPageTitle());
        // MsgUtils.toMsgType maps the file name to the drawable resource used as the icon.
        mFileIcon.setImageResource(MsgUtils.toMsgType(mFile.name));
        mFileName.setText(mFile.name);
        // The raw size string is substituted into the formatted size resource.
        mFileSize.setText(TextResources.getFormattedString(R.string.retail_im_group_preview_file_size_regex, mFile.size));
        // The click is handed straight to the presenter; this page changes its own state only when
        // the contract methods below are called.
        mPreviewBtn.setOnClickListener(v -> getPresenter().onPreviewClick());
    }
    
    // Long base names keep their first and last four characters around an ellipsis
    public String getPageTitle() {
        if (mFile != null && !TextUtils.isEmpty(mFile.name)) {
            String suffix;
            String name;
            // Only the last dot splits base from suffix, so "a.b.tar" has base "a.b" and suffix
            // ".tar", and a name without a dot is all base with an empty suffix.
            int index = mFile.name.lastIndexOf(".");
            if (index == -1) {
                name = mFile.name;
            } else {
                name = mFile.name.substring(0, index);
            }
            
            if (index == -1) {
                suffix = "";
            } else {
                suffix = mFile.name.substring(index);
            }
            
            // Only bases longer than eight characters are shortened: "quarterly_report.pdf" has a
            // 16-character base and becomes "quar...port.pdf", while an 8-character base, or the
            // empty base of a name like ".env", returns the full name unchanged.
            if (!TextUtils.isEmpty(name) && name.length() > 8) {
                name = name.substring(0, 4) + "..." + name.substring(name.length() - 4);
                return new StringBuilder(name).append(suffix == null ? "" : suffix).toString();
            } else {
                return mFile.name;
            }
        } else {
            return "";
        }
    }
    
    public boolean checkIntentData() {
        if (mFile == null) {
            // finish() only schedules closing, so returning false is what stops onActivityCreated
            // from going on to initViews.
            finish();
            return false;
        }
        return true;
    }
    
    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_im_group_file_preview_layout);
    }
    
    @Override
    public PresenterProvider2<GroupFilePreviewPresenter> getPresenterFactory() {
        // Each call to this provider's getPresenter returns a new presenter instance.
        return new PresenterProvider2<GroupFilePreviewPresenter>() {
            @Override
            public GroupFilePreviewPresenter getPresenter() {
                return createPresenter();
            }
    
            private GroupFilePreviewPresenter createPresenter() {
                return new GroupFilePreviewPresenter();
            }
        };
    }
    
    @Override
    public IMGroupSpaceFileBean.FileItem getFileData() {
        return mFile;
    }
    
    @Override
    public String getNetTag() {
        return ObjectIdentity.identityOf(this);
    }
    
    @Override
    public void showErrorToast(String message) {
        ToastUtils2.showToast(message);
    }
    
    @Override
    public void showClickStatus() {
        // The button and progress bar are switched together so only one of them is visible at a
        // time.
        mPreviewBtn.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void showLoadingStatus() {
        // Hiding the button while loading keeps it from being clicked again until showClickStatus
        // restores it.
        mPreviewBtn.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void startPreview(String filePath) {
        // The file path goes to the "/web" route as its "url" extra, and this page then finishes
        // so going back skips it.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putExtra("url", filePath).start(this);
        finish();
    }
    
    @Override
    public FragmentActivity getPageActivity() {
        // The activity itself serves as both the page activity and the lifecycle owner handed to
        // contract callers.
        return this;
    }
    
    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
