/*
 * Runtime type check that prints whether a value can be assigned to the stored class.
 */
package com.obletor.dancestudio.swipe.modules.common.utils

class GenericClassUtils<T> constructor(val klass: Class<T>) {

    fun checkType(t: Any) {
        // is it possible to convert t to T?
        val isCorrect = this.klass.isAssignableFrom(t.javaClass)

        if (isCorrect) {
            println("Correct type")
        } else {
            println("Wrong type")
        }
    }

    companion object {

        /**
         * Lets callers write GenericClassUtils<Foo>(), taking the class from the reified type.
         */
        inline operator fun <reified T2 : Any> invoke(): GenericClassUtils<T2> = GenericClassUtils(T2::class.java)
    }
}
