/*
 * Collects what is needed to open an in-app page by uri: the uri, a Bundle of extras, a separate
 * params map, size, tag and intent flags. It hands itself whole to the instance from
 * WmRouterHelper.getInstance() to start the page. Callers chain put/with methods that write into
 * the builder's Bundle, then call launch or launchForResult, directly or through one of their many
 * alias names. The constructor, the launch methods, addParams, setSize and every putX method first
 * ask PatchProxy whether a patch takes the call, and if so return its result and skip their own
 * body. The untyped aliases go through putValue, which picks a Bundle put by the value's runtime
 * type.
 */
package com.sankuai.wme;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds mutable state with no locking. launch hands over this same object rather than a snapshot,
 * so a builder reused after launching still carries every extra, param and flag set before.
 */
public class RouteBuilder {
    // Robust hot-fix hook; when a patch is installed, calls are dispatched to it instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target address. appendParam rewrites it in place, so it holds every query pair added so far.
     */
    public String uri;
    /**
     * Extras for the page. It is never null after an unpatched constructor. When the caller
     * supplied a Bundle it is that same object, so the put calls also change the caller's Bundle.
     */
    public Bundle bundle;
    /**
     * Kept apart from bundle: null until the first non-null addParams, then holding only the
     * entries of the latest such call. putParams does not touch it.
     */
    public HashMap<String, Object> params;
    /**
     * Set to -1 by the constructor. launchForResult passes its own code as an argument and leaves
     * this field unchanged.
     */
    public int requestCode;
    /**
     * Null until setSize is called; after that a two-element array with width at index 0 and
     * height at index 1.
     */
    public int[] size;
    /**
     * In this class only the private setTarget assigns it.
     */
    public ResultListener2 target;
    /**
     * Set only together with tagId through setTag. Until then tag is null and tagId is 0.
     */
    public String tag;
    public int tagId;
    /**
     * Intent flags set under this name by some callers; -1 means none. WmRouterHelper applies them
     * in place of requestCode when set.
     */
    public int flags = -1;

    static {
        // Runs once when the class is loaded, before any builder exists.
        Paladin.record(7060719114993142195L);
    }

    /**
     * Same as passing a null Bundle: the builder then starts with its own empty Bundle.
     */
    public RouteBuilder(String uri) {
        this(uri, null);
    }

    public RouteBuilder(String uri, Bundle bundle) {
        // The arguments are packed into an array only so PatchProxy can check and forward them.
        Object[] args = {uri, bundle};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        // When a patch takes the call, the body below is skipped, so requestCode, uri and bundle
        // keep their Java defaults (0, null, null) unless the patch sets them.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e9630ca4398ffe15cd36a30fd855130d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e9630ca4398ffe15cd36a30fd855130d");
            return;
        }
        // -1 means no request code set
        this.requestCode = -1;
        this.uri = uri;
        // A null Bundle is replaced with an empty one so the put methods can write without null
        // checks. A non-null one is kept by reference, not copied.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    private String getUri() {
        return this.uri;
    }

    private RouteBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Passes this builder itself to openPage, which reaches uri, bundle and the other public
     * fields through it; nothing is copied at this step.
     */
    public final void launch(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "101b4a14ffe8628eb6d0aba9893ae2eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "101b4a14ffe8628eb6d0aba9893ae2eb");
        } else {
            WmRouterHelper.getInstance().openPage(context, this);
        }
    }

    /**
     * The request code goes to openPageForResult as its own argument and the requestCode field is
     * not written. For example, launchForResult(ctx, 100) passes 100 while the field still reads
     * -1.
     */
    public final void launchForResult(Context context, int requestCode) {
        // The int is boxed only to fit the Object array that PatchProxy takes.
        Object[] args = {context, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7e87c9038f05a7ea6e465050e1151967", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7e87c9038f05a7ea6e465050e1151967");
        } else {
            WmRouterHelper.getInstance().openPageForResult(context, this, requestCode);
        }
    }

    private int getRequestCode() {
        return this.requestCode;
    }

    private Bundle getBundle() {
        return this.bundle;
    }

    /**
     * Replaces rather than merges: with params holding {a=1}, addParams({b=2}) leaves {b=2}. A
     * null map is ignored and leaves params as it was. Entries are copied into the builder's own
     * map, so later changes to the argument map do not show up here.
     */
    public final void addParams(HashMap<String, Object> map) {
        Object[] args = {map};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "27a9ccac9d07ea7332cb6ee209d3ad02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "27a9ccac9d07ea7332cb6ee209d3ad02");
        } else if (map == null) {
        } else {
            // Created lazily, so params stays null for a builder that never gets a non-null map.
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            // Clearing first drops entries from an earlier call that the new map does not have.
            this.params.clear();
            this.params.putAll(map);
        }
    }

    private HashMap<String, Object> getParams() {
        return this.params;
    }

    /**
     * Each call stores a fresh array, so an array read from size earlier keeps its old values.
     * There is no range check: zero or negative sizes are stored as given.
     */
    public final RouteBuilder setSize(int width, int height) {
        Object[] args = {new Integer(width), new Integer(height)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7c81df374907f1b23001b7c6c2b62749", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7c81df374907f1b23001b7c6c2b62749");
        }
        this.size = new int[]{width, height};
        return this;
    }

    private int[] getSize() {
        return this.size;
    }

    private RouteBuilder setTarget(ResultListener2 listener) {
        this.target = listener;
        return this;
    }

    private ResultListener2 getTarget() {
        return this.target;
    }

    /**
     * Sets both fields in one step with no PatchProxy check; a second call overwrites both.
     */
    public final void setTag(String tag, int tagId) {
        this.tag = tag;
        this.tagId = tagId;
    }

    private String getTag() {
        return this.tag;
    }

    private int getTagId() {
        return this.tagId;
    }

    /**
     * Writes into bundle and returns this for chaining. A later put with the same key replaces the
     * earlier value whatever its type, and a null key counts as a key of its own.
     */
    public final RouteBuilder putString(@Nullable String key, @Nullable String value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        // If PatchProxy reports a patch for this call, its result is cast to RouteBuilder and
        // returned and the Bundle is not touched. The same check and early return open every putX
        // method from here down to putBundle.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d6f03ab0bcdf490221be7cd5660e4b24", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d6f03ab0bcdf490221be7cd5660e4b24");
        }
        this.bundle.putString(key, value);
        return this;
    }

    public final RouteBuilder putBoolean(@Nullable String key, boolean value) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, only for the patch argument
        // array; the Bundle still receives the boolean.
        Object[] args = {key, new Byte(value ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bb5d0024953eda202e2caaedb782e5ad", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bb5d0024953eda202e2caaedb782e5ad");
        }
        this.bundle.putBoolean(key, value);
        return this;
    }

    /**
     * Private, like putByte, putChar and most array puts below. Outside callers store a short only
     * through putValue, which calls the Bundle directly instead of this method.
     */
    private RouteBuilder putShort(@Nullable String key, short value) {
        Object[] args = {key, new Short(value)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d48d43292676a11a6903dc26d42be4f0", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d48d43292676a11a6903dc26d42be4f0");
        }
        this.bundle.putShort(key, value);
        return this;
    }

    /**
     * Target of six int aliases further down. Example: putInt("id", 7) followed by putString("id",
     * "x") leaves only the String under id.
     */
    public final RouteBuilder putInt(@Nullable String key, int value) {
        Object[] args = {key, new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "880b131ed05ce98342e67a42a7ae06fe", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "880b131ed05ce98342e67a42a7ae06fe");
        }
        this.bundle.putInt(key, value);
        return this;
    }

    /**
     * The page has to read this back as a long; an int getter on the same key does not return it.
     */
    public final RouteBuilder putLong(@Nullable String key, long value) {
        Object[] args = {key, new Long(value)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f11e3713263445edf8f0baa5f8fb0db0", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f11e3713263445edf8f0baa5f8fb0db0");
        }
        this.bundle.putLong(key, value);
        return this;
    }

    /**
     * Reached only directly; no alias or putValue branch calls this method, since putValue writes
     * a Double straight to the Bundle.
     */
    public final RouteBuilder putDouble(@Nullable String key, double value) {
        Object[] args = {key, new Double(value)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ecf53bade326318af6c18d190a4b5581", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ecf53bade326318af6c18d190a4b5581");
        }
        this.bundle.putDouble(key, value);
        return this;
    }

    private RouteBuilder putByte(@Nullable String key, byte value) {
        Object[] args = {key, new Byte(value)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "93a2fa564a5ec61c96ed897c8977ee5e", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "93a2fa564a5ec61c96ed897c8977ee5e");
        }
        this.bundle.putByte(key, value);
        return this;
    }

    private RouteBuilder putChar(@Nullable String key, char value) {
        Object[] args = {key, new Character(value)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "100b4e18b9d991ccaef2c3519be55774", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "100b4e18b9d991ccaef2c3519be55774");
        }
        this.bundle.putChar(key, value);
        return this;
    }

    /**
     * Reached also through withFloat. A Float given to the untyped aliases lands in the Bundle by
     * the same put, but without this method's PatchProxy check.
     */
    public final RouteBuilder putFloat(@Nullable String key, float value) {
        Object[] args = {key, new Float(value)};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5bf857056fbd757d36c2ce93db843a33", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5bf857056fbd757d36c2ce93db843a33");
        }
        this.bundle.putFloat(key, value);
        return this;
    }

    /**
     * A String passed to putValue never comes here, because putValue tests String before
     * CharSequence.
     */
    private RouteBuilder putCharSequence(@Nullable String key, @Nullable CharSequence value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2437f45514a5f90e85f7a2eb530646bd", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2437f45514a5f90e85f7a2eb530646bd");
        }
        this.bundle.putCharSequence(key, value);
        return this;
    }

    /**
     * Reached also through withParcelable. The value is stored by reference in the in-memory
     * Bundle.
     */
    public final RouteBuilder putParcelable(@Nullable String key, @Nullable Parcelable value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9a395690202410a873ed5defc61eba34", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9a395690202410a873ed5defc61eba34");
        }
        this.bundle.putParcelable(key, value);
        return this;
    }

    private RouteBuilder putParcelableArray(@Nullable String key, @Nullable Parcelable[] value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "925224aca0f777d7f40e87274eeaa55e", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "925224aca0f777d7f40e87274eeaa55e");
        }
        this.bundle.putParcelableArray(key, value);
        return this;
    }

    /**
     * Takes an ArrayList, not a List; unlike the String list aliases, no alias converts another
     * List type for Parcelables.
     */
    public final RouteBuilder putParcelableArrayList(@Nullable String key, @Nullable ArrayList<? extends Parcelable> value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0668d29132f741445a8469faa3a79b6a", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0668d29132f741445a8469faa3a79b6a");
        }
        this.bundle.putParcelableArrayList(key, value);
        return this;
    }

    private RouteBuilder putSparseParcelableArray(@Nullable String key, @Nullable SparseArray<? extends Parcelable> value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "acb2051d29cf8effbfb08b9339773ae8", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "acb2051d29cf8effbfb08b9339773ae8");
        }
        this.bundle.putSparseParcelableArray(key, value);
        return this;
    }

    private RouteBuilder putIntegerArrayList(@Nullable String key, @Nullable ArrayList<Integer> value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7699d20942960271137fc895bc9819a3", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7699d20942960271137fc895bc9819a3");
        }
        this.bundle.putIntegerArrayList(key, value);
        return this;
    }

    /**
     * Reached by five List<String> aliases after toArrayList. An ArrayList argument is stored as
     * the same object; other lists arrive as copies.
     */
    public final RouteBuilder putStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8c965e8f148ee26947e87204eb39fcd6", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8c965e8f148ee26947e87204eb39fcd6");
        }
        this.bundle.putStringArrayList(key, value);
        return this;
    }

    private RouteBuilder putCharSequenceArrayList(@Nullable String key, @Nullable ArrayList<CharSequence> value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ea3445bdb154975ccb3db9cd9d75cc52", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ea3445bdb154975ccb3db9cd9d75cc52");
        }
        this.bundle.putCharSequenceArrayList(key, value);
        return this;
    }

    /**
     * Also the path taken by putParams, which stores a whole HashMap as one extra.
     */
    public final RouteBuilder putSerializable(@Nullable String key, @Nullable Serializable value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "49471dba03b86ce717b1b9a6afdfe421", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "49471dba03b86ce717b1b9a6afdfe421");
        }
        this.bundle.putSerializable(key, value);
        return this;
    }

    private RouteBuilder putByteArray(@Nullable String key, @Nullable byte[] value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a35168d3280171977e4730ea22298b87", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a35168d3280171977e4730ea22298b87");
        }
        this.bundle.putByteArray(key, value);
        return this;
    }

    private RouteBuilder putShortArray(@Nullable String key, @Nullable short[] value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d6975d69056fdbccf7a2431a2fc324cf", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d6975d69056fdbccf7a2431a2fc324cf");
        }
        this.bundle.putShortArray(key, value);
        return this;
    }

    private RouteBuilder putCharArray(@Nullable String key, @Nullable char[] value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2b969ee2647f7a9eb9e1175b128d623c", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2b969ee2647f7a9eb9e1175b128d623c");
        }
        this.bundle.putCharArray(key, value);
        return this;
    }

    private RouteBuilder putFloatArray(@Nullable String key, @Nullable float[] value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "26f3faef9630b1227d455be0be994687", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "26f3faef9630b1227d455be0be994687");
        }
        this.bundle.putFloatArray(key, value);
        return this;
    }

    /**
     * Stores the int array under key; putValue would store an int[] with putSerializable instead.
     */
    public final RouteBuilder putIntArray(@Nullable String key, @Nullable int[] value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "25239fe129b688f42b3d82de00c5b806", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "25239fe129b688f42b3d82de00c5b806");
        }
        this.bundle.putIntArray(key, value);
        return this;
    }

    private RouteBuilder putLongArray(@Nullable String key, @Nullable long[] value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "70cbb8a6c441484416b7e09331c5260f", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "70cbb8a6c441484416b7e09331c5260f");
        }
        this.bundle.putLongArray(key, value);
        return this;
    }

    private RouteBuilder putCharSequenceArray(@Nullable String key, @Nullable CharSequence[] value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a8bccc85dab7cd303e73c88b7961d96d", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a8bccc85dab7cd303e73c88b7961d96d");
        }
        this.bundle.putCharSequenceArray(key, value);
        return this;
    }

    /**
     * Nests a whole Bundle under one key, so the page reads it back with getBundle rather than as
     * top-level extras.
     */
    public final RouteBuilder putBundle(@Nullable String key, @Nullable Bundle value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = RouteBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a7cea8eb4140ca347b1213389bd7ac94", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a7cea8eb4140ca347b1213389bd7ac94");
        }
        this.bundle.putBundle(key, value);
        return this;
    }

    /*
     * The names below are the ones callers use for the same steps: they start the page, or put an
     * extra, and go through launch, launchForResult and the put methods above.
     */

    public final void start(Context context) {
        // Every one-argument alias from here to a(Context) ends in launch, so each gets the same
        // PatchProxy check and openPage call.
        launch(context);
    }

    public final void open(Context context) {
        launch(context);
    }

    public final void navigate(Context context) {
        launch(context);
    }

    public final void route(Context context) {
        launch(context);
    }

    public final void go(Context context) {
        launch(context);
    }

    public final void openRouter(Context context) {
        launch(context);
    }

    /**
     * Starts the page from the given activity; a null activity is passed on as it is.
     */
    public final void setActivity(Context context) {
        launch(context);
    }

    public final void a(Context context) {
        launch(context);
    }

    /**
     * The two-argument overloads go to launchForResult instead: start(ctx) opens through openPage,
     * while start(ctx, 5) goes through openPageForResult with code 5.
     */
    public final void start(Context context, int requestCode) {
        launchForResult(context, requestCode);
    }

    public final void startForResult(Context context, int requestCode) {
        launchForResult(context, requestCode);
    }

    public final void open(Context context, int requestCode) {
        launchForResult(context, requestCode);
    }

    public final void openForResult(Context context, int requestCode) {
        launchForResult(context, requestCode);
    }

    public final void navigate(Context context, int requestCode) {
        launchForResult(context, requestCode);
    }

    public final void navigateForResult(Context context, int requestCode) {
        launchForResult(context, requestCode);
    }

    public final void navigation(Context context, int requestCode) {
        launchForResult(context, requestCode);
    }

    public final void startActivityForResult(Context context, int requestCode) {
        launchForResult(context, requestCode);
    }

    public final void a(Context context, int requestCode) {
        launchForResult(context, requestCode);
    }

    /**
     * Replaces rather than combines: withFlags(A) then withFlags(B) leaves only B. No PatchProxy
     * check is made, and passing -1 returns flags to the constructor default.
     */
    public final RouteBuilder withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /**
     * Adds key=value to the query of the uri rather than to the extras.
     */
    public final RouteBuilder appendParam(String key, String value) {
        // Uri.Builder encodes the key and value and keeps any existing query. A uri with no query
        // gains "?id=a%20b" for key id and value "a b"; one that already ends in "?x=1" becomes
        // "?x=1&id=a%20b". Repeating a key adds a second pair rather than replacing the first.
        this.uri = Uri.parse(this.uri).buildUpon().appendQueryParameter(key, value).build().toString();
        return this;
    }

    /**
     * Stores the map as one Serializable extra under key in bundle. Unlike addParams, it leaves
     * the params field alone and keeps the caller's map rather than a copy.
     */
    public final RouteBuilder putParams(String key, HashMap<String, Object> map) {
        return putSerializable(key, map);
    }

    /**
     * The typed aliases down to withParcelableArrayList each call the matching put method, so they
     * keep its PatchProxy check and return this for chaining.
     */
    public final RouteBuilder withString(String key, String value) {
        return putString(key, value);
    }

    public final RouteBuilder addString(String key, String value) {
        return putString(key, value);
    }

    public final RouteBuilder withInt(String key, int value) {
        return putInt(key, value);
    }

    public final RouteBuilder putIntExtra(String key, int value) {
        return putInt(key, value);
    }

    public final RouteBuilder withIntParam(String key, int value) {
        return putInt(key, value);
    }

    public final RouteBuilder putIntParam(String key, int value) {
        return putInt(key, value);
    }

    public final RouteBuilder addIntParam(String key, int value) {
        return putInt(key, value);
    }

    public final RouteBuilder b(String key, int value) {
        return putInt(key, value);
    }

    public final RouteBuilder withLong(String key, long value) {
        return putLong(key, value);
    }

    public final RouteBuilder withBoolean(String key, boolean value) {
        return putBoolean(key, value);
    }

    public final RouteBuilder putBooleanExtra(String key, boolean value) {
        return putBoolean(key, value);
    }

    public final RouteBuilder addFlag(String key, boolean value) {
        return putBoolean(key, value);
    }

    public final RouteBuilder withFloat(String key, float value) {
        return putFloat(key, value);
    }

    public final RouteBuilder withParcelable(String key, Parcelable value) {
        return putParcelable(key, value);
    }

    public final RouteBuilder withSerializable(String key, Serializable value) {
        return putSerializable(key, value);
    }

    public final RouteBuilder withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        return putParcelableArrayList(key, value);
    }

    /**
     * Accepts any List and converts it with toArrayList before storing; a null list stores a null
     * value under key.
     */
    public final RouteBuilder withStringArrayList(String key, List<String> value) {
        return putStringArrayList(key, toArrayList(value));
    }

    public final RouteBuilder withStringList(String key, List<String> value) {
        return putStringArrayList(key, toArrayList(value));
    }

    public final RouteBuilder putStringArrayListExtra(String key, List<String> value) {
        return putStringArrayList(key, toArrayList(value));
    }

    public final RouteBuilder putStringList(String key, List<String> value) {
        return putStringArrayList(key, toArrayList(value));
    }

    public final RouteBuilder putStringListExtra(String key, List<String> value) {
        return putStringArrayList(key, toArrayList(value));
    }

    /**
     * The untyped aliases from here to a(String, Object) all go to putValue, which writes to the
     * Bundle directly, so unlike the typed aliases they pass no PatchProxy check.
     */
    public final RouteBuilder putExtra(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder put(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder with(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder withParam(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder withExtra(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder withObject(String key, Object value) {
        return putValue(key, value);
    }

    /**
     * A List value lands as an ArrayList stored with putSerializable, so the page reads it back
     * with getSerializable.
     */
    public final RouteBuilder withList(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder withArrayList(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder putParam(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder putObject(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder putConfiguration(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder addParam(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder addCustom(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder param(String key, Object value) {
        return putValue(key, value);
    }

    public final RouteBuilder a(String key, Object value) {
        return putValue(key, value);
    }

    /**
     * Returns the same object when it already is an ArrayList, and null for null. Any other List,
     * such as the fixed-size list from Arrays.asList, is copied into a new ArrayList, so callers
     * never store that list itself.
     */
    private static <T> ArrayList<T> toArrayList(List<T> list) {
        if (list == null || list instanceof ArrayList) {
            return (ArrayList<T>) list;
        }
        return new ArrayList<>(list);
    }

    /**
     * Puts a value whose type the caller does not name, with the Bundle put for its runtime type,
     * so the page reads it back with the matching getter (an int with getIntExtra, and so on).
     * Lists go in as ArrayLists; a value of no known type is not put.
     */
    private RouteBuilder putValue(String key, Object value) {
        // A null value still creates the key, mapped to null, so the page finds the key present
        // with a null value.
        if (value == null) {
            this.bundle.putString(key, null);
        } else if (value instanceof String) {
            this.bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            this.bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            this.bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            this.bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            this.bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            this.bundle.putFloat(key, (Float) value);
        } else if (value instanceof Short) {
            this.bundle.putShort(key, (Short) value);
        } else if (value instanceof Byte) {
            this.bundle.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            // Character is not a CharSequence, so it needs this branch of its own ahead of that
            // test.
            this.bundle.putChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            this.bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            this.bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            this.bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof List) {
            this.bundle.putSerializable(key, toArrayList((List<Object>) value));
        } else if (value instanceof Serializable) {
            this.bundle.putSerializable(key, (Serializable) value);
        }
        // For a plain new Object(), which matches no branch, the Bundle is left unchanged and the
        // caller still gets the builder back.
        return this;
    }
}
