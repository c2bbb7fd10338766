/*
 * Seeds the score table directly, opens the scores popup from the home menu and checks which rows
 * each side's button lists, in what order, how their seconds are shown, and when the no-record
 * text appears.
 */
package com.landaria.btsgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScroesTest {

    /**
     * Joins the texts of one table row's cells with single spaces; rows carry no side column, so a
     * row reads moves, time, points and name.
     */
    static String row(View popup, int index) {
        TableRow row = (TableRow) ((TableLayout) popup.findViewById(R.id.tableData)).getChildAt(index);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) cells.append(((TextView) row.getChildAt(i)).getText()).append(' ');
        return cells.toString().trim();
    }

    @Test
    public void tableShowsTheChosenSideBestPointsFirst() {
        SQLiteDatabase db = new DatabaseHelper(SliderVerticalTest.app(), "DBPuntuacion", null, 1).getWritableDatabase();
        // Two rows are for side 3 and one is for side 4; 3725 seconds is 1 hour, 2 minutes and 5
        // seconds, and 75 seconds is 1 minute 15.
        Object[][] rows = {{3, 10, 75, 500, "Ana"}, {3, 12, 3725, 800, "Bea"}, {4, 20, 5, 900, "Cid"}};
        for (Object[] values : rows) {
            db.execSQL("INSERT INTO Puntuacion (codigo, toques, tiempo, puntos, nombre) VALUES (?, ?, ?, ?, ?)", values);
        }
        db.close();

        HomeActivityTest.home().findViewById(R.id.btnScores).performClick();
        View popup = shadowOf(SliderVerticalTest.app()).getLatestPopupWindow().getContentView();
        TableLayout table = popup.findViewById(R.id.tableData);
        View noRecord = popup.findViewById(R.id.tvNoRecordFound);
        // The popup opens on the side-3 rows only, with the 800-point row above the 500-point one,
        // and times under an hour shown as mm:ss.
        assertEquals(2, table.getChildCount());
        assertEquals("12 1:02:05 800 Bea", row(popup, 0));
        assertEquals("10 01:15 500 Ana", row(popup, 1));
        assertEquals(View.GONE, noRecord.getVisibility());

        popup.findViewById(R.id.button2).performClick();
        assertEquals(1, table.getChildCount());
        assertEquals("20 00:05 900 Cid", row(popup, 0));
        assertEquals(View.GONE, noRecord.getVisibility());

        popup.findViewById(R.id.button3).performClick();
        assertEquals(0, table.getChildCount());
        assertEquals(View.VISIBLE, noRecord.getVisibility());
    }
}
