/*
 * Shows the package held in the static aPackage, checks a promo code against it, then opens the
 * app's WebView on the server's purchase page. applyCode keeps the accepted code in appliedCode
 * and updates the price views; proceed reads appliedCode, aPackage and the user loaded in
 * onCreateView to build the page address. aPackage must be set before the view is created, and
 * both actions need onCreateView to have assigned the views and user.
 */
package com.obvelia.medical.obvelia.packages.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Packages;
import com.obvelia.medical.obvelia.model.User;

/**
 * Checkout step of a package: shows aPackage with its price, takes a promo code and hands the
 * purchase to the server's buy page. Nothing is bought here; the page decides.
 */
public class Package_Promocode_Fragment extends Fragment {

    /**
     * Set before the fragment is shown, and again by PackageHelper when the list is refreshed.
     */
    public static Packages aPackage;

    TextView name;
    TextView amount;
    TextView afterDiscount;
    TextView message;
    EditText promoCode;
    /**
     * Empty until a code is accepted, and reset to empty by any rejected attempt, so proceed sends
     * only the last valid code.
     */
    String appliedCode = "";
    User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_promocode_fragment, container, false);
        // Writes 3 into the static fragmentNumber of the Packages screen each time this view is
        // built.
        com.obvelia.medical.obvelia.packages.Packages.fragmentNumber = 3;
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // The stored user is read with the key held in the "physiology" preferences; proceed needs
        // its email, phone and course id.
        user = new DataHandlerUser().getUser(getContext(), sharedPreferences.getString("AESKey", ""));

        name = (TextView) view.findViewById(R.id.package_promocode_name);
        amount = (TextView) view.findViewById(R.id.package_promocode_amount);
        afterDiscount = (TextView) view.findViewById(R.id.package_promocode_after_discount);
        message = (TextView) view.findViewById(R.id.package_promocode_message);
        promoCode = (EditText) view.findViewById(R.id.package_promocode_code);

        name.setText(aPackage.getName());
        amount.setText(Html.fromHtml(aPackage.getValidity() + " " + aPackage.getAmount()));
        afterDiscount.setVisibility(View.GONE);

        view.findViewById(R.id.package_promocode_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCode();
            }
        });
        view.findViewById(R.id.package_promocode_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });
        return view;
    }

    /**
     * A code matches when it equals the package's discount code, ignoring case.
     */
    public void applyCode() {
        String code = promoCode.getText().toString().trim();
        message.setVisibility(View.VISIBLE);
        // An empty field is rejected before the comparison, and a package whose discount is "0"
        // rejects every code, even a matching one.
        if (!code.equals("") && code.equalsIgnoreCase(aPackage.getDiscountCode()) && !aPackage.getDiscount().equals("0")) {
            appliedCode = code;
            // The discounted price comes from HelperUtil.getDiscount on the parsed amount and
            // percentage; Math.round then shows it as a whole number, e.g. 449.5 becomes 450.
            float price = new HelperUtil().getDiscount(Float.parseFloat(aPackage.getAmount()), Float.parseFloat(aPackage.getDiscount()));
            // OR-ing the flag strikes through the old price; applying again leaves it struck
            // through just once.
            amount.setPaintFlags(amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            afterDiscount.setText(Html.fromHtml(aPackage.getValidity() + " " + Math.round(price)));
            afterDiscount.setVisibility(View.VISIBLE);
            message.setText(aPackage.getDiscount() + "% OFF applied");
        } else {
            appliedCode = "";
            // Masking the flag out undoes the strike-through left by an earlier valid code.
            amount.setPaintFlags(amount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            afterDiscount.setVisibility(View.GONE);
            message.setText("Invalid promo code");
        }
    }

    public void proceed() {
        Intent intent = new Intent(getContext(), com.obvelia.medical.obvelia.WebView.class);
        // Uri.encode keeps "@" in the email but escapes the rest, e.g. "a+b@host" becomes
        // "a%2Bb@host"; appliedCode is appended as the user typed it.
        intent.putExtra("url", "https://medical.app.example/srp/buyNowPopUp.php?datesID=0&packID=" + aPackage.getId()
                + "&email=" + Uri.encode(user.getEmail(), "@") + "&phone=" + Uri.encode(user.getPhone()) + "&requestFrom=0&couserID=" + user.getCourseId()
                + "&app=1&android=1&promoCode=" + appliedCode + "&appName=" + Constant.appName);
        intent.putExtra("title", aPackage.getName());
        startActivity(intent);
    }
}
