// Stand-in for com.itextpdf.text.Rectangle (iText 5, not to be used here: AGPL). OpenPDF's
// com.lowagie.text.Rectangle gives NO_BORDER and the page sizes.
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle {

    public Rectangle(com.lowagie.text.Rectangle rectangle) {
        super(rectangle);
    }
}
