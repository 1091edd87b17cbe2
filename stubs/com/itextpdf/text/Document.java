// Stand-in for com.itextpdf.text.Document (iText 5, not to be used here: AGPL). OpenPDF's
// com.lowagie.text.Document does the work; its errors come out as this package's DocumentException.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {

    @Override
    public boolean add(com.lowagie.text.Element element) throws DocumentException {
        try {
            return super.add(element);
        } catch (DocumentException e) {
            throw e;
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
