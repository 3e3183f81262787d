/*
 * Builds the store's EncryptUtil from its context when encryptV1 is first read.
 */
package app.storage.encrypt

import com.obletor.dancestudio.swipe.modules.datastorage.utils.EncryptUtil

class EncryptV1Factory(private val storage: EncryptedPrefsStore): () -> EncryptUtil {
    override fun invoke(): EncryptUtil {
        return EncryptUtil(storage.context)
    }
}
