/*
 * Wraps one GlobalSignalType so a signal travels as a single value.
 */
package com.obletor.dancestudio.swipe.modules.appcore.data

data class AppCoreGlobalSignalDao(val signalType: GlobalSignalType)
