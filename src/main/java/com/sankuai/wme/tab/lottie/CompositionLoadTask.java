package com.sankuai.wme.tab.lottie;

import android.os.AsyncTask;
import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;

import java.io.IOException;

/**
 * Parses one Lottie JSON document off the main thread and hands the composition to the listener;
 * a document that fails to parse gives null, so the listener can fall back.
 */
public final class CompositionLoadTask extends AsyncTask<JsonReader, Void, LottieComposition> {
    private final OnCompositionLoadedListener listener;

    public CompositionLoadTask(OnCompositionLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    protected LottieComposition doInBackground(JsonReader... params) {
        try {
            return LottieComposition.Factory.fromJsonSync(params[0]);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(LottieComposition composition) {
        listener.onCompositionLoaded(composition);
    }
}
