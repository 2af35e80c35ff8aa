/*
 * Top bar of the media preview screen with back, mute-toggle and delete actions, plus a "current /
 * total" page indicator. applyIntent stores whether delete is allowed. initViews then binds the
 * views, shows or hides the delete button from that flag and wires the click handlers. Other
 * blocks drive the bar through PreviewActionHandler: the pager reports page changes through
 * updateIndicator and mute visibility through setMuteVisibility, while the mute button pushes its
 * new state to the MuteHandler. Delete hands the current item's index back to the calling activity
 * as a result and closes the screen.
 */
package com.sankuai.waimai.ugc.creator.component;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.roodesign.resfetcher.widgets.RooImageView;
import com.meituan.roodesign.widgets.dialog.RooAlertDialog;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.ugc.creator.base.ComponentBase;
import com.sankuai.waimai.ugc.creator.handler.MuteHandler;
import com.sankuai.waimai.ugc.creator.handler.PreviewActionHandler;
import com.sankuai.waimai.ugc.creator.utils.ActivityChecker;
import com.sankuai.waimai.ugc.creator.utils.UgcRouter;
import com.sankuai.waimai.ugc.creator.widgets.ClickListener;

/**
 * 媒体预览，Action Bar
 * 提供顶栏的操作：回退、静音切换、删除
 */
public final class MediaPreviewActionBarBlock extends ComponentBase implements PreviewActionHandler {

    static {
        Paladin.record(-5365217133407183298L);
    }

    /**
     * These view references are null until initViews runs, so setMuted, setMuteVisibility and
     * updateIndicator would fail if called before then.
     */
    public RooImageView backButton;
    public RooImageView muteButton;
    public RooImageView deleteButton;
    public TextView currentNumView;
    public TextView totalNumView;

    /**
     * Starts true, so isMuted reports muted until setMuted is called; the icon itself is only
     * changed by setMuted.
     */
    public boolean muted = true;           // 是否静音
    /**
     * Zero-based index of the item on screen, derived in updateIndicator and sent back as
     * "deleteIndex".
     */
    public int currentIndex = 0;           // 当前位置
    /**
     * Read in initViews; it stays false, hiding the delete button, unless the intent carries
     * "enableDelete" set to true.
     */
    public boolean deleteEnabled = false;      // 是否允许删除


    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(Paladin.trace(R.layout.wm_ugc_creator_action_bar_media_preview), parent, false);
    }

    @Override
    public final void applyIntent(Intent bundle) {
        deleteEnabled = UgcRouter.getIntentBoolean(bundle, "enableDelete", false);
    }

    @Override
    public final void initViews(View view) {
        backButton = (RooImageView) findView(R.id.media_preview_action_bar_back_btn);
        muteButton = (RooImageView) findView(R.id.media_preview_action_bar_mute_btn);
        deleteButton = (RooImageView) findView(R.id.media_preview_action_bar_delete_btn);
        // GONE rather than INVISIBLE, so a hidden delete button takes no layout space.
        deleteButton.setVisibility(deleteEnabled ? View.VISIBLE : View.GONE);
        currentNumView = (TextView) findView(R.id.tv_indicator_cur_num);
        totalNumView = (TextView) findView(R.id.tv_indicator_total_num);
        backButton.setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                if (ActivityChecker.isValid(getActivity())) {
                    getActivity().onBackPressed();
                }
            }
        });
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is computed once and given both to the MuteHandler that controls
                // playback and to setMuted, which records it and swaps the icon, so the two stay
                // in step.
                boolean willMuted = !muted;
                getHandler(MuteHandler.class).setMuted(willMuted);
                setMuted(willMuted);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Deletion asks for confirmation first; the negative button has no listener of its
                // own, so cancelling triggers no deletion.
                new RooAlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Theme_RooDesign_Light_NoActionBar))
                        .setMessage(R.string.wm_ugc_creator_delete_alert)
                        .setPositiveButton(R.string.wm_ugc_creator_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (ActivityChecker.isValid(getActivity())) {
                                    Intent intent = new Intent();
                                    // The caller receives the zero-based index of the shown item
                                    // under "deleteIndex" together with RESULT_OK, and then the
                                    // preview closes.
                                    intent.putExtra("deleteIndex", currentIndex);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                }
                            }
                        }).setNegativeButton(R.string.wm_ugc_media_picker_cancel, null).show();
            }
        });
    }

    @Override
    public final void setMuted(boolean muted) {
        this.muted = muted;
        muteButton.setImageResourceByResName(muted ? "ugccreator_video_mute_icon" : "ugccreator_video_unmute_icon");
    }

    @Override
    public final boolean isMuted() {
        return muted;
    }

    @Override
    public final void setMuteVisibility(int visibility) {
        muteButton.setVisibility(visibility);
    }

    @Override
    public final String getBlockName() {
        return "MediaPreviewActionBarBlock";
    }

    @Override
    public final void updateIndicator(int currentIndex, int total) {
        // Callers pass a one-based position; it is stored zero-based for the delete result while
        // the text shows it unchanged. For example, updateIndicator(3, 5) stores 2 and displays
        // "3" and "5".
        this.currentIndex = currentIndex - 1;
        currentNumView.setText(String.valueOf(currentIndex));
        totalNumView.setText(String.valueOf(total));
    }

    /**
     * 1 hides the back button; any other value shows it.
     */
    public final void setBackButtonHidden(int hidden) {
        // The null check lets this be called before initViews without failing; the call then has
        // no effect.
        if (backButton != null) {
            backButton.setVisibility(hidden == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Hides the back button when the given value is 1, shows it for any other value, and does
     * nothing before the button exists.
     */
    private void updateBackVisibility(int currentIndex) {
        if (backButton == null) {
            return;
        }
        if (currentIndex == 1) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
    }

}
