/*
 * Single-method callback, usable as a lambda, that receives initialization status.
 */
package com.zalnelia.bluestack.initialization

fun interface InitializationListener {
    fun onInitialized(status: InitializationStatus)
}
