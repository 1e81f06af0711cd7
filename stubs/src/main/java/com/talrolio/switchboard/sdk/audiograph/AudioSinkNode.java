/* Stand-in for the Switchboard SDK's audio graph sink node. */
package com.talrolio.switchboard.sdk.audiograph;

public class AudioSinkNode {
}
