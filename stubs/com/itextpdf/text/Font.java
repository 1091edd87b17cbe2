// Stand-in for com.itextpdf.text.Font (iText 5, not to be used here: AGPL). OpenPDF's
// com.lowagie.text.Font does the work and gives the style constants (NORMAL ...).
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {

    public Font(BaseFont baseFont, float size, int style, BaseColor color) {
        super(baseFont.getBaseFont(), size, style, color);
    }
}
