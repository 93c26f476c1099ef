// Stand-in for the embedded browser's load handler: its error codes.
package org.cef.handler;

public interface CefLoadHandler {
  enum ErrorCode {
    /**
     * JCEF defines many more codes.
     */
    ERR_NONE(0), ERR_FAILED(-2), ERR_ABORTED(-3), ERR_FILE_NOT_FOUND(-6);

    private final int code;

    ErrorCode(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }

    // the error with the code, or a failure for a code that is not listed
    public static ErrorCode findByCode(int code) {
      for (ErrorCode error : values()) {
        if (error.code == code) return error;
      }
      return ERR_FAILED;
    }
  }
}
