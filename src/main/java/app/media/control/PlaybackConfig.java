/*
 * Declares a final playback configuration class whose one constructor takes a control type, audio
 * attributes, an audio session id, a stream type and a content type.
 */
package app.media.control;

import androidx.annotation.NonNull;
import androidx.media.AudioAttributesCompat;

public final class PlaybackConfig {

    public PlaybackConfig(int currentControlType,
                          @NonNull AudioAttributesCompat audioAttributes,
                          int audioSessionId,
                          int streamType,
                          int contentType) {
    }

}
