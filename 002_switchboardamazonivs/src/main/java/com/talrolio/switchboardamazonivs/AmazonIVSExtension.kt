/*
 * Loads the native SwitchboardAmazonIVS library on first use of the object, and initialize calls
 * the native load only while the loaded flag is unset.
 */
package com.talrolio.switchboardamazonivs

import com.talrolio.switchboard.sdk.audiointerface.SBAudioDevice

object AmazonIVSExtension {
    private var loaded = false

    init {
        System.loadLibrary("SwitchboardAmazonIVS")
    }

    @JvmStatic
    external fun load()

    @JvmStatic
    external fun registerAudioBus(audioBus: SBAudioDevice)

    @JvmStatic
    fun initialize() {
        if (!loaded) {
            load()
            loaded = true
        }
    }
}
