/*
 * Drives SdkInitializer against the stub SDK, collecting every status the listener receives into
 * received.
 */
package com.zalnelia.bluestack.initialization

import com.zalnelia.bluestack.SdkConfigProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val received = mutableListOf<InitializationStatus>()
    private val listener = InitializationListener { received += it }

    @Test
    fun initializeReportsEveryAdapterReadyOnce() {
        val initializer = SdkInitializer()
        initializer.setInitializationListener(listener)
        initializer.initialize(context, "app-id")
        // The stub sets its remote config only on a successful initialize, so the !! holds only
        // after the call above.
        val adapters = SdkConfigProvider.getRemoteConfig()!!.c().toSet()
        // The stub sends one cumulative report per adapter, yet exactly one status arrives, and it
        // holds every configured adapter.
        assertEquals(adapters, received.single().adapterStatusMap.keys)
        assertTrue(received[0].adapterStatusMap.values.all { it.state == AdapterStatus.AdapterState.READY })
        assertTrue(initializer.isInitialized())

        initializer.setInitializationListener(listener)
        initializer.initialize(context, "app-id")
        assertEquals(2, received.size)
        // A second initialize delivers the very same status object again.
        assertSame(received[0], received[1])
    }

    @Test
    fun blankAppIdReportsStatusWithoutInitializing() {
        val initializer = SdkInitializer()
        initializer.setInitializationListener(listener)
        // A space-only app id counts as blank, so the stub fails, yet the listener still gets the
        // current status.
        initializer.initialize(context, " ")
        assertEquals(listOf(initializer.getInitializationStatus()), received)
        assertFalse(initializer.isInitialized())
    }
}
