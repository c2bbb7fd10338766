/*
 * Picks a starting tile layout for a square puzzle of 9, 16, 25, 36 or 49 cells from a fixed set
 * of hard-coded layouts per size, and rotates through them across calls and app restarts.
 * beginning dispatches on the cell count to the matching sizing method. That method reads a
 * per-size counter from private SharedPreferences, stores the chosen array in the shared number
 * field, then writes the advanced counter back. beginning then returns that field. Each size keeps
 * its own counter, so playing one size never changes which layout another size gets next.
 */
package com.landaria.btsgame;

import android.content.Context;
import android.content.SharedPreferences;

public class OrdenPiezas {

    /**
     * Used only in the constructor, to open the preferences file.
     */
    Context context;
    // Instanciará un objeto de tipo SharedPreferences para la gestión de los preferences de la aplicación
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Layout chosen by the most recent sizing call. It stays null until a recognised size is
     * requested, and beginning hands out this same array rather than a copy.
     */
    private int[] number;

    public OrdenPiezas(Context context) {
        this.context = context;
        // The per-size counters slice_9, slice_16, slice_25, slice_36 and slice_49 all live in
        // this file, and each read defaults to 1 when its key has never been written.
        prefs = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Only 9, 16, 25, 36 and 49 are recognised. Any other count matches no case, so nothing is
     * loaded, no counter moves, and the previous array is returned, or null on a fresh instance.
     */
    public int[] beginning(int cells) {
        switch (cells) {
            case 9:
                number3x3();
                break;
            case 16:
                number4x4();
                break;
            case 25:
                number5x5();
                break;
            case 36:
                number6x6();
                break;
            case 49:
                number7x7();
                break;
        }
        // Callers share this array with the object until a later call replaces the field with a
        // new one.
        return this.number;
    }

    /**
     * Rotates through seven 3x3 layouts using the slice_9 counter. Every layout ends in 8, so the
     * highest tile index always starts in the final cell.
     */
    public void number3x3() {
        // Recuperamos la version o numero guardado
        int version = prefs.getInt("slice_9", 1);
        // A stored value outside 1 to 7 matches no case, and number keeps whatever it held before.
        // The counter step below still repairs the value: 0 becomes 1 and anything above 7 resets
        // to 1, so the next call is back in range.
        switch (version) {
            case 1:
                number = new int[]{7, 0, 3, 4, 1, 6, 5, 2, 8};
                break;
            case 2:
                number = new int[]{5, 4, 7, 0, 3, 6, 1, 2, 8};
                break;
            case 3:
                number = new int[]{6, 5, 4, 3, 2, 7, 0, 1, 8};
                break;
            case 4:
                number = new int[]{2, 1, 0, 7, 4, 5, 6, 3, 8};
                break;
            case 5:
                number = new int[]{1, 6, 2, 4, 7, 0, 3, 5, 8};
                break;
            case 6:
                number = new int[]{3, 2, 5, 0, 7, 4, 1, 6, 8};
                break;
            case 7:
                number = new int[]{6, 4, 0, 1, 3, 2, 7, 5, 8};
                break;
        }
        // Actualizamos la versión para que en el siguiente inicio cargue la siguiente
        if (version < 7) {
            // Example: a stored 3 loads the third layout and saves 4, giving the order 1, 2, …, 7.
            version++;
        } else {
            // A stored 7 loads the seventh layout and saves 1, so the eighth call starts the cycle
            // again.
            version = 1;
        }
        // commit writes synchronously before returning, so the next read of slice_9, even from a
        // new OrdenPiezas created right after this call, already sees the advanced counter.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("slice_9", version);
        editor.commit();
    }

    /**
     * Same scheme as number3x3, but each layout has 16 entries ending in 15. There are eight
     * layouts, so the counter wraps after 8 instead of 7.
     */
    public void number4x4() {
        // Recuperamos la version o numero guardado
        int version = prefs.getInt("slice_16", 1);
        // With eight cases here, a stored value of 0 steps to 1 without loading anything, and
        // values of 9 or more reset to 1 on the same call.
        switch (version) {
            case 1:
                number = new int[]{14, 7, 11, 12, 8, 1, 13, 4, 2, 9, 0, 10, 3, 5, 6, 15};
                break;
            case 2:
                number = new int[]{12, 4, 11, 2, 5, 13, 8, 0, 10, 7, 6, 1, 14, 3, 9, 15};
                break;
            case 3:
                number = new int[]{5, 13, 0, 3, 6, 2, 14, 7, 4, 9, 12, 1, 8, 10, 11, 15};
                break;
            case 4:
                number = new int[]{4, 13, 10, 14, 7, 6, 8, 1, 12, 5, 9, 3, 2, 0, 11, 15};
                break;
            case 5:
                number = new int[]{8, 14, 13, 11, 7, 5, 1, 12, 2, 6, 4, 10, 3, 9, 0, 15};
                break;
            case 6:
                number = new int[]{1, 8, 5, 13, 11, 14, 7, 0, 3, 2, 4, 12, 6, 9, 10, 15};
                break;
            case 7:
                number = new int[]{9, 5, 7, 10, 11, 3, 8, 13, 0, 14, 1, 4, 2, 6, 12, 15};
                break;
            case 8:
                number = new int[]{3, 14, 9, 7, 11, 8, 10, 13, 12, 5, 1, 4, 0, 2, 6, 15};
                break;
        }
        // Actualizamos la versión para que en el siguiente inicio cargue la siguiente
        if (version < 8) {
            // Example: a stored 5 loads the fifth 4x4 layout and saves 6; a stored 8 loads the
            // eighth and saves 1.
            version++;
        } else {
            version = 1;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("slice_16", version);
        editor.commit();
    }

    /**
     * Rotates through eight 5x5 layouts using the slice_25 counter. Every layout ends in 24,
     * keeping the highest tile index in the last cell, and out-of-range counters are repaired
     * exactly as in the 4x4 case.
     */
    public void number5x5() {
        // Recuperamos la version o numero guardado
        int version = prefs.getInt("slice_25", 1);
        switch (version) {
            case 1:
                number = new int[]{5, 16, 13, 4, 8, 12, 22, 18, 3, 7, 10, 14, 21, 19, 2, 0, 20, 1, 11, 9, 15, 17, 6, 23, 24};
                break;
            case 2:
                number = new int[]{13, 5, 19, 4, 9, 17, 6, 1, 18, 14, 10, 21, 15, 8, 3, 20, 0, 2, 22, 23, 16, 11, 12, 7, 24};
                break;
            case 3:
                number = new int[]{7, 17, 1, 19, 4, 6, 5, 22, 18, 9, 13, 10, 21, 8, 14, 0, 12, 3, 23, 2, 20, 15, 16, 11, 24};
                break;
            case 4:
                number = new int[]{5, 16, 17, 18, 19, 7, 12, 1, 22, 4, 6, 21, 8, 23, 9, 10, 15, 3, 14, 2, 13, 0, 20, 11, 24};
                break;
            case 5:
                number = new int[]{14, 5, 18, 16, 19, 7, 23, 12, 6, 17, 22, 0, 2, 11, 4, 8, 13, 9, 21, 15, 3, 20, 1, 10, 24};
                break;
            case 6:
                number = new int[]{21, 14, 13, 7, 17, 12, 2, 16, 6, 18, 5, 0, 1, 11, 4, 23, 3, 22, 15, 10, 19, 9, 8, 20,  24};
                break;
            case 7:
                number = new int[]{3, 12, 13, 7, 17, 21, 16, 6, 11, 18, 0, 23, 2, 15, 4, 19, 5, 14, 8, 10, 9, 1, 22, 20,  24};
                break;
            case 8:
                number = new int[]{6, 23, 7, 5, 13, 3, 12, 1, 15, 18, 21, 0, 16, 10, 17, 9, 19, 14, 2, 11,  22, 20,  8, 4, 24};
                break;
        }
        // Actualizamos la versión para que en el siguiente inicio cargue la siguiente
        if (version < 8) {
            // Example: a stored 2 loads the second 5x5 layout and saves 3.
            version++;
        } else {
            version = 1;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Only slice_25 changes, so the smaller and larger sizes keep their own positions in their
        // cycles.
        editor.putInt("slice_25", version);
        editor.commit();
    }


    /**
     * Rotates through eight 6x6 layouts using the slice_36 counter. Each array is written across
     * two source lines and ends in 35, the highest tile index.
     */
    public void number6x6() {
        // Recuperamos la version o numero guardado
        int version = prefs.getInt("slice_36", 1);
        // Any stored value other than 1 to 8 leaves number at its prior value for this call.
        switch (version) {
            case 1:
                number = new int[]{6, 2, 16, 3, 9, 8, 12, 0, 14, 10, 7, 4, 18, 13, 20, 5, 22, 17, 24, 1, 15, 21, 28, 11, 19,
                        31, 26, 27, 23, 29, 30, 32, 25, 33, 34, 35};
                break;
            case 2:
                number = new int[]{1, 6, 16, 8, 33, 4, 34, 12, 20, 9, 5, 10, 13, 18, 2, 22, 15, 11, 30, 24, 7, 14, 27, 17, 25,
                        3, 31, 21, 29, 23, 0, 19, 26, 32, 28, 35};
                break;
            case 3:
                number = new int[]{12, 6, 8, 9, 4, 5, 1, 7, 13, 32, 10, 11, 18, 19, 14, 16, 22, 2, 24, 0, 31, 34, 3, 17, 25,
                        30, 20, 26, 29, 15, 33, 27, 21, 28, 23, 35};
                break;
            case 4:
                number = new int[]{18, 6, 9, 14, 4, 5, 12, 16, 2, 15, 10, 11, 30, 7, 33, 32, 27, 17, 19, 20, 24, 22, 29, 23,
                        25, 13, 26, 1, 28, 34, 31, 21, 0, 8, 3, 35};
                break;
            case 5:
                number = new int[]{12, 7, 16, 18, 6, 9, 19, 30, 0, 25, 33, 2, 31, 8, 15, 4, 10, 14, 21, 32, 34, 27, 29, 5,
                        24, 13, 22, 28, 23, 11, 26, 20, 3, 1, 17, 35};
                break;
            case 6:
                number = new int[]{31, 21, 19, 30, 7, 25, 24, 15, 32, 8, 12, 16, 13, 0, 4, 27, 29, 18, 1, 26, 20, 9,
                        23, 6, 3, 34, 22, 28, 33, 2, 17, 11, 5, 14, 10, 35};
                break;
            case 7:
                number = new int[]{7, 6, 20, 8, 9, 10, 12, 19, 13, 5, 16, 33, 18, 25, 26, 1, 14, 0, 24, 34, 31, 22,
                        2, 3, 30, 15, 29, 21, 28, 4, 32, 27, 23, 17, 11, 35};
                break;
            case 8:
                number = new int[]{24, 18, 14, 10, 16, 5, 30, 22, 27, 32, 3, 11, 0, 7, 33, 12, 2, 4, 31, 21, 6, 20, 8, 17,
                        25, 1, 26, 15, 34, 23, 19, 13, 9, 29, 28, 35};
                break;
        }
        // Actualizamos la versión para que en el siguiente inicio cargue la siguiente
        if (version < 8) {
            // Example: a stored 8 loads the eighth 6x6 layout and saves 1, while a stored 1 saves
            // 2.
            version++;
        } else {
            version = 1;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Written under slice_36 only, and committed synchronously before beginning returns the
        // array.
        editor.putInt("slice_36", version);
        editor.commit();
    }


    /**
     * Rotates through eight 7x7 layouts using the slice_49 counter. Each array spans several
     * source lines and ends in 48, so the last cell always starts with the highest tile index.
     */
    public void number7x7() {
        // Recuperamos la version o numero guardado
        int version = prefs.getInt("slice_49", 1);
        // As with the other sizes, an unmatched counter leaves number unchanged here but is reset
        // or incremented into the range 1 to 8 below.
        switch (version) {
            case 1:
                number = new int[]{14, 7, 17, 10, 32, 11, 4, 15, 8, 18, 39, 3, 6, 13, 22, 16, 0, 12, 46, 5, 34, 42, 9, 45, 44,
                        20, 19, 47, 29, 30, 21, 24, 2, 43, 27, 28, 36, 31, 26, 25, 40, 41, 35, 23, 38, 1, 37, 33, 48};
                break;
            case 2:
                number = new int[]{4, 13, 47, 1, 41, 33, 23, 3, 37, 34, 46, 27, 5, 43, 39, 6, 12, 19, 38, 40, 35, 18, 9, 45, 21,
                        20, 31, 25, 8, 0, 44, 16, 10, 2, 26, 11, 30, 32, 22, 24, 36, 28, 7, 14, 15, 42, 17, 29, 48};
                break;
            case 3:
                number = new int[]{47, 1, 41, 33, 5, 40, 23, 13, 34, 46, 25, 24, 10, 43, 4, 19, 38, 2, 31, 42, 35, 3, 37, 21,
                        20, 22, 27, 26, 6, 12, 44, 0, 36, 16, 28, 39, 45, 9, 7, 30, 32, 29, 18, 8,  11, 14, 15, 17, 48};
                break;
            case 4:
                number = new int[]{41, 33, 5, 40, 23, 10, 43, 34, 46, 25, 24, 42, 27, 35, 47, 19, 38, 2, 22, 31, 26,
                37, 1, 0, 21, 20, 16, 28, 13, 44, 3, 36, 14, 29, 17, 12, 45, 4, 32, 9, 7, 30, 6, 39, 18,  8, 11, 15, 48};
                break;
            case 5:
                number = new int[]{6, 13, 20, 27, 34, 12, 41, 9, 11, 16, 44, 19, 47, 46, 22, 15, 23, 4, 45, 24, 17,
                        43, 10 , 36, 30, 25, 2, 26, 5, 8, 3, 31, 40, 18, 28,  1, 39, 37, 42, 0, 35, 14, 29, 33, 32, 38,
                        7, 21, 48};
                break;
            case 6:
                number = new int[]{34, 12, 41, 46, 17, 26, 28, 16, 44, 19, 47, 24, 2, 14, 11, 23, 4, 45, 25, 18, 21, 27,
                        15, 8, 36, 30, 0, 7, 20, 10, 3, 31, 40, 42, 38, 13, 6, 9, 39, 37, 33, 35, 22, 43,  5, 1, 29, 32, 48};
                break;
            case 7:
                number = new int[]{11, 16, 12, 8, 24, 26, 28, 20, 34,  44, 3, 19, 25, 17, 13, 15, 23, 41, 40, 30,
                14, 22, 10,  46, 2, 4, 18, 21, 43, 32, 37, 27, 47, 35,  7, 6, 9, 36, 31,  0, 42, 38, 39, 1, 5, 45, 29, 33, 48};
                break;
            case 8:
                number = new int[]{16, 0, 12, 46, 5, 13, 34, 8, 18, 39, 3, 6, 19, 47, 32, 7, 11, 43, 20, 27, 41,
                        30, 10, 4, 9, 45, 44, 33, 14, 17, 36, 24, 37, 42, 1, 21, 15, 2, 38, 29, 25, 23, 22, 28, 35, 31, 40, 26, 48};
                break;
        }
        // Actualizamos la versión para que en el siguiente inicio cargue la siguiente
        if (version < 8) {
            // Example: a stored 4 loads the fourth 7x7 layout and saves 5.
            version++;
        } else {
            version = 1;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // The advanced slice_49 value is stored for the next 7x7 game.
        editor.putInt("slice_49", version);
        editor.commit();
    }
}
