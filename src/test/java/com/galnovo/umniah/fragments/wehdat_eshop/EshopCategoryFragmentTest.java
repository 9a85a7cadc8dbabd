package com.galnovo.umniah.fragments.wehdat_eshop;

import static com.galnovo.umniah.fragments.umniah.MatrixPointsFragmentTest.await;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** An e-shop category without sub-categories lists its products with their prices. */
@RunWith(RobolectricTestRunner.class)
public class EshopCategoryFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void listsTheCategorysProducts() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"id\":5,\"name\":\"قميص\",\"price\":\"20\"},{\"id\":6,\"name\":\"وشاح\",\"price\":\"7\"}]"));
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EshopCategoryFragment fragment = EshopCategoryFragment.newInstance("31");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("/wp-json/wc/v3/products?category=31", server.takeRequest().getPath());
        await(() -> fragment.lvProducts.getAdapter() != null && fragment.lvProducts.getAdapter().getCount() == 2);
        assertEquals("وشاح - 7 JD", fragment.lvProducts.getAdapter().getItem(1));
    }
}
