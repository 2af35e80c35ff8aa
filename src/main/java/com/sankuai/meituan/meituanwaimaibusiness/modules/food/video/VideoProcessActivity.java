/*
 * Runs the edit screen where a recorded video, whose path arrives in the intent extra
 * "key_video_uri", plays on a loop while the user picks a background sound and a filter before
 * submitting it. Startup binds the views and reads the path, and it finishes at once if the path
 * is empty; otherwise it builds the player, sets the tab state and creates the presenter, then
 * calls start and loadData on it. The presenter drives the rest through the view callbacks:
 * bindView fills the two horizontal pick lists, bindTexture and unbindTexture hand surfaces to the
 * player, and updateVideoProgress and hideVideoProgress run a modal progress dialog. The activity
 * holds the chosen sound path, filter name and their list positions, and passes them to
 * submitVideo along with the keep-sound checkbox. Lifecycle events and back presses are forwarded
 * to the presenter.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter.VideoProcessAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.ProcessItem;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.video.player.VideoScaleType;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NetworkUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, so the presenter calls back into it for list data, surfaces, play
 * state and progress, and reads its Context and Activity through getContext and getActivity.
 */
public class VideoProcessActivity extends BaseTitleBackActivity implements VideoProcessPresenter.VideoProcessView {

  /**
   * Hot-patch hook read by every PatchProxy.isSupport check below; while no patch is installed,
   * each method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final String TAG = VideoProcessActivity.class.getSimpleName();

  /**
   * Marker view under the music tab, shown only while mSelectid is 0.
   */
  @BindView(R.id.tv_setting_current_version)
  public View mMusicSelectv;

  /**
   * Marker view under the filter tab, shown only while mSelectid is 1.
   */
  @BindView(R.id.tv_setting_exit_account)
  public View mVideoFilterSelectv;

  /**
   * Music tab label; a click on this view id runs selectSoundState, and refreshState colors it
   * green when the tab is active.
   */
  @BindView(R.id.ll_setting_check_update)
  public TextView mMusicTv;

  /**
   * 滤镜
   */
  @BindView(R.id.ll_setting_knb_test)
  public TextView mVideoFilter;

  /**
   * Horizontal list of sound choices, filled by initSoundList and visible only on the music tab.
   */
  @BindView(R.id.invite_icon_img)
  public RecyclerView mVideoSoundlist;

  /**
   * Horizontal list of filter choices, filled by initFilterList and visible only on the filter
   * tab.
   */
  @BindView(R.id.pop_up)
  public RecyclerView mVideoFilterlist;

  /**
   * Container that receives the player view created in initVideoView.
   */
  @BindView(R.id.current_account)
  public LinearLayout mVideoLayout;

  /**
   * Submit button; a click on this view id runs processVideo.
   */
  @BindView(R.id.shop_sign_list_item_status)
  public Button mPublishVideo;

  /**
   * When checked, the player plays at full volume and the checked state is passed to submitVideo;
   * when unchecked, the player is muted. It is shown only on the music tab.
   */
  @BindView(R.id.shop_sign_list_item_pic)
  public CheckBox mKeepSoundTrack;

  /**
   * Active tab: 0 is music, 1 is filter. It starts at 0, so the screen opens on the music tab.
   */
  private int mSelectid = 0;

  /**
   * Source video path taken from the intent; an empty value makes onCreate finish the activity.
   */
  private String mVideoPath;
  private VideoProcessPresenter mVideoProcessPresenter;
  private WMBaseVideoView videoPlayerView;
  private CommonDialog wmNetWorkDialog;

  /**
   * Index of the selected filter; it starts at 0 to match the adapter's initial selection and is
   * passed to setSurface when a surface appears.
   */
  private int mFilterPosition;
  /**
   * Path of the chosen sound. It stays empty until a sound item other than index 0 is tapped, and
   * it is sent as is to submitVideo.
   */
  private String mSoundPath = "";
  /**
   * Name of the chosen filter. It stays empty until a different filter is tapped, and it is sent
   * to submitVideo.
   */
  private String mFilterName = "";
  /**
   * Index of the selected sound; it starts at 0, so tapping the first item again does nothing.
   */
  private int mSoundPosition;

  /**
   * Modal progress dialog, created lazily by showVideoProgressDialog and replaced each time that
   * method runs.
   */
  @Nullable
  private AlertDialog mProgressDialog;
  @Nullable
  private TextView mVideoClipProgressView;

  /**
   * Size reported when the player's surface became available, kept so it can be passed to the
   * presenter.
   */
  protected int mSurfaceWidth;
  protected int mSurfaceHeight;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // When a hot patch is registered for this method, PatchProxy dispatches the call to it and the
    // original body is skipped; the same guard opens every method and listener below.
    if (PatchProxy
        .isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
            "3f43af089fd8f4089d53e2c33c2d984d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
          "3f43af089fd8f4089d53e2c33c2d984d", new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    // The layout must be set and bound before handleIntent and init, because init touches the
    // bound views.
    super.onCreate(savedInstanceState);
    setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.video_process_layout);
    ButterKnife.bind(this);
    // handleIntent may leave mVideoPath null when there is no intent or no extras, and
    // TextUtils.isEmpty treats null like an empty string.
    handleIntent(getIntent());
    // Without a source video nothing can be previewed, so the activity closes before any player or
    // presenter is created, and the later lifecycle methods see a null presenter.
    if (TextUtils.isEmpty(mVideoPath)) {
      LogUtils.log(TAG, "original video file is must not empty path == null");
      finish();
    } else {
      init();
    }
  }

  /**
   * Copies the "key_video_uri" extra into mVideoPath, defaulting to an empty string when the key
   * is missing; with a null intent or null extras the field is left untouched.
   */
  private void handleIntent(final Intent intent) {
    if (PatchProxy
        .isSupport(new Object[]{intent}, this, changeQuickRedirect, false,
            "a7284e398b877a0cfc1e0cddea089644", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false,
          "a7284e398b877a0cfc1e0cddea089644", new Class[]{Intent.class}, Void.TYPE);
      return;
    }
    if (intent == null) {
      LogUtils.log(TAG, "original video file is must not empty intent == null");
      return;
    }
    final Bundle bundle = intent.getExtras();
    if (bundle != null) {
      mVideoPath = bundle.getString("key_video_uri", "");
    }
  }

  /**
   * The order matters: the player must exist before the checkbox listener and presenter use it,
   * and refreshState applies tab 0 before any list data arrives.
   */
  private void init() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "a94bc1ae373421a86642242a8b0c3e44", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "a94bc1ae373421a86642242a8b0c3e44", new Class[0], Void.TYPE);
      return;
    }
    initVideoView();
    refreshState();
    // Toggling keep-sound changes only the player's volume here; the checkbox value is read again
    // when the video is submitted.
    mKeepSoundTrack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (PatchProxy
            .isSupport(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "7208b4803263366269df94729018bc6b", 4611686018427387904L,
                new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
          PatchProxy
              .accessDispatch(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)},
                  this, changeQuickRedirect, false, "7208b4803263366269df94729018bc6b",
                  new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
          return;
        }
        // Full volume is 1.0 on both channels, and 0 on both mutes the preview.
        if (isChecked) {
          videoPlayerView.setVolume(1.0f, 1.0f);
        } else {
          videoPlayerView.setVolume(0, 0);
        }
      }
    });
    // The presenter is given this view and the source path; start runs before loadData, whose
    // results arrive later through bindView and refreshFirstFrame.
    mVideoProcessPresenter = new VideoProcessPresenterImpl(this, mVideoPath);
    mVideoProcessPresenter.start();
    mVideoProcessPresenter.loadData();
  }

  /**
   * Builds a looping, autoplaying player that fits the video inside a box of 16:9 proportion at
   * screen width, and routes its surface life cycle to the presenter.
   */
  private void initVideoView() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "c67e096d8f026b34295e67fe051d1cb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "c67e096d8f026b34295e67fe051d1cb8", new Class[0], Void.TYPE);
      return;
    }
    WMBaseVideoView.VideoViewOptions options = WMBaseVideoView.VideoViewOptions.create();
    options.loop = true;
    options.autoPlay = true;
    options.showPreview = true;
    options.showProgress = true;
    options.scaleType = VideoScaleType.FIT_CENTER;
    options.enableGesture = true;
    options.videoPath = mVideoPath;
    videoPlayerView = new WMBaseVideoView(this, options);
    // Tapping the video shows or hides the player's control panel when one exists.
    videoPlayerView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View view) {
        if (PatchProxy
            .isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "efefe51f2863b74cf5e276d00cd77c99", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy
              .accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                  "efefe51f2863b74cf5e276d00cd77c99", new Class[]{View.class}, Void.TYPE);
          return;
        }
        if (videoPlayerView.getControlPanel() != null) {
          videoPlayerView.getControlPanel().toggle();
        }
      }
    });
    // Forwards click-status changes back into the player so that its own UI state follows them.
    videoPlayerView.setOnClickStatusChangedListener(new WMBaseVideoView.OnClickStatusChangedListener() {
      @Override
      public final void onClickStatusChanged(final int state) {
        if (PatchProxy
            .isSupport(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false,
                "bc289654f3f6b213f72b8892cbb76e3d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
          PatchProxy
              .accessDispatch(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect,
                  false, "bc289654f3f6b213f72b8892cbb76e3d", new Class[]{Integer.TYPE},
                  Void.TYPE);
          return;
        }
        videoPlayerView.updateClickStatus(state);
      }
    });
    // Width is the screen width and height is width / 16 * 9, truncated to int; for example, 1080
    // gives 607.5, which becomes 607 pixels.
    mVideoLayout
        .addView(videoPlayerView, new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(this),
            (int) (DensityUtils.getScreenWidth(this) / 16.0f * 9.0f)));
    videoPlayerView.setOnSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
      @Override
      public final void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture,
          final int width, final int height) {
        if (PatchProxy
            .isSupport(new Object[]{surfaceTexture, Integer.valueOf(width), Integer.valueOf(height)},
                this, changeQuickRedirect, false, "50f1c7a5e5afc082fb0f25f569f4a1e7", 4611686018427387904L,
                new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
          PatchProxy
              .accessDispatch(
                  new Object[]{surfaceTexture, Integer.valueOf(width), Integer.valueOf(height)},
                  this, changeQuickRedirect, false, "50f1c7a5e5afc082fb0f25f569f4a1e7",
                  new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
          return;
        }
        // The size is saved before the presenter check so it is kept even when the presenter is
        // not yet set.
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        // The null check covers a callback that arrives while the presenter field is still unset;
        // otherwise the presenter gets the size, the texture and the current filter index.
        if (mVideoProcessPresenter != null) {
          mVideoProcessPresenter.setSurface(mSurfaceWidth, mSurfaceHeight, surfaceTexture, mFilterPosition);
        }
      }

      @Override
      public final void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width,
          final int height) {
        // nothing to do
      }

      // Releases the texture itself and tells the presenter to drop its surface.
      @Override
      public final boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
        if (PatchProxy
            .isSupport(new Object[]{surfaceTexture}, this, changeQuickRedirect, false,
                "993b5a717dd755b4b606a0847071e538", 4611686018427387904L, new Class[]{SurfaceTexture.class},
                Boolean.TYPE)) {
          return ((Boolean) PatchProxy.accessDispatch(new Object[]{surfaceTexture}, this,
              changeQuickRedirect, false, "993b5a717dd755b4b606a0847071e538",
              new Class[]{SurfaceTexture.class}, Boolean.TYPE)).booleanValue();
        }
        surfaceTexture.release();
        if (mVideoProcessPresenter != null) {
          mVideoProcessPresenter.releaseSurface();
        }
        // Returning false tells TextureView not to release the texture again, since it was
        // released above.
        return false;
      }

      @Override
      public final void onSurfaceTextureUpdated(final SurfaceTexture surfaceTexture) {
        // nothing to do
      }
    });
  }


  /**
   * Fills the filter list with the items given. The list must be an ArrayList, because it is cast
   * to one for the adapter.
   */
  private void initFilterList(final List<ProcessItem> datas) {
    if (PatchProxy
        .isSupport(new Object[]{datas}, this, changeQuickRedirect, false,
            "15e120456c4b9607e3d1266e20a755d3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false,
              "15e120456c4b9607e3d1266e20a755d3", new Class[]{List.class}, Void.TYPE);
      return;
    }
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mVideoFilterlist.setLayoutManager(mLayoutManager);
    final VideoProcessAdapter filterAdapter = new VideoProcessAdapter(this);
    filterAdapter.setItems((ArrayList<ProcessItem>) datas);
    mVideoFilterlist.setAdapter(filterAdapter);
    // Index 0 is marked as selected at first, matching the initial mFilterPosition of 0.
    filterAdapter.setSelectedPosition(0);
    filterAdapter.setItemClickListener(new VideoProcessAdapter.OnProcessItemClickListener() {
      @Override
      public final void onItemClick(final View view, final int position) {
        if (PatchProxy
            .isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect,
                false, "35ed09a4419b227e9a08a50e9e42d521", 4611686018427387904L,
                new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
          PatchProxy
              .accessDispatch(new Object[]{view, Integer.valueOf(position)}, this,
                  changeQuickRedirect, false, "35ed09a4419b227e9a08a50e9e42d521",
                  new Class[]{View.class, Integer.TYPE}, Void.TYPE);
          return;
        }
        // A tap on the item that is already selected is ignored. For example, tapping index 2
        // while index 0 is selected stores 2, highlights it, takes its name and calls
        // applyFilter(name, 2), and a second tap on 2 does nothing.
        if (mFilterPosition != position) {
          mFilterPosition = position;
          filterAdapter.setSelectedPosition(position);
          final ProcessItem filterItem = filterAdapter.getItem(position);
          // A null item gives an empty filter name rather than a crash.
          mFilterName = filterItem == null ? "" : filterItem.getName();
          if (mVideoProcessPresenter != null) {
            mVideoProcessPresenter.applyFilter(mFilterName, position);
          }
        }
      }
    });
  }

  /**
   * Fills the sound list the same way the filter list is filled, including the ArrayList cast and
   * the initial selection at index 0.
   */
  private void initSoundList(final List<ProcessItem> datas) {
    if (PatchProxy
        .isSupport(new Object[]{datas}, this, changeQuickRedirect, false,
            "f63348bbd789f596696a50aca877e991", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false,
          "f63348bbd789f596696a50aca877e991", new Class[]{List.class}, Void.TYPE);
      return;
    }
    LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
    mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
    mVideoSoundlist.setLayoutManager(mLayoutManager1);
    final VideoProcessAdapter adapter = new VideoProcessAdapter(this);
    adapter.setItems((ArrayList<ProcessItem>) datas);
    adapter.setSelectedPosition(0);
    mVideoSoundlist.setAdapter(adapter);
    adapter.setItemClickListener(new VideoProcessAdapter.OnProcessItemClickListener() {
      @Override
      public final void onItemClick(final View view, final int position) {
        if (PatchProxy
            .isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect,
                false, "fa9c20030406af3f788b142e1305263e", 4611686018427387904L,
                new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
          PatchProxy
              .accessDispatch(new Object[]{view, Integer.valueOf(position)}, this,
                  changeQuickRedirect, false, "fa9c20030406af3f788b142e1305263e",
                  new Class[]{View.class, Integer.TYPE}, Void.TYPE);
          return;
        }
        // As with filters, only a change of index applies a new sound, so tapping the current item
        // repeats no work.
        if (mSoundPosition != position) {
          mSoundPosition = position;
          adapter.setSelectedPosition(position);
          final ProcessItem processItem = adapter.getItem(position);
          // A null item gives an empty sound path, which the presenter receives as is.
          mSoundPath = processItem == null ? "" : processItem.getPath();
          if (mVideoProcessPresenter != null) {
            mVideoProcessPresenter.applySound(VideoProcessActivity.this, mSoundPath);
          }
          // After a new sound is applied, full volume is set again while keep-sound is checked, so
          // the original track stays audible in the preview.
          if (mKeepSoundTrack.isChecked()) {
            videoPlayerView.setVolume(1.0f, 1.0f);
          }
        }
      }
    });
  }

  /**
   * 刷新音乐和滤镜选项的字体颜色和显示状态
   */
  private void refreshState() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "3decb0bf88f223d66104aca54bb17052", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "3decb0bf88f223d66104aca54bb17052", new Class[0], Void.TYPE);
      return;
    }
    mMusicTv.setTextColor(
        mSelectid == 0 ? getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.text_green)
            : getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.text_white));
    mVideoFilter.setTextColor(
        mSelectid == 1 ? getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.text_green)
            : getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.text_white));
    // Markers, lists and the keep-sound checkbox follow the tab: on tab 0 the music marker, sound
    // list and checkbox are shown, on tab 1 the filter marker and filter list, and the rest are
    // GONE.
    mMusicSelectv.setVisibility(mSelectid == 0 ? View.VISIBLE : View.GONE);
    mVideoFilterSelectv.setVisibility(mSelectid == 1 ? View.VISIBLE : View.GONE);
    mVideoSoundlist.setVisibility(mSelectid == 0 ? View.VISIBLE : View.GONE);
    mVideoFilterlist.setVisibility(mSelectid == 1 ? View.VISIBLE : View.GONE);
    mKeepSoundTrack.setVisibility(mSelectid == 0 ? View.VISIBLE : View.GONE);
  }


  /**
   * Switches to the music tab and refreshes the tab colors and visibility.
   */
  @OnClick(R.id.ll_setting_check_update)
  public void selectSoundState() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "65fe5b87f1746ba42d0a35f1d19c1c48", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "65fe5b87f1746ba42d0a35f1d19c1c48", new Class[0], Void.TYPE);
      return;
    }
    mSelectid = 0;
    refreshState();
  }

  /**
   * Switches to the filter tab and refreshes the tab colors and visibility.
   */
  @OnClick(R.id.ll_setting_knb_test)
  public void selectFilterState() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "8f3893a10e2ad8b57e6b611c21d3c4f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "8f3893a10e2ad8b57e6b611c21d3c4f1", new Class[0], Void.TYPE);
      return;
    }
    mSelectid = 1;
    refreshState();
  }

  /**
   * Submits the current sound path, filter name and keep-sound state, but only while a network
   * connection exists.
   */
  @OnClick(R.id.shop_sign_list_item_status)
  public void processVideo() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "f403885cdf82f2b6e5aa9ab109bf5565", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "f403885cdf82f2b6e5aa9ab109bf5565", new Class[0], Void.TYPE);
      return;
    }
    // With no connection, a network error toast is shown and nothing is submitted.
    if (!NetworkUtils.isConnected(this)) {
      ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.net_error);
      return;
    }
    // When getNetworkType returns 1, the video is submitted at once; any other type first opens a
    // dialog whose continue button submits the same values.
    if (NetworkUtils.getNetworkType(this) == 1) {
      if(mVideoProcessPresenter != null) {
        mVideoProcessPresenter.submitVideo(mSoundPath, mFilterName, mKeepSoundTrack.isChecked());
      }
    } else {
      showNetworkTipDialog();
    }
  }

  /**
   * The presenter is destroyed after the superclass call; its null check covers the case where
   * onCreate finished early.
   */
  @Override
  public void onDestroy() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "a9e1addfaa461b381f6acafbed6bf37a", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "a9e1addfaa461b381f6acafbed6bf37a", new Class[0], Void.TYPE);
      return;
    }
    super.onDestroy();
    if (mVideoProcessPresenter != null) {
      mVideoProcessPresenter.destroy();
    }
  }

  /**
   * Playback and processing are paused when the screen is no longer visible, and resumed in
   * onResume.
   */
  @Override
  public void onStop() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "72f2632aa5cc1e2913ba135fb1778cb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "72f2632aa5cc1e2913ba135fb1778cb3", new Class[0], Void.TYPE);
      return;
    }
    super.onStop();
    if (mVideoProcessPresenter != null) {
      mVideoProcessPresenter.pause();
    }
  }

  /**
   * Resumes the presenter each time the screen comes back; on the first resume after create, the
   * presenter has already been started.
   */
  @Override
  public void onResume() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "97552368242cb0818f871470dde1f34d", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "97552368242cb0818f871470dde1f34d", new Class[0], Void.TYPE);
      return;
    }
    super.onResume();
    if (mVideoProcessPresenter != null) {
      mVideoProcessPresenter.resume();
    }
  }

  /**
   * Shows the bitmap from the presenter as the player's preview image.
   */
  @Override
  public void refreshFirstFrame(final Bitmap firstFrame) {
    if (PatchProxy
        .isSupport(new Object[]{firstFrame}, this, changeQuickRedirect, false,
            "7a0b8d24b78142d92ba4d1b8e8a7bd4c", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{firstFrame}, this, changeQuickRedirect, false,
          "7a0b8d24b78142d92ba4d1b8e8a7bd4c", new Class[]{Bitmap.class}, Void.TYPE);
      return;
    }
    videoPlayerView.setPreviewImage(firstFrame);
  }

  /**
   * Called once the presenter has loaded its data; it fills both pick lists with their first items
   * selected.
   */
  @Override
  public void bindView(final List<ProcessItem> filterItems, final List<ProcessItem> outputSoundItems) {
    if (PatchProxy
        .isSupport(new Object[]{filterItems, outputSoundItems}, this, changeQuickRedirect, false,
            "1a5b6ead99b61e483c25325bc542cb3e", 4611686018427387904L, new Class[]{List.class, List.class},
            Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{filterItems, outputSoundItems}, this, changeQuickRedirect,
              false, "1a5b6ead99b61e483c25325bc542cb3e", new Class[]{List.class, List.class},
              Void.TYPE);
      return;
    }
    initFilterList(filterItems);
    initSoundList(outputSoundItems);
  }

  /**
   * Gives the player the surface texture that it should render the video into.
   */
  @Override
  public void bindTexture(final SurfaceTexture texture) {
    if (PatchProxy
        .isSupport(new Object[]{texture}, this, changeQuickRedirect, false,
            "e6953d38e662d5c0cdeca6eda8d43c23", 4611686018427387904L, new Class[]{SurfaceTexture.class},
            Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{texture}, this, changeQuickRedirect, false,
          "e6953d38e662d5c0cdeca6eda8d43c23", new Class[]{SurfaceTexture.class}, Void.TYPE);
      return;
    }
    videoPlayerView.setVideoSurface(texture);
  }

  /**
   * Passes the given texture to the player through the same setVideoSurface call as bindTexture.
   */
  @Override
  public void unbindTexture(final SurfaceTexture texture) {
    if (PatchProxy
        .isSupport(new Object[]{texture}, this, changeQuickRedirect, false,
            "c1008f033db4772ed6de46a9be697c54", 4611686018427387904L, new Class[]{SurfaceTexture.class},
            Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{texture}, this, changeQuickRedirect, false,
          "c1008f033db4772ed6de46a9be697c54", new Class[]{SurfaceTexture.class}, Void.TYPE);
      return;
    }
    videoPlayerView.setVideoSurface(texture);
  }

  /**
   * Asks the player to update its play-state UI from its current state.
   */
  @Override
  public void refreshVideoStatus() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "62840b1a959768b10902053b5e7fce27", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "62840b1a959768b10902053b5e7fce27", new Class[0], Void.TYPE);
      return;
    }
    videoPlayerView.refreshPlayState();
  }

  /**
   * Shows processing progress as a percentage in a modal dialog.
   */
  @Override
  public void updateVideoProgress(final int progress) {
    if (PatchProxy
        .isSupport(new Object[]{Integer.valueOf(progress)}, this, changeQuickRedirect, false,
            "3c15632dea14cb2d6fe31445fff681d3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Integer.valueOf(progress)}, this, changeQuickRedirect,
          false, "3c15632dea14cb2d6fe31445fff681d3", new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    // If no dialog is showing, this call only opens one and does not write the value; later calls
    // write it, for example "45%".
    if(mProgressDialog == null || !mProgressDialog.isShowing()) {
      showVideoProgressDialog();
    } else {
      mVideoClipProgressView.setText(progress + "%");
      // At 100 the dialog is dismissed, and the next update will build a new one.
      if(progress == 100) {
        mProgressDialog.dismiss();
      }
    }
  }

  /**
   * Dismisses the progress dialog only if it exists and is showing, so it is a no-op otherwise.
   */
  @Override
  public void hideVideoProgress() {
    if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "568d0a6e33ee17ae58d5b7b38e357818", 4611686018427387904L, new Class[]{}, void.class)){
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "568d0a6e33ee17ae58d5b7b38e357818", new Class[]{}, void.class);
      return;
    }
    if(mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.dismiss();
    }
  }

  /**
   * Both accessors return this activity for the presenter's use.
   */
  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  /**
   * The toolbar home button goes through onBackPressed, so the presenter decides what back means;
   * other items go to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (PatchProxy
        .isSupport(new Object[]{item}, this, changeQuickRedirect, false,
            "530870adfce22af2fd510da3bbe47ac9", 4611686018427387904L, new Class[]{MenuItem.class},
            Boolean.TYPE)) {
      return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect,
          false, "530870adfce22af2fd510da3bbe47ac9", new Class[]{MenuItem.class},
          Boolean.TYPE)).booleanValue();
    }
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  /**
   * Back handling is left entirely to the presenter; this method does not call super, so the
   * activity closes only if the presenter makes it close.
   */
  @Override
  public void onBackPressed() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "7597fc9a39f5e104f07d10f499415cbf", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "7597fc9a39f5e104f07d10f499415cbf", new Class[0], Void.TYPE);
      return;
    }
    // The null check covers a back press on an activity whose presenter was never created.
    if (mVideoProcessPresenter != null) {
      mVideoProcessPresenter.handleBack();
    }
  }

  /**
   * Inflates the progress layout, stores its percentage label for updateVideoProgress, fills the
   * two static texts and shows a dialog that cannot be dismissed by the user.
   */
  private void showVideoProgressDialog() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "e4c3c4c2cdd76787ee54e2a320e9ff3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "e4c3c4c2cdd76787ee54e2a320e9ff3c", new Class[0], Void.TYPE);
      return;
    }
    // 显示视频状态
    View dialogView = View.inflate(this,
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_video_progress, null);
    // The label is kept in a field, because updateVideoProgress writes to it only while this
    // dialog is showing.
    mVideoClipProgressView = (TextView) dialogView
        .findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_progress);
    TextView progressDesc = (TextView) dialogView
        .findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.progress_desc);
    TextView videoDealingTip = (TextView) dialogView
        .findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_one);
    videoDealingTip.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_dealing);
    progressDesc.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_comprocess_progress);
    mProgressDialog = new AlertDialog.Builder(this).setView(dialogView).create();
    // Both touching outside and pressing back are blocked, so only updateVideoProgress at 100 or
    // hideVideoProgress can close the dialog.
    mProgressDialog.setCanceledOnTouchOutside(false);
    mProgressDialog.setCancelable(false);
    mProgressDialog.show();
  }

  /**
   * Asks the user to confirm before submitting on the current network type; each call builds a new
   * dialog and keeps it in wmNetWorkDialog.
   */
  private void showNetworkTipDialog() {
    if (PatchProxy
        .isSupport(new Object[0], this, changeQuickRedirect, false,
            "e51a374cc42e22825d7f1921005d033e", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "e51a374cc42e22825d7f1921005d033e", new Class[0], Void.TYPE);
      return;
    }
    // The negative button only closes the dialog, so no video is submitted.
    wmNetWorkDialog = new CommonDialog.Builder(this).setMessage(
        getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.tip_upload_network)).setNegativeButton(
        getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.correct_cancel),
        new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(final DialogInterface dialog, final int which) {
            if (PatchProxy
                .isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect,
                    false, "0f4c2827475d58a64a544653d2281721", 4611686018427387904L,
                    new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
              PatchProxy
                  .accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this,
                      changeQuickRedirect, false, "0f4c2827475d58a64a544653d2281721",
                      new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
              return;
            }
            // The dialog is dismissed only when it is still showing.
            if (wmNetWorkDialog != null && wmNetWorkDialog.isShowing()) {
              wmNetWorkDialog.dismiss();
            }
          }
        }).setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.shoot_continue),
        new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(final DialogInterface dialog, final int which) {
            if (PatchProxy
                .isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect,
                    false, "bafa0087b446da2d045f1593a39bdf2f", 4611686018427387904L,
                    new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
              PatchProxy
                  .accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this,
                      changeQuickRedirect, false, "bafa0087b446da2d045f1593a39bdf2f",
                      new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
              return;
            }
            // The values are read when the button is pressed, so any choice changed after the
            // dialog opened is what gets submitted.
            if(mVideoProcessPresenter != null) {
              mVideoProcessPresenter.submitVideo(mSoundPath, mFilterName, mKeepSoundTrack.isChecked());
            }
          }
        }).create();
    wmNetWorkDialog.show();
  }
}
