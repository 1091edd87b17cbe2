// Stand-in for com.itextpdf.text.pdf.PdfPCell (iText 5, not to be used here: AGPL). OpenPDF's
// com.lowagie.text.pdf.PdfPCell does the work (setBackgroundColor takes a BaseColor or null).
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {

    public PdfPCell(Phrase phrase) {
        super(phrase);
    }
}
