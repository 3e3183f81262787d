/*
 * Extends the API 21 level for API 23 and up, and passes the platform transport controls straight
 * to the parent constructor.
 */
package app.media.control;

import android.media.session.MediaController;

import androidx.annotation.RequiresApi;

@RequiresApi(value = 23)
public class TransportControlsV23 extends TransportControlsV21 {

    public TransportControlsV23(MediaController.TransportControls transportControls) {
        super(transportControls);
    }
}
