/*
 * Ties a fragment to a ViewModel class and a data-binding layout supplied by subclasses. onCreate
 * fetches the ViewModel. onCreateView inflates the layout, hands the ViewModel to binding variable
 * 1 and then calls setupBinding. onViewCreated resets click listeners before addObserver. Both
 * viewModel and binding are lateinit, so subclass code must not read them before onCreate and
 * onCreateView have run.
 */
package com.galnovik.ss.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.ClickListenerSet

abstract class BaseFragment<VM : ViewModel, VB : ViewDataBinding> : Fragment(), ClickListenerSet {
    lateinit var viewModel: VM
    lateinit var binding: VB


    abstract fun getViewModelClass(): Class<VM>


    @LayoutRes
    abstract fun getLayoutId(): Int


    open fun setupBinding() {}

    open fun addObserver() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so repeated lookups return the same instance
        // while the fragment's store lives.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
        // Binding to the view lifecycle, not the fragment's, stops observed data from updating a
        // destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        // variable id 1 receives the view model
        binding.setVariable(1, viewModel)


        // Runs after the ViewModel is set on the binding, so overrides can use both.
        setupBinding()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        resetClickListeners()
        addObserver()
    }

    fun resetClickListeners() {
        ClickListenerSet.ClickListenerDeprecated.reset(this)
    }


    override fun setListener2(clickListener: View.OnClickListener?, vararg views: View?) {
        super.setListener2(clickListener, *views)
    }


    override fun addViews(vararg views: View?) {
        super.addViews(*views)
    }


    override fun onClick(view: View) {

    }
}
