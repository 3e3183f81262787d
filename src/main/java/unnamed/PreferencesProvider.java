package unnamed;

import android.content.SharedPreferences;

import app.storage.encrypt.EncryptedPrefsStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * classId 0 opens the preferences file ending in ".preference.encrypt", 1 the one ending in
 * ".preference", both through the EncryptedPrefsStore context with mode 0 (private).
 */
public final class PreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final int $r8$classId;
    public final Object this$0;

    public PreferencesProvider(int classId, Object store) {
        super(0);
        this.$r8$classId = classId;
        this.this$0 = store;
    }

    @Override
    public final SharedPreferences invoke() {
        int classId = this.$r8$classId;
        if (classId == 0) {
            return ((EncryptedPrefsStore) this.this$0).context.getSharedPreferences("com.obletor.dancestudio.swipe.preference.encrypt", 0);
        }
        if (classId == 1) {
            return ((EncryptedPrefsStore) this.this$0).context.getSharedPreferences("com.obletor.dancestudio.swipe.preference", 0);
        }
        // Any other classId throws NullPointerException.
        throw null;
    }
}
