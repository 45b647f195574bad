/*
 * Registers once for rotation-vector updates and turns each into a heading held in a static
 * volatile field, which readValue returns to any thread without locking; start must be given a
 * context before any value arrives.
 */
package com.baidu.location.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The device direction (degrees from north) from the rotation-vector sensor, for clients that ask
 * for it (option o sets enabled). NaN until the sensor reports or when there is none.
 */
public final class SensorState implements SensorEventListener {
	private static SensorState instance = null;
	private static volatile float value = Float.NaN;
	public boolean enabled = false;
	private boolean started = false;

	private SensorState() {
	}

	public static synchronized SensorState getInstance() {
		if (instance == null) {
			instance = new SensorState();
		}
		return instance;
	}

	final void start(Context context) {
		// Guards against registering the listener twice; started is set even when no sensor
		// exists, so start never tries again.
		if (this.started) {
			return;
		}
		this.started = true;
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = manager != null ? manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;
		if (sensor != null) {
			manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public static float readValue() {
		return value;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] rotation = new float[9];
		float[] orientation = new float[3];
		SensorManager.getRotationMatrixFromVector(rotation, event.values);
		SensorManager.getOrientation(rotation, orientation);
		// getOrientation gives the azimuth in radians from -π to π; adding 360 degrees and taking
		// the remainder maps it into 0..360, so -90 becomes 270.
		value = (float) ((Math.toDegrees(orientation[0]) + 360.0) % 360.0);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
