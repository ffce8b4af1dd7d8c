/*
 * Keeps video watch progress, offline download records and usage credits in local SQLite tables,
 * and sends progress to a remote endpoint. Progress enters through insertVideo into videoTable.
 * From there it goes to the server through updateServer and, as a percentage, into mcqTabValues
 * through updateWatched; getVideo and getPercentage read it back. Download state lives in
 * videoDownloadTable: the two updateVideoDownload overloads write it, and getDownloadStatus,
 * getUrl, fromAws, isVideoNewDownload and getDownloadStatusVideo read it. getCredits turns the
 * rows of appUsedTable and videoCreditsTable into JSON arrays, and updateCredits and
 * updateVideoCreditsSetToDefault delete them. Most methods swallow exceptions and return their
 * default, so a failed query looks the same as an empty table.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.model.VideoDownload;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; each method opens its database through a new DataProvider or a passed
 * SQLiteOpenHelper, so instances can be created freely.
 */
public class DatabaseHandlerVideo {

    public DatabaseHandlerVideo(){
    }

    /**
     * Records a playback position for video.getUniqueId() in videoTable, using the database from
     * context1. When the user is logged in, it also sends the position to the server and to the
     * percentage in mcqTabValues. In a videoTable row, column 1 is the stored watched value and
     * column 2 the stored total, in the order the inserts below write them.
     */
    public void insertVideo(Video video, Context context , String email , Context context1 , int isLoggedIn , int netEnabled , String apiKey){
        try{
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase dataBaseManager = dataProvider.getDataBaseManager(context1);

            String selectQuery = "select * from videoTable where cdn=?";
            Cursor cursor = dataBaseManager.rawQuery(selectQuery, new String[]{String.valueOf(video.getUniqueId())});
            if(cursor.moveToFirst()){
                do{
                    // Stored watched equal to stored total (an exact string match, so "120" and
                    // "120.0" differ) means the row already shows the video finished. The local
                    // row is left as is and only the server is told, whether or not isLoggedIn is
                    // 1.
                    if(cursor.getString(1).equals(cursor.getString(2))){
                        updateServer( email , video.getUniqueId() , video.getWatched() ,context1 , apiKey, video.getMarkCompleteManual());
                    }else{
                        // INSERT OR REPLACE replaces the old row only when the schema puts a
                        // unique key on cdn; otherwise it adds a second row with the same cdn, and
                        // getVideo and getPercentage then use the last row they read.
                        String query = "INSERT OR REPLACE INTO videoTable(cdn,watched,total) values (?,?,?)";
                       dataBaseManager.execSQL(query, new Object[]{String.valueOf(video.getUniqueId()), String.valueOf(video.getWatched()), String.valueOf(video.getTotal())});

                        // The server and mcqTabValues are only updated for a logged-in user
                        // (isLoggedIn == 1); a guest's progress stays in videoTable alone.
                        if(isLoggedIn==1) {
                            updateServer( email , video.getUniqueId() , video.getWatched() ,context1 , apiKey ,video.getMarkCompleteManual());
                            updateWatched(video , context1);
                        }
                    }
                }while(cursor.moveToNext());
                cursor.close();
            }else{
                cursor.close();
                String query = "INSERT OR REPLACE INTO videoTable(cdn,watched,total) values (?,?,?)";
                dataBaseManager.execSQL(query, new Object[]{String.valueOf(video.getUniqueId()), String.valueOf(video.getWatched()), String.valueOf(video.getTotal())});
                if(isLoggedIn==1) {
                    updateServer( email , video.getUniqueId() , video.getWatched() ,context1 , apiKey ,video.getMarkCompleteManual());
                    updateWatched(video , context1);
                }
            }
        }catch(Exception e){

        }
    }

    /**
     * Sends one video's progress as a fire-and-forget POST. Both callbacks are empty, so success
     * and failure are ignored and nothing is retried. The values go as form fields through
     * HelperVolley under request type "POSTCALL"; position is sent as given, and
     * markCompleteManually as its decimal text.
     */
    public void updateServer(String email , final String videos , String position , Context context , String apiKey , int markCompleteManually){
        try{
            IResult mResultCallback = null;
            HelperVolley mVolleyService = null;
            mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType,JSONObject response) {
                }

                @Override
                public void notifyError(String requestType,VolleyError error) {
                }
            };
            mVolleyService = new HelperVolley(mResultCallback,context);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("email", email);
            params.put("platform", "android");
            params.put("appName", Constant.appName );
            params.put("videoID", videos);
            params.put("progress", position);
            params.put("apiKey", apiKey);
            params.put("isManuallyMarked",markCompleteManually+"");
            String url = "https://api.coaching.example/prepare/updateVideoProgress";
            mVolleyService.postDataVolleyJsonParams("POSTCALL",url , null ,params );
        }catch(Exception e){

        }
    }

    /**
     * Turns the video's watched/total into a whole percentage and stores it in
     * mcqTabValues.isActive, on the row whose statusText equals the video id. Example: watched
     * "30" and total "120" give 30 / 120 * 100 = 25. A total of "0" makes the quotient infinite
     * (NaN for 0/0), which the int cast turns into Integer.MAX_VALUE (or 0).
     */
    public void updateWatched(Video video , Context context){
        int pos = 0;
        try{
            try{
                if(video.getWatched()!=null){
                    if(video.getWatched()!=null){
                        if(video.getTotal()!=null){
                            double watched  = Double.parseDouble(video.getWatched());
                            double total = Double.parseDouble(video.getTotal());
                            pos = (int) (watched / total * 100);
                        }
                    }
                }
            }catch(Exception e){
                // unparsable progress leaves the percentage at 0
            }
            // A manual completion overrides the computed value, so 25 becomes 100. This also
            // applies when parsing failed above.
            if(video.getMarkCompleteManual()==1){
                pos = 100;
            }
            // A zero percentage is written only when needToSave is 1; otherwise a 0 never reaches
            // the stored value.
            if(pos!=0||video.getNeedToSave()==1){
                DataProvider dataProvider = new DataProvider();
                SQLiteDatabase dataBaseManager = dataProvider.getDataBaseManager(context);
                // pos is written into the SQL text as an int; only the id is bound.
                String updateQuery = "update mcqTabValues set isActive = "+pos+" where statusText=?";

                dataBaseManager.execSQL(updateQuery, new Object[]{String.valueOf(video.getUniqueId())});
            }
        }catch(SQLiteDatabaseLockedException e){

        }catch(IllegalStateException e){

        }catch(Exception e){

        }
    }

    /**
     * Rebuilds a Video for uniqueId from videoTable and, for a logged-in user with a loaded
     * player, from the percentage in mcqTabValues. It returns null when neither source has data,
     * and the partly built video when a later step fails.
     */
    public Video getVideo(SQLiteOpenHelper db, String uniqueId , int isLoggedIn , PlayerView simpleExoPlayerView){
        Video video = null;
        try{
            String selectQuery = "";
            if(isLoggedIn==1){
                // selectQuery stays empty when the user is not logged in; it only runs inside the
                // isLoggedIn branch below.
                selectQuery = "select isActive from mcqTabValues where statusText=?";
            }
            SQLiteDatabase writableDatabase = db.getReadableDatabase();
            Cursor cursor1 = writableDatabase.rawQuery("select * from videoTable where cdn=?", new String[]{String.valueOf(uniqueId)});
            // When several rows share the id, the last row's values win.
            if(cursor1.moveToFirst()){
                do{
                    video = new Video();
                    video.setCdn(uniqueId);
                    video.setWatched(cursor1.getString(1));
                    video.setTotal(cursor1.getString(2));
                }while(cursor1.moveToNext());
            }
            cursor1.close();

            if(isLoggedIn==1){
                if(simpleExoPlayerView!=null){
                    try{
                        // Without a player or a positive duration the stored percentage cannot be
                        // turned back into a position, so the videoTable result is returned as is.
                        // ExoPlayer reports an unknown duration as a negative value, which the
                        // check below also catches.
                        if(simpleExoPlayerView.getPlayer()==null){
                            return video;
                        }
                        long totalVideoLength = simpleExoPlayerView.getPlayer().getDuration();
                        if(totalVideoLength<=0){
                            return video;
                        }

                        Cursor cursor = writableDatabase.rawQuery(selectQuery, new String[]{String.valueOf(uniqueId)});
                        if(cursor.moveToFirst()){
                            do {
                                int isActive = cursor.getInt(0);
                                // watched position from the stored percentage
                                if(isActive!=0){
                                    // isActive is multiplied by the long duration before dividing,
                                    // so the product stays in long range and rounds down: 25
                                    // percent of 120000 ms gives 30000. This value replaces any
                                    // watched value read from videoTable, while a total read from
                                    // videoTable is kept.
                                    long watchedInLong = (isActive*totalVideoLength)/100;
                                    // When videoTable had no row, the player's duration becomes
                                    // the total, so watched and total share a unit.
                                    if(video==null){
                                        video = new Video();
                                        video.setCdn(uniqueId);
                                        video.setTotal(""+simpleExoPlayerView.getPlayer().getDuration());
                                    }
                                    video.setWatched(""+watchedInLong);
                                }
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }catch(Exception e){

                    }
                }
            }


        }catch(Exception e){

        }
        return video;
    }

    /**
     * Returns the watched percentage from videoTable using the same formula as updateWatched,
     * truncated to int. It returns 0 when there is no row, a value is null or cannot be parsed, or
     * the query fails. When several rows match, the last one that parses wins.
     */
    public int getPercentage(SQLiteOpenHelper db, String uniqueId ) {
        int percentage = 0;
        try{
            SQLiteDatabase writableDatabase = db.getReadableDatabase();
            Cursor cursor1 = writableDatabase.rawQuery("select * from videoTable where cdn=?", new String[]{String.valueOf(uniqueId)});
            if (cursor1.moveToFirst()) {
                do {
                    Video video = new Video();
                    video.setUniqueId(uniqueId);
                    video.setWatched(cursor1.getString(1));
                    video.setTotal(cursor1.getString(2));
                    try {
                        if (video.getWatched() != null) {
                            if (video.getWatched() != null) {
                                if (video.getTotal() != null) {
                                    double watched = Double.parseDouble(video.getWatched());
                                    double total = Double.parseDouble(video.getTotal());
                                    percentage = (int) (watched / total * 100);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }

                } while (cursor1.moveToNext());
            }
            cursor1.close();
        }catch(Exception e){

        }

        return percentage;
    }


    /**
     * Returns the url column of videoDownloadTable for cnd, or "" when no row matches or the query
     * fails. The value is the composite string written by updateVideoDownload(VideoDownload,
     * Context), not a plain address.
     */
    public String getUrl(String cnd , Context context){
        String url = "";
        try{
            SQLiteDatabase dataBaseManager = new DataProvider().getDataBaseManager(context);
            String query = "select url from videoDownloadTable where cdn = ?";

            Cursor cursor = dataBaseManager.rawQuery(query, new String[]{String.valueOf(cnd)});

            if(cursor.moveToFirst()){
                do{
                    url = cursor.getString(0);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch(Exception e){

        }
        return url;
    }


    /**
     * Builds the download view for one video. Defaults are set first (status 0, fromPaper, time =
     * position, name from video) and then overwritten from the matching videoDownloadTable row, if
     * there is one. video must not be null, since getNameOfVideo() runs outside the try block.
     */
    public VideoDownload getDownloadStatus(Context context, String uniqueId, String paperName, Video video ,int fromPaper ,String position) {
        VideoDownload videoDownload = new VideoDownload();
        if(uniqueId!=""){
            videoDownload.setUniqueId(uniqueId);
        }
        videoDownload.setDownloadStatus(0);
        videoDownload.setFromPaper(fromPaper);
        videoDownload.setTime(position);
        videoDownload.setName(video.getNameOfVideo());
        try{
            SQLiteDatabase dataBaseManager = new DataProvider().getDataBaseManager(context);
            String selectQuery = "select * from  videoDownloadTable " + " where cdn=?";
            Cursor cursor = dataBaseManager.rawQuery(selectQuery, new String[]{String.valueOf(uniqueId)});
            if (cursor.moveToFirst()) {
                do {
                    // Logs the names of the first eight columns for each matching row, which helps
                    // check the positional reads below.
                    Log.e("columname" , cursor.getColumnName(0) + " 1  " + cursor.getColumnName(1) + "  2 " + cursor.getColumnName(2) + " "
                            + " 3 " + cursor.getColumnName(3) + "  4 " + cursor.getColumnName(4) + " 5 " + cursor.getColumnName(5) + "   6 " + cursor.getColumnName(6)
                            + "  7 " + cursor.getColumnName(7) );

                    // Columns are read by position: 1 status, 2 percentage, 3 resolution, 4 date,
                    // 5 aws, 6 newDownload, 7 url. Changing the table's column order changes which
                    // value lands in each field.
                    int downloadStatus = cursor.getInt(1);
                    int resolution = cursor.getInt(3);
                    String downloadPercentage = cursor.getString(2);
                    String date = cursor.getString(4);
                    int newDownload = cursor.getInt(6);
                    int fromAws = cursor.getInt(5);
                    // A null percentage becomes "0" so callers can always parse it.
                    if (downloadPercentage == null) {
                        videoDownload.setDownloadPerce("0");
                    } else {
                        videoDownload.setDownloadPerce(downloadPercentage);
                    }

                    // Both branches copy the stored status together with resolution and date.
                    if (downloadStatus == 1) {
                        // for advance download
                        videoDownload.setDownloadStatus(1);
                        videoDownload.setResolution(resolution);
                        videoDownload.setDate(date);
                    }else{
                        //for not advance download
                        videoDownload.setDownloadStatus(downloadStatus);
                        videoDownload.setResolution(resolution);
                        videoDownload.setDate(date);
                    }

                    videoDownload.setFromNewDownload(newDownload);
                    videoDownload.setAws(fromAws);
                    // A null url is set on the object as "".
                    if(cursor.getString(7)!=null && cursor.getString(7)!=""){
                        videoDownload.setUrl(cursor.getString(7));
                    }else{
                        videoDownload.setUrl("");
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch(Exception e){

        }
        // When no row was found, or the row's status is 0, the date field carries paperName
        // instead of a stored date.
        if(videoDownload.getDownloadStatus()==0){
            videoDownload.setDate(paperName);
        }
        return videoDownload;
    }

    /**
     * Collects every appUsedTable row into a JSON array using columns 1, 2, 3, 5 and 6; columns 0
     * and 4 are not sent. It returns an empty array when there are no rows or on failure.
     * updateCredits deletes these rows, so it belongs after the array has been used.
     */
    public  JSONArray getCredits(Context context){
        JSONArray jsonArray = new JSONArray();
        try{
            SQLiteDatabase dataBaseManager = new DataProvider().getDataBaseManager(context);


            String selectQuery = "select * from appUsedTable";
            Cursor cursor = dataBaseManager.rawQuery(selectQuery, null);
            if(cursor.moveToFirst()){
                do{
                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.put("id", cursor.getString(1) );
                        jsonObject.put("time", cursor.getString(2) );
                        jsonObject.put("slug", cursor.getString(3) );
                        jsonObject.put("subjectID", cursor.getString(5) );
                        jsonObject.put("topicID", cursor.getString(6) );
                    }catch(JSONException e){

                    }
                    // An object whose puts failed part way is still appended, holding the keys put
                    // before the failure.
                    jsonArray.put(jsonObject);
                }while(cursor.moveToNext());
            }
            cursor.close();

        }catch(Exception e){

        }
        return jsonArray;
    }

    /**
     * Collects videoCreditsTable rows with a positive credit into JSON. Following the column order
     * of the insert in updateVideoCredits, column 0 is cdn, 1 is speed and 2 is the credit; they
     * are sent as videoID, playSpeed and timeWatched. Rows with the same cdn come out as separate
     * entries.
     */
    public JSONArray getCredits(SQLiteOpenHelper db){
        JSONArray jsonArray = new JSONArray();
        try{
            SQLiteDatabase writableDatabase = db.getReadableDatabase();

            String selectQuery = "select * from  videoCreditsTable  where videoCredits>0";
            Cursor cursor = writableDatabase.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {

                    String id = cursor.getString(0);
                    int time = cursor.getInt(2);
                    String playSpeed = cursor.getString(1);
                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.put("videoID", ( id ));
                        jsonObject.put("timeWatched", ( time ));
                        jsonObject.put("playSpeed", ( playSpeed ) );
                    }catch(JSONException e){

                    }
                    jsonArray.put(jsonObject);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch(Exception e){

        }
        return jsonArray;
    }

    /**
     * Deletes every row with a non-zero credit, including the positive rows that
     * getCredits(SQLiteOpenHelper) returns. It must therefore run only after those rows have been
     * reported, or they are lost.
     */
    public void updateVideoCreditsSetToDefault(SQLiteOpenHelper db){
        try{
            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            String query = "delete from videoCreditsTable where videoCredits!=0";
            writableDatabase.execSQL(query);
        }catch(Exception e){

        }
    }

    /**
     * Appends one credit row per call with a plain INSERT, so repeated calls for the same video
     * add rows instead of summing them. currentCredit goes into the SQL text as an int. The id and
     * coms (stored as speed) are bound, and a null coms becomes the text "null" through
     * String.valueOf.
     */
    public void updateVideoCredits(VideoDownload videoDownload, SQLiteOpenHelper db, int currentCredit , String coms) {

        try{
            SQLiteDatabase dataBaseManager = db.getWritableDatabase();

            String query = "INSERT INTO videoCreditsTable(cdn,speed,videoCredits) values (?,?,"+currentCredit+") ";
            dataBaseManager.execSQL(query, new Object[]{String.valueOf(videoDownload.getUniqueId()), String.valueOf(coms)});
        }catch(Exception e){

        }
    }

    /**
     * Removes all appUsedTable rows, the same rows that getCredits(Context) reports.
     */
    public void updateCredits(Context context){
        try{
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase dataBaseManager = dataProvider.getDataBaseManager(context);

            String deleteQuery = "delete from appUsedTable";
            dataBaseManager.execSQL(deleteQuery);
        }catch(Exception e){

        }
    }

    /**
     * Only the videoDownloadTable row is deleted; a facultyDisplay row inserted for the same id
     * stays.
     */
    public void deleteVideo(Context context , VideoDownload videoDownload){

        try{
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase dataBaseManager = dataProvider.getDataBaseManager(context);

            String query = "delete from  videoDownloadTable  where cdn=?";
            dataBaseManager.execSQL(query, new Object[]{String.valueOf(videoDownload.getUniqueId())});
        }catch(Exception e){

        }

    }

    /**
     * Saves the download state for one video and, when fromPaper is 1, records it in
     * facultyDisplay. It changes the passed object in place: fromNewDownload, url and a null
     * percentage are all rewritten.
     */
    public void updateVideoDownload(VideoDownload videoDownload, Context context) {
        try{
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase dataBaseManager = dataProvider.getDataBaseManager(context);
            if(videoDownload.getDownloadStatus()==1){
                videoDownload.setFromNewDownload(1);
            }

            // The url is stored in encoded form, and getUrl returns it in that form. The api key
            // from shared preferences is cut to 32 characters; a shorter key makes substring
            // throw, and the catch then skips every write in this method.
            if(videoDownload.getUrl()!=null && !videoDownload.getUrl().equals("")){
                SharedPreferences sharedpreferences = context.getSharedPreferences("physiology", Context.MODE_PRIVATE);
                String apiKey  = ( sharedpreferences.getString( Constant.apiKey , "") ).substring(0,32);
                new CommonForVolley();
                String iVKey = CommonForVolley.GenerateIVKey();
                String rendomKeyString = CommonForVolley.GenerateRendomKey();
                String encrypted = CommonForVolley.encrypt(apiKey , iVKey , videoDownload.getUrl());
                // Only the first 10 characters of the api key encrypted under the random key are
                // kept.
                apiKey = CommonForVolley.encrypt(rendomKeyString, iVKey, apiKey).substring(0, 10);
                // stored url: random key + IV + encrypted url + 10-char key check
                String urlNew = rendomKeyString + iVKey + encrypted + apiKey;
                videoDownload.setUrl(urlNew);
            }else{
                videoDownload.setUrl("");
            }

            String selectQuery = "select * from  videoDownloadTable " + " where cdn=?";
            Cursor cursor = dataBaseManager.rawQuery(selectQuery, new String[]{String.valueOf(videoDownload.getUniqueId())});
            // An existing row keeps its resolution, date and url; only status, percentage, aws and
            // newDownload (forced to 1) change. Each pass of the loop runs the same update over
            // all rows with this cdn.
            if (cursor.moveToFirst()) {

                do {
                    if(videoDownload.getDownloadPerce()==null){
                        videoDownload.setDownloadPerce("0");
                    }
                    String updateQuery = "update videoDownloadTable set downloadStatus = " + videoDownload.getDownloadStatus() + " ,downloadPercentage = ?"
                     + ",newDownload = 1" + ",aws= "+videoDownload.getAws()+ " where cdn = ?";

                    dataBaseManager.execSQL(updateQuery, new Object[]{videoDownload.getDownloadPerce(), String.valueOf(videoDownload.getUniqueId())});
                } while (cursor.moveToNext());
                // The cursor is closed here when a row was found, and in the else branch otherwise.
                cursor.close();
            } else {
                cursor.close();
                if(videoDownload.getDownloadPerce()==null){
                    videoDownload.setDownloadPerce("0");
                }
                // A new row is created only for a resolution of at least 180; below that nothing
                // is inserted.
                if(videoDownload.getResolution()>=180){

                    // Status, resolution and aws are ints written into the SQL text; the id,
                    // percentage, date and encoded url are bound.
                    String insertQuery = "INSERT INTO videoDownloadTable(cdn,downloadStatus,downloadPercentage,resolution,date,newDownload,aws,url) values (?," + videoDownload.getDownloadStatus() + ",?," + videoDownload.getResolution() + ",?,1,"+videoDownload.getAws()+",?) ";
                    Log.e("query@@@@",insertQuery);
                    dataBaseManager.execSQL(insertQuery, new Object[]{String.valueOf(videoDownload.getUniqueId()), videoDownload.getDownloadPerce(), String.valueOf(videoDownload.getDate()), videoDownload.getUrl()});

                }
            }
            // facultyDisplay rows use the video id as the name key, with the video's name in
            // subject and its time in image.
            if(videoDownload.getFromPaper()==1){

                String query = "select * from  facultyDisplay " + " where name=?";
                Cursor cursor1 = dataBaseManager.rawQuery(query, new String[]{String.valueOf(videoDownload.getUniqueId())});
                if (cursor1.moveToFirst()) {

                    // The empty loop only walks the cursor; an existing row is left untouched.
                    do {
                    } while (cursor1.moveToNext());
                    cursor1.close();
                } else {
                    cursor1.close();
                    if(videoDownload.getResolution()>=180){

                        String insertQuery = "INSERT INTO facultyDisplay (name,subject,image) values (?,?,?) ";
                        dataBaseManager.execSQL(insertQuery, new Object[]{String.valueOf(videoDownload.getUniqueId()), String.valueOf(videoDownload.getName()), String.valueOf(videoDownload.getTime())});
                    }
                }
            }
        }catch(Exception e){

        }
    }

    /**
     * Does the same update-or-insert as the Context overload, but through the given helper. It
     * skips the url encoding, leaves newDownload alone and has no facultyDisplay step; a new row
     * takes the table's defaults for newDownload and url.
     */
    public void updateVideoDownload(VideoDownload videoDownload, SQLiteOpenHelper db) {
        try{
            SQLiteDatabase dataBaseManager = db.getWritableDatabase();

            String selectQuery = "select * from  videoDownloadTable " + " where cdn=?";
            Cursor cursor = dataBaseManager.rawQuery(selectQuery, new String[]{String.valueOf(videoDownload.getUniqueId())});
            if (cursor.moveToFirst()) {

                do {
                    if(videoDownload.getDownloadPerce()==null){
                        videoDownload.setDownloadPerce("0");
                    }
                    String updateQuery = "update videoDownloadTable set downloadStatus = " + videoDownload.getDownloadStatus() + " ,downloadPercentage = ?"
                            + ",aws= "+videoDownload.getAws()+ " where cdn = ?";

                    dataBaseManager.execSQL(updateQuery, new Object[]{videoDownload.getDownloadPerce(), String.valueOf(videoDownload.getUniqueId())});
                } while (cursor.moveToNext());
            } else {
                if(videoDownload.getDownloadPerce()==null){
                    videoDownload.setDownloadPerce("0");
                }
                if(videoDownload.getResolution()>=180){

                    String insertQuery = "INSERT INTO videoDownloadTable(cdn,downloadStatus,downloadPercentage,resolution,date,aws) values (?," + videoDownload.getDownloadStatus() + ",?," + videoDownload.getResolution() + ",?,"+videoDownload.getAws()+") ";
                    Log.e("query1111",insertQuery);
                    dataBaseManager.execSQL(insertQuery, new Object[]{String.valueOf(videoDownload.getUniqueId()), videoDownload.getDownloadPerce(), String.valueOf(videoDownload.getDate())});

                }
            }
            // This single close covers both branches.
            cursor.close();


        }catch(Exception e){

        }
    }

    /**
     * Returns the aws flag of the download row, or 0 when there is none or the query fails; when
     * several rows match, the last wins.
     */
    public int fromAws(Context context , String uniqueId){
        int fromAws = 0;
        try{
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase dataBaseManager = dataProvider.getDataBaseManager(context);
            String query = "select aws from videoDownloadTable where cdn = ?";

            Cursor cursor = dataBaseManager.rawQuery(query, new String[]{String.valueOf(uniqueId)});

            if(cursor.moveToFirst()){
                do{
                    fromAws = cursor.getInt(0);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch(Exception e){

        }
        return fromAws;
    }

    /**
     * Unlike the other readers, this method has no catch, so a database failure reaches the
     * caller. Only the first matching row is read, and a missing row counts as not new.
     */
    public boolean isVideoNewDownload(String uniqueId , Context context){
        String query = "select newDownload from videoDownloadTable where cdn = ?";
        DataProvider dataProvider = new DataProvider();
        SQLiteDatabase dataBaseManager = dataProvider.getDataBaseManager(context);
        Cursor cursor = dataBaseManager.rawQuery(query, new String[]{String.valueOf(uniqueId)});
        if(cursor.moveToFirst()){
            boolean isNew = cursor.getInt(0)==1?true:false;
            cursor.close();
            return isNew;
        }
        cursor.close();
        return false;
    }

    /**
     * count(*) yields exactly one row, so the loop runs once and returns the total number of
     * download rows, or 0 on failure.
     */
    public int shouldDownload(Context context) {
        int count =0 ;
        try{
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase dataBaseManager = dataProvider.getDataBaseManager(context);
            String selectCount = "select count(*)  from videoDownloadTable";
            Cursor cursor = dataBaseManager.rawQuery(selectCount, null);
            if (cursor.moveToFirst()) {

                do {
                    count = cursor.getInt(0);

                } while (cursor.moveToNext());

            }
            cursor.close();
        }catch(Exception e){

        }
        return count;
    }

    /**
     * Maps the stored status to a code: 0 for no row or a failed query, 1 when downloadStatus is
     * 1, and 2 for any other stored status. When several rows match, the last one decides.
     */
    public int getDownloadStatusVideo(Context context , String uniqueId , String name){
        int position = 0;
        try{
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase dataBaseManager = dataProvider.getDataBaseManager(context);
            String selectQuery = "select * from  videoDownloadTable  where cdn=?";
            Cursor cursor = dataBaseManager.rawQuery(selectQuery, new String[]{String.valueOf(uniqueId)});
            if(cursor.moveToFirst()) {
                do {
                    int result = cursor.getInt(1);
                    if (result == 1) {
                        position = 1;
                    } else {
                        position = 2;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch(Exception e){

        }
        return position;
    }

}
