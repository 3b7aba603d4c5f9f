package app.common;

/**
 * Small shared helpers of the app's code: a linear step, and string building.
 */
public final class SmallHelpers {
    private SmallHelpers() {
    }

    /** (end - start) * fraction + base: with base = start, the value fraction of the way from start to end. */
    public static float lerp(float end, float start, float fraction, float base) {
        // Example: lerp(10, 0, 0.25, 0) gives 2.5, and fraction 1 with base = start gives end.
        return (end - start) * fraction + base;
    }

    /** Appends both strings to the builder and returns its text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        // The builder keeps what was appended, so a reused builder accumulates text across calls.
        return builder.toString();
    }

    /** A builder that starts with the text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
