/*
 * Declares an empty Fragment subclass; all its behavior comes from Fragment.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import androidx.fragment.app.Fragment;

public class VideoBank extends Fragment {
}
