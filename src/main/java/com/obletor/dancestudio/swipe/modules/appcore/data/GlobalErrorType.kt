package com.obletor.dancestudio.swipe.modules.appcore.data

/** App-wide errors; callers match ResponseErrorDto.message against the constant's name. */
enum class GlobalErrorType { GUEST_MODE }
