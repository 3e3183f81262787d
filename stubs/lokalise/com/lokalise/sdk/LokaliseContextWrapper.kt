// Part of the Lokalise stand-in (see LokaliseResources.kt): wraps a context so that it serves the
// app's bundled strings, as there is no over-the-air string source.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    companion object {
        @JvmStatic
        fun wrap(context: Context): Context = LokaliseContextWrapper(context)
    }
}
