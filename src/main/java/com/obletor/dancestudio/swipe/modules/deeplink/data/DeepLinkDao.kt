/*
 * Holds a parsed deep link as an ordered list of path kinds plus string parameters.
 */
package com.obletor.dancestudio.swipe.modules.deeplink.data

data class DeepLinkDao(
    val path: List<PathType>,
    val params: MutableMap<String, String> = mutableMapOf()
)
