// Stand-in for the Lokalise Android SDK 2.x (com.lokalise.android:sdk), which no registry here
// serves. It fetches no over-the-air strings: the resources it serves are the app's own bundled
// ones, read from the given context.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources

@Suppress("DEPRECATION")
class LokaliseResources(context: Context) : Resources(
    context.resources.assets,
    context.resources.displayMetrics,
    context.resources.configuration
)
