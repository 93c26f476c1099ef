/*
 * An immutable wrapper whose toString returns exactly the text it was given.
 */
package app.edit;

final class Label {
   private final String text;

   Label(String string) {
      this.text = string;
   }

   public String toString() {
      return this.text;
   }
}
