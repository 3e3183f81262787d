package com.obletor.dancestudio.swipe.modules.appcore.data

/** Signals posted through AppCoreUtils to every open activity. */
enum class GlobalSignalType { LOGOUT, FINISH }
