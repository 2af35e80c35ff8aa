/*
 * Runs a touch-trace verification dialog: it fetches a puzzle image and a tip image, reassembles
 * the puzzle from shuffled strips, records the user's stroke through TouchView and submits it,
 * encrypted, for checking. initViews starts loadNineDiagramData, whose success callback fills the
 * captions and images, and routes every TouchView event into handleTouchAction, which allows a
 * submission only after checks on timing, point count and bounds. submitTouchData builds the
 * VerifyTask payload and hands this fragment, a YodaCallback, to the task; onYodaResponse and
 * onError then handle the outcome. handleErrorResponse chooses between moving to another request
 * code, ending with an error, or retrying in place. The submitting flag and TouchView's touchable
 * state are shared by all these paths and are restored through delayed Handler posts.
 */
package com.meituan.android.yoda.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.action.ActionLauncher;
import com.meituan.android.yoda.bean.NineDiagramInfo;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.callbacks.VerifyTask;
import com.meituan.android.yoda.config.ErrorCodes;
import com.meituan.android.yoda.config.launch.LaunchConfig;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.data.CallerData;
import com.meituan.android.yoda.data.CallerStore;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.network.NetworkManager;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.view.ImageTextView;
import com.meituan.android.yoda.widget.view.TouchView;
import com.meituan.android.yoda.xxtea.XxteaUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class NineDiagramDialogFragment extends BaseDialogFragment implements YodaCallback {

    /**
     * Checked at the top of every method: when PatchProxy.isSupport returns true, the call goes to
     * PatchProxy.accessDispatch and the body below it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * A release that comes more than this many milliseconds after its press is rejected as
     * overtime in handleTouchAction; the constructor sets it to 3000.
     */
    private int timeoutMillis;          // 超时时间
    private TouchView touchView;
    private TextView captionPrefix;
    private TextView captionPostfix;
    private ImageView tipTextImage;
    private int maxAngle;
    /**
     * Strokes with fewer points than this (10 by default) are rejected in submitTouchData before
     * anything is sent.
     */
    private int minPointCount;          // 触点个数的最小值限制
    private long initTime;              // 用户打开验证界面的时间
    private long touchDownTime;         // 本次按下屏幕的时间
    /**
     * Stays -1 until the first ACTION_DOWN reaches handleTouchAction; only that first press sets
     * it, and it is sent in the payload together with initTime.
     */
    private long firstTouchTime;        // 用户首次按下屏幕的时间
    /**
     * Incremented on every ACTION_UP, rejected strokes included, and sent with the payload.
     */
    private int retryCount;             // 用户重试次数
    private View closeView;
    /**
     * Filled by getLocationOnScreen in submitTouchData just before sending; index 0 is x and index
     * 1 is y, both in screen coordinates.
     */
    public int[] location;              // 整个图片左上角的位置
    /**
     * Created in the constructor; every delayed UI reset in this class that is not a one-off
     * Handler is posted here.
     */
    private Handler handler;
    private View rootView;

    /**
     * Holds info.images from the last successful load: index 0 is the base64 puzzle image and
     * index 1 the base64 tip image.
     */
    private List pointList;

    private NineDiagramInfo bean;
    private ImageTextView successImage;
    private View divider;
    private View titleView;

    /**
     * Set once a valid stroke is sent, and while it is true handleTouchAction drops every event;
     * resetSubmitting is the only method that clears it.
     */
    private boolean submitting;
    /**
     * True when the newest point seen on ACTION_MOVE lay inside touchView; ACTION_UP submits only
     * while it is true.
     */
    private boolean inputReady;

    static {
        PaladinResolver.register("b69a30232d92e1b3575cec676c3b11b3");
    }

    public NineDiagramDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f733ca079b1e51653c555c88006a70c2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f733ca079b1e51653c555c88006a70c2");
            return;
        }
        // The defaults are a 3000 ms stroke timeout and a 10-point minimum, and firstTouchTime =
        // -1 marks that no press has happened yet.
        this.timeoutMillis = 3000;
        this.maxAngle = 90;
        this.minPointCount = 10;
        this.retryCount = 0;
        this.location = new int[2];
        this.handler = new Handler();
        this.firstTouchTime = -1;
        this.pointList = null;

        this.submitting = false;
        this.inputReady = false;
    }

    /**
     * The callbacks go straight into the inherited fields, while the request code travels in the
     * arguments Bundle under the key "request_code".
     */
    private static NineDiagramDialogFragment newInstance(String str, YodaCallback yodaCallback, ValueListener<Integer> valueListener) {
        if (PatchProxy.isSupport(new Object[]{str, yodaCallback, valueListener}, null, patchRedirect, true, "32f0facf503692143e8b93bd4da5d71c", 4611686018427387904L)) {
            return (NineDiagramDialogFragment) PatchProxy.accessDispatch(new Object[]{str, yodaCallback, valueListener}, null, patchRedirect, true, "32f0facf503692143e8b93bd4da5d71c");
        }
        NineDiagramDialogFragment nineDiagramDialogFragment = new NineDiagramDialogFragment();
        nineDiagramDialogFragment.yodaCallback = yodaCallback;
        nineDiagramDialogFragment.valueListener = valueListener;
        Bundle bundle = new Bundle();
        bundle.putString("request_code", str);
        nineDiagramDialogFragment.setArguments(bundle);
        return nineDiagramDialogFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "c211ac108ddcb0fe45f6f3d6d0d00572", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "c211ac108ddcb0fe45f6f3d6d0d00572");
            return;
        }
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the dialog's look comes from the
        // YodaAlertDialogStyle theme.
        setStyle(0, R.style.YodaAlertDialogStyle);
    }

    @Override
    public final void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1dffbc4294a57efbd144de2f4d0adc73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1dffbc4294a57efbd144de2f4d0adc73");
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // The window is fixed at 300 x 400 density-independent units: at density 3.0 it
            // becomes 900 x 1200 px, and at 2.0 it becomes 600 x 800 px; the int cast drops any
            // fraction.
            double density = displayMetrics.density;  // devicePixelRatio = physicalpx / logicalpx
            attributes.width = (int) (density * 300.0);
            attributes.height = (int) (density * 400.0);
            // Color 0 is fully transparent, so around the content only the inflated layout's own
            // background shows.
            dialog.getWindow().getDecorView().setBackgroundColor(0);
            dialog.getWindow().setAttributes(attributes);
        }
        super.onStart();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "baca6aa156df14f513dc899796ad604c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "baca6aa156df14f513dc899796ad604c");
            return;
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The view is inflated without being attached (false) because the dialog hosts it, and the
        // layout id is passed through PaladinResolver.resolve first.
        return !PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "5894eb5fa9468becb63ee1b29caf59d5", 4611686018427387904L) ? layoutInflater.inflate(PaladinResolver.resolve(R.layout.yoda_fragment_ninediagram), viewGroup, false) : (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "5894eb5fa9468becb63ee1b29caf59d5");
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "00ff03756fb5b37f80324d5fc9a573a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "00ff03756fb5b37f80324d5fc9a573a9");
            return;
        }
        super.onViewCreated(view, bundle);
        initViews(view);
    }

    /**
     * Binds the views, starts the puzzle fetch and stamps initTime; touchView gets the same
     * initTime that later goes into the payload, so both measure from one instant.
     */
    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "fb091f570d62b49de371765e142b1f4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "fb091f570d62b49de371765e142b1f4f");
            return;
        }
        this.rootView = view;
        this.touchView = (TouchView) view.findViewById(R.id.yoda_ninediagram_image);
        this.divider = view.findViewById(R.id.divider);
        this.titleView = view.findViewById(R.id.yoda_ninediagram_title);
        loadNineDiagramData();

        this.successImage = (ImageTextView) view.findViewById(R.id.verify_success_image_tv);
        // The success drawable is cast to BitmapDrawable because setContent below needs its
        // Bitmap; without a Context, both the tint and setContent are skipped.
        BitmapDrawable bitmapDrawable = getContext() != null ? (BitmapDrawable) getContext().getResources().getDrawable(PaladinResolver.resolve(R.drawable.ninediagram_verify_success)) : null;
        // Drawable.setTint exists only from API 21, so older devices show the icon untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && bitmapDrawable != null) {
            bitmapDrawable.setTint(ResourceUtils.getColor(R.color.yoda_img_tint_color));
        }
        Drawable dividerBackground = UiConfig.getInstance().getDividerBackground();
        if (dividerBackground != null) {
            this.divider.setBackground(dividerBackground);
        }

        if (getContext() != null && bitmapDrawable != null) {
            this.successImage.setContent(ResourceUtils.getString(R.string.yoda_ninediagram_verify_success), bitmapDrawable.getBitmap(), 0, 14);
        }

        // Every TouchView event reaches handleTouchAction as its action code.
        this.touchView.setListener(this::handleTouchAction);
        this.captionPrefix = (TextView) view.findViewById(R.id.yoda_ninediagram_caption_prefix);
        this.captionPostfix = (TextView) view.findViewById(R.id.yoda_ninediagram_caption_postfix);
        this.tipTextImage = (ImageView) view.findViewById(R.id.yoda_ninediagram_tip_text);
        this.closeView = view.findViewById(R.id.yoda_ninediagram_close);
        Drawable closeBackground = UiConfig.getInstance().getCloseBackground();
        if (closeBackground != null) {
            this.closeView.setBackground(closeBackground);
        }
        this.closeView.setOnClickListener(this::onCloseClick);
        this.initTime = System.currentTimeMillis();
        this.touchView.setInitTime(this.initTime);

        int textColor = UiConfig.getInstance().getTextColor();
        // A value of -1 from UiConfig means no text color has been configured, so black is used
        // for all three text views.
        if (textColor == -1) {
            textColor = ResourceUtils.getColor(android.R.color.black);
        }
        this.captionPrefix.setTextColor(textColor);
        this.captionPostfix.setTextColor(textColor);
        this.successImage.setTextColor(textColor);
    }

    /**
     * Action codes follow MotionEvent: 0 is down, 1 is up and 2 is move. While a submission is in
     * flight, every event is ignored.
     */
    private void handleTouchAction(int action) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(action)}, this, patchRedirect, false, "dd48c1ecfc07aa720787c62e679bc6fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(action)}, this, patchRedirect, false, "dd48c1ecfc07aa720787c62e679bc6fb");
            return;
        }
        if (submitting) {
            return;
        }

        switch (action) {

            case 0:             //ACTION_DOWN
                // The press time is taken from touchView rather than from the clock, so the
                // timeout counts from the view's own recorded down event.
                this.touchDownTime = touchView.getDownTime();
                // first touch down
                if (this.firstTouchTime == -1) {
                    this.firstTouchTime = System.currentTimeMillis();
                }
                break;

            case 1:             //ACTION_UP
                // The count rises before any check, so releases that are later rejected also
                // increase retryCount.
                this.retryCount++;
                // With a press at 1000 ms and a release at 4500 ms, the gap is 3500 > 3000, so the
                // trace shakes and is wiped 1500 ms later; inputReady is cleared first, so the
                // check below cannot submit that stroke.
                if (System.currentTimeMillis() - this.touchDownTime > timeoutMillis) {
                    ResourceUtils.showTip(this.captionPrefix, R.string.yoda_ninediagram_verify_overtime);
                    inputReady = false;
                    this.touchView.shakeStrokes();
                    this.handler.postDelayed(this::clearTouchPoints, 1500);
                }
                if (inputReady) {
                    submitTouchData();
                }
                break;

            case 2:             // ACTION_MOVE
                // check if it can be submitted
                List<TouchView.TouchPoint> points = this.touchView.getPoints();
                // A trace holding exactly 200 points shows the move-faster tip and marks the input
                // as not ready.
                if (points.size() == 200) {
                    ResourceUtils.showTip(this.captionPrefix, R.string.yoda_ninediagram_please_movefast);
                    inputReady = false;
                    break;
                }
                // Only the newest point is tested, so a stroke that leaves the image and comes
                // back becomes ready again; the list must not be empty here, because get(size - 1)
                // would throw on an empty list.
                TouchView.TouchPoint point = points.get(points.size() - 1);
                inputReady = !isOutOfBounds(point);
                break;

            default:
                break;
        }
    }

    /**
     * Posted 1500 ms after an overtime rejection, so the shake is visible before the trace is
     * wiped.
     */
    private void clearTouchPoints() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1f6f777be3473192ff7d3026d147be64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1f6f777be3473192ff7d3026d147be64");
            return;
        }
        this.touchView.clear();
    }

    /**
     * The close button cancels the verification through the inherited cancel().
     */
    private void onCloseClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "e3fb5ba3676d48052d85327e2a3a716f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "e3fb5ba3676d48052d85327e2a3a716f");
            return;
        }
        cancel();
    }

    /**
     * Coordinates are in touchView's own space; a point exactly on the edge (x equal to the width)
     * counts as inside, while x = -1 or x = width + 1 counts as outside.
     */
    private boolean isOutOfBounds(TouchView.TouchPoint point) {
        if (PatchProxy.isSupport(new Object[]{point}, this, patchRedirect, false, "20afbefd80aee58f606296b77cc6be73", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{point}, this, patchRedirect, false, "20afbefd80aee58f606296b77cc6be73")).booleanValue();
        }
        return point.getX() < 0 || point.getX() > this.touchView.getWidth() ||
                point.getY() < 0 || point.getY() > this.touchView.getHeight();
    }

    private void submitTouchData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c3fa733421eeb070f74ecc11dc7b83e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c3fa733421eeb070f74ecc11dc7b83e7");
            return;
        }
        // Touch is turned off before the submitting check, so a repeat call during a submission
        // also leaves it off; unlockTouch, restoreTouch or unlockTouch2 turn it back on.
        this.touchView.setTouchable(false);

        if (submitting) {
            return;
        }

        List<TouchView.TouchPoint> points = this.touchView.getPoints();

        // check points validity
        if (points.size() < minPointCount) {
            ResourceUtils.showTip(this.captionPrefix, R.string.yoda_ninediagram_pease_moveslow);
            this.touchView.shakeStrokes();
            this.handler.postDelayed(this::clearTouchTrail, 1500);
            this.handler.postDelayed(this::unlockTouch, 1500);
            return;
        }

        // This is set only after validation, so a stroke that is too short never blocks later
        // strokes.
        submitting = true;

        // Each row holds one point, with x, y, time and pressure at indices 1 to 4; index 0 is not
        // written and keeps the array default of 0.
        float[][] fArr = new float[points.size()][5];
        for (int i = 0; i < points.size(); i++) {
            TouchView.TouchPoint point = points.get(i);
            fArr[i][1] = point.getX();
            fArr[i][2] = point.getY();
            fArr[i][3] = point.getTime();
            fArr[i][4] = point.getPressure();
        }

        VerifyTask.Builder builder = new VerifyTask.Builder().setRetryCount(this.retryCount).setPoints(fArr);
        int[] rootViewXY = new int[2];
        // Both positions are read at submit time, so they reflect where the dialog sits on screen
        // right now; the image position also stays in the public location field.
        this.touchView.getLocationOnScreen(this.location);
        this.rootView.getLocationOnScreen(rootViewXY);
        // setTimes receives the dialog's open time and the first-press time, which is still -1 if
        // no ACTION_DOWN has reached handleTouchAction.
        builder.setImageLocation(this.location[0], this.location[1]).setRootLocation(rootViewXY[0], rootViewXY[1]).setImageSize((float) this.touchView.getWidth(), (float) this.touchView.getHeight()).setRootSize(this.rootView.getWidth(), this.rootView.getHeight()).setTimes(this.initTime, this.firstTouchTime);
        // The built payload and requestCode are passed to XxteaUtils.encrypt, and the resulting
        // string is what VerifyTask carries; requestCode is also the task's execute argument.
        String encrypted = XxteaUtils.encrypt(builder.build(), this.requestCode);
        // This fragment is handed to the task as its callback object, so outcomes return through
        // onYodaResponse and onError.
        new VerifyTask(getActivity(), this, encrypted, getExtraInfo()).execute(this.requestCode);
    }

    /**
     * Used together with unlockTouch after a stroke that is too short; both are posted with the
     * same 1500 ms delay.
     */
    private void clearTouchTrail() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aede38f5e274d1ab0136cd98b1f7a755", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aede38f5e274d1ab0136cd98b1f7a755");
            return;
        }
        this.touchView.clear();
    }

    private void unlockTouch() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c5202423f2d858f7704f2fab1b28cb2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c5202423f2d858f7704f2fab1b28cb2d");
            return;
        }
        this.touchView.setTouchable(true);
    }

    /**
     * iArr is laid out as [mode, count, order...]: mode 1 cuts horizontal strips and mode 2 cuts
     * vertical ones, and order[k] is the 1-based slot where source strip k is drawn. The array
     * needs at least count + 2 entries, or the loop reads past its end.
     */
    private void rearrangeTiles(Bitmap bitmap, int[] iArr) {
        if (PatchProxy.isSupport(new Object[]{bitmap, iArr}, this, patchRedirect, false, "f2286e63423ee8addbe0bd8c7051b9b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, iArr}, this, patchRedirect, false, "f2286e63423ee8addbe0bd8c7051b9b4");
            return;
        }
        int i = iArr[0];
        int i2 = iArr[1];
        int[] copyOfRange = Arrays.copyOfRange(iArr, 2, iArr.length);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        // Mode 1 example: with a height of 300, a count of 3 and an order of [3, 1, 2], the strip
        // at y 0 is drawn at y 200, the strip at y 100 at y 0, and the strip at y 200 at y 100.
        switch (i) {
            case 1:
                for (int i3 = 0; i3 < i2; i3++) {
                    // Strip size uses integer division: with a height of 301 and a count of 3,
                    // each strip is 100 px tall and the last pixel row is never copied.
                    Bitmap createBitmap2 = Bitmap.createBitmap(bitmap, 0, (i3 * height) / i2, width, height / i2);
                    canvas.drawBitmap(createBitmap2, 0.0f, ((copyOfRange[i3] - 1) * height) / i2, paint);
                    createBitmap2.recycle();
                }
                break;
            case 2:
                // Mode 2 does the same along x: with a width of 300, a count of 3 and an order of
                // [2, 3, 1], the column at x 0 moves to x 100, the column at x 100 to x 200, and
                // the column at x 200 to x 0.
                for (int i4 = 0; i4 < i2; i4++) {
                    Bitmap createBitmap3 = Bitmap.createBitmap(bitmap, (i4 * width) / i2, 0, width / i2, height);
                    canvas.drawBitmap(createBitmap3, ((copyOfRange[i4] - 1) * width) / i2, 0.0f, paint);
                    createBitmap3.recycle();
                }
                break;
        }
        // Any other mode leaves the new bitmap blank and still shows it; when the fragment has no
        // Context, the result is dropped instead.
        if (getContext() != null) {
            this.touchView.setImageDrawable(new BitmapDrawable(getContext().getResources(), createBitmap));
        }
    }

    /**
     * Shows the success state at once, clears the trace and dismisses the dialog after 1000 ms,
     * and only on that dismissal passes str and str2 on to the caller's callback.
     */
    @Override
    public final void onYodaResponse(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, patchRedirect, false, "7cb15a2d57acae320bd9a8df323f1967", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, patchRedirect, false, "7cb15a2d57acae320bd9a8df323f1967");
            return;
        }
        showSuccessView();
        // The dismiss listener below is in place before this 1000 ms message runs, so the
        // dismissal it triggers is the one that forwards the result.
        new Handler(this::handleResetMessage).sendEmptyMessageDelayed(0, 1000L);
        if (getDialog() != null) {
            getDialog().setOnDismissListener(dialogInterface -> onDialogDismissed(str, str2, dialogInterface));
        }
        // Touch comes back 1500 ms after success, which is later than the 1000 ms dismissal.
        this.handler.postDelayed(this::restoreTouch, 1500);
    }

    /**
     * Returning false lets the Handler's own handleMessage run as well, and a plain Handler's
     * handleMessage does nothing.
     */
    private boolean handleResetMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "884fd2e24abf78f7b377000a2637d5f3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "884fd2e24abf78f7b377000a2637d5f3")).booleanValue();
        }
        this.touchView.clear();
        dismissDialog();
        return false;
    }

    /**
     * The listener removes itself after forwarding, so any later dismissal of the same dialog does
     * not repeat the callback.
     */
    private void onDialogDismissed(String str, String str2, DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{str, str2, dialogInterface}, this, patchRedirect, false, "d3d0f2cc0948f758fed86e8962aef8da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, dialogInterface}, this, patchRedirect, false, "d3d0f2cc0948f758fed86e8962aef8da");
            return;
        }
        if (yodaCallback != null) {
            yodaCallback.onYodaResponse(str, str2);
        }
        if (getDialog() != null) {
            getDialog().setOnDismissListener(null);
        }
    }

    private void restoreTouch() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "107f12485e6ca0902779ea9dd3b0c53d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "107f12485e6ca0902779ea9dd3b0c53d");
            return;
        }
        this.touchView.setTouchable(true);
    }

    private void showSuccessView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e55e3dfbfd63988fbe0bb77c95b6b5b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e55e3dfbfd63988fbe0bb77c95b6b5b3");
            return;
        }
        if (this.titleView != null && this.successImage != null) {
            this.titleView.setVisibility(View.INVISIBLE);
            this.successImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onError(String str, Error error) {
        if (PatchProxy.isSupport(new Object[]{str, error}, this, patchRedirect, false, "0aa23c84e3968a4fc77ad8219785ee68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, error}, this, patchRedirect, false, "0aa23c84e3968a4fc77ad8219785ee68");
            return;
        }
        // Whichever branch handleErrorResponse takes, touch is switched back on 1500 ms after a
        // verification error.
        handleErrorResponse(str, error);
        handler.postDelayed(this::unlockTouch2, 1500);
    }

    private void unlockTouch2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4ab5516d15e54ce45fe423d00feaf4f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4ab5516d15e54ce45fe423d00feaf4f4");
            return;
        }
        this.touchView.setTouchable(true);
    }

    /**
     * Flag 0 is Base64.DEFAULT; BitmapFactory.decodeByteArray returns null when the bytes do not
     * form an image.
     */
    private Bitmap decodeBase64Bitmap(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "e8be4bd37b38fde5a2949c054b1bb7f9", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "e8be4bd37b38fde5a2949c054b1bb7f9");
        }
        byte[] decode = Base64.decode(str, 0);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * Serves failures from both verification and puzzle loading, and always wipes the trace 1500
     * ms later. The branches are tried in order: a new request code, then a final error code, then
     * an in-place retry for everything else.
     */
    private void handleErrorResponse(String str, Error error) {
        if (PatchProxy.isSupport(new Object[]{str, error}, this, patchRedirect, false, "4c982357638f790e452fd167a7b9c572", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, error}, this, patchRedirect, false, "4c982357638f790e452fd167a7b9c572");
            return;
        }
        this.handler.postDelayed(this::clearTouchPoints2, 1500);

        // A non-null error.requestCode wins over every other check, and 300 ms later
        // retryOrFallback hands the flow to that request code.
        if (error.requestCode != null) {
            new Handler(message -> retryOrFallback(error, message)).sendEmptyMessageDelayed(0, 300L);
        } else if (ErrorCodes.isFinalErrorCode(error.code)) {
            this.handler.postDelayed(() -> showErrorAndCallback(error, str), 200L);
        } else if (error.requestCode != null) {
            new Handler(message -> handleActionRetry(error, message)).sendEmptyMessageDelayed(0, 300L);
        } else {
            // The dialog stays open here: a network error only shows a tip, while any other error
            // shakes the trace, reloads the puzzle after 1000 ms and shows the error message.
            if (ErrorCodes.isNetworkError(error)) {
                ResourceUtils.showTip(this.touchView, R.string.yoda_error_net);
            } else {
                this.touchView.shakeStrokes();
                this.handler.postDelayed(this::loadNineDiagramData, 1000);
                ResourceUtils.showTipText(this.touchView, error.message);
            }
            // Both in-place cases clear submitting after 1000 ms, so a new stroke is accepted
            // again.
            this.handler.postDelayed(this::resetSubmitting, 1000L);
        }
    }

    private void clearTouchPoints2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8a481dba7e5ed818df147d4f3283f8d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8a481dba7e5ed818df147d4f3283f8d5");
            return;
        }
        this.touchView.clear();
    }

    /**
     * Drops the CallerStore entry for the current request code and stores a result with status 1
     * and the current action under error.requestCode. It then launches ActionLauncher.get(1) with
     * both codes, the host activity and the same callbacks, and closes this dialog.
     */
    private boolean retryOrFallback(Error error, Message message) {
        if (PatchProxy.isSupport(new Object[]{error, message}, this, patchRedirect, false, "2a526a6e0725b8517708b2242ce8ece8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{error, message}, this, patchRedirect, false, "2a526a6e0725b8517708b2242ce8ece8")).booleanValue();
        }
        // When isHostFinishing reports true, the launch is skipped and the dialog is only
        // dismissed.
        if (isHostFinishing()) {
            dismissDialog();
            return false;
        }
        CallerStore.remove(this.requestCode);
        YodaResult yodaResult = new YodaResult();
        yodaResult.status = 1;
        yodaResult.data = new HashMap();
        yodaResult.data.put("action", action);
        CallerData callerData = new CallerData();
        callerData.yodaResult = yodaResult;
        CallerStore.put(error.requestCode, callerData);
        ActionLauncher.get(1).launch(LaunchConfig.getInstance().getLaunchSource(), this.requestCode, error.requestCode, getActivity(), -1, this.yodaCallback, this.valueListener);
        dismissDialog();
        return false;
    }

    private void showErrorAndCallback(Error error, String str) {
        if (PatchProxy.isSupport(new Object[]{error, str}, this, patchRedirect, false, "1d671de21a8e8a3e65cf0b9dcbbd6c43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error, str}, this, patchRedirect, false, "1d671de21a8e8a3e65cf0b9dcbbd6c43");
            return;
        }
        dismissDialog();
        ResourceUtils.showToast(getActivity(), error.message);
        if (yodaCallback != null) {
            this.yodaCallback.onError(str, error);
        }
    }

    /**
     * Performs the same hand-off as retryOrFallback, except that the CallerStore entry for the
     * current requestCode is left in place.
     */
    private boolean handleActionRetry(Error error, Message message) {
        if (PatchProxy.isSupport(new Object[]{error, message}, this, patchRedirect, false, "ae7e4dfb0ec0a90072d4de6dca8566ce", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{error, message}, this, patchRedirect, false, "ae7e4dfb0ec0a90072d4de6dca8566ce")).booleanValue();
        }
        if (isHostFinishing()) {
            dismissDialog();
            return false;
        }
        YodaResult yodaResult = new YodaResult();
        yodaResult.status = 1;
        yodaResult.data = new HashMap();
        yodaResult.data.put("action", action);
        CallerData callerData = new CallerData();
        callerData.yodaResult = yodaResult;
        CallerStore.put(error.requestCode, callerData);
        ActionLauncher.get(1).launch(LaunchConfig.getInstance().getLaunchSource(), this.requestCode, error.requestCode, getActivity(), -1, this.yodaCallback, this.valueListener);
        dismissDialog();
        return false;
    }

    /**
     * This is the only place where submitting returns to false, and it is posted only from the
     * in-place branch of handleErrorResponse.
     */
    private void resetSubmitting() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "962e9b34e6518fb6c8e6ff338f65b82e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "962e9b34e6518fb6c8e6ff338f65b82e");
            return;
        }
        this.submitting = false;
    }

    @Override
    public final void onRelease() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc057bc13131f5adc59d2420adc30c5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc057bc13131f5adc59d2420adc30c5d");
        } else if (this.touchView != null) {
            this.touchView.release();
        }
    }

    /**
     * Requests the puzzle for verify type 103 under this dialog's tag, action and request code; a
     * failure goes through the same handleErrorResponse as a failed verification.
     */
    private void loadNineDiagramData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "649b855535d232578391dc2bbff30277", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "649b855535d232578391dc2bbff30277");
            return;
        }
        NetworkManager.getInstance().fetchInfo(this.requestTag, 103, this.action, this.requestCode, null, null, new RequestCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(String str, @NonNull Object obj) {
                YodaResult yodaResult = (YodaResult) obj;
                if (PatchProxy.isSupport(new Object[]{str, yodaResult}, this, patchRedirect, false, "d4edff3e233d80f8d51f41efa88691dd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{str, yodaResult}, this, patchRedirect, false, "d4edff3e233d80f8d51f41efa88691dd");
                    return;
                }
                // A null parse result leaves the previous pointList and captions in place; the
                // captions array must hold at least two entries.
                NineDiagramInfo info = NineDiagramInfo.parse(yodaResult, NineDiagramDialogFragment.this.requestCode);
                if (info != null) {
                    NineDiagramDialogFragment.this.pointList = info.images;
                    NineDiagramDialogFragment.this.captionPrefix.setText(info.captions[0]);
                    NineDiagramDialogFragment.this.captionPostfix.setText(info.captions[1]);
                }
                // pointList may still hold data from an earlier load even when this parse failed,
                // and it must hold at least two entries.
                if (NineDiagramDialogFragment.this.pointList != null) {
                    String str2 = (String) NineDiagramDialogFragment.this.pointList.get(0);
                    String str3 = (String) NineDiagramDialogFragment.this.pointList.get(1);
                    // Both strings must be non-empty. The puzzle is redrawn only when a fresh info
                    // exists, because its tileOrder drives rearrangeTiles, while the tip image is
                    // set from pointList either way.
                    if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                        if (info != null) {
                            NineDiagramDialogFragment.this.rearrangeTiles(NineDiagramDialogFragment.this.decodeBase64Bitmap(str2), info.tileOrder);
                        }
                        NineDiagramDialogFragment.this.tipTextImage.setImageBitmap(NineDiagramDialogFragment.this.decodeBase64Bitmap(str3));
                    }
                }
            }

            // Repeats the body of onSuccess, with the result already typed as YodaResult.
            private void onSuccessResult(String str, @NonNull YodaResult yodaResult) {
                if (PatchProxy.isSupport(new Object[]{str, yodaResult}, this, patchRedirect, false, "d4edff3e233d80f8d51f41efa88691dd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{str, yodaResult}, this, patchRedirect, false, "d4edff3e233d80f8d51f41efa88691dd");
                    return;
                }
                NineDiagramInfo info = NineDiagramInfo.parse(yodaResult, NineDiagramDialogFragment.this.requestCode);
                if (info != null) {
                    NineDiagramDialogFragment.this.pointList = info.images;
                    NineDiagramDialogFragment.this.captionPrefix.setText(info.captions[0]);
                    NineDiagramDialogFragment.this.captionPostfix.setText(info.captions[1]);
                }
                if (NineDiagramDialogFragment.this.pointList != null) {
                    String str2 = (String) NineDiagramDialogFragment.this.pointList.get(0);
                    String str3 = (String) NineDiagramDialogFragment.this.pointList.get(1);
                    if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                        if (info != null) {
                            NineDiagramDialogFragment.this.rearrangeTiles(NineDiagramDialogFragment.this.decodeBase64Bitmap(str2), info.tileOrder);
                        }
                        NineDiagramDialogFragment.this.tipTextImage.setImageBitmap(NineDiagramDialogFragment.this.decodeBase64Bitmap(str3));
                    }
                }
            }

            @Override
            public final void onError(String str, @NonNull Error error) {
                if (PatchProxy.isSupport(new Object[]{str, error}, this, patchRedirect, false, "a753b616ec5108e801f020827cf3cb6b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{str, error}, this, patchRedirect, false, "a753b616ec5108e801f020827cf3cb6b");
                    return;
                }
                // A load failure takes the verification error path, so a final error code closes
                // the dialog here as well.
                NineDiagramDialogFragment.this.handleErrorResponse(str, error);
            }
        });
    }

    /**
     * Returns 103, the same type number that loadNineDiagramData sends to fetchInfo.
     */
    @Override
    public final int getVerifyType() {
        return 103;
    }

    /**
     * Returns a fixed page identifier string for this dialog.
     */
    @Override
    public final String getPageCid() {
        return "c_o5uz5nfk";
    }
}
