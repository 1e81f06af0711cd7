/*
 * Tests IVSInterface against a device that records every block it is handed, together with its
 * presentation time. Capture writes reach the device only after the main looper is idled. The
 * checks then cover which writes arrived, their times, the copied bytes and the log lines for
 * failed writes.
 */
package com.talrolio.switchboardamazonivs

import android.os.Looper
import com.amazonaws.ivs.broadcast.AudioDevice
import com.talrolio.switchboardamazonivs.audioInterface.IVSInterface
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Every append returns result, so a test can set it to -1 to make the device report failure.
 */
class RecordingDevice(private val sampleRate: Int, var result: Int = 0) : AudioDevice {
    val blocks = mutableListOf<Pair<ByteArray, Long>>()

    override fun getDescriptor() = AudioDevice.Descriptor(sampleRate, 2)

    override fun appendBuffer(buffer: ByteBuffer, count: Int, presentationTimeUs: Long): Int {
        // Copies count bytes by absolute index from zero, so the buffer's position is left
        // unchanged.
        blocks += ByteArray(count) { buffer.get(it) } to presentationTimeUs
        return result
    }
}

@RunWith(RobolectricTestRunner::class)
class IVSInterfaceTest {
    private val device = RecordingDevice(44100)
    private val ivsInterface = IVSInterface(device)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun logs(text: String) = ShadowLog.getLogs().count { text in it.msg }

    @Test
    fun streamsBlocksInOrderAndLogsFailedOnes() {
        val second = ByteArray(400) { it.toByte() }
        // The null block and the block one byte larger than the interface buffer both fail and
        // never reach the device.
        listOf(ByteArray(400), null, ByteArray(ivsInterface.buffer.capacity() + 1), second)
            .forEach { ivsInterface.writeCaptureData(it, 100) }
        idle()
        // From here each append returns -1, so the next block is recorded but logged as an append
        // error.
        device.result = -1
        ivsInterface.writeCaptureData(second, 100)
        idle()

        // At 44100 Hz, 100 frames last about 2267.6 µs, which gives truncated times of 0, 2267 and
        // 4535; the two failed writes add no time.
        assertEquals(listOf(0L, 2267L, 4535L), device.blocks.map { it.second })
        assertArrayEquals(second, device.blocks[1].first)
        assertEquals(2, logs("Coroutine failed"))
        assertEquals(1, logs("Error appending to audio device buffer"))
    }

    @Test
    fun reportsTheDeviceFormatAndState() {
        assertEquals(listOf(44100L, 2L, 0L, true, true), listOf(ivsInterface.sampleRate, ivsInterface.numChannels,
            ivsInterface.readRenderData(null, 1), ivsInterface.isCapturing, ivsInterface.isRendering))
    }
}
