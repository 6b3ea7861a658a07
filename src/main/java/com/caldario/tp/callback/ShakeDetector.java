/*
 * Detects shakes from the accelerometer. The constructor registers the detector at game rate, and
 * each reading at least 70 ms after the last accepted one is compared with that earlier reading.
 * The change, divided by the elapsed milliseconds and scaled by 10000, calls the listener's
 * onShake when it reaches 3000. unregister stops the readings.
 */
package com.caldario.tp.callback;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener
{
    private static final int SPEED_THRESHOLD = 3000;

    private static final int UPDATE_INTERVAL_TIME = 70;

    private ShakeListener listener;

    public ShakeDetector(Context context)
    {
        this.context = context;
        register();
    }

    public void register()
    {
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null)
        {

            sensor = sensorManager.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER);

        }

        // With no sensor service or no accelerometer the sensor stays null, nothing is registered
        // and onSensorChanged never runs.
        if (sensor != null)
        {
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister()
    {
        sensorManager.unregisterListener(this);
    }

    public void setListener(ShakeListener listener)
    {
        this.listener = listener;
    }

    private SensorManager sensorManager;

    private Sensor sensor;

    private long lastTime;

    private float lastX;

    private float lastY;

    private float lastZ;

    private Context context;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        long currentTime = System.currentTimeMillis();
        long timeInterval = (currentTime - lastTime);
        // Readings under 70 ms apart are dropped without touching lastTime or the last values, so
        // the next comparison spans the whole gap.
        if (timeInterval < UPDATE_INTERVAL_TIME)
        {
            return;
        }
        lastTime = currentTime;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        double deltaV = Math.sqrt(deltaX * deltaX + deltaY * deltaY
                + deltaZ * deltaZ) / timeInterval;

        // A 30 m/s² change over 100 ms gives 30/100*10000 = 3000 and just fires. Over 70 ms a
        // change of 21 is enough.
        deltaV = deltaV * 10000;
        if (deltaV >= SPEED_THRESHOLD)
        {
            if (listener != null)
            {
                listener.onShake();
            }
        }
    }
}
