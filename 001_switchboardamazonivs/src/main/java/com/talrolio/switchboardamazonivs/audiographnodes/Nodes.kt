/*
 * Fully qualified class names of the audio nodes that the extension returns.
 */
package com.talrolio.switchboardamazonivs.audiographnodes

val nodes = listOf(
    IVSBroadcastSinkNode::class.qualifiedName!!,
)
