/*
 * Draws a battery outline, terminal nub and charge bar, and takes the charge from the system's
 * battery-changed broadcasts between its lifecycle owner's create and destroy; setPower may also
 * be called directly, and each call reports to the listener and redraws.
 */
package com.galnovik.ss.widget.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** A battery icon filled to the device's charge; it follows the battery while its lifecycle owner lives. */
public class BatteryView extends View implements DefaultLifecycleObserver {

    public interface OnPowerChangeListener {
        void onPowerChanged(int power);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Percent of charge, 0 to 100; it stays 100 until the first broadcast or setPower call.
     */
    private int power = 100;
    private OnPowerChangeListener listener;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Level is scaled to percent: level 45 of scale 50 gives 90, and a scale of 0 or less
            // gives 0.
            setPower(scale > 0 ? level * 100 / scale : 0);
        }
    };

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPowerChangeListener(OnPowerChangeListener listener) {
        this.listener = listener;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // The lifecycle brings a newly added observer up to the owner's current state, so onCreate
        // still runs when the owner is already created.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The battery-changed broadcast is sticky, so registering delivers the current level at
        // once.
        getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        getContext().unregisterReceiver(batteryReceiver);
    }

    public void setPower(int power) {
        this.power = power;
        if (listener != null) {
            listener.onPowerChanged(power);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes scale with the view: for 100x40 the stroke is 4, the body ends at x 90 and the
        // bar's full width is 78, so 50% fills from x 6 to 45.
        float stroke = Math.max(1f, getHeight() / 10f);
        float bodyRight = getWidth() * 0.9f;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(stroke / 2, stroke / 2, bodyRight - stroke / 2, getHeight() - stroke / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bodyRight, getHeight() * 0.3f, getWidth(), getHeight() * 0.7f, paint);
        paint.setColor(power <= 20 ? Color.RED : Color.GREEN);
        canvas.drawRect(stroke * 1.5f, stroke * 1.5f, stroke * 1.5f + (bodyRight - stroke * 3) * power / 100f,
                getHeight() - stroke * 1.5f, paint);
    }
}
