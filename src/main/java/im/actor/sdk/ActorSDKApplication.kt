/*
 * At process start, initializes Fresco and then the SDK, before any activity exists, so image
 * views and the Messenger are ready for the first screen.
 */
package im.actor.sdk

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig

/**
 * The application the manifest names: it starts the libraries the screens need before any of them
 * inflates, and the SDK with its Messenger.
 */
open class ActorSDKApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // No native image code: the pipeline decodes in Java, as on every host the app runs under.
        val config = ImagePipelineConfig.newBuilder(this)
        config.experiment().setNativeCodeDisabled(true)
        Fresco.initialize(this, config.build(), null, false)
        // Sets up the Messenger and the activity visibility tracking.
        ActorSDK.sharedActor().createActor(this)
    }
}
