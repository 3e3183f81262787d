/*
 * Adds the API 21 level to the transport-controls hierarchy, and its constructor accepts the
 * platform MediaController transport controls.
 */
package app.media.control;

import android.media.session.MediaController;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class TransportControlsV21 extends TransportControlsBase {

    public TransportControlsV21(final MediaController.TransportControls transportControls) {
    }

}
