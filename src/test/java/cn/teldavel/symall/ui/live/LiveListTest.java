/*
 * Opens the live list and checks that a category name and a live title from the stub server's
 * answers are both shown.
 */
package cn.teldavel.symall.ui.live;

import android.content.Intent;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.live.list.LiveListActivity;

public class LiveListTest extends AppTestBase {

    @Test
    public void showsCategoriesAndLives() {
        launch(new Intent(app(), LiveListActivity.class));
        find("美食");
        find("生鲜源头直采");
    }
}
