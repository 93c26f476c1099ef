/*
 * An empty public class with no members or behaviour.
 */
package app.edit;

public class EmptyStub {
}
