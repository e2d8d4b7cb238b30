/*
 * Displays one page: the layout's WebView loads the intent's link as soon as the screen is
 * created, with no settings changed first.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.R;

/**
 * Shows one exercise page, whose URL comes as the "webView" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        // The key matches the extra the chapters screen sets when it starts this one.
        webView.loadUrl(getIntent().getStringExtra("webView"));
    }
}
