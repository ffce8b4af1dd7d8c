/*
 * Shows the package list from the static packagesArrayList. When a row is tapped, it hands that
 * package to Package_Detail_Fragment through static fields and replaces the main container with
 * the detail screen, adding the change to the back stack.
 */
package com.obvelia.medical.obvelia.packages.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Packages;
import com.obvelia.medical.obvelia.packages.adapter.Package_List_Adapter;

import java.util.ArrayList;

public class Package_List_Fragment extends Fragment {
    @BindView(R.id.pack_list)
    ListView package_list;

    Unbinder unbinder;
    FragmentManager fm;

    /**
     * Set from outside before this view is created. The adapter is built from it in onCreateView,
     * and the click handler reads the same list by position.
     */
    public static ArrayList<Packages> packagesArrayList;
    public static Packages packages;
    Package_List_Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        fm = getActivity().getSupportFragmentManager();
        adapter = new Package_List_Adapter(packagesArrayList);
        package_list.setAdapter(adapter);
        com.obvelia.medical.obvelia.packages.Packages.fragmentNumber = 1;
        // Writes 1 to the shared fragmentNumber field, which the detail fragment sets to 2, and
        // hides the shared footer view.
        com.obvelia.medical.obvelia.packages.Packages.footer.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnItemClick(R.id.pack_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            packages = packagesArrayList.get(position);
            Package_Detail_Fragment package_detail_fragment = new Package_Detail_Fragment();
            // The detail fragment reads this static field in its onCreateView, so it must be
            // assigned before the transaction commits.
            Package_Detail_Fragment.packages = packagesArrayList.get(position);
            FragmentTransaction ft = fm.beginTransaction();
            // The back stack entry is named packagesBack, so back navigation returns to this list.
            ft.replace(R.id.mainFragmentContainer, package_detail_fragment, Package_Detail_Fragment.class.getName()).addToBackStack("packagesBack");
            ft.commit();
        } catch (IllegalStateException e) {
            Log.d("exp", "Package item click failed", e);
        } catch (NullPointerException e) {
            Log.d("exp", "Package item click failed", e);
        }catch (Exception e){
            Log.d("exp", "Package item click failed", e);
        }
    }
}
