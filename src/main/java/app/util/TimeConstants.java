/*
 * Exposes TimeUnit.SECONDS as the shared static constant seconds.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {

    public static final TimeUnit seconds = TimeUnit.SECONDS;
}
