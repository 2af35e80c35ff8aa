/*
 * Draws a pull-to-refresh indicator icon and spins it while a refresh runs. setStyle picks one of
 * two embedded Base64 images by style name and decodes it into a 24dp square bitmap. draw places
 * that bitmap below the pulled content: pinned at half of maxPull while pulling, following the
 * pull once it reaches maxPull, and rotated by the shared rotation field while animating. start
 * sets animating and posts an AnimationRunnable after 400 ms, which drives a repeating
 * ValueAnimator that updates rotation and invalidates the view until stop clears animating. A
 * style of null or "none" makes draw, start and stop do nothing.
 */
package com.meituan.msc.mmpviews.refresh;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 下拉刷新样式控制类
 */
public final class RefreshStyleHandler {

    public static final String TAG = "MSCRefreshStyleHandler";
    public static final String BLACK_STYLE = "black";
    public static final String WHITE_STYLE = "white";
    /**
     * Passed to each PatchProxy.isSupport check in this class; when that check returns true, the
     * method hands its arguments to PatchProxy.accessDispatch and returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String NONE_STYLE = "none";

    /**
     * Replaced on every start, so stop can only remove the runnable posted by the most recent
     * start.
     */
    public Runnable animationRunnable;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this object.
     */
    public final Handler handler = new Handler();// 用于延时启动刷新动画

    /**
     * Degrees, written by the animator in 30-degree steps from 0 to 330 and read by draw only
     * while animating is true.
     */
    public float rotation;// 自旋角度

    /**
     * Set by start and cleared by stop; the runnable, each animator update and draw all read it,
     * and clearing it is what ends a running animation.
     */
    public boolean animating;// 动画是否进行中
    /**
     * Null until initBitmap succeeds; draw and refreshBitmap treat a null or recycled bitmap as
     * missing and rebuild it from styleName.
     */
    public Bitmap bitmap;

    static {
        Paladin.record(-4458352657565264449L);
    }

    /**
     * 旋转动画，每帧旋转30度
     */
    private static final class AnimationRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<View> viewRef;
        public WeakReference<RefreshStyleHandler> ownerRef;
        public int frameCount;

        public AnimationRunnable(View view, RefreshStyleHandler handler) {
            Object[] args = {view, handler};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9412eb6ae544acc14786ab1d3429946d",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9412eb6ae544acc14786ab1d3429946d");
                return;
            }
            frameCount = 12;
            viewRef = new WeakReference<>(view);
            ownerRef = new WeakReference<>(handler);
        }

        @Override
        public void run() {
            RefreshStyleHandler handler = ownerRef.get();
            if (handler == null || !handler.animating) {
                return;
            }

            View view = viewRef.get();
            if (view == null) {
                return;
            }

            // Values 0 to 11 over 1600 ms with a linear interpolator, so each step lasts about 133
            // ms and index * 30 gives one full turn per cycle; at 800 ms the animated value is
            // about 5, giving 150 degrees, and after 330 it wraps back to 0 on repeat.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 11);
            valueAnimator.setDuration(1600);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 刷新结束后停止动画，避免无限重绘
                    if (!handler.animating) {
                        animation.cancel();
                        return;
                    }
                    int index = (int) animation.getAnimatedValue();
                    handler.rotation = index * 30;
                    // Requests a redraw of the view so the new rotation value is painted.
                    view.invalidate();
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * 开始绘制刷新样式
     *
     * @param canvas  画布
     * @param scrollY 当前scrollY
     * @param width   宽度，图片在其一半处水平居中
     * @param height  高度（未使用）
     * @param paint   画笔
     * @param maxPull 刷新区域高度
     */
    public final void draw(Canvas canvas, int scrollY, int width, int height, Paint paint, int maxPull) {
        Object[] args = {canvas, scrollY, width, height, paint, maxPull};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4103b02aba78dadc8d7ea6f4dc5d8d0c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4103b02aba78dadc8d7ea6f4dc5d8d0c");
            return;
        }
        // Returns before touching the bitmap, so a disabled style never loads an image here.
        if (!isEnabled()) {
            return;
        }

        // Rebuilds the icon after release or an outside recycle; if styleName is empty initBitmap
        // leaves it null and the next check stops drawing.
        if (bitmap == null || bitmap.isRecycled()) {
            initBitmap();
        }
        if (bitmap == null) {
            return;
        }

        // Example: maxPull 120 gives multiple 60; with scrollY -150 the pull is 150, which reaches
        // maxPull, so the icon centre sits at y = 150 - 60 = 90, trailing the pull by half the
        // refresh height.
        float multiple = maxPull / 2f;// 刷新区域高度的一半
        float centerX = width / 2f;

        paint.setColor(Color.BLACK);
        // scrollY is negative while content is pulled down, so negating it gives the pull distance
        // in pixels.
        int refreshHeight = -scrollY;
        if (refreshHeight >= maxPull) {
            int y = (int) (refreshHeight - multiple);

            if (animating) {
                // Moving the origin to the icon centre before rotating makes it spin about its own
                // middle; save and restore keep that transform from leaking into later drawing on
                // the same canvas.
                canvas.save();
                canvas.translate(centerX, y);
                canvas.rotate(rotation);
                canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
                canvas.restore();
            } else {
                canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2f, y - bitmap.getWidth() / 2f, paint);
            }
        } else {
            // Below maxPull the icon stays fixed, centred at half of maxPull; for example a pull
            // of 50 with maxPull 120 centres it at y 60.
            canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2f, multiple - bitmap.getHeight() / 2f, paint);
        }

    }

    /**
     * 开始刷新动画
     */
    public final void start(View view) {
        Object[] args = {view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "accad0e5a93c5f6f742f3459d5048801",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "accad0e5a93c5f6f742f3459d5048801");
            return;
        }
        if (!isEnabled()) {
            return;
        }
        // Set before posting, so the runnable sees true when it fires unless stop runs first.
        animating = true;
        animationRunnable = new AnimationRunnable(view, this);
        postAnimation();
    }

    /**
     * 结束刷新动画
     */
    public final void stop() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "16ca445cd93d8ef5022c5bd4e9011873",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "16ca445cd93d8ef5022c5bd4e9011873");
            return;
        }
        if (!isEnabled()) {
            return;
        }
        // If stop comes within the 400 ms delay, removeCallbacks drops the runnable and no
        // animator is ever created; after that, the running animator stops itself through its
        // update listener.
        animating = false;
        handler.removeCallbacks(animationRunnable);
    }

    private void postAnimation() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e569e514da08baeb34bbb4c32d390bf3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e569e514da08baeb34bbb4c32d390bf3");
            return;
        }
        // The 400 ms delay means a refresh shorter than that never shows the spin.
        handler.postDelayed(animationRunnable, 400);
    }

    public final void setStyle(String style) {
        Object[] args = {style};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2a9bcbaec0b2cc6364b0d7db15a512c7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2a9bcbaec0b2cc6364b0d7db15a512c7");
            return;
        }
        // Skips reloading when the style is unchanged and the bitmap is still usable;
        // TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(styleName, style) && bitmap != null && !bitmap.isRecycled()) {
            return;
        }
        // The old bitmap is recycled before the switch; if the new style is empty, initBitmap
        // leaves the field null.
        recycleBitmap();
        styleName = style;
        initBitmap();
    }

    public String styleName;

    public static final String BLACK_IMAGE_BASE64 = "iVBORw0KGgoAAAANSUhEUgAAAFoAAABaCAMAAAAPdrEwAAAAn1BMVEUAAAAgICAtLS0gICAfHx8eHh4gICAgICAgICAgICAdHR0gICAfHx8eHh4dHR0mJiYfHx8gICAaGhogICAeHh4gICAfHx8fHx8hISEgICAgICAgICApKSkgICAhISEgICAhISEhISEhISEjIyMgICAiIiIhISEhISEgICAhISEhISEgICAhISEhISEhISEgICAhISEgICAhISEgICAgICBQ/JWDAAAANXRSTlMACwW7OSDPj3ikNft8TyQJY6gO5EwQkmYXt/bmEtHgYBxJ+BVaKkTLvzCKfz9zbZ5UhJj38LlfaVoAAAQySURBVFjD7djbcqJAEIDhBkGRNYwQUYwIQzgYPJvd93+2ZaYROSmMu6nKRf67rU2+ND1Dqgz89HRk63lbAl/R6P391685fEHyH0b/keH/5/xm9C8H4PvS9sTc0h40IaIHSz5eX1+HToV+e2vSRJIsSYw+v2atTo9plC1L7GSPHqNXSgctZbRti61E9/jYg8c0Dm0L3scxp1fRI1qWGG1LIFbseYxeWw9ogvsQfokuHl/37j4tc9ki4hd7zelXA/LCOk34zDaI5+MlGd+jSXE9hJMHuO6kRlfP0IJn2iP9IRf0W4kmSMvwVCe0FxU6zIdGWoLnUvGSeG6Jfnevv5YELh45L3SoNsGT3AJvxehVMXTbxSNW2+7t5XC9HsdQzhryjawosA6M1oqhmxdPdlRVpc0HOQyHmb3euVAq8jwvs/38Oi4HfmloyyYVOFR5YYP+zGiGb/zyj13ykzxDLbx5VuUJKcoGbdBaBiO+3ENRyt7JIWkeTO0MyRU2jObUznJztdefBlzTx5s5bTt0S5LruzBYasulcS/Dwh5qIm+ZzWGkaft1jE+bQv+I5J6wRG+yev8Vmi03m+vkZtoHJk7usuyHX3nc3Lai9JDpDQ67npNui8HH3bRTXnJ3upnjH9AZRRiX3CP5POD4CDoLUXahd9Yhs82wxxQ0gx0ZRHIDhfS7e5YMP32PZLeaLfjttUr/c1wOrn1gy6g/7KR6PRXyFoN6GR70lUO9JQqYOWhp25eOS6JyLf0/tNKS3lzIsijoveo2Wr0dYz1T4BjpPRlxu5r1T5fv55fKtylM9qTXCVJKhGBraprmZwidkWQWBLHc/y4FJ5N1gM70WVaQ0J5yOuLweDyHzoKXF2YHe7cHTDXusibQ2f4la8ZKSdfufLOQT3E37TAa8Y6VJyeEWRcDeuQmaLMerDzeFiOf5nvomTG74Ur7yt0DulyOBC6rnKJ9d+Xh523LB+f2JIfLtGUUK4kC5/YvpbSVpj0tRt7GpacdzefzndwYNJpOfT8sHWdQnGfz8Cdj7DMpQ5NMHo3Sxn4Xi8yeta5cadARyr5UubZcHunAS6Mozde0yGzfr9whkuLgzamlSwZrtPZnZS5vbfw5u4mm4UzWgo9d+yjlshdo33K7iR6oUO3M5dEL8DRGH/PHyejM1uu3DD93dOfgOi4EH2s3yWiN5G8tH9u34LmOOLQCZVrK944rSZ6TY5QP0EZDhGPTZ2R5h7TRTlMc++UZOsFN+9BOQ4AnGYvLVn7x3IKeVGl7yuhpRITpCNcRwD0aFBxbEZUprmNH7tPER9sWpA84tA73aYg5PQ3EZAPlIzyi4YxjO0J0wOWR+pimOHYqRCtcjuAxDQmnDSFanmSyZnXREnsnzzIIJQWLwIIuGiQl0Ak8USeNfWcaNEYf4CsKGJ3AVyQnx2Py8+nq+f4CoB17Y7rvBcAAAAAASUVORK5CYII=";
    public static final String WHITE_IMAGE_BASE64 = "iVBORw0KGgoAAAANSUhEUgAAAFoAAABaCAMAAAAPdrEwAAAABGdBTUEAALGPC/xhBQAAACBjSFJNAAB6JgAAgIQAAPoAAACA6AAAdTAAAOpgAAA6mAAAF3CculE8AAAC91BMVEVHcEy7u7vAwMDExMTV1dXExMTDw8PExMTFxcXGxsbg4ODExMTFxcXHx8fGxsa8vLy9vb28vLxISEgqKiouLi48PDy9vb28vLy+vr4rKysqKipbW1u8vLy8vLy7u7u+vr6/v78oKCgnJycpKSksLCwyMjK4uLi/v7+7u7szMzMvLy+3t7exsbErKys1NTW+vr7Dw8MnJye5ubm7u7u9vb26urouLi45OTm9vb1GRkYrKyu+vr68vLw8PDzAwMCcnJy7u7u9vb07OztISEi3t7exsbGzs7O1tbW1tbW2tra5ubnDw8PFxcU4ODg3Nzc4ODg6OjqysrK0tLS0tLS0tLTFxcU6Ojq1tbW3t7e0tLSkpKS5ubk7Ozuzs7O1tbW3t7dCQkKqqqqzs7O7u7s6Ojo8PDw6Ojo5OTm1tbU6Ojqzs7OysrK1tbWzs7O0tLSzs7OxsbFZWVmsrKyrq6utra2srKxISEhHR0dERERERERISEiqqqqrq6upqamqqqqpqamqqqpGRkZHR0erq6tHR0eoqKhYWFhISEipqamioqJYWFigoKChoaGioqKgoKBbW1tbW1taWlpaWlpeXl56enqfn5+goKChoaGenp5cXFxdXV2enp6ioqKfn59eXl5fX19dXV2enp6goKCgoKCenp6fn59fX19gYGBgYGBeXl6lpaVnZ2diYmKenp6bm5tra2uhoaFvb29dXV2hoaGcnJxfX1+VlZWUlJSUlJSRkZF0dHRzc3N0dHRvb29zc3NsbGxhYWGenp6WlpaUlJSTk5OVlZVycnJvb29xcXFiYmKbm5uUlJSTk5ORkZGZmZlzc3NhYWGVlZWTk5OGhoaHh4eDg4N5eXmQkJCGhoaIiIiGhoaDg4ODg4N1dXVvb2+SkpKHh4eDg4Nzc3N0dHRzc3ORkZGKioqBgYF+fn52dnaWlpZycnJxcXGRkZF1dXWUlJRvb2+QkJB0dHR1dXWUlJSTk5OQkJCEhIRvb2+FhYWDg4OFhYX///+FbMA0AAAA/HRSTlMACYzkCZT6+/39A+30FxODsR4MPVAJx/DYYG0FWO7v76FIbG5uLXTwOxc5NwFWHPBhJivr4BBuRCQOZmiqNEUDQ88iE10Uv+Pksth3eFt4eWh+4uOOu3qm42oHvnLixTFKGeCcVXt8btFjUsvh25rPQgzN19hmQYCFhk941lXD1KBkep6I1TSJE085D3XLtYWTko9TCsPLyotklDaryZV6Jh+Tx8eedZaVlAwskLspI6Q9k4huXZWyhBcXbZB+LB1sp72+vKahoKCCWJ+9u0CjRlBJRIKCQrpUsbCvraOUaqmlX6JXrBCtEJiLSHCWiDGIf3WgdmGor3dmYJ7FBdpaAAAAAWJLR0T8PA6jfwAAAAd0SU1FB+QIBhQlNfF1+EEAAAZtSURBVFjD7Zl7XFNlGMcPmKYzRUGcA8eSDRE5Oi9cRKUpgpuWAzcvhaKycF5SC7HM1OhiJnIXEYXAkAleEsJUzHsbwkmbmFZeElMj0sxLJpn6T+/7HnY529nOOfvE5+Mf/P7aeXn2/Tzn9zzP+54dMKxdrsrNvUMH9+faBN2x0/Odu3RsCzKvK0S/wGsDdLdOEN2527OM7u7Rw70nM9rTq5eXNzeyW28+n9+HgqFDewt8fHwEvpzQfYV+Ir7oRSZ0P38fsVgSwAndX+gnFIkCBzhHB/kDtEQ8kBM6GKD5In5vnjM0PgjYIZZIBnMzu4dQCNyWDnGGHuoPyGLxIG5kbNhwwBZJQ0Ido30FAC2RiIM4ojF3P6FQxJd6OEYPRDUMC+dKxkJDhDBv0QhH6AhYQ3HYSE/OaGwUqmTgaEfofggtieROxni9hbC5pS9R0F1M6MGk0QKZC2hsDHSELx3Lo8saHwTRYZIoV8gYNtoPph04ig4d4I+y7uUaGRsxHKUd0h1ddSfR5IX3SDgs4rBxrEBu0f0H2Cx5oCYJdCctQEdBVxxdeJE19LL5wuCBATR7Vcx4uVwxYRhlLXQiYIukInJ3fRmiX0EfPf0ReiR1Pw2apIyNjbPfYyerVHK1XD4lxnoxGjSJZdyHTJ06xOQ0qiFly/MOB+DYadPsR2i6SqVSq9WvTnwt3rLImwHZ0r62wUNRDQW4ZQWPnKkEXKBJNFknJCSo1HKFYtYYy+rsEDA4feyeEHwFcBCtdryoOKUylkTPsQ3GE2dpVEiAPt083Vjw6LGv98TsFNFP0MtCHpcEvYDkudp5NE0TM4Vkq4Hjco9QjLV8w80Za7VJEbQxsydoNKoEYIxaoZgfzXKC8YB5SqUp5QUOTwV84RsazSJkilwxI5gNOWiBUknWT6udGYk7DsTd+i8GtiwCicsViwYwk6OUrWZotXPDmZ4aei6BrgBbFIoJzOhJZnISm5kPHg9cAbao5zPHziO52jiWO6As+k0N7JYlzKFJzCbbKHTyYo1mfCJzYEQcMHkOt0ezmIVvubGJ840KiGAT54pw9l60C0oWQ1UoJwNxz2SqLN+On7w0xaRlpJa+zZ78zvJ3KVqxYvl7phNyZYqtVi1btpotOZLEUTWn9Y/vr7JVakrKB2zRH66g0UcO0UAfs0avoZEJvfITW6WmprI2ZC0d2mRI/MqlqVaC6Pc5lfFTqtZYygiab52N2IOB8GRPipLbZ/9ZUWJaGrujYO16bkdBekZmZmYWiwNsXHZO7oa8jazBvNX5mZmbNhVsZg7dUpiTk5ubvZ5luxV9BriAXJzFHJtdUoLgWz9nAS7dBqhAxWW67YzBeHnFjpKdOyF9C9Mjzq6MApRwcbFOl1/EnMjuLyoqSkoQe0Oes1cuvLQ9m8zk7ZVs3KvaWmFO3InlRV8WICsgOCuNZWXwapR4SeHevTk55VW0Meu+Ij0uLivT5e/bxQ4MlZwH4BUg8cKcvbn7abo8MavVCpDy5lLLnRyoOfi1ffShw0eOHjNfHT9BOg4Tz7ZnZxS0cnXfWMqHV+oN+tqT8bbB8Ufq6uoJq7vf/S1wnKTn2aG3IXKZbs8pq18astN6/Xe1xjO2wdUNDQRBHLUqh+wstHxHYWHhCTv0PkTOz0i3XvxerzfUGo3nyKvzP/x4nvz0U0MDTLuaYvn+HShx+6zTt5fpdNtKKWu7agyAfOECafbFS5d/vnKRtLqxEbCJq9TN43g5cLw82b4ybmdOVWLUjttnQEn/Qvp+DaKvkxE3Ght+BXk32TCqzq5lt1WVGgwG4PRvzeiq+dJlgP79Jnn3txohuv4QK5C9/gA5Az9anaag8duNwG6C+NM1cpEe5FxrvCOjQWOyuw3AEoLY7QpZdhKRjfcwOjR+rBFYUk/cd+W11ikDbOkLf2G0aAx7AJukrv42ZzCeXgPJxhrzlDdfpqIP/Y2a5Cr708ukh6iGxhbMERprgk1CEDe4kiv1yOh/NjpGb7wFZ5KoO84RfQB2tHnEW9GPKGg47rCS/3Ij30PDYryDO0Pjd8m5qeKEbgFGg/awPsPs0dgx1CQEtyY5h5x+iDlHY4fh2NRVc0LHnwbk0+lM6JtHgCP3uf3zBEtvOdjSTFkh0VcoaOxm04Mm7o1tK1r0/6M2RMuuPQLo6y69ZWfSY4h+3BZkzPfJ06dPOHZDu6z0H4QGY0zNTFkuAAAAJXRFWHRkYXRlOmNyZWF0ZQAyMDIwLTA4LTA2VDEyOjM3OjUzKzA4OjAwbH0HwAAAACV0RVh0ZGF0ZTptb2RpZnkAMjAyMC0wOC0wNlQxMjozNzo1MyswODowMB0gv3wAAAAZdEVYdGV4aWY6TWFrZQBNT1NJbWFnZVNlcnZpY2VYRgD8AAAAAElFTkSuQmCC";

    /**
     * Recycles only a live bitmap and then nulls the field; a bitmap that was already recycled
     * stays in the field until initBitmap replaces it.
     */
    private void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    private void initBitmap() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f976fe42b7ddc2948a6bd751b320859c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f976fe42b7ddc2948a6bd751b320859c");
            return;
        }
        // With no style there is nothing to decode, so the bitmap is left as it was and the
        // problem is only logged.
        if (TextUtils.isEmpty(styleName)) {
            ReporterLogger.log(TAG, "initBitmap error, mRefresherDefaultStyle null");
            return;
        }
        // Any non-empty style other than "black", including "white" and "none", selects the white
        // image.
        String pic = BLACK_STYLE.equals(styleName) ? BLACK_IMAGE_BASE64 : WHITE_IMAGE_BASE64;
        // Flag 0 is Base64.DEFAULT, the standard alphabet with padding.
        byte[] bytes = Base64.decode(pic, 0);
        // Scaled to an equal width and height of 24dp, so the half-width and half-height offsets
        // in draw are the same; true turns on filtering while scaling.
        bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), DensityUtil2.dpToPx(24.0), DensityUtil2.dpToPx(24.0), true);
    }

    public final void release() {
        // Frees the bitmap but keeps styleName, so a later draw or refreshBitmap decodes the same
        // image again.
        recycleBitmap();
    }

    /**
     * bitmap不存在或已被回收时重新创建
     */
    public final void refreshBitmap() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "58e61a1314d5343f49a274df0aa99a40",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "58e61a1314d5343f49a274df0aa99a40");
            return;
        }
        // Same rebuild rule draw uses, letting a caller restore the icon after release without
        // changing the style.
        if (bitmap == null || bitmap.isRecycled()) {
            initBitmap();
        }
    }

    public final boolean isEnabled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8d4a68f52c72cb42e3413dc6a247960b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8d4a68f52c72cb42e3413dc6a247960b");
        }
        // Enabled only for a non-null style other than "none"; an empty string counts as enabled
        // here, though initBitmap will not load any image for it.
        return styleName != null && !NONE_STYLE.equals(styleName);
    }
}
