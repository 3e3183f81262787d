/*
 * Supplies SharedPreferences on demand for an EncryptedPrefsStore as a zero-argument Kotlin
 * function. On each invoke, classId picks which private preferences file of the store's context is
 * opened.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.encrypt.EncryptedPrefsStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final int classId;
    public final Object store;

    public PreferencesProvider(int classId, Object store) {
        // The arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.classId = classId;
        this.store = store;
    }

    @Override
    public final SharedPreferences invoke() {
        // A classId of 0 opens the file whose name ends in ".encrypt", and 1 opens the same name
        // without that suffix. Both use MODE_PRIVATE.
        if (classId == 0) {
            return ((EncryptedPrefsStore) this.store).context.getSharedPreferences("com.obletor.dancestudio.swipe.preference.encrypt", Context.MODE_PRIVATE);
        }
        if (classId == 1) {
            return ((EncryptedPrefsStore) this.store).context.getSharedPreferences("com.obletor.dancestudio.swipe.preference", Context.MODE_PRIVATE);
        }
        // Any other classId throws a NullPointerException.
        throw null;
    }
}
