/*
 * Supplies ViewPager pages straight from a Fragment list owned by the caller, plus an optional
 * title list. getItemId and getItemPosition identify each page by its Fragment object. After the
 * caller edits the list and notifies, pages still in the list move to their new index and removed
 * ones report POSITION_NONE.
 */
package com.ellelix.collaboration.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以 Fragment 列表为页的 ViewPager 适配器，可带页标题（TabLayout 显示）。
 * 列表可在外面增删，之后调用 notifyDataSetChanged 即可：每页以 Fragment 实例为标识，
 * 已移除的页会被销毁，其余页保持不变。
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, null, fragments);
    }

    public FragmentListPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * 以 Fragment 实例区分各页，增删页后页与 Fragment 仍一一对应
     */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags its fragments by this id, so the id follows the instance
        // rather than the index.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a null list, or one shorter than the page list, gives no title for
        // the missing pages.
        if (titles == null || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
