// Stand-in for com.itextpdf.text.pdf.draw.LineSeparator (iText 5, not to be used here: AGPL).
// OpenPDF's com.lowagie.text.pdf.draw.LineSeparator draws the line (setLineColor takes a BaseColor).
package com.itextpdf.text.pdf.draw;

public class LineSeparator extends com.lowagie.text.pdf.draw.LineSeparator {
}
