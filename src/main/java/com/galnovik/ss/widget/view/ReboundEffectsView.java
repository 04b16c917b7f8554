/*
 * Lets its first child be dragged inside the frame and slides it back when the touch ends,
 * vertically or horizontally depending on reboundDirection, which is read once from a styled
 * attribute. onTouchEvent records the child's bounds on ACTION_DOWN, handleMove shifts the child
 * on each move along the chosen axis, and handleRelease animates it back to the recorded edges on
 * up or cancel. isMoving keeps a plain tap from triggering an animation.
 */
package com.galnovik.ss.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.galnovik.ss.R;

/**
 * 回弹效果视图容器
 */
public class ReboundEffectsView extends FrameLayout {
    public final int ANIMATION_DURATION = 200; // 动画时长
    public final int reboundDirection; // 回弹模式
    public float startY, startX; // 移动原始位置
    public int originalTop, originalBottom, originalLeft, originalRight; // 最上下左右位置
    public View childView; // 子视图
    public boolean isMoving;

    public ReboundEffectsView(Context context) {
        this(context, null);
    }

    public ReboundEffectsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReboundEffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the default onTouchEvent accept ACTION_DOWN, so the move and up
        // events keep reaching this view.
        this.setClickable(true); // 设置要点击效果
        // 回弹方向
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.U1);
        // The first attribute of the styleable array, defaulting to 1; 1 selects vertical and 2
        // horizontal, and any other value moves nothing.
        reboundDirection = a.getInt(0, 1);
        a.recycle();
    }

    /**
     * 触摸按下时 记录起始位置
     */
    public final void recordStart(MotionEvent event) {
        startY = event.getY();
        startX = event.getX();
        originalTop = childView.getTop();
        originalBottom = childView.getBottom();
        originalLeft = childView.getLeft();
        originalRight = childView.getRight();
    }

    /**
     * 触摸移动事件处理
     */
    public final boolean handleMove(MotionEvent event) {
        float currentY = event.getY(); // 当前移动之后的触摸位置
        // Vertical moves follow half the finger travel and horizontal ones a fifth: a 30 px
        // horizontal drag shifts the child 6 px.
        float deltaY = (currentY - startY) / 2; // 移动偏移量
        if (reboundDirection == 1 && Math.abs(deltaY) > 0) {
            // 移动整体布局
            this.childView.layout(this.childView.getLeft(), this.childView.getTop() + (int) deltaY,
                    this.childView.getRight(), this.childView.getBottom() + (int) deltaY);
            // startY advances on each handled move, so each event applies only the travel since
            // the previous one; the int cast drops fractions, so a sub-pixel delta shifts nothing
            // while still advancing the start.
            startY = currentY;
            isMoving = true;
            return true;
        }
        float currentX = event.getX();
        float deltaX = (currentX - startX) / 5;
        if (reboundDirection == 2 && Math.abs(deltaX) > 0) {
            this.childView.layout(this.childView.getLeft() + (int) deltaX, this.childView.getTop(),
                    this.childView.getRight() + (int) deltaX, this.childView.getBottom());
            startX = currentX;
            isMoving = true;
            return true;
        }
        // Without movement along the selected axis the event goes to the default View handling.
        return super.onTouchEvent(event);
    }

    /**
     * 释放之后进行动画回弹
     */
    public final void handleRelease(MotionEvent event) {
        // Only a gesture that actually moved the child is animated back, and the flag is cleared
        // afterwards.
        if (isMoving) {
            // 按回弹方向执行回弹动画
            if (reboundDirection == 1) {
                reboundVertical();
            } else if (reboundDirection == 2) {
                reboundHorizontal();
            }
            this.isMoving = false;
        }
    }

    /**
     * 水平方向回弹动画
     */
    public final void reboundHorizontal() {
        // The animation runs from the current offset to zero while the layout below restores the
        // recorded edges immediately, so the child appears to slide home over 200 ms.
        final TranslateAnimation animation = new TranslateAnimation(this.childView.getLeft() - originalLeft, 0, 0, 0);
        // 动画的过程间
        animation.setDuration(ANIMATION_DURATION);
        // 移动动画效果前进行原始布局还原
        this.childView.startAnimation(animation);
        // 移动复位过程完成之后还原至原始状态
        this.childView.layout(originalLeft, this.childView.getTop(), originalRight, this.childView.getBottom());
    }

    /**
     * 垂直方向回弹动画
     */
    public final void reboundVertical() {
        // Only top and bottom are restored; the child's horizontal edges are kept.
        final TranslateAnimation animation = new TranslateAnimation(0, 0, this.childView.getTop() - originalTop, 0);
        // 动画的过程间
        animation.setDuration(ANIMATION_DURATION);
        // 移动动画效果前进行原始布局还原
        this.childView.startAnimation(animation);
        // 移动复位过程完成之后还原至原始状态
        this.childView.layout(this.childView.getLeft(), originalTop, this.childView.getRight(), originalBottom);
    }

    /**
     * 完成布局时取最新的内容视图
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    /**
     * 触摸事件处理
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (this.childView == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordStart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                return this.handleMove(event);
            case MotionEvent.ACTION_UP:
                this.handleRelease(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.handleRelease(event);
                break;
        }
        return super.onTouchEvent(event);
    }
}
