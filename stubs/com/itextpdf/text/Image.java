// Stand-in for com.itextpdf.text.Image (iText 5, not to be used here: AGPL). The app only declares
// a field of this type; it is OpenPDF's com.lowagie.text.Image.
package com.itextpdf.text;

public abstract class Image extends com.lowagie.text.Image {

    protected Image(com.lowagie.text.Image image) {
        super(image);
    }
}
