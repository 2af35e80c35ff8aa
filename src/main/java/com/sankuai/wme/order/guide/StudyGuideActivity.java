/*
 * Runs a tap-through study guide. The activity creates a StudyGuidePresenter in onCreate, and the
 * presenter calls back through the StudyGuideView methods to set the page image, play a sound, run
 * a test print, and show or hide the open-store, restart and completion overlays. mCurrentIndex is
 * the shared page position: taps on the image, the completion view and the dialog button raise it
 * by one, the restart link resets it to zero, and each change goes to the presenter's showPage.
 * The index is handed to saveIndex on pause and on leaving, and is kept in the instance-state
 * Bundle. isErrorPage makes the next image tap re-run init instead of advancing.
 */
package com.sankuai.wme.order.guide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.util.NetworkUtil;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.guide.StudyGuideContract.StudyGuideView;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.text.StringUtils2;

/**
 * Every method first asks PatchProxy whether changeQuickRedirect supports the call. When it does,
 * the call is dispatched there with the same arguments and the body below is skipped, so edits to
 * a body have no effect while such a redirect reports support.
 */
public class StudyGuideActivity extends BaseActivity implements StudyGuideView {

    /**
     * Key under which the presenter's poi id is sent with each tracker event.
     */
    private static final String POI_ID_KEY = "poi_id";
    /**
     * Page id given to the tracker by the restart link's click event.
     */
    private static final String CID = "c_waimai_e_ttbogt9h";
    /**
     * Bundle key that holds mCurrentIndex across instance-state save and restore.
     */
    private static final String INDEX_KEY = "page_index";
    /**
     * Read by each PatchProxy guard in this class, including those inside the anonymous dialog
     * listener and span, which have no field of their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tapping the guide image is bound to showNextGuide; setPageImage and setErrorPage both load
     * into it.
     */
    @BindView(R.id.img_guide)
    public ImageView mImgGuide;
    @BindView(R.id.back_open_doer)
    public TextView mBackOpenStoreTextView;
    /**
     * Container for the restart prompt; its visibility is toggled by setReStartTextView and by the
     * restart link itself.
     */
    @BindView(R.id.restart_layout)
    public LinearLayout mReStartLayout;
    @BindView(R.id.restart_study)
    public TextView mReStartTextView;
    @BindView(R.id.close_restart)
    public ImageView mCloseRestart;
    /**
     * Its click is bound to completeView, which advances the same way an image tap does.
     */
    @BindView(R.id.complete_view)
    public RelativeLayout mCompleteViewLayout;
    @BindView(R.id.complete_text_view)
    public TextView mCompleteText;
    @BindView(R.id.complete_action_text_view)
    public TextView mCompleteActionText;

    /**
     * Created in onCreate and used by nearly every callback and lifecycle method below.
     */
    private StudyGuidePresenter mStudyGuidePresenter;
    /**
     * Page position passed to showPage. It starts at 0, goes up by one per advance, and has no
     * upper bound checked here.
     */
    private int mCurrentIndex;
    /**
     * True only after setErrorPage and until the next setPageImage; showNextGuide reads it to
     * choose between advancing and re-initialising.
     */
    private boolean isErrorPage;

    static {
        PaladinResolver.register("02135aec049d743e7b51d162329d6e23");
    }

    /**
     * The defaults are set in the body, so a redirect that takes over the constructor skips them.
     * Java's own defaults, 0 and false, match them.
     */
    public StudyGuideActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "147d11006c64958761d27340d34971fe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "147d11006c64958761d27340d34971fe");
            return;
        }
        mCurrentIndex = 0;
        isErrorPage = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "79d98fd69e7c070e4d0b145b68c01bd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "79d98fd69e7c070e4d0b145b68c01bd4");
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout id goes through PaladinResolver.resolve before inflation. The layout must be
        // set before ButterKnife.bind, which looks up the @BindView ids in it.
        setContentView(PaladinResolver.resolve(R.layout.activity_order_guide));
        ButterKnife.bind(this);
        // The presenter is stored before init runs, so any callback made from init can already
        // reach mStudyGuidePresenter.
        mStudyGuidePresenter = new StudyGuidePresenter(this, this);
        // init takes a request tag derived from this activity; showNextGuide calls it the same way
        // to retry after an error page.
        mStudyGuidePresenter.init(RequestTagUtils.getTag(this));
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff1aab6d98c805b91c84eefc5519d88f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff1aab6d98c805b91c84eefc5519d88f");
            return;
        }
        // Resumes from the index the presenter last stored through saveIndex rather than the
        // constructor's 0. The two-argument showPage is called only here.
        mCurrentIndex = mStudyGuidePresenter.getSavedIndex();
        mStudyGuidePresenter.showPage(mCurrentIndex, true);
    }

    @Override
    public void showDialog(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "cf1bbb7ecd8373c9ff16db338a9e4f3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "cf1bbb7ecd8373c9ff16db338a9e4f3d");
            return;
        }
        // setCancelable(false) is applied to what DialogHelper.show returns. The listener is an
        // inner class, so it reads and writes the activity's mCurrentIndex directly.
        DialogHelper.show(this, "", msg, getString(R.string.goto_study), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f51317d99654bb210f56c4fc78be8dec", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f51317d99654bb210f56c4fc78be8dec");
                    return;
                }
                // This is the same step as an image tap, for example from page 3 to page 4, but
                // without the network check that showNextGuide makes.
                mCurrentIndex = mCurrentIndex + 1;
                mStudyGuidePresenter.showPage(mCurrentIndex);
            }
        }).setCancelable(false);
    }

    @Override
    public void playSound(int soundId) {
        if (PatchProxy.isSupport(new Object[]{soundId}, this, changeQuickRedirect, false, "8f1bebd2f5da9e95b99f7715cf8fac7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundId}, this, changeQuickRedirect, false, "8f1bebd2f5da9e95b99f7715cf8fac7b");
            return;
        }
        // The count of 1 plays the sound a single time.
        SoundManager.playSoundWithCount(soundId, 1);
    }

    @Override
    public void setPageImage(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "52a47754c5619c5e45026ba277bcfa3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "52a47754c5619c5e45026ba277bcfa3e");
            return;
        }
        // A new page clears the error flag, so the next image tap advances instead of
        // re-initialising.
        isErrorPage = false;
        // skipCache(true) fetches the image without using a cached copy. The gray placeholder
        // shows while it loads, and the error background shows if the load fails; the result is
        // cropped into the guide image.
        ImageLoader2.getInstance().with(this)
                .load(url)
                .skipCache(true)
                .placeholder(PaladinResolver.resolve(R.drawable.bg_rect_gray))
                .error(PaladinResolver.resolve(R.drawable.order_guide_error_bg))
                .crop(true)
                .into(mImgGuide);
    }

    @Override
    public void printTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76ff6b0cd6df3589f1f09350ba31f0ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76ff6b0cd6df3589f1f09350ba31f0ff");
            return;
        }
        // OrderApi.getPrint can yield null, in which case no test print is made.
        IPrint print = OrderApi.getPrint();
        if (print != null) {
            print.print(this);
        }
    }

    @Override
    public void setOpenDoor(boolean isActive) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a61a7edba495c10f9bb943d6ed39de3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a61a7edba495c10f9bb943d6ed39de3");
            return;
        }
        // GONE is used rather than INVISIBLE, so the hidden view takes no layout space.
        if (isActive) {
            mBackOpenStoreTextView.setVisibility(View.VISIBLE);
        } else {
            mBackOpenStoreTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setReStartTextView(boolean isActive) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1b76c41202fd58dc8b65a49289f8665c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1b76c41202fd58dc8b65a49289f8665c");
            return;
        }
        if (isActive) {
            // The link is rebuilt on each show; the span check in initReStartTextView keeps the
            // text from growing.
            initReStartTextView();
            mReStartLayout.setVisibility(View.VISIBLE);
            // A view event with the presenter's poi id under POI_ID_KEY is sent each time the
            // prompt is shown.
            OceanTracker.create(this, "c_waimai_e_ttbogt9h", "b_waimai_e_rywlez77_mv").keys(new String[]{POI_ID_KEY})
                    .values(new Object[]{mStudyGuidePresenter.getPoiId()}).build().sendView();
        } else {
            mReStartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With isActive true this clears the message, because setCompleteView receives null text, and
     * it leaves the action label unchanged.
     */
    public void setCompleteContent(boolean isActive) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b72cceb60ac4b3cab21da69474557241", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b72cceb60ac4b3cab21da69474557241");
            return;
        }
        setCompleteView(isActive, null, null);
    }

    @Override
    public void setCompleteContent(boolean isActive, String text) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, false, "85461744e06fd5270f14f7a1dc58e5a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, false, "85461744e06fd5270f14f7a1dc58e5a7");
            return;
        }
        setCompleteView(isActive, text, null);
    }

    @Override
    public void setCompleteContent(boolean isActive, String text, String action) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0), text, action}, this, changeQuickRedirect, false, "56f56b5430d48c818f64639425670d89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0), text, action}, this, changeQuickRedirect, false, "56f56b5430d48c818f64639425670d89");
            return;
        }
        setCompleteView(isActive, text, action);
    }

    /**
     * Shared by all three setCompleteContent overloads. When shown, the message is always
     * replaced, and null leaves it empty. The action label changes only for a non-empty action, so
     * a text-only call keeps whatever label was set before. When hidden, neither text is changed.
     */
    private void setCompleteView(boolean isActive, String text, String action) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0), text, action}, this, changeQuickRedirect, false, "2945048bdef9f309ccb74d15f93c5966", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0), text, action}, this, changeQuickRedirect, false, "2945048bdef9f309ccb74d15f93c5966");
            return;
        }
        if (isActive) {
            mCompleteText.setText(text);
            mCompleteViewLayout.setVisibility(View.VISIBLE);
            if (!StringUtils2.isEmpty(action)) {
                mCompleteActionText.setText(action);
            }
        } else {
            mCompleteViewLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_guide)
    public void showNextGuide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c350ce373cc7ecb647a986bab523af5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c350ce373cc7ecb647a986bab523af5c");
            return;
        }
        // Without a network the guide shows the error page instead of advancing, and mCurrentIndex
        // stays where it is.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // After an error page, a tap retries init rather than advancing. For example, if the
            // network drops on page 2 and the user taps again once it is back, init re-runs and
            // mCurrentIndex stays at 2.
            if (!isErrorPage) {
                mCurrentIndex = mCurrentIndex + 1;
                mStudyGuidePresenter.showPage(mCurrentIndex);
            } else {
                mStudyGuidePresenter.init(RequestTagUtils.getTag(this));
            }
        } else {
            setErrorPage();
        }
    }

    @OnClick(R.id.complete_view)
    public void completeView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "612e4889e833710dace44e72c44f4f45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "612e4889e833710dace44e72c44f4f45");
            return;
        }
        // Tapping the completion overlay behaves exactly like tapping the guide image.
        showNextGuide();
    }

    @OnClick(R.id.back_open_doer)
    public void backOpenStore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f615ae14d5721fcc9e8afe7517e335b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f615ae14d5721fcc9e8afe7517e335b");
            return;
        }
        // The click event is sent before guideBack finishes the activity.
        OceanTracker.create(this, "c_waimai_e_t7f7vxw2", "b_waimai_e_72l9sy9j_mc").keys(new String[]{POI_ID_KEY})
                .values(new Object[]{mStudyGuidePresenter.getPoiId()}).build().send();
        guideBack();
    }

    @OnClick(R.id.close_restart)
    public void closeRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eeb5e3218cf8cc0302507f251e09ca6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeb5e3218cf8cc0302507f251e09ca6f");
            return;
        }
        // This only hides the prompt; unlike showing it, it sends no tracker event.
        setReStartTextView(false);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d62c487339e191e0116a8cacb0f85e4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d62c487339e191e0116a8cacb0f85e4b");
            return;
        }
        super.onPause();
        // Stores the index each time the activity leaves the foreground, so initView can later
        // resume from it through getSavedIndex.
        mStudyGuidePresenter.saveIndex(mCurrentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "611af4a2635972d1da9357adaf871860", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "611af4a2635972d1da9357adaf871860");
            return;
        }
        super.onSaveInstanceState(outState);
        // Lets the index survive when the system recreates the activity.
        outState.putInt(INDEX_KEY, mCurrentIndex);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "21fface0b3366453cbe661bf338914b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "21fface0b3366453cbe661bf338914b0");
            return;
        }
        super.onRestoreInstanceState(savedInstanceState);
        // Only the field is restored here; the page is not redrawn.
        mCurrentIndex = savedInstanceState.getInt(INDEX_KEY);
    }

    private void initReStartTextView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b807398630d6eb15de709a109390ad05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b807398630d6eb15de709a109390ad05");
            return;
        }
        // The span is set over the whole restart string, from 0 to its length.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.restart_study));
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public final void onClick(View widget) {
                                        if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false,
                                                "a9c18c76a019cf9680df9480afb8d1ef", 4611686018427387906L)) {
                                            PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false,
                                                    "a9c18c76a019cf9680df9480afb8d1ef");
                                            return;
                                        }
                                        // Stops any page sound, hides the prompt and returns to
                                        // page 0, then sends a click event with the poi id.
                                        SoundManager.stopAllSounds();
                                        mReStartLayout.setVisibility(View.GONE);
                                        mCurrentIndex = 0;
                                        mStudyGuidePresenter.showPage(mCurrentIndex);
                                        OceanTracker.create(this)
                                                .cid(CID)
                                                .bid("b_waimai_e_rywlez77_mc")
                                                .keys(new String[]{POI_ID_KEY})
                                                .values(new Object[]{mStudyGuidePresenter.getPoiId()})
                                                .build().send();

                                    }

                                    @Override
                                    public final void updateDrawState(TextPaint ds) {
                                        if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "cca8cf810b9e659025a551bc7fd56706", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "cca8cf810b9e659025a551bc7fd56706");
                                            return;
                                        }
                                        // Draws the link in gray_36394D with an underline instead
                                        // of the default link style.
                                        ds.setColor(getResources().getColor(R.color.gray_36394D));
                                        ds.setUnderlineText(true);
                                    }
                                }
                , 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // A ClickableSpan receives taps only when its TextView uses LinkMovementMethod.
        mReStartTextView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence currentText = mReStartTextView.getText();
        // If the view's text already holds a ClickableSpan from an earlier call, the newly built
        // span is dropped, so repeated shows do not append the link twice.
        if (currentText instanceof Spanned
                && ((Spanned) currentText).getSpans(0, currentText.length(), ClickableSpan.class).length > 0) {
            return;
        }
        // The space and the span are appended once to the text the view already holds; existing
        // text is not replaced.
        mReStartTextView.append(" ");
        mReStartTextView.append(spannableString);
    }

    @Override
    public void setErrorPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f561ed18bd93b83b3f005980cd2ab39e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f561ed18bd93b83b3f005980cd2ab39e");
            return;
        }
        // Set before loading, so that the next image tap with a network re-runs init.
        isErrorPage = true;
        // Loads the local error background instead of a URL, then hides all three overlays so only
        // the error image remains.
        ImageLoader2.getInstance().with(this)
                .loadResource(PaladinResolver.resolve(R.drawable.order_guide_error_bg))
                .crop(true)
                .into(mImgGuide);
        setOpenDoor(false);
        setCompleteContent(false);
        setReStartTextView(false);
    }

    @Override
    public void guideBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "959271ca7908e5887f3f4a9d772d56de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "959271ca7908e5887f3f4a9d772d56de");
            return;
        }
        // The index is saved before finish so that reopening resumes here. Sounds are stopped so
        // none keep playing after the screen closes.
        mStudyGuidePresenter.saveIndex(mCurrentIndex);
        SoundManager.stopAllSounds();
        finish();
    }
}
