// Stand-in for com.itextpdf.text.Element (iText 5, not to be used here: AGPL): the alignment
// constants come from OpenPDF's com.lowagie.text.Element.
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
