/*
 * Shows the user agreement screen that the router opens at its registered path. BaseActivity hooks
 * supply the layout, the view model class, the back button and the app bar. In onCreate the text
 * view is made scrollable, and decoded text is then written into the view model's content.
 */
package com.galnovik.ss.ui.useragreement

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnovik.ss.R
import com.galnovik.ss.base.activity.BaseActivity
import com.galnovik.ss.databinding.ActivityUserAgreementBinding
import strings.StringDecoder

@Route(path = "/ui/useragreement")
class UserAgreementActivity : BaseActivity<UserAgreementViewModel, ActivityUserAgreementBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_user_agreement
    override fun getViewModelClass(): Class<UserAgreementViewModel> = UserAgreementViewModel::class.java
    override fun getViews(): Array<View> = arrayOf(binding.backButton)
    override fun getView(): View = binding.appBarLayout
    override fun initViews() = Unit
    /**
     * A null view, or any id other than the back button's, falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.user_agreement_btn_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTextScrolling()
        // The displayed text is kept encoded and decoded at runtime
        viewModel.content.value = StringDecoder.decode("", "")
    }

    fun initTextScrolling() {
        // ScrollingMovementMethod lets the TextView scroll its own text without an enclosing
        // ScrollView.
        binding.contentText.movementMethod = ScrollingMovementMethod()
    }
}
