package ci.zkjbcorporation.plutonclax;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * Shows every page of the PDF whose absolute path comes in the "path" extra, one under the other.
 * A file that cannot be read gives a toast and closes the screen.
 */
public class Pdfviewr extends AppCompatActivity {

    private LinearLayout pages_pdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewr);

        pages_pdf = findViewById(R.id.pages_pdf);

        PDFBoxResourceLoader.init(getApplicationContext());
        try {
            PDDocument document = PDDocument.load(new File(getIntent().getStringExtra("path")));
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                page.setAdjustViewBounds(true);
                page.setImageBitmap(renderer.renderImage(i, 1.5f));
                pages_pdf.addView(page);
            }
            document.close();
        } catch (IOException e) {
            Toast.makeText(this, "Lecture du fichier impossible", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
