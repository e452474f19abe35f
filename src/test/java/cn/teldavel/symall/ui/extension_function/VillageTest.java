/*
 * Tests the village pick-up shopping screens against StubServer: the home, the cart sheet, the
 * pick-up point chooser, search, the product list picker and categories. member() stores a member
 * id and token and sets the static VillageHomeActivity.selfId to 0 before every test. selfId holds
 * the chosen pick-up point across activities, and the category tests set it to 31 before
 * launching. Refused-request tests set REFUSED, load, call StubServer.reset(), then tap the
 * loading_failed text and check that the data shows. Other tests read request parameters back with
 * StubServer.seen and count calls with StubServer.calls.
 */
package cn.teldavel.symall.ui.extension_function;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.extension_function.village.category.VillageCategoryActivity;
import cn.teldavel.symall.ui.extension_function.village.home.VillageHomeActivity;
import cn.teldavel.symall.ui.extension_function.village.product.list.VillageProductListActivity;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.VillageSelfPickUpHomeActivity;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.adapter.SelfPickUpHomeAdapter;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.SearchResultItem;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.self_pick_up.SelfPickUpFragment;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VillageTest extends AppTestBase {

    @Before
    public void member() {
        SharedPreferencesUtil.getInstance().put("memberId", "1001");
        SharedPreferencesUtil.getInstance().put("token", "tk1001");
        // selfId is static and outlives a test. Without this line the 32 set by
        // choosesAnotherPickUpPoint, or the 31 from the category tests, would carry into the next
        // test.
        VillageHomeActivity.selfId = 0;
    }


    @Test
    public void homeShowsPointProductsAndAddsToCart() {
        launch(new Intent(app(), VillageHomeActivity.class));
        // The pick-up point name from the stub appears in the home header.
        assertEquals("柳树村自提点", text("tv_self_pick_up"));
        assertTrue(find("蔬菜").isShown());
        assertTrue(find("农家大米").isShown());
        // The counter goes from 0 to 1 after exactly one add request.
        assertEquals("0", text("tv_cart_number"));
        click("iv_add_to_cart");
        assertEquals(1, StubServer.calls("api.village.cartitem.add"));
        assertEquals("1", text("tv_cart_number"));
    }

    @Test
    public void cartOpensAndGoesToConfirm() {
        launch(new Intent(app(), VillageHomeActivity.class));
        click("ll_cart");
        assertTrue(find("红薯").isShown());
        // back() closes the cart sheet. tv_go_confirm still leads to order confirmation
        // afterwards.
        back();
        click("tv_go_confirm");
        assertEquals(cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity.class, top().getClass());
    }

    /** Unchecking an item in the cart sheet leaves only the checked one for the order. */
    @Test
    public void cartSheetConfirmsTheItemsStillChecked() {
        launch(new Intent(app(), VillageHomeActivity.class));
        click("ll_cart");
        // Unchecking one row leaves 801 as the only id sent in cartItemIds.
        click("iv_chose#1");
        click("tv_go_confirm");
        assertEquals(cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity.class, top().getClass());
        assertEquals("801", top().getIntent().getStringExtra("cartItemIds"));
    }

    /** A village home pull that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedVillageHomeRefreshEnds() {
        launch(new Intent(app(), VillageHomeActivity.class));
        // Waits for the first load's product before setting the refusal, so only the pull meets
        // REFUSED.
        find("农家大米");
        StubServer.answer("api.village.home.index", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void choosesAnotherPickUpPoint() {
        launch(new Intent(app(), VillageHomeActivity.class));
        click("ll_village_self_pick_up");
        assertEquals(VillageSelfPickUpHomeActivity.class, top().getClass());
        click("橡树村自提点");
        assertEquals(VillageHomeActivity.class, top().getClass());
        // Picking the point sets the static selfId to 32 and returns to the home.
        assertEquals(32, VillageHomeActivity.selfId);
    }

    @Test
    public void withoutPickUpPointTheChooserOpens() {
        // has false means there is no pick-up point, so the home opens the chooser at once.
        StubServer.answer("api.village.home.self", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"item\":{\"has\":false}}}");
        launch(new Intent(app(), VillageHomeActivity.class));
        assertEquals(VillageSelfPickUpHomeActivity.class, top().getClass());
        assertTrue(find("橡树村自提点").isShown());
    }

    @Test
    public void searchListsProducts() {
        launch(new Intent(app(), VillageHomeActivity.class));
        click("ll_village_search");
        click("大米");
        assertEquals(VillageProductListActivity.class, top().getClass());
        assertTrue(find("农家蜂蜜").isShown());
    }

    /** The cart icon adds one with no specification; the picker sends its count and choice. */
    @Test
    public void listAddsOneOrThePickedCountAndSpecification() {
        launch(new Intent(app(), VillageHomeActivity.class));
        click("ll_village_search");
        click("大米");
        click("iv_buy");
        // The quick cart icon sends quantity 1 and an empty specifics value.
        assertEquals("1", StubServer.seen("quantity"));
        assertEquals("", StubServer.seen("specifics"));
        // The second buy button opens the picker. One plus tap makes 2, and the 10kg chip makes
        // specifics 12. The reads below come after the second add.
        click("iv_buy#2");
        click("tv_plus");
        click("10kg");
        click("tv_ensure");
        assertEquals(2, StubServer.calls("api.village.cartitem.add"));
        assertEquals("2", StubServer.seen("quantity"));
        assertEquals("12", StubServer.seen("specifics"));
    }

    @Test
    public void categoryListsProducts() {
        VillageHomeActivity.selfId = 31;
        launch(new Intent(app(), VillageCategoryActivity.class).putExtra("id", "61"));
        assertTrue(find("粮油").isShown());
        assertTrue(find("青菜").isShown());
    }

    /** The chosen category's strip has its height, each name shows whole under its whole picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Chinese text measured as drawn
    public void categoryStripShowsNamesUnderWholePictures() {
        VillageHomeActivity.selfId = 31;
        launch(new Intent(app(), VillageCategoryActivity.class).putExtra("id", "61"));
        for (String name : new String[]{"蔬菜", "粮油"}) {
            TextView tv = (TextView) find(name);
            Rect shown = new Rect();
            // The visible rect's height must equal the laid-out text plus its padding, so the
            // label is not clipped by the strip.
            assertTrue(name, tv.getGlobalVisibleRect(shown) && shown.height() == tv.getLayout().getHeight() + tv.getTotalPaddingTop() + tv.getTotalPaddingBottom());
            assertFits(tv);
            // Child 0 of the label's parent is the picture box. Being at least as wide as its
            // image means the picture is not cut sideways.
            ViewGroup box = (ViewGroup) ((ViewGroup) tv.getParent()).getChildAt(0);
            assertTrue(name, box.getWidth() >= box.getChildAt(0).getWidth());
        }
    }

    @Test
    public void homeWithoutPickUpAnswerShowsErrorView() {
        // A success reply whose item is null, unlike has false above, leads to the error view
        // instead of the chooser.
        StubServer.answer("api.village.home.self", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"item\":null}}");
        launch(new Intent(app(), VillageHomeActivity.class));
        assertTrue(find(app().getString(cn.teldavel.symall.R.string.loading_failed)).isShown());
    }

    /** The error view's retry asks for the pick-up point again, and the page then loads. */
    @Test
    public void homeRetryLooksUpThePickUpPointAgain() {
        StubServer.answer("api.village.home.self", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"item\":null}}");
        launch(new Intent(app(), VillageHomeActivity.class));
        // Reset before the retry so the pick-up lookup it repeats gets the normal answer.
        StubServer.reset();
        click(app().getString(cn.teldavel.symall.R.string.loading_failed));
        assertEquals("柳树村自提点", text("tv_self_pick_up"));
    }

    /** Categories the server refuses show the error page, whose retry loads them. */
    @Test
    public void refusedCategoriesOfferARetry() {
        VillageHomeActivity.selfId = 31;
        StubServer.answer("api.village.category.list", REFUSED);
        launch(new Intent(app(), VillageCategoryActivity.class).putExtra("id", "61"));
        StubServer.reset();
        click(app().getString(cn.teldavel.symall.R.string.loading_failed));
        assertTrue(find("粮油").isShown());
    }

    /** A later category product page the server refuses is asked for again by the next load-more. */
    @Test
    public void refusedLaterCategoryProductPageIsAskedAgain() throws Exception {
        VillageHomeActivity.selfId = 31;
        // Changes the default page reply so hasNext is true, which lets the list ask for a further
        // page.
        answerChanged("api.village.category.product.list", "\"hasNext\":false", "\"hasNext\":true");
        launch(new Intent(app(), VillageCategoryActivity.class).putExtra("id", "61"));
        RecyclerView list = (RecyclerView) find("rv_category_product");
        // Set after the first page loaded, so only the load-more requests are refused.
        StubServer.answer("api.village.category.product.list", REFUSED);
        loadMore(list);
        // Records the page the refused load-more asked for. The next load-more must ask for the
        // same page, so a failed page does not move the page counter on.
        String page = StubServer.seen("pageNo");
        loadMore(list);
        assertEquals(page, StubServer.seen("pageNo"));
    }

    /** Pick-up points the server refuses show the error page, whose retry loads them. */
    @Test
    public void refusedPickUpPointsOfferARetry() {
        launch(new Intent(app(), VillageHomeActivity.class));
        StubServer.answer("api.village.self.home", REFUSED);
        click("ll_village_self_pick_up");
        StubServer.reset();
        click(app().getString(cn.teldavel.symall.R.string.loading_failed));
        assertTrue(find("橡树村自提点").isShown());
    }

    /** A village home the server refuses shows the error page, whose retry loads the home. */
    @Test
    public void refusedVillageHomeOffersARetry() {
        StubServer.answer("api.village.home.index", REFUSED);
        launch(new Intent(app(), VillageHomeActivity.class));
        StubServer.reset();
        click(app().getString(cn.teldavel.symall.R.string.loading_failed));
        assertTrue(find("蔬菜").isShown());
    }

    /** A product search the server refuses shows the error page, whose retry searches again. */
    @Test
    public void refusedProductSearchOffersARetry() {
        launch(new Intent(app(), VillageHomeActivity.class));
        click("ll_village_search");
        StubServer.answer("api.village.home.search", REFUSED);
        click("大米");
        StubServer.reset();
        click(app().getString(cn.teldavel.symall.R.string.loading_failed));
        assertTrue(find("农家蜂蜜").isShown());
    }

    /** The pick-up points a search found go whole through the pick-up fragment's arguments, parcelled as a saved state is. */
    @Test
    public void searchedPickUpPointsGoThroughFragmentArguments() {
        launch(new Intent(app(), VillageSelfPickUpHomeActivity.class));
        // Typing a search fills the fragment's adapter with the found points, which are then read
        // through reflection.
        text("cet_search", "柳树");
        SelfPickUpHomeAdapter found = ReflectionHelpers.getField(ReflectionHelpers.getField(top(), "selfPickUpFragment"), "adapter");
        Bundle args = SelfPickUpFragment.newInstance(new SearchResultItem().setSelfs(found.getData())).getArguments();
        Parcel parcel = Parcel.obtain();
        // Writing the arguments to a Parcel and reading them back with the test's class loader
        // puts the Serializable SearchResultItem through a saved-state round trip.
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle back = parcel.readBundle(getClass().getClassLoader());
        // Index 1 is the second found point. Its name surviving the round trip shows the list came
        // through whole.
        assertEquals("柳东自提点", ((SearchResultItem) back.getSerializable("param_data")).getSelfs().get(1).getName());
    }
}
