/*
 * Tab title view that scales itself up about its center when selected and back down when
 * deselected, on top of the base title behaviour. Each zoom builds a ScaleAnimation between
 * zoomOutRatio and zoomInRatio that keeps its end state. zoomedIn records the last direction, so
 * deselection only shrinks a title that was enlarged.
 */
package com.galnovik.ss.widget.view

import android.content.Context
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

open class ZoomPagerTitleView
constructor(context: Context) : ColorTransitionPagerTitleView(context) {

  open var zoomInDuration: Long = 200
  open var zoomOutDuration: Long = 200
  open var zoomInRatio = 2.0f
  open var zoomOutRatio = 1.0f

  private var zoomedIn = false

  override fun onDeselected(
          index: Int,
          totalCount: Int,
  ) {
    super.onDeselected(index, totalCount)
    if (zoomedIn) {
      zoomOut()
    }
  }

  override fun onSelected(
          index: Int,
          totalCount: Int,
  ) {
    super.onSelected(index, totalCount)
    // Zooms in even when already enlarged, which restarts the scale from zoomOutRatio.
    zoomIn()
  }

  open fun applyAnimation(
          animation: Animation,
          duration: Long,
  ): Animation {
    // fillAfter keeps the final scale once the animation ends; without it the title would snap
    // back to its laid-out size.
    animation.isFillEnabled = true
    animation.fillAfter = true
    animation.duration = duration
    startAnimation(animation)
    return animation
  }

  open fun zoomIn() {
    zoomInWithDuration(zoomInDuration)
  }

  open fun zoomInWithDuration(duration: Long) {
    zoomedIn = true
    // The pivot is read from width and height at call time, so a view not yet measured scales
    // about 0,0.
    applyAnimation(
            ScaleAnimation(
                    zoomOutRatio,
                    zoomInRatio,
                    zoomOutRatio,
                    zoomInRatio,
                    width / 2.0f,
                    height / 2.0f,
            ),
            duration,
    )
  }

  open fun zoomOut() {
    zoomOutWithDuration(zoomOutDuration)
  }

  open fun zoomOutWithDuration(duration: Long) {
    zoomedIn = false
    applyAnimation(
            ScaleAnimation(
                    zoomInRatio,
                    zoomOutRatio,
                    zoomInRatio,
                    zoomOutRatio,
                    width / 2.0f,
                    height / 2.0f,
            ),
            duration,
    )
  }

  fun setDuration(value: Long) {
    zoomInDuration = value
    zoomOutDuration = value
  }

  // Sets only the enlarged ratio and resets the resting ratio to 1.
  fun setZoomRation(value: Float) {
    zoomInRatio = value
    zoomOutRatio = 1.0f
  }
}
