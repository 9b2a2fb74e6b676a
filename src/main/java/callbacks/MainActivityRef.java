/*
 * Method-less interface; it constrains types only and adds no behaviour to implementers.
 */
package callbacks;

public interface MainActivityRef {
}
