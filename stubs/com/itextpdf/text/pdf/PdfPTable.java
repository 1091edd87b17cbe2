// Stand-in for com.itextpdf.text.pdf.PdfPTable (iText 5, not to be used here: AGPL). OpenPDF's
// com.lowagie.text.pdf.PdfPTable does the work.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {

    public PdfPTable(int numColumns) {
        super(numColumns);
    }

    /** Throws DocumentException when there are not as many widths as columns. */
    @Override
    public void setWidths(int[] relativeWidths) throws DocumentException {
        try {
            super.setWidths(relativeWidths);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
