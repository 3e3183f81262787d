/*
 * Declares an empty constants holder for the register module.
 */
package com.obletor.dancestudio.swipe.modules.register.utils

object Constants {


}
