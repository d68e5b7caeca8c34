/*
 * Hosts fragments for tests in a plain AppCompatActivity. commitNow adds the fragment
 * synchronously, so its view exists before show returns. The visible hint is set only after that.
 */
package com.fendevik.myzallsteel.index;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

/** Shows a fragment that no screen of the app hosts, in a bare activity, visible as a pager shows its page. */
final class FragmentHost {
    private FragmentHost() {}

    static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return fragment;
    }
}
