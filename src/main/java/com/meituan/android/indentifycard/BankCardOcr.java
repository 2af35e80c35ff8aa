/*
 * Wraps a native card-number recognizer from the CardOcr library. recognizeCard loads the library
 * and passes the caller's image and output arrays straight to the native cardOcr, swallowing any
 * Throwable from loading or the call. The other native methods bind to the same library, and
 * within this class only recognizeCard loads it.
 */
package com.meituan.android.indentifycard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class BankCardOcr {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BankCardOcr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7c627dbc87233fea5545888cc74e449", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7c627dbc87233fea5545888cc74e449", new Class[0], Void.TYPE);
        }
    }

    /**
     * 卡号检测，加载 CardOcr 本地库后调用 cardOcr，宽高固定按 428、270 传入
     * @return 本地库的返回值，加载或调用失败时为 0
     */
     public final int recognizeCard(int h, int w, int[] img, int[]bound, int[]lines,int[] f){
        Exist.b(Exist.a() ? 1 : 0);
        // The patch check and dispatch pass the constants 428 and 270, the same values the native
        // call receives, not the h and w arguments.
        if (PatchProxy.isSupport(new Object[]{new Integer(428), new Integer(270), img, bound, lines, f}, this, changeQuickRedirect, false, "a14fd934cdb89816a1cbf0cbb2655de7", 4611686018427387904L, new Class[]{int.class, int.class, int[].class, int[].class, int[].class, int[].class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(428), new Integer(270), img, bound, lines, f}, this, changeQuickRedirect, false, "a14fd934cdb89816a1cbf0cbb2655de7", new Class[]{int.class, int.class, int[].class, int[].class, int[].class, int[].class}, int.class);
        }
        int errcode = 0;
        try{
            // Once a library name has loaded, later loadLibrary calls with that name are ignored,
            // so loading on every recognition is cheap.
            System.loadLibrary("CardOcr");
            // Because errcode starts at 0, a caller gets the same 0 for a load failure, a native
            // exception or a native result of 0.
            errcode = cardOcr(428,270,img, bound, lines,f);
        }catch(Throwable e){
        }
        return errcode;
    }

    /**
     * These native methods resolve only after CardOcr is loaded; before recognizeCard has run
     * once, they throw UnsatisfiedLinkError unless the library was loaded elsewhere in the
     * process.
     */
    public native boolean downSize(final int oldw, final int oldh, final int[] oldimg,
                                   final int neww, final int newh, final int[] newimg);

    public native boolean isFocus(final int imgw,  final int imgh, final int[] img, final float th);

    public native int cardOcr(final int h,  final int w, final int[] img, final int[]bound, final int[]lines,final int[] f);

    public native int cardOcrProb(final int h, final int w, final int[] img, final int[]bound, final int[]lines, final int[] f, final float[] prob);

}
