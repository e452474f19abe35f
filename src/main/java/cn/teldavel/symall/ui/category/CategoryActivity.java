/*
 * Hosts the category screen: it reads the optional "id" and "cid" strings from the launching
 * intent and places a CategoryFragment built from them into frg_container. The status-bar hooks
 * ask the base activity for a white bar with dark font.
 */
package cn.teldavel.symall.ui.category;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.category.frg.CategoryFragment;

/**
 * 分类界面
 *
 */
public class CategoryActivity extends BaseActivity {

    private String id;
    private String cid;

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Either extra may be missing. The field then stays null, and that null is passed on to
        // CategoryFragment.newInstance.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("cid")) {
            cid = getIntent().getStringExtra("cid");
        }

        // The fragment is added to frg_container only on a fresh start; when savedInstanceState
        // is present the restored fragment is kept.
        if (savedInstanceState == null) {
            CategoryFragment fragment = CategoryFragment.newInstance(id, cid);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frg_container, fragment);
            fragmentTransaction.commit();
        }
    }

}
