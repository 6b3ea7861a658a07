/*
 * Detects shakes from the accelerometer. The constructor registers at game rate, and
 * onSensorChanged takes a reading at most every 70 ms, compares it with the previous sample kept
 * in lastTime and lastX to lastZ, and calls the OnShakeListener when the scaled rate of change
 * reaches 3000. Call unregister to stop events and register to start them again; the stored sample
 * carries over between the two.
 */
package com.caldario.xixinbase.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener
{
    private Context context;
    private OnShakeListener shakeListener;
    private SensorManager sensorManager;
    private Sensor sensor;
    private long lastTime;
    private float lastX;
    private float lastY;
    private float lastZ;

    public ShakeDetector(Context context)
    {
        this.context = context;
        register();
    }

    /**
     * Looks up the sensor service and the default accelerometer; if either is absent nothing is
     * registered and no shake is ever reported.
     */
    public void register()
    {
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null)
        {
            sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null)
        {
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister()
    {
        // Expects register to have found a sensor manager, since sensorManager is used here
        // without a check.
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener)
    {
        this.shakeListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - lastTime;
        // sample at most every 70 ms
        if (diffTime < 70)
        {
            return;
        }
        // On the first event lastTime and the stored axes are 0, so diffTime is huge and the speed
        // is near zero; the first reading can never fire.
        lastTime = currentTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        // Stored whether or not a shake fires, so each comparison is against the immediately
        // previous sample.
        lastX = x;
        lastY = y;
        lastZ = z;
        // change of acceleration per time, scaled; above the threshold counts as a shake
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ)
                / diffTime * 10000;
        // For example, a change of magnitude 21 between samples 70 ms apart gives 21 / 70 * 10000
        // = 3000 and fires; the same change 140 ms apart gives 1500 and does not.
        if (speed >= 3000)
        {
            if (shakeListener != null)
            {
                shakeListener.onShake();
            }
        }
    }
}
