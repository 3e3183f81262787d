package com.obletor.dancestudio.swipe.modules.common.data.app

/** Sent in the app configs; the app reads none of its fields. */
class EndingPageDto
