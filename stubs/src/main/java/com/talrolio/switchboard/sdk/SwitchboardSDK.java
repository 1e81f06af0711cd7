/* Stand-in for the Switchboard SDK's entry point. */
package com.talrolio.switchboard.sdk;

public class SwitchboardSDK {
    public static long getMaxNumberOfFrames() {
        return 4096; // the engine's largest block
    }
}
