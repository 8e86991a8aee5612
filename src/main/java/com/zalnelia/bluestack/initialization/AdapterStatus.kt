/*
 * Holds one adapter's name, readiness state and an optional description, which defaults to empty.
 */
package com.zalnelia.bluestack.initialization

data class AdapterStatus(
    val name: String,
    val state: AdapterState,
    val description: String = ""
) {
    enum class AdapterState {
        READY, NOT_READY;
    }
}
