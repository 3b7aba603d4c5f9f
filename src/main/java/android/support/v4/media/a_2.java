package android.support.v4.media;

/**
 * Small shared helpers of the app's code: a linear step, and string building.
 */
public final class a_2 {
    private a_2() {
    }

    /** (end - start) * fraction + base: with base = start, the value fraction of the way from start to end. */
    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** Appends both strings to the builder and returns its text. */
    public static String t(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A builder that starts with the text. */
    public static StringBuilder v(String text) {
        return new StringBuilder(text);
    }
}
