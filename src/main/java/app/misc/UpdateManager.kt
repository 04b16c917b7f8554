/*
 * Keeps one pending cloud version config and decides from it whether to open the update screen.
 * Callers set it with withConfig, then tryUpdate compares its versionCode with the installed one.
 * Unless the foreground activity is the detail page, it runs the optional callback and routes to
 * the update page with the config attached.
 */
package app.misc

import android.content.Context
import android.content.Intent
import com.galnovik.ss.application.Application
import com.galnovik.ss.entity.CloudVerConfig
import strings.StringDecoder
import app.update.AppUtils
import router.ARouterInstance

/**
 * 统一管理APP更新状态
 */
object UpdateManager {
  
  fun interface UpdateCallback {
    
    fun onUpdate(config: CloudVerConfig)
  }
  
  private var pendingConfig: CloudVerConfig? = null
  
  fun withConfig(config: CloudVerConfig): UpdateManager {
    pendingConfig = config
    return this
  }
  
  fun clearConfig() {
    pendingConfig = null
  }
  
  fun tryUpdate(context: Context): Any? {
    return tryUpdateWithCallback(context)
  }
  
  /**
   * 尝试弹出更新对话框
   *
   * @param context 上下文
   * @param callback 更新回调
   * @return 跳转结果，未跳转时为 null
   */
  fun tryUpdateWithCallback(context: Context, callback: UpdateCallback? = null): Any? {
    // Returns null when on the detail page, when no config is set, or when its versionCode is not
    // above the installed one; for example, 12 against an installed 12 gives null.
    return if (!isOnDetailPage(context) && needsUpdate(context)) {
      pendingConfig?.let {
        callback?.onUpdate(it)
        navigateToUpdate()
      }
    } else null
  }
  
  /**
   * 检查是否有可用更新
   */
  fun needsUpdate(context: Context): Boolean {
    return pendingConfig?.let {
      it.versionCode > AppUtils.getVersionCode(context)
    } ?: false
  }
  
  /**
   * 检查是否是强制更新
   */
  fun isForceUpdate(): Boolean {
    return pendingConfig?.isForce ?: false
  }
  
  /**
   * 跳转到更新Activity
   */
  fun navigateToUpdate(): Any? {
    return pendingConfig?.let {
      ARouterInstance.getInstance()
          .build(StringDecoder.decode("", ""))
          .withFlags(
              Intent.FLAG_ACTIVITY_CLEAR_TOP or
                  Intent.FLAG_ACTIVITY_NEW_TASK or
                  Intent.FLAG_ACTIVITY_SINGLE_TOP
          )
          .withSerializable(StringDecoder.decode("", ""), it)
          .navigation()
    }
  }
  
  /**
   * 判断当前页面是否在详情页
   */
  fun isOnDetailPage(context: Context): Boolean {
    // The cast assumes the application context is this app's Application class, and a null current
    // activity counts as not being on the detail page.
    val activity = (context.applicationContext as Application).getActivity()
    return "com.galnovik.ss.ui.detail.DetailActivity" == activity?.javaClass?.name
  }
}
