/*
 * Keeps a bounded, time-stamped history of barometric pressure readings and forwards each new
 * reading to FusionLocationCenter. start registers sensorListener with SensorRegistry only when
 * ReportConfig2 enables pressure. started becomes true only through such a registration, and every
 * stop sets it false. Each sensor event is scaled and capped, then appended with the current
 * wall-clock time. The oldest samples are then dropped until the list fits the configured cache
 * size.
 */
package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.util.Pair;

import com.meituan.android.common.locate.fusionlocation.FusionLocationCenter;
import com.meituan.android.common.locate.reporter.ReportConfig2;
import com.meituan.android.common.locate.sensor.SensorRegistry;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public class PressureProvider {
    static {
        Paladin.record(3142880838423375447L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only the context from the first getInstance call is kept; contexts passed once the instance
     * exists are ignored.
     */
    public static volatile PressureProvider instance = null;

    public final int maxSampleCount = 1000000;
    public final List<Pair<Long,Float>> pressureSamples = new LinkedList<>();

    public Context context;

    public boolean started = false;

    public static PressureProvider getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9e75a33c1c0a11076c077aa821127281", 4611686018427387904L)) {
            return (PressureProvider) PatchProxy
                    .accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9e75a33c1c0a11076c077aa821127281");
        }

        if (instance == null) {
            synchronized (PressureProvider.class) {
                if (instance == null) {
                    instance = new PressureProvider(context);
                }
            }
        }
        return instance;
    }


    public PressureProvider(Context context) {
        this.context = context;
    }

    public void start(){
        // With pressure disabled in config, nothing is registered and started keeps its previous
        // value.
        if(sensorListener != null && ReportConfig2.getInstance(context).isPressureEnabled()){
            SensorRegistry.getInstance(context).register(sensorListener);
            started = true;
        }
    }

    public void stop(){
        // Unregisters unconditionally, even when start never registered the listener.
        SensorRegistry.getInstance(context).unregister(sensorListener);
        started = false;
    }

    public boolean isStarted(){
        return started;
    }

    public SensorRegistry.SensorListener sensorListener = new SensorRegistry.SensorListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getSensorTypeMask() {
            return 4096;
        }

        @Override
        public long getSamplingInterval() {
            return 500;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if(event == null){
                return;
            }
            if(event.sensor.getType() != Sensor.TYPE_PRESSURE){
                return;
            }
            // A reading of 1013.25 becomes Math.round(101325.0) = 101325, then 101.325 after
            // dividing by 1000.
            float value = Math.round(event.values[0] * 100) / 1000.0f;
            if(value > 1000000){
                value = 1000000;
            }
            // Read again for every event, so a changed cache size applies from the next reading.
            int config_count = ReportConfig2.getInstance(context).getPressureCacheSize();
            Pair<Long,Float> sample = new Pair<>(System.currentTimeMillis(),value);
            pressureSamples.add(sample);
            // 只保留配置数量的最新气压数据
            while(pressureSamples.size() > config_count){
                pressureSamples.remove(0);
            }
            FusionLocationCenter.getInstance().onPressureChanged(sample);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
}
