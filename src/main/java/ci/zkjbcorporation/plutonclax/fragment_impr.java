/*
 * Fragment that inflates the imprim_compo layout, looks up its title text and print image, and
 * attaches a click listener to that image.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class fragment_impr extends Fragment {
    View view;
    ImageView printb;
    TextView compoTitle;
    Context context;
    int dcv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.imprim_compo,container, false);
        compoTitle = view.findViewById(R.id.compxxx);
        printb = view.findViewById(R.id.img_print);
        // The listener field is set by its initializer when the fragment is built, before
        // onCreateView runs, so it is already non-null here.
        printb.setOnClickListener(imprim_compo);
        return view;
    }
    private View.OnClickListener imprim_compo = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // getContext returns null while the fragment is not attached, so this click relies on
            // it being attached.
            DatabaseManager databaseManager = new DatabaseManager(getContext());
        }
    };

}
