package ci.zkjbcorporation.plutonclax;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager, in the order of the AddFragment calls; the titles are what
 * TabLayout.setupWithViewPager shows on the tabs.
 */
public class pClax_viewpager_adapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titreList = new ArrayList<>();

    public pClax_viewpager_adapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titreList.get(position);
    }

    public void AddFragment(Fragment fragment, String titre) {
        fragmentList.add(fragment);
        titreList.add(titre);
    }
}
