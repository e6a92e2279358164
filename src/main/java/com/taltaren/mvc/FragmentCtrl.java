/*
 * Process-wide helper that adds a group of fragments to one container, all hidden, and later shows
 * one of them by index. Call setContainerView before setFragments, because adding uses the stored
 * container id; ShowPosition then relies on setFragments having set the FragmentManager. Fragments
 * are found again by a tag built from list position, class and group key.
 */
package com.taltaren.mvc;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FragmentCtrl {
    private FragmentManager fManager;
    private static FragmentCtrl fragmentCtrl;
    private int containerId;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Groups of fragments by key; setFragments stores the caller's own list under -1, while
     * fragments keeps a separate copy for indexing.
     */
    private HashMap<Integer, List<Fragment>> map = new HashMap<>();

    /**
     * Lazily creates the single instance on first call, without locking.
     */
    public static FragmentCtrl getIntance() {
        if (fragmentCtrl == null) {
            fragmentCtrl = new FragmentCtrl();
        }
        return fragmentCtrl;
    }

    public FragmentCtrl setContainerView(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public void setFragments(List<Fragment> fragments, AppCompatActivity appCompatActivity) {
        map.put(-1, fragments);
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.fManager = appCompatActivity.getSupportFragmentManager();
        AddallFragment(containerId);
    }

    // Adds every fragment to the container, each tagged by position, class and group key, and hides it
    private void AddallFragment(int id) {
        FragmentTransaction transaction = fManager.beginTransaction();
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
            int key = (int) iter.next();
            List<Fragment> list = map.get(key);
            for (int i = 0; i < list.size(); i++) {
                Fragment instantiate = list.get(i);
                // Tag example: position 0 of class com.a.BFragment in group -1 gives "0class
                // com.a.BFragment-1", because String.valueOf on a Class prefixes "class ".
                StringBuffer stringBuffer = new StringBuffer(i + String.valueOf(instantiate.getClass()));
                transaction
                        .add(id, list.get(i), stringBuffer.append("" + key).toString())
                        .hide(list.get(i));
            }
        }
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss();
    }

    private void HideAll() {
        FragmentTransaction transaction = fManager.beginTransaction();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            int key = (int) iterator.next();
            List<Fragment> list = map.get(key);
            for (int i = 0; i < list.size(); i++) {
                Fragment fragment = list.get(i);
                StringBuffer stringBuffer = new StringBuffer(i + String.valueOf(fragment.getClass()));
                // Rebuilds the same tag as AddallFragment, so only fragments added there are found
                // and hidden.
                Fragment tofragment = fManager.findFragmentByTag(stringBuffer.append("" + key).toString());
                if (tofragment != null && !tofragment.isHidden()) {
                    transaction.hide(tofragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides everything in one transaction, then shows the chosen fragment in a second; index must
     * lie within fragments, or get throws IndexOutOfBoundsException.
     */
    public void ShowPosition(int index) {
        HideAll();
        FragmentTransaction transaction = fManager.beginTransaction();
        transaction.show(fragments.get(index));
        transaction.commitAllowingStateLoss();
    }
}
