/*
 * Enumerates guidance kinds, each tied to a fixed integer code.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

enum class GuidanceType(val type :Int) {

    // 只顯示文字，無資料跳轉、url與Iap跳轉
    NORMAL(0),

    // 可以跳轉連結
    LINK_URL(1),

    //可以跳轉IAP購買頁面
    IAP(2)
}
