/*
 * Gives a NestedScrollView a rubber-band pull at its scroll limits by shifting its first child's
 * layout while the finger moves there and animating it back on release. onMeasure computes
 * overScrollRange, isAtEdge compares the scroll position with it, and handleTouch, fed by
 * onTouchEvent, snapshots the child's bounds into originalRect before the first shift.
 * resetPosition restores those bounds and empties originalRect, which is also the state hasOffset
 * reads.
 */
package com.galnovik.ss.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 实现滚动视图弹跳效正
 */
public class BounceNestedScrollView extends NestedScrollView {
    public View contentView; // 显示内容
    public final Rect originalRect = new Rect(); // 原始矩形
    public float lastY; // 上次Y坐标
    public boolean isPulling = false; // 拉动时标记
    public int viewWidth;
    public int viewHeight;
    public int overScrollRange;

    public BounceNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public BounceNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 处理触摸之后的移动及复位事件
     */
    public void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves up. The first move after a release is
                // forced to zero because lastY still holds a stale position.
                int dy = (int) (lastY - event.getY()); // 移动偏移量
                if (!isPulling) dy = 0; // 首次移动不产生偏移
                lastY = event.getY(); // 保存上次Y坐标
                if (this.isAtEdge()) {
                    // 首次移动时拍下最新视图矩形
                    if (this.originalRect.isEmpty()) {
                        this.originalRect.set(this.contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }
                    // 移动内容视图布局,进行弹跳渲染
                    this.contentView.layout(contentView.getLeft(), contentView.getTop() - dy / 2, contentView.getRight(), contentView.getBottom() - dy / 2);
                }
                isPulling = true;
                break;
            case MotionEvent.ACTION_UP:
                if (hasOffset()) { // 有偏移量进行复位操作
                    resetPosition();  // 移动复位到初始状态
                }
                isPulling = false;
                break;
        }
    }

    /**
     * 判断是否有偏移量
     */
    public boolean hasOffset() {
        return !originalRect.isEmpty();
    }

    /**
     * 判断是否在边界
     */
    public boolean isAtEdge() {
        // overScrollRange is negative when the content is shorter than the viewport, so every
        // scroll position then counts as an edge.
        return getScrollY() == 0 || getScrollY() >= overScrollRange;
    }

    /**
     * 进行移动复位
     */
    public void resetPosition() {
        // 创建平移动画
        final TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop() - originalRect.top, 0);
        // 动画的过程间
        animation.setDuration(200);
        animation.setFillAfter(true); // 设置动画后的状态为结束状态
        contentView.startAnimation(animation); // 开始复位动画处理
        // 移动复位过程完成之后还原至原始状态
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // Emptying the rect makes hasOffset false and lets the next pull take a fresh snapshot.
        originalRect.setEmpty();
    }

    /**
     * 完成布局时取最新的内容视图
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    /**
     * 测量后取对应的数据及范围
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量后取对应的数据
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (contentView == null) contentView = getChildAt(0);
        // A child is required here because its layout params are read without a check. Example:
        // 1500 px content, no margins and a 1000 px viewport give overScrollRange = 500.
        MarginLayoutParams layoutParams = (MarginLayoutParams) this.contentView.getLayoutParams();
        this.overScrollRange = contentView.getMeasuredHeight() - layoutParams.topMargin - layoutParams.bottomMargin - viewHeight;
    }

    /**
     * 触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.contentView != null) {
            this.handleTouch(event); // 处理触摸事件
        }
        // The bounce logic runs before the normal scroll handling and does not change its result.
        return super.onTouchEvent(event);
    }
}
