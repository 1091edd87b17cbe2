package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Binds each Class_liste entry to a clone_card row. Tapping the info icon opens Dossier with that
 * entry's id under the "Identif" extra.
 */
public class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.MonViewHolder> {

    Context mContext;
    List<Class_liste> mData;

    public RecyAdapter(Context mContext, List<Class_liste> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }
    public static class  MonViewHolder extends RecyclerView.ViewHolder{

        TextView nom_pre, matric, date_lieu;

        ImageView photo, info;

        LinearLayout cont_clic;

        public MonViewHolder(@NonNull View itemView) {
            super(itemView);

            nom_pre = itemView.findViewById(R.id.nom_prenom);
            date_lieu = itemView.findViewById(R.id.date_nai_lieu);
            matric = itemView.findViewById(R.id.matri);
            photo = itemView.findViewById(R.id.photo_af);
            info = itemView.findViewById(R.id.btn_info_c);
            cont_clic = itemView.findViewById(R.id.cont_info_plus);


        }
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * The view is inflated from the clone_card layout.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public MonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View views = LayoutInflater.from(mContext).inflate(R.layout.clone_card,parent,false);
        MonViewHolder monViewHolder=new MonViewHolder(views);
        return monViewHolder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * updates the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull MonViewHolder holder, int position) {


        // Every field comes from the same entry at this position. sexe must be non-null because
        // equals is called on it below.
        final String did =  mData.get(position).getId();
        final String nom =  mData.get(position).getNom();
        final String prenoms =  mData.get(position).getPrenoms();
        final String date =  mData.get(position).getDate();
        final String lieu =  mData.get(position).getLieu();
        final String sexe =  mData.get(position).getSexe();
        final String matricule =  mData.get(position).getMatricule();
        Bitmap photo =  mData.get(position).getPhoto();



        // Only "F" and "M" set a background and a placeholder icon. Any other value leaves both as
        // they were on this holder.
        if(sexe.equals("F")){
            holder.cont_clic.setBackgroundResource(R.drawable.button_ind6);
            holder.photo.setImageResource(R.drawable.ic_fille);
        }else if(sexe.equals("M")){
            holder.cont_clic.setBackgroundResource(R.drawable.button_ind5);
            holder.photo.setImageResource(R.drawable.ic_account);
        }

        holder.nom_pre.setText(nom+" "+prenoms);
        holder.date_lieu.setText("Née le "+date+" à "+lieu);
        holder.matric.setText(""+matricule);
        // This runs after the placeholder icon, so the stored bitmap replaces that icon whenever
        // both are set.
        holder.photo.setImageBitmap(photo);


        // did is final so the listener keeps the id of the row bound here. Each bind replaces the
        // previous listener on this holder.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, did,
                        Toast.LENGTH_SHORT).show();

                //on va ouvrir le dossier
                Intent intent = new Intent(mContext, Dossier.class);

                //ON AJOUTE LA VALEUR A STOCKER EN CLE/ VALEUR
                intent.putExtra("Identif", did);
                //on va demarer
                mContext.startActivity(intent);

            }
        });

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which is held by reference and not copied.
        return mData.size();
    }
}
