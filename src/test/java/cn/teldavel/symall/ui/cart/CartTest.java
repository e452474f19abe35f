/*
 * Tests the mall cart tab inside IndexActivity against StubServer. openCartTab() launches the
 * index and taps the cart tab, and most tests log in first so the tab loads the stub's merchant
 * groups. The tests cover the merchant and product rows, and settling through the chosen group.
 * They also cover the quantity, spec and delete requests, and the empty and logged-out panels.
 * Other tests check the error view's retry, that bottom sheets are opaque, and that swipe menus
 * are sized to their row.
 */
package cn.teldavel.symall.ui.cart;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CartTest extends AppTestBase {

    private void openCartTab() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_cart");
    }

    @Test
    public void cartTabShowsMerchantsAndSettlesThroughChosenGroup() {
        login();
        openCartTab();
        assertEquals("商城超市", ((TextView) find("tv_merchant_name")).getText().toString());
        assertEquals("橙汁", ((TextView) find("product_name")).getText().toString());
        // getCurrent() takes the drawable shown in the present state. Its solid colour must be
        // 0xFFFFE5E8 for the chosen merchant's marker.
        assertEquals(0xFFFFE5E8, ((GradientDrawable) find("iv_merchant_chose").getBackground().getCurrent()).getColor().getDefaultColor()); // chosen merchant looks chosen
        // The settle button carries the checked count in brackets.
        assertEquals("去结算(3)", ((TextView) find("go_pay")).getText().toString());
        // go_pay opens the settle sheet, and tv_go_pay in it goes on to order confirmation.
        click("go_pay");
        click("tv_go_pay");
        assertTrue(top() instanceof ConfirmOrderActivity);
        // The chosen group's item id reaches confirmation as the plain string 503 in cartItemIds.
        assertEquals("503", top().getIntent().getStringExtra("cartItemIds"));
    }

    @Test
    public void addingOneUpdatesTheQuantityOnTheServer() {
        login();
        openCartTab();
        click("ll_add");
        // A single tap of ll_add must send exactly one quantity update.
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.quantity.update"));
    }

    @Test
    public void withoutLoginTheCartAsksToLogIn() {
        openCartTab();
        click("cart_login");
        assertTrue(top() instanceof LoginActivity);
    }

    @Test
    public void aBrokenCartReplyShowsTheErrorAndATapRetries() {
        login();
        // An HTML body instead of JSON cannot be parsed as a cart reply. It has to lead to the
        // same error view as a refusal.
        StubServer.answer("mobile.merge.cart.info", "<html>busy</html>");
        openCartTab();
        StubServer.reset();
        click("加载失败");
        assertEquals("商城超市", ((TextView) find("tv_merchant_name")).getText().toString());
    }

    @Test
    public void anEmptyCartShowsTheShoppingHint() {
        login();
        // A success reply with a zero count and empty merchant and disabled lists.
        StubServer.answer("mobile.merge.cart.info", "{\"code\":\"000000\",\"result\":{\"item\":{\"receiver\":{\"id\":21,\"address\":\"花园路8号302室\"},"
                + "\"cartItemCount\":\"0\",\"merchantCartItems\":[],\"disableCartItems\":[]}}}");
        openCartTab();
        assertTrue(find("去逛逛").isShown());
    }

    /** Logged out over an empty cart: only the login panel shows, not 去逛逛 beside it. */
    @Test
    public void loggingOutOfAnEmptyCartLeavesOnlyTheLoginPanel() {
        login();
        StubServer.answer("mobile.merge.cart.info", "{\"code\":\"000000\",\"result\":{\"item\":{\"receiver\":{\"id\":21,\"address\":\"花园路8号302室\"},"
                + "\"cartItemCount\":\"0\",\"merchantCartItems\":[],\"disableCartItems\":[]}}}");
        openCartTab();
        // The empty panel is captured while logged in, so the same view instance can be checked as
        // hidden after logout.
        View empty = find("cart_no_data");
        // Logs out through the member tab's settings, then returns to the cart tab.
        click("cb_member");
        click("iv_setting");
        click("tv_login_out");
        click("cb_cart");
        assertTrue(find("cart_login").isShown());
        assertFalse(empty.isShown());
    }

    @Test
    public void settleSheetHidesTheCartBelowIt() {
        login();
        openCartTab();
        click("go_pay");
        // The title's parent is taken as the sheet under test.
        View sheet = (View) find("tv_title").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void numberSheetHidesTheCartBelowIt() {
        login();
        openCartTab();
        click("et_product_count");
        View sheet = (View) find("cart_number_quantity").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void specSheetHidesTheCartBelowIt() {
        login();
        openCartTab();
        click("tv_specification");
        View sheet = (View) find("ll_specification_content").getParent();
        assertOpaque(sheet);
    }

    /** The spec sheet's chosen chip looks chosen (box and text colour) apart from the other, and no chip shows a tick box. */
    @Test
    public void specSheetChosenChipLooksChosen() {
        login();
        openCartTab();
        click("tv_specification");
        // The chips are found by their labels. 1L is the item's current spec, so it starts
        // checked.
        CheckBox chosen = (CheckBox) find("1L"), other = (CheckBox) find("2L");
        assertTrue(chosen.isChecked());
        // A null button drawable means no tick box is drawn beside the label.
        assertNull(chosen.getButtonDrawable());
        assertNull(other.getButtonDrawable());
        assertNotEquals(fill(chosen), fill(other));
        assertNotEquals(chosen.getCurrentTextColor(), other.getCurrentTextColor());
    }

    /** Another spec chosen in the sheet goes out for that item (501, specifics 12) and the row shows it. */
    @Test
    public void choosingAnotherSpecChangesTheItem() {
        login();
        openCartTab();
        click("tv_specification");
        click("2L");
        click("tv_ensure");
        // Choosing 2L and confirming sends one spec update, and the row's spec label then reads
        // 2L.
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.specifics.update"));
        assertEquals("2L", text("tv_specification"));
    }

    @Test
    public void rowsShowTheWholePriceAndSwipeOpenTheirMenu() {
        login();
        openCartTab();
        ViewGroup row = (ViewGroup) find("swipeMenuLayout");
        // Child 0 is the row content. Matching the row's width leaves the menu children past the
        // right edge until a swipe.
        assertEquals(row.getWidth(), row.getChildAt(0).getWidth()); // the content takes the row, the menu lies past it
        // One line means the price is neither wrapped nor cut.
        assertEquals(1, ((TextView) find("tv_price")).getLayout().getLineCount());
        // getGlobalVisibleRect returns false when no part of the delete button is on screen.
        assertFalse(find("tv_delete").getGlobalVisibleRect(new Rect()));
        // The first tap enters edit mode, where a swipe must leave the menu shut. The second tap
        // leaves edit mode, and the next swipe opens it.
        click("tv_cart_status"); // editing keeps the rows shut
        swipe("tv_price");
        assertFalse(find("tv_delete").getGlobalVisibleRect(new Rect()));
        click("tv_cart_status");
        swipe("tv_price");
        assertTrue(find("tv_delete").getGlobalVisibleRect(new Rect()));
        click("tv_delete");
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.delete"));
    }

    @Test
    public void swipeMenuItemsAreColouredButtonsAsTallAsTheRow() {
        login();
        openCartTab();
        View row = find("swipeMenuLayout");
        for (String menuItem : new String[]{"tv_move_to_favorites", "tv_delete"}) {
            // Each menu button must be as tall as the row and have a plain ColorDrawable
            // background.
            assertEquals(row.getHeight(), find(menuItem).getHeight());
            assertTrue(find(menuItem).getBackground() instanceof ColorDrawable);
        }
    }

    /** A cart the server refuses shows the error view, whose tap loads it again. */
    @Test
    public void aRefusedCartShowsTheErrorAndATapRetries() {
        login();
        // A refusal, not a broken body as in the test above, must also reach the error view.
        StubServer.answer("mobile.merge.cart.info", REFUSED);
        openCartTab();
        StubServer.reset();
        click("加载失败");
        assertEquals("商城超市", ((TextView) find("tv_merchant_name")).getText().toString());
    }
}
