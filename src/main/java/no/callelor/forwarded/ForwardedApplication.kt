/*
 * Application start-up builds the shared dependency component first, then calls
 * ErrorHandlingUtil.init and CLOWN.init, in that order.
 */
package no.callelor.forwarded

import android.app.Application

import no.callelor.forwarded.common.injection.components.DaggerForwardedAppComponent
import no.callelor.forwarded.common.injection.components.ForwardedAppComponent
import no.callelor.forwarded.common.injection.module.ApiModule
import no.callelor.forwarded.common.injection.module.AppModule
import no.callelor.forwarded.common.util.CLOWN
import no.callelor.forwarded.common.util.ErrorHandlingUtil

class ForwardedApplication : Application() {



    override fun onCreate() {
        super.onCreate()
        appComponent(this)
        ErrorHandlingUtil.init()
        CLOWN.init()
    }

    companion object {
        /**
         * Always false; nothing can switch it.
         */
        val isDebug: Boolean
            get() = false

        /**
         * Reading this before appComponent has run throws UninitializedPropertyAccessException.
         */
        lateinit var forwardedAppComponent: ForwardedAppComponent

        lateinit var appModule: AppModule

        /**
         * Builds the component only on the first call; later calls return that same instance and
         * ignore the application passed in.
         */
        fun appComponent(application: Application): ForwardedAppComponent {
            return if (!Companion::forwardedAppComponent.isInitialized) {
                appModule = AppModule(application)

                forwardedAppComponent = DaggerForwardedAppComponent.builder().appModule(appModule).apiModule(ApiModule()).build()

                forwardedAppComponent
            } else {
                forwardedAppComponent
            }
        }


    }
}
