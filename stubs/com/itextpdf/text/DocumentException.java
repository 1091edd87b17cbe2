// Stand-in for com.itextpdf.text.DocumentException (iText 5, not to be used here: AGPL). It is
// OpenPDF's com.lowagie.text.DocumentException, so it is unchecked.
package com.itextpdf.text;

public class DocumentException extends com.lowagie.text.DocumentException {

    public DocumentException(Exception e) {
        super(e);
    }
}
