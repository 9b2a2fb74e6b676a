// Stand-in for DivKit's Evaluable (DivKit is served by no registry here): only the type is used.
package com.yandex.div.evaluable;

public abstract class Evaluable {
}
