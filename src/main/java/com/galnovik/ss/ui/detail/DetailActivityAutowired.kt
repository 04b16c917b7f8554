/*
 * Copies the routed intent extras into DetailActivity's videoJson and autoPlay, keeping each
 * field's current value when its extra is missing.
 */
package com.galnovik.ss.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import strings.StringDecoder
import router.ARouterInstance

class `DetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouterInstance.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DetailActivity
        val bundleExtras = substitute.intent.extras
        substitute.videoJson = if (null == bundleExtras) substitute.videoJson else bundleExtras.getString(StringDecoder.decode("", ""), substitute.videoJson)
        // This reads from the intent directly, so it needs no null-extras check; a missing extra
        // keeps the current autoPlay value.
        substitute.autoPlay = substitute.intent.getBooleanExtra(StringDecoder.decode("", ""), substitute.autoPlay)
    }
}
