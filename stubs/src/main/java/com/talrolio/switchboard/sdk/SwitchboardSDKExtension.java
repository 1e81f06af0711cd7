/* Stand-in for the Switchboard SDK's extension interface. */
package com.talrolio.switchboard.sdk;

import java.util.List;

public interface SwitchboardSDKExtension {
    /** The node classes the engine may create by name. */
    List<String> getFullyQualifiedAudioNodeNames();
}
