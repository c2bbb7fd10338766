package com.landaria.btsgame;

import android.content.Context;
import android.graphics.Point;

/**
 * Gives the top-left offset of every cell of a square board, in row order. Tile i is cut from the
 * picture at offset i, and cell i is placed there.
 */
public class CutBitmap {

    int width;
    int height;

    public CutBitmap(Context context, int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * cells is 9, 16, 25, 36 or 49, so the board has its square root of cells a side. Example:
     * on a 3x3 board of 100 by 100 tiles, cell 5 sits at (200, 100).
     */
    public Point[] beginning(int cells) {
        int side = (int) Math.sqrt(cells);
        Point[] offsets = new Point[cells];
        for (int i = 0; i < cells; i++) {
            offsets[i] = new Point((i % side) * width, (i / side) * height);
        }
        return offsets;
    }
}
