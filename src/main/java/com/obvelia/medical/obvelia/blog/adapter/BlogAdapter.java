/*
 * Binds stored blog articles to RecyclerView rows, loading each row's image with Picasso, setting
 * its title and intro text, and applying a bundled font. A tap on read-more stores the article and
 * its id in static fields and opens BlogDetailFragment; BlogHelper.updateFragment later uses that
 * id to find the article again after a refresh. A tap on share opens the system chooser for a
 * plain-text send.
 */
package com.obvelia.medical.obvelia.blog.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.blog.fragment.BlogDetailFragment;
import com.obvelia.medical.obvelia.model.Blog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Id of the article last opened from any row. It is shared by every adapter instance and read
     * by BlogHelper.updateFragment.
     */
    public static int blogId;
    /**
     * Shared with the caller's list; addAll appends to it in place and calls no notify method.
     */
    public ArrayList<Blog> blogArrayList;
    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    FragmentManager fragmentManager;
    int search;

    public BlogAdapter(Context context, ArrayList<Blog> blogs, FragmentManager fragmentManager, int search) {
        this.context = context;
        this.blogArrayList = blogs;
        pref = context.getSharedPreferences("physiology", Context.MODE_PRIVATE);
        this.fragmentManager = fragmentManager;
        this.search = search;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blog_recycler_view_adapter, parent, false);
        return new GenericViewHolder(itemView);
    }

    private Blog getItem(int position) {
        return blogArrayList.get(position);
    }

    //to populate data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position lies within getItemCount, which is the current size of blogArrayList.
        Blog blog = blogArrayList.get(position);
        final GenericViewHolder gvh = ((GenericViewHolder) holder);
        Picasso.with(context).load(blog.getImage()).into(gvh.imageView); // get image from url value and set in the imageView
        gvh.textViewHead.setText(blog.getName()); // create blog headings
        gvh.textViewIntro.setText(blog.getIntro()); //create blog contents
        // The click listeners are created once per holder, so keeping the bound model here makes
        // them act on the article shown at that moment.
        gvh.blog = blog;
    }

    @Override
    public int getItemCount() {
        return blogArrayList.size();
    }

    /**
     * Appends each item in order; an empty list changes nothing.
     */
    public void addAll(ArrayList<Blog> list) {
        for (Blog blog : list) {
            blogArrayList.add(blog);
        }
    }

    /**
     * ButterKnife fills the views, and its listeners read the enclosing adapter's context,
     * fragmentManager and search.
     */
    class GenericViewHolder extends RecyclerView.ViewHolder {
        Typeface font1;
        public Blog blog;
        @BindView(R.id.blog_recycler_view_adapter_imageView)
        ImageView imageView;
        @BindView(R.id.blog_recycler_view_adapter_textView)
        TextView textViewHead;
        @BindView(R.id.blog_recycler_view_adapter_introText)
        TextView textViewIntro;
        @BindView(R.id.blog_recycler_view_adapter_read_more)
        TextView readMore;
        @BindView(R.id.blog_recycler_view_adapter_share_linear)
        LinearLayout share;

        public GenericViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // If the font asset cannot be loaded, the exception is ignored and the rows keep their
            // default typeface.
            try {
                //creating fonts and applying
                font1 = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
                readMore.setTypeface(font1);
                textViewIntro.setTypeface(font1);
                textViewHead.setTypeface(font1);
            } catch (Exception s) {
            }
            readMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BlogDetailFragment bdf = new BlogDetailFragment();
                    // The static field is set before the transaction, because BlogDetailFragment
                    // reads the article from there rather than from arguments.
                    BlogDetailFragment.blog = blog;
                    blogId = blog.getId();
                    try {
                        Fragment fragment = fragmentManager.findFragmentByTag(BlogDetailFragment.class.getName());
                        // A new detail fragment is added only when none with this tag is already
                        // added, so repeated taps do not stack copies; the back stack entry lets
                        // Back return to the list.
                        if (fragment == null || !fragment.isAdded()) {
                            final FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.mainFragmentContainer, bdf, bdf.getClass().getName());
                            if (search == 1)
                                ft.addToBackStack(null);
                            else
                                ft.addToBackStack(null);
                            ft.commit();
                        }
                    } catch (NullPointerException npe) {
                        // getMessage can be null, and Log.d with a null message may itself throw
                        // from inside this handler.
                        Log.d("null exception :", npe.getMessage());

                    } catch (IllegalStateException ise) {
                        Log.d("IllegalStateExc", ise.getMessage());

                    } catch (java.lang.IllegalArgumentException iae) {

                    } catch (Exception e) {
                        Log.d("Exception :", e.getMessage());
                    }
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subject and body are fixed strings and do not depend on the bound
                    // article.
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    String shareBody = "Here is the share content body";
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
            });
        }

    }
}
