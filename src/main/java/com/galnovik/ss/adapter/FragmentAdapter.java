/*
 * Supplies a fixed set of fragments to a ViewPager2, copying the given collection into a list so
 * that page positions follow the collection's iteration order.
 */
package com.galnovik.ss.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public <T extends Fragment> FragmentAdapter(FragmentManager fm, Lifecycle lifecycle, @NonNull Collection<T> fragments) {
        super(fm, lifecycle);
        this.fragments = new ArrayList<>(fragments);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance for the page instead of building a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
