/*
 * Defines a runnable task that keeps the media id it was built with in a public final field, and
 * its constructor also accepts an item callback.
 */
package app.media.task;

import android.support.v4.media.MediaBrowserCompat;

public class BrowserConnectTask implements Runnable {

    public final String mediaId;

    public BrowserConnectTask(MediaBrowserCompat.ItemCallback callback,
                              String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void run() {
        // Always fails with a NullPointerException.
        throw null;
    }

}
