/*
 * Shows a video source as a grouped, expandable list of its fields. The source arrives through
 * router injection, and loadSource pushes it into EditSourceViewModel. The observer set in
 * initViews turns each emitted source into a name-to-value map, groups it with buildEditorTree and
 * hands the groups to the adapter. The save button shows a message chosen by whether the source is
 * a system one.
 */
package com.galnovik.ss.ui.editsource

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONReader
import com.alibaba.fastjson2.JSONWriter
import com.google.android.material.appbar.AppBarLayout
import com.galnovik.ss.R
import com.galnovik.ss.adapter.VideoSourceEditorAdapter
import com.galnovik.ss.base.activity.BaseActivity
import com.galnovik.ss.databinding.ActivityEditSourceBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.galnovik.ss.entity.EditorChild
import com.galnovik.ss.entity.EditorRoot
import com.galnovik.ss.source.engine.entity.VideoSource
import app.misc.ColorUtils
import app.misc.ToastUtils
import router.ARouterInstance
import strings.StringDecoder

@Route(path = "/ui/editsource")
class EditSourceActivity : BaseActivity<EditSourceViewModel, ActivityEditSourceBinding>() {
    override fun getViews(): Array<View> {
        return arrayOf(binding.btnBack, binding.btnSave)
    }

    override fun getView(): AppBarLayout {
        return binding.appBarContainer
    }

    @Autowired(name = "videoSource")
    @JvmField
    var videoSource: VideoSource? = null
    private var editorAdapter: VideoSourceEditorAdapter? = null

    fun loadSource() {
        // Without an injected source nothing is posted, so the observer never fires and the list
        // stays empty.
        if (videoSource != null) {
            viewModel.setSource(videoSource!!)
        }
    }

    fun initRecycler() {
        editorAdapter = VideoSourceEditorAdapter()
        binding.sourceList.layoutManager = LinearLayoutManager(this)
        binding.sourceList.adapter = editorAdapter
    }

    /**
     * Reads a JSON object whose keys are group titles and whose values are lists of field names,
     * and builds one EditorRoot per group in that order. Children follow map's order, not the
     * list's. Fields in no group are dropped. A null read gives an empty list. Example: groups
     * {"A":["url","name"],"B":["url"]} with map {name, url, key} give A(name, url) and B(url),
     * omitting key.
     */
    private fun buildEditorTree(map: Map<String, Any?>): List<EditorRoot> {
        val json =
            ColorUtils.readString(this, StringDecoder.decode("", ""))
        val treeMap: Map<Any?, Any?>? = if (json != null) {
            JSON.parseObject(json, LinkedHashMap::class.java) as Map<Any?, Any?>?
        } else {
            null
        }

        val result = mutableListOf<EditorRoot>()
        // Only the first group starts expanded; after it the flag stays false.
        var expanded = true
        // Each group value must be a list and each title a string, or the casts below throw
        // ClassCastException.
        treeMap?.forEach { rootName, names ->
            val childList = mutableListOf<BaseNode>()
            map.forEach { name, value ->
                if ((names as List<String>).contains(name)) {
                    childList.add(EditorChild(name to value))
                }
            }
            result.add(EditorRoot(childList, rootName as String).also {
                it.isExpanded = expanded
                if (expanded) {
                    expanded = false
                }
            })
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection precedes loadSource so videoSource is already read, and initRecycler creates
        // editorAdapter before the observer can deliver.
        ARouterInstance.getInstance().inject(this)
        initRecycler()
        loadSource()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_source_btn_back -> {
                finish()
            }

            R.id.edit_source_btn_save -> {
                videoSource?.let {
                    if (it.isSystem()) {
                        ToastUtils.showShortToast(this, StringDecoder.decode("", ""))
                    } else {
                        ToastUtils.showShortToast(this, StringDecoder.decode("", ""))
                    }
                }
            }
        }
    }

    override fun initViews() {
        // LiveData delivers the latest value once the activity is started, so this works whether
        // initViews runs before or after loadSource. A null name shows as "(null)" in the title.
        viewModel.source.observe(this) { source: VideoSource? ->
            binding.toolBarTitle.append(StringBuilder().append('(').append(source?.getName()).append(')').toString())
            // The JSON round trip flattens the source into property names and values in
            // serialization order; WriteMapNullValue keeps null properties so they still appear.
            val map: Map<String, Any?> = JSON.parseObject(
                JSON.toJSONString(
                    source,
                    JSONWriter.Feature.WriteMapNullValue
                ), LinkedHashMap::class.java,
                JSONReader.Feature.NonStringKeyAsString,
                JSONReader.Feature.InitStringFieldAsEmpty
            ) as Map<String, Any?>
            val root = buildEditorTree(map)
            editorAdapter?.setList(root)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_source
    }

    override fun getViewModelClass(): Class<EditSourceViewModel> {
        return EditSourceViewModel::class.java
    }
}
