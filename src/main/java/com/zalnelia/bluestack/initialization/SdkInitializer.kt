/*
 * Wraps the ad factory's initialization and reports an InitializationStatus to a single listener
 * once every adapter named by the remote config has reported. The constructor registers this
 * object as the factory listener, initialize starts the factory, and each status callback replaces
 * the stored status. After completion, later initialize calls answer at once from the cached
 * status.
 */
package com.zalnelia.bluestack.initialization

import android.content.Context

import com.zalnelia.bluestack.SdkConfigProvider
import com.mngads.MNGAdsFactory
import com.mngads.listener.MNGAdsSDKFactoryListener
import com.mngads.models.BlueStackInitializationStatus
import com.mngads.util.MNGDebugLog

class SdkInitializer : MNGAdsSDKFactoryListener {

    private var listener: InitializationListener? = null
    private var initializationStatus =
        InitializationStatus()
    private var initialized = false

    init {
        MNGAdsFactory.setMNGAdsSDKFactoryListener(this)
    }

    /**
     * Returns false once initialized, so completion is reported only once. With no remote config
     * the list is empty and all() yields true.
     */
    private fun areAllAdaptersReady() = if (initialized) {
        false
    } else {
        // Every configured adapter must have reported a status
        (SdkConfigProvider.getRemoteConfig()?.c() ?: emptyList())
            .all(initializationStatus.adapterStatusMap::containsKey)
    }

    fun initialize(context: Context, appId: String) {
        SdkConfigProvider.getPrivacySettings().initialize(context)
        if (initialized) {
            listener?.onInitialized(initializationStatus)
        } else {
            MNGAdsFactory.initialize(context, appId)
        }
    }

    fun setInitializationListener(initListener: InitializationListener) {
        listener = initListener
    }

    override fun onMNGAdsSDKFactoryDidFinishInitializing() {
        // Nothing to do here
    }

    override fun onMNGAdsSDKFactoryDidFailInitialization(error: Exception) {
        MNGDebugLog.e(TAG, "SDK failed to initialize: ${error.message}")
        // The listener is kept after a failure, so a later status callback can still notify it.
        listener?.onInitialized(initializationStatus)
    }

    override fun onMNGAdsSDKFactoryAdapterInitializationStatus(status: BlueStackInitializationStatus) {
        initializationStatus = status.toInitializationStatus()
        if(areAllAdaptersReady()) {
            initialized = true
            listener?.onInitialized(initializationStatus)
            listener = null
        }
    }

    fun getInitializationStatus(): InitializationStatus {
        return initializationStatus
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    private companion object {
        private const val TAG = "Initializer"
    }
}
