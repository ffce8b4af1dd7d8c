/*
 * These Robolectric tests cover the local SQLite store. Opening DatabaseHandler creates the schema
 * at version 5 with at least the four listed tables. DataHandlerUser stores a User whose email and
 * name are encrypted and, given the same key, reads them back in plain form.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstOpenCreatesTheSchema() {
        // The first getReadableDatabase on a fresh app runs the schema creation.
        SQLiteDatabase db = new DatabaseHandler(context).getReadableDatabase();
        Set<String> tables = new HashSet<>();
        Cursor cursor = db.rawQuery("select name from sqlite_master where type = 'table'", null);
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        assertEquals(5, db.getVersion());
        // containsAll lets other tables, such as Android's own metadata table, pass; the found set
        // is printed on failure.
        assertTrue(tables.toString(), tables.containsAll(java.util.Arrays.asList(
                "userTable", "treasures", "overAllAnalysisTableName", "subjectWiseAnalysisTableName")));
    }

    @Test
    public void userRoundTripsWithItsEncryptedFields() {
        // Each run uses a new random key and IV.
        String key = CommonForVolley.GenerateRendomKey();
        String iv = CommonForVolley.GenerateIVKey();
        User user = new User();
        user.setId(7);
        // The stored form puts the IV in front of the ciphertext, because getUser below is given
        // only the key.
        user.setEmail(iv + CommonForVolley.encrypt(key, iv, "asha@example.com"));
        user.setFullName(iv + CommonForVolley.encrypt(key, iv, "Asha Rao"));
        SharedPreferences prefs = context.getSharedPreferences("physiology", Context.MODE_PRIVATE);

        new DataHandlerUser().insertUser(user, context, prefs, 1, context);
        // The user is read through a new DatabaseHandler and decrypted with the same key.
        User stored = new DataHandlerUser().getUser(new DatabaseHandler(context), key);

        assertEquals("asha@example.com", stored.getEmail());
        assertEquals("Asha Rao", stored.getFullName());
        // A course id of 0 is stored as 1; a fresh login keeps the user's id in the prefs.
        assertEquals(1, stored.getCourseId());
        assertEquals(7, prefs.getInt("userId", 0));
    }
}
