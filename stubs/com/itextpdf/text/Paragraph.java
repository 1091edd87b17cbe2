// Stand-in for com.itextpdf.text.Paragraph (iText 5, not to be used here: AGPL). OpenPDF's
// com.lowagie.text.Paragraph does the work and gives the ALIGN_ constants.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {

    public Paragraph() {
    }

    public Paragraph(String text) {
        super(text);
    }

    public Paragraph(Chunk chunk) {
        super(chunk);
    }
}
