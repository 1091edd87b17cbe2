/*
 * Lists pupils from a cursor. Each row has an icon whose image shows whether the evaluation chosen
 * by posx already has a decision. On each bind, the cursor moves to the row and the posx average
 * and decision are picked. A zero average clears the decision, and the decision picks the icon.
 * Clicking the icon opens Rempli_note, passing the row's ID and posx as the string extras
 * "Identif" and "Numero_eva". As in the ranking adapter, swapCursor closes the cursor it replaces.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * Shows one row per pupil with an icon that opens Rempli_note for the evaluation chosen by posx.
 */
public class pClax_recyclev_Adapter_5 extends RecyclerView.Adapter<pClax_recyclev_Adapter_5.MyViewHolder> {


    Context mContext;
    private Cursor mCursor;
    /**
     * posx does two jobs. It selects which columns are checked, and it is sent as the evaluation
     * number when the icon is clicked.
     */
    private int posx;
    private Picasso picasso;
    private Dialog dialog;


    private static final String COL_1 = "ID";
    private static final String COL_5 = "nomprenoms_eleve";

    private static final String COL_40 = "eva1_moy";
    private static final String COL_41 = "eva1_decision";

    private static final String COL_58 = "eva2_moy";
    private static final String COL_59 = "eva2_decision";

    private static final String COL_76 = "eva3_moy";
    private static final String COL_77 = "eva3_decision";

    private static final String COL_94 = "eva4_moy";
    private static final String COL_95 = "eva4_decision";

    private static final String COL_98 = "mga";
    private static final String COL_100 = "mga_rang_t";


    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax/Photos";


    /**
     * The adapter takes ownership of the cursor, and swapCursor closes it later. It must be
     * non-null, because getItemCount calls it directly.
     */
    public pClax_recyclev_Adapter_5(Context mContext, Cursor mCursorx, int posx) {
        this.mContext = mContext;
        this.mCursor = mCursorx;
        this.posx = posx;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.clone_rempli, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // The cursor is shared across binds, so it is positioned on this row before any read.
        mCursor.moveToPosition(position);

        // The row's ID identifies the pupil to the screen opened by the icon.
        int id = mCursor.getInt(mCursor.getColumnIndex(COL_1));
        String nomprenoms_eleve = mCursor.getString(mCursor.getColumnIndex(COL_5));

        double eva1_moy = mCursor.getDouble(mCursor.getColumnIndex(COL_40));
        String eva1_decision = mCursor.getString(mCursor.getColumnIndex(COL_41));

        double eva2_moy = mCursor.getDouble(mCursor.getColumnIndex(COL_58));
        String eva2_decision = mCursor.getString(mCursor.getColumnIndex(COL_59));

        double eva3_moy = mCursor.getDouble(mCursor.getColumnIndex(COL_76));
        String eva3_decision = mCursor.getString(mCursor.getColumnIndex(COL_77));

        double eva4_moy = mCursor.getDouble(mCursor.getColumnIndex(COL_94));
        String eva4_decision = mCursor.getString(mCursor.getColumnIndex(COL_95));

        double mga = mCursor.getDouble(mCursor.getColumnIndex(COL_98));
        String mga_rang_t = mCursor.getString(mCursor.getColumnIndex(COL_100));


        double moy;
        String obs;


        // The defaults are replaced by each listed posx. For an unlisted posx, moy becomes 0.0, so
        // obs is cleared below.
        moy = eva4_moy;
        obs = "A";


        // posx 1 to 4 select that evaluation, and 5 selects mga with mga_rang_t. Any other value
        // yields 0.0 while obs keeps "A".
        if (posx == 1) {
            moy = eva1_moy;
            obs = eva1_decision;
        } else if (posx == 2) {
            moy = eva2_moy;
            obs = eva2_decision;
        } else if (posx == 3) {
            moy = eva3_moy;
            obs = eva3_decision;
        } else if (posx == 4) {
            moy = eva4_moy;
            obs = eva4_decision;
        } else if (posx == 5) {
            moy = mga;
            obs = mga_rang_t;
        } else {
            moy = 0.0;
        }


        DecimalFormat df = new DecimalFormat("00.00");

        String moyenne = df.format(moy);

        // A zero average counts as not yet marked. Emptying obs selects the fill-in icon below.
        if (moy == (0.0)) {
            obs = "";

        }

        // This is the only text set in the row; the average itself is not displayed.
        holder.nom_pro.setText(nomprenoms_eleve + "");

        // "" shows the remplisel icon, and "A" or "R" show the ed icon. Any other decision leaves
        // whatever image the recycled holder already had.
        if (obs.equals("")) {
            holder.imgl.setImageResource(R.drawable.ic_pclax_remplisel);

        } else if (obs.equals("A")  || obs.equals("R")){
            holder.imgl.setImageResource(R.drawable.ic_pclax_ed);

        }


        // Kept as final strings so the anonymous listener can capture them. For example, ID 12
        // with posx 3 sends "12" and "3".
        final  String did = String.valueOf(id);
        final  String evaxxx = String.valueOf(posx);

        // Each bind sets a new listener, which replaces the one left from the row this holder
        // showed before.
        holder.imgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The four branches build the same Intent. For posx 5 or any other value, a click
                // starts nothing.
                if (posx == 1) {
                    Intent intent = new Intent(mContext, Rempli_note.class);
                    intent.putExtra("Identif", did);
                    intent.putExtra("Numero_eva", evaxxx);
                    mContext.startActivity(intent);
                } else if (posx == 2) {
                    Intent intent = new Intent(mContext, Rempli_note.class);
                    intent.putExtra("Identif", did);
                    intent.putExtra("Numero_eva", evaxxx);
                    mContext.startActivity(intent);
                } else if (posx == 3) {
                    Intent intent = new Intent(mContext, Rempli_note.class);
                    intent.putExtra("Identif", did);
                    intent.putExtra("Numero_eva", evaxxx);
                    mContext.startActivity(intent);
                } else if (posx == 4) {
                    Intent intent = new Intent(mContext, Rempli_note.class);
                    intent.putExtra("Identif", did);
                    intent.putExtra("Numero_eva", evaxxx);
                    mContext.startActivity(intent);
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // The cursor's row count is the number of pupils listed.
        return mCursor.getCount();
    }


    /**
     * The old cursor is closed before the new one is stored, so callers must not reuse it. A null
     * cursor is stored without a refresh.
     */
    public void swapCursor(Cursor cursor) {
        if (mCursor != null)
            mCursor.close();
        mCursor = cursor;
        if (cursor != null)
            this.notifyDataSetChanged();
    }


    /**
     * Holds the name text, the clickable icon and a container found in clone_rempli.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nom_pro;
        ImageView imgl;
        LinearLayout cad;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            nom_pro = itemView.findViewById(R.id.nom_prenomccc);
            imgl = itemView.findViewById(R.id.btn_info_cc);
            cad = itemView.findViewById(R.id.cont_info_plusc);


        }
    }
}
