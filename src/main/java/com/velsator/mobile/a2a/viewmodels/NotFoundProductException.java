/*
 * Checked exception carrying a barcode; no message is passed, so getMessage returns null.
 */
package com.velsator.mobile.a2a.viewmodels;

public final class NotFoundProductException extends Exception {
    public final String barcode;

    public NotFoundProductException(String barcode) {
        this.barcode = barcode;
    }
}
