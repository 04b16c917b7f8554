/*
 * Copies launch extras into a SeeMoreActivity. The title is read from the intent extras, and the
 * current value is kept when the key is missing or has no value. recommendVideo is read as a
 * serializable extra and cast to RecommendVideo.
 */
package com.galnovik.ss.ui.seemore

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterInstance
import com.galnovik.ss.entity.RecommendVideo
import strings.StringDecoder

class `SeeMoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService?=null
    override fun inject(`object`: Any?) {
        serializationService =ARouterInstance.getInstance().navigation(SerializationService::class.java)
        `object`as SeeMoreActivity
        `object`.title= `object`.intent.extras?.getString(StringDecoder.decode("", ""),`object`.title)?:`object`.title
        `object`.recommendVideo= `object`.intent.getSerializableExtra(StringDecoder.decode("", "")) as  RecommendVideo?
    }
}
