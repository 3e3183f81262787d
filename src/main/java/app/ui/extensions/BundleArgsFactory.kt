/*
 * Default args factory that builds ARGS reflectively through its public no-argument constructor.
 */
package app.ui.extensions

import com.obletor.dancestudio.swipe.extensions.BundleArgs

internal class BundleArgsFactory<ARGS: BundleArgs>(private val clazz: Class<ARGS>): () -> ARGS {
    override fun invoke(): ARGS = clazz.newInstance()
}
