/*
 * Connects an IVS AudioDevice to the Switchboard audio device interface. Each capture write is
 * queued on the main thread. There it copies the PCM bytes into one shared direct buffer and
 * appends them to the device with a running timestamp. Then it clears the buffer for the next
 * write. Render reads return no samples.
 */
package com.talrolio.switchboardamazonivs.audioInterface

import android.util.Log

import com.amazonaws.ivs.broadcast.AudioDevice
import com.talrolio.switchboard.sdk.SwitchboardSDK
import com.talrolio.switchboard.sdk.audiointerface.SBAudioDevice

import java.nio.ByteBuffer

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class IVSInterface(private val audioDevice: AudioDevice) : SBAudioDevice {
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Sized for the SDK's maximum frame count in stereo 16-bit samples; for example, 1024 frames
     * need 4096 bytes.
     */
    val buffer: ByteBuffer = ByteBuffer.allocateDirect(SwitchboardSDK.getMaxNumberOfFrames().toInt() * NUMBER_OF_CHANNELS * AUDIO_FORMAT_NR_OF_BYTES)

    /**
     * Starts at zero and only grows; it is cut to a Long on each append.
     */
    private var presentationTimeInUs = 0.0

    /**
     * Failures are logged, and the SupervisorJob keeps one failed block from cancelling later
     * launches.
     */
    private fun launchMain(block: suspend CoroutineScope.() -> Unit) =
        mainScope.launch(CoroutineExceptionHandler { _, exception ->
            Log.d("Launch", "Coroutine failed ${exception.localizedMessage}")
        }) {
            block()
        }


    override fun writeCaptureData(data: ByteArray?, numberOfSamples: Long) {
        // Main runs these blocks one at a time, so writes never overlap on the shared buffer.
        launchMain {
            buffer.put(data!!)
            val success = audioDevice.appendBuffer(buffer, data.size, presentationTimeInUs.toLong())
            if (success < 0) {
                Log.e("AmazonIVS", "Error appending to audio device buffer: " + buffer.isDirect)
            }
            // Divides as Doubles so fractions add up: 100 samples at 44100 Hz add 2267.57 µs.
            presentationTimeInUs += 1000000.0 * numberOfSamples / sampleRate
            // Resets the position so the next put starts at index zero.
            buffer.clear()
        }
    }

    override fun readRenderData(data: ByteArray?, numberOfSamples: Long): Long {
        return 0
    }

    override fun isCapturing(): Boolean {
        return true
    }

    override fun isRendering(): Boolean {
        return true
    }

    override fun getSampleRate(): Long {
        return audioDevice.descriptor.sampleRate.toLong()
    }

    override fun getNumChannels(): Long {
        return audioDevice.descriptor.channelCount.toLong()
    }

    companion object {
        private const val NUMBER_OF_CHANNELS = 2
        private const val AUDIO_FORMAT_NR_OF_BYTES = 2 // We only use PCM 16bits
    }

}
