/*
 * Extends the API 23 level for API 24 and up, and passes the platform transport controls straight
 * to the parent constructor.
 */
package app.media.control;

import android.media.session.MediaController;

import androidx.annotation.RequiresApi;

@RequiresApi(24)
public class TransportControlsV24 extends TransportControlsV23 {

    public TransportControlsV24(MediaController.TransportControls transportControls) {
        super(transportControls);
    }
}
