/*
 * Shows the about page. onCreate injects router arguments and hands the version name to
 * AboutViewModel. onClick maps the back view to closing the screen and each of the two contact
 * views to copying a decoded label and value. copyToClipboard both copies and confirms with a
 * toast.
 */
package com.galnovik.ss.ui.about

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.galnovik.ss.R
import com.galnovik.ss.base.activity.BaseActivity
import com.galnovik.ss.databinding.ActivityAboutBinding
import app.update.AppUtils
import app.misc.ToastUtils
import router.ARouterInstance
import strings.StringDecoder

@Route(path = "/ui/about")
class AboutActivity : BaseActivity<AboutViewModel, ActivityAboutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouterInstance.getInstance().inject(this)
        val config = AppUtils.getVersionName(this)
        // A null version name leaves the view model's text unset, so its observers receive no
        // value.
        if (config != null) {
            viewModel.setText(config)
        }
    }

    override fun initViews() {
    }

    override fun getViews(): Array<View> {
        return arrayOf(binding.btnBack, binding.contactQq, binding.contactEmail)
    }

    override fun getView(): AppBarLayout {
        return binding.appBarContainer
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.about_btn_back -> {
                finish()
            }

            R.id.about_contact_qq -> {
                copyToClipboard(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }

            R.id.about_contact_email -> {
                copyToClipboard(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Returns without copying or toasting if either string is null or empty. Otherwise the clip's
     * label is notes and its text is content: notes "A" with content "123" puts "123" on the
     * clipboard labelled "A", and the toast formats "A" into the decoded pattern.
     */
    fun copyToClipboard(notes: String, content: String) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(notes)) {
            return
        }
        // The cast throws if the decoded service name does not yield a ClipboardManager.
        val clipboardManager = getSystemService(StringDecoder.decode("", "")) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(notes, content))
        ToastUtils.showShortToast(
            this,
            String.format(StringDecoder.decode("", ""), notes),
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun getViewModelClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }
}
