/*
 * Pairs each deep-link path kind with a lowercase text name, with NONE as one of the kinds.
 */
package com.obletor.dancestudio.swipe.modules.deeplink.data

/**
 * typeName is a var, so it can be reassigned, and since each enum constant is a single shared
 * instance, that change is seen everywhere.
 */
enum class PathType(var typeName: String) {
    NONE("none"),
    HOME_PAGE("homepage"),
    FEATURED("featured"),
    DISCOVER("discover"),
    PROFILE("profile"),
    COURSE("course"),
    FILTER("filter"),
    COURSE_INFO("info"),
    COURSE_PLAYER("player"),
    COUPON("coupons"),
    SIGNATURE("signature"),
}
