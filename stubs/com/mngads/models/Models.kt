// Stand-in for the ad SDK's models (com.mngads).
package com.mngads.models

/**
 * Adapter name to whether it is ready.
 */
class BlueStackInitializationStatus(val adapterStatuses: Map<String, Boolean>)

/**
 * c() gives the configured adapter names.
 */
class RemoteConfig(private val adapters: List<String>) {
    fun c() = adapters
}
