/*
 * Hosts a search screen that swaps a main fragment and a result fragment in one container, driven
 * through SearchViewModel. Searches from the search box, the launching intent or the keyword
 * LiveData all reach navigate, which posts a SwitchInfo. The switch observer runs the fragment
 * transaction and, for search switches, then asks the result fragment to search with this
 * activity. Progress callbacks drive the header progress bar.
 */
package com.galnovik.ss.ui.search

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import callback.FragmentSwitchListener
import app.callback.LoadMoreListener
import app.callback.ProgressListener
import app.misc.DimensionUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.galnovik.ss.R
import com.galnovik.ss.base.activity.BaseActivity
import com.galnovik.ss.databinding.ActivitySearchBinding
import com.galnovik.ss.entity.SwitchInfo
import com.galnovik.ss.ui.search.fragment.searchmain.SearchMainFragment
import com.galnovik.ss.ui.search.fragment.searchresult.SearchResultFragment
import com.galnovik.ss.widget.view.SearchView
import strings.StringDecoder

@Route(path = "/ui/search")
class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>(), SearchView.OnEnterClickListener, SearchView.OnClearClickListener, View.OnClickListener, FragmentSwitchListener, ProgressListener {

    private var mainFragment: SearchMainFragment? = null
    private var resultFragment: SearchResultFragment? = null

    /**
     * True once the bar's max has been taken from the first onProgress call after onMessage reset
     * it.
     */
    private var maxSet = false
    //加载更多监听器
    private var listener: LoadMoreListener? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun addObserver() {
        // Search switches pass this activity as listener so onFragmentSwitched starts the search
        // after the transaction; other switches hide the progress bar and switch without a
        // listener.
        viewModel.switchLiveData.observe(this) { switchInfo: SwitchInfo ->
            if (switchInfo.isSearch) {
                switchFragment(switchInfo, this)
            } else {
                binding.searchProgressBar.visibility = View.INVISIBLE
                showFragment(switchInfo.fragment)
            }
        }
        // A keyword set from the intent arrives here and follows the same path as one typed in.
        viewModel.keywordLiveData.observe(this) { keyword -> performSearch(keyword) }
    }

    override fun getViews(): Array<View> {
        return arrayOf(binding.searchHeaderBack)
    }

    override fun getView(): AppBarLayout {
        return binding.searchHeader
    }

    private fun searchFromIntent() {
        val keyword = intent.getStringExtra(StringDecoder.decode("", ""))
        // Nothing happens when the extra is missing or empty; otherwise the keyword goes through
        // the ViewModel instead of straight to performSearch.
        if (!TextUtils.isEmpty(keyword)) {
            DimensionUtils.hideKeyboard(this, binding.searchBox)
            viewModel.setKeyword(keyword!!)
        }
    }

    private fun initFragments() {
        mainFragment = SearchMainFragment.newInstance()
        resultFragment = SearchResultFragment.newInstance()
        // Both fragments must exist before any switch, because switchFragment does nothing when
        // the fragment to hide is null.
        showPage(mainFragment!!)
    }

    private fun bindListeners() {
        binding.searchBox.setOnEnterClickListener(this)
        binding.searchBox.setOnClearClickListener(this)
    }

    fun setListener(listener: LoadMoreListener?) {
        this.listener = listener
    }

    fun performSearch(keyword: String?) {
        if (TextUtils.isEmpty(keyword)) return
        DimensionUtils.hideKeyboard(this, binding.searchBox)
        applyKeyword(keyword)
        // The keyword is shown in the box first; the search itself only runs later, in
        // onFragmentSwitched.
        resultFragment?.let { navigate(it, true, keyword) }
    }

    fun applyKeyword(keyword: String?) {
        binding.searchBox.keyword = keyword
    }

    fun showPage(fragment: Fragment) {
        navigate(fragment, false, null)
    }

    fun navigate(fragment: Fragment, isSearch: Boolean, keyword: String?) {
        viewModel.postSwitch(fragment, isSearch, keyword)
    }

    private fun showFragment(fragment: Fragment) {
        switchFragment(SwitchInfo(fragment, false, null), null)
    }

    private fun switchFragment(switchInfo: SwitchInfo, fragmentSwitchListener: FragmentSwitchListener?) {
        val current = switchInfo.fragment
        // The fragment to hide is the other of the two: showing main hides result, showing
        // anything else hides main. If that is the same instance, there is nothing to switch.
        val from = if (current is SearchMainFragment) resultFragment else mainFragment
        if (from === current) {
            return
        }
        if (from != null && current != null) {
            val transaction = supportFragmentManager.beginTransaction()
            if (from.isAdded) {
                transaction.hide(from)
            }
            if (current.isAdded) {
                transaction.show(current)
            } else {
                transaction.add(R.id.search_fragment_container, current)
            }
            // commitNow applies the transaction at once, so the result fragment is added before
            // the listener asks it to search.
            transaction.commitNow()
            fragmentSwitchListener?.onFragmentSwitched(current, switchInfo)
            DimensionUtils.hideKeyboard(this, binding.searchBox)
        }
    }

    override fun onFragmentSwitched(fragment: Fragment, switchInfo: SwitchInfo) {
        // Only search switches start a search; showing the result fragment through showPage does
        // not.
        if (fragment is SearchResultFragment && switchInfo.isSearch) {
            resultFragment!!.run {
                performSearch(switchInfo.keyword, this@SearchActivity)
            }
        }
    }

    override fun onEnterClick(searchView: SearchView) {
        if (!TextUtils.isEmpty(searchView.keyword)) {
            resultFragment?.let { navigate(it, true, searchView.keyword) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // run yields the Unit result of the if, which is non-null, so the fallback below only
        // fires when no switch was posted or it has no fragment. Back from the result page returns
        // to main; back from main leaves the activity.
        if (viewModel.switchLiveData.value?.fragment?.run {
                    if (mainFragment !== this) {
                        showPage(mainFragment!!)
                    } else {
                        super.onBackPressed()
                    }
                } == null) {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.search_header_back) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragments()
        bindListeners()
        searchFromIntent()
    }

    override fun onStarted() {
        binding.searchProgressBar.prefix = StringDecoder.decode("", "")
    }

    override fun onClearClick(searchView: SearchView, drawables: Array<Drawable>) {
        // Clearing the box returns to the main page; drawables is not used.
        showPage(mainFragment!!)
    }

    override fun onMessage(message: String) {
        binding.searchProgressBar.visibility = View.VISIBLE
        listener?.onMessage(message)
        // Clearing maxSet lets the next onProgress call set the max, so each new message starts a
        // fresh bar from zero.
        this.maxSet = false
        binding.searchProgressBar.prefix = StringDecoder.decode("", "")
        binding.searchProgressBar.progress = 0
    }

    override fun onCancel() {
        binding.searchProgressBar.visibility = View.VISIBLE
    }

    override fun onProgress(index: Int, progress: Int, max: Int) {
        // Max is read once per run: after onMessage, onProgress(0, 3, 10) sets max 10 and progress
        // 3, and a later onProgress(1, 5, 20) only sets progress 5. index is not used.
        if(!maxSet) {
            binding.searchProgressBar.max = max
            maxSet = true
        }
        binding.searchProgressBar.progress = progress
    }
}
