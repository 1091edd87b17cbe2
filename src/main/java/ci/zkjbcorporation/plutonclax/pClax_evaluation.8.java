package ci.zkjbcorporation.plutonclax;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.File;

public class pClax_evaluation extends AppCompatActivity {

    /**
     * All six tasks share this field, and each onPreExecute replaces it. Run one task at a time,
     * or the earlier dialog can no longer be dismissed.
     */
    private ProgressDialog progressDialog;
    /**
     * This is the class name matched by tasks 2 to 6, one of CP1, CP2, CE1, CE2, CM1 or CM2.
     */
    private String classe_tenue;
    /**
     * This is the class number, from 1 to 6, read only by SynpdfTask_trim1.
     */
    private int classew;
    /**
     * This is the output folder on external storage. The tasks write eva1.pdf to eva4.pdf and
     * mga.pdf here.
     */
    public String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax/Evaluations";

    /**
     * Builds and opens eva1.pdf. Unlike the other tasks, it picks the layout from classew, not
     * classe_tenue.
     */
    public class SynpdfTask_trim1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Evaluations N°1");
            progressDialog.setMessage("Merci de patienter...");
            // Touches outside the dialog do not close it, so it stays up until onPostExecute
            // dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            // The number picks the layout: 1 and 2 share the CP1 layout, 3 uses CE1, 4 and 5 share
            // CM1_CE2, and 6 uses CM2. Any other value writes nothing.
            if(classew==1){
                createPdf_CP1(dossierPclax+"/eva1.pdf");
            }
            if(classew==2){
                createPdf_CP1(dossierPclax+"/eva1.pdf");
            }
            if(classew==3){
                createPdf_CE1(dossierPclax+"/eva1.pdf");
            }
            if(classew==4){
                createPdf_CM1_CE2(dossierPclax+"/eva1.pdf");
            }
            if(classew==5){
                createPdf_CM1_CE2(dossierPclax+"/eva1.pdf");
            }
            if(classew==6){
                createPdf_CM2(dossierPclax+"/eva1.pdf");

            }

            // The spinner is closed before the viewer starts. If no branch matched, visualiser
            // opens whatever eva file is already on disk, or shows the toast when there is none.
            progressDialog.dismiss();
            visualiser(dossierPclax+"/eva1.pdf");
        }

        /**
         * Opens the file only if it exists. Its absolute path goes in the extra "path", so the
         * receiving activity must read that key.
         */
        public void visualiser(String pdf) {
            File file = new File(pdf);
            if (file.exists()) {
                Intent intent = new Intent(pClax_evaluation.this, Pdfviewr.class);
                intent.putExtra("path", file.getAbsolutePath());
                // The flag lets the viewer start a new task from this context. Without it, the
                // viewer would be pushed onto the current stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(pClax_evaluation.this, "Fichier inexistant!!!", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Nothing runs off the main thread: the PDF is built later in onPostExecute, which
            // runs on the UI thread, so the spinner only covers the time that takes.
            return null;
        }
    }
    /**
     * Builds and opens eva2.pdf. It maps class names to layouts the same way tasks 3 and 4 do: CP1
     * and CP2 share one layout, and CE2 and CM1 share another.
     */
    public class SynpdfTask_trim2  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Evaluations N°2");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            // classe_tenue must be set before the task runs, since equals on a null field throws
            // here. A string outside CP1 to CM2 writes no file.
            if(classe_tenue.equals("CP1")){
                createPdf_CP1(dossierPclax+"/eva2.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_CP1(dossierPclax+"/eva2.pdf");

            }
            if(classe_tenue.equals("CE1")){
                createPdf_CE1(dossierPclax+"/eva2.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_CM1_CE2(dossierPclax+"/eva2.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_CM1_CE2(dossierPclax+"/eva2.pdf");
            }
            if(classe_tenue.equals("CM2")){

                createPdf_CM2(dossierPclax+"/eva2.pdf");

            }
            progressDialog.dismiss();
            visualiser(dossierPclax+"/eva2.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
    /**
     * Same mapping as SynpdfTask_trim2, written to eva3.pdf.
     */
    public class SynpdfTask_trim3  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Evaluations N°3");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            if(classe_tenue.equals("CP1")){
                createPdf_CP1(dossierPclax+"/eva3.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_CP1(dossierPclax+"/eva3.pdf");

            }
            if(classe_tenue.equals("CE1")){
                createPdf_CE1(dossierPclax+"/eva3.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_CM1_CE2(dossierPclax+"/eva3.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_CM1_CE2(dossierPclax+"/eva3.pdf");
            }
            if(classe_tenue.equals("CM2")){

                createPdf_CM2(dossierPclax+"/eva3.pdf");

            }
            progressDialog.dismiss();
            visualiser(dossierPclax+"/eva3.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
    /**
     * Same mapping as SynpdfTask_trim2, written to eva4.pdf.
     */
    public class SynpdfTask_trim4  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Evaluations N°4");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            if(classe_tenue.equals("CP1")){
                createPdf_CP1(dossierPclax+"/eva4.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_CP1(dossierPclax+"/eva4.pdf");

            }
            if(classe_tenue.equals("CE1")){
                createPdf_CE1(dossierPclax+"/eva4.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_CM1_CE2(dossierPclax+"/eva4.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_CM1_CE2(dossierPclax+"/eva4.pdf");
            }
            if(classe_tenue.equals("CM2")){

                createPdf_CM2(dossierPclax+"/eva4.pdf");

            }
            progressDialog.dismiss();
            visualiser(dossierPclax+"/eva4.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
    /**
     * Builds the annual average sheet with createPdf_mga, the same for every known class name.
     */
    public class SynpdfTask_trim5  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("MOYENNE GENERALE ANNUELLE");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            // Each branch calls the same method, so the checks only stop an unknown or null class
            // name from producing a file.
            if(classe_tenue.equals("CP1")){
                createPdf_mga(dossierPclax+"/mga.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_mga(dossierPclax+"/mga.pdf");

            }
            if(classe_tenue.equals("CE1")){
                createPdf_mga(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_mga(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_mga(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CM2")){

                createPdf_mga(dossierPclax+"/mga.pdf");

            }
            progressDialog.dismiss();
            visualiser(dossierPclax+"/mga.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
    /**
     * This task writes to the same mga.pdf as SynpdfTask_trim5, so whichever runs last replaces
     * the other's output.
     */
    public class SynpdfTask_trim6  extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(pClax_evaluation.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("MOYENNE GENERALE ANNUELLE");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        /**
         * Every known class name gets createPdf_mga2. A null classe_tenue throws here, just as it
         * does in the other tasks.
         */
        @Override
        protected void onPostExecute(Void result) {
            if(classe_tenue.equals("CP1")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if (classe_tenue.equals("CP2")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CE1")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CE2")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CM1")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            if(classe_tenue.equals("CM2")){
                createPdf_mga2(dossierPclax+"/mga.pdf");
            }
            progressDialog.dismiss();
            visualiser(dossierPclax+"/mga.pdf");
        }

        public void visualiser(String pdf){
            File file=new File(pdf);
            if(file.exists()){
                Intent intent=new Intent(pClax_evaluation.this,Pdfviewr.class);
                intent.putExtra("path",file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                Toast.makeText(pClax_evaluation.this,"Fichier inexistant!!!",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }


}
