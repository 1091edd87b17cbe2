/*
 * Hands an existing file to the Android print framework without rendering it. onLayout reports
 * document-type content with an unknown page count, and marks the layout as changed only when the
 * new print attributes differ from the old ones. onWrite then copies the file at the path given to
 * the constructor, byte for byte, into the destination descriptor the framework supplies. That
 * path is the only state the two callbacks share.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class PdfDocumentAdappter extends PrintDocumentAdapter {

    Context context = null;
    /**
     * Read on every onWrite and set only by the constructor; the file must exist when the write
     * runs, or opening it throws and the write is reported as failed.
     */
    String pathName = "";

    public PdfDocumentAdappter(Context context, String path){

        this.context = context;
        pathName = path;

    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {


        // A cancelled layout must end with onLayoutCancelled and no document info, so the
        // framework stops here.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();

            return;
        }

        else {

            PrintDocumentInfo.Builder builder;
            builder = new PrintDocumentInfo.Builder("plutonPrint");
            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
            PrintDocumentInfo info = builder.build();
            // Passing true only when the attributes differ lets the framework skip a new write
            // when a layout request repeats the same settings.
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));

        }

    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {

        InputStream input = null;
        OutputStream output = null;

        try{

            input = new FileInputStream(new File(pathName));
            output = new FileOutputStream(destination.getFileDescriptor());

            // The file is copied in 16384-byte chunks; a 40000-byte file is read as 16384, 16384
            // and 7232 bytes, then read returns -1 and the loop ends.
            byte[] buf = new byte[16384];
            int bytesRead;

            // Cancellation is checked after each read, so a chunk read just before a cancel is
            // dropped rather than written.
            while ((bytesRead = input.read(buf)) >= 0 && !cancellationSignal.isCanceled() )
            {
                output.write(buf, 0, bytesRead);

            }

            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();

            }
            else {
                // Every page is reported because the whole file is copied; the requested page
                // ranges are not consulted.
                callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
            }

        }
        catch (Exception e){

            // Any exception, including a missing file, ends the write through onWriteFailed with
            // the exception's message.
            callback.onWriteFailed(e.getMessage());
            Log.e("Pluton",e.getMessage() + "");
            e.printStackTrace();
        }
        finally {
            // Running in finally closes both streams on success, cancellation and failure alike; a
            // close error is only logged.
            try
            {
                if (input != null) input.close();
                if (output != null) output.close();
            }
            catch (IOException ex)
            {
                Log.e("Plutonx", ex.getMessage() + "");
            }
        }


    }
}
