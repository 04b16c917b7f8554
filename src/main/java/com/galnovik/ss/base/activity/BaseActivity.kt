package com.galnovik.ss.base.activity

import android.content.res.Configuration
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.ClickListenerSet
import app.callback.ViewHost
import app.callback.bindViews
import app.callback.resetClickListeners
import app.callback.setClickListeners
import app.misc.UpdateManager
import com.gyf.immersionbar.ImmersionBar
import com.galnovik.ss.ui.update.UpdateViewModel

abstract class BaseActivity<VM : ViewModel, VB : ViewDataBinding> :
    AppCompatActivity(), ClickListenerSet, ViewHost {
    lateinit var viewModel: VM
    lateinit var binding: VB

    private var updateCheckEnabled: Boolean = true

    fun enableUpdateCheck() {
        updateCheckEnabled = true
    }

    fun disableUpdateCheck() {
        updateCheckEnabled = false
    }

    fun checkUpdate() {
        if (updateCheckEnabled && !UpdateViewModel.isUpdateInProgress() &&
            (!isActive || UpdateManager.isForceUpdate)
        ) {
            UpdateManager.tryUpdateWithCallback(this)
        }
    }

    companion object ActiveState{
        var isActive = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    val transitionId: Int
        get() = android.R.transition.slide_left

    abstract val layoutId: Int

    abstract fun initViews()

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        viewModel = createViewModel()
        checkUpdate()
        binding.setLifecycleOwner(this)
        binding.setVariable(1, viewModel)
        resetClicks()
        initViews()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        checkUpdate()
    }

    override fun refresh() {
        ImmersionBar.with(this).l3(view).b3(true).O1(true).o(true).i1()
    }

    fun setupTransitions() {
        window?.run {
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            TransitionInflater.from(this@BaseActivity).inflateTransition(transitionId).apply {
                exitTransition = this
                enterTransition = this
                reenterTransition = this
            }
        }
    }

    fun createViewModel(): VM {
        return ViewModelProvider(this).get(getViewModelClass())
    }

    override fun resetClicks() {
        resetClickListeners(this)
    }

    override fun setClickListeners(
        listener: View.OnClickListener,
        vararg views: View
    ) = setClickListeners(this, listener, *views)

    override fun setClickTargets(vararg views: View) = bindViews(this, *views)
}
