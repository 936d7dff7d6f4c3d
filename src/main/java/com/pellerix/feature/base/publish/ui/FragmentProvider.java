/*
 * Single-method contract for anything that can supply a Fragment.
 */
package com.pellerix.feature.base.publish.ui;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {

    Fragment getFragment();
}
