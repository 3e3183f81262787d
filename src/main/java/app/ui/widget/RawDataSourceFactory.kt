/*
 * DataSource.Factory that returns the single RawResourceDataSource it was built with on every
 * call.
 */
package app.ui.widget

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource

class RawDataSourceFactory(private val source: RawResourceDataSource): DataSource.Factory {

    override fun createDataSource(): DataSource {
        return source
    }
}
