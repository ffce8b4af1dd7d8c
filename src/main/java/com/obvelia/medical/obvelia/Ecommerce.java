/*
 * Shows either a two-column grid of books or a vertical list of the user's orders, chosen once in
 * onCreate from the static ecommerceDirect. onCreate reads the API key and the stored user from
 * the "physiology" preferences, then post sends one request with the fields from params. Its
 * callback hides the spinner and passes the parsed reply to showBooks or showOrders, chosen by how
 * the URL ends. showBooks merges the book categories and, when ecommerceDirect holds a matching
 * book id, places the detail fragment over the grid. showOrders builds its own adapter, and a
 * tapped row opens order tracking.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.ecommerce.adapters.BookListAdapter;
import com.obvelia.medical.obvelia.ecommerce.fragments.BookDiscriptionFragment;
import com.obvelia.medical.obvelia.model.BookCategory;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.obvelia.medical.obvelia.model.MyOrdersEcom;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Book store. ecommerceDirect picks the page: "" lists the books, a book id opens that book, and
 * "-1" lists the user's orders (a tap tracks the order). Book details open over the list in
 * mainFragmentContainerEcommerce.
 */
public class Ecommerce extends AppCompatActivity {

    /**
     * Set by the caller right before the screen starts.
     */
    public static String ecommerceDirect;

    /**
     * Shared by both pages. onCreate gives it its layout manager before any adapter is set, and
     * the adapter is set only when a reply arrives.
     */
    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView header;
    /**
     * Shown when a reply holds no entries and also when the request fails, so on an error the page
     * just reads as empty.
     */
    TextView emptyText;
    SharedPreferences sharedPreferences;
    /**
     * Loaded once in onCreate and read by params for every request without a null check, so a
     * stored user is a precondition of both requests.
     */
    User user;
    String apiKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecommerce_activity);
        recyclerView = (RecyclerView) findViewById(R.id.ecommerce_list);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        emptyText = (TextView) findViewById(R.id.ecommerce_empty);
        header = (TextView) findViewById(com.obvelia.physiology.R.id.headertextid2);
        ((ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        // The stored user record is read with the key kept under "AESKey", and a missing key is
        // passed as an empty string.
        user = new DataHandlerUser().getUser(this, sharedPreferences.getString("AESKey", ""));

        // Only the exact string "-1" gives the orders page. null, "" or a book id all load the
        // book list, and showBooks uses the id later.
        if ("-1".equals(ecommerceDirect)) {
            header.setText("My Orders");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            post("https://web.backend.example/ecommerce/myOrders");
        } else {
            header.setText("Books");
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            post("https://web.backend.example/ecommerce/getBooks");
        }
    }

    /**
     * Fields sent with every request from this screen. The course id goes in as text, so 12
     * becomes "12".
     */
    HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        params.put("apiKey", apiKey);
        params.put("courseID", "" + user.getCourseId());
        return params;
    }

    /**
     * The URL also decides, inside the callback, which parser and which show method run, so any
     * URL ending in "myOrders" is handled as the orders page.
     */
    void post(final String url) {
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                if (url.endsWith("myOrders"))
                    showOrders(new VolleyOperations().getMyOrdersEcom(response));
                else
                    showBooks(new VolleyOperations().getBookArray(response, user.getCourseId()));
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        };
        new HelperVolley(iResult, this).postDataVolleyJsonParams("POSTCALL", url, null, params());
    }

    /**
     * Books arrive grouped in categories and are merged in category order. For example, categories
     * of 3 and 2 books give 5 cells, which fill 3 rows of the 2-column grid.
     */
    void showBooks(ArrayList<BookCategory> bookCategories) {
        ArrayList<BookSearch> books = new ArrayList<>();
        for (BookCategory bookCategory : bookCategories) {
            books.addAll(bookCategory.getBookArrayList());
        }
        emptyText.setVisibility(books.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new BookListAdapter(this, books, getSupportFragmentManager()));
        // ecommerceDirect is read again here, when the reply arrives, so it must still hold the
        // book id at that point. With no matching id the grid simply stays.
        if (ecommerceDirect == null || ecommerceDirect.equals(""))
            return;
        // A single book opens straight away, with no way back to the list.
        for (BookSearch book : books) {
            if (book.getBooks_id().equals(ecommerceDirect)) {
                // The fragment takes its book and mode from static fields, so these must be set
                // before it is created and attached.
                BookDiscriptionFragment.updateFragment = 0;
                BookDiscriptionFragment.bookSearch = book;
                BookDiscriptionFragment fragment = new BookDiscriptionFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.mainFragmentContainerEcommerce, fragment, fragment.getClass().getName());
                // commitAllowingStateLoss lets the commit go through even if the activity's state
                // has already been saved, as can happen when the reply lands while the screen is
                // in the background.
                fragmentTransaction.commitAllowingStateLoss();
                // Only the first book with the id opens.
                break;
            }
        }
    }

    void showOrders(final ArrayList<MyOrdersEcom> orders) {
        emptyText.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Each row's
        // views are looked up by id on every bind.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_order_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final MyOrdersEcom order = orders.get(position);
                ((TextView) holder.itemView.findViewById(R.id.ecommerce_order_row_number)).setText("Order " + order.getOrderNumber());
                ((TextView) holder.itemView.findViewById(R.id.ecommerce_order_row_date)).setText(order.getDate());
                ((TextView) holder.itemView.findViewById(R.id.ecommerce_order_row_amount)).setText("Rs." + order.getTotalPayment());
                ((TextView) holder.itemView.findViewById(R.id.ecommerce_order_row_status)).setText(order.getDeliveryString());
                // The listener is set again on every bind, so a recycled row always tracks the
                // order it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ecommerce.this, Track_order_Activity.class);
                        // The tracking screen reads the order under the "order_number" extra.
                        intent.putExtra("order_number", order.getOrderNumber());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        });
    }
}
