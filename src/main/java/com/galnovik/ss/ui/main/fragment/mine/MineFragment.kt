/*
 * Shows the mine tab: a refresh layout styled by RefreshStyler and a settings list whose rows come
 * from MineViewModel.buildSettings. On first resume it passes the app version name to the view
 * model and builds the list. It then binds the list with a CommonAdapter that sets each row's
 * title, icon and icon size. The fragment is also the item click listener, so a tap finds the
 * MineSetting at that position and branches on its string resource id. Depending on the id, it
 * navigates through the router, shows a dialog or toast, or starts an external link.
 */
package com.galnovik.ss.ui.main.fragment.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovik.ss.R
import com.galnovik.ss.adapter.common.CommonAdapter
import com.galnovik.ss.base.fragment.LazyFragment
import com.galnovik.ss.databinding.FragmentMineBinding
import com.galnovik.ss.entity.MineSetting
import router.ARouterInstance
import com.chad.library.adapter.base.listener.OnItemClickListener
import strings.StringDecoder
import app.update.AppUtils
import app.misc.RefreshStyler
import app.misc.ToastUtils
import app.misc.DimensionUtils
import app.misc.WarningDialogHelper

/**
 * Implements OnItemClickListener so initSettingsList can register the fragment itself with
 * setOnItemClickListener(this).
 */
class MineFragment : LazyFragment<MineViewModel, FragmentMineBinding>(), OnItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun setupBinding() {

    }

    override fun getViews(): Array<View> {
        return arrayOf()
    }

    override fun onFirstResume() {
        val deco = AppUtils.getVersionName(requireContext())
        // When getVersionName returns null, setText is skipped and the LiveData keeps whatever
        // value it had.
        deco?.let { viewModel.setText(it) }
        // Settings are built from the fragment's context, so titles and drawables resolve against
        // its current resources.
        val settings = viewModel.buildSettings(requireContext())
        initSettingsList(settings)
    }


    override fun initView(view: View?) {
        RefreshStyler.apply(binding.refreshLayout)
    }

    /**
     * The list is passed to the adapter as is, so its order is the on-screen row order.
     */
    fun initSettingsList(settings: List<MineSetting>) {
        val adapter: CommonAdapter<MineSetting> =
            object : CommonAdapter<MineSetting>(
                requireContext(),
                R.layout.layout_adapter_mine_settings_item,
                settings
            ) {
                // Runs for every bound row, and rows are recycled, so the icon size is set on each
                // bind; otherwise a reused view would keep the previous row's width and height.
                override fun convert(view: BaseViewHolder, item: MineSetting) {
                    view.let {
                        it.setText(R.id.mine_settings_item_title, item.title)
                            .setImageDrawable(R.id.mine_settings_item_icon, item.iconDrawable)
                        val imageView =
                            view.getView<ImageView>(R.id.mine_settings_item_icon)
                        // The cast requires the icon's parent in the row layout to be a
                        // LinearLayoutCompat; any other parent type throws ClassCastException
                        // here.
                        val layoutParams =
                            imageView.layoutParams as LinearLayoutCompat.LayoutParams
                        layoutParams.width = DimensionUtils.dpToPxInt(
                            item.iconWidthDp,
                            requireContext()
                        )
                        layoutParams.height = DimensionUtils.dpToPxInt(
                            item.iconHeightDp,
                            requireContext()
                        )
                        // Assigning layoutParams back makes the view request a layout pass, so the
                        // new size takes effect.
                        imageView.layoutParams = layoutParams
                    }
                }
            }
        // Both load-more triggers are off, so the list never asks for another page, even when it
        // does not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The casts hold because this listener is only attached to the adapter built in
        // initSettingsList. For example, tapping position 0 returns the first entry from
        // buildSettings, the history item, which takes the history branch below.
        val setting = (adapter as CommonAdapter<*>).getItem(position) as MineSetting
        // component2() is the string resource id passed second to each MineSetting. The app
        // settings entry has no branch of its own, so it falls into else and shows a short toast.
        when (setting.component2()) {
            R.string.mine_setting_item_collect -> {
                // Unlike the other routes, collect also passes a boolean extra set to true; both
                // the path and the key come from StringDecoder.
                ARouterInstance.getInstance().build(StringDecoder.decode("", ""))
                    .withBoolean(StringDecoder.decode("", ""), true)
                    .withTransition(R.anim.slide_left_in, R.anim.slide_left_out)
                    .navigation(requireContext())
            }
            R.string.mine_setting_about_us -> {
                ARouterInstance.getInstance().build(StringDecoder.decode("", ""))
                    .withTransition(R.anim.slide_left_in, R.anim.slide_left_out)
                    .navigation(requireContext())
            }
            R.string.mine_setting_item_download -> {
                // Download opens a warning dialog instead of navigating anywhere.
                WarningDialogHelper.show(requireContext())
            }
            R.string.mine_setting_item_history -> {
                ARouterInstance.getInstance().build(StringDecoder.decode("", ""))
                    .withTransition(R.anim.slide_left_in, R.anim.slide_left_out)
                    .navigation(requireContext())
            }
            R.string.mine_setting_item_user_agreement -> {
                ARouterInstance.getInstance().build(StringDecoder.decode("", ""))
                    .withTransition(R.anim.slide_left_in, R.anim.slide_left_out)
                    .navigation(requireContext())
            }
            R.string.mine_setting_item_app_share -> {
                ToastUtils.showShortToast(requireContext(), StringDecoder.decode("", ""))
            }
            R.string.mine_setting_join_group -> {
                // When the link cannot be started, a long toast is shown instead.
                if (!launchExternalUri()) {
                    ToastUtils.showLongToast(requireContext(), StringDecoder.decode("", ""))
                }
            }
            else -> {
                ToastUtils.showShortToast(requireContext(), StringDecoder.decode("", ""))
            }
        }
    }

    // Opens the group link; returns false when no app can handle it.
    fun launchExternalUri(): Boolean {
        val external = StringDecoder.decode("", "")
        val intent = Intent()
        // The intent carries only the parsed URI as data, so the system picks the handler from the
        // URI alone.
        intent.data = Uri.parse(external)
        // Any exception from startActivity, not only a missing handler, is printed and turned into
        // false.
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
