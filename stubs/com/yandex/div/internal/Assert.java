// Stand-in for DivKit's Assert (DivKit is served by no registry here): fail throws.
package com.yandex.div.internal;

public final class Assert {
    private Assert() {
    }

    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
