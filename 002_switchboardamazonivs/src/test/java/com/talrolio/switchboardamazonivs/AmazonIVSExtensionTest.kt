/*
 * Checks that initializing the extension twice does not throw, and that an IVSInterface can still
 * be registered as an audio bus.
 */
package com.talrolio.switchboardamazonivs

import com.talrolio.switchboardamazonivs.audioInterface.IVSInterface
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmazonIVSExtensionTest {
    @Test
    fun initializesTwiceThenRegistersAnAudioBus() {
        AmazonIVSExtension.initialize()
        AmazonIVSExtension.initialize()
        AmazonIVSExtension.registerAudioBus(IVSInterface(RecordingDevice(48000)))
    }
}
