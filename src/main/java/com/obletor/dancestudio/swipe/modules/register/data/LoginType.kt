/*
 * Lists the login methods, each with the string value it carries.
 */
package com.obletor.dancestudio.swipe.modules.register.data

enum class LoginType(val value: String) {

    NAME("name"), PHONE("phone")
}
