/*
 * Extends the API 24 level for API 29 and up, and passes the platform transport controls straight
 * to the parent constructor.
 */
package app.media.control;

import android.media.session.MediaController;

import androidx.annotation.RequiresApi;

@RequiresApi(29)
public class TransportControlsV29 extends TransportControlsV24 {

    public TransportControlsV29(MediaController.TransportControls transportControls) {
        super(transportControls);
    }
}
