/*
 * Draws a horizontal progress bar with a rounded track, a filled segment, a marker bitmap and a
 * tip bitmap labelled with the progress number. The constructor loads both bitmaps and the size
 * factor once, onMeasure derives viewHeight, barWidth and scale, and onDraw positions everything
 * from those values, so drawing depends on a prior measure pass. setProgress stores the value and
 * invalidates.
 */
package com.galnovik.ss.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnovik.ss.widget.R;

import strings.StringDecoder;

public class ProgressView extends View {
    public Context context;
    public int viewWidth = 0;
    public int barWidth = 0;
    public int viewHeight = 0;
    public float density = 0;
    public Paint paint;
    public Bitmap progressBitmap;
    public int progress;
    public float scale;
    public Bitmap tipsBitmap;

    public ProgressView(Context context) {
        this(context, null, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        this.initResources(context);
    }

    public final float measureDensity(Context context) {
        // A TextView with size 1 (sp) reports its size in pixels, so the result is the pixel count
        // per sp, including the user's font scale; most length constants in this class are
        // multiplied by it.
        TextView textView = new TextView(context);
        textView.setTextSize(1);
        return textView.getTextSize();
    }

    public final void initResources(Context context) {
        this.context = context;
        this.density = this.measureDensity(context);
        progressBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.progress);
        tipsBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.progress_tips);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The track spans from 18 units to 17 units plus barWidth horizontally and from 28/40 to
        // 38/40 of the height vertically; with a 120 px height that is 84 to 114 px.
        RectF rectF = new RectF(18 * density, (int) (viewHeight / 40f * 28), 17 * density + barWidth, (int) (viewHeight / 40f * 38));
        //设置第二进度条的颜色
        paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        //绘制背景进度条
        canvas.drawRoundRect(rectF, 100, 100, paint);
        canvas.drawBitmap(progressBitmap, 18 * density + scale * progress, (int) (viewHeight / 40f * 26), paint);
        paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        paint.setTextSize(12 * density);
        // The tip bitmap sits 10 units left of the marker at the top edge, and the number is drawn
        // at the marker's x with its baseline 14 units down.
        canvas.drawBitmap(tipsBitmap, 18 * density + scale * progress - 10 * density, 0, paint);
        canvas.drawText(progress + StringDecoder.decode("", ""), 18 * density + scale * progress, 14 * density, paint);
        // The filled segment is drawn in the second color and ends 10 px past the marker position.
        canvas.drawRoundRect(new RectF(18 * density, (int) (viewHeight / 40f * 28), 18 * density + scale * progress + 10, (int) (viewHeight / 40f * 38)), 100, 100, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int DESIRED_MAX_WIDTH = (int) (280 * density), DESIRED_MAX_HEIGHT = (int) (40 * density);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec); //获取宽的模式
        int widthSize = MeasureSpec.getSize(widthMeasureSpec); //获取宽的尺寸
        int heightMode = MeasureSpec.getMode(heightMeasureSpec); //获取高的模式
        int heightSize = MeasureSpec.getSize(heightMeasureSpec); //获取高的尺寸
        // EXACTLY uses the given size, AT_MOST caps the desired 280 by 40 unit size at the given
        // limit, and UNSPECIFIED takes the desired size.
        if (widthMode == MeasureSpec.EXACTLY) viewWidth = widthSize;
        else if (widthMode == MeasureSpec.AT_MOST) viewWidth = Math.min(DESIRED_MAX_WIDTH, widthSize);
        else viewWidth = DESIRED_MAX_WIDTH;
        if (heightMode == MeasureSpec.EXACTLY) viewHeight = heightSize;
        else if (heightMode == MeasureSpec.AT_MOST) viewHeight = Math.min(DESIRED_MAX_HEIGHT, heightSize);
        else viewHeight = DESIRED_MAX_HEIGHT;
        setMeasuredDimension(viewWidth, viewHeight); //设置View的测量宽高
        // The bar takes 244/280 of the width, and scale maps progress 0 to 100 across it: an 840
        // px width gives barWidth 732 and scale 7.32, so progress 50 places the marker 366 px in.
        barWidth = (int) (244 * (viewWidth / 280f));
        scale = barWidth / 100f;
        Log.e(StringDecoder.decode("", ""), viewWidth+"  "+viewHeight + "   "+scale+"  "+barWidth);
    }

    public void setProgress(int progress) {
        // The value is not clamped; 0 to 100 stays within the bar, since scale * 100 equals
        // barWidth.
        this.progress = progress;
        invalidate();//请求重绘，此方法在ui线程执行
    }
}
