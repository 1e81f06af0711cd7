/* Stand-in for the Amazon IVS broadcast SDK's AudioDevice (com.amazonaws:ivs-broadcast is not served). */
package com.amazonaws.ivs.broadcast;

import java.nio.ByteBuffer;

public interface AudioDevice {
    Descriptor getDescriptor();

    int appendBuffer(ByteBuffer buffer, int count, long presentationTimeUs);

    class Descriptor {
        public final int sampleRate;
        public final int channelCount;

        public Descriptor(int sampleRate, int channelCount) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
        }
    }
}
