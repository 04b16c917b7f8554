/*
 * Adds a first-resume hook and a required initView step to BaseFragment. onCreateView lets the
 * base class inflate and bind, then passes the root to initView. The isFirstResume flag lives on
 * the fragment, not its view, so recreating the view does not fire onFirstResume again.
 */
package com.galnovik.ss.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * 【懒加载的Fragment基类】
 */
abstract class LazyFragment<VM : ViewModel, VB : ViewDataBinding> : BaseFragment<VM, VB>() {
    @JvmField
    var isFirstResume: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initView(view)
        return view
    }


    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            onFirstResume()
            // Cleared only after the callback returns, so onFirstResume still sees the flag as
            // true.
            isFirstResume = false
        }
    }


    /**
     * 首次 [Fragment] 显示到屏幕上时回调
     */
    open fun onFirstResume() {

    }


    /**
     * 初始化 View
     *
     * @param rootView [Fragment] 的 View 视图
     */
    abstract fun initView(rootView: View?)
}
