/*
 * Shows a static screen: the fragment only inflates the pclax_frag_fich_regl layout and keeps no
 * list, adapter or other state of its own.
 */
package ci.zkjbcorporation.plutonclax;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class pClax_frag_fich_regl extends Fragment {

   View v;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false lets the fragment manager attach the view to the container instead of the
        // inflater.
        v = inflater.inflate(R.layout.pclax_frag_fich_regl, container, false);

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
