/*
 * Shows downloaded and partly downloaded videos in a RecyclerView and lets the user pause, resume,
 * delete or open each one. onBindViewHolder picks each row's icon, progress and status text from
 * the McqTabValues item, from the headers in hashMap, and from the shared download state in
 * Constant.videoDownloadHashMapInProgres and AsyncTask. The owning Download_Video_Activity's editF
 * flag switches every row between delete-selection mode and download-control mode. A tap on the
 * download control calls getUrl, which asks the server for the video's CDN link and then pauses,
 * removes or resumes the matching DownloadService request, or opens VideoActivity. Checkbox
 * changes edit the activity's deleteDownloadingVideos string and show or hide its delete bar.
 */
package com.obvelia.medical.obvelia.downloads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.Download_Video_Activity;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.VideoDownload;
import com.obvelia.medical.obvelia.video.adapter.AsyncTask;
import com.obvelia.medical.obvelia.video.adapter.DemoDownloadService;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {


    /**
     * Row items in display order. An item's index here is also its key in hashMap and the basis of
     * the number shown on its row.
     */
    public ArrayList<McqTabValues> mcqTabValues;
    /**
     * Owning screen. Rows read and write its editF flag, delete selection, apikey, user and
     * databaseHandlerVideo.
     */
    Download_Video_Activity downloadedVideos;
    DatabaseHandlerVideo databaseHandlerVideo;
    public int edit = 0;
    /**
     * Maps an item position to a header label shown above that row. A position missing from the
     * map gets no header.
     */
    public HashMap<Integer, String> hashMap;
    /**
     * Position of the row whose item matches AsyncTask.currentUniqueId, or -1 after a pause or
     * stop. It is set in onBindViewHolder and in getUrl.
     */
    int positionVideo = -1;
    private Activity mContext;

    public RecyclerViewAdapter(Activity context, ArrayList<McqTabValues> albumList, Download_Video_Activity downloadedVideos, HashMap<Integer, String> hashMaps) {
        this.mContext = context;
        this.mcqTabValues = albumList;
        this.downloadedVideos = downloadedVideos;
        // Shares the activity's database handler. It may be null, so deleteVideo creates one when
        // needed and the click handler checks for null before using it.
        databaseHandlerVideo = downloadedVideos.databaseHandlerVideo;
        this.hashMap = hashMaps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.downloaded_videos, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The stored name holds two parts joined by the .::. separator: the first becomes the
        // title and the second the rating text. The texts are set only when at least two parts
        // come back.
        String[] name = this.mcqTabValues.get(position).getName().split(".::.");
        holder.mcqTabValues = this.mcqTabValues.get(position);

        // Row numbers are 1-based and padded to two digits. Position 0 shows 01, position 8 shows
        // 09, and position 9 shows 10.
        int tempPos = position + 1;
        if (tempPos < 10) {
            holder.textViewNumber.setText("0" + tempPos);
        } else {
            holder.textViewNumber.setText("" + tempPos);
        }
        // A header row is shown above this item only when hashMap has an entry for its position.
        // Otherwise it is hidden with GONE, so a recycled holder drops any header it showed
        // before.
        if (hashMap.containsKey(position)) {
            holder.top_linear.setVisibility(View.VISIBLE);
            holder.text.setText(hashMap.get(position));
        } else {
            holder.top_linear.setVisibility(View.GONE);
        }
        // Records the row position on the item so the resume path in getUrl can later copy it into
        // positionVideo.
        holder.mcqTabValues.setLayout_changePos(position);
        if (name.length >= 2) {
            holder.mainText.setText(name[0]);
            holder.rating_text.setText(name[1]);
        }

        // In edit mode (editF == 1) the delete container replaces all download controls. status is
        // set INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (downloadedVideos.editF == 1) {
            holder.image.setVisibility(View.VISIBLE);
            holder.relativeLayout.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.download_status.setVisibility(View.GONE);
            holder.status.setVisibility(View.INVISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
            // Status 1 means fully downloaded. The row shows full progress with the bar hidden, a
            // check icon at size 20 in the enroll_solid colour, and no status text.
            if (mcqTabValues.get(position).getDownloadStatus() == 1) {
                holder.progressBar.setProgress(100);
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.relativeLayout.setVisibility(View.VISIBLE);
                holder.download_status.setVisibility(View.VISIBLE);
                holder.download_status.setText(R.string.icon_check);
                holder.download_status.setTextSize(20);
                holder.status.setText("");
                holder.download_status.setTextColor((mContext.getResources().getColor(R.color.enroll_solid)));
            } else {
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.download_status.setVisibility(View.VISIBLE);
                holder.download_status.setTextColor((mContext.getResources().getColor(R.color.black)));
                holder.download_status.setTextSize(12);
                // An item is active when its unique id, held in statusText, is a key of the shared
                // in-progress map. Only the one equal to AsyncTask.currentUniqueId is downloading;
                // the others wait. Example: with A and B in the map and currentUniqueId A, row A
                // shows "Downloading.. 40%" with a pause icon and the bar at 40, while row B shows
                // "Download In queue" with the cloud icon.
                if (Constant.videoDownloadHashMapInProgres != null && Constant.videoDownloadHashMapInProgres.containsKey(mcqTabValues.get(position).getStatusText())) {
                    if (AsyncTask.currentUniqueId.equals(mcqTabValues.get(position).getStatusText())) {
                        holder.status.setText("Downloading.. " + AsyncTask.progressSh + "%");
                        holder.download_status.setText(R.string.icon_pause);
                        holder.progressBar.setProgress(AsyncTask.progressSh);
                    } else {
                        holder.status.setText("Download In queue");
                        holder.download_status.setText(R.string.icon_cloud_dowload);
                    }
                } else {
                    // An item that is not in the map reads as interrupted when its status is 3,
                    // and as paused for any other incomplete status. Both cases offer the play
                    // icon to resume.
                    if (mcqTabValues.get(position).getDownloadStatus() == 3) {
                        holder.status.setText("Downloading Interrupted");
                    } else {
                        holder.status.setText("Download Paused");
                    }
                    holder.download_status.setText(R.string.icon_play);
                }
                // Remembers which position currently shows the live download.
                if (AsyncTask.currentUniqueId.equals(mcqTabValues.get(position).getStatusText())) {
                    if (this.positionVideo != position) {
                        this.positionVideo = position;
                    }
                }
            }
        }

        // Without both an image and a duration, the row shows the logo and hides the duration
        // text. Cancelling the Picasso request first keeps an earlier load for this recycled
        // ImageView from overwriting the logo.
        if (this.mcqTabValues.get(position).getImage() == null || this.mcqTabValues.get(position).getDuration() == null) {
            holder.subtext.setVisibility(View.GONE);
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.logo);
        } else {
            holder.subtext.setVisibility(View.VISIBLE);
            try {
                // Loads the thumbnail cropped to fit, with corners of radius 10 and no margin. The
                // logo is shown while it loads and if it fails.
                Picasso.with(mContext).load(this.mcqTabValues.get(position).getImage()).placeholder(R.drawable.logo).fit().error(R.drawable.logo).
                        transform(new RoundedCornersTransformation(10, 0)).into(holder.imageView);
            } catch (RuntimeException createdFromEx) {

            }
            holder.subtext.setText(this.mcqTabValues.get(position).getDuration());
            Typeface materialDesignIcons = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
            holder.download_status.setTypeface(materialDesignIcons);
        }
        // Holders are reused, so the checkbox is reset from the activity's selection on every
        // bind. setChecked fires the listener only when the state actually changes, and the
        // listener then keeps the selection in step.
        if (downloadedVideos.editF == 1 && downloadedVideos.isSelectedForDelete(this.mcqTabValues.get(position).getStatusText())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

    }
    /**
     * Asks the RecyclerView to rebind only the row at position, rather than redrawing the whole
     * list.
     */
    public void setPosition(int position){
        notifyItemChanged(position);
    }
    @Override
    public int getItemCount() {
        return mcqTabValues.size();
    }

    /**
     * Holds one row's views and its current item. Its listeners are attached once, when the holder
     * is created, and act on whatever item was last bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind. The click and checkbox handlers read it, so after recycling they act
         * on the row's current item.
         */
        McqTabValues mcqTabValues;
        @BindView(R.id.prepare_list_adapter_imageView)
        ImageView imageView;
        @BindView(R.id.package_list_textView2)
        TextView mainText;
        @BindView(R.id.package_list_textView3)
        TextView subtext;
        @BindView(R.id.rating_txt)
        TextView rating_text;
        @BindView(R.id.progressBarCircle)
        ProgressBar progressBar;
        @BindView(R.id.download_status)
        TextView download_status;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.deleteLayout)
        RelativeLayout image;
        @BindView(R.id.download_progress)
        RelativeLayout relativeLayout;
        @BindView(R.id.prepare_list_adapter_text_number)
        TextView textViewNumber;
        @BindView(R.id.top_linear)
        LinearLayout top_linear;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.delete)
        CheckBox checkBox;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Must run before the typeface calls below, because it fills the @BindView fields
            // through the ViewBinding class; until then they are null.
            ButterKnife.bind(this, itemView);
            // Both fonts are loaded from assets each time a holder is created.
            Typeface typefaceRegular = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf");
            Typeface typefaceSemibold = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-SemiBold.ttf");

            mainText.setTypeface(typefaceSemibold);
            subtext.setTypeface(typefaceRegular);
            rating_text.setTypeface(typefaceRegular);
            subtext.setTypeface(typefaceRegular);
            text.setTypeface(typefaceRegular);
            Typeface materialDesignIcons = Typeface.createFromAsset(itemView.getContext().getAssets(), "fontawesome-webfont.ttf");
            // Uses the icon font so that the icon string resources set on download_status render
            // as glyphs.
            download_status.setTypeface(materialDesignIcons);

            // Keeps the activity's delete selection in step with this row's checkbox, and shows or
            // hides the delete bar to match.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (checkBox.isChecked()) {
                        if (!downloadedVideos.isSelectedForDelete(mcqTabValues.getStatusText())) {
                            // The selection is one string of unique ids, each followed by .::..
                            // For example, selecting A and then B gives A.::.B.::. . The
                            // isSelectedForDelete check stops an id from being added twice.
                            downloadedVideos.deleteDownloadingVideos = downloadedVideos.deleteDownloadingVideos + mcqTabValues.getStatusText() + ".::.";
                        }
                        // The delete bar slides up only when it is not already visible, so
                        // checking a second row does not replay the animation.
                        if (downloadedVideos.delete_download_videos.getVisibility() != View.VISIBLE) {
                            Animation bottomUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_fast);
                            downloadedVideos.delete_download_videos.setVisibility(View.VISIBLE);
                            downloadedVideos.delete_download_videos.startAnimation(bottomUp);
                        }
                    } else {
                        if (downloadedVideos.isSelectedForDelete(mcqTabValues.getStatusText())) {
                            downloadedVideos.removeSelectedForDelete(mcqTabValues.getStatusText());
                        }
                        // The bar slides down only after the last selected id has been removed and
                        // the selection string is empty.
                        if (downloadedVideos.deleteDownloadingVideos.equals("") && downloadedVideos.delete_download_videos.getVisibility() == View.VISIBLE) {
                            Animation bottomUp = AnimationUtils.loadAnimation(mContext,
                                    R.anim.slide_down);
                            downloadedVideos.delete_download_videos.startAnimation(bottomUp);
                            downloadedVideos.delete_download_videos.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
            // Handles taps on the download control, choosing between pause, resume, and a fresh
            // start in VideoActivity based on the item's state.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on a completed download (status 1) do nothing.
                    if (mcqTabValues.getDownloadStatus() != 1) {
                        // An id in the in-progress map is downloading or queued, so a tap pauses
                        // it through getUrl with stop 1. When offline, every download is stopped
                        // at once by passing a null id to sendSetStopReason, positionVideo is
                        // reset, and the list is redrawn.
                        if (Constant.videoDownloadHashMapInProgres.containsKey(mcqTabValues.getStatusText())) {
                            if (mContext != null && databaseHandlerVideo != null) {
                                if (Connectivity.isConnected(mContext)) {
                                    getUrl(mcqTabValues.getStatusText(), download_status, 1, mcqTabValues.fromPreviousDown, mcqTabValues.getResolution(), status, mcqTabValues.getAws(), mcqTabValues);
                                } else {
                                    DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, null, 1, false);
                                    positionVideo = -1;
                                    notifyDataSetChanged();
                                }
                            }

                        } else {
                            // For an item that is not active: a download started earlier
                            // (fromPreviousDown 1) that was not interrupted is resumed through
                            // getUrl with stop 0. Otherwise its partial files are deleted and the
                            // download starts over in VideoActivity, with startDownload set to 1.
                            if (mcqTabValues.getFromPreviousDown() == 1 && mcqTabValues.getDownloadStatus() != 3) {
                                getUrl(mcqTabValues.getStatusText(), download_status, 0, mcqTabValues.fromPreviousDown, mcqTabValues.getResolution(), status, mcqTabValues.getAws(), mcqTabValues);
                            } else {
                                // Partial files live in a folder named by the unique id under the
                                // app's files directory. Only the files directly inside that
                                // folder are deleted.
                                File dir = new File(mContext.getFilesDir().getPath() + "/" + mcqTabValues.getStatusText());
                                if (dir.isDirectory()) {
                                    String[] children = dir.list();
                                    for (int i = 0; i < children.length; i++) {
                                        new File(dir, children[i]).delete();
                                    }
                                }
                                Intent intent = new Intent(mContext, VideoActivity.class);
                                VideoActivity.startDownload = 1;
                                // A non-zero id opens the video by subject id with paper 0. Id 0
                                // falls back to the topic name with paper 1. The same values are
                                // copied into Constant.videoID and Constant.paperIs.
                                if (mcqTabValues.getId() != 0) {
                                    intent.putExtra("subjectId", "" + mcqTabValues.getId());
                                    intent.putExtra("paper", "" + 0);
                                    Constant.videoID = "" + mcqTabValues.getId();
                                    Constant.paperIs = 0;
                                } else {
                                    intent.putExtra("subjectId", "" + mcqTabValues.getTopicName());
                                    intent.putExtra("paper", "" + 1);
                                    Constant.videoID = mcqTabValues.getTopicName();
                                    Constant.paperIs = 1;
                                }
                                // Clears static state left by the previously opened video's
                                // fragments before the new VideoActivity starts.
                                InfoFragment.infomation = "";
                                RelatedVideoFragment.relatedVideosTreeMap = null;
                                mContext.startActivity(intent);
                            }
                        }
                    }

                }
            });

            // A tap on the row body toggles selection in edit mode and opens the video otherwise.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In edit mode the tap flips the checkbox, and its listener updates the
                    // selection. Otherwise the video opens for playback;
                    // VideoActivity.startDownload is not set on this path.
                    if (downloadedVideos.editF == 1) {
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                        } else {
                            checkBox.setChecked(true);
                        }
                    } else {
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        if (mcqTabValues.getId() != 0) {
                            intent.putExtra("subjectId", "" + mcqTabValues.getId());
                            intent.putExtra("paper", "" + 0);
                            Constant.videoID = "" + mcqTabValues.getId();
                            Constant.paperIs = 0;
                        } else {
                            intent.putExtra("subjectId", "" + mcqTabValues.getTopicName());
                            intent.putExtra("paper", "" + 1);
                            Constant.videoID = mcqTabValues.getTopicName();
                            Constant.paperIs = 1;
                        }
                        InfoFragment.infomation = "";
                        RelatedVideoFragment.relatedVideosTreeMap = null;
                        mContext.startActivity(intent);
                    }
                }
            });
        }

    }

    /**
     * Deletes one item's downloaded files and its database record, but only when
     * isVideoNewDownload returns false, and removes the record only if the item's folder exists.
     * When it returns true, nothing is deleted and a toast appears only if the device is offline.
     */
    public void deleteVideo(McqTabValues m) {
        String name = m.getStatusText();
        // Falls back to a new handler when the activity did not supply one.
        if (databaseHandlerVideo == null) {
            databaseHandlerVideo = new DatabaseHandlerVideo();
        }
        if (mContext == null || databaseHandlerVideo == null) {
            return;
        }
        // The result of isVideoNewDownload for this unique id decides between deleting and leaving
        // the item alone.
        boolean playing = databaseHandlerVideo.isVideoNewDownload(m.getStatusText(), mContext);
        if (!playing) {
            File dir = new File(mContext.getFilesDir().getPath() + "/" + name);
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    new File(dir, children[i]).delete();
                }
                VideoDownload videoDownload = new VideoDownload();
                videoDownload.setUniqueId(m.getStatusText());
                databaseHandlerVideo.deleteVideo(mContext, videoDownload);
            }
        } else {
            if (!Connectivity.isConnected(mContext)) {
                Toast.makeText(mContext, "No internet Connection found", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Posts the unique id, the user's email, the app name and the apiKey through HelperVolley. On
     * a response whose status is "true" it builds the CDN link and acts on stop: 1 pauses, 3
     * removes the download and its files, and any other value queues or resumes. fromNewDownload 1
     * lets the resume path act on the download service, and textStatus and textStatusShow are the
     * row's icon view and status view.
     */
    public void getUrl(final String uniqueId, final TextView textStatus, final int stop, final int fromNewDownload, int resolution, final TextView textStatusShow, int aws, final McqTabValues mcqTabValuesTemp) {
        try {
            if (Connectivity.isConnected(mContext)) {
                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject jsonResponse) {

                        try {
                            VolleyOperations volleyOperations = new VolleyOperations();
                            String status = jsonResponse.getString("status");
                            if (status.equals("true")) {
                                // getString throws if videoCDN is missing, which ends the handler
                                // in the JSONException catch. The value is turned into a URL with
                                // the activity's apikey, and newVideoCDN is converted the same way
                                // only when it is present.
                                String vDoUrl = jsonResponse.getString("videoCDN");
                                String url = volleyOperations.getVideoCdn(vDoUrl, downloadedVideos.apikey);
                                String vDoUrlLatest = "";
                                if (jsonResponse.has("newVideoCDN")) {
                                    vDoUrlLatest = jsonResponse.getString("newVideoCDN");
                                    vDoUrlLatest = volleyOperations.getVideoCdn(vDoUrlLatest, downloadedVideos.apikey);
                                }
                                Uri uriLink;
                                int aws = 0;
                                // A non-empty newVideoCDN link wins and marks the source as aws 1.
                                // Otherwise the videoCDN link is used with aws 0.
                                if (vDoUrlLatest != null && !vDoUrlLatest.equals("")) {
                                    aws = 1;
                                    uriLink = Uri.parse(vDoUrlLatest);
                                } else {
                                    uriLink = Uri.parse(url);
                                }

                                if (stop == 1) {
                                    if (Constant.videoDownloadHashMapInProgres.containsKey(uniqueId)) {
                                        Constant.videoDownloadHashMapInProgres.remove(uniqueId);
                                    }
                                    // fromAws returns the source recorded for this stored
                                    // download. When it differs from the current aws value, the
                                    // other link is used instead, so the stop reason reaches the
                                    // request that was actually started. Example: stored 0 with
                                    // newVideoCDN present (aws 1) switches uriLink back to url.
                                    int isStop = databaseHandlerVideo.fromAws(mContext, uniqueId);
                                    if (aws == isStop) {
                                        // The download is identified by the link's path. Stop
                                        // reason 1 pauses it, while the resume path below passes
                                        // 0.
                                        DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, uriLink.getPath(), 1, false);
                                        positionVideo = -1;
                                        notifyDataSetChanged();
                                    } else {
                                        if (aws == 1) {
                                            uriLink = Uri.parse(url);
                                        } else {
                                            uriLink = Uri.parse(vDoUrlLatest);
                                        }
                                        DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, uriLink.getPath(), 1, false);
                                        positionVideo = -1;
                                        notifyDataSetChanged();
                                    }

                                    // With a row view present, only its icon and text change to
                                    // paused. Without one, edit mode is switched off and the whole
                                    // list is redrawn.
                                    if (textStatus != null) {
                                        textStatus.setText(R.string.icon_play);
                                        textStatusShow.setText("Download Paused");
                                    } else {
                                        downloadedVideos.editF = 0;
                                        notifyDataSetChanged();
                                    }
                                }
                                else if(stop==3){
                                    // Stop 3 deletes the partial files, removes the download from
                                    // the service under the matching link's path, and deletes the
                                    // database record. It then sets editF to 1 so the list is
                                    // redrawn in edit mode.
                                    File dir = new File(mContext.getFilesDir().getPath() + "/" + uniqueId);
                                    if (dir.isDirectory()) {
                                        String[] children = dir.list();
                                        for (int i = 0; i < children.length; i++) {
                                            new File(dir, children[i]).delete();
                                        }
                                    }
                                    int isStop = databaseHandlerVideo.fromAws(mContext, uniqueId);
                                    if (aws == isStop) {
                                        DownloadService.sendRemoveDownload(mContext, DemoDownloadService.class, uriLink.getPath(),  false);
                                    } else {
                                        if (aws == 1) {
                                            uriLink = Uri.parse(url);
                                        } else {
                                            uriLink = Uri.parse(vDoUrlLatest);
                                        }
                                        DownloadService.sendRemoveDownload(mContext, DemoDownloadService.class, uriLink.getPath(), false);
                                    }
                                    VideoDownload videoDownload = new VideoDownload();
                                    videoDownload.setUniqueId(uniqueId);
                                    databaseHandlerVideo.deleteVideo(mContext, videoDownload);
                                    downloadedVideos.editF = 1;
                                    notifyDataSetChanged();

                                } else {
                                    // Any other stop value resumes: the id is added to the
                                    // in-progress map if it is absent. If it is then the only
                                    // entry, it gets the pause icon as the live download;
                                    // otherwise it shows as queued.
                                    if (!Constant.videoDownloadHashMapInProgres.containsKey(uniqueId)) {
                                        VideoDownload videoDownload = new VideoDownload();
                                        videoDownload.setUniqueId(uniqueId);
                                        Constant.videoDownloadHashMapInProgres.put(uniqueId, videoDownload);
                                    }
                                    if (Constant.videoDownloadHashMapInProgres.size() == 1) {

                                        textStatus.setText(R.string.icon_pause);
                                    } else {
                                        textStatus.setText(R.string.icon_cloud_dowload);
                                        textStatusShow.setText("Download In queue");
                                    }
                                    // The download service is touched only for fromNewDownload 1
                                    // and only when the activity has a database handler.
                                    if (fromNewDownload == 1) {
                                        if (downloadedVideos.databaseHandlerVideo != null) {
                                            int isStop = downloadedVideos.databaseHandlerVideo.fromAws(mContext, uniqueId);
                                            if (aws == isStop) {
                                                // When the item has a stored UrlEncPath, it is
                                                // passed to CommonForVolley.GetData together with
                                                // the first 32 characters of apikey. The trimmed
                                                // path of the result then serves as the download id
                                                // instead of the fresh link.
                                                if (mcqTabValuesTemp.getUrlEncPath() != null && !mcqTabValuesTemp.getUrlEncPath().equals("")) {
                                                    String URL_KEY = downloadedVideos.apikey.substring(0, 32);
                                                    String decSubstring = mcqTabValuesTemp.getUrlEncPath();
                                                    String getUrl = CommonForVolley.GetData(decSubstring, URL_KEY);
                                                    Uri uri = Uri.parse(getUrl);
                                                    DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, uri.getPath().trim(), 0, false);
                                                } else {
                                                    DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, uriLink.getPath(), 0, false);
                                                }
                                                // The resumed row becomes positionVideo, using the
                                                // position stored on the item at bind time.
                                                positionVideo = mcqTabValuesTemp.getLayout_changePos();
                                                notifyDataSetChanged();
                                            } else {
                                                // When the stored source differs from the current
                                                // link, VideoActivity is opened with startDownload 1
                                                // instead of clearing the stop reason. The same
                                                // id-or-topic choice as the row clicks is used.
                                                Intent intent = new Intent(mContext, VideoActivity.class);
                                                VideoActivity.startDownload = 1;
                                                if (mcqTabValuesTemp != null) {
                                                    if (mcqTabValuesTemp.getId() != 0) {
                                                        intent.putExtra("subjectId", "" + mcqTabValuesTemp.getId());
                                                        intent.putExtra("paper", "" + 0);
                                                        Constant.videoID = "" + mcqTabValuesTemp.getId();
                                                        Constant.paperIs = 0;
                                                    } else {
                                                        intent.putExtra("subjectId", "" + mcqTabValuesTemp.getTopicName());
                                                        intent.putExtra("paper", "" + 1);
                                                        Constant.videoID = mcqTabValuesTemp.getTopicName();
                                                        Constant.paperIs = 1;
                                                    }
                                                    InfoFragment.infomation = "";
                                                    RelatedVideoFragment.relatedVideosTreeMap = null;
                                                    mContext.startActivity(intent);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }

                    // A failed request leaves the row and the download state unchanged.
                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                    }
                };
                HelperVolley mVolleyService = new HelperVolley(mResultCallback, mContext);
                // The request is sent only when the activity has a user, since the user's email is
                // one of the parameters.
                if (downloadedVideos.user != null) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("uniqueID", uniqueId);
                    params.put("android", "1");
                    params.put("email", downloadedVideos.user.getEmail());
                    params.put("appName", Constant.appName);
                    params.put("platform", "android");
                    params.put("version", "17");
                    params.put("apiKey", downloadedVideos.apikey);
                    // The Firebase instance token is added when an instance is available.
                    if (FirebaseInstanceId.getInstance() != null) {
                        params.put("token", FirebaseInstanceId.getInstance().getToken());
                    }
                    mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.host.example/getVideoCDN", null, params);
                }
            } else {
                // When offline, every download is paused by passing a null id, positionVideo is
                // reset, the list is redrawn, and a toast explains why.
                DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, null, 1, false);
                positionVideo = -1;
                notifyDataSetChanged();
                Toast.makeText(mContext, "You are not connected to Internet ", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
        }
    }
}
