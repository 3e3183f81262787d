/*
 * String encryption, decryption and hashing, implemented here by EncryptUtil and EncryptV2Util.
 */
package com.obletor.dancestudio.swipe.modules.datastorage.interfaces

interface IEncrypt {
    fun encrypt(text: String): String?
    fun decrypt(text: String?): String?
    fun sha(str: String?): String?
}
