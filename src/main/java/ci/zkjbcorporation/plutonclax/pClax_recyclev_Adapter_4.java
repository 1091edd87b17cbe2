/*
 * Binds a database cursor to a ranked list of pupils, one row per record. Each bind moves the
 * cursor to the row's position and reads every evaluation's average and decision. It keeps only
 * the pair chosen by posx, formats it and fills four text views. The rank shown comes from cursor
 * order. swapCursor closes the old cursor before storing the new one, so the adapter owns
 * whichever cursor it holds.
 */
package ci.zkjbcorporation.plutonclax;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * Shows one row per cursor record with rank, pupil name, average and decision for the evaluation
 * chosen by posx.
 */
public class pClax_recyclev_Adapter_4 extends  RecyclerView.Adapter<pClax_recyclev_Adapter_4.MyViewHolder> {


    /**
     * Columns are looked up by name on every bind, so the cursor's projection must include each of
     * these names.
     */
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

    Context mContext;
    private Cursor mCursor;
    /**
     * Set once at construction. Every row of one adapter shows the same evaluation.
     */
    private int posx;
    private Picasso picasso;
    private Dialog dialog;

    private String dossierPclax = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pluton Clax/Photos";


    /**
     * The cursor handed in is later closed by swapCursor. getItemCount calls it directly, so it is
     * expected to be non-null.
     */
    public pClax_recyclev_Adapter_4(Context mContext, Cursor mCursorx, int posx) {
        this.mContext = mContext;
        this.mCursor = mCursorx;
        this.posx = posx;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.clone_compo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // The cursor is shared by all binds, so it must be moved to this row before any column is
        // read.
        mCursor.moveToPosition(position);

        mCursor.getInt(mCursor.getColumnIndex(COL_1));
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

        // The rank is the 1-based adapter position: position 0 shows "1". It follows the order of
        // the cursor's rows, not the mga_rang_t column.
        int rang = position + 1;

        double moy;
        String obs;


        // These defaults are overwritten by each listed posx. For an unlisted posx, obs keeps "A"
        // until the zero check below clears it.
        moy = eva4_moy;
        obs = "A";


        // posx 1 to 4 select that evaluation's average and decision, and 5 selects mga with
        // mga_rang_t. Any other value yields 0.0, which blanks the row below.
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


        // The pattern gives at least two integer digits and exactly two decimals: 7.5 becomes
        // "07.50" and 12.3 becomes "12.30". The decimal separator follows the default locale, so
        // it can be a comma.
        DecimalFormat df = new DecimalFormat("00.00");

        String moyenne = df.format(moy);

        // An average of exactly 0.0 is treated as no mark, so a real zero score also shows as an
        // empty row.
        if (moy == (0.0)) {
            obs = "";
            moyenne = "";


        }

        // The + "" turns each value into a String for setText.
        holder.rangc.setText(rang + "");
        holder.nom_pro.setText(nomprenoms_eleve + "");
        holder.moyc.setText(moyenne + "");
        holder.obsc.setText(obs + "");


        // Colours are set only for "A" and "R". Any other value clears the background.
        if (obs.equals("A")){
            holder.obsc.setBackgroundResource(R.color.facile);

        }else if (obs.equals("R")){

            holder.obsc.setBackgroundResource(R.color.invincible);
        }else {
            // Resource 0 removes the background. A recycled holder would otherwise keep the colour
            // of the row it showed before.
            holder.obsc.setBackgroundResource(0);
        }


    }

    @Override
    public int getItemCount() {
        // The cursor's row count is the number of list rows.
        return mCursor.getCount();
    }


    /**
     * The previous cursor is closed before it is replaced, so callers must not use it afterwards.
     * A null cursor is stored without notifying the list.
     */
    public void swapCursor(Cursor cursor) {
        if (mCursor != null)
            mCursor.close();
        mCursor = cursor;
        if (cursor != null)
            this.notifyDataSetChanged();
    }


    /**
     * Caches the four text views of clone_compo so that binds do not search the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView rangc;
        TextView nom_pro;
        TextView moyc;
        TextView obsc;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            rangc = itemView.findViewById(R.id.rang_compx);
            nom_pro = itemView.findViewById(R.id.nompre_compox);
            moyc = itemView.findViewById(R.id.moy_compx);
            obsc = itemView.findViewById(R.id.obs_compox);


        }
    }
}
