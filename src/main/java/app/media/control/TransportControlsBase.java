/*
 * Serves as the empty abstract root of the transport-controls class hierarchy, one subclass per
 * API level.
 */
package app.media.control;

public abstract class TransportControlsBase {
}
