/*
 * Wraps a RecyclerView child and, when the user drags down at the list's top or up at its bottom,
 * cancels the gesture for the list and shifts it by a damped fraction of the drag, sliding it back
 * on release. onLayout snapshots the list's bounds into originalRect after each layout, and
 * dispatchTouchEvent compares events against that rect and against isAtTop and isAtBottom.
 * isOverScrolled and isNormalScroll record which mode the current gesture is in, and
 * ScrollListener is told about each damped move.
 */
package com.galnovik.ss.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * 实现滚动视图的超越滚动(Over Scroll)效果
 */
public class OverScrollLayout extends LinearLayout {
    //----------------------------------------------------------
    public static final int ANIMATION_DURATION = 200; // 动画时间
    /**
     * Fraction of the finger travel applied to the list: a 100 px drag moves it 30 px.
     */
    public static final float DAMPING_FACTOR = 0.3f; // 阻尼因子
    //----------------------------------------------------------
    public final Rect originalRect = new Rect(); // 原始布局矩形
    public boolean isOverScrolled = false; // 超越滚动标记
    public boolean isNormalScroll = false; // 正常滚动
    public float startY; // 开始Y位置
    public RecyclerView recyclerView; // 嵌套滚动视图
    public ScrollListener scrollListener; // 滚动侦听器

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否处于顶部
     */
    public final boolean isAtTop() {
        // 从视图上可见的首项判断是否位于顶部
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 首项不可见且有数据时返回false
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() != 0) {
            if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() != 0) {
                return false;
            }
        }
        // An empty list counts as at the top: the first visible position is then NO_POSITION but
        // the item count is zero, and with no children top defaults to 0.
        final int top = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0).getTop() : 0;
        return top >= 0;
    }

    /**
     * 是否处于底部
     */
    public final boolean isAtBottom() {
        // 取数据最大值
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null) return false;
        final int bottomData = adapter.getItemCount() - 1;
        // 从视图上可见的底部判断否是位于底部
        int bottomView = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastVisibleItemPosition();
        if (bottomView >= bottomData) {
            // The adapter position becomes a child index by subtracting the first visible
            // position, clamped to the last child: first 5 and last 9 of 10 items gives child 4,
            // which must end within the list's height. The layout manager must exist and be a
            // LinearLayoutManager.
            bottomView = Math.min(bottomView - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(), recyclerView.getChildCount() - 1);
            final View bottomVisibleView = recyclerView.getChildAt(bottomView);
            // With no items the index becomes -1, getChildAt returns null and the list is not at
            // the bottom.
            return bottomVisibleView != null && bottomVisibleView.getBottom() <= (recyclerView.getBottom() - recyclerView.getTop());
        }
        return false;
    }

    /**
     * 取消本次手势事件
     */
    public final void cancelTouch(MotionEvent event) {
        // 本次事件取消，以免被RecyclerView拦截
        event.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(event);
    }

    /**
     * 进行视图移动复位处理
     */
    public final void resetPosition() {
        // 创建平移动画
        final TranslateAnimation animation = new TranslateAnimation(0, 0, recyclerView.getTop() - this.originalRect.top, 0);
        // 动画的过程间
        animation.setDuration(ANIMATION_DURATION);
        // 移动动画效果前进行原始布局还原
        recyclerView.startAnimation(animation);
        // 移动复位过程完成之后还原至原始状态
        recyclerView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        isOverScrolled = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches outside the list's original vertical span go straight to the children, after
        // ending any over-scroll in progress.
        if (event.getY() >= originalRect.bottom || event.getY() <= originalRect.top) {
            if (isOverScrolled) { // 已在执行动画，再触摸事件发生时复位
                resetPosition();
            }
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY(); // 按下后拍下开始Y位置
                break;
            case MotionEvent.ACTION_UP:
                if (isOverScrolled) resetPosition(); // 回弹动画
                // 事件由RecyclerView自行处理
                if (isNormalScroll) {
                    return super.dispatchTouchEvent(event);
                }
                // After an over-scroll the list has already received ACTION_CANCEL, so the release
                // is consumed instead of being delivered.
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Every other action, including ACTION_CANCEL and pointer events, is consumed
                // without reaching the children.
                return true;
        }
        // ACTION_DOWN also reaches here with dy = 0 and so falls into the normal branch, which
        // passes it to the list.
        final int dy = (int) (event.getY() - startY); // 当前滑动距离作为布局移动距离
        // 是否需要进行OverScroll
        final boolean isNeedScrollDown = dy > 0 && isAtTop(); // 手指向下滑动以及RecyclerView处于顶部
        final boolean isNeedScrollUp = dy < 0 && isAtBottom(); // 手指向上滑动以及RecyclerView处于底部
        if (isNeedScrollDown || isNeedScrollUp) {
            cancelTouch(event); // 取消手势事件，以免被RecyclerView处理
            // 移动整体布局时（利用dy 实现阻尼复位效果）
            recyclerView.layout(originalRect.left, originalRect.top + (int) (dy * DAMPING_FACTOR),
                    originalRect.right, originalRect.bottom + (int) (dy * DAMPING_FACTOR));
            if (scrollListener != null) {
                scrollListener.onOverScroll();
            }
            isOverScrolled = true;
            isNormalScroll = false;
            return true;
        } else {
            // RecyclerView自行处理中
            startY = event.getY();
            isOverScrolled = false;
            isNormalScroll = true;
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // If several children are RecyclerViews the last one wins.
            if (getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(i);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The rect is taken after super has laid out the children, so it holds the list's resting
        // bounds; a RecyclerView child is required.
        super.onLayout(changed, l, t, r, b); // 父类方法,调用完之后才能其布局
        // 拍下当前的视图矩形
        this.originalRect.set(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(), recyclerView.getBottom());
    }

    /**
     * 设置滚动侦听器
     */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 滚动侦听器
     */
    public interface ScrollListener {
        void onOverScroll(); // 超越滚动
    }
}
