/*
 * Builds the store's EncryptV2Util from its context when encryptV2 is first used.
 */
package app.storage.encrypt

import com.obletor.dancestudio.swipe.modules.datastorage.utils.EncryptV2Util

class EncryptV2Factory(private val storage: EncryptedPrefsStore): () -> EncryptV2Util {
    override fun invoke(): EncryptV2Util {
        return EncryptV2Util(storage.context)
    }
}
