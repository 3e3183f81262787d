/*
 * Logging contract with one method group per level, each taking a message with arguments, a
 * throwable, or both; log takes the priority as an Int.
 */
package com.obletor.dancestudio.swipe.modules.common.logs

interface ILog {
    /**
     * Returns an ILog, so a tag can be set inline before a logging call.
     */
    fun tag(newTag: String): ILog
    fun setVerbosity(verbosity: Int)

    fun v(message: String, vararg args: Any?)
    fun v(t: Throwable)
    fun v(t: Throwable, message: String, vararg args: Any?)

    fun i(message: String, vararg args: Any?)
    fun i(t: Throwable)
    fun i(t: Throwable, message: String, vararg args: Any?)

    fun d(message: String, vararg args: Any?)
    fun d(t: Throwable)
    fun d(t: Throwable, message: String, vararg args: Any?)

    fun w(message: String, vararg args: Any?)
    fun w(t: Throwable)
    fun w(t: Throwable, message: String, vararg args: Any?)

    fun e(message: String, vararg args: Any?)
    fun e(t: Throwable)
    fun e(t: Throwable, message: String, vararg args: Any?)

    fun wtf(message: String, vararg args: Any?)
    fun wtf(t: Throwable)
    fun wtf(t: Throwable, message: String, vararg args: Any?)

    /**
     * Generic form of the level methods with the priority supplied by the caller.
     */
    fun log(priority: Int, message: String, vararg args: Any?)
    fun log(priority: Int, t: Throwable)
    fun log(priority: Int, t: Throwable, message: String, vararg args: Any?)
}
