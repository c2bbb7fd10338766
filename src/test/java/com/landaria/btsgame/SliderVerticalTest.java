/*
 * Plays SliderVertical boards through Robolectric touches and clicks: taps, drags, the win with
 * its score, vibration and save dialog, the photo view, in-game settings and the replay after a
 * grid size change. Settings go into the MisPreferencias preferences before a board starts, and
 * the asserts read the board's static fields, its views and the Puntuacion table. Solving rests on
 * taps, a breadth-first search that turns a 3x3 start order into the shortest list of cells to
 * tap.
 */
package com.landaria.btsgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SliderVerticalTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void setting(String key, int value) {
        // commit writes at once, so the board started next reads the value.
        app().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /** A board as the picture-pack screen starts it. */
    static SliderVertical board(int cells) {
        // Style -4 and posicion 3 with the name prefix girl_pack_ make the picture girl_pack_3, as
        // the photo view test checks.
        Intent intent = new Intent(app(), SliderVertical.class).putExtra("estilo", -4).putExtra("posicion", 3)
                .putExtra("nombre_ficha", "girl_pack_").putExtra("slide_cells", cells);
        return started(intent);
    }

    static SliderVertical started(Intent intent) {
        SliderVertical game = Robolectric.buildActivity(SliderVertical.class, intent).setup().get();
        // Running the main looper's queued work lets whatever the board posts during start-up
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    static void touch(int cell, int action, float rawX) {
        SliderVertical.principal[cell].dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, 1, 0));
    }

    /** Cells to tap, in order, that take a 3x3 start order to the solved board (tile 8 is the blank). */
    static List<Integer> taps(int[] start) {
        // parent is both the visited set and the way back; tapped holds the cell whose tap made
        // each state.
        Map<Long, Long> parent = new HashMap<>();
        Map<Long, Integer> tapped = new HashMap<>();
        long first = 0, goal = 0;
        for (int cell = 0; cell < 9; cell++) {
            // Four bits per cell pack the 9 tiles into 36 bits of a long; the goal has tile i in
            // cell i.
            first |= (long) start[cell] << 4 * cell;
            goal |= (long) cell << 4 * cell;
        }
        // The start must be solvable; otherwise the queue runs dry and unboxing the null that poll
        // returns throws a NullPointerException.
        ArrayDeque<Long> queue = new ArrayDeque<>(List.of(first));
        parent.put(first, first);
        while (!parent.containsKey(goal)) {
            long state = queue.poll();
            int blank = 0;
            while ((state >> 4 * blank & 15) != 8) blank++;
            for (int cell = 0; cell < 9; cell++) {
                // A cell can be tapped only when it is one row or one column from the blank; with
                // the blank in cell 4 these are cells 1, 3, 5 and 7.
                if (Math.abs(cell / 3 - blank / 3) + Math.abs(cell % 3 - blank % 3) == 1) {
                    long tile = state >> 4 * cell & 15;
                    // Clears both nibbles, then writes 8 into the tapped cell and its tile into
                    // the blank's, which swaps them.
                    long next = state & ~(15L << 4 * cell) & ~(15L << 4 * blank) | 8L << 4 * cell | tile << 4 * blank;
                    if (parent.putIfAbsent(next, state) == null) {
                        tapped.put(next, cell);
                        queue.add(next);
                    }
                }
            }
        }
        LinkedList<Integer> path = new LinkedList<>();
        // Walks parents back from the goal, putting each tap in front, so the list runs from the
        // start.
        for (long state = goal; state != first; state = parent.get(state)) path.addFirst(tapped.get(state));
        return path;
    }

    static void solveByTaps(SliderVertical game, int seconds) {
        List<Integer> taps = taps(game.number);
        // The first tap starts the clock, so the idle time before the other taps counts as the
        // seconds played.
        touch(taps.get(0), MotionEvent.ACTION_DOWN, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        for (int cell : taps.subList(1, taps.size())) touch(cell, MotionEvent.ACTION_DOWN, 1);
    }

    static SliderVertical wonBoard(int seconds) {
        // slide_on_touch 1 makes a tap move a tile, which the tap solver needs.
        setting("slide_on_touch", 1);
        SliderVertical game = board(9);
        solveByTaps(game, seconds);
        return game;
    }

    /** Drags the tile of cell 7 until its left margin is the given one, and lets it go. */
    static void dragCell7To(SliderVertical game, int margin) {
        // Half a tile and the board's offset, as the drag takes it, lie between the finger and the margin.
        int rawX = margin + SliderVertical.newWidth / 2 + game.screenWidth - game.widthBitmap;
        touch(7, MotionEvent.ACTION_DOWN, rawX);
        touch(7, MotionEvent.ACTION_MOVE, rawX);
        touch(7, MotionEvent.ACTION_UP, rawX);
    }

    /** A touch on the number size bar's thumb that is let go without a drag. */
    static void releaseSizeThumbUnmoved(PopupWindow settings) {
        SeekBar size = settings.getContentView().findViewById(R.id.seekZoomFont);
        shadowOf(size).getOnSeekBarChangeListener().onStartTrackingTouch(size);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
    }

    /**
     * Opens the same database name and version as the game, so it counts the rows the game saved.
     */
    static int scoreRows() {
        SQLiteDatabase db = new DatabaseHelper(app(), "DBPuntuacion", null, 1).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT count(*) FROM Puntuacion", null);
        cursor.moveToFirst();
        int rows = cursor.getInt(0);
        cursor.close();
        db.close();
        return rows;
    }

    static String text(SliderVertical game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void tapModeBoardSolvedByItsTapsIsWon() {
        setting("slide_on_touch", 1);
        SliderVertical game = board(9);
        Object tileOnFirstCell = SliderVertical.principal[0].getDrawable();

        // Cell 0 has no empty neighbour: nothing moves and no move is counted.
        touch(0, MotionEvent.ACTION_DOWN, 1);
        assertSame(tileOnFirstCell, SliderVertical.principal[0].getDrawable());
        assertEquals("Moves: 0", text(game, R.id.tvTries));

        // The shortest tap list's length is the move count the board must show.
        int moves = taps(game.number).size();
        solveByTaps(game, 12);
        assertTrue(SliderVertical.solved);
        // With relief on by default, the win puts lastTileRelief in the blank cell; with relief
        // off it is lastTileFramed, as the settings test shows.
        assertSame(SliderVertical.lastTileRelief, SliderVertical.principal[8].getDrawable());
        assertEquals("Moves: " + moves, text(game, R.id.tvTries));
        // The score is 900 less twice the moves and the seconds: 20 moves in 12 seconds give 848.
        assertEquals("Score: " + (900 - moves - moves - 12), text(game, R.id.tvTilesMoves));
        assertEquals(500, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void dragMovesTilePastMidpointOnly() {
        SliderVertical game = board(9);
        Object tile = SliderVertical.principal[7].getDrawable();
        int home = SliderVertical.principal[7].getLeft();
        // The blank starts in cell 8, just right of cell 7, and the midpoint lies half a tile left
        // of cell 8.
        int midpoint = SliderVertical.principal[8].getLeft() - SliderVertical.newWidth / 2;

        // One pixel short of the midpoint, the tile snaps back to its own margin.
        dragCell7To(game, midpoint - 1);
        assertSame(tile, SliderVertical.principal[7].getDrawable());
        assertNull(SliderVertical.principal[8].getDrawable());
        assertEquals(home, ((RelativeLayout.LayoutParams) SliderVertical.principal[7].getLayoutParams()).leftMargin);

        dragCell7To(game, midpoint);
        assertSame(tile, SliderVertical.principal[8].getDrawable());
        assertNull(SliderVertical.principal[7].getDrawable());
        assertEquals("Moves: 1", text(game, R.id.tvTries));
    }

    @Test
    public void winDialogSavesTypedNameAndKeepsItAsHint() {
        // 1000 seconds take the score below 0, so it is 100.
        SliderVertical game = wonBoard(1000);
        assertEquals("Score: 100", text(game, R.id.tvTilesMoves));
        // On a won board the photo button opens the dialog that asks for a name.
        game.findViewById(R.id.btnSeePhotoWon).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.rLayDialogComplete).getVisibility());
        ((EditText) game.findViewById(R.id.etEnterName)).setText("Ana");
        game.findViewById(R.id.btnOkay).performClick();
        // A second OK adds no row, as the count of 1 below shows.
        game.findViewById(R.id.btnOkay).performClick();

        SQLiteDatabase db = new DatabaseHelper(app(), "DBPuntuacion", null, 1).getWritableDatabase();
        Cursor row = db.rawQuery("SELECT codigo, toques, tiempo, puntos, nombre FROM Puntuacion", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // codigo holds the grid side, 3 for 9 cells.
        assertEquals(3, row.getInt(0));
        assertEquals(game.tries, row.getInt(1));
        assertEquals(1000, row.getInt(2));
        assertEquals(100, row.getInt(3));
        assertEquals("Ana", row.getString(4));
        row.close();
        db.close();

        game.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, game.findViewById(R.id.rLayDialogComplete).getVisibility());
        game.findViewById(R.id.btnSeePhotoWon).performClick();
        // The saved name comes back as the field's hint for the next win.
        assertEquals("Ana", ((EditText) game.findViewById(R.id.etEnterName)).getHint().toString());
        game.findViewById(R.id.btnHome).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNameWithNoSavedNameSavesNothing() {
        SliderVertical game = wonBoard(0);
        game.findViewById(R.id.btnSeePhotoWon).performClick();
        game.findViewById(R.id.btnOkay).performClick();
        assertEquals(0, scoreRows());
        // OK stays enabled when nothing is saved, so a name can still be typed.
        assertTrue(game.findViewById(R.id.btnOkay).isEnabled());
        game.findViewById(R.id.btnPlayAgain).performClick();
        assertEquals(SliderVertical.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoButtonShowsThePictureAndBackStepsOutToCategories() {
        SliderVertical game = board(9);
        game.findViewById(R.id.btnSeePhotoWon).performClick();
        assertEquals(View.GONE, game.rLayGrid.getVisibility());
        ImageView photo = game.findViewById(R.id.imgPlayPhoto);
        assertEquals(R.drawable.girl_pack_3, shadowOf(photo.getDrawable()).getCreatedFromResId());

        // The first Back only leaves the photo view for the grid; the second leaves the board for
        // the category menu.
        game.onBackPressed();
        assertEquals(View.VISIBLE, game.rLayGrid.getVisibility());
        assertEquals(View.GONE, game.layMainGame.getVisibility());
        game.onBackPressed();
        assertEquals(SelectMainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inGameSettingsRedrawRunningBoardThatCanStillBeWon() {
        setting("slide_on_touch", 1);
        setting("num_size", 40);
        SliderVertical game = board(9);
        Object tile = SliderVertical.principal[0].getDrawable();
        game.findViewById(R.id.btnSetting).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btnShowSlideNumber).performClick();
        popup.getContentView().findViewById(R.id.btnSlideRelieve).performClick();
        releaseSizeThumbUnmoved(popup);
        popup.dismiss();

        // A new drawable on cell 0 shows the running board was drawn again with the new choices.
        assertNotSame(tile, SliderVertical.principal[0].getDrawable());
        assertEquals(0, SliderVertical.showSlideNumber);
        assertEquals(0, SliderVertical.slideRelieve);
        assertEquals(40, SliderVertical.slideNumberSize);
        // Solving after the redraw checks that taps still move tiles and that the board can still
        // be won.
        solveByTaps(game, 0);
        assertTrue(SliderVertical.solved);
        assertSame(SliderVertical.lastTileFramed, SliderVertical.principal[8].getDrawable());
    }

    @Test
    public void gridSizeChooserSetsTheReplaysTiles() {
        SliderVertical game = board(9);
        game.findViewById(R.id.btnSetting).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btnSlidePiezas).performClick();
        PopupWindow sizes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sizes.getContentView().findViewById(R.id.btnRadio44).performClick();
        // Choosing 4x4 closes the size popup at once.
        assertFalse(sizes.isShowing());

        game.findViewById(R.id.btnReplay).performClick();
        Intent replay = shadowOf(game).getNextStartedActivity();
        // The replay carries the chosen 16 cells, and the board it starts has 16 cells with the
        // last one empty.
        assertEquals(16, replay.getIntExtra("slide_cells", 0));
        started(replay);
        assertEquals(16, SliderVertical.principal.length);
        assertNull(SliderVertical.principal[15].getDrawable());
    }
}
