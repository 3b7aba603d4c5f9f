// Stand-in for an ad SDK internal: its debug switch (off).
package common;

public class DebugFlags {
    public static boolean enabled;
}
