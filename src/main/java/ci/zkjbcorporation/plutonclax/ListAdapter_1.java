/*
 * Binds a list of ModelListe_1 records to clone_card rows, showing name, birth date and place, and
 * a photo with a sex-based fallback icon. getView reuses recycled rows through a ViewHolder stored
 * in the view's tag. Each row's info button fills a dialog held in the shared dialog field with
 * that record's name and photo and shows it. The dialog's three sections each start Informationx,
 * Rendement or Modifierx with the record's id under the "Identif" extra.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapter_1 extends BaseAdapter {

    private int layout;

    /**
     * Replaced by a new Dialog on every getView call; the info click handlers read this field when
     * they run, not when they are created.
     */
    Dialog dialog;

    /**
     * Backing list read by position; getCount and getView follow its current size and contents.
     */
    private ArrayList<ModelListe_1> maListe_1;

    private Context context;

    public ListAdapter_1(Context context, int layout, ArrayList<ModelListe_1> maListe_1) {
        this.context = context;
        this.layout = layout;
        this.maListe_1 = maListe_1;
    }

    @Override
    public int getCount() {
        return maListe_1.size();
    }

    @Override
    public Object getItem(int i) {
        return maListe_1.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids are not tied to the records themselves.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A fresh holder is only kept for a newly inflated row; a recycled row swaps it for the
        // holder saved in its tag.
        ViewHolder holder = new ViewHolder();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // ListView passes a previously used row here when it can, so inflating and the
        // findViewById lookups run only for new rows.
        if (view == null) {

            view = inflater.inflate(R.layout.clone_card, null);
            holder.nom_pre = (TextView) view.findViewById(R.id.nom_prenom);
            holder.date_lieu = (TextView) view.findViewById(R.id.date_nai_lieu);
            holder.matric = (TextView) view.findViewById(R.id.matri);
            holder.photox = (ImageView) view.findViewById(R.id.photo_af);
            holder.info = (ImageView) view.findViewById(R.id.btn_info_c);
            holder.cont_clic = (LinearLayout) view.findViewById(R.id.cont_info_plus);
            // Saving the holder lets later calls with this recycled view skip the lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ModelListe_1 liste_ = maListe_1.get(position);

        holder.nom_pre.setText(liste_.getNom() + " " + liste_.getPrenoms());

        // "F" and "M" pick the row background, the feminine or masculine "Né" wording, and the
        // default icon, which a decodable photo replaces below.
        if (liste_.getSexe().equals("F")) {

            holder.cont_clic.setBackgroundResource(R.drawable.button_ind6);

            holder.date_lieu.setText("Née le " + liste_.getDate() + " à " + liste_.getLieu());
            holder.photox.setImageResource(R.drawable.ic_fille);

        } else if (liste_.getSexe().equals("M")) {

            holder.cont_clic.setBackgroundResource(R.drawable.button_ind5);

            holder.date_lieu.setText("Né le " + liste_.getDate() + " à " + liste_.getLieu());
            holder.photox.setImageResource(R.drawable.ic_account);

        }

        byte[] photo = liste_.getPhoto();
        // decodeByteArray returns null when the bytes cannot be decoded as an image, and the
        // sex-based icon set above stays in place.
        final Bitmap photx = BitmapFactory.decodeByteArray(photo, 0, photo.length);

        if (photx != null) {
            holder.photox.setImageBitmap(photx);
        }

        // Copied into final locals so the anonymous listeners below can capture this row's name,
        // id and bitmap.
        final String nomPrx = liste_.getNom() + " " + liste_.getPrenoms();
        final String did = liste_.getId();

        // Info dialog for this entry
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialoginfo);

        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The views are looked up and filled at click time, so the dialog shows the record
                // of the row whose button was pressed.
                ImageView photoView = (ImageView) dialog.findViewById(R.id.dial_photo);
                TextView nomView = (TextView) dialog.findViewById(R.id.tex_dialog_nom);
                LinearLayout infoLayout = (LinearLayout) dialog.findViewById(R.id.cont_infgene);
                LinearLayout rendementLayout = (LinearLayout) dialog.findViewById(R.id.cont_rendement);
                LinearLayout modifLayout = (LinearLayout) dialog.findViewById(R.id.cont_modix);

                nomView.setText("" + nomPrx);
                photoView.setImageBitmap(photx);

                infoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // All three sections pass the same record id under "Identif" and differ
                        // only in the activity they start.
                        Intent intent = new Intent(context, Informationx.class);
                        intent.putExtra("Identif", did);
                        context.startActivity(intent);

                    }
                });

                rendementLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, Rendement.class);
                        intent.putExtra("Identif", did);
                        context.startActivity(intent);
                    }
                });

                modifLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, Modifierx.class);
                        intent.putExtra("Identif", did);
                        context.startActivity(intent);

                    }
                });

                // Called after the three section listeners are set, so they are in place when the
                // dialog appears.
                dialog.show();

            }
        });

        return view;
    }

    /**
     * Caches one row's child views so binding a recycled row does not repeat the findViewById
     * calls.
     */
    private class ViewHolder {

        TextView nom_pre;
        TextView date_lieu;
        TextView matric;
        ImageView photox, info;
        LinearLayout cont_clic;

    }
}
