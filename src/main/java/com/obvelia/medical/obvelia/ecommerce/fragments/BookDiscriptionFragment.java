/*
 * The screen is built from the static bookSearch that the caller assigns before showing the
 * fragment, and the user is loaded from local storage with a key kept in preferences. onCreateView
 * fills the cover, price after discount then cashback, offer text, stock, rating, HTML description
 * and one inflated row per review. Adding to the cart posts the user, course and book to the
 * server through HelperVolley. The button is disabled until either callback re-enables it, and the
 * outcome is shown in a Toast.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.obvelia.medical.obvelia.model.ReviewBook;
import com.obvelia.medical.obvelia.model.User;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * One book: cover, author, price after discount and cashback, stock, rating, description and
 * reviews, with "Add to cart". The cart lives on the server.
 */
public class BookDiscriptionFragment extends Fragment {

    /**
     * Both set by the caller right before the fragment is shown.
     */
    public static int updateFragment;
    /**
     * Read directly in onCreateView, so it must be non-null by then or the first getter call
     * throws.
     */
    public static BookSearch bookSearch;

    TextView addToCart;
    User user;
    SharedPreferences sharedPreferences;

    public BookDiscriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_discription_fragment, container, false);
        // Preferences file that also supplies the AESKey below and the apiKey used in addToCart.
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // An absent AESKey entry is passed on as an empty string.
        user = new DataHandlerUser().getUser(getContext(), sharedPreferences.getString("AESKey", ""));

        ImageView image = (ImageView) view.findViewById(R.id.book_discription_image);
        TextView title = (TextView) view.findViewById(R.id.book_discription_title);
        TextView author = (TextView) view.findViewById(R.id.book_discription_author);
        TextView price = (TextView) view.findViewById(R.id.book_discription_price);
        TextView effectivePrice = (TextView) view.findViewById(R.id.book_discription_effective_price);
        TextView offer = (TextView) view.findViewById(R.id.book_discription_offer);
        TextView stock = (TextView) view.findViewById(R.id.book_discription_stock);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.book_discription_rating);
        TextView description = (TextView) view.findViewById(R.id.book_discription_description);
        LinearLayout reviews = (LinearLayout) view.findViewById(R.id.book_discription_reviews);
        addToCart = (TextView) view.findViewById(R.id.book_discription_add_to_cart);

        title.setText(bookSearch.getBooks_title());
        author.setText(bookSearch.getAuthor_name());
        try {
            // Any failure, such as an empty image list making get(0) throw, is ignored and the
            // cover stays blank.
            Picasso.with(getContext()).load(bookSearch.getImages().get(0)).into(image);
        } catch (Exception e) {
        }

        // Same arithmetic as the book list: the discount first, then cashback on what is left.
        int listPrice = Integer.parseInt(bookSearch.getPrice());
        // Integer.parseInt throws on a non-integer value such as an empty string or "12.5".
        int discount = Integer.parseInt(bookSearch.getDiscount());
        int cashback = Integer.parseInt(bookSearch.getBook_cashback());
        int afterDiscount = listPrice - discount * listPrice / 100;
        // Multiplying before dividing keeps integer division from zeroing small percentages; list
        // price 500, discount 10 and cashback 5 give 500 - 5000/100 = 450, then 450 - 2250/100 =
        // 450 - 22 = 428.
        int effective = afterDiscount - cashback * afterDiscount / 100;
        price.setText("Rs." + listPrice);
        effectivePrice.setText("Rs." + effective);
        // The struck-through list price is shown only when the effective price differs; otherwise
        // just the effective price remains.
        if (effective != listPrice) {
            price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            price.setVisibility(View.GONE);
        }
        String offerText = "";
        if (discount != 0)
            offerText = "Discount : " + discount + " %";
        if (cashback != 0)
            offerText = offerText + (offerText.equals("") ? "" : "   ") + cashback + " % CASHBACK!";
        offer.setText(offerText);

        int bookStock = Integer.parseInt(bookSearch.getBookStock());
        // A stock of 0 or less disables the cart button; 1 to 4 shows the remaining count, and 5
        // or more shows "In stock".
        if (bookStock <= 0) {
            stock.setText("Out of stock");
            addToCart.setEnabled(false);
        } else if (bookStock < 5) {
            stock.setText("Hurry only " + bookStock + " left!");
        } else {
            stock.setText("In stock");
        }

        // An average of exactly 0 is treated as unrated and the bar is hidden.
        if (bookSearch.getAverage() != 0.0) {
            ratingBar.setRating(bookSearch.getAverage());
        } else {
            ratingBar.setVisibility(View.GONE);
        }
        // Concatenating with an empty string keeps fromHtml from being handed null.
        description.setText(Html.fromHtml(bookSearch.getDescription() + ""));

        for (ReviewBook reviewBook : bookSearch.getReviewBooks()) {
            // Inflated against the reviews layout for its layout params but not attached, so
            // addView attaches each row once.
            TextView review = (TextView) inflater.inflate(R.layout.book_review_row, reviews, false);
            review.setText(reviewBook.getRating() + " \u2605  " + reviewBook.getMessage());
            reviews.addView(review);
        }

        addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
        return view;
    }

    public void addToCart() {
        // Disabled while the request is pending so repeated taps cannot send duplicate adds.
        addToCart.setEnabled(false);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                addToCart.setEnabled(true);
                try {
                    // The message is taken from the first object of the "status" array; any text
                    // containing "success" shows "Added to cart", and any other text is shown as
                    // is. A parse failure shows nothing, but the button was already re-enabled.
                    String message = "" + response.getJSONArray("status").getJSONObject(0).get("message");
                    Toast.makeText(getContext(), message.contains("success") ? "Added to cart" : message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                addToCart.setEnabled(true);
                Toast.makeText(getContext(), "Could not add to cart, please try again", Toast.LENGTH_SHORT).show();
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        // An absent apiKey preference is sent as an empty string.
        params.put("apiKey", sharedPreferences.getString(Constant.apiKey, ""));
        params.put("courseID", "" + user.getCourseId());
        params.put("bookID", bookSearch.getBooks_id());
        params.put("quantity", "1");
        // The params go as form fields, and the "POSTCALL" request type is handed back to both
        // callbacks.
        new HelperVolley(iResult, getContext()).postDataVolleyJsonParams("POSTCALL", "https://web.backend.example/ecommerce/addToCart", null, params);
    }
}
