/*
 * Declares one public int constant, _all, whose value is zero.
 */
package no.callelor.forwarded;

public class BR {
  public static final int _all = 0;
}
