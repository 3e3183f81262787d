/*
 * Two fixed arrays of resource ids, each holding two values.
 */
package app.util;

public final class ResourceIds {
    public static final int STYLE_IDS[] = {2130968905, 2130968913};
    public static final int THEME_IDS[] = {2130968852, 2130969387};
}
