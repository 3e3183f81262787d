/*
 * Helpers that put BundleArgs objects into Bundles and Intent extras, each with a top-level twin
 * under its own JvmName for Java callers.
 */
package app.util

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.obletor.dancestudio.swipe.extensions.BundleArgs

/** The args in a Bundle under their class name, the key BundleArgsDelegate reads. */
fun BundleArgs.createBundle(): Bundle = bundleOf(javaClass.name to this)

@JvmName("createBundleOf")
fun createBundle(args: BundleArgs): Bundle = args.createBundle()

/**
 * Uses toBundle, not createBundle, so the extras take whatever layout toBundle produces.
 */
fun Intent.putArgs(args: BundleArgs): Intent = putExtras(args.toBundle())

@JvmName("putArgsTo")
fun putArgs(intent: Intent, args: BundleArgs): Intent = intent.putArgs(args)
