// Stand-in for com.itextpdf.text.pdf.BaseFont (iText 5, not to be used here: AGPL). It holds an
// OpenPDF com.lowagie.text.pdf.BaseFont. A name such as "assets/fonts/X.TTF" is read from the
// class path, where the APK (and the build here) keeps assets/.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

public class BaseFont {

    public static final boolean EMBEDDED = true;

    private final com.lowagie.text.pdf.BaseFont baseFont;

    private BaseFont(com.lowagie.text.pdf.BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    public static BaseFont createFont(String name, String encoding, boolean embedded) throws DocumentException, IOException {
        try {
            return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public com.lowagie.text.pdf.BaseFont getBaseFont() {
        return baseFont;
    }
}
