/*
 * Fills EditSourceActivity's autowired videoSource from its launching intent when router injection
 * runs for that activity.
 */
package com.galnovik.ss.ui.editsource

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.galnovik.ss.source.engine.entity.VideoSource
import router.ARouterInstance
import strings.StringDecoder

open class `EditSourceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * target must be an EditSourceActivity or the cast throws. A missing extra yields null, which
     * loadSource then skips.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouterInstance.getInstance().navigation(SerializationService::class.java)
        val substitute: EditSourceActivity = target as EditSourceActivity
        substitute.videoSource =
            substitute.intent.getSerializableExtra(StringDecoder.decode("", "")) as VideoSource?
    }
}
