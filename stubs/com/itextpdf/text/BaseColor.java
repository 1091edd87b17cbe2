// Stand-in for com.itextpdf.text.BaseColor (iText 5, not to be used here: AGPL). OpenPDF takes
// java.awt.Color, so a BaseColor is one.
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {

    public static final BaseColor BLACK = new BaseColor(0, 0, 0, 255);
    public static final BaseColor GRAY = new BaseColor(128, 128, 128, 255);

    public BaseColor(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }
}
