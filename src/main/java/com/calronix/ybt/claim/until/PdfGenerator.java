/*
 * Declares an empty class with no fields or methods.
 */
package com.calronix.ybt.claim.until;

public class PdfGenerator{
}
