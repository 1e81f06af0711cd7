/*
 * Loads the native SwitchboardAmazonIVS library when the object is first used, and gives the SDK
 * the node names listed in nodes.
 */
package com.talrolio.switchboardamazonivs

import com.talrolio.switchboard.sdk.SwitchboardSDKExtension
import com.talrolio.switchboardamazonivs.audiographnodes.nodes

import kotlin.jvm.JvmStatic

object AmazonIVSExtension: SwitchboardSDKExtension {
    init {
        System.loadLibrary("SwitchboardAmazonIVS")
    }

    /**
     * The body is empty. Calling it only touches the object, so the init block loads the library.
     */
    @JvmStatic
    fun initialize() {}
    override fun getFullyQualifiedAudioNodeNames(): List<String> {
        return nodes
    }
}
