package com.meituan.fd.xiaodai.ocr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.fd.xiaodai.ocr.utils.ImageSaver;

import java.util.ArrayList;

/**
 * The photo grid of PhotoSelectorActivity. A tap opens the photo (onPhotoClick); the selection
 * (at most max paths) is kept here and reported through onSelectChanged when it changes. Selected
 * photos are shown dimmed.
 */
public class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.PhotoHolder> {

    private final Context context;
    private ArrayList<String> photoList;
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private final int max;
    private OnPhotoSelectListener onPhotoSelectListener;

    public PhotoSelectAdapter(Context context, ArrayList<String> photoList, int max) {
        this.context = context;
        this.photoList = photoList == null ? new ArrayList<String>() : photoList;
        this.max = max;
    }

    public void setOnPhotoSelectListener(OnPhotoSelectListener listener) {
        this.onPhotoSelectListener = listener;
    }

    public void setPhotoList(ArrayList<String> photoList) {
        this.photoList = photoList == null ? new ArrayList<String>() : photoList;
        notifyDataSetChanged();
    }

    public ArrayList<String> getPhotoList() {
        return photoList;
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Replaces the selection with the given paths (as the preview page hands it back), up to max
     * in all.
     */
    public void updateSelectedPaths(ArrayList<String> paths) {
        selectedPaths.clear();
        addSelectedPaths(paths);
    }

    /**
     * Adds paths not yet selected, up to max in all.
     */
    public void addSelectedPaths(ArrayList<String> paths) {
        for (String path : paths) {
            if (selectedPaths.size() >= max) {
                break;
            }
            if (!selectedPaths.contains(path)) {
                selectedPaths.add(path);
            }
        }
        notifyDataSetChanged();
        if (onPhotoSelectListener != null) {
            onPhotoSelectListener.onSelectChanged(selectedPaths.size(), max);
        }
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        int size = parent.getMeasuredWidth() / 4;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                size > 0 ? size : RecyclerView.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        final String path = photoList.get(position);
        ImageSaver.loadImage(holder.imageView, path, 200, 200, true);
        holder.imageView.setAlpha(selectedPaths.contains(path) ? 0.5f : 1f);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoSelectListener != null) {
                    onPhotoSelectListener.onPhotoClick(holder.getAdapterPosition(), path);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    public interface OnPhotoSelectListener {
        void onPhotoClick(int position, String photoPath);

        void onSelectChanged(int choiceNum, int max);
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        PhotoHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
