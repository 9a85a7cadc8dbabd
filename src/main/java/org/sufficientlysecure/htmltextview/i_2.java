/*
 * Declares an empty interface, the type of the handler h_2 holds.
 */
package org.sufficientlysecure.htmltextview;

public interface i_2 {
}
