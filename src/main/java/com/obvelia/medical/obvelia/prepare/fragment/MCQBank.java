/*
 * Declares a Fragment subclass that adds no views or behaviour of its own.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import androidx.fragment.app.Fragment;

public class MCQBank extends Fragment {



}
