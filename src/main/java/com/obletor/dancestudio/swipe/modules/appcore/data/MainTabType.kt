package com.obletor.dancestudio.swipe.modules.appcore.data

/** The home screen's tabs, in their order on the bar. */
enum class MainTabType { FEATURED, DISCOVER, JOURNEY, PROFILE }
