/*
 * Runs the host flow end to end. It initializes the extension and builds each named node around
 * one recording device. It then pushes three capture blocks through an IVSInterface on that same
 * device, idles the main looper, and prints what the device received and the format the interface
 * reports.
 */
package com.talrolio.switchboardamazonivs

import android.os.Looper
import com.amazonaws.ivs.broadcast.AudioDevice
import com.talrolio.switchboardamazonivs.audioInterface.IVSInterface
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Plays the host of this part, as the README shows. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val device = RecordingDevice(48000)
        AmazonIVSExtension.initialize()
        for (name in AmazonIVSExtension.getFullyQualifiedAudioNodeNames()) {
            println("node $name")
            Class.forName(name).getConstructor(AudioDevice::class.java).newInstance(device)
        }
        val ivsInterface = IVSInterface(device)
        // Each block is 1920 bytes for 480 frames, which is 4 bytes per frame.
        repeat(3) { ivsInterface.writeCaptureData(ByteArray(1920), 480) }
        shadowOf(Looper.getMainLooper()).idle()
        device.blocks.forEach { println("IVS got ${it.first.size} bytes at ${it.second} µs") }
        println("${ivsInterface.sampleRate} Hz, ${ivsInterface.numChannels} channels")
    }
}
