/*
 * Keeps RedixPolicyActivity's navigation inside its WebView and shows a loading dialog from the
 * first resource load until the page finishes.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PolicyWebViewClient extends WebViewClient
{
    ProgressDialog progressDialog;
    final RedixPolicyActivity activity;
    
    PolicyWebViewClient(RedixPolicyActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onLoadResource(WebView view, String url)
    {
        // The null check gives one dialog per page load rather than one per resource.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
    }
    
    public void onPageFinished(WebView view, String url)
    {
        // Clearing the field lets the next page's first resource show a new dialog; the catch also
        // covers a page that finishes before any dialog was made.
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning true after loading the link here keeps it in this WebView.
        view.loadUrl(url);
        return true;
    }
}
