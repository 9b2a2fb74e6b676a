// Stand-in for DivKit's ParsingContext (DivKit is served by no registry here): only the type is used.
package com.yandex.div.serialization;

public interface ParsingContext {
}
