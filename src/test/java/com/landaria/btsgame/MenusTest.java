/*
 * Checks the category menu and the pack screen: which card starts which screen and with which
 * extras, how the sixth card's touch swaps its own image and the other cards' icons, that this
 * choice outlasts the activity, that the pack's thumbnails fit, and what Back opens from each
 * screen.
 */
package com.landaria.btsgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    static SelectMainActivity categories() {
        return Robolectric.buildActivity(SelectMainActivity.class).setup().get();
    }

    /**
     * Returns the drawable resource id that an image view's picture was made from, read through
     * Robolectric's shadow.
     */
    static int shown(SelectMainActivity menu, int imageId) {
        return shadowOf(((ImageView) menu.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cardOpensItsPackAndBackGoesHome() {
        SelectMainActivity menu = categories();
        // No ad network: the failed banner leaves its container empty.
        assertEquals(0, ((FrameLayout) menu.findViewById(R.id.bannerContainer)).getChildCount());
        menu.findViewById(R.id.cardMain2).performClick();
        Intent pack = shadowOf(menu).getNextStartedActivity();
        assertEquals(SelectSubMenuActivity.class.getName(), pack.getComponent().getClassName());
        // Card 2 passes its number as posicion; with no icon switch made yet, selectCategory is 0.
        assertEquals(2, pack.getIntExtra("posicion", 0));
        assertEquals(0, pack.getIntExtra("selectCategory", -1));

        // A fresh menu, so that the next started activity is the one Back opens.
        menu = categories();
        menu.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sixthCardSwitchesIconsAndKeepsTheChoice() {
        SelectMainActivity menu = categories();
        assertEquals(R.drawable.ic_cate_1, shown(menu, R.id.imgCate1));
        // While the finger is down, card 6 shows its pressed image.
        menu.findViewById(R.id.cardMain6).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(R.drawable.boton_dibujo2, shown(menu, R.id.imgCate6));
        // Letting go shows the switch image and moves the other cards to their alternate icons.
        menu.findViewById(R.id.cardMain6).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(R.drawable.ic_change_2, shown(menu, R.id.imgCate6));
        assertEquals(R.drawable.ic_cate_i_1, shown(menu, R.id.imgCate1));

        // A new menu already shows the alternate icons, and its cards then pass selectCategory 1,
        // so the switch is kept beyond one activity.
        menu = categories();
        assertEquals(R.drawable.ic_cate_i_5, shown(menu, R.id.imgCate5));
        menu.findViewById(R.id.cardMain5).performClick();
        assertEquals(1, shadowOf(menu).getNextStartedActivity().getIntExtra("selectCategory", 0));
    }

    @Test
    public void packScreenStartsBoardOnTappedPictureAndBackReturnsToCategories() {
        // The stored cell count is expected to reach the board as the slide_cells extra.
        SliderVerticalTest.setting("slide_cells", 25);
        Intent open = new Intent(SliderVerticalTest.app(), SelectSubMenuActivity.class)
                .putExtra("posicion", 2).putExtra("selectCategory", 1);
        SelectSubMenuActivity pack = Robolectric.buildActivity(SelectSubMenuActivity.class, open).setup().get();
        RelativeLayout thumbnails = pack.findViewById(R.id.rLaySubCategories);
        // Pack 2 of category 1 lays out 20 thumbnails.
        assertEquals(20, thumbnails.getChildCount());
        // The fifth row ends inside the screen's 90%, below four gaps.
        RelativeLayout.LayoutParams last = (RelativeLayout.LayoutParams) thumbnails.findViewById(10).getLayoutParams();
        assertTrue(last.topMargin + last.height <= thumbnails.getLayoutParams().height);

        // The thumbnail with id 4 starts the board with estilo -4, that id as posicion and the
        // pack's name prefix.
        thumbnails.findViewById(4).performClick();
        Intent board = shadowOf(pack).getNextStartedActivity();
        assertEquals(SliderVertical.class.getName(), board.getComponent().getClassName());
        assertEquals(-4, board.getIntExtra("estilo", 0));
        assertEquals(4, board.getIntExtra("posicion", 0));
        assertEquals("girl_pack4_i_", board.getStringExtra("nombre_ficha"));
        assertEquals(25, board.getIntExtra("slide_cells", 0));

        // A new pack screen, so the start Back makes is the only one to read.
        pack = Robolectric.buildActivity(SelectSubMenuActivity.class, open).setup().get();
        pack.onBackPressed();
        assertEquals(SelectMainActivity.class.getName(), shadowOf(pack).getNextStartedActivity().getComponent().getClassName());
    }
}
