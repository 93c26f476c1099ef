/*
 * A package-private class with no members and no behaviour.
 */
package app.edit;

class ReservedMarker {
}
