/* Stand-in for the Switchboard SDK's audio device interface. */
package com.talrolio.switchboard.sdk.audiointerface;

public interface SBAudioDevice {
    void writeCaptureData(byte[] data, long numberOfSamples);

    long readRenderData(byte[] data, long numberOfSamples);

    boolean isCapturing();

    boolean isRendering();

    long getSampleRate();

    long getNumChannels();
}
