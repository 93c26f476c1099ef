// Stand-in for the licence-server response model: the code a response carries.
package com.jetbrains.ls.responses;

public enum ResponseCode {
  OK,
  ERROR
}
