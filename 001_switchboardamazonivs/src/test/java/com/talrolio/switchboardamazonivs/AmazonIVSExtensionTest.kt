/*
 * Checks that initializing the extension makes it report exactly one node class name, the
 * broadcast sink node's, and that a host can load that name.
 */
package com.talrolio.switchboardamazonivs

import com.amazonaws.ivs.broadcast.AudioDevice
import com.talrolio.switchboardamazonivs.audiographnodes.IVSBroadcastSinkNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmazonIVSExtensionTest {
    @Test
    fun initializesAndNamesNodesThatTheSdkCanCreate() {
        AmazonIVSExtension.initialize()
        val names = AmazonIVSExtension.getFullyQualifiedAudioNodeNames()

        assertEquals(listOf(IVSBroadcastSinkNode::class.java.name), names)
        // Builds the node by reflection through a constructor taking an AudioDevice, the way a
        // host creates a node from its name.
        val node = Class.forName(names[0]).getConstructor(AudioDevice::class.java).newInstance(RecordingDevice(48000))
        assertTrue(node is IVSBroadcastSinkNode)
    }
}
