// Stand-in for com.itextpdf.text.Chunk (iText 5, not to be used here: AGPL). OpenPDF's
// com.lowagie.text.Chunk does the work.
package com.itextpdf.text;

import com.itextpdf.text.pdf.draw.LineSeparator;

public class Chunk extends com.lowagie.text.Chunk {

    public Chunk(String content, Font font) {
        super(content, font);
    }

    public Chunk(LineSeparator separator) {
        super(separator);
    }
}
