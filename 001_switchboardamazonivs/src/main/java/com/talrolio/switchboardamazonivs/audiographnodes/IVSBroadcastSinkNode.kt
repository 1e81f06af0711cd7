/*
 * Wraps the given IVS AudioDevice in an IVSInterface and passes it to the native init while the
 * node is built.
 */
package com.talrolio.switchboardamazonivs.audiographnodes

import com.amazonaws.ivs.broadcast.AudioDevice
import com.talrolio.switchboard.sdk.audiograph.AudioSinkNode
import com.talrolio.switchboard.sdk.audiointerface.SBAudioDevice
import com.talrolio.switchboardamazonivs.audioInterface.IVSInterface

class IVSBroadcastSinkNode(audioDevice: AudioDevice) : AudioSinkNode() {
    /**
     * The interface is kept in a field, so this node holds a reference to it.
     */
    private val ivsInterface = IVSInterface(audioDevice)
    external fun init(audioDevice: SBAudioDevice)

    init {
        init(ivsInterface)
    }
}
