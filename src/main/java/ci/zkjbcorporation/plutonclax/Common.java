package ci.zkjbcorporation.plutonclax;

import android.content.Context;

import java.io.File;

public class Common {

    /**
     * The app folder, ending in "/", created if missing. It is the folder VoirPDF and Imprim read
     * the saved PDFs from.
     */
    public static String getAppPath(Context context) {
        File dossier = new File("/storage/emulated/0/Pluton Clax/");
        if (!dossier.exists()) {
            dossier.mkdirs();
        }
        return dossier.getPath() + File.separator;
    }
}
