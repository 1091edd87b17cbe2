// Stand-in for com.itextpdf.text.PageSize (iText 5, not to be used here: AGPL): OpenPDF's sizes.
package com.itextpdf.text;

public final class PageSize {

    public static final Rectangle A4 = new Rectangle(com.lowagie.text.PageSize.A4);

    private PageSize() {
    }
}
