/*
 * Turns an incoming Uri into a DeepLinkDao and emits it on the interactor's shared flow. The first
 * path segment is matched against PathType names to pick one route. Course and coupon routes also
 * copy later segments into the key-value map. Query pairs are then decoded and added to that same
 * map.
 */
package app.deeplink

import android.net.Uri
import com.obletor.dancestudio.swipe.modules.deeplink.data.DeepLinkDao
import com.obletor.dancestudio.swipe.modules.deeplink.data.PathType
import java.net.URLDecoder

class HandleUriSuspend(
    private val interactor: DeepLinkInteractor,
    private val uri: Uri
) {

    suspend operator fun invoke(){
        val paths = mutableListOf<PathType>()
        val keyValues = mutableMapOf<String, String>()

        // The first path segment picks the route; later segments carry its values.
        uri.pathSegments?.firstOrNull()?.ifEmpty {
            null
        }?.let { path ->
            val pathItem = when(path){
                PathType.HOME_PAGE.typeName -> {
                    PathType.HOME_PAGE
                }
                PathType.FEATURED.typeName -> {
                    PathType.FEATURED
                }
                PathType.DISCOVER.typeName -> {
                    PathType.DISCOVER
                }
                PathType.PROFILE.typeName -> {
                    PathType.PROFILE
                }
                // With segments [course, id, x], the id is stored under x when x names COURSE_INFO
                // or COURSE_PLAYER, and that type is returned. With fewer than three segments, or
                // any other x, the let yields null and the route falls back to plain COURSE.
                PathType.COURSE.typeName -> {
                    uri.pathSegments?.takeIf {
                        it.size > 2
                    }?.let {
                        when (it[2]) {
                            PathType.COURSE_INFO.typeName -> {
                                keyValues[PathType.COURSE_INFO.typeName] = it[1]
                                PathType.COURSE_INFO
                            }
                            PathType.COURSE_PLAYER.typeName -> {
                                keyValues[PathType.COURSE_PLAYER.typeName] = it[1]
                                PathType.COURSE_PLAYER
                            }
                            else -> {
                                null
                            }
                        }
                    } ?: PathType.COURSE
                }
                PathType.COUPON.typeName -> {
                    // The second segment, when present, is stored as the coupon value; the route
                    // is COUPON either way.
                    uri.pathSegments?.takeIf {
                        it.size > 1
                    }?.let {
                        keyValues[PathType.COUPON.typeName] = it[1]
                        PathType.COUPON
                    } ?: PathType.COUPON
                }
                PathType.FILTER.typeName -> {
                    PathType.FILTER
                }
                else -> null
            } ?: PathType.NONE

            paths.add(pathItem)
        }

        // The raw encoded query is split first and each side is decoded afterwards, so an encoded
        // "&" or "=" stays inside its value. For "a=1&b&c=x=y" the result is a=1 and c="x=y", and
        // b is skipped. Query keys are written after the path values, so a key equal to a route
        // name replaces that path value.
        uri.encodedQuery?.let { query ->
            query.split("&").forEach { keyVal ->
                val index = keyVal.indexOf("=")
                // A piece without "=" (an empty one too) carries no pair.
                if (index < 0) return@forEach
                val key = URLDecoder.decode(keyVal.substring(0, index), "UTF-8")
                val value = URLDecoder.decode(keyVal.substring(index + 1), "UTF-8")

                keyValues[key] = value
            }
        }

        val data = DeepLinkDao(paths, keyValues)
        interactor.mutableEvents.emit(data)
    }
}
