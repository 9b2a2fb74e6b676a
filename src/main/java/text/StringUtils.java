/*
 * Static helper that appends its arguments in order to a fresh StringBuilder; with no arguments
 * the builder is empty.
 */
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder concatToBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
