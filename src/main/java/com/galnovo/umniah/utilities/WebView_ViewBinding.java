/*
 * Binder that finds the required R.id.webView view in the given root, casts it to
 * android.webkit.WebView, and stores it in the WebView screen's webView field; unbind releases
 * nothing.
 */
package com.galnovo.umniah.utilities;

import android.view.View;

import butterknife.Unbinder;

import app.click.ViewBindingUtils;

import com.galnovo.umniah.faisaly.R;

public class WebView_ViewBinding implements Unbinder {
    public WebView_ViewBinding(WebView webView, View view) {
        webView.webView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", android.webkit.WebView.class);
    }

    @Override
    public void unbind() {
    }
}
