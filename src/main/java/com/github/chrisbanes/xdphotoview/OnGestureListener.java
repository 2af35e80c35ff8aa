/*
 * Callback contract through which gesture handling reports drags, flings and scale steps to a
 * listener.
 */
package com.github.chrisbanes.xdphotoview;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
