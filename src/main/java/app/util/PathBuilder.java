/*
 * Three static StringBuilder shortcuts with no state of their own.
 */
package app.util;

/**
 * Starts and joins the StringBuilders that build asset paths and log messages.
 */
public class PathBuilder {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends first and second to builder and returns the whole text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        // builder is changed in place, so its later appends follow second.
        return builder.append(first).append(second).toString();
    }

    /**
     * A builder holding the three parts in order, left open for more appends.
     */
    public static StringBuilder concatToBuilder(String first, String second, String third) {
        // Unlike concat, this returns the builder, not the text.
        return new StringBuilder(first).append(second).append(third);
    }
}
