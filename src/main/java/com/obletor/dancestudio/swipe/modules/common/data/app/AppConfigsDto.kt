/*
 * Gson-mapped app configuration that bundles version, ending-page, web-link, user-availability and
 * purchase sections with a few scalar settings; every property is nullable, so any key missing
 * from the JSON simply deserializes as null.
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import com.google.gson.annotations.SerializedName
import com.obletor.dancestudio.swipe.modules.common.data.iap.IapInfoDto

data class AppConfigsDto(
    @SerializedName("appVersion") val appVersions: VersionsDto?,
    @SerializedName("promptNewVersion") val promptNewVersion: Boolean?,
    @SerializedName("endingPage") val endingPage: EndingPageDto?,
    @SerializedName("webLink") val webLink: WebLinkDto?,
    @SerializedName("waitingSecsForLogin") val waitingSecsForLogin: Int?,
    @SerializedName("endingPageInfo") val endingPageInfo: EndingPageInfoDto?,
    @SerializedName("availableUsers") val availableUsers: AvailableUsersDto?,
    @SerializedName("availableFeatures") val availableFeatures: List< Int>?,
    @SerializedName("iapInfo") val iapInfo: IapInfoDto?
)
