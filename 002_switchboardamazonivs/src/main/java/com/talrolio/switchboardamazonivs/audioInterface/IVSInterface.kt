/*
 * Adapts an Amazon IVS AudioDevice to SBAudioDevice. Format values come from the device
 * descriptor. Capture and render always report active, though rendering returns no data. Each
 * writeCaptureData call schedules a main-thread coroutine. That coroutine copies the bytes into
 * one reused direct buffer, appends it with a running microsecond timestamp, then advances the
 * timestamp and clears the buffer.
 */
package com.talrolio.switchboardamazonivs.audioInterface

import android.util.Log
import com.amazonaws.ivs.broadcast.AudioDevice
import com.talrolio.switchboard.sdk.audiointerface.SBAudioDevice
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Custom AudioDevice interface for Amazon IVS that interacts with SBAudioDevice
 */
class IVSInterface(private val audioDevice: AudioDevice): SBAudioDevice {

    /**
     * SupervisorJob keeps one failed write from cancelling later ones, and the handler only logs
     * the failure.
     */
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun launchMain(block: suspend CoroutineScope.() -> Unit): Job =
        mainScope.launch(CoroutineExceptionHandler { _, throwable ->
            Log.e("AmazonIVS", "launchMain failed", throwable)
        }, block = block)

    override fun getSampleRate(): Long {
        return audioDevice.descriptor.sampleRate.toLong()
    }

    override fun getNumChannels(): Long {
        return audioDevice.descriptor.channelCount.toLong()
    }

    override fun isCapturing() = true

    /**
     * Holds 2 × 2 × 48000 = 192000 bytes, one second of 16-bit stereo at 48 kHz.
     */
    val buffer =
        ByteBuffer.allocateDirect(NUMBER_OF_CHANNELS * AUDIO_FORMAT_NR_OF_BYTES * MAX_NUMBER_OF_FRAMES)

    private var presentationTimeInUs: Double = 0.0

    override fun writeCaptureData(data: ByteArray?, numberOfSamples: Long) {
        launchMain {
            buffer.put(data!!)
            val success = audioDevice.appendBuffer(
                buffer,
                data.size,
                presentationTimeInUs.toLong()
            )
            if (success < 0) {
                Log.e("AmazonIVS", "Error appending to audio device buffer: ${buffer.isDirect}")
            }
            // Divides as Doubles so fractions add up: 100 samples at 44100 Hz add 2267.57 µs.
            presentationTimeInUs += numberOfSamples * 1000.0 * 1000 / sampleRate
            // Resets the position to zero so the next put starts at the front.
            buffer.clear()
        }
    }

    override fun isRendering(): Boolean {
        return true
    }

    override fun readRenderData(data: ByteArray?, numberOfSamples: Long): Long {
        return 0
    }


    companion object {
        private const val NUMBER_OF_CHANNELS = 2
        private const val AUDIO_FORMAT_NR_OF_BYTES = 2
        private const val MAX_NUMBER_OF_FRAMES = 48000
    }
}
