/*
 * Checked exception with no fields, identified only by its type.
 */
package com.velsator.mobile.a2a.viewmodels;

public final class NotValidProductException extends Exception {
}
