/*
 * Sets the routed activity's `collect` field from a boolean intent extra whose key is produced by
 * `StringDecoder`.
 */
package com.galnovik.ss.ui.history

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterInstance
import strings.StringDecoder

class `HistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouterInstance.getInstance()
            .navigation(SerializationService::class.java)
        // Any other target type throws a `ClassCastException` here.
        val substitute = target as HistoryActivity
        // A missing extra keeps the field's current value, which is false by default.
        substitute.collect = substitute.intent
            .getBooleanExtra(
                StringDecoder.decode("", ""),
                substitute.collect
            )
    }
}
