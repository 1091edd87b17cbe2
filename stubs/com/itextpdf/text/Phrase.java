// Stand-in for com.itextpdf.text.Phrase (iText 5, not to be used here: AGPL). OpenPDF's
// com.lowagie.text.Phrase does the work.
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {

    public Phrase(String text) {
        super(text);
    }

    public Phrase(Chunk chunk) {
        super(chunk);
    }
}
