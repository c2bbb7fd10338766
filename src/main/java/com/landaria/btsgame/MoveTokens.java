/*
 * Moves tiles on a square sliding puzzle of 3x3 to 7x7 cells. The cells are a row-major array of
 * ImageViews in SliderVertical.principal, and a cell is empty when its drawable is null. A caller
 * passes the touched cell index, its view and each touch event to the mover method for the current
 * grid size. That method finds the first empty neighbour in the order up, left, right, down and
 * hands the event to the matching slide method. The slide method drags the view inside its
 * RelativeLayout, then on release either snaps it back or moves its drawable into the empty cell.
 * The finaliza field links them: each mover method clears it, a slide method sets it to 1 on a
 * move, and the mover returns it.
 */
package com.landaria.btsgame;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * An instance keeps two pixel offsets, fixed at construction, and the finaliza flag, which changes
 * per call. Grid contents are not stored here; every decision reads the static
 * SliderVertical.principal array and SliderVertical.slideOnTouch fresh on each event. One instance
 * can therefore serve every tile of a grid, as long as the grid size matches the mover method
 * called and the views are laid out when events arrive, because the slide methods read getLeft,
 * getTop, getRight and getBottom of the target cell.
 */
public class MoveTokens{

    /**
     * Read once in the constructor to reach the display metrics; no other member of the class
     * reads it.
     */
    Context context;

    /**
     * Subtracted from a raw screen X in slideDragRight and slideDragLeft to turn the finger
     * position into a left margin inside the tile's parent. It is set once and does not follow
     * later layout changes.
     */
    int offsetX;

    /**
     * Subtracted from a raw screen Y in slideDragDown and slideDragUp to turn the finger position
     * into a top margin. It is 6 percent of the screen height, so a 1920 px tall display gives
     * 11520 / 100 = 115 after integer division.
     */
    int offsetY;

    /**
     * Result flag of the current event: 0 unless a slide method has just moved the drawable into
     * the empty cell, then 1. Only the mover methods reset it, so a slide method called directly
     * leaves an earlier 1 in place.
     */
    int finaliza;

    /**
     * Display size in pixels at construction time; only the constructor uses them, to derive the
     * two offsets.
     */
    int screenWidth, screenHeight;

    /**
     * The offsets are computed here once from the display metrics and gridWidth. They are not
     * recomputed if the layout moves on screen.
     */
    public MoveTokens(Context context, int gridWidth){
        this.context=context;
        // widthPixels and heightPixels give the display size in the orientation current at
        // construction, so a rotation afterwards leaves both offsets as they were.
        screenWidth=this.context.getResources().getDisplayMetrics().widthPixels;
        screenHeight=this.context.getResources().getDisplayMetrics().heightPixels;
        // Multiplying before dividing keeps the integer result close: 1920 * 6 / 100 gives 115,
        // while dividing 6 / 100 first would give 0 for every screen.
        offsetY=screenHeight*6/100;


        // The screen width minus the grid width. Example: a 1080 px screen and a grid 960 wide
        // give 120.
        offsetX=screenWidth-gridWidth;
    }

    /**
     * Chooses a move for the 3x3 tile at cell id, where cell r*3+c is row r, column c, and
     * forwards the event to one slide method. Neighbours are tested up, left, right, down,
     * skipping those off the grid. A neighbour with a non-null drawable is full, and the first
     * null one gets the slide toward it. If every neighbour is full no slide method runs and 0 is
     * returned. An id outside 0 to 8 matches no case and also returns 0. principal must hold at
     * least 9 entries.
     */
    public int mover3x3(int id, View v, MotionEvent event) {
        // Cleared on every call so the returned value describes only this event; a drag move, or a
        // release that snaps back, leaves it at 0.
        finaliza=0;
        switch (id){
            // Top-left corner, with only right (1) and down (3). With cell 1 empty the right slide
            // is chosen whatever cell 3 holds; with cell 1 full and cell 3 empty the event goes to
            // slideDragDown toward 3; with both full nothing happens.
            case 0://0
                if(SliderVertical.principal[1].getDrawable()!=null){//1
                    // Last neighbour tested for this cell, so a full cell here means no move is
                    // possible and the event is ignored.
                    if(SliderVertical.principal[3].getDrawable()==null){//3
                        slideDragDown(event, v, 3);
                    }
                }else{
                    slideDragRight(event, v, 1);
                }
                break;
            // Top edge, middle column: left (0), right (2), down (4). Example: 0 full and 2 empty
            // gives slideDragRight toward 2, and cell 4 is never read.
            case 1://1
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[2].getDrawable()!=null){
                        if(SliderVertical.principal[4].getDrawable()==null){
                            slideDragDown(event, v, 4);
                        }
                    }else{
                        slideDragRight(event, v, 2);
                    }
                }else{
                    slideDragLeft(event, v, 0);
                }
                break;
            // Top-right corner: left (1) then down (5); no cell lies above or to the right.
            case 2://2
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[5].getDrawable()==null){
                        slideDragDown(event, v, 5);
                    }
                }else{
                    slideDragLeft(event, v, 1);
                }
                break;
            // Left edge, middle row: up (0), right (4), down (6); the cell before it, 2, ends the
            // row above and is not a neighbour.
            case 3://3
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[4].getDrawable()!=null){
                        if(SliderVertical.principal[6].getDrawable()==null){
                            slideDragDown(event, v, 6);
                        }
                    }else{
                        slideDragRight(event, v, 4);
                    }
                }else{
                    slideDragUp(event, v, 0);
                }
                break;
            // Centre cell, the only one in a 3x3 grid with four neighbours, so the test nests four
            // deep: up 1, left 3, right 5, down 7. Trace with 1, 3 and 5 full and 7 empty: each
            // test falls through to the next and slideDragDown runs with other = 7.
            case 4://4
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[3].getDrawable()!=null){
                        if(SliderVertical.principal[5].getDrawable()!=null){
                            if(SliderVertical.principal[7].getDrawable()==null){
                                slideDragDown(event, v, 7);
                            }
                        }else{
                            slideDragRight(event, v, 5);
                        }
                    }else{
                        slideDragLeft(event, v, 3);
                    }
                }else{
                    // Reached when cell 1, directly above, is empty. Up is tested first, so this
                    // branch wins even if another neighbour is empty as well.
                    slideDragUp(event, v, 1);
                }
                break;
            // Right edge, middle row: up (2), left (4), down (8); cell 6 begins the row below and
            // is skipped.
            case 5://5
                if(SliderVertical.principal[2].getDrawable()!=null){
                    if(SliderVertical.principal[4].getDrawable()!=null){
                        if(SliderVertical.principal[8].getDrawable()==null){
                            slideDragDown(event, v, 8);
                        }
                    }else{
                        slideDragLeft(event, v, 4);
                    }
                }else{
                    slideDragUp(event, v, 2);
                }
                break;
            // Bottom-left corner: up (3) then right (7); there is no row below.
            case 6://6
                if(SliderVertical.principal[3].getDrawable()!=null){
                    if(SliderVertical.principal[7].getDrawable()==null){
                        slideDragRight(event, v, 7);
                    }
                }else{
                    slideDragUp(event, v, 3);
                }
                break;
            // Bottom edge, middle: up (4), left (6), right (8); with no row below, the innermost
            // slide is to the right, not down.
            case 7://7
                if(SliderVertical.principal[4].getDrawable()!=null){
                    if(SliderVertical.principal[6].getDrawable()!=null){
                        if(SliderVertical.principal[8].getDrawable()==null){
                            slideDragRight(event, v, 8);
                        }
                    }else{
                        slideDragLeft(event, v, 6);
                    }
                }else{
                    slideDragUp(event, v, 4);
                }
                break;
            // Bottom-right corner, the last cell: up (5) then left (7).
            case 8://8
                if(SliderVertical.principal[5].getDrawable()!=null){
                    if(SliderVertical.principal[7].getDrawable()==null){
                        slideDragLeft(event, v, 7);
                    }
                }else{
                    slideDragUp(event, v, 5);
                }
                break;
        }
        // 1 only when the chosen slide method moved the drawable into the empty cell during this
        // event; 0 when no neighbour was empty, the id matched no case, or the event was a drag or
        // a snap-back.
        return finaliza;
    }

    /**
     * Same rule as mover3x3 on a 4x4 grid of cells 0 to 15, where up is id - 4, down is id + 4,
     * and left and right exist only within a row. Example: cell 5 tests 1, 4, 6 and 9 in that
     * order. principal must hold at least 16 entries, since cell 15 is read.
     */
    public int mover4x4(int id, View v, MotionEvent event) {
        // Reset so a previous call's 1 is not returned again for this event.
        finaliza=0;
        switch (id){
            // Top-left corner: the down neighbour is 4 here, a full row of four away, where the
            // 3x3 grid used 3.
            case 0://0
                if(SliderVertical.principal[1].getDrawable()!=null){//1
                    if(SliderVertical.principal[4].getDrawable()==null){//4
                        slideDragDown(event, v, 4);
                    }
                }else{
                    slideDragRight(event, v, 1);
                }
                break;
            // Top edge: left (0), right (2), down (5).
            case 1://1
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[2].getDrawable()!=null){
                        if(SliderVertical.principal[5].getDrawable()==null){
                            slideDragDown(event, v, 5);
                        }
                    }else{
                        slideDragRight(event, v, 2);
                    }
                }else{
                    slideDragLeft(event, v, 0);
                }
                break;
            case 2://2
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[3].getDrawable()!=null){
                        if(SliderVertical.principal[6].getDrawable()==null){
                            slideDragDown(event, v, 6);
                        }
                    }else{
                        slideDragRight(event, v, 3);
                    }
                }else{
                    slideDragLeft(event, v, 1);
                }
                break;
            // Top-right corner: left (2) then down (7); cell 4 starts the next row, so there is no
            // right neighbour.
            case 3://3
                if(SliderVertical.principal[2].getDrawable()!=null){
                    if(SliderVertical.principal[7].getDrawable()==null){
                        slideDragDown(event, v, 7);
                    }
                }else{
                    slideDragLeft(event, v, 2);
                }
                break;
            // Left edge: up (0), right (5), down (8); cell 3 ends the row above and is not tested.
            case 4://4
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[5].getDrawable()!=null){
                        if(SliderVertical.principal[8].getDrawable()==null){
                            slideDragDown(event, v,8);
                        }
                    }else{
                        slideDragRight(event, v, 5);
                    }
                }else{
                    slideDragUp(event, v, 0);
                }
                break;
            // First interior cell of the 4x4 grid. Trace with cell 1 full and cell 4 empty: the
            // outer test passes, the second fails, and slideDragLeft runs with other = 4; cells 6
            // and 9 are never read.
            case 5://5
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[4].getDrawable()!=null){
                        if(SliderVertical.principal[6].getDrawable()!=null){
                            if(SliderVertical.principal[9].getDrawable()==null){
                                slideDragDown(event, v, 9);
                            }
                        }else{
                            slideDragRight(event, v, 6);
                        }
                    }else{
                        slideDragLeft(event, v, 4);
                    }
                }else{
                    slideDragUp(event, v, 1);
                }
                break;
            // Interior cell: up 2, left 5, right 7, down 10.
            case 6://6
                if(SliderVertical.principal[2].getDrawable()!=null){
                    if(SliderVertical.principal[5].getDrawable()!=null){
                        if(SliderVertical.principal[7].getDrawable()!=null){
                            if(SliderVertical.principal[10].getDrawable()==null){
                                slideDragDown(event, v,10);
                            }
                        }else{
                            slideDragRight(event, v, 7);
                        }
                    }else{
                        slideDragLeft(event, v, 5);
                    }
                }else{
                    slideDragUp(event, v, 2);
                }
                break;
            // Right edge: up (3), left (6), down (11). Cell 8 begins the row below and is skipped,
            // so the chain is three deep.
            case 7://7
                if(SliderVertical.principal[3].getDrawable()!=null){
                    if(SliderVertical.principal[6].getDrawable()!=null) {
                        if (SliderVertical.principal[11].getDrawable() == null) {
                            slideDragDown(event, v, 11);
                        }
                    }else{
                        slideDragLeft(event, v, 6);
                    }
                }else{
                    slideDragUp(event, v, 3);
                }
                break;
            // Left edge: up (4), right (9), down (12); cell 7 ends the row above and is skipped.
            case 8://8
                if(SliderVertical.principal[4].getDrawable()!=null){
                    if(SliderVertical.principal[9].getDrawable()!=null) {
                        if (SliderVertical.principal[12].getDrawable() == null) {
                            slideDragDown(event, v, 12);
                        }
                    }else{
                        slideDragRight(event, v, 9);
                    }
                }else{
                    slideDragUp(event, v, 4);
                }
                break;
            // Interior cell of the third row: up 5, left 8, right 10, down 13.
            case 9://9
                if(SliderVertical.principal[5].getDrawable()!=null){
                    if(SliderVertical.principal[8].getDrawable()!=null) {
                        if(SliderVertical.principal[10].getDrawable()!=null) {
                            if (SliderVertical.principal[13].getDrawable() == null) {
                                slideDragDown(event, v, 13);
                            }
                        }else{
                            slideDragRight(event, v, 10);
                        }
                    }else{
                        slideDragLeft(event, v, 8);
                    }
                }else{
                    slideDragUp(event, v, 5);
                }
                break;
            case 10://10
                if(SliderVertical.principal[6].getDrawable()!=null){
                    if(SliderVertical.principal[9].getDrawable()!=null) {
                        if(SliderVertical.principal[11].getDrawable()!=null) {
                            if (SliderVertical.principal[14].getDrawable() == null) {
                                slideDragDown(event, v, 14);
                            }
                        }else{
                            slideDragRight(event, v, 11);
                        }
                    }else{
                        slideDragLeft(event, v, 9);
                    }
                }else{
                    slideDragUp(event, v, 6);
                }
                break;
            // Right edge of the third row: up (7), left (10), down (15).
            case 11://11
                if(SliderVertical.principal[7].getDrawable()!=null){
                    if(SliderVertical.principal[10].getDrawable()!=null) {
                        if (SliderVertical.principal[15].getDrawable() == null) {
                            slideDragDown(event, v, 15);
                        }
                    }else{
                        slideDragLeft(event, v, 10);
                    }
                }else{
                    slideDragUp(event, v, 7);
                }
                break;
            // Bottom-left corner: up (8) then right (13); no row lies below.
            case 12://12
                if(SliderVertical.principal[8].getDrawable()!=null){
                    if(SliderVertical.principal[13].getDrawable()==null) {
                        slideDragRight(event, v, 13);
                    }
                }else{
                    slideDragUp(event, v, 8);
                }
                break;
            // Bottom edge: up (9), left (12), right (14); with no row below, the last test leads
            // to a right slide.
            case 13://13
                if(SliderVertical.principal[9].getDrawable()!=null){
                    if(SliderVertical.principal[12].getDrawable()!=null) {
                        if(SliderVertical.principal[14].getDrawable()==null) {
                            slideDragRight(event, v, 14);
                        }
                    }else{
                        slideDragLeft(event, v, 12);
                    }
                }else{
                    slideDragUp(event, v, 9);
                }
                break;
            case 14://14
                if(SliderVertical.principal[10].getDrawable()!=null){
                    if(SliderVertical.principal[13].getDrawable()!=null) {
                        if(SliderVertical.principal[15].getDrawable()==null) {
                            slideDragRight(event, v, 15);
                        }
                    }else{
                        slideDragLeft(event, v, 13);
                    }
                }else{
                    slideDragUp(event, v, 10);
                }
                break;
            // Last cell: up (11) then left (14).
            case 15://15
                if(SliderVertical.principal[11].getDrawable()!=null){
                    if(SliderVertical.principal[14].getDrawable()==null) {
                        slideDragLeft(event, v, 14);
                    }
                }else{
                    slideDragUp(event, v, 11);
                }
                break;
        }
        // 1 only if the slide method committed a move for this event.
        return finaliza;
    }

    /**
     * 5x5 version of the same rule over cells 0 to 24, with up = id - 5 and down = id + 5.
     * Left-edge cells 0, 5, 10, 15 and 20 skip the left test, and right-edge cells 4, 9, 14, 19
     * and 24 skip the right test. principal must hold at least 25 entries.
     */
    public int mover5x5(int id, View v, MotionEvent event) {
        finaliza=0;
        switch (id){
            // Top-left corner: right (1) then down (5).
            case 0://0
                if(SliderVertical.principal[1].getDrawable()!=null){//1
                    if(SliderVertical.principal[5].getDrawable()==null){//5
                        slideDragDown(event, v, 5);
                    }
                }else{
                    slideDragRight(event, v, 1);
                }
                break;
            case 1://1
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[2].getDrawable()!=null){
                        if(SliderVertical.principal[6].getDrawable()==null){
                            slideDragDown(event, v, 6);
                        }
                    }else{
                        slideDragRight(event, v, 2);
                    }
                }else{
                    slideDragLeft(event, v, 0);
                }
                break;
            // Top edge: left (1), right (3), down (7).
            case 2://2
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[3].getDrawable()!=null){
                        if(SliderVertical.principal[7].getDrawable()==null){
                            slideDragDown(event, v, 7);
                        }
                    }else{
                        slideDragRight(event, v, 3);
                    }
                }else{
                    slideDragLeft(event, v, 1);
                }
                break;
            case 3://3
                if(SliderVertical.principal[2].getDrawable()!=null){
                    if(SliderVertical.principal[4].getDrawable()!=null){
                        if(SliderVertical.principal[8].getDrawable()==null){
                            slideDragDown(event, v, 8);
                        }
                    }else{
                        slideDragRight(event, v, 4);
                    }
                }else{
                    slideDragLeft(event, v, 2);
                }
                break;
            // Top-right corner: left (3) then down (9).
            case 4://4
                if(SliderVertical.principal[3].getDrawable()!=null){
                    if(SliderVertical.principal[9].getDrawable()==null){
                        slideDragDown(event, v, 9);
                    }
                }else{
                    slideDragLeft(event, v, 3);
                }
                break;
            // Left edge, second row: up (0), right (6), down (10).
            case 5://5
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[6].getDrawable()!=null){
                        if(SliderVertical.principal[10].getDrawable()==null){
                            slideDragDown(event, v,10);
                        }
                    }else{
                        slideDragRight(event, v, 6);
                    }
                }else{
                    slideDragUp(event, v, 0);
                }
                break;
            // Interior cell: up 1, left 5, right 7, down 11. Trace with 1, 5 and 7 full and 11
            // empty: each test falls through and slideDragDown runs with other = 11. If 11 is also
            // full, none of the four slide calls runs.
            case 6://6
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[5].getDrawable()!=null){
                        if(SliderVertical.principal[7].getDrawable()!=null){
                            if(SliderVertical.principal[11].getDrawable()==null){
                                slideDragDown(event, v,11);
                            }
                        }else{
                            slideDragRight(event, v, 7);
                        }
                    }else{
                        slideDragLeft(event, v, 5);
                    }
                }else{
                    slideDragUp(event, v, 1);
                }
                break;
            case 7://7
                if(SliderVertical.principal[2].getDrawable()!=null){
                    if(SliderVertical.principal[6].getDrawable()!=null) {
                        if(SliderVertical.principal[8].getDrawable()!=null) {
                            if (SliderVertical.principal[12].getDrawable() == null) {
                                slideDragDown(event, v, 12);
                            }
                        }else{
                            slideDragRight(event, v, 8);
                        }
                    }else{
                        slideDragLeft(event, v, 6);
                    }
                }else{
                    slideDragUp(event, v, 2);
                }
                break;
            case 8://8
                if(SliderVertical.principal[3].getDrawable()!=null){
                    if(SliderVertical.principal[7].getDrawable()!=null) {
                        if(SliderVertical.principal[9].getDrawable()!=null) {
                            if (SliderVertical.principal[13].getDrawable() == null) {
                                slideDragDown(event, v, 13);
                            }
                        }else{
                            slideDragRight(event, v, 9);
                        }
                    }else{
                        slideDragLeft(event, v, 7);
                    }
                }else{
                    slideDragUp(event, v, 3);
                }
                break;
            // Right edge: up (4), left (8), down (14).
            case 9://9
                if(SliderVertical.principal[4].getDrawable()!=null){
                    if(SliderVertical.principal[8].getDrawable()!=null) {
                        if (SliderVertical.principal[14].getDrawable() == null) {
                            slideDragDown(event, v, 14);
                        }
                    }else{
                        slideDragLeft(event, v, 8);
                    }
                }else{
                    slideDragUp(event, v, 4);
                }
                break;
            // Left edge, third row: up (5), right (11), down (15).
            case 10://10
                if(SliderVertical.principal[5].getDrawable()!=null){
                    if(SliderVertical.principal[11].getDrawable()!=null) {
                        if (SliderVertical.principal[15].getDrawable() == null) {
                            slideDragDown(event, v, 15);
                        }
                    }else{
                        slideDragRight(event, v, 11);
                    }
                }else{
                    slideDragUp(event, v, 5);
                }
                break;
            case 11://11
                if(SliderVertical.principal[6].getDrawable()!=null){
                    if(SliderVertical.principal[10].getDrawable()!=null) {
                        if(SliderVertical.principal[12].getDrawable()!=null) {
                            if (SliderVertical.principal[16].getDrawable() == null) {
                                slideDragDown(event, v, 16);
                            }
                        }else{
                            slideDragRight(event, v, 12);
                        }
                    }else{
                        slideDragLeft(event, v, 10);
                    }
                }else{
                    slideDragUp(event, v, 6);
                }
                break;
            // Centre cell of the 5x5 grid: up 7, left 11, right 13, down 17.
            case 12://12
                if(SliderVertical.principal[7].getDrawable()!=null){
                    if(SliderVertical.principal[11].getDrawable()!=null) {
                        if(SliderVertical.principal[13].getDrawable()!=null) {
                            if (SliderVertical.principal[17].getDrawable() == null) {
                                slideDragDown(event, v, 17);
                            }
                        }else{
                            slideDragRight(event, v, 13);
                        }
                    }else{
                        slideDragLeft(event, v, 11);
                    }
                }else{
                    slideDragUp(event, v, 7);
                }
                break;
            case 13://13
                if(SliderVertical.principal[8].getDrawable()!=null){
                    if(SliderVertical.principal[12].getDrawable()!=null) {
                        if(SliderVertical.principal[14].getDrawable()!=null) {
                            if (SliderVertical.principal[18].getDrawable() == null) {
                                slideDragDown(event, v, 18);
                            }
                        }else{
                            slideDragRight(event, v, 14);
                        }
                    }else{
                        slideDragLeft(event, v, 12);
                    }
                }else{
                    slideDragUp(event, v, 8);
                }
                break;
            // Right edge, third row: up (9), left (13), down (19).
            case 14://14
                if(SliderVertical.principal[9].getDrawable()!=null){
                    if(SliderVertical.principal[13].getDrawable()!=null) {
                        if (SliderVertical.principal[19].getDrawable() == null) {
                            slideDragDown(event, v, 19);
                        }
                    }else{
                        slideDragLeft(event, v, 13);
                    }
                }else{
                    slideDragUp(event, v, 9);
                }
                break;
            // Left edge, fourth row: up (10), right (16), down (20).
            case 15://15
                if(SliderVertical.principal[10].getDrawable()!=null){
                    if(SliderVertical.principal[16].getDrawable()!=null) {
                        if (SliderVertical.principal[20].getDrawable() == null) {
                            slideDragDown(event, v, 20);
                        }
                    }else{
                        slideDragRight(event, v, 16);
                    }
                }else{
                    slideDragUp(event, v, 10);
                }
                break;
            case 16://16
                if(SliderVertical.principal[11].getDrawable()!=null){
                    if(SliderVertical.principal[15].getDrawable()!=null) {
                        if(SliderVertical.principal[17].getDrawable()!=null) {
                            if (SliderVertical.principal[21].getDrawable() == null) {
                                slideDragDown(event, v, 21);
                            }
                        }else{
                            slideDragRight(event, v, 17);
                        }
                    }else{
                        slideDragLeft(event, v, 15);
                    }
                }else{
                    slideDragUp(event, v, 11);
                }
                break;
            case 17://17
                if(SliderVertical.principal[12].getDrawable()!=null){
                    if(SliderVertical.principal[16].getDrawable()!=null) {
                        if(SliderVertical.principal[18].getDrawable()!=null) {
                            if (SliderVertical.principal[22].getDrawable() == null) {
                                slideDragDown(event, v, 22);
                            }
                        }else{
                            slideDragRight(event, v, 18);
                        }
                    }else{
                        slideDragLeft(event, v, 16);
                    }
                }else{
                    slideDragUp(event, v, 12);
                }
                break;
            case 18://18
                if(SliderVertical.principal[13].getDrawable()!=null){
                    if(SliderVertical.principal[17].getDrawable()!=null) {
                        if(SliderVertical.principal[19].getDrawable()!=null) {
                            if (SliderVertical.principal[23].getDrawable() == null) {
                                slideDragDown(event, v, 23);
                            }
                        }else{
                            slideDragRight(event, v, 19);
                        }
                    }else{
                        slideDragLeft(event, v, 17);
                    }
                }else{
                    slideDragUp(event, v, 13);
                }
                break;
            case 19://19
                if(SliderVertical.principal[14].getDrawable()!=null){
                    if(SliderVertical.principal[18].getDrawable()!=null) {
                        if (SliderVertical.principal[24].getDrawable() == null) {
                            slideDragDown(event, v, 24);
                        }
                    }else{
                        slideDragLeft(event, v, 18);
                    }
                }else{
                    slideDragUp(event, v, 14);
                }
                break;
            // Bottom-left corner: up (15) then right (21).
            case 20://20
                if(SliderVertical.principal[15].getDrawable()!=null){
                    if(SliderVertical.principal[21].getDrawable()==null) {
                        slideDragRight(event, v, 21);
                    }
                }else{
                    slideDragUp(event, v, 15);
                }
                break;
            // Bottom edge: up (16), left (20), right (22).
            case 21://21
                if(SliderVertical.principal[16].getDrawable()!=null){
                    if(SliderVertical.principal[20].getDrawable()!=null) {
                        if (SliderVertical.principal[22].getDrawable() == null) {
                            slideDragRight(event, v, 22);
                        }
                    }else{
                        slideDragLeft(event, v, 20);
                    }
                }else{
                    slideDragUp(event, v, 16);
                }
                break;
            case 22://22
                if(SliderVertical.principal[17].getDrawable()!=null){
                    if(SliderVertical.principal[21].getDrawable()!=null) {
                        if (SliderVertical.principal[23].getDrawable() == null) {
                            slideDragRight(event, v, 23);
                        }
                    }else{
                        slideDragLeft(event, v, 21);
                    }
                }else{
                    slideDragUp(event, v, 17);
                }
                break;
            case 23://23
                if(SliderVertical.principal[18].getDrawable()!=null){
                    if(SliderVertical.principal[22].getDrawable()!=null) {
                        if (SliderVertical.principal[24].getDrawable() == null) {
                            slideDragRight(event, v, 24);
                        }
                    }else{
                        slideDragLeft(event, v, 22);
                    }
                }else{
                    slideDragUp(event, v, 18);
                }
                break;
            // Last cell: up (19) then left (23).
            case 24://24
                if(SliderVertical.principal[19].getDrawable()!=null){
                    if(SliderVertical.principal[23].getDrawable()==null) {
                        slideDragLeft(event, v, 23);
                    }
                }else{
                    slideDragUp(event, v, 19);
                }
                break;
        }
        // 1 only when a drawable moved during this event.
        return finaliza;
    }

    /**
     * 6x6 version over cells 0 to 35, with up = id - 6 and down = id + 6. Left-edge cells are the
     * multiples of 6; right-edge cells are 5, 11, 17, 23, 29 and 35. principal must hold at least
     * 36 entries.
     */
    public int mover6x6(int id, View v, MotionEvent event) {
        finaliza=0;
        switch (id){
            // Top-left corner: right (1) then down (6).
            case 0://0
                if(SliderVertical.principal[1].getDrawable()!=null){//1
                    if(SliderVertical.principal[6].getDrawable()==null){//6
                        slideDragDown(event, v, 6);
                    }
                }else{
                    slideDragRight(event, v, 1);
                }
                break;
            case 1://1
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[2].getDrawable()!=null){
                        if(SliderVertical.principal[7].getDrawable()==null){
                            slideDragDown(event, v, 7);
                        }
                    }else{
                        slideDragRight(event, v, 2);
                    }
                }else{
                    slideDragLeft(event, v, 0);
                }
                break;
            case 2://2
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[3].getDrawable()!=null){
                        if(SliderVertical.principal[8].getDrawable()==null){
                            slideDragDown(event, v, 8);
                        }
                    }else{
                        slideDragRight(event, v, 3);
                    }
                }else{
                    slideDragLeft(event, v, 1);
                }
                break;
            case 3://3
                if(SliderVertical.principal[2].getDrawable()!=null){
                    if(SliderVertical.principal[4].getDrawable()!=null){
                        if(SliderVertical.principal[9].getDrawable()==null){
                            slideDragDown(event, v, 9);
                        }
                    }else{
                        slideDragRight(event, v, 4);
                    }
                }else{
                    slideDragLeft(event, v, 2);
                }
                break;
            // Top edge: left (3), right (5), down (10).
            case 4://4
                if(SliderVertical.principal[3].getDrawable()!=null){
                    if(SliderVertical.principal[5].getDrawable()!=null){
                        if(SliderVertical.principal[10].getDrawable()==null){
                            slideDragDown(event, v,10);
                        }
                    }else{
                        slideDragRight(event, v, 5);
                    }
                }else{
                    slideDragLeft(event, v, 3);
                }
                break;
            // Top-right corner: left (4) then down (11).
            case 5://5
                if(SliderVertical.principal[4].getDrawable()!=null){
                    if(SliderVertical.principal[11].getDrawable()==null){
                        slideDragDown(event, v,11);
                    }
                }else{
                    slideDragLeft(event, v, 4);
                }
                break;
            // Left edge, second row: up (0), right (7), down (12).
            case 6://6
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[7].getDrawable()!=null){
                        if(SliderVertical.principal[12].getDrawable()==null){
                            slideDragDown(event, v,12);
                        }
                    }else{
                        slideDragRight(event, v, 7);
                    }
                }else{
                    slideDragUp(event, v, 0);
                }
                break;
            // First interior cell: up 1, left 6, right 8, down 13. Example: with cell 1 empty,
            // slideDragUp runs at once and 6, 8 and 13 are not read.
            case 7://7
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[6].getDrawable()!=null){
                        if(SliderVertical.principal[8].getDrawable()!=null){
                            if(SliderVertical.principal[13].getDrawable()==null){
                                slideDragDown(event, v,13);
                            }
                        }else{
                            slideDragRight(event, v, 8);
                        }
                    }else{
                        slideDragLeft(event, v, 6);
                    }
                }else{
                    slideDragUp(event, v, 1);
                }
                break;
            case 8://8
                if(SliderVertical.principal[2].getDrawable()!=null){
                    if(SliderVertical.principal[7].getDrawable()!=null) {
                        if(SliderVertical.principal[9].getDrawable()!=null) {
                            if (SliderVertical.principal[14].getDrawable() == null) {
                                slideDragDown(event, v, 14);
                            }
                        }else{
                            slideDragRight(event, v, 9);
                        }
                    }else{
                        slideDragLeft(event, v, 7);
                    }
                }else{
                    slideDragUp(event, v, 2);
                }
                break;
            case 9://9
                if(SliderVertical.principal[3].getDrawable()!=null){
                    if(SliderVertical.principal[8].getDrawable()!=null) {
                        if(SliderVertical.principal[10].getDrawable()!=null) {
                            if (SliderVertical.principal[15].getDrawable() == null) {
                                slideDragDown(event, v, 15);
                            }
                        }else{
                            slideDragRight(event, v, 10);
                        }
                    }else{
                        slideDragLeft(event, v, 8);
                    }
                }else{
                    slideDragUp(event, v, 3);
                }
                break;
            case 10://10
                if(SliderVertical.principal[4].getDrawable()!=null){
                    if(SliderVertical.principal[9].getDrawable()!=null) {
                        if(SliderVertical.principal[11].getDrawable()!=null) {
                            if (SliderVertical.principal[16].getDrawable() == null) {
                                slideDragDown(event, v, 16);
                            }
                        }else{
                            slideDragRight(event, v, 11);
                        }
                    }else{
                        slideDragLeft(event, v, 9);
                    }
                }else{
                    slideDragUp(event, v, 4);
                }
                break;
            // Right edge: up (5), left (10), down (17).
            case 11://11
                if(SliderVertical.principal[5].getDrawable()!=null){
                    if(SliderVertical.principal[10].getDrawable()!=null) {
                        if (SliderVertical.principal[17].getDrawable() == null) {
                            slideDragDown(event, v, 17);
                        }
                    }else{
                        slideDragLeft(event, v, 10);
                    }
                }else{
                    slideDragUp(event, v, 5);
                }
                break;
            // Left edge, third row: up (6), right (13), down (18).
            case 12://12
                if(SliderVertical.principal[6].getDrawable()!=null){
                    if(SliderVertical.principal[13].getDrawable()!=null) {
                        if (SliderVertical.principal[18].getDrawable() == null) {
                            slideDragDown(event, v, 18);
                        }
                    }else{
                        slideDragRight(event, v, 13);
                    }
                }else{
                    slideDragUp(event, v, 6);
                }
                break;
            case 13://13
                if(SliderVertical.principal[7].getDrawable()!=null){
                    if(SliderVertical.principal[12].getDrawable()!=null) {
                        if(SliderVertical.principal[14].getDrawable()!=null) {
                            if (SliderVertical.principal[19].getDrawable() == null) {
                                slideDragDown(event, v, 19);
                            }
                        }else{
                            slideDragRight(event, v, 14);
                        }
                    }else{
                        slideDragLeft(event, v, 12);
                    }
                }else{
                    slideDragUp(event, v, 7);
                }
                break;
            // Interior cell: up 8, left 13, right 15, down 20.
            case 14://14
                if(SliderVertical.principal[8].getDrawable()!=null){
                    if(SliderVertical.principal[13].getDrawable()!=null) {
                        if(SliderVertical.principal[15].getDrawable()!=null) {
                            if (SliderVertical.principal[20].getDrawable() == null) {
                                slideDragDown(event, v, 20);
                            }
                        }else{
                            slideDragRight(event, v, 15);
                        }
                    }else{
                        slideDragLeft(event, v, 13);
                    }
                }else{
                    slideDragUp(event, v, 8);
                }
                break;
            case 15://15
                if(SliderVertical.principal[9].getDrawable()!=null){
                    if(SliderVertical.principal[14].getDrawable()!=null) {
                        if(SliderVertical.principal[16].getDrawable()!=null) {
                            if (SliderVertical.principal[21].getDrawable() == null) {
                                slideDragDown(event, v, 21);
                            }
                        }else{
                            slideDragRight(event, v, 16);
                        }
                    }else{
                        slideDragLeft(event, v, 14);
                    }
                }else{
                    slideDragUp(event, v, 9);
                }
                break;
            case 16://16
                if(SliderVertical.principal[10].getDrawable()!=null){
                    if(SliderVertical.principal[15].getDrawable()!=null) {
                        if(SliderVertical.principal[17].getDrawable()!=null) {
                            if (SliderVertical.principal[22].getDrawable() == null) {
                                slideDragDown(event, v, 22);
                            }
                        }else{
                            slideDragRight(event, v, 17);
                        }
                    }else{
                        slideDragLeft(event, v, 15);
                    }
                }else{
                    slideDragUp(event, v, 10);
                }
                break;
            case 17://17
                if(SliderVertical.principal[11].getDrawable()!=null){
                    if(SliderVertical.principal[16].getDrawable()!=null) {
                        if (SliderVertical.principal[23].getDrawable() == null) {
                            slideDragDown(event, v, 23);
                        }
                    }else{
                        slideDragLeft(event, v, 16);
                    }
                }else{
                    slideDragUp(event, v, 11);
                }
                break;
            case 18://18
                if(SliderVertical.principal[12].getDrawable()!=null){
                    if(SliderVertical.principal[19].getDrawable()!=null) {
                        if (SliderVertical.principal[24].getDrawable() == null) {
                            slideDragDown(event, v, 24);
                        }
                    }else{
                        slideDragRight(event, v, 19);
                    }
                }else{
                    slideDragUp(event, v, 12);
                }
                break;
            case 19://19
                if(SliderVertical.principal[13].getDrawable()!=null){
                    if(SliderVertical.principal[18].getDrawable()!=null) {
                        if(SliderVertical.principal[20].getDrawable()!=null) {
                            if (SliderVertical.principal[25].getDrawable() == null) {
                                slideDragDown(event, v, 25);
                            }
                        }else{
                            slideDragRight(event, v, 20);
                        }
                    }else{
                        slideDragLeft(event, v, 18);
                    }
                }else{
                    slideDragUp(event, v, 13);
                }
                break;
            case 20://20
                if(SliderVertical.principal[14].getDrawable()!=null){
                    if(SliderVertical.principal[19].getDrawable()!=null) {
                        if(SliderVertical.principal[21].getDrawable()!=null) {
                            if (SliderVertical.principal[26].getDrawable() == null) {
                                slideDragDown(event, v, 26);
                            }
                        }else{
                            slideDragRight(event, v, 21);
                        }
                    }else{
                        slideDragLeft(event, v, 19);
                    }
                }else{
                    slideDragUp(event, v, 14);
                }
                break;
            case 21://21
                if(SliderVertical.principal[15].getDrawable()!=null){
                    if(SliderVertical.principal[20].getDrawable()!=null) {
                        if(SliderVertical.principal[22].getDrawable()!=null) {
                            if (SliderVertical.principal[27].getDrawable() == null) {
                                slideDragDown(event, v, 27);
                            }
                        }else{
                            slideDragRight(event, v, 22);
                        }
                    }else{
                        slideDragLeft(event, v, 20);
                    }
                }else{
                    slideDragUp(event, v, 15);
                }
                break;
            case 22://22
                if(SliderVertical.principal[16].getDrawable()!=null){
                    if(SliderVertical.principal[21].getDrawable()!=null) {
                        if(SliderVertical.principal[23].getDrawable()!=null) {
                            if (SliderVertical.principal[28].getDrawable() == null) {
                                slideDragDown(event, v, 28);
                            }
                        }else{
                            slideDragRight(event, v, 23);
                        }
                    }else{
                        slideDragLeft(event, v, 21);
                    }
                }else{
                    slideDragUp(event, v, 16);
                }
                break;
            case 23://23
                if(SliderVertical.principal[17].getDrawable()!=null){
                    if(SliderVertical.principal[22].getDrawable()!=null) {
                        if (SliderVertical.principal[29].getDrawable() == null) {
                            slideDragDown(event, v, 29);
                        }
                    }else{
                        slideDragLeft(event, v, 22);
                    }
                }else{
                    slideDragUp(event, v, 17);
                }
                break;
            // Left edge, fifth row: up (18), right (25), down (30).
            case 24://24
                if(SliderVertical.principal[18].getDrawable()!=null){
                    if(SliderVertical.principal[25].getDrawable()!=null) {
                        if(SliderVertical.principal[30].getDrawable()==null) {
                            slideDragDown(event, v, 30);
                        }
                    }else{
                        slideDragRight(event, v, 25);
                    }
                }else{
                    slideDragUp(event, v, 18);
                }
                break;
            // Interior cell of the fifth row: up 19, left 24, right 26, down 31.
            case 25://25
                if(SliderVertical.principal[19].getDrawable()!=null){
                    if(SliderVertical.principal[24].getDrawable()!=null) {
                        if(SliderVertical.principal[26].getDrawable()!=null) {
                            if (SliderVertical.principal[31].getDrawable() == null) {
                                slideDragDown(event, v, 31);
                            }
                        }else{
                            slideDragRight(event, v, 26);
                        }
                    }else{
                        slideDragLeft(event, v, 24);
                    }
                }else{
                    slideDragUp(event, v, 19);
                }
                break;
            case 26://26
                if(SliderVertical.principal[20].getDrawable()!=null){
                    if(SliderVertical.principal[25].getDrawable()!=null) {
                        if(SliderVertical.principal[27].getDrawable()!=null) {
                            if (SliderVertical.principal[32].getDrawable() == null) {
                                slideDragDown(event, v, 32);
                            }
                        }else{
                            slideDragRight(event, v, 27);
                        }
                    }else{
                        slideDragLeft(event, v, 25);
                    }
                }else{
                    slideDragUp(event, v, 20);
                }
                break;
            case 27://27
                if(SliderVertical.principal[21].getDrawable()!=null){
                    if(SliderVertical.principal[26].getDrawable()!=null) {
                        if(SliderVertical.principal[28].getDrawable()!=null) {
                            if (SliderVertical.principal[33].getDrawable() == null) {
                                slideDragDown(event, v, 33);
                            }
                        }else{
                            slideDragRight(event, v, 28);
                        }
                    }else{
                        slideDragLeft(event, v, 26);
                    }
                }else{
                    slideDragUp(event, v, 21);
                }
                break;
            case 28://28
                if(SliderVertical.principal[22].getDrawable()!=null){
                    if(SliderVertical.principal[27].getDrawable()!=null) {
                        if(SliderVertical.principal[29].getDrawable()!=null) {
                            if (SliderVertical.principal[34].getDrawable() == null) {
                                slideDragDown(event, v, 34);
                            }
                        }else{
                            slideDragRight(event, v, 29);
                        }
                    }else{
                        slideDragLeft(event, v, 27);
                    }
                }else{
                    slideDragUp(event, v, 22);
                }
                break;
            // Right edge, fifth row: up (23), left (28), down (35).
            case 29://29
                if(SliderVertical.principal[23].getDrawable()!=null){
                    if(SliderVertical.principal[28].getDrawable()!=null) {
                        if (SliderVertical.principal[35].getDrawable() == null) {
                            slideDragDown(event, v, 35);
                        }
                    }else{
                        slideDragLeft(event, v, 28);
                    }
                }else{
                    slideDragUp(event, v, 23);
                }
                break;
            // Bottom-left corner: up (24) then right (31).
            case 30://30
                if(SliderVertical.principal[24].getDrawable()!=null){
                    if(SliderVertical.principal[31].getDrawable()==null) {
                        slideDragRight(event, v, 31);
                    }
                }else{
                    slideDragUp(event, v, 24);
                }
                break;
            // Bottom edge: up (25), left (30), right (32).
            case 31://31
                if(SliderVertical.principal[25].getDrawable()!=null){
                    if(SliderVertical.principal[30].getDrawable()!=null) {
                        if(SliderVertical.principal[32].getDrawable()==null) {
                            slideDragRight(event, v, 32);
                        }
                    }else{
                        slideDragLeft(event, v, 30);
                    }
                }else{
                    slideDragUp(event, v, 25);
                }
                break;
            case 32://32
                if(SliderVertical.principal[26].getDrawable()!=null){
                    if(SliderVertical.principal[31].getDrawable()!=null) {
                        if(SliderVertical.principal[33].getDrawable()==null) {
                            slideDragRight(event, v, 33);
                        }
                    }else{
                        slideDragLeft(event, v, 31);
                    }
                }else{
                    slideDragUp(event, v, 26);
                }
                break;
            case 33://33
                if(SliderVertical.principal[27].getDrawable()!=null){
                    if(SliderVertical.principal[32].getDrawable()!=null) {
                        if(SliderVertical.principal[34].getDrawable()==null) {
                            slideDragRight(event, v, 34);
                        }
                    }else{
                        slideDragLeft(event, v, 32);
                    }
                }else{
                    slideDragUp(event, v, 27);
                }
                break;
            case 34://34
                if(SliderVertical.principal[28].getDrawable()!=null){
                    if(SliderVertical.principal[33].getDrawable()!=null) {
                        if(SliderVertical.principal[35].getDrawable()==null) {
                            slideDragRight(event, v, 35);
                        }
                    }else{
                        slideDragLeft(event, v, 33);
                    }
                }else{
                    slideDragUp(event, v, 28);
                }
                break;
            // Last cell: up (29) then left (34).
            case 35://35
                if(SliderVertical.principal[29].getDrawable()!=null){
                    if(SliderVertical.principal[34].getDrawable()==null) {
                        slideDragLeft(event, v, 34);
                    }
                }else{
                    slideDragUp(event, v, 29);
                }
                break;
        }
        // 1 only when the slide method moved the drawable this event.
        return finaliza;
    }

    /**
     * 7x7 version over cells 0 to 48, with up = id - 7 and down = id + 7. Left-edge cells are the
     * multiples of 7; right-edge cells are 6, 13, 20, 27, 34, 41 and 48. principal must hold at
     * least 49 entries, since cell 48 is read.
     */
    public int mover7x7(int id, View v, MotionEvent event) {
        finaliza=0;
        switch (id){
            // Top-left corner: right (1) then down (7).
            case 0://0
                if(SliderVertical.principal[1].getDrawable()!=null){//1
                    if(SliderVertical.principal[7].getDrawable()==null){//7
                        slideDragDown(event, v, 7);
                    }
                }else{
                    slideDragRight(event, v, 1);
                }
                break;
            case 1://1
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[2].getDrawable()!=null){
                        if(SliderVertical.principal[8].getDrawable()==null){
                            slideDragDown(event, v, 8);
                        }
                    }else{
                        slideDragRight(event, v, 2);
                    }
                }else{
                    slideDragLeft(event, v, 0);
                }
                break;
            case 2://2
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[3].getDrawable()!=null){
                        if(SliderVertical.principal[9].getDrawable()==null){
                            slideDragDown(event, v, 9);
                        }
                    }else{
                        slideDragRight(event, v, 3);
                    }
                }else{
                    slideDragLeft(event, v, 1);
                }
                break;
            case 3://3
                if(SliderVertical.principal[2].getDrawable()!=null){
                    if(SliderVertical.principal[4].getDrawable()!=null){
                        if(SliderVertical.principal[10].getDrawable()==null){
                            slideDragDown(event, v, 10);
                        }
                    }else{
                        slideDragRight(event, v, 4);
                    }
                }else{
                    slideDragLeft(event, v, 2);
                }
                break;
            // Top edge: left (3), right (5), down (11).
            case 4://4
                if(SliderVertical.principal[3].getDrawable()!=null){
                    if(SliderVertical.principal[5].getDrawable()!=null){
                        if(SliderVertical.principal[11].getDrawable()==null){
                            slideDragDown(event, v,11);
                        }
                    }else{
                        slideDragRight(event, v, 5);
                    }
                }else{
                    slideDragLeft(event, v, 3);
                }
                break;
            case 5://5
                if(SliderVertical.principal[4].getDrawable()!=null){
                    if(SliderVertical.principal[6].getDrawable()!=null){
                        if(SliderVertical.principal[12].getDrawable()==null){
                            slideDragDown(event, v,12);
                        }
                    }else{
                        slideDragRight(event, v, 6);
                    }
                }else{
                    slideDragLeft(event, v, 4);
                }
                break;
            // Top-right corner: left (5) then down (13).
            case 6://6
                if(SliderVertical.principal[5].getDrawable()!=null){
                    if(SliderVertical.principal[13].getDrawable()==null){
                        slideDragDown(event, v,13);
                    }
                }else{
                    slideDragLeft(event, v, 5);
                }
                break;
            // Left edge, second row: up (0), right (8), down (14).
            case 7://7
                if(SliderVertical.principal[0].getDrawable()!=null){
                    if(SliderVertical.principal[8].getDrawable()!=null){
                        if(SliderVertical.principal[14].getDrawable()==null){
                            slideDragDown(event, v,14);
                        }
                    }else{
                        slideDragRight(event, v, 8);
                    }
                }else{
                    slideDragUp(event, v, 0);
                }
                break;
            // First interior cell: up 1, left 7, right 9, down 15.
            case 8://8
                if(SliderVertical.principal[1].getDrawable()!=null){
                    if(SliderVertical.principal[7].getDrawable()!=null){
                        if(SliderVertical.principal[9].getDrawable()!=null){
                            if(SliderVertical.principal[15].getDrawable()==null){
                                slideDragDown(event, v,15);
                            }
                        }else{
                            slideDragRight(event, v, 9);
                        }
                    }else{
                        slideDragLeft(event, v, 7);
                    }
                }else{
                    slideDragUp(event, v, 1);
                }
                break;
            case 9://9
                if(SliderVertical.principal[2].getDrawable()!=null){
                    if(SliderVertical.principal[8].getDrawable()!=null) {
                        if(SliderVertical.principal[10].getDrawable()!=null) {
                            if (SliderVertical.principal[16].getDrawable() == null) {
                                slideDragDown(event, v, 16);
                            }
                        }else{
                            slideDragRight(event, v, 10);
                        }
                    }else{
                        slideDragLeft(event, v, 8);
                    }
                }else{
                    slideDragUp(event, v, 2);
                }
                break;
            case 10://10
                if(SliderVertical.principal[3].getDrawable()!=null){
                    if(SliderVertical.principal[9].getDrawable()!=null) {
                        if(SliderVertical.principal[11].getDrawable()!=null) {
                            if (SliderVertical.principal[17].getDrawable() == null) {
                                slideDragDown(event, v, 17);
                            }
                        }else{
                            slideDragRight(event, v, 11);
                        }
                    }else{
                        slideDragLeft(event, v, 9);
                    }
                }else{
                    slideDragUp(event, v, 3);
                }
                break;
            case 11://11
                if(SliderVertical.principal[4].getDrawable()!=null){
                    if(SliderVertical.principal[10].getDrawable()!=null) {
                        if(SliderVertical.principal[12].getDrawable()!=null) {
                            if (SliderVertical.principal[18].getDrawable() == null) {
                                slideDragDown(event, v, 18);
                            }
                        }else{
                            slideDragRight(event, v, 12);
                        }
                    }else{
                        slideDragLeft(event, v, 10);
                    }
                }else{
                    slideDragUp(event, v, 4);
                }
                break;
            case 12://12
                if(SliderVertical.principal[5].getDrawable()!=null){
                    if(SliderVertical.principal[11].getDrawable()!=null) {
                        if(SliderVertical.principal[13].getDrawable()!=null) {
                            if (SliderVertical.principal[19].getDrawable() == null) {
                                slideDragDown(event, v, 19);
                            }
                        }else{
                            slideDragRight(event, v, 13);
                        }
                    }else{
                        slideDragLeft(event, v, 11);
                    }
                }else{
                    slideDragUp(event, v, 5);
                }
                break;
            // Right edge, second row: up (6), left (12), down (20).
            case 13://13
                if(SliderVertical.principal[6].getDrawable()!=null){
                    if(SliderVertical.principal[12].getDrawable()!=null) {
                        if (SliderVertical.principal[20].getDrawable() == null) {
                            slideDragDown(event, v, 20);
                        }
                    }else{
                        slideDragLeft(event, v, 12);
                    }
                }else{
                    slideDragUp(event, v, 6);
                }
                break;
            case 14://14
                if(SliderVertical.principal[7].getDrawable()!=null){
                    if(SliderVertical.principal[15].getDrawable()!=null) {
                        if(SliderVertical.principal[21].getDrawable()==null) {
                            slideDragDown(event, v, 21);
                        }
                    }else{
                        slideDragRight(event, v, 15);
                    }
                }else{
                    slideDragUp(event, v, 7);
                }
                break;
            case 15://15
                if(SliderVertical.principal[8].getDrawable()!=null){
                    if(SliderVertical.principal[14].getDrawable()!=null) {
                        if(SliderVertical.principal[16].getDrawable()!=null) {
                            if (SliderVertical.principal[22].getDrawable() == null) {
                                slideDragDown(event, v, 22);
                            }
                        }else{
                            slideDragRight(event, v, 16);
                        }
                    }else{
                        slideDragLeft(event, v, 14);
                    }
                }else{
                    slideDragUp(event, v, 8);
                }
                break;
            case 16://16
                if(SliderVertical.principal[9].getDrawable()!=null){
                    if(SliderVertical.principal[15].getDrawable()!=null) {
                        if(SliderVertical.principal[17].getDrawable()!=null) {
                            if (SliderVertical.principal[23].getDrawable() == null) {
                                slideDragDown(event, v, 23);
                            }
                        }else{
                            slideDragRight(event, v, 17);
                        }
                    }else{
                        slideDragLeft(event, v, 15);
                    }
                }else{
                    slideDragUp(event, v, 9);
                }
                break;
            case 17://17
                if(SliderVertical.principal[10].getDrawable()!=null){
                    if(SliderVertical.principal[16].getDrawable()!=null) {
                        if(SliderVertical.principal[18].getDrawable()!=null) {
                            if (SliderVertical.principal[24].getDrawable() == null) {
                                slideDragDown(event, v, 24);
                            }
                        }else{
                            slideDragRight(event, v, 18);
                        }
                    }else{
                        slideDragLeft(event, v, 16);
                    }
                }else{
                    slideDragUp(event, v, 10);
                }
                break;
            case 18://18
                if(SliderVertical.principal[11].getDrawable()!=null){
                    if(SliderVertical.principal[17].getDrawable()!=null) {
                        if(SliderVertical.principal[19].getDrawable()!=null) {
                            if (SliderVertical.principal[25].getDrawable() == null) {
                                slideDragDown(event, v, 25);
                            }
                        }else{
                            slideDragRight(event, v, 19);
                        }
                    }else{
                        slideDragLeft(event, v, 17);
                    }
                }else{
                    slideDragUp(event, v, 11);
                }
                break;
            case 19://19
                if(SliderVertical.principal[12].getDrawable()!=null){
                    if(SliderVertical.principal[18].getDrawable()!=null) {
                        if(SliderVertical.principal[20].getDrawable()!=null) {
                            if (SliderVertical.principal[26].getDrawable() == null) {
                                slideDragDown(event, v, 26);
                            }
                        }else{
                            slideDragRight(event, v, 20);
                        }
                    }else{
                        slideDragLeft(event, v, 18);
                    }
                }else{
                    slideDragUp(event, v, 12);
                }
                break;
            case 20://20
                if(SliderVertical.principal[13].getDrawable()!=null){
                    if(SliderVertical.principal[19].getDrawable()!=null) {
                        if (SliderVertical.principal[27].getDrawable() == null) {
                            slideDragDown(event, v, 27);
                        }
                    }else{
                        slideDragLeft(event, v, 19);
                    }
                }else{
                    slideDragUp(event, v, 13);
                }
                break;
            case 21://21
                if(SliderVertical.principal[14].getDrawable()!=null){
                    if(SliderVertical.principal[22].getDrawable()!=null) {
                        if (SliderVertical.principal[28].getDrawable() == null) {
                            slideDragDown(event, v, 28);
                        }
                    }else{
                        slideDragRight(event, v, 22);
                    }
                }else{
                    slideDragUp(event, v, 14);
                }
                break;
            case 22://22
                if(SliderVertical.principal[15].getDrawable()!=null){
                    if(SliderVertical.principal[21].getDrawable()!=null) {
                        if(SliderVertical.principal[23].getDrawable()!=null) {
                            if (SliderVertical.principal[29].getDrawable() == null) {
                                slideDragDown(event, v, 29);
                            }
                        }else{
                            slideDragRight(event, v, 23);
                        }
                    }else{
                        slideDragLeft(event, v, 21);
                    }
                }else{
                    slideDragUp(event, v, 15);
                }
                break;
            case 23://23
                if(SliderVertical.principal[16].getDrawable()!=null){
                    if(SliderVertical.principal[22].getDrawable()!=null) {
                        if(SliderVertical.principal[24].getDrawable()!=null) {
                            if (SliderVertical.principal[30].getDrawable() == null) {
                                slideDragDown(event, v, 30);
                            }
                        }else{
                            slideDragRight(event, v, 24);
                        }
                    }else{
                        slideDragLeft(event, v, 22);
                    }
                }else{
                    slideDragUp(event, v, 16);
                }
                break;
            // Centre of the 7x7 grid: up 17, left 23, right 25, down 31. Trace with 17 full and 23
            // empty: slideDragLeft runs with other = 23.
            case 24://24
                if(SliderVertical.principal[17].getDrawable()!=null){
                    if(SliderVertical.principal[23].getDrawable()!=null) {
                        if(SliderVertical.principal[25].getDrawable()!=null) {
                            if (SliderVertical.principal[31].getDrawable() == null) {
                                slideDragDown(event, v, 31);
                            }
                        }else{
                            slideDragRight(event, v, 25);
                        }
                    }else{
                        slideDragLeft(event, v, 23);
                    }
                }else{
                    slideDragUp(event, v, 17);
                }
                break;
            case 25://25
                if(SliderVertical.principal[18].getDrawable()!=null){
                    if(SliderVertical.principal[24].getDrawable()!=null) {
                        if(SliderVertical.principal[26].getDrawable()!=null) {
                            if (SliderVertical.principal[32].getDrawable() == null) {
                                slideDragDown(event, v, 32);
                            }
                        }else{
                            slideDragRight(event, v, 26);
                        }
                    }else{
                        slideDragLeft(event, v, 24);
                    }
                }else{
                    slideDragUp(event, v, 18);
                }
                break;
            case 26://26
                if(SliderVertical.principal[19].getDrawable()!=null){
                    if(SliderVertical.principal[25].getDrawable()!=null) {
                        if(SliderVertical.principal[27].getDrawable()!=null) {
                            if (SliderVertical.principal[33].getDrawable() == null) {
                                slideDragDown(event, v, 33);
                            }
                        }else{
                            slideDragRight(event, v, 27);
                        }
                    }else{
                        slideDragLeft(event, v, 25);
                    }
                }else{
                    slideDragUp(event, v, 19);
                }
                break;
            case 27://27
                if(SliderVertical.principal[20].getDrawable()!=null){
                    if(SliderVertical.principal[26].getDrawable()!=null) {
                        if (SliderVertical.principal[34].getDrawable() == null) {
                            slideDragDown(event, v, 34);
                        }
                    }else{
                        slideDragLeft(event, v, 26);
                    }
                }else{
                    slideDragUp(event, v, 20);
                }
                break;
            case 28://28
                if(SliderVertical.principal[21].getDrawable()!=null){
                    if(SliderVertical.principal[29].getDrawable()!=null) {
                        if (SliderVertical.principal[35].getDrawable() == null) {
                            slideDragDown(event, v, 35);
                        }
                    }else{
                        slideDragRight(event, v, 29);
                    }
                }else{
                    slideDragUp(event, v, 21);
                }
                break;
            case 29://29
                if(SliderVertical.principal[22].getDrawable()!=null){
                    if(SliderVertical.principal[28].getDrawable()!=null) {
                        if(SliderVertical.principal[30].getDrawable()!=null) {
                            if (SliderVertical.principal[36].getDrawable() == null) {
                                slideDragDown(event, v, 36);
                            }
                        }else{
                            slideDragRight(event, v, 30);
                        }
                    }else{
                        slideDragLeft(event, v, 28);
                    }
                }else{
                    slideDragUp(event, v, 22);
                }
                break;
            case 30://30
                if(SliderVertical.principal[23].getDrawable()!=null){
                    if(SliderVertical.principal[29].getDrawable()!=null) {
                        if(SliderVertical.principal[31].getDrawable()!=null) {
                            if (SliderVertical.principal[37].getDrawable() == null) {
                                slideDragDown(event, v, 37);
                            }
                        }else{
                            slideDragRight(event, v, 31);
                        }
                    }else{
                        slideDragLeft(event, v, 29);
                    }
                }else{
                    slideDragUp(event, v, 23);
                }
                break;
            case 31://31
                if(SliderVertical.principal[24].getDrawable()!=null){
                    if(SliderVertical.principal[30].getDrawable()!=null) {
                        if(SliderVertical.principal[32].getDrawable()!=null) {
                            if (SliderVertical.principal[38].getDrawable() == null) {
                                slideDragDown(event, v, 38);
                            }
                        }else{
                            slideDragRight(event, v, 32);
                        }
                    }else{
                        slideDragLeft(event, v, 30);
                    }
                }else{
                    slideDragUp(event, v, 24);
                }
                break;
            case 32://32
                if(SliderVertical.principal[25].getDrawable()!=null){
                    if(SliderVertical.principal[31].getDrawable()!=null) {
                        if(SliderVertical.principal[33].getDrawable()!=null) {
                            if (SliderVertical.principal[39].getDrawable() == null) {
                                slideDragDown(event, v, 39);
                            }
                        }else{
                            slideDragRight(event, v, 33);
                        }
                    }else{
                        slideDragLeft(event, v, 31);
                    }
                }else{
                    slideDragUp(event, v, 25);
                }
                break;
            case 33://33
                if(SliderVertical.principal[26].getDrawable()!=null){
                    if(SliderVertical.principal[32].getDrawable()!=null) {
                        if(SliderVertical.principal[34].getDrawable()!=null) {
                            if (SliderVertical.principal[40].getDrawable() == null) {
                                slideDragDown(event, v, 40);
                            }
                        }else{
                            slideDragRight(event, v, 34);
                        }
                    }else{
                        slideDragLeft(event, v, 32);
                    }
                }else{
                    slideDragUp(event, v, 26);
                }
                break;
            case 34://34
                if(SliderVertical.principal[27].getDrawable()!=null){
                    if(SliderVertical.principal[33].getDrawable()!=null) {
                        if (SliderVertical.principal[41].getDrawable() == null) {
                            slideDragDown(event, v, 41);
                        }
                    }else{
                        slideDragLeft(event, v, 33);
                    }
                }else{
                    slideDragUp(event, v, 27);
                }
                break;
            case 35://35
                if(SliderVertical.principal[28].getDrawable()!=null){
                    if(SliderVertical.principal[36].getDrawable()!=null) {
                        if (SliderVertical.principal[42].getDrawable() == null) {
                            slideDragDown(event, v, 42);
                        }
                    }else{
                        slideDragRight(event, v, 36);
                    }
                }else{
                    slideDragUp(event, v, 28);
                }
                break;
            case 36://36
                if(SliderVertical.principal[29].getDrawable()!=null){
                    if(SliderVertical.principal[35].getDrawable()!=null) {
                        if(SliderVertical.principal[37].getDrawable()!=null) {
                            if (SliderVertical.principal[43].getDrawable() == null) {
                                slideDragDown(event, v, 43);
                            }
                        }else{
                            slideDragRight(event, v, 37);
                        }
                    }else{
                        slideDragLeft(event, v, 35);
                    }
                }else{
                    slideDragUp(event, v, 29);
                }
                break;
            case 37://37
                if(SliderVertical.principal[30].getDrawable()!=null){
                    if(SliderVertical.principal[36].getDrawable()!=null) {
                        if(SliderVertical.principal[38].getDrawable()!=null) {
                            if (SliderVertical.principal[44].getDrawable() == null) {
                                slideDragDown(event, v, 44);
                            }
                        }else{
                            slideDragRight(event, v, 38);
                        }
                    }else{
                        slideDragLeft(event, v, 36);
                    }
                }else{
                    slideDragUp(event, v, 30);
                }
                break;
            case 38://38
                if(SliderVertical.principal[31].getDrawable()!=null){
                    if(SliderVertical.principal[37].getDrawable()!=null) {
                        if(SliderVertical.principal[39].getDrawable()!=null) {
                            if (SliderVertical.principal[45].getDrawable() == null) {
                                slideDragDown(event, v, 45);
                            }
                        }else{
                            slideDragRight(event, v, 39);
                        }
                    }else{
                        slideDragLeft(event, v, 37);
                    }
                }else{
                    slideDragUp(event, v, 31);
                }
                break;
            case 39://39
                if(SliderVertical.principal[32].getDrawable()!=null){
                    if(SliderVertical.principal[38].getDrawable()!=null) {
                        if(SliderVertical.principal[40].getDrawable()!=null) {
                            if (SliderVertical.principal[46].getDrawable() == null) {
                                slideDragDown(event, v, 46);
                            }
                        }else{
                            slideDragRight(event, v, 40);
                        }
                    }else{
                        slideDragLeft(event, v, 38);
                    }
                }else{
                    slideDragUp(event, v, 32);
                }
                break;
            case 40://40
                if(SliderVertical.principal[33].getDrawable()!=null){
                    if(SliderVertical.principal[39].getDrawable()!=null) {
                        if(SliderVertical.principal[41].getDrawable()!=null) {
                            if (SliderVertical.principal[47].getDrawable() == null) {
                                slideDragDown(event, v, 47);
                            }
                        }else{
                            slideDragRight(event, v, 41);
                        }
                    }else{
                        slideDragLeft(event, v, 39);
                    }
                }else{
                    slideDragUp(event, v, 33);
                }
                break;
            // Right edge, sixth row: up (34), left (40), down (48).
            case 41://41
                if(SliderVertical.principal[34].getDrawable()!=null){
                    if(SliderVertical.principal[40].getDrawable()!=null) {
                        if (SliderVertical.principal[48].getDrawable() == null) {
                            slideDragDown(event, v, 48);
                        }
                    }else{
                        slideDragLeft(event, v, 40);
                    }
                }else{
                    slideDragUp(event, v, 34);
                }
                break;
            // Bottom-left corner: up (35) then right (43).
            case 42://42
                if(SliderVertical.principal[35].getDrawable()!=null){
                    if(SliderVertical.principal[43].getDrawable()==null) {
                        slideDragRight(event, v, 43);
                    }
                }else{
                    slideDragUp(event, v, 35);
                }
                break;
            // Bottom edge: up (36), left (42), right (44).
            case 43://43
                if(SliderVertical.principal[36].getDrawable()!=null){
                    if(SliderVertical.principal[42].getDrawable()!=null) {
                        if(SliderVertical.principal[44].getDrawable()==null) {
                            slideDragRight(event, v, 44);
                        }
                    }else{
                        slideDragLeft(event, v, 42);
                    }
                }else{
                    slideDragUp(event, v, 36);
                }
                break;
            case 44://44
                if(SliderVertical.principal[37].getDrawable()!=null){
                    if(SliderVertical.principal[43].getDrawable()!=null) {
                        if(SliderVertical.principal[45].getDrawable()==null) {
                            slideDragRight(event, v, 45);
                        }
                    }else{
                        slideDragLeft(event, v, 43);
                    }
                }else{
                    slideDragUp(event, v, 37);
                }
                break;
            case 45://45
                if(SliderVertical.principal[38].getDrawable()!=null){
                    if(SliderVertical.principal[44].getDrawable()!=null) {
                        if(SliderVertical.principal[46].getDrawable()==null) {
                            slideDragRight(event, v, 46);
                        }
                    }else{
                        slideDragLeft(event, v, 44);
                    }
                }else{
                    slideDragUp(event, v, 38);
                }
                break;
            case 46://46
                if(SliderVertical.principal[39].getDrawable()!=null){
                    if(SliderVertical.principal[45].getDrawable()!=null) {
                        if(SliderVertical.principal[47].getDrawable()==null) {
                            slideDragRight(event, v, 47);
                        }
                    }else{
                        slideDragLeft(event, v, 45);
                    }
                }else{
                    slideDragUp(event, v, 39);
                }
                break;
            case 47://47
                if(SliderVertical.principal[40].getDrawable()!=null){
                    if(SliderVertical.principal[46].getDrawable()!=null) {
                        if(SliderVertical.principal[48].getDrawable()==null) {
                            slideDragRight(event, v, 48);
                        }
                    }else{
                        slideDragLeft(event, v, 46);
                    }
                }else{
                    slideDragUp(event, v, 40);
                }
                break;
            // Last cell: up (41) then left (47).
            case 48://48
                if(SliderVertical.principal[41].getDrawable()!=null){
                    if(SliderVertical.principal[47].getDrawable()==null) {
                        slideDragLeft(event, v, 47);
                    }
                }else{
                    slideDragUp(event, v, 41);
                }
                break;
        }
        // 1 only if the drawable moved during this event.
        return finaliza;
    }



    /**
     * Handles one touch event for a tile whose empty target other lies to its right. The tile's
     * resting left margin, home below, is other.getLeft() - v.getWidth(), which assumes v and
     * other sit side by side with no gap. While dragging, the margin stays between home and
     * other.getLeft(). On release it either commits or snaps home. v must be an ImageView inside a
     * RelativeLayout, and its id must be its index in principal.
     */
    public void slideDragRight(MotionEvent event, View v, int other){
        // The cast throws ClassCastException if v's parent does not give it RelativeLayout params.
        // The params object is edited and then applied with setLayoutParams.
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Pins the top margin to the current top so a horizontal drag cannot shift the tile
        // vertically.
        parms.topMargin = v.getTop();
        // Only the three actions below are handled; any other, such as ACTION_CANCEL, matches no
        // case and leaves the layout and finaliza unchanged.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // When slideOnTouch is 1 the move commits as soon as the finger touches, with no
                // drag; any other value starts a drag instead.
                if(SliderVertical.slideOnTouch==1){
                    // The target gets the drawable before the source is cleared. If v is
                    // principal[v.getId()], clearing first would make v.getDrawable() return null
                    // and the image would be lost.
                    SliderVertical.principal[other].setImageDrawable(((ImageView) v).getDrawable());
                    // v.getId() is used as an array index, so an id outside principal's bounds
                    // throws ArrayIndexOutOfBoundsException.
                    SliderVertical.principal[v.getId()].setImageDrawable(null);
                    finaliza=1;
                }else{
                    // Re-applies the params with only the top margin pinned, so the drag starts
                    // from where the tile is.
                    v.setLayoutParams(parms);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Released before the half-way point, the tile snaps back home. Example:
                // other.getLeft() 300 and width 200 give a threshold of 300 - 100 = 200 and a home
                // of 100; a margin of 150 returns to 100.
                if(parms.leftMargin<SliderVertical.principal[other].getLeft()-v.getWidth()/2){
                    parms.leftMargin = SliderVertical.principal[other].getLeft()-v.getWidth();
                }
                // This test runs after the snap, but a snapped margin equals home, which is below
                // the threshold for any positive width, so at most one branch fires. Example: a
                // margin of 250 passes 250 >= 200 and commits; exactly 200 also commits.
                if(parms.leftMargin>=SliderVertical.principal[other].getLeft()-v.getWidth()/2){
                    SliderVertical.principal[other].setImageDrawable(((ImageView) v).getDrawable());
                    SliderVertical.principal[v.getId()].setImageDrawable(null);
                    // After a commit the view itself is put back home; the image now shows in
                    // other.
                    parms.leftMargin = SliderVertical.principal[other].getLeft()-v.getWidth();
                    finaliza=1;
                }
                // Applied in both outcomes, so the view takes the home margin whether it snapped
                // back or committed.
                v.setLayoutParams(parms);
                break;
            case MotionEvent.ACTION_MOVE:
                // This centres the tile under the finger, converting raw screen X to a parent
                // margin through offsetX. Example: raw X 500, width 200 and offsetX 80 give 500 -
                // 100 - 80 = 320.
                parms.leftMargin = (int) event.getRawX()-v.getWidth()/2-offsetX;
                // Floor at home: the tile may not move left of its resting place. With
                // other.getLeft() 300 and width 200, a finger position giving 40 is raised to 100.
                if(parms.leftMargin<SliderVertical.principal[other].getLeft()-v.getWidth()){
                    parms.leftMargin = SliderVertical.principal[other].getLeft()-v.getWidth();
                }
                // Cap: the tile's left edge may go no further right than other's left edge, so 350
                // becomes 300.
                if(parms.leftMargin>SliderVertical.principal[other].getLeft()){
                    parms.leftMargin = SliderVertical.principal[other].getLeft();
                }
                // Applying the params each move makes the tile follow the finger within the
                // clamped range.
                v.setLayoutParams(parms);
                break;
        }
    }

    /**
     * Handles one touch event for a tile whose empty target other lies to its left. Home is
     * other.getRight(), so at rest v's left edge meets other's right edge. While dragging, the
     * margin stays between other.getLeft() and other.getRight(). The ACTION_DOWN branch works as
     * in slideDragRight.
     */
    public void slideDragLeft(MotionEvent event, View v, int other){
        // Same cast as the rightward slide; the parent must give RelativeLayout params.
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Keeps the tile in its row while it moves horizontally.
        parms.topMargin = v.getTop();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // With slideOnTouch at 1 the drawable moves at touch-down and no drag follows.
                if(SliderVertical.slideOnTouch==1){
                    SliderVertical.principal[other].setImageDrawable(((ImageView) v).getDrawable());
                    SliderVertical.principal[v.getId()].setImageDrawable(null);
                    finaliza=1;
                }else{
                    // Starts a drag from the current position with the top margin pinned.
                    v.setLayoutParams(parms);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Released right of the midpoint, the tile snaps home to other.getRight().
                // Example: other spans 100 to 300 and the width is 200, so the threshold is 300 -
                // 100 = 200; a margin of 250 returns to 300.
                if(parms.leftMargin>SliderVertical.principal[other].getRight()-v.getWidth()/2){
                    parms.leftMargin = SliderVertical.principal[other].getRight();
                }
                // The commit threshold other.getLeft() + width/2 equals the snap threshold above
                // when other and v have the same width (100 + 100 = 200 in the example). A margin
                // of 150, or exactly 200, commits. A snapped margin of 300 fails this test, so at
                // most one branch runs.
                if(parms.leftMargin<=SliderVertical.principal[other].getLeft()+v.getWidth()/2){
                    SliderVertical.principal[other].setImageDrawable(((ImageView) v).getDrawable());
                    SliderVertical.principal[v.getId()].setImageDrawable(null);
                    // The view returns home whatever the drop point; the moved image now shows in
                    // other.
                    parms.leftMargin = SliderVertical.principal[other].getRight();
                    finaliza=1;
                }
                // Applied in both outcomes so the view lands on its home margin.
                v.setLayoutParams(parms);
                break;
            case MotionEvent.ACTION_MOVE:
                // Same raw-to-margin conversion as a rightward drag, through offsetX.
                parms.leftMargin = (int) event.getRawX()-v.getWidth()/2-offsetX;
                // Cap at home: a finger-derived 350 becomes 300 in the example, so the tile cannot
                // move right of where it started.
                if(parms.leftMargin>SliderVertical.principal[other].getRight()){
                    parms.leftMargin = SliderVertical.principal[other].getRight();
                }
                // Floor at other's left edge: 60 becomes 100, so the tile cannot pass the empty
                // cell's far side.
                if(parms.leftMargin<SliderVertical.principal[other].getLeft()){
                    parms.leftMargin = SliderVertical.principal[other].getLeft();
                }
                // Makes the tile follow the finger within the clamped range.
                v.setLayoutParams(parms);
                break;
        }
    }

    /**
     * Vertical counterpart of slideDragRight for an empty slot below. Home is other.getTop() -
     * v.getHeight(), and the vertical offset offsetY takes the place of offsetX.
     */
    public void slideDragDown(MotionEvent event, View v, int other) {
        // Same cast as in the horizontal slides; the parent must give RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Pins the left margin so a vertical drag cannot move the tile sideways.
        params.leftMargin = v.getLeft();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With slideOnTouch at 1 the drawable drops into the empty cell at touch-down and
                // finaliza becomes 1.
                if(SliderVertical.slideOnTouch==1){
                    // Target first, then source cleared, so v's drawable is still readable when
                    // copied.
                    SliderVertical.principal[other].setImageDrawable(((ImageView) v).getDrawable());
                    SliderVertical.principal[v.getId()].setImageDrawable(null);
                    finaliza=1;
                }else{
                    // Starts a drag from the tile's current position.
                    v.setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Released above the midpoint, the tile snaps back. Example: other.getTop() 500
                // and height 200 give a threshold of 400 and a home of 300; a top margin of 350
                // returns to 300.
                if (params.topMargin < SliderVertical.principal[other].getTop()-v.getHeight() / 2){
                    params.topMargin = SliderVertical.principal[other].getTop()-v.getHeight();
                }
                // A margin of 450, or exactly 400, commits. A snapped margin of 300 is below 400,
                // so it cannot also commit.
                if (params.topMargin >= SliderVertical.principal[other].getTop()-v.getHeight() / 2){
                    SliderVertical.principal[other].setImageDrawable(((ImageView) v).getDrawable());
                    SliderVertical.principal[v.getId()].setImageDrawable(null);
                    // The view is put back home after the drawable moves; the image now shows in
                    // other.
                    params.topMargin = SliderVertical.principal[other].getTop()-v.getHeight();
                    finaliza=1;
                }
                // Applied in both outcomes so the view rests at home.
                v.setLayoutParams(params);
                break;
            case MotionEvent.ACTION_MOVE:
                // This centres the tile under the finger vertically. Example: raw Y 700, height
                // 200 and offsetY 115 give 700 - 100 - 115 = 485.
                params.topMargin = (int) event.getRawY() - v.getHeight() / 2-offsetY;
                // Floor at home: a finger-derived 250 becomes 300 in the example, so the tile
                // cannot rise above its start.
                if (params.topMargin < SliderVertical.principal[other].getTop()-v.getHeight()){
                    params.topMargin = SliderVertical.principal[other].getTop()-v.getHeight();
                }
                // Cap at other's top edge: 560 becomes 500. The >= test also rewrites an exact 500
                // as 500, which changes nothing.
                if (params.topMargin >= SliderVertical.principal[other].getTop()){
                    params.topMargin = SliderVertical.principal[other].getTop();
                }
                // Applies the clamped margin so the tile tracks the finger vertically.
                v.setLayoutParams(params);
                break;
        }
    }

    /**
     * Handles one touch event for a tile whose empty target other lies above it. Home is
     * other.getBottom(), the top margin that puts v directly under other. While dragging, the
     * margin stays between other.getTop() and other.getBottom(). On release it commits once the
     * tile's top has reached other.getTop() + height/2.
     */
    public void slideDragUp(MotionEvent event, View v, int other) {
        // The parent must give RelativeLayout params, or the cast throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Keeps the tile in its column during the vertical drag.
        params.leftMargin = v.getLeft();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With slideOnTouch at 1 the move commits at touch-down without a drag.
                if(SliderVertical.slideOnTouch==1){
                    SliderVertical.principal[other].setImageDrawable(((ImageView) v).getDrawable());
                    SliderVertical.principal[v.getId()].setImageDrawable(null);
                    finaliza=1;
                }else{
                    // Starts a drag from the tile's current position with the left margin pinned.
                    v.setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Released below the midpoint, the tile snaps home. Example: other.getTop() 300
                // and height 200 give a threshold of 400 and a home of other.getBottom(), 500 if
                // other is also 200 tall; a margin of 450 returns to 500.
                if (params.topMargin > SliderVertical.principal[other].getTop()+v.getHeight() / 2){
                    params.topMargin = SliderVertical.principal[other].getBottom();
                }
                // A margin of 350, or exactly 400, commits. A snapped margin of 500 fails 500 <=
                // 400, so at most one branch runs.
                if (params.topMargin <= SliderVertical.principal[other].getTop()+v.getHeight() / 2){
                    SliderVertical.principal[other].setImageDrawable(((ImageView) v).getDrawable());
                    SliderVertical.principal[v.getId()].setImageDrawable(null);
                    // The view goes back home after the commit; the image now shows in other.
                    params.topMargin = SliderVertical.principal[other].getBottom();
                    finaliza=1;
                }
                // Applied in both outcomes so the view rests at home.
                v.setLayoutParams(params);
                break;
            case MotionEvent.ACTION_MOVE:
                // Same vertical raw-to-margin conversion as slideDragDown, using offsetY.
                params.topMargin = (int) event.getRawY() - v.getHeight() / 2-offsetY;
                // Cap at home: 560 becomes 500 in the example, so the tile cannot drop below its
                // start.
                if (params.topMargin > SliderVertical.principal[other].getBottom()){
                    params.topMargin = SliderVertical.principal[other].getBottom();
                }
                // Floor at other's top: 260 becomes 300, and an exact 300 is rewritten unchanged.
                if (params.topMargin <= SliderVertical.principal[other].getTop() ){
                    params.topMargin = SliderVertical.principal[other].getTop();
                }
                // Applies the clamped margin so the tile follows the finger within the range.
                v.setLayoutParams(params);
                break;
        }
    }

}
