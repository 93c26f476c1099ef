/*
 * Filters text inserted into a document, keeping only digits before passing the result on to
 * TextFilter.insertString. At offset 0 one leading character accepted by isLeadingChar is also
 * kept. For example, "a1b2" inserted at offset 3 is passed on as "12".
 */
package app.swingui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

class DigitOnlyFilter extends TextFilter
{

  private final StringBuffer digits = new StringBuffer();

  public DigitOnlyFilter() {}

  public void insertString(final int offset, final String string_, final AttributeSet attributes)
    throws BadLocationException {
    
    // A null insert returns without calling super, so the document is left unchanged.
    if(string_ == null) {
      return;
    } else {
      final char[] uhoh = string_.toCharArray();
      // The buffer is reused across calls and cleared first, so no earlier insert leaks into this
      // one.
      this.digits.setLength(0);

      int i = 0;
      if(uhoh.length > 0) {
        // At offset 0 a permitted leading character is copied through.
        if(offset == 0 && isLeadingChar(uhoh[0])) {
          this.digits.append(uhoh[0]);
          i++;
        }
        for(; i < uhoh.length; i++) {
          if(Character.isDigit(uhoh[i])) {
            this.digits.append(uhoh[i]);
          }
        }
      }
    }

    // Input with no digits still reaches super, as an empty string.
    super.insertString(offset, this.digits.toString(), attributes);
  }

}
