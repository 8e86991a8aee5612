/*
 * Carries readiness per adapter, keyed by adapter name. The extension keeps the SDK map's keys and
 * turns true into READY and false into NOT_READY.
 */
package com.zalnelia.bluestack.initialization

import com.mngads.models.BlueStackInitializationStatus
import com.zalnelia.bluestack.initialization.AdapterStatus.AdapterState

data class InitializationStatus(
    val adapterStatusMap: Map<String, AdapterStatus> = emptyMap()
)

fun BlueStackInitializationStatus.toInitializationStatus() = InitializationStatus(
    adapterStatuses.mapValues { (name, ready) ->
        AdapterStatus(name, if (ready) AdapterState.READY else AdapterState.NOT_READY)
    }
)
