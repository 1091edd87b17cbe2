package ci.zkjbcorporation.plutonclax;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * The print screen's pager: pClax_viewpager_adapter under the name Menu uses.
 */
public class View_impr_PageAdap extends pClax_viewpager_adapter {

    public View_impr_PageAdap(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String titre) {
        AddFragment(fragment, titre);
    }
}
