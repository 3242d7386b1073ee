/*
 * Shows a list of text items that arrive as JSON in the launching intent, inside a window whose
 * views are bound by hand. onCreate inflates the layout and checks each required child view in
 * turn. It then builds the binding, and only after that parses the "TextJSON" extra into a list
 * that feeds both the adapter and a vertical LinearLayoutManager. That same layout manager is
 * handed to the listener on the icon view, so the listener and the RecyclerView share one layout
 * state. If a child view is missing, onCreate ends with an exception that names it.
 */
package com.jalvomex.storymaker.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.model.ResponseFeedBack;
import com.jalvomex.storymaker.utils.MyUtil;

import app.adapter.TextPickerAdapter;
import app.ui.binding.TextPickerBinding;
import app.listeners.PickerCloseClickListener;
import app.listeners.PickerScrollClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TextPickerActivity extends AppCompatActivity {
    /**
     * Built from an anonymous TypeToken subclass so Gson keeps the element type ArrayList of
     * Texts, which a plain class literal would lose to erasure.
     */
    public Type textListType = new TypeToken<ArrayList<ResponseFeedBack.Texts>>() {
    }.getType();
    public Activity activity;
    public TextPickerAdapter adapter;
    public TextPickerBinding binding;
    public boolean isPickerLoaded = false;
    public ArrayList<ResponseFeedBack.Texts> texts;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setLayout(-1, -1);
        // On every API level except 26 two orientation requests are made in a row; the second
        // replaces the first, so only the later value takes effect.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
            setRequestedOrientation(7);
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_text_picker, null, false);
        // Bind the views by hand; the id of the first missing view ends up in the error below
        int id = R.id.cvDone;
        ImageView cvDone = (ImageView) view.findViewById(R.id.cvDone);
        if (cvDone != null) {
            id = R.id.layout_close_dialog;
            RelativeLayout layoutCloseDialog = (RelativeLayout) view.findViewById(R.id.layout_close_dialog);
            if (layoutCloseDialog != null) {
                id = R.id.layout_main;
                LinearLayout layoutMain = (LinearLayout) view.findViewById(R.id.layout_main);
                if (layoutMain != null) {
                    id = R.id.llBottomLayout;
                    LinearLayout llBottomLayout = (LinearLayout) view.findViewById(R.id.llBottomLayout);
                    if (llBottomLayout != null) {
                        id = R.id.rvPicker;
                        RecyclerView rvPicker = (RecyclerView) view.findViewById(R.id.rvPicker);
                        if (rvPicker != null) {
                            // The inflated root is cast here, so the layout's top element must be
                            // a LinearLayout or this line throws ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            this.binding = new TextPickerBinding(root, cvDone, layoutCloseDialog, layoutMain, llBottomLayout, rvPicker);
                            setContentView(root);

                            this.activity = this;
                            // setOnClickListener marks a view clickable even when the listener is
                            // null, so taps on these two areas are consumed here instead of
                            // passing through to views behind them.
                            this.binding.bodyLayout.setOnClickListener(null);

                            this.binding.footerLayout.setOnClickListener(null);

                            this.binding.headerLayout.setOnClickListener(new PickerCloseClickListener(this));

                            // If the extra is absent this is null and Gson returns null for it, so
                            // texts is null and the adapter is built with a null list rather than
                            // an empty one.
                            String stringExtra = getIntent().getStringExtra("TextJSON");
                            try {
                                this.texts = new Gson().fromJson(stringExtra, this.textListType);
                                this.adapter = new TextPickerAdapter(this.texts, this.activity);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
                                this.binding.itemList.setLayoutManager(linearLayoutManager);
                                this.binding.itemList.setAdapter(this.adapter);
                                // The listener receives the very layout manager instance that
                                // drives the list, not a new one.
                                this.binding.iconView.setOnClickListener(new PickerScrollClickListener(this, linearLayoutManager));
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                                int i = MyUtil.logLevel;
                            }
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
