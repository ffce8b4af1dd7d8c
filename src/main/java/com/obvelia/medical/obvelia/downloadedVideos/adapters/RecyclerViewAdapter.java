/*
 * Shows downloaded and partly downloaded videos as rows, and turns taps on a row into playback,
 * selection for deletion, or pause and resume requests to the download service. onBindViewHolder
 * picks each row's look from the owning activity's editF flag, the item's download status, the
 * shared Constant.videoDownloadHashMapInProgres map, and AsyncTask.currentUniqueId and progressSh.
 * The ViewHolder constructor attaches the listeners. The checkbox edits the activity's
 * ".::."-separated deleteDownloadingVideos string, the progress area calls getUrl, and the row
 * itself opens VideoActivity. getUrl posts the item's unique id to a server and, on success,
 * stops, removes or resumes the download through DownloadService. Static fields in Constant,
 * VideoActivity, InfoFragment and RelatedVideoFragment are written before VideoActivity starts.
 */
package com.obvelia.medical.obvelia.downloadedVideos.adapters;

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
     * The activity used for inflating rows, reading resources and the files directory, showing
     * toasts, and sending intents to activities and the service.
     */
    private Activity mContext;
    /**
     * The rows, indexed by adapter position. Each item's getStatusText() works as its unique id
     * for downloads, file folders and delete selection.
     */
    public ArrayList<McqTabValues> mcqTabValues;
    Download_Video_Activity downloadedVideos;
    /**
     * Section labels keyed by adapter position. When a position is present, top_linear is shown
     * above that row with the label.
     */
    public HashMap<Integer, String> hashMap;

    public int edit = 0;
    /**
     * Taken from the activity when the adapter is built. deleteVideo creates a new one if it is
     * null.
     */
    DatabaseHandlerVideo databaseHandlerVideo;

    /**
     * downloadedVideos must not be null, because its databaseHandlerVideo is read straight away.
     */
    public RecyclerViewAdapter(Activity mContext, ArrayList<McqTabValues> mcqTabValues, Download_Video_Activity downloadedVideos, HashMap<Integer, String> hashMap) {
        this.mContext = mContext;
        this.mcqTabValues = mcqTabValues;
        this.downloadedVideos = downloadedVideos;
        this.databaseHandlerVideo = downloadedVideos.databaseHandlerVideo;
        this.hashMap = hashMap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.downloaded_videos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // split takes a regular expression, so each "." matches any one character. For example,
        // "Heart Sounds.::.4.5" gives ["Heart Sounds", "4.5"].
        String string_array[] = mcqTabValues.get(position).getName().split(".::.");
        // The item is stored on the holder before the checkbox is set below. Because setChecked
        // can fire the listener, the listener then acts on this item and not on the one the holder
        // showed before.
        holder.mcqTabValues = mcqTabValues.get(position);
        // This gives two-digit numbering from 1. Position 0 shows "01", 8 shows "09", and 9 shows
        // "10".
        int position_number = position + 1;
        if (position_number < 10)
            holder.textViewNumber.setText("0" + position_number);
        else
            holder.textViewNumber.setText(position_number + "");
        if (hashMap.containsKey(position)) {
            holder.top_linear.setVisibility(View.VISIBLE);
            holder.text.setText(hashMap.get(position));
        } else {
            holder.top_linear.setVisibility(View.GONE);
        }
        // Saves the row position in the item so a later resume in getUrl can set positionVideo to
        // it.
        holder.mcqTabValues.setLayout_changePos(position);
        // With fewer than two parts, the title and rating views keep whatever text they already
        // hold.
        if (string_array.length >= 2) {
            holder.mainText.setText(string_array[0]);
            holder.rating_text.setText(string_array[1]);

        }
        // editF == 1 is delete-selection mode. The delete layout with its checkbox is shown and
        // the progress controls are hidden.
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
            // Status 1 means the download is complete. The row shows a check icon and hides the
            // progress bar.
            if (mcqTabValues.get(position).getDownloadStatus() == 1) {
                holder.progressBar.setProgress(100);
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.relativeLayout.setVisibility(View.VISIBLE);
                holder.download_status.setVisibility(View.VISIBLE);
                holder.download_status.setText(R.string.icon_check);
                holder.download_status.setTextSize(20);
                holder.status.setText("");
                holder.download_status.setTextColor(mContext.getResources().getColor(R.color.enroll_solid));
            } else {
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.download_status.setVisibility(View.VISIBLE);
                holder.download_status.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.download_status.setTextSize(12);
                // An entry in the shared in-progress map means the video is active or queued. Only
                // the one matching AsyncTask.currentUniqueId is active and shows
                // AsyncTask.progressSh as a percentage. The others show as queued.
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
                    // The video is not in the map, so it is stopped. Status 3 reads as interrupted
                    // and any other status as paused, and both offer the play icon to resume.
                    if (mcqTabValues.get(position).getDownloadStatus() == 3)
                        holder.status.setText("Downloading Interrupted");
                    else
                        holder.status.setText("Download Paused");
                    holder.download_status.setText(R.string.icon_play);
                }
                // Records which row holds the active download.
                if (AsyncTask.currentUniqueId.equals(mcqTabValues.get(position).getStatusText()))
                    if (positionVideo != position)
                        positionVideo = position;
            }
        }
        // The thumbnail loads only when both an image and a duration exist. A RuntimeException
        // from Picasso is ignored so the rest of the binding still runs.
        if (mcqTabValues.get(position).getImage() != null && mcqTabValues.get(position).getDuration() != null) {
            try {
                Picasso.with(mContext).load(mcqTabValues.get(position).getImage()).placeholder(R.drawable.logo).fit().error(R.drawable.logo).transform(new RoundedCornersTransformation(10, 0))
                        .into(holder.imageView); // this is your ImageView
            } catch (RuntimeException ignored) {
            }
            holder.subtext.setText(mcqTabValues.get(position).getDuration());
            holder.subtext.setVisibility(View.VISIBLE);
            // The font-awesome font is applied again so the icon strings set above draw as glyphs.
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
            holder.download_status.setTypeface(font);

        } else {
            holder.subtext.setVisibility(View.GONE);
            // Cancels any pending load for this recycled ImageView, so a late request cannot
            // replace the logo.
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.logo);
        }
        // The checkbox is restored from the activity's selection because holders are reused.
        // Outside edit mode every box is unchecked. If that changes the state, the listener also
        // removes the item from the selection.
        if (downloadedVideos.editF == 1 && downloadedVideos.isSelectedForDelete(mcqTabValues.get(position).getStatusText())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    /**
     * Redraws the single row at the given adapter position.
     */
    public void setPosition(int post){
        notifyItemChanged(post);
    }
    @Override
    public int getItemCount() {
        return mcqTabValues.size();
    }

    /**
     * An inner class, so its listeners can reach the adapter's context, database handler,
     * positionVideo and getUrl.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
        /**
         * The item currently bound, set by onBindViewHolder. All three listeners read it at click
         * time, not at construction.
         */
        McqTabValues mcqTabValues;


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the typeface calls below, because it fills the annotated view fields
            // they use.
            ButterKnife.bind(this, itemView);
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf");
            Typeface font_bold = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-SemiBold.ttf");
            mainText.setTypeface(font_bold);
            subtext.setTypeface(font);
            rating_text.setTypeface(font);
            subtext.setTypeface(font);
            text.setTypeface(font);
            // The font-awesome font makes the icon string resources in download_status draw as
            // symbols.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fontawesome-webfont.ttf");
            download_status.setTypeface(typeface);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // When checked, the id and ".::." are appended unless the id is already
                    // selected. Selecting "a1" and then "b2" gives "a1.::.b2.::.". The delete bar
                    // slides up only if it is not already visible.
                    if (checkBox.isChecked()) {
                        if (!downloadedVideos.isSelectedForDelete(mcqTabValues.getStatusText()))
                            downloadedVideos.deleteDownloadingVideos = downloadedVideos.deleteDownloadingVideos + mcqTabValues.getStatusText() + ".::.";
                        if (downloadedVideos.delete_download_videos.getVisibility() != View.VISIBLE) {
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_fast);
                            downloadedVideos.delete_download_videos.setVisibility(View.VISIBLE);
                            downloadedVideos.delete_download_videos.startAnimation(animation);
                        }
                    } else {
                        // When unchecked, the id is removed. The delete bar slides down only once
                        // the selection string is empty and the bar is still visible.
                        if (downloadedVideos.isSelectedForDelete(mcqTabValues.getStatusText()))
                            downloadedVideos.removeSelectedForDelete(mcqTabValues.getStatusText());
                        if (downloadedVideos.deleteDownloadingVideos.equals("") && downloadedVideos.delete_download_videos.getVisibility() == View.VISIBLE) {
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
                            downloadedVideos.delete_download_videos.startAnimation(animation);
                            downloadedVideos.delete_download_videos.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on completed downloads (status 1) do nothing.
                    if (mcqTabValues.getDownloadStatus() != 1) {
                        // A video in the in-progress map gets paused. When online, getUrl runs
                        // with stop 1. When offline, a null id sets stop reason 1 on every
                        // download in DownloadService.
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
                            // An earlier download that was not interrupted resumes through getUrl
                            // with stop 0. Otherwise its partial files in filesDir/<id> are
                            // deleted, and VideoActivity starts again with startDownload set to 1.
                            if (mcqTabValues.getFromPreviousDown() == 1 && mcqTabValues.getDownloadStatus() != 3) {
                                getUrl(mcqTabValues.getStatusText(), download_status, 0, mcqTabValues.fromPreviousDown, mcqTabValues.getResolution(), status, mcqTabValues.getAws(), mcqTabValues);

                            } else {
                                File dir = new File(mContext.getFilesDir().getPath() + "/" + mcqTabValues.getStatusText());
                                if (dir.isDirectory()) {
                                    String[] children = dir.list();
                                    for (int i = 0; i < children.length; i++) {
                                        new File(dir, children[i]).delete();
                                    }
                                }

                                Intent intent = new Intent(mContext, VideoActivity.class);
                                VideoActivity.startDownload = 1;
                                // A non-zero id is passed as subjectId with paper "0". Otherwise
                                // the topic name is passed with paper "1". The same values go into
                                // Constant.videoID and Constant.paperIs.
                                if (mcqTabValues.getId() != 0) {
                                    intent.putExtra("subjectId", "" + mcqTabValues.getId());
                                    intent.putExtra("paper", "0");
                                    Constant.videoID = "" + mcqTabValues.getId();
                                    Constant.paperIs = 0;
                                } else {
                                    intent.putExtra("subjectId", "" + mcqTabValues.getTopicName());
                                    intent.putExtra("paper", "1");
                                    Constant.videoID = mcqTabValues.getTopicName();
                                    Constant.paperIs = 1;
                                }
                                // Clears the static info and related-video caches so VideoActivity
                                // loads them for this video.
                                InfoFragment.infomation = "";
                                RelatedVideoFragment.relatedVideosTreeMap = null;
                                mContext.startActivity(intent);
                            }

                        }
                    }
                }
            });

            // In edit mode, a tap on the row flips the checkbox, which runs the selection listener
            // above. Otherwise the tap opens the player for this item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (downloadedVideos.editF == 1) {
                        if (checkBox.isChecked())
                            checkBox.setChecked(false);
                        else
                            checkBox.setChecked(true);
                    } else {
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        if (mcqTabValues.getId() != 0) {
                            intent.putExtra("subjectId", "" + mcqTabValues.getId());
                            intent.putExtra("paper", "0");
                            Constant.videoID = "" + mcqTabValues.getId();
                            Constant.paperIs = 0;
                        } else {
                            intent.putExtra("subjectId", "" + mcqTabValues.getTopicName());
                            intent.putExtra("paper", "1");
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
     * The adapter position of the row with the active download, or -1 when there is none. It is
     * reset when a download is paused or the device is offline, and set again on resume.
     */
    int positionVideo = -1;

    /**
     * Removes files and the database record only for videos that isVideoNewDownload does not flag,
     * and only when filesDir/<id> is a directory. For flagged videos nothing is deleted here, and
     * a toast appears only when offline.
     */
    public void deleteVideo(final McqTabValues mcqTabValuesTemp) {
        if (databaseHandlerVideo == null) {
            databaseHandlerVideo = new DatabaseHandlerVideo();
        }
        if (mContext != null && databaseHandlerVideo != null) {
            if (!databaseHandlerVideo.isVideoNewDownload(mcqTabValuesTemp.getStatusText(), mContext)) {
                File dir = new File(mContext.getFilesDir().getPath() + "/" + mcqTabValuesTemp.getStatusText());
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();
                    }

                    VideoDownload videoDownload = new VideoDownload();
                    videoDownload.setUniqueId(mcqTabValuesTemp.getStatusText());
                    databaseHandlerVideo.deleteVideo(mContext, videoDownload);

                }
            } else {
                if (!Connectivity.isConnected(mContext)) {
                    Toast.makeText(mContext, "No internet Connection found", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * stop selects the action taken after the server replies: 1 pauses, 3 removes, and any other
     * value resumes. textStatus and textStatusShow are the row views that are updated. The work
     * runs in the Volley callback, so nothing changes until the reply arrives.
     */
    public void getUrl(final String uniqueId, final TextView textStatus, final int stop, final int fromNewDownload, final int resolution, final TextView textStatusShow, final int aws, final McqTabValues mcqTabValuesTemp) {
        try {
            if (Connectivity.isConnected(mContext)) {
                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        try {

                            VolleyOperations volleyOperations = new VolleyOperations();
                            // Only a reply whose status is the string "true" is acted on. Any
                            // other reply, and any JSONException, leaves the state unchanged.
                            if (response.getString("status").equals("true")) {
                                // Converts the reply's videoCDN value to a URL with the activity's
                                // apikey. The optional newVideoCDN value goes through the same
                                // conversion.
                                String urlCdn = volleyOperations.getVideoCdn(response.getString("videoCDN"), downloadedVideos.apikey);
                                String newUrlCdn = "";
                                if (response.has("newVideoCDN")) {
                                    newUrlCdn = volleyOperations.getVideoCdn(response.getString("newVideoCDN"), downloadedVideos.apikey);
                                }
                                Uri uri;
                                int fromAws = 0;
                                // A non-empty newVideoCDN is preferred and marks fromAws as 1.
                                // Otherwise videoCDN is used with fromAws 0.
                                if (newUrlCdn != null && !newUrlCdn.equals("")) {
                                    uri = Uri.parse(newUrlCdn);
                                    fromAws = 1;
                                } else
                                    uri = Uri.parse(urlCdn);

                                // Pause. The uri path serves as the download id in
                                // DownloadService. If the stored fromAws value differs from the
                                // current one, the download was started from the other URL, so
                                // that URL's path is used. For example, stored 0 with a new CDN
                                // present uses urlCdn.
                                if (stop == 1) {
                                    if (Constant.videoDownloadHashMapInProgres.containsKey(uniqueId))
                                        Constant.videoDownloadHashMapInProgres.remove(uniqueId);
                                    if (fromAws == databaseHandlerVideo.fromAws(mContext, uniqueId)) {
                                        DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, uri.getPath(), 1, false);
                                        positionVideo = -1;
                                        notifyDataSetChanged();
                                    } else {
                                        if (fromAws == 1) {
                                            uri = Uri.parse(urlCdn);
                                        } else {
                                            uri = Uri.parse(newUrlCdn);
                                        }
                                        DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, uri.getPath(), 1, false);
                                        positionVideo = -1;
                                        notifyDataSetChanged();
                                    }
                                    // A null textStatus means no row views were passed. Edit mode
                                    // is then turned off and the whole list is redrawn.
                                    if (textStatus != null) {
                                        textStatus.setText(R.string.icon_play);
                                        textStatusShow.setText("Download Paused");
                                    } else {
                                        downloadedVideos.editF = 0;
                                        notifyDataSetChanged();
                                    }
                                } else if (stop == 3) {

                                    // Remove. Local files are deleted, the service download is
                                    // removed using the same id choice as for pause, and the
                                    // database record is deleted. The list then goes back into
                                    // edit mode.
                                    File dir = new File(mContext.getFilesDir().getPath() + "/" + uniqueId);
                                    if (dir.isDirectory()) {
                                        String[] children = dir.list();
                                        for (int i = 0; i < children.length; i++) {
                                            new File(dir, children[i]).delete();
                                        }

                                    }

                                    if (fromAws == databaseHandlerVideo.fromAws(mContext, uniqueId)) {
                                        DownloadService.sendRemoveDownload(mContext, DemoDownloadService.class, uri.getPath(), false);
                                    } else {
                                        if (fromAws == 1) {
                                            uri = Uri.parse(urlCdn);
                                        } else {
                                            uri = Uri.parse(newUrlCdn);
                                        }
                                        DownloadService.sendRemoveDownload(mContext, DemoDownloadService.class, uri.getPath(), false);
                                    }


                                    VideoDownload videoDownload = new VideoDownload();
                                    videoDownload.setUniqueId(uniqueId);
                                    databaseHandlerVideo.deleteVideo(mContext, videoDownload);
                                    downloadedVideos.editF = 1;
                                    notifyDataSetChanged();
                                } else {
                                    // Resume. The id is added to the shared map if it is missing.
                                    // If it is the only entry, the row shows the pause icon as the
                                    // active download. Otherwise it shows as queued.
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

                                    // The service is contacted only for earlier downloads
                                    // (fromNewDownload == 1). For other callers, only the map and
                                    // the icons change.
                                    if (fromNewDownload == 1) {
                                        if (downloadedVideos.databaseHandlerVideo != null) {
                                            // When the stored source matches, stop reason 0 is set
                                            // so the download can resume. If the source changed,
                                            // VideoActivity starts instead with startDownload set
                                            // to 1.
                                            if (fromAws == downloadedVideos.databaseHandlerVideo.fromAws(mContext, uniqueId)) {

                                                if (mcqTabValuesTemp.getUrlEncPath() != null && !mcqTabValuesTemp.getUrlEncPath().equals("")) {
                                                    // Uses the first 32 characters of apikey as the IV
                                                    // to decode the item's stored path. apikey therefore
                                                    // needs at least 32 characters. The decoded path is
                                                    // trimmed and used as the download id.
                                                    String iv = downloadedVideos.apikey.substring(0, 32);
                                                    String urlDownload = CommonForVolley.GetData(mcqTabValuesTemp.getUrlEncPath(), iv);
                                                    uri = Uri.parse(urlDownload);
                                                    DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, uri.getPath().trim(), 0, false);
                                                } else {
                                                    DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, uri.getPath(), 0, false);
                                                }
                                                // Marks the resumed row as active, using the
                                                // position saved in onBindViewHolder.
                                                positionVideo = mcqTabValuesTemp.getLayout_changePos();
                                                notifyDataSetChanged();
                                            } else {
                                                Intent intent = new Intent(mContext, VideoActivity.class);
                                                VideoActivity.startDownload = 1;
                                                if (mcqTabValuesTemp != null) {
                                                    if (mcqTabValuesTemp.getId() != 0) {
                                                        intent.putExtra("subjectId", "" + mcqTabValuesTemp.getId());
                                                        intent.putExtra("paper", "0");
                                                        Constant.videoID = "" + mcqTabValuesTemp.getId();
                                                        Constant.paperIs = 0;
                                                    } else {
                                                        intent.putExtra("subjectId", "" + mcqTabValuesTemp.getTopicName());
                                                        intent.putExtra("paper", "1");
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

                    @Override
                    public void notifyError(String requestType, VolleyError error) {

                    }
                };
                HelperVolley mVolleyService = new HelperVolley(mResultCallback, mContext);
                // The request is sent only when a user is set. It carries the unique id, the
                // user's email, the app name, the API key and the Firebase token when an instance
                // exists.
                if (downloadedVideos.user != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("uniqueID", uniqueId);
                    params.put("android", "1");
                    params.put("email", downloadedVideos.user.getEmail());
                    params.put("appName", Constant.appName);
                    params.put("platform", "android");
                    params.put("version", "17");
                    params.put("apiKey", downloadedVideos.apikey);
                    if (FirebaseInstanceId.getInstance() != null)
                        params.put("token", FirebaseInstanceId.getInstance().getToken());

                    mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://api.example/getVideoCDN", null, params);
                }

            } else {
                // When offline, every download is stopped through a null id, no row stays marked
                // active, the list is redrawn, and a toast is shown.
                DownloadService.sendSetStopReason(mContext, DemoDownloadService.class, null, 1, false);
                positionVideo = -1;
                notifyDataSetChanged();
                Toast.makeText(mContext, "You are not connected to Internet ", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ignored) {
        }
    }
}
