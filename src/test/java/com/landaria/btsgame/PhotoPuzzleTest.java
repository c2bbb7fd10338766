/*
 * Writes real JPEG pictures, red on the left and blue on the right, and plays them as photo
 * puzzles with native graphics, telling tiles apart by the colour at their middle. The
 * picked-photo test runs from the home menu's picker through the copy to external storage, the
 * board and Back; the other tests start the board straight on a temporary file with an estilo and
 * check the tile size and which half each tile was cut from.
 */
package com.landaria.btsgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The puzzle on the user's own picture: real pixels, so that each tile can be told apart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoPuzzleTest.DecodingMediaStore.class)
public class PhotoPuzzleTest {

    /** Robolectric's MediaStore hands out a blank 100x100 bitmap; a device decodes the picture. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        /**
         * Decodes the Uri's stream, so the board gets the picture's real pixels and size.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    /** A 400x200 JPEG, red on its left half and blue on its right half. */
    static File widePicture() throws Exception {
        BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 200; y++) image.setRGB(x, y, x < 200 ? 0xFF0000 : 0x0000FF);
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * Passes the file both as a path and as a file Uri, as the home menu does with its copy.
     */
    static SliderVertical board(File picture, int style) {
        return SliderVerticalTest.started(new Intent(SliderVerticalTest.app(), SliderVertical.class)
                .putExtra("nombre_ficha", picture.getPath())
                .putExtra("nombre_ficha2", Uri.fromFile(picture).toString())
                .putExtra("estilo", style));
    }

    /** Whether the middle of a tile, found by its index in the picture, is red rather than blue. */
    static boolean redTile(SliderVertical game, int tile) {
        // number maps each cell to the tile it holds; the search has no bound, so the tile must be
        // on the board.
        int cell = 0;
        while (game.number[cell] != tile) cell++;
        Bitmap bitmap = ((BitmapDrawable) SliderVertical.principal[cell].getDrawable()).getBitmap();
        int color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Loose bounds let JPEG's colour shift still count as red.
        return Color.red(color) > 200 && Color.blue(color) < 50;
    }

    @Test
    public void pickedPhotoStartsItsBoardAndBackRemovesTheCopy() throws Exception {
        // With the permission granted, the photo button goes straight to the picker.
        shadowOf(SliderVerticalTest.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnPhoto).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(home.getContentResolver()).registerInputStream(picked, new FileInputStream(widePicture()));
        // Hands the picked Uri back as the picker's result, which makes the home menu copy the
        // picture and start the board.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        File copy = new File(Environment.getExternalStorageDirectory(), "temporal/tmp.jpg");
        assertTrue(copy.exists());
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(copy.getPath(), start.getStringExtra("nombre_ficha"));

        // The default style stretches the picture over a 300x376 box: 100x124 tiles, red left, blue right.
        SliderVertical game = SliderVerticalTest.started(start);
        assertEquals(100, SliderVertical.newWidth);
        assertEquals(124, SliderVertical.newHeight);
        // Tile 0, at the top left, comes from the red half and tile 2, at the top right, from the
        // blue one.
        assertTrue(redTile(game, 0));
        assertFalse(redTile(game, 2));

        game.onBackPressed();
        assertFalse(copy.exists());
        assertEquals(HomeActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // A picture that can no longer be read returns home.
        game = SliderVerticalTest.started(start);
        assertTrue(game.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fitStyleFollowsThePictureAndItsExifRotation() throws Exception {
        File picture = widePicture();
        // Style -1 keeps the picture's 2:1 shape: tiles 100 wide are 50 high.
        board(picture, -1);
        assertEquals(100, SliderVertical.newWidth);
        assertEquals(50, SliderVertical.newHeight);

        ExifInterface exif = new ExifInterface(picture.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // A 90-degree EXIF turn makes the picture 200 by 400, so tiles 124 high are 62 wide.
        board(picture, -1);
        assertEquals(62, SliderVertical.newWidth);
        assertEquals(124, SliderVertical.newHeight);
    }

    @Test
    public void squareStylesStretchOrCropThePicture() throws Exception {
        File picture = widePicture();
        // Style -3 stretches the whole picture to a square of 104 by 104 tiles, so left and right
        // keep their colours.
        SliderVertical game = board(picture, -3);
        assertEquals(104, SliderVertical.newWidth);
        assertEquals(104, SliderVertical.newHeight);
        assertTrue(redTile(game, 0));
        assertFalse(redTile(game, 2));

        // An offset crops a square from the left; a large one is held to the picture's right end.
        game = board(picture, 0);
        assertEquals(104, SliderVertical.newHeight);
        // That square covers columns 0 to 199, all red, so even tile 2 at the top right is red.
        assertTrue(redTile(game, 2));
        game = board(picture, 10000);
        // Held to the right end, the square covers the blue columns 200 to 399.
        assertFalse(redTile(game, 0));
    }
}
