/*
 * Shows the stored notifications in a RecyclerView and refreshes them from the server.
 * onCreateView reads aes from the "physiology" preferences, loads the user, attaches an adapter
 * and calls commonfunction, which posts the user's course ID, email and app name only when
 * isBackground is true and the static resumeFlag is 0. The list read back from the database after
 * a response goes to setData, which either rebuilds the adapter or, for null, swaps in
 * EmptyNotification. MainAdapter sets resumeFlag to 1 when a row is tapped.
 */
package com.obvelia.medical.obvelia.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.physiology.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {

    /**
     * Static, so the value MainAdapter sets on a tap is seen here; commonfunction resets it to 0
     * on every call.
     */
    public static int resumeFlag = 0;
    DatabaseOperationsMain databaseOperationsMain;
    SharedPreferences sharedPreferences;
    String aes;
    Unbinder unbinder = null;

    public static ArrayList<String> previousNotif = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewMain;

    /**
     * Gates the refresh together with resumeFlag; volleyInitial sets it back to false, so each
     * time it is set true allows one request.
     */
    public boolean isBackground = false;

    /**
     * Last list given to setData, which may be null; onCreateView hands its current value to the
     * first adapter.
     */
    public ArrayList<Notification> stringArrayListHashMap;
    User user;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(com.obvelia.medical.obvelia.R.layout.notification_adapter,container,false);
        // Binding must come before the recyclerViewMain calls below, and the Unbinder is kept so
        // onDestroyView can release the view.
        unbinder = ButterKnife.bind(this,view);
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // Falls back to an empty string when the key is absent; the value goes to getUser and to
        // both adapters built in this class.
        aes = sharedPreferences.getString("AESKey","");

        databaseOperationsMain = new DatabaseOperationsMain();

        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // The user loaded here supplies the courseID and email parameters that volleyInitial
        // sends.
        user = dataHandlerUser.getUser(getContext(),aes);

        previousNotif.clear();
        MainAdapter mainAdapter1 = new MainAdapter(getContext(),stringArrayListHashMap,aes);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);

        recyclerViewMain.setHasFixedSize(true);
        recyclerViewMain.setNestedScrollingEnabled(false);
        recyclerViewMain.setLayoutManager(layoutManager1);
        recyclerViewMain.setAdapter(mainAdapter1);

        // Called after the adapter is attached, so a response that arrives later finds a
        // configured list.
        commonfunction();
        return view;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field means a second onDestroyView cannot call unbind again, which the
        // binding class would reject with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Example: with isBackground true and resumeFlag 0, a request is sent; after a row tap sets
     * resumeFlag to 1, the next call sends nothing and only resets the flag to 0.
     */
    public void commonfunction(){
        if(isBackground && resumeFlag == 0) {
            volleyInitial();
        }

        resumeFlag = 0;

    }

    public void volleyInitial(){

        isBackground = false;

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations volleyOperations = new VolleyOperations();
                try {

                    // A count of 0 stores an empty list and calls setData with null, which swaps
                    // in EmptyNotification; any other count parses the notifications object,
                    // stores it and shows the stored list.
                    int flag = response.getInt("totalNotifications");
                    if (flag != 0) {
                        JSONObject jsonObjectNotification = response.getJSONObject("notifications");
                        ArrayList<Notification> notifications1 = volleyOperations.getNotification(jsonObjectNotification);
                        databaseOperationsMain.insertNotification(notifications1, getContext());
                        setData(databaseOperationsMain.getNotifications(getContext()));
                    } else {
                        ArrayList<Notification> notifications1 = new ArrayList<>();
                        databaseOperationsMain.insertNotification(notifications1, getContext());
                        setData(null);

                    }

                    // Reached from both branches, so setData's last argument is whatever
                    // getNotifications returns after the insert.
                    setData(databaseOperationsMain.getNotifications(getContext()));


                } catch (JSONException e) {
                    Log.d("json exp", e.getMessage());
                }
            }

            // Failures are ignored, so the list on screen stays as it was.
            @Override
            public void notifyError(String requestType, VolleyError error) {


            }
        };

        final HelperVolley mVolleyService = new HelperVolley(iResult, getContext());

        try {

            Map<String, String> param = new HashMap<>();
            param.put("courseID", "" + user.getCourseId());
            param.put("email", user.getEmail());
            param.put("appName", Constant.appName);



            mVolleyService.postDataVolleyParams("POSTCALL", "https://medical.obvelia.com/api/app/v2/apps/psychiatry/notifications/notifications.php?", null, param);


        } catch (Exception e) {
            Log.d("Exception in volley", e.getMessage());

        }



    }

    public void setData(ArrayList<Notification> notifications){

        this.stringArrayListHashMap = notifications;
        if(notifications != null){
            // The binding sets recyclerViewMain to null on unbind, so a response that arrives
            // after onDestroyView returns here without touching views.
            if (recyclerViewMain == null) {
                return;
            }
            MainAdapter mainAdapter1 = new MainAdapter(getContext(),notifications,aes);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);

            recyclerViewMain.setHasFixedSize(true);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(layoutManager1);
            recyclerViewMain.setAdapter(mainAdapter1);
        }else{

            try {
                EmptyNotification emptyNotification = new EmptyNotification();
                // getFragmentManager can return null when the fragment is detached, and commit
                // throws IllegalStateException after state is saved; each is caught and logged
                // below.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(com.obvelia.medical.obvelia.R.id.notification_layout, emptyNotification, emptyNotification.getClass().getName());
                fragmentTransaction.commit();

            } catch (NullPointerException e) {
                Log.d("Exp", e.getMessage());
            } catch (IllegalStateException e) {
                Log.d("exp", e.getMessage());
            } catch (IllegalArgumentException e) {
                Log.d("exp", e.getMessage());
            } catch (Exception e) {
                Log.d("exp", e.getMessage());
            }

        }
    }


}
