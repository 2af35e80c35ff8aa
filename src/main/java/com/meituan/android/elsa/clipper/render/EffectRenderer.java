/*
 * Wraps an ElsaRenderer built by RenderFactory.createBasicRenderer and forwards init, model,
 * texture, image, parameter, effect and resize calls to it, skipping most of them when the
 * renderer is null. A model can be loaded before initEffect, and initEffect passes the stored
 * model to the renderer unless loadModel already did. release drops the renderer, after which the
 * null-checked calls do nothing. Most methods first ask PatchProxy.isSupport and, when it returns
 * true, dispatch through PatchProxy instead of running their own body.
 */
package com.meituan.android.elsa.clipper.render;

import android.content.Context;
import android.util.Log;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.effect.render.ElsaRenderer;
import com.meituan.elsa.effect.render.RenderFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EffectRenderer {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String TAG = EffectRenderer.class.getSimpleName();
  public Context context;
  public ElsaRenderer effectRender;
  public ElsaModel model;
  /**
   * Becomes true once loadModel has handed a model to the renderer, and initEffect checks it so
   * the same model is not set twice.
   */
  public boolean modelSet = false;

  private void initRender(Context context) {
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "21f75a008e0cced298241398f1db10d1", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "21f75a008e0cced298241398f1db10d1");
      return;
    }

    effectRender = RenderFactory.createBasicRenderer(context);
  }

  public EffectRenderer(Context context) {

    // The context is stored before the dispatch check, so it is set on both paths.
    this.context = context;

    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "21f75a008e0cced298241398f1db10d1", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "21f75a008e0cced298241398f1db10d1");
      return;
    }

    // This is the same body as initRender, so the renderer exists right after construction unless
    // the call is dispatched.
    effectRender = RenderFactory.createBasicRenderer(context);
  }

  static {
    Paladin.record(1329127862827564347L);
  }

  public int initEffect(ElsaInitConfig elsaInitConfig) {
    if (PatchProxy.isSupport(new Object[]{elsaInitConfig}, this, changeQuickRedirect, false, "ddbe9e952a08ed23480f636f8c18bb92", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(new Object[]{elsaInitConfig}, this, changeQuickRedirect, false, "ddbe9e952a08ed23480f636f8c18bb92");
    }

    if (effectRender != null) {
      effectRender.init(elsaInitConfig);
      // Applies a model stored by an earlier loadModel that could not reach the renderer.
      if (!modelSet && model != null) {
        effectRender.setModel(model);
      }
    } else {
      Log.e(TAG, "init mEffectRender == null");
    }

    // The body returns 0 whether or not the renderer exists.
    return 0;
  }

  /**
   * Synchronized on this instance, as release is, so loading a model and releasing cannot
   * interleave.
   */
  public final synchronized void loadModel(String modelPath, int modelType) {
    if (PatchProxy.isSupport(new Object[]{modelPath, new Integer(modelType)}, this, changeQuickRedirect, false, "6a9a925fe68663dcadd418dec3cd9dcb", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{modelPath, new Integer(modelType)}, this, changeQuickRedirect, false, "6a9a925fe68663dcadd418dec3cd9dcb");
      return;
    }

    if (model == null) {
      model = new ElsaModel();
    }
    // Each call builds a fresh ElsaModel, so an object handed to the renderer earlier is not
    // changed by this call.
    model = new ElsaModel();
    model.modelPath = modelPath;
    model.modelType = modelType;

    // If the renderer is null, the model is only stored and modelSet stays false, which leaves it
    // for initEffect.
    if (effectRender != null) {
      effectRender.setModel(model);
      modelSet = true;
    }

    ClipperLogger.logInfo(TAG, "model path:" + modelPath);
  }

  private void render() {
    effectRender.render();
  }

  public EglVersion renderFrame(int transId) {
    if (PatchProxy.isSupport(new Object[]{new Integer(transId)}, this, changeQuickRedirect, false, "258a13357058677f25b7a02c9d9e1ec4", 4611686018427387904L)) {
      return (EglVersion) PatchProxy.accessDispatch(new Object[]{new Integer(transId)}, this, changeQuickRedirect, false, "258a13357058677f25b7a02c9d9e1ec4");
    }

    // Forwards transId without a null check and returns the renderer's result.
    return effectRender.render(transId);
  }

  public void setTexture(EglVersion texture) {
    if (PatchProxy.isSupport(new Object[]{texture}, this, changeQuickRedirect, false, "7865f08645bbf6a21ad1ffee6ae98831", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{texture}, this, changeQuickRedirect, false, "7865f08645bbf6a21ad1ffee6ae98831");
      return;
    }

    if (effectRender != null) {
      effectRender.setTexture(texture);
    }
  }

  public void updateParam(ElsaEffectInfo effectInfo) {
    if (PatchProxy.isSupport(new Object[]{effectInfo}, this, changeQuickRedirect, false, "087a2d561e90b1c6cd77e8b6ea3b84d2", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{effectInfo}, this, changeQuickRedirect, false, "087a2d561e90b1c6cd77e8b6ea3b84d2");
      return;
    }

    if (effectRender != null) {
      effectRender.updateParam(effectInfo);
    }
  }

  /**
   * Unlike its neighbours, this method forwards without a PatchProxy check.
   */
  public void setImageBuffer(ElsaImageBuffer imageBuffer) {
    if (effectRender != null) {
      effectRender.setImageBuffer(imageBuffer);
    }
  }

  public void resize(int width, int height) {
    if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "41a4ae99c17ca3ce57adc60eb5555f77", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "41a4ae99c17ca3ce57adc60eb5555f77");
      return;
    }

    if (effectRender != null) {
      effectRender.resize(width, height);
    }
  }

  public void addEffect(ElsaEffectInfo effectInfo) {
    if (PatchProxy.isSupport(new Object[]{effectInfo}, this, changeQuickRedirect, false, "e74fa36c55c7fe0aa11f4daaec8421ff", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{effectInfo}, this, changeQuickRedirect, false, "e74fa36c55c7fe0aa11f4daaec8421ff");
      return;
    }

    Log.d(TAG,"addEffect");
    if (effectRender != null) {
      effectRender.addEffect(effectInfo);
    }
  }

  public void removeFilter(ElsaEffectInfo effectInfo) {
    if (PatchProxy.isSupport(new Object[]{effectInfo}, this, changeQuickRedirect, false, "5543bb66a17c3ea37f6a994c2908b4bd", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{effectInfo}, this, changeQuickRedirect, false, "5543bb66a17c3ea37f6a994c2908b4bd");
      return;
    }

    if (effectRender != null) {
      // Removal goes through the renderer's deleteFilter.
      effectRender.deleteFilter(effectInfo);
    }
  }

  public final synchronized void release() {
    if (effectRender != null) {
      effectRender.release();
      // Nulling the field makes a second release a no-op and turns later null-checked calls into
      // no-ops.
      effectRender = null;
    }
  }

  /**
   * Also returns true if the factory returned null at construction.
   */
  private boolean isReleased() {
    return effectRender == null;
  }
}
