/*
 * Runs a sliding-tile puzzle on one screen. onCreate loads a photo from a content URI or a bundled
 * drawable and rounds its size to whole tiles. It cuts the photo into SlideCells tiles, adds a
 * relief or frame overlay and an optional number to each, and places one ImageView per cell at the
 * spot its tile came from. Touches go to MoveTokens, and a result of 1 leads to gameDone, which
 * counts moves and runs the chronometer; once every cell but the last holds its own tile, it
 * reveals the blank tile, scores the game and lets the winner save a name to the Puntuacion table.
 * Cells and shownTiles are matched by drawable identity, so gameChange replaces both together when
 * settings change, and many fields are static, so onCreate sets them again for each game.
 */
package com.landaria.btsgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class SliderVertical extends Activity {

    /**
     * Holds the cell views, each placed by margins at the spot its tile was cut from, so this
     * layout is sized to the rounded picture.
     */
    RelativeLayout rLayGrid;
    RelativeLayout rLayDialogComplete;
    /**
     * Game settings are read from MisPreferencias, while the player name saved after a win lives
     * in MaximasPrefs.
     */
    SharedPreferences prefs;
    SharedPreferences prefsMaximas;
    /**
     * Path of the picture file: uploadImageBitmap reads its EXIF orientation from it, and
     * setReplay passes it back unchanged.
     */
    String strTabName;
    Uri tabNameURI;
    /**
     * Name of the drawable resource loaded for style -4 and shown in its photo preview: strTabName
     * with intPosition appended, so a name of x and position 3 give x3.
     */
    String strTabEndName;
    /**
     * These settings are static, so they outlive one activity instance and are visible to static
     * code; onCreate reads each of them again from prefs before a game is built.
     */
    static int slideColor;
    static int slideRelieve;
    static int slideOnTouch;
    /**
     * Size in pixels of one tile, set when the picture is loaded and always even; every tile
     * bitmap and cell view uses it.
     */
    static int newWidth;
    static int newHeight;
    /**
     * Number of cells, the square of the grid side; the touch handler reacts only to 9, 16, 25, 36
     * and 49.
     */
    static int SlideCells;
    /**
     * Chooses how the picture is sized: -1 and -2 start from a portrait box, -4 loads a bundled
     * drawable, -3 scales the photo into a square, and other values crop a square from the longer
     * side.
     */
    int intStyle;
    static int gameSound;
    /**
     * True once the puzzle is solved; from then on gameDone counts no moves and the photo button
     * opens the win dialog. Being static, it is reset in onCreate.
     */
    static boolean solved;
    /**
     * Result of the last MoveTokens call; a value of 1 sends the game to gameDone, which sets it
     * back to 0.
     */
    int finaliza;
    /**
     * True while the win dialog is open; the photo button and Back both read it to close the
     * dialog first.
     */
    boolean open = false;
    /**
     * Position passed in the bundle; it is appended to the tile name and passed back by setReplay.
     */
    int intPosition;
    /**
     * Target picture size before loading; the load rounds it down to whole tiles, so 1058 becomes
     * 1056 on a 3 by 3 grid.
     */
    int widthBitmap;
    int heightBitmap;
    boolean solvedAlfa = false;
    /**
     * Start order from OrdenPiezas: cell i first shows the tile with index number[i].
     */
    int[] number;
    /**
     * Plain tiles indexed by tile number; shownTiles holds the displayed versions with relief,
     * frame or number.
     */
    private static Drawable[] tiles;
    Bitmap resultado;
    int pieceX, pieceY;
    /**
     * Top-left corner of each tile in the picture, indexed by tile, also used as the margins of
     * the cell with the same index.
     */
    Point[] xY;
    int screenWidth;
    int screenHeight;
    Animation animation;
    /**
     * This and lastTileFramed are the blank tile with the relief or with the frame overlay; the
     * blank cell shows one of them only after a win, chosen by slideRelieve.
     */
    static Drawable lastTileRelief;
    static Drawable lastTileFramed;
    Bitmap relieve;
    static Bitmap resizedBitmap;
    static Drawable bitmapDrwable;
    /**
     * Cell views indexed by cell position; each view's id equals its index, which the touch
     * handler passes to MoveTokens.
     */
    static ImageView[] principal;
    private static Drawable[] shownTiles;
    /**
     * Index of the blank cell, the last one. This initializer reads whatever SlideCells held when
     * the instance was made, so onCreate sets it again after reading the grid size.
     */
    int lastValueToken = SlideCells - 1;
    Bitmap resizeRelieve;
    TextView tvTries;
    TextView tvTilesMoves;
    Chronometer chronometerTime;
    /**
     * 1, 2 or 3 for other, large or extra large screens; it scales the number offsets and the dp
     * value in the crop offset.
     */
    static int pixelValue;
    int boxHeight;
    int boxWidth;
    Matrix matrix = new Matrix();
    boolean savedData = false;
    Bitmap uploadBitmap;
    int selectBitmapSize;
    /**
     * Timer state: 0 before the first move, 2 while the chronometer runs, 1 after the win; the
     * lifecycle callbacks act only on 2.
     */
    int auxStopwatch;
    Context context;
    /**
     * Chronometer base minus the current time, which is the elapsed time in milliseconds with a
     * minus sign, for example -83500 after 83.5 seconds.
     */
    long timeWhenStopped = 0;
    /**
     * Starts at 100 per cell, loses one per move in gameDone and is finished in puntuacion.
     */
    int intPoints;
    int tries = 0;
    static int showSlideNumber;
    /**
     * First read as a percentage and raised to a minimum, then turned into a text size in pixels
     * once the tile width is known.
     */
    static int slideNumberSize;
    RelativeLayout layMainGame;
    /**
     * Full volume on both sides and normal speed for every sound started by play.
     */
    private static float rate = 1f;
    private static float leftVolume = 1f;
    private static float rightVolume = 1f;
    /**
     * Static so the static play method can reach it.
     */
    private static SoundPool soundPool;
    /**
     * sound1 plays for each move, sound2 when the game starts and sound3 on a win.
     */
    int sound1, sound2, sound3;
    Button btnSeePhotoWon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_vertical);

        prefs = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        prefsMaximas = getSharedPreferences("MaximasPrefs", Context.MODE_PRIVATE);

        // Pixel size of the display in the current orientation; most sizes below are percentages
        // of these two values.
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        // Defaults used when a setting was never stored: 9 cells, sound on, relief on, numbers
        // shown, touches consumed and white numbers.
        SlideCells = prefs.getInt("slide_cells", 9);
        gameSound = prefs.getInt("game_sound", 1);
        slideRelieve = prefs.getInt("slide_relieve", 1);
        showSlideNumber = prefs.getInt("show_slide_number", 1);
        slideOnTouch = prefs.getInt("slide_on_touch", 0);
        slideColor = prefs.getInt("slide_text_color", Color.WHITE);

        // Animation set on the blank cell when the puzzle is solved.
        animation = AnimationUtils.loadAnimation(this, R.anim.alfa);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        tvTries = findViewById(R.id.tvTries);
        tvTilesMoves = findViewById(R.id.tvTilesMoves);
        tvTries.setText(getResources().getText(R.string.strTry) + ": " + String.valueOf(tries));
        chronometerTime = findViewById(R.id.chronometerTime);

        // Allows up to 16 streams at once on the music stream, which the volume keys control. The
        // pool of the game before this one is released first.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
        sound1 = soundPool.load(this, R.raw.tap, 1);
        sound2 = soundPool.load(this, R.raw.abrir, 1);
        sound3 = soundPool.load(this, R.raw.final1, 1);

        Bundle bundle = getIntent().getExtras();
        strTabName = bundle.getString("nombre_ficha");

        // Any exception while reading or parsing nombre_ficha2 is swallowed, leaving tabNameURI
        // null.
        if (bundle != null) {
            try {
                tabNameURI = Uri.parse(bundle.getString("nombre_ficha2"));
            } catch (Exception e) {

            }
        }

        // A grid size in the bundle, as setReplay puts there, wins over the stored setting.
        SlideCells = bundle.getInt("slide_cells", SlideCells);
        // Style -2 is the default when the bundle carries none.
        intStyle = bundle.getInt("estilo", -2);
        intPosition = bundle.getInt("posicion");
        strTabEndName = strTabName +String.valueOf(intPosition);
        solved = false;
        // Starting score is 100 per cell, 900 for a 3 by 3 grid.
        intPoints = SlideCells * 100;
        // The three arrays share one index range, 0 to SlideCells - 1.
        principal = new ImageView[SlideCells];
        tiles = new Drawable[SlideCells];
        shownTiles = new Drawable[SlideCells];
        lastValueToken = SlideCells - 1;
        // Grid side, 3 for 9 cells or 7 for 49; the cast truncates the square root.
        selectBitmapSize = (int) (Math.sqrt(SlideCells));

        int minNumberSize;
        // The screen size class sets pixelValue and the smallest number size: the grid side plus
        // 12, 18 or 24, so 15 on a normal screen with a 3 by 3 grid.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            pixelValue = 2;
            minNumberSize = selectBitmapSize + (6 * 3);
            slideNumberSize = prefs.getInt("num_size", minNumberSize);
        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            pixelValue = 3;
            minNumberSize = selectBitmapSize + (8 * 3);
            slideNumberSize = prefs.getInt("num_size", minNumberSize);
        } else {
            pixelValue = 1;
            minNumberSize = selectBitmapSize + (4 * 3);
            slideNumberSize = prefs.getInt("num_size", minNumberSize);
        }

        // A stored size below that minimum is raised to it.
        if (slideNumberSize < minNumberSize) {
            slideNumberSize = minNumberSize;
        }

        rLayDialogComplete = findViewById(R.id.rLayDialogComplete);
        rLayDialogComplete.setVisibility(View.GONE);

        RelativeLayout layContenedor = findViewById(R.id.layContenedor);
        // Height of the score bar and of the bottom menu, 8% of the screen, so 153 on a 1920-pixel
        // screen.
        int gameMenuHeight = (screenHeight * 8) / 100;
        // Styles -1 and -2 use a portrait box 80% of the screen height, with a width 80% of that,
        // so 1920 gives 1536 by 1228. boxHeight and boxWidth keep this box because loading the image
        // overwrites widthBitmap and heightBitmap.
        if (intStyle == -1 || intStyle == -2) {
            int auxB = screenHeight - (screenHeight * 20) / 100;
            heightBitmap = auxB;
            widthBitmap = (auxB * 80) / 100;
            boxHeight = auxB;
            boxWidth = widthBitmap;
            uploadImageBitmap(strTabName);
        } else if (intStyle == -4) {
            // Style -4 uses a square of 98% of the screen width, 1058 on a 1080-pixel screen,
            // filled from a drawable resource.
            int auxB = (screenWidth * 98) / 100;
            boxHeight = auxB;
            boxWidth = auxB;
            widthBitmap = auxB;
            heightBitmap = auxB;
            uploadImageResource();
        } else {
            // Other styles start from the same square, and uploadImageBitmap crops or scales the
            // photo into it.
            int auxB = (screenWidth * 98) / 100;
            boxHeight = auxB;
            boxWidth = auxB;
            widthBitmap = auxB;
            heightBitmap = auxB;
            uploadImageBitmap(strTabName);
        }

        // A photo that can't be read leaves nothing to cut, so the game returns home as Back does.
        if (uploadBitmap == null) {
            finish();
            startActivity(new Intent(this, HomeActivity.class));
            return;
        }

        // Turns the percentage into pixels as a share of 80% of the tile width: with 352-pixel
        // tiles and 15, 352 * 80 / 100 = 281 and 281 * 15 / 100 = 42.
        slideNumberSize = ((newWidth * 80) / 100 * slideNumberSize) / 100;

        layMainGame = findViewById(R.id.layMainGame);
        // The full-photo view stays hidden until the photo button asks for it.
        layMainGame.setVisibility(View.GONE);

        // layContenedor and the grid get the same rounded size, centred, one menu height below the
        // top; the bottom menu is later placed below layContenedor.
        RelativeLayout.LayoutParams layoutParamsGameMenu = new RelativeLayout.LayoutParams(
                widthBitmap, heightBitmap);
        layoutParamsGameMenu.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParamsGameMenu.topMargin = gameMenuHeight;
        layContenedor.setLayoutParams(layoutParamsGameMenu);

        rLayGrid = findViewById(R.id.rLayGrid);
        RelativeLayout.LayoutParams layoutParamsGrid = new RelativeLayout.LayoutParams(
                widthBitmap, heightBitmap);
        layoutParamsGrid.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParamsGrid.topMargin = gameMenuHeight;
        rLayGrid.setLayoutParams(layoutParamsGrid);

        // The bar width is 90% of the screen rounded down to a multiple of 3, so 972 on a
        // 1080-pixel screen.
        RelativeLayout.LayoutParams layoutParamsGameScores = new RelativeLayout.LayoutParams(
                (((screenWidth * 90) / 100) / 3) * 3, gameMenuHeight);
        layoutParamsGameScores.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        RelativeLayout rLayScores = findViewById(R.id.rLayScores);
        rLayScores.setLayoutParams(layoutParamsGameScores);

        final MoveTokens moveTokens = new MoveTokens(this, widthBitmap);
        // number must be filled before the cells receive their images further down.
        number = new OrdenPiezas(this).beginning(SlideCells);
        // One corner per tile, computed from the tile size.
        xY = new CutBitmap(this, newWidth, newHeight).beginning(SlideCells);

        for (int i = 0; i < shownTiles.length; i++) {
            // The same corner serves as the crop origin here and as the cell's margins below, so
            // cell i sits where tile i was cut from.
            pieceX = xY[i].x;
            pieceY = xY[i].y;

            // Crops one newWidth by newHeight piece at that corner with an identity matrix, so the
            // piece is not scaled.
            resizedBitmap = Bitmap.createBitmap(uploadBitmap, pieceX, pieceY, newWidth, newHeight, matrix, true);
            bitmapDrwable = new BitmapDrawable(getResources(), resizedBitmap);
            tiles[i] = bitmapDrwable;

            // The last tile is the blank. Its relief and framed versions go to lastTileRelief and
            // lastTileFramed for the win reveal, while shownTiles keeps the plain tile so every
            // index has an entry.
            if (i == lastValueToken) {
                // The overlay is decoded, scaled to the tile size and drawn over a copy of the
                // tile on a new bitmap, so the plain tile in tiles stays untouched.
                relieve = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.relieve_vertical_1));
                resizeRelieve = Bitmap.createScaledBitmap(relieve, newWidth, newHeight, true);
                resultado = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(), resizedBitmap.getConfig());
                Canvas bmcanvas = new Canvas(resultado);
                bmcanvas.drawBitmap(resizedBitmap, new Matrix(), null);
                bmcanvas.drawBitmap(resizeRelieve, new Matrix(), null);
                bitmapDrwable = new BitmapDrawable(getResources(), resultado);
                lastTileRelief = bitmapDrwable;

                relieve = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.rectangulo_v));
                resizeRelieve = Bitmap.createScaledBitmap(relieve, newWidth, newHeight, true);
                resultado = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(), resizedBitmap.getConfig());
                bmcanvas = new Canvas(resultado);
                bmcanvas.drawBitmap(resizedBitmap, new Matrix(), null);
                bmcanvas.drawBitmap(resizeRelieve, new Matrix(), null);
                bitmapDrwable = new BitmapDrawable(getResources(), resultado);
                lastTileFramed = bitmapDrwable;

                shownTiles[i] = tiles[i];

            } else if (slideRelieve == 1 && showSlideNumber == 0) {
                // Relief without numbers: the tile gets the relief overlay only. Every branch
                // repeats the same decode, scale and draw steps.
                relieve = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.relieve_vertical_1));
                resizeRelieve = Bitmap.createScaledBitmap(relieve, newWidth, newHeight, true);
                resultado = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(), resizedBitmap.getConfig());
                Canvas bmcanvas = new Canvas(resultado);
                bmcanvas.drawBitmap(resizedBitmap, new Matrix(), null);
                bmcanvas.drawBitmap(resizeRelieve, new Matrix(), null);

                bitmapDrwable = new BitmapDrawable(getResources(), resultado);
                shownTiles[i] = bitmapDrwable;

            } else if (slideRelieve == 0 && showSlideNumber == 0) {
                // Frame overlay instead of relief, again with no number.
                relieve = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.rectangulo_v));
                resizeRelieve = Bitmap.createScaledBitmap(relieve, newWidth, newHeight, true);
                resultado = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(), resizedBitmap.getConfig());
                Canvas bmcanvas = new Canvas(resultado);
                bmcanvas.drawBitmap(resizedBitmap, new Matrix(), null);
                bmcanvas.drawBitmap(resizeRelieve, new Matrix(), null);

                bitmapDrwable = new BitmapDrawable(getResources(), resultado);
                shownTiles[i] = bitmapDrwable;

            } else if (slideRelieve == 1 && showSlideNumber == 1) {
                // Relief with numbers: after the overlay, the result is copied onto one more
                // bitmap and the number is drawn on top.
                relieve = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.relieve_vertical_1));
                resizeRelieve = Bitmap.createScaledBitmap(relieve, newWidth, newHeight, true);
                resultado = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(), resizedBitmap.getConfig());
                Canvas bmcanvas = new Canvas(resultado);
                bmcanvas.drawBitmap(resizedBitmap, new Matrix(), null);
                bmcanvas.drawBitmap(resizeRelieve, new Matrix(), null);

                bitmapDrwable = new BitmapDrawable(getResources(), resultado);
                shownTiles[i] = bitmapDrwable;

                resizedBitmap = ((BitmapDrawable) shownTiles[i]).getBitmap();

                resultado = Bitmap.createBitmap(newWidth, newHeight, resizedBitmap.getConfig());
                bmcanvas = new Canvas(resultado);
                bmcanvas.drawBitmap(resizedBitmap, 0, 0, null);

                Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintText.setColor(slideColor);
                paintText.setTextSize(slideNumberSize);
                paintText.setStyle(Style.FILL);
                Rect textBound = new Rect();
                // The number is i + 1, the tile's place in solved order, drawn near the top-left
                // corner; with pixelValue 1 its left edge is 4 pixels in and its baseline 6 pixels
                // below the text height.
                paintText.getTextBounds(String.valueOf(i + 1), 0, String.valueOf(i + 1).length(), textBound);
                //Draw the text:
                bmcanvas.drawText(String.valueOf(i + 1), pixelValue * 4, textBound.height() + (pixelValue * 6), paintText);

                bitmapDrwable = new BitmapDrawable(getResources(), resultado);
                shownTiles[i] = bitmapDrwable;

            } else if (slideRelieve == 0 && showSlideNumber == 1) {
                // Frame with numbers, built the same way as relief with numbers.
                relieve = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.rectangulo_v));
                resizeRelieve = Bitmap.createScaledBitmap(relieve, newWidth, newHeight, true);
                resultado = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(), resizedBitmap.getConfig());
                Canvas bmcanvas = new Canvas(resultado);
                bmcanvas.drawBitmap(resizedBitmap, new Matrix(), null);
                bmcanvas.drawBitmap(resizeRelieve, new Matrix(), null);

                bitmapDrwable = new BitmapDrawable(getResources(), resultado);
                shownTiles[i] = bitmapDrwable;

                resizedBitmap = ((BitmapDrawable) shownTiles[i]).getBitmap();

                resultado = Bitmap.createBitmap(newWidth, newHeight, resizedBitmap.getConfig());
                bmcanvas = new Canvas(resultado);
                bmcanvas.drawBitmap(resizedBitmap, 0, 0, null);

                Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintText.setColor(slideColor);
                paintText.setTextSize(slideNumberSize);
                paintText.setStyle(Style.FILL);
                Rect textBound = new Rect();
                paintText.getTextBounds(String.valueOf(i + 1), 0, String.valueOf(i + 1).length(), textBound);
                //Draw the text:
                bmcanvas.drawText(String.valueOf(i + 1), pixelValue * 4, textBound.height() + (pixelValue * 6), paintText);

                bitmapDrwable = new BitmapDrawable(getResources(), resultado);
                shownTiles[i] = bitmapDrwable;
            }

            // Each cell view is tile-sized and placed by margins inside the grid layout.
            RelativeLayout.LayoutParams lP1 = new RelativeLayout.LayoutParams(
                    newWidth, newHeight);

            lP1.topMargin = pieceY;

            lP1.leftMargin = pieceX;

            principal[i] = new ImageView(this);

            // The id carries the cell index to the touch handler.
            principal[i].setId(i);

            principal[i].setLayoutParams(lP1);

            rLayGrid.addView(principal[i]);

            // Every cell shares the same handling: MoveTokens gets the cell index, the view and
            // the event, through a method chosen by grid size.
            principal[i].setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    int iDiv = v.getId();
                    // Any other cell count matches no case and leaves finaliza unchanged.
                    switch (SlideCells) {
                        case 9:
                            finaliza = moveTokens.mover3x3(iDiv, v, event);
                            break;
                        case 16:
                            finaliza = moveTokens.mover4x4(iDiv, v, event);
                            break;
                        case 25:
                            finaliza = moveTokens.mover5x5(iDiv, v, event);
                            break;
                        case 36:
                            finaliza = moveTokens.mover6x6(iDiv, v, event);
                            break;
                        case 49:
                            finaliza = moveTokens.mover7x7(iDiv, v, event);
                            break;

                    }
                    // A result of 1 plays the move sound and runs the solved check.
                    if (finaliza == 1) {
                        play();
                        gameDone();
                    }

                    // Returns true, consuming the touch, unless the slide_on_touch setting is 1.
                    return slideOnTouch != 1;
                }

            });
        }
        for (int i = 0; i < tiles.length; i++) {
            // Cell i shows the tile OrdenPiezas assigned to it.
            principal[i].setImageDrawable(shownTiles[number[i]]);
        }

        // The last cell is then emptied whatever tile it was given, which makes it the blank.
        principal[lastValueToken].setImageDrawable(null);

        // The picture has been cut into tiles by now, so the source and the working bitmaps left
        // from the last pass of the loop are recycled.
        if (uploadBitmap != null) {
            uploadBitmap.recycle();
        }
        if (resizedBitmap != null) {
            resizedBitmap.recycle();
        }
        if (relieve != null) {
            relieve.recycle();
        }
        if (resizeRelieve != null) {
            resizeRelieve.recycle();
        }

        // Gap that centres the bottom menu in the space below the grid: on a 1920-pixel screen
        // with a 1536 grid and 153-pixel bars, (1920 - 1689 - 153) / 2 = 39.
        int blackBar = ((screenHeight - (heightBitmap + gameMenuHeight)) - ((screenHeight * 8) / 100)) / 2;

        RelativeLayout.LayoutParams layoutParamsGameMenu2 = new RelativeLayout.LayoutParams(
                screenWidth, ((screenHeight * 8) / 100));
        layoutParamsGameMenu2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParamsGameMenu2.addRule(RelativeLayout.BELOW, R.id.layContenedor);
        layoutParamsGameMenu2.topMargin = blackBar;
        RelativeLayout rLayGameMenu = findViewById(R.id.rLayGameMenu);
        rLayGameMenu.setLayoutParams(layoutParamsGameMenu2);

        // The photo button starts at 100 by 100 pixels and is resized by puntuacion after a win.
        RelativeLayout.LayoutParams layoutParamsWinner = new RelativeLayout.LayoutParams(
                100, 100);
        layoutParamsWinner.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        btnSeePhotoWon = findViewById(R.id.btnSeePhotoWon);
        btnSeePhotoWon.setLayoutParams(layoutParamsWinner);
        // Before a win the button switches between the tile grid and the whole photo; after it,
        // the button opens or closes the win dialog.
        btnSeePhotoWon.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (solved) {
                    if (open) {
                        open = false;
                        rLayDialogComplete.setVisibility(View.GONE);
                    } else {
                        open = true;
                        dialogCompleteLevel();
                    }
                } else {
                    // Showing the photo: the grid is hidden and the picture is decoded again.
                    if (rLayGrid.isShown()) {
                        rLayGrid.setVisibility(View.GONE);
                        // Cleared so a failed reload leaves it null instead of pointing at the
                        // bitmap recycled after cutting.
                        uploadBitmap = null;

                        ImageView imgPlayPhoto = findViewById(R.id.imgPlayPhoto);
                        if (intStyle == -4) {
                            imgPlayPhoto.setImageResource(getResources().getIdentifier(strTabEndName, "drawable", getPackageName()));
                        } else {
                            // The box size is restored first because the earlier load rounded
                            // widthBitmap and heightBitmap to whole tiles.
                            heightBitmap=boxHeight;
                            widthBitmap=boxWidth;
                           uploadImageBitmap(strTabName);
                            BitmapDrawable bmpDrawable = new BitmapDrawable(getResources(), uploadBitmap);
                            imgPlayPhoto.setBackgroundDrawable(bmpDrawable);
                        }


                        layMainGame.setVisibility(View.VISIBLE);
                    } else {
                        // Back to the grid; the photo bitmap decoded for the view is recycled.
                        layMainGame.setVisibility(View.GONE);
                        rLayGrid.setVisibility(View.VISIBLE);

                        if (uploadBitmap != null) {
                            uploadBitmap.recycle();
                        }
                    }
                }
            }
        });

        RelativeLayout.LayoutParams layoutParamsSetting = new RelativeLayout.LayoutParams(
                100, 100);
        layoutParamsSetting.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Places the button a quarter of the width left beside a strip 42% of the screen height
        // wide: (1080 - 806) / 4 = 68 on a 1080 by 1920 screen.
        layoutParamsSetting.leftMargin = ((screenWidth - ((screenHeight * 42) / 100)) / 4);
        Button btnSetting = findViewById(R.id.btnSetting);
        btnSetting.setLayoutParams(layoutParamsSetting);
        btnSetting.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SettingFuncation settingFuncation = new SettingFuncation(SliderVertical.this);
                // Passes 80% of the tile width and the grid side to the in-game settings.
                settingFuncation.createInGameSetting((newWidth * 80) / 100, selectBitmapSize);
            }
        });

        RelativeLayout.LayoutParams layoutParamsReplay = new RelativeLayout.LayoutParams(
                100, 100);
        layoutParamsReplay.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParamsReplay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // Same margin as the settings button, measured from the right edge.
        layoutParamsReplay.rightMargin = ((screenWidth - ((screenHeight * 42) / 100)) / 4);
        Button btnReplay = findViewById(R.id.btnReplay);
        btnReplay.setLayoutParams(layoutParamsReplay);
        btnReplay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setReplay();
            }
        });

        // Plays the opening sound if sound is on.
        startPlay();
    }

    /**
     * Redraws the placed tiles for the current slideRelieve and showSlideNumber, loading resources
     * through context. Each branch repeats the build steps of onCreate for one pair of settings,
     * and a value other than 0 or 1 in either setting matches no case and changes nothing.
     */
    public void gameChange(Context context) {
        this.context = context;
        Bitmap relieveBitmap = null;
        Bitmap scaledRelieve = null;

        switch (slideRelieve) {
            case 1:
                switch (showSlideNumber) {
                    case 0:
                        for (int n = 0; n < shownTiles.length; n++) {
                            for (int i = 0; i < shownTiles.length; i++) {
                                // Finds the tile this cell shows by reference identity. The
                                // rebuilt drawable goes into both shownTiles[i] and the cell, so
                                // the solved check in gameDone still matches. The blank cell has
                                // no drawable and matches nothing. Setting i to 60 ends the inner
                                // loop only because the largest grid has 49 cells.
                                if (principal[n].getDrawable() == shownTiles[i]) {
                                    // Always rebuilds from the plain tile in tiles, so relief
                                    // and number are never drawn over an earlier one.
                                    Bitmap auxBitmap = ((BitmapDrawable) tiles[i]).getBitmap();
                                    relieveBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.relieve_vertical_1));
                                    scaledRelieve = Bitmap.createScaledBitmap(relieveBitmap, newWidth, newHeight, true);
                                    Bitmap nDrwWithRelief = Bitmap.createBitmap(auxBitmap.getWidth(), auxBitmap.getHeight(), auxBitmap.getConfig());
                                    Canvas bmcanvas = new Canvas(nDrwWithRelief);
                                    bmcanvas.drawBitmap(auxBitmap, new Matrix(), null);
                                    bmcanvas.drawBitmap(scaledRelieve, new Matrix(), null);
                                    bitmapDrwable = new BitmapDrawable(context.getResources(), nDrwWithRelief);
                                    shownTiles[i] = bitmapDrwable;
                                    principal[n].setImageDrawable(shownTiles[i]);
                                    // leave the inner loop
                                    i = 60;
                                }
                            }
                        }

                        // After a win the blank cell holds lastTileRelief, which is not in
                        // shownTiles, so it is set here to match the relief setting.
                        if (solved) {
                            principal[lastValueToken].setImageDrawable(lastTileRelief);
                        }
                        break;

                    case 1:
                        slideNumberSize = ((newWidth * 80) / 100 * slideNumberSize) / 100;

                        for (int n = 0; n < shownTiles.length; n++) {
                            for (int i = 0; i < shownTiles.length; i++) {
                                if (principal[n].getDrawable() == shownTiles[i]) {
                                    Bitmap auxBitmap = ((BitmapDrawable) tiles[i]).getBitmap();
                                    relieveBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.relieve_vertical_1));
                                    scaledRelieve = Bitmap.createScaledBitmap(relieveBitmap, newWidth, newHeight, true);
                                    Bitmap nDrwWithRelief = Bitmap.createBitmap(auxBitmap.getWidth(), auxBitmap.getHeight(), auxBitmap.getConfig());
                                    Canvas bmcanvas = new Canvas(nDrwWithRelief);
                                    bmcanvas.drawBitmap(auxBitmap, new Matrix(), null);
                                    bmcanvas.drawBitmap(scaledRelieve, new Matrix(), null);
                                    bitmapDrwable = new BitmapDrawable(context.getResources(), nDrwWithRelief);
                                    shownTiles[i] = bitmapDrwable;

                                    Bitmap tileBitmap = ((BitmapDrawable) shownTiles[i]).getBitmap();
                                    Bitmap numberedBitmap = Bitmap.createBitmap(newWidth, newHeight, tileBitmap.getConfig());
                                    bmcanvas = new Canvas(numberedBitmap);
                                    bmcanvas.drawBitmap(tileBitmap, 0, 0, null);

                                    Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paintText.setColor(slideColor);
                                    paintText.setTextSize(slideNumberSize);
                                    paintText.setStyle(Style.FILL);

                                    Rect textBound = new Rect();
                                    paintText.getTextBounds(String.valueOf(i + 1), 0, String.valueOf(i + 1).length(), textBound);
                                    bmcanvas.drawText(String.valueOf(i + 1), pixelValue * 4, textBound.height() + (pixelValue * 6), paintText);

                                    bitmapDrwable = new BitmapDrawable(context.getResources(), numberedBitmap);
                                    shownTiles[i] = bitmapDrwable;

                                    principal[n].setImageDrawable(shownTiles[i]);
                                    // leave the inner loop
                                    i = 60;
                                }
                            }
                        }

                        if (solved) {
                            principal[lastValueToken].setImageDrawable(lastTileRelief);
                        }
                        break;
                }
                break;

            case 0:
                switch (showSlideNumber) {
                    case 0:
                        for (int n = 0; n < shownTiles.length; n++) {
                            for (int i = 0; i < shownTiles.length; i++) {
                                if (principal[n].getDrawable() == shownTiles[i]) {
                                    Bitmap auxBitmap = ((BitmapDrawable) tiles[i]).getBitmap();
                                    relieveBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.rectangulo_v));
                                    scaledRelieve = Bitmap.createScaledBitmap(relieveBitmap, newWidth, newHeight, true);
                                    Bitmap nDrwWithRelief = Bitmap.createBitmap(auxBitmap.getWidth(), auxBitmap.getHeight(), auxBitmap.getConfig());
                                    Canvas bmcanvas = new Canvas(nDrwWithRelief);
                                    bmcanvas.drawBitmap(auxBitmap, new Matrix(), null);
                                    bmcanvas.drawBitmap(scaledRelieve, new Matrix(), null);
                                    bitmapDrwable = new BitmapDrawable(context.getResources(), nDrwWithRelief);
                                    shownTiles[i] = bitmapDrwable;
                                    principal[n].setImageDrawable(shownTiles[i]);
                                    // leave the inner loop
                                    i = 60;
                                }
                            }
                        }

                        // Without relief, the revealed blank shows the framed version.
                        if (solved) {
                            principal[lastValueToken].setImageDrawable(lastTileFramed);
                        }
                        break;

                    case 1:
                        slideNumberSize = ((newWidth * 80) / 100 * slideNumberSize) / 100;

                        for (int n = 0; n < shownTiles.length; n++) {
                            for (int i = 0; i < shownTiles.length; i++) {
                                if (principal[n].getDrawable() == shownTiles[i]) {
                                    Bitmap auxBitmap = ((BitmapDrawable) tiles[i]).getBitmap();
                                    relieveBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.rectangulo_v));
                                    scaledRelieve = Bitmap.createScaledBitmap(relieveBitmap, newWidth, newHeight, true);
                                    Bitmap nDrwWithRelief = Bitmap.createBitmap(auxBitmap.getWidth(), auxBitmap.getHeight(), auxBitmap.getConfig());
                                    Canvas bmcanvas = new Canvas(nDrwWithRelief);
                                    bmcanvas.drawBitmap(auxBitmap, new Matrix(), null);
                                    bmcanvas.drawBitmap(scaledRelieve, new Matrix(), null);
                                    bitmapDrwable = new BitmapDrawable(context.getResources(), nDrwWithRelief);
                                    shownTiles[i] = bitmapDrwable;

                                    Bitmap tileBitmap = ((BitmapDrawable) shownTiles[i]).getBitmap();
                                    Bitmap numberedBitmap = Bitmap.createBitmap(newWidth, newHeight, tileBitmap.getConfig());
                                    bmcanvas = new Canvas(numberedBitmap);
                                    bmcanvas.drawBitmap(tileBitmap, 0, 0, null);

                                    Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paintText.setColor(slideColor);
                                    paintText.setTextSize(slideNumberSize);
                                    paintText.setStyle(Style.FILL);

                                    Rect textBound = new Rect();
                                    paintText.getTextBounds(String.valueOf(i + 1), 0, String.valueOf(i + 1).length(), textBound);
                                    bmcanvas.drawText(String.valueOf(i + 1), pixelValue * 4, textBound.height() + (pixelValue * 6), paintText);

                                    bitmapDrwable = new BitmapDrawable(context.getResources(), numberedBitmap);
                                    shownTiles[i] = bitmapDrwable;

                                    principal[n].setImageDrawable(shownTiles[i]);
                                    // leave the inner loop
                                    i = 60;
                                }
                            }
                        }

                        if (solved) {
                            principal[lastValueToken].setImageDrawable(lastTileFramed);
                        }
                        break;
                }
                break;

        }

        if (relieveBitmap != null) {
            relieveBitmap.recycle();
        }
        if (scaledRelieve != null) {
            scaledRelieve.recycle();
        }
    }

    /**
     * Loads the drawable named strTabEndName and scales it to widthBitmap by heightBitmap, then
     * sets the tile size and rounds both picture sides down to whole even-sized tiles. The decoded
     * original is recycled; only the scaled copy is kept in uploadBitmap.
     */
    public void uploadImageResource() {
        Bitmap uploadBitmap1 = BitmapFactory.decodeStream(getResources().openRawResource(getResources().getIdentifier(strTabEndName, "drawable", getPackageName())));
        uploadBitmap = Bitmap.createScaledBitmap(uploadBitmap1, widthBitmap, heightBitmap, true);
        newWidth = widthBitmap / selectBitmapSize;
        newHeight = heightBitmap / selectBitmapSize;

        // An odd tile side loses one pixel: 1058 / 5 = 211 becomes 210, and the picture width
        // becomes 210 * 5 = 1050.
        if (newHeight % 2 != 0) {
            newHeight = newHeight - 1;
        }
        if (newWidth % 2 != 0) {
            newWidth = newWidth - 1;
        }
        // The picture sides are recomputed from the rounded tile size, so each is an exact
        // multiple of it.
        widthBitmap = newWidth * selectBitmapSize;

        heightBitmap = newHeight * selectBitmapSize;

        if (uploadBitmap1 != null) {
            uploadBitmap1.recycle();
        }
    }

    /**
     * Decodes the photo, turns it upright from its EXIF tag, fits it to the current style and
     * scales it into uploadBitmap, then sets the tile size as uploadImageResource does.
     */
    public void uploadImageBitmap(String selectedImagePath) {
        Bitmap croppedBitmap = null;
        Bitmap bitmap = null;
        int[] newWidthHeight;
        try {
            // The image comes from tabNameURI, while the EXIF orientation is read from the file
            // path in selectedImagePath. A failed read leaves uploadBitmap as it was.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), tabNameURI);
        } catch (IOException e1) {
            e1.printStackTrace();
            return;
        }
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(selectedImagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (ei != null) {
            // A file without an orientation tag counts as normal.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                // Only the three rotations are corrected; normal, undefined and mirrored
                // orientations leave the picture as decoded.
                case ExifInterface.ORIENTATION_UNDEFINED:
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotarBitmap(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotarBitmap(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotarBitmap(bitmap, 270);
                    break;

                default:
                    break;
            }
        }
        // Style -1 takes its size from imageOrigentation.scaleVertical, fed with the photo's size
        // and the box; style -2 keeps the box as it is, so the photo is scaled to fill it.
        if (intStyle == -1) {
            imageOrigentation io;
            io = new imageOrigentation(this, bitmap.getWidth(), bitmap.getHeight(), widthBitmap, heightBitmap);
            newWidthHeight = io.scaleVertical();
            widthBitmap = newWidthHeight[0];
            heightBitmap = newWidthHeight[1];
        } else if (intStyle == -3) {
            // Style -3 scales the whole photo into a square as wide as the box, without cropping.
            heightBitmap = widthBitmap;
        } else if (intStyle == -2) {
        } else {
            // Other styles cut a square of the shorter side from the longer one. The offset is
            // intStyle plus pixelValue dp in pixels, scaled from the size imageOrigentation
            // returns up to the photo's own size, then capped so the square stays inside the
            // photo.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                int cropOffset;
                int i = intStyle + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixelValue, getResources().getDisplayMetrics());
                imageOrigentation io;
                int auxB = (screenWidth * 46) / 100;
                io = new imageOrigentation(this, bitmap.getWidth(), bitmap.getHeight(), auxB, (auxB * 75) / 100);
                newWidthHeight = io.scaleHorizontal();
                cropOffset = (bitmap.getWidth() * i) / newWidthHeight[0];
                i = bitmap.getWidth() - bitmap.getHeight();
                // For example, a 4000 by 3000 photo allows at most 4000 - 3000 = 1000, so a
                // computed offset of 1200 becomes 1000 and the square spans x from 1000 to 4000.
                if (i < cropOffset) {
                    cropOffset = i;
                }
                croppedBitmap = Bitmap.createBitmap(bitmap, cropOffset, 0, bitmap.getHeight(), bitmap.getHeight());
                // The result is square, so the height follows the width.
                heightBitmap = widthBitmap;
            } else {
                int cropOffset;
                int i = intStyle + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixelValue, getResources().getDisplayMetrics());
                imageOrigentation io;
                int auxB = (screenWidth * 44) / 100;
                io = new imageOrigentation(this, bitmap.getWidth(), bitmap.getHeight(), auxB, (auxB * 133) / 100);
                newWidthHeight = io.scaleVertical();
                // Portrait case: the same rule along the height, cropping a square as wide as the
                // photo.
                cropOffset = (bitmap.getHeight() * i) / newWidthHeight[1];
                i = bitmap.getHeight() - bitmap.getWidth();
                if (i < cropOffset) {
                    cropOffset = i;
                }
                croppedBitmap = Bitmap.createBitmap(bitmap, 0, cropOffset, bitmap.getWidth(), bitmap.getWidth());
                heightBitmap = widthBitmap;
            }

            bitmap = croppedBitmap;
        }

        uploadBitmap = Bitmap.createScaledBitmap(bitmap, widthBitmap, heightBitmap, true);
        newWidth = widthBitmap / selectBitmapSize;
        newHeight = heightBitmap / selectBitmapSize;

        // Same rounding as in uploadImageResource, so the tiles cut later fit inside uploadBitmap.
        if (newHeight % 2 != 0) {
            newHeight = newHeight - 1;
        }
        if (newWidth % 2 != 0) {
            newWidth = newWidth - 1;
        }
        widthBitmap = newWidth * selectBitmapSize;

        heightBitmap = newHeight * selectBitmapSize;

        if (bitmap != null) {
            bitmap.recycle();
        }
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
        }
    }

    /**
     * Returns a new filtered bitmap rotated clockwise by degrees; the input bitmap is not recycled
     * here.
     */
    public Bitmap rotarBitmap(Bitmap bitmap, float degrees) {
        Matrix mMatrix = new Matrix();
        mMatrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mMatrix, true);
    }

    /**
     * Runs after each move that MoveTokens reports with 1: it starts the timer on the first one,
     * updates tries and points, and checks whether the puzzle is solved. Once solved is true,
     * further calls do nothing.
     */
    public void gameDone() {
        if (!solved) {
            int n = 0;
            finaliza = 0;

            // The first move starts the chronometer from zero and marks it as running.
            if (auxStopwatch == 0) {
                chronometerTime.setBase(SystemClock.elapsedRealtime());
                chronometerTime.start();
                auxStopwatch = 2;
            }

            // Each move adds one try and costs one point, shown at once.
            tries++;
            intPoints--;
            tvTries.setText(getResources().getText(R.string.strTry) + ": " + String.valueOf(tries));

            // Counts the cells that hold their own tile, comparing by reference, and skips the
            // last cell because it is the blank. Anything that replaces an image in shownTiles
            // must also set it on the cell, or this count will never reach the total.
            for (int n2 = 0; n2 < shownTiles.length - 1; n2++) {
                if (principal[n2].getDrawable() == shownTiles[n2]) {
                    n++;
                }
            }

            // A 3 by 3 grid is solved when all 8 cells before the blank hold their own tiles.
            if (n == shownTiles.length - 1) {
                // The blank cell shows the missing tile, the last sound plays and the device
                // vibrates for 500 ms.
                showLastTile();
                finalPlay();

                Vibrator vibr = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibr.vibrate(500);

                // Stores the elapsed time, as a negative value, before stopping, so puntuacion and
                // base can turn it into seconds.
                timeWhenStopped = chronometerTime.getBase() - SystemClock.elapsedRealtime();
                chronometerTime.stop();

                chronometerTime.setTextColor(getResources().getColor(R.color.ambar));
                // State 1 keeps onResume from restarting the timer.
                auxStopwatch = 1;

                // solved stops further moves from being counted and switches the photo button to the
                // dialog.
                solved = true;
                principal[lastValueToken].setAnimation(animation);
                animation.start();
                solvedAlfa = true;

                // Scores the game once; the name can be saved later from the win dialog.
                puntuacion();
            }
        }
    }

    /**
     * Puts the blank tile's final image in the blank cell: the relief version when slideRelieve is
     * 1, the framed one when it is 0. showSlideNumber makes no difference here, since neither
     * version carries a number.
     */
    public void showLastTile() {
        switch (slideRelieve) {
            case 1:
                switch (showSlideNumber) {
                    case 0:
                        principal[lastValueToken].setImageDrawable(lastTileRelief);
                        break;

                    case 1:
                        principal[lastValueToken].setImageDrawable(lastTileRelief);
                        break;
                }
                break;

            case 0:
                switch (showSlideNumber) {
                    case 0:
                        principal[lastValueToken].setImageDrawable(lastTileFramed);
                        break;

                    case 1:
                        principal[lastValueToken].setImageDrawable(lastTileFramed);
                        break;
                }
                break;
        }
    }

    /**
     * Plays a loaded sound at full volume on both sides, priority 1, no loop and normal rate,
     * using the static pool.
     */
    public static void play(int sound) {
        soundPool.play(sound, leftVolume, rightVolume, 1, 0, rate);
        soundPool.stop(sound);
    }

    /**
     * Finishes the score and shows it between the tries and the timer, then turns the photo button
     * into a cup.
     */
    public void puntuacion() {
        // The negative millisecond value becomes positive whole seconds: -83500 / 1000 = -83, and
        // times -1 this is 83.
        int seconds = (int) ((timeWhenStopped / 1000) * (-1));
        // Subtracts the tries again plus the seconds: a 3 by 3 game of 40 moves in 83 seconds ends
        // at 900 - 40 - (40 + 83) = 737.
        intPoints = intPoints - (tries + seconds);

        DatabaseHelper admin = new DatabaseHelper(this, "DBPuntuacion", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();

        if (bd != null) {
            Cursor cr = bd.query("Puntuacion", new String[]{"puntos"}, "codigo=?", new String[]{String.valueOf(selectBitmapSize)}, null, null, "puntos DESC");

            if (cr.moveToFirst()) {
                cr.getInt(0);
            }
            cr.close();

            bd.close();
        }

        // A score below zero is replaced with 100.
        if (intPoints < 0) {
            intPoints = 100;
        }

        // The score text fills the bar between the tries label and the chronometer; their widths
        // are known here because the screen has been laid out.
        RelativeLayout.LayoutParams layoutScores = new RelativeLayout.LayoutParams((((screenWidth * 90) / 100) / 3) * 3 - (tvTries.getWidth() + chronometerTime.getWidth()),
                LayoutParams.WRAP_CONTENT);
        layoutScores.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutScores.leftMargin = tvTries.getWidth();
        tvTilesMoves.setLayoutParams(layoutScores);
        tvTilesMoves.setText(getResources().getText(R.string.strScroes) + ": " + String.valueOf(intPoints));

        // The photo button grows to 12% by 8% of the screen height and shows the cup.
        RelativeLayout.LayoutParams layoutParamsWinner = new RelativeLayout.LayoutParams((screenHeight * 12) / 100, (screenHeight * 8) / 100);
        layoutParamsWinner.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        btnSeePhotoWon = findViewById(R.id.btnSeePhotoWon);
        btnSeePhotoWon.setLayoutParams(layoutParamsWinner);
        btnSeePhotoWon.setBackgroundResource(R.drawable.ic_woncup);

    }

    /**
     * Restarts the game by finishing this activity and starting its own intent again. That intent
     * still holds nombre_ficha2, so the same photo loads, and the grid size comes from the stored
     * setting, so a change made in the settings applies.
     */
    public void setReplay() {
        SlideCells = prefs.getInt("slide_cells", 9);

        Intent i = getIntent();
        i.putExtra("posicion", intPosition);
        i.putExtra("slide_cells", SlideCells);
        i.putExtra("nombre_ficha", strTabName);
        i.putExtra("estilo", intStyle);

        // The static arrays are emptied so they no longer hold the old drawables and views.
        for (int n = 0; n < tiles.length; n++) {
            tiles[n] = null;
            shownTiles[n] = null;
            principal[n] = null;
        }

        if (uploadBitmap != null) {
            uploadBitmap.recycle();
        }
        if (resizedBitmap != null) {
            resizedBitmap.recycle();
        }

        if (resultado != null) {
            resultado.recycle();
        }

        finish();
        startActivity(i);
    }

    /**
     * Shows the win dialog and wires its buttons: play again, home, close, and Okay, which saves
     * the name once and stores the score.
     */
    public void dialogCompleteLevel() {
        RelativeLayout.LayoutParams layoutParamsDialogComplete = new RelativeLayout.LayoutParams((screenWidth * 96) / 100, LayoutParams.WRAP_CONTENT);
        layoutParamsDialogComplete.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rLayDialogComplete.setLayoutParams(layoutParamsDialogComplete);

        Drawable cup = getResources().getDrawable(R.drawable.ic_woncup);
        Drawable nothing = getResources().getDrawable(R.drawable.vacio);
        cup.setBounds(0, 0, (screenHeight * 9) / 100, (screenHeight * 9) / 100);
        nothing.setBounds(0, 0, (screenHeight * 9) / 100, (screenHeight * 9) / 100);

        Button btnPlayAgain = findViewById(R.id.btnPlayAgain);
        btnPlayAgain.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReplay();
            }
        });

        Button btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentPrincipal = new Intent(SliderVertical.this, HomeActivity.class);
                finish();
                startActivity(intentPrincipal);
            }
        });

        Button btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                open = false;
                rLayDialogComplete.setVisibility(View.GONE);
            }
        });

        final EditText etEnterName = findViewById(R.id.etEnterName);
        etEnterName.requestFocus();

        // A stored name becomes the hint, so leaving the field empty reuses it.
        String auxEnterName = prefsMaximas.getString("nombre_usuario", "");

        if (auxEnterName.equals("")) {
            etEnterName.setHint(getResources().getText(R.string.strEnterName));
        } else {
            etEnterName.setText("");
            etEnterName.setHint(auxEnterName);
        }
        Drawable user = getResources().getDrawable(R.drawable.jugador);
        user.setBounds(0, 0, (screenHeight * 9) / 100, (screenHeight * 9) / 100);
        etEnterName.setCompoundDrawables(user, null, null, null);
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        rLayDialogComplete.setVisibility(View.VISIBLE);

        final Button btnOkay = findViewById(R.id.btnOkay);

        btnOkay.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // savedData allows one save per game; the button and field are disabled
                // afterwards.
                if (!savedData) {
                    String auxEnterName = etEnterName.getText().toString();

                    // An empty field falls back to the hint; if the hint is still the prompt text,
                    // nothing is saved.
                    if (auxEnterName.equals("")) {
                        auxEnterName = (String) etEnterName.getHint();

                        if (auxEnterName.equals(getResources().getText(R.string.strEnterName))) {
                            return;
                        } else {
                            etEnterName.setText(auxEnterName);
                            imm.hideSoftInputFromWindow(etEnterName.getWindowToken(), 0);
                            toast((String) getResources().getText(R.string.strSaved));
                        }
                    } else {
                        // A typed name is stored for the next win; commit writes it before
                        // returning.
                        SharedPreferences.Editor editor = prefsMaximas.edit();
                        editor.putString("nombre_usuario", auxEnterName);
                        editor.commit();

                        imm.hideSoftInputFromWindow(etEnterName.getWindowToken(), 0);
                        toast((String) getResources().getText(R.string.strSaved));
                    }
                    btnOkay.setEnabled(false);
                    etEnterName.setEnabled(false);
                    savedData = true;

                    // The score row is written with the name just chosen.
                    base(auxEnterName);
                }
            }
        });
    }

    /**
     * Inserts one Puntuacion row with the grid side as codigo, the tries, the time in seconds, the
     * points and the name. The values are bound through placeholders, so the name is passed as
     * data.
     */
    public void base(String auxEnterName) {
        int seconds = (int) ((timeWhenStopped / 1000) * (-1));
        DatabaseHelper admin = new DatabaseHelper(this, "DBPuntuacion", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();

        if (bd != null) {
            bd.execSQL("INSERT INTO Puntuacion (codigo , toques , tiempo , puntos , nombre ) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{selectBitmapSize, tries, seconds, intPoints, auxEnterName});
            bd.close();
        }
    }

    public void toast(String auxDatos) {
        Toast.makeText(getApplicationContext(), auxDatos, Toast.LENGTH_SHORT).show();
    }

    /**
     * Move sound, silent when game_sound is 0.
     */
    public void play() {
        if (gameSound != 0) {
            play(sound1);
        }
    }

    public void startPlay() {
        if (gameSound != 0) {
            play(sound2);
        }
    }

    public void finalPlay() {
        if (gameSound != 0) {
            play(sound3);
        }
    }

    /**
     * While the timer runs, keeps the elapsed time and stops the display; onResume starts it again
     * from that point.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (auxStopwatch == 2) {
            timeWhenStopped = chronometerTime.getBase() - SystemClock.elapsedRealtime();
            chronometerTime.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (auxStopwatch == 2) {
            timeWhenStopped = chronometerTime.getBase() - SystemClock.elapsedRealtime();
            chronometerTime.stop();
        }
    }

    /**
     * Moves the base back by the stored time so the display goes on from where it stopped: with
     * -83500 the base is 83.5 seconds before now.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (auxStopwatch == 2) {
            chronometerTime.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
            chronometerTime.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * Back closes the win dialog first, then the photo view, and only then leaves the game,
     * recycling bitmaps and emptying the static arrays.
     */
    @Override
    public void onBackPressed() {
        if (open) {
            open = false;
            rLayDialogComplete.setVisibility(View.GONE);
        } else if (layMainGame.isShown()) {
            layMainGame.setVisibility(View.GONE);
            rLayGrid.setVisibility(View.VISIBLE);
        } else {
            {
                if (uploadBitmap != null) {
                    uploadBitmap.recycle();
                }
                if (resizedBitmap != null) {
                    resizedBitmap.recycle();
                }
                if (resultado != null) {
                    resultado.recycle();
                }

                for (int n = 0; n < tiles.length; n++) {
                    tiles[n] = null;
                    shownTiles[n] = null;
                    principal[n] = null;
                }

                // Style -4 returns to SelectMainActivity; other styles delete temporal/tmp.jpg
                // from external storage if it exists and return home.
                if (intStyle == -4) {
                    Intent intentPrincipal = new Intent(SliderVertical.this, SelectMainActivity.class);
                    finish();
                    startActivity(intentPrincipal);
                } else {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/temporal", "tmp.jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    Intent intentPrincipal = new Intent(SliderVertical.this, HomeActivity.class);
                    finish();
                    startActivity(intentPrincipal);
                }
            }
        }

    }
}
