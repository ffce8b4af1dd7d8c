/*
 * Stores blog posts in the blog table and reads them back, getting the database from DataProvider
 * and keeping paging state in the static Constant fields lastBlogId, blogAddFlag and blogCounter.
 * Text columns are written as given and passed through CommonForVolley.GetData with the caller's
 * key when read. getBlogArray and searchBlog both move lastBlogId to the last row they return, and
 * getBlogArray only returns ids below it when blogAddFlag is 1.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.Blog;

import java.util.ArrayList;

public class DatabaseHandlerBlog {



    /**
     * When value is 0 and more than 30 rows exist, everything but the 30 highest ids is deleted
     * and blogCounter is reset to 1; for example, 45 rows lose the 15 lowest ids. The trim runs
     * before the inserts, so the table can hold more than 30 rows afterwards.
     */
    public void insertBlog(ArrayList<Blog> blogArray,Context context, int value){
        DataProvider dataProvider=new DataProvider();
        SQLiteDatabase database=dataProvider.getDataBaseManager(context);
        if(value==0){
            // keep only the 30 newest blogs
            Cursor cursor=database.rawQuery("SELECT Count(*) FROM blog",null);
            if(cursor.moveToFirst()){
                if(cursor.getInt(0)>30){
                    String query="delete from blog where id not in (select id from blog order by id desc limit 30)";
                    database.execSQL(query);
                    Constant.blogCounter=1;
                }

            }
            cursor.close();
        }
        for(int i=0;i<blogArray.size();i++){
            // INSERT OR REPLACE overwrites a row that clashes on a key, so reloading the same ids
            // updates them instead of failing. The key positions must match the indexes read back:
            // 0 id, 1 to 5 text, 6 course id, 7 orderShow.
            String query="INSERT OR REPLACE INTO blog("+ Constant.blogTableNameKeys[0]+","+ Constant.blogTableNameKeys[1]+", "+Constant.blogTableNameKeys[2]+","+Constant.blogTableNameKeys[3]+","+Constant.blogTableNameKeys[4]+","+Constant.blogTableNameKeys[5]+","+ Constant.blogTableNameKeys[6]+","+Constant.blogTableNameKeys[7]+")" +
                    " values (?,?,?,?,?,?,?,?)";
            database.execSQL(query, new Object[]{blogArray.get(i).getId(), blogArray.get(i).getName(), blogArray.get(i).getImage(), blogArray.get(i).getIntro(),
                    blogArray.get(i).getFullText(), blogArray.get(i).getDate(), blogArray.get(i).getCourseId(), blogArray.get(i).getOrderShow()});
        }
    }

    public ArrayList<Blog> getBlogArray(Context context,String secertKey,int courseId,int value){
        ArrayList<Blog> blogArrayList=new ArrayList<>();
        CommonForVolley commonForVolley=new CommonForVolley();
        String query="";
        // Paging: a remembered lastBlogId with blogAddFlag 1 limits the result to lower ids;
        // either way only courseId rows are returned, sorted by the key 7 column descending.
        if(Constant.lastBlogId!=0&&Constant.blogAddFlag==1){
            query="SELECT  * FROM blog where "+Constant.blogTableNameKeys[6]+" = "+courseId+" and id<"+Constant.lastBlogId+" ORDER BY "+Constant.blogTableNameKeys[7]+" DESC , null";
        }else {
            query="SELECT  * FROM blog where "+Constant.blogTableNameKeys[6]+" = "+courseId+" ORDER BY "+Constant.blogTableNameKeys[7]+" DESC , null";
        }
        DataProvider dataProvider=new DataProvider();
        SQLiteDatabase database=dataProvider.getDataBaseManager(context);
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // This is overwritten on every row, so after the loop it holds the id of the last
                // row returned, which bounds the next paged call.
                Constant.lastBlogId=cursor.getInt(0);
                Blog blog=new Blog();
                blog.setId(cursor.getInt(0));
                // Appending an empty string turns a null column into the text null before GetData
                // sees it.
                blog.setName(commonForVolley.GetData(cursor.getString(1)+"",secertKey));
                blog.setImage(commonForVolley.GetData(cursor.getString(2)+"",secertKey));
                blog.setIntro(commonForVolley.GetData(cursor.getString(3)+"",secertKey));
                blog.setFullText(commonForVolley.GetData(cursor.getString(4)+"",secertKey));
                blog.setDate(commonForVolley.GetData(cursor.getString(5)+"",secertKey));
                blog.setCourseId(cursor.getInt(6));
                blog.setOrderShow(cursor.getInt(7));
                blogArrayList.add(blog);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Cursor cursor1=database.rawQuery("Select count(id) from blog",null);
        if(cursor1.moveToFirst()){
            // Counts the rows of every course and uses integer division, so 65 rows give 2 and
            // fewer than 30 give 0.
            Constant.blogCounter=cursor1.getInt(0)/30;
        }
        cursor1.close();
        return blogArrayList;
    }

    /**
     * Returns null when no row's key 0 column equals id.
     */
    public Blog getBlog(String secertKey,int id, Context context){
        String query="SELECT  * FROM blog where "+Constant.blogTableNameKeys[0]+" = "+id;
        Blog blog=null;
        DataProvider dataProvider=new DataProvider();
        SQLiteDatabase database=dataProvider.getDataBaseManager(context);
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                blog=new Blog();
                blog.setId(cursor.getInt(0));
                blog.setName(CommonForVolley.GetData(cursor.getString(1)+"",secertKey));
                blog.setImage(CommonForVolley.GetData(cursor.getString(2)+"",secertKey));
                blog.setIntro(CommonForVolley.GetData(cursor.getString(3)+"",secertKey));
                blog.setFullText(CommonForVolley.GetData(cursor.getString(4)+"",secertKey));
                blog.setDate(CommonForVolley.GetData(cursor.getString(5)+"",secertKey));
                blog.setCourseId(cursor.getInt(6));
                blog.setOrderShow(cursor.getInt(7));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return blog;
    }

    /**
     * The text is wrapped in % and bound as an argument, so a % or _ in it also acts as a
     * wildcard. Matching runs on name, intro and full text as stored, before GetData is applied.
     */
    public ArrayList<Blog> searchBlog(String text, SQLiteOpenHelper databaseHandler,int courseId,String secertKey){
        ArrayList<Blog> blogArrayList=new ArrayList<>();
        CommonForVolley commonForVolley=new CommonForVolley();
        String query="SELECT  * FROM blog where "+Constant.blogTableNameKeys[6]+" = "+courseId+" and ("+ Constant.blogTableNameKeys[1]+" like ? or "+(Constant.blogTableNameKeys[3])+" like ? or "+(Constant.blogTableNameKeys[4])+" like ? ) ORDER BY "+Constant.blogTableNameKeys[7]+" DESC , null";
        String pattern="%"+text+"%";
        SQLiteDatabase database=databaseHandler.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{pattern, pattern, pattern});
        if (cursor.moveToFirst()) {
            do {
               Constant.lastBlogId=cursor.getInt(0);
                Blog blog=new Blog();
                blog.setId(cursor.getInt(0));
                blog.setName(commonForVolley.GetData(cursor.getString(1)+"",secertKey));
                blog.setImage(commonForVolley.GetData(cursor.getString(2)+"",secertKey));
                blog.setIntro(commonForVolley.GetData(cursor.getString(3)+"",secertKey));
                blog.setFullText(commonForVolley.GetData(cursor.getString(4)+"",secertKey));
                blog.setDate(commonForVolley.GetData(cursor.getString(5)+"",secertKey));
                blog.setCourseId(cursor.getInt(6));
                blog.setOrderShow(cursor.getInt(7));
                blogArrayList.add(blog);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return blogArrayList;
    }

    /**
     * Builds new Blog objects from the given ones by passing each text field through GetData;
     * courseId is set to 1 for every result, whatever the source held.
     */
    public ArrayList<Blog> updateSearchBlog(ArrayList<Blog> arrayList,String secertKey){
        ArrayList<Blog> blogArrayList=new ArrayList<>();
        for(int i=0;i<arrayList.size();i++){
            Blog blog=new Blog();
            blog.setId(arrayList.get(i).getId());
            blog.setName(CommonForVolley.GetData(arrayList.get(i).getName(),secertKey));
            blog.setImage(CommonForVolley.GetData(arrayList.get(i).getImage(),secertKey));
            blog.setIntro(CommonForVolley.GetData(arrayList.get(i).getIntro(),secertKey));
            blog.setFullText(CommonForVolley.GetData(arrayList.get(i).getFullText(),secertKey));
            blog.setDate(CommonForVolley.GetData(arrayList.get(i).getDate(),secertKey));
            blog.setCourseId(1);
            blog.setOrderShow(arrayList.get(i).getOrderShow());
            blogArrayList.add(blog);
        }
        return blogArrayList;
    }
}
