/*
 * Shows the page at policyUrl in the layout's WebView, with JavaScript on and PolicyWebViewClient
 * handling progress and links.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class RedixPolicyActivity extends Activity
{
    String policyUrl = "http://app-info.example";
    WebView webView;
    
    private void loadPolicy(String url)
    {
        // The client is set before loadUrl, so the very first resource load already opens the
        // progress dialog.
        webView.setWebViewClient(new PolicyWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policyweb);
        
        webView = (WebView) findViewById(R.id.webView1);
        loadPolicy(policyUrl);
    }
}
