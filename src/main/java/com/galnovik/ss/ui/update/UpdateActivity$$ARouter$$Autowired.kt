/*
 * Fills UpdateActivity's cloudConfig field from the serializable extra of its launch intent, read
 * under a decoded key. It also looks up a SerializationService through the router before it reads
 * the extra.
 */
package com.galnovik.ss.ui.update

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.galnovik.ss.entity.CloudVerConfig
import router.ARouterInstance
import strings.StringDecoder

class `UpdateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouterInstance
            .getInstance().navigation(SerializationService::class.java)
        val activity = target as UpdateActivity
        activity.cloudConfig = activity.intent.getSerializableExtra(StringDecoder.decode("", "")) as CloudVerConfig?
    }
}
