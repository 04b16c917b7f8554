/*
 * Generic base for data-bound screens: onCreate inflates getLayoutId() into a binding, gets the
 * view model from a ViewModelProvider and sets it on the binding, then runs the subclass hooks
 * initViews, addObserver and initData before styling the system bars. On each create and resume it
 * also decides whether to ask UpdateManager for an update, based on a per-activity switch, a
 * shared isActive flag and UpdateViewModel's in-progress state. Click and view registration is
 * handed to the app.callback helpers.
 */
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

    /**
     * This flag is read in onCreate right after the view model is created, so a subclass that
     * wants no check at launch must call disableUpdateCheck before super.onCreate.
     */
    private var updateCheckEnabled: Boolean = true

    fun enableUpdateCheck() {
        updateCheckEnabled = true
    }

    fun disableUpdateCheck() {
        updateCheckEnabled = false
    }

    /**
     * Asks for an update only when checks are enabled and none is in progress, and then only if
     * isActive is false or the update is forced; for example, enabled, idle, isActive true and not
     * forced means no request. Both onCreate and onResume call it, so a fresh launch reaches it
     * twice.
     */
    fun checkUpdate() {
        if (updateCheckEnabled && !UpdateViewModel.isUpdateInProgress() &&
            (!isActive || UpdateManager.isForceUpdate())
        ) {
            UpdateManager.tryUpdateWithCallback(this)
        }
    }

    companion object ActiveState{
        /**
         * Because it lives in the companion, one value is shared by every BaseActivity subclass
         * rather than kept per screen.
         */
        var isActive = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    val transitionId: Int
        get() = android.R.transition.slide_left

    abstract fun getLayoutId(): Int

    open fun initViews() {}

    open fun addObserver() {}

    open fun initData() {}

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before the view model is set on it and before any hook runs,
        // since the hooks may use both.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = createViewModel()
        checkUpdate()
        // With the activity as lifecycle owner, LiveData bound in the layout updates only while
        // the activity is active.
        binding.setLifecycleOwner(this)
        binding.setVariable(1, viewModel)
        resetClicks()
        initViews()
        addObserver()
        initData()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        checkUpdate()
    }

    override fun refresh() {
        // Uses getView() from ViewHost as the title bar; it runs once at the end of onCreate and
        // again whenever something calls refresh.
        ImmersionBar.with(this).titleBar(getView()).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).init()
    }

    /**
     * requestFeature must run before content is set, and onCreate sets the content, so a subclass
     * has to call this before super.onCreate; one slide_left transition object serves as the exit,
     * enter and reenter transition.
     */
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
        // The provider is scoped to this activity, so when the activity is recreated after a
        // configuration change the same view model instance comes back.
        return ViewModelProvider(this).get(getViewModelClass())
    }

    fun resetClicks() {
        resetClickListeners()
    }

    /**
     * Both overrides pass straight through to the app.callback extension functions.
     */
    override fun setListener2(
        listener: View.OnClickListener?,
        vararg views: View?
    ) = setClickListeners(listener, *views)

    override fun addViews(vararg views: View?) = bindViews(*views)
}
